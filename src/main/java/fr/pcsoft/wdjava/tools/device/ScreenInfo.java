package fr.pcsoft.wdjava.tools.device;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

import fr.pcsoft.wdjava.core.application.WDAppManager;

/**
 * Screen facts of the device.
 */
public final class ScreenInfo
{
	private static ScreenInfo instance = null;

	public static synchronized ScreenInfo getInstance()
	{
		if (instance == null)
			instance = new ScreenInfo();
		return instance;
	}

	/**
	 * Size of the screen in pixels (in dp when inDp is true).
	 */
	public Point getScreenSize(boolean inDp)
	{
		Context ctx = WDAppManager.getContext();
		DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
		float scale = inDp ? dm.density : 1f;
		return new Point(Math.round(dm.widthPixels / scale), Math.round(dm.heightPixels / scale));
	}
}
