/*
 * Keeps one lazily made instance that remembers the window whose hourglass it showed, so dismiss
 * hides it on that window even after another comes to the front. show always dismisses the
 * previous hourglass first, and shows nothing when no window is current.
 */
package fr.pcsoft.wdjava.ui.dialog;

import fr.pcsoft.wdjava.ui.activite.ActivityContext;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** The hourglass of the window in the foreground, with a message. */
public final class WaitDialogManager
{
	private static WaitDialogManager instance = null;
	private WDFenetre fenetre = null;

	public static WaitDialogManager getInstance()
	{
		if (instance == null)
		{
			instance = new WaitDialogManager();
		}
		return instance;
	}

	public void show(String titre, boolean annulable)
	{
		dismiss();
		fenetre = ActivityContext.getFenetreEnCours();
		if (fenetre != null)
		{
			fenetre.afficherSablier(true, titre);
		}
	}

	public void dismiss()
	{
		if (fenetre != null)
		{
			fenetre.afficherSablier(false, null);
			fenetre = null;
		}
	}

	public boolean isShowing()
	{
		return fenetre != null && fenetre.isSablierAffiche();
	}
}
