/*
 * Forwards the repeated-zone functions of the language to the WDZoneRepetee behind a control. Each
 * function first resolves the control through zone, which raises an error when it is not a
 * repeated zone.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/** Repeated zone functions. */
public final class WDAPIZoneRepetee
{
	private WDAPIZoneRepetee()
	{
	}

	private static WDZoneRepetee zone(WDObjet champ)
	{
		// checkType also accepts a reference whose value is a repeated zone, and a null control is
		// handled like a wrong type.
		WDZoneRepetee zr = champ == null ? null : champ.checkType(WDZoneRepetee.class);
		if (zr == null)
		{
			WDErreurManager.raise("Le champ n'est pas une zone répétée.");
		}
		return zr;
	}

	/** ZoneRépétéeAjouteLigne(zone, valeurs des attributs...): the new row's number. */
	public static WDObjet zoneRepeteeAjouteLigne(WDObjet champ, WDObjet[] valeurs)
	{
		return new WDEntier(zone(champ).ajouterLigne(valeurs));
	}

	public static void zoneRepeteeSupprimeTout(WDObjet champ)
	{
		zone(champ).supprimerTout();
	}

	/** ZoneRépétéeAffiche: redraws the rows. */
	public static void zoneRepeteeAffiche(WDObjet champ)
	{
		zone(champ).rafraichir();
	}
}
