/*
 * Shows a short toast and keeps the text last asked for, so getDernierToast can read it back even
 * when no activity context was there to show it.
 */
package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import fr.pcsoft.wdjava.ui.activite.ActivityContext;

public final class WDAPIToast
{
	/**
	 * Starts empty, and a null message is stored as empty, so getDernierToast never returns null.
	 */
	private static String ms_dernier = "";

	/** ToastAffiche: a short message at the bottom of the screen. */
	public static void toastAffiche(String message)
	{
		ms_dernier = message == null ? "" : message;
		Log.i("WDToast", ms_dernier);
		Context c = ActivityContext.getContext();
		if (c != null)
		{
			Toast.makeText(c, ms_dernier, Toast.LENGTH_SHORT).show();
		}
	}

	public static String getDernierToast()
	{
		return ms_dernier;
	}
}
