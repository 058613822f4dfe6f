/*
 * Reads a parameter from the application's private shared preferences named WDParametres,
 * returning the given default when the name is absent.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Persisted parameters of the application (kept in its preferences).
 */
public final class WDAPIPersist
{
	public static final String PREFERENCES = "WDParametres";

	private WDAPIPersist()
	{
	}

	public static WDObjet chargeParametre(String nom, String defaut)
	{
		return new WDChaineU(WDAppManager.getContext().getSharedPreferences(PREFERENCES, 0).getString(nom, defaut));
	}
}
