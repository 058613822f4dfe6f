package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.io.File;

/**
 * System functions (sys*): storage folder, device identifiers, Android version.
 */
public final class WDAPISys
{
	private WDAPISys()
	{
	}

	/** The storage card folder: the application's folder on the external storage (its data folder without one). */
	public static WDObjet sysRepCarteStockage()
	{
		Context c = WDAppManager.getContext();
		File f = c.getExternalFilesDir(null);
		return new WDChaineU((f != null ? f : c.getFilesDir()).getPath());
	}

	/** Serial number of the device (its Android identifier when the serial can't be read). */
	public static WDObjet sysNumSerie()
	{
		try
		{
			return new WDChaineU(Build.getSerial());
		}
		catch (SecurityException e)
		{
			return new WDChaineU(Settings.Secure.getString(WDAppManager.getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
		}
	}

	/** IMEI of the device; empty when Android does not give it to the application. */
	public static WDObjet sysIMEI(String options)
	{
		try
		{
			TelephonyManager t = (TelephonyManager) WDAppManager.getContext().getSystemService(Context.TELEPHONY_SERVICE);
			String imei = t == null ? null : t.getImei();
			return new WDChaineU(imei == null ? "" : imei);
		}
		catch (SecurityException | UnsupportedOperationException e)
		{
			return new WDChaineU("");
		}
	}

	public static WDObjet sysVersionAndroid()
	{
		return new WDChaineU(Build.VERSION.RELEASE);
	}

	/** With an option: the API level of the system. */
	public static WDObjet sysVersionAndroid(int options)
	{
		return new WDEntier(Build.VERSION.SDK_INT);
	}
}
