package fr.pcsoft.wdjava.ui.image;

import android.graphics.drawable.Drawable;

/** Loads an image in the background (run), then gives it. */
public interface Loader extends Runnable
{
	Drawable getDrawable() throws Exception;

	/** Key of the loaded image (its path or URL). */
	String getKey();
}
