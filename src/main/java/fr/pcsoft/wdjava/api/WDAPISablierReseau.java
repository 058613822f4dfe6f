/*
 * Shows or hides the current window's hourglass as a network indicator. It remembers the window,
 * so the next call hides it there even if another window is now current.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.ui.activite.ActivityContext;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public final class WDAPISablierReseau
{
	private static WDFenetre ms_fenetre = null;

	/** SablierRéseau: the network activity indicator (the window's hourglass, without message). */
	public static void sablierReseau(boolean afficher)
	{
		if (ms_fenetre != null)
		{
			ms_fenetre.afficherSablier(false, null);
			ms_fenetre = null;
		}
		if (afficher)
		{
			ms_fenetre = ActivityContext.getFenetreEnCours();
			if (ms_fenetre != null)
			{
				ms_fenetre.afficherSablier(true, null);
			}
		}
	}
}
