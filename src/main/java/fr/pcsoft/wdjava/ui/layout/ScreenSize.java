/*
 * Computes the physical screen diagonal from the system display metrics.
 */
package fr.pcsoft.wdjava.ui.layout;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenSize
{
	/** Diagonal of the screen in inches. */
	public static double getSize()
	{
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		double w = dm.widthPixels / (double) dm.xdpi;
		double h = dm.heightPixels / (double) dm.ydpi;
		// Pythagoras on inches: 1080x1920 pixels at 420 dpi gives about 5.2.
		return Math.sqrt(w * w + h * h);
	}
}
