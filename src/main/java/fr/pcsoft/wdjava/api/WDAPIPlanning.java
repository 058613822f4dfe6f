/*
 * Planning functions of the language, which check that the argument is a Planning control and pass
 * the call on to it. Each public method goes through planning, which raises an error when the
 * argument is null or of another type. It then calls the WDChampPlanning, and adding returns the
 * appointment number that the control gives.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.time.scheduler.WDChampPlanning;

/** Planning functions. */
public final class WDAPIPlanning
{
	private WDAPIPlanning()
	{
	}

	private static WDChampPlanning planning(WDObjet champ)
	{
		WDChampPlanning p = champ == null ? null : champ.checkType(WDChampPlanning.class);
		if (p == null)
		{
			WDErreurManager.raise("Le champ n'est pas un champ Planning.");
		}
		return p;
	}

	/** PlanningAjouteRendezVous(planning, ressource, titre, début, fin, contenu): the appointment's number. */
	public static WDObjet planningAjouteRendezVous(WDObjet champ, String ressource, String titre, WDObjet debut, WDObjet fin, String contenu)
	{
		return new WDEntier(planning(champ).ajouterRendezVous(ressource, titre, debut, fin, contenu));
	}

	public static void planningSupprimeTout(WDObjet champ)
	{
		planning(champ).supprimerTout();
	}
}
