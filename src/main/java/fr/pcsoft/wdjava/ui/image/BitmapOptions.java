package fr.pcsoft.wdjava.ui.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Decoding options of the runtime's images. */
public class BitmapOptions extends BitmapFactory.Options
{
	/** Full-size ARGB images, not rescaled by density. */
	public void applyDefaults()
	{
		inPreferredConfig = Bitmap.Config.ARGB_8888;
		inScaled = false;
		inSampleSize = 1;
	}
}
