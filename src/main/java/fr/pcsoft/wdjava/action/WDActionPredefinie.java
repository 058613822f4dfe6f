/*
 * Runs a predefined action by its code: 1 closes the window of the running code, and 3 opens the
 * project window named by the first parameter as a child. Any other code raises an error.
 */
package fr.pcsoft.wdjava.action;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** Predefined actions of buttons and menu options. */
public final class WDActionPredefinie
{
	public static final int ACTION_FERMER = 1;
	public static final int ACTION_OUVRIR_FENETRE = 3;

	public static void executeActionPredefinie(int action, WDObjet[] parametres)
	{
		switch (action)
		{
			case ACTION_FERMER:
				WDAPIFenetre.ferme();
				break;
			case ACTION_OUVRIR_FENETRE:
				// With no parameters the name is empty. No window matches it, so the error below
				// is raised.
				String nom = parametres != null && parametres.length > 0 ? parametres[0].getString() : "";
				// A leading underscore is dropped, so "_FEN_News" and "FEN_News" open the same
				// window.
				WDFenetre fenetre = WDAPIFenetre.trouverFenetre(nom.startsWith("_") ? nom.substring(1) : nom);
				if (fenetre == null)
				{
					WDErreurManager.raise("La fenêtre " + nom + " n'existe pas.");
					return;
				}
				WDAPIFenetre.ouvreFille(fenetre);
				break;
			default:
				WDErreurManager.raise("Action prédéfinie " + action + " non disponible.");
				break;
		}
	}
}
