/*
 * Starts a one-shot vibration of a default or given length on the device's vibrator. The
 * VibrationEffect call is used from API 26 and the older duration call before. When there is no
 * vibrator or permission is refused, it returns false and records the last error.
 */
package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;

/** Vibrations through the host's Vibrator. */
public final class WDAPIVibration
{
	private static final long DUREE_DEFAUT = 500;

	private WDAPIVibration()
	{
	}

	/** VibrationDéclenche(): a short vibration. */
	public static WDObjet vibrationDeclenche()
	{
		return vibrer(DUREE_DEFAUT);
	}

	/** VibrationDéclenche(durée in ms). */
	public static WDObjet vibrationDeclenche(WDObjet duree)
	{
		// A zero or negative duration is raised to 1 ms, e.g. -200 becomes 1.
		return vibrer(Math.max(1, duree.getLong()));
	}

	private static WDObjet vibrer(long ms)
	{
		Context c = WDAppManager.getContext();
		Vibrator v = c == null ? null : (Vibrator) c.getSystemService(Context.VIBRATOR_SERVICE);
		if (v == null || !v.hasVibrator())
		{
			// Recorded as the last error instead of raised, so the caller simply gets false.
			WDErreurManager.setDerniereErreur(1, "Pas de vibreur sur cet appareil.", "");
			return new WDBooleen(false);
		}
		try
		{
			if (Build.VERSION.SDK_INT >= 26)
			{
				v.vibrate(VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE));
			}
			else
			{
				v.vibrate(ms);
			}
			return new WDBooleen(true);
		}
		catch (SecurityException e)
		{
			WDErreurManager.setDerniereErreur(1, "Vibration non autorisée.", e.getMessage());
			return new WDBooleen(false);
		}
	}
}
