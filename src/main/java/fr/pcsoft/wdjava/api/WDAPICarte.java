/*
 * Map functions on a map control. Each entry point first checks through carte that the control is
 * a map, turns the position argument into a geo position, then delegates to the control. Following
 * the movement also needs the location service. A missing service or a refused permission ends as
 * a non-fatal error that returns false, not as an exception.
 */
package fr.pcsoft.wdjava.api;

import android.location.LocationManager;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.ui.champs.carte.WDChampCarteV2;

/** Map functions on a WDChampCarteV2. */
public final class WDAPICarte
{
	private WDAPICarte()
	{
	}

	private static WDChampCarteV2 carte(WDObjet champ)
	{
		WDChampCarteV2 c = champ == null ? null : champ.checkType(WDChampCarteV2.class);
		if (c == null)
		{
			WDErreurManager.raise("Le champ n'est pas un champ Carte.");
		}
		return c;
	}

	private static WDGeoPosition position(WDObjet valeur)
	{
		// A value that is already a geo position is used as is. Anything else, null included, is
		// copied into a new position through setValeur.
		WDGeoPosition p = valeur == null ? null : valeur.checkType(WDGeoPosition.class);
		if (p == null)
		{
			p = new WDGeoPosition();
			p.setValeur(valeur);
		}
		return p;
	}

	/** CarteAjouteMarqueur(carte, position): the marker's number. */
	public static WDObjet carteAjouteMarqueur(WDObjet champ, WDObjet position)
	{
		return new WDEntier(carte(champ).ajouterMarqueur(position(position)));
	}

	/** CarteAffichePosition(carte, position): centres the map. */
	public static WDObjet carteAffichePosition(WDObjet champ, WDObjet position)
	{
		carte(champ).afficherPosition(position(position));
		// Always true once the map call has returned.
		return new WDBooleen(true);
	}

	/** CarteSuitDéplacement(carte, suivre, procédure). */
	public static WDObjet carteSuitDeplacement(WDObjet champ, boolean suivre, WDObjet procedure)
	{
		WDChampCarteV2 c = carte(champ);
		LocationManager lm = WDAPIGPS.getLocationManager();
		if (lm == null)
		{
			WDErreurManager.erreurNonFatale(1, "Service de localisation indisponible.");
			return new WDBooleen(false);
		}
		try
		{
			// A null procedure passes null to the control instead of a procedure name.
			return new WDBooleen(c.suivreDeplacement(suivre, procedure == null ? null : procedure.getString(), lm));
		}
		catch (SecurityException e)
		{
			WDErreurManager.erreurNonFatale(1, "Localisation non autorisée : " + e.getMessage());
			return new WDBooleen(false);
		}
	}
}
