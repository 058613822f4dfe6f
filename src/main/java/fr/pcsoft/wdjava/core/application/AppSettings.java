/*
 * Looks up a named Android setting in the chosen scope and returns the caller's default when no
 * content resolver is available or the setting is absent.
 */
package fr.pcsoft.wdjava.core.application;

import android.content.ContentResolver;
import android.provider.Settings;

/**
 * Reads Android settings (Settings.System/Secure/Global).
 */
public final class AppSettings
{
	private AppSettings()
	{
	}

	public static String getValue(SettingsScope scope, String name, String defaut)
	{
		ContentResolver cr = WDAppManager.getContentResolver();
		if (cr == null)
		{
			return defaut;
		}
		String v;
		switch (scope)
		{
			case SECURE: v = Settings.Secure.getString(cr, name); break;
			case GLOBAL: v = Settings.Global.getString(cr, name); break;
			// Only SYSTEM reaches this branch among the enum's three values.
			default: v = Settings.System.getString(cr, name); break;
		}
		return v == null ? defaut : v;
	}
}
