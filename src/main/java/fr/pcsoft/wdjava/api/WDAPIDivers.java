package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import fr.pcsoft.wdjava.ui.activite.ActivityContext;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public final class WDAPIDivers
{
	private static WDFenetre ms_fenetreSablier = null;

	/** Sablier: hourglass on the window in the foreground, with the title given by titreSuivant. */
	public static void sablier(boolean afficher)
	{
		if (ms_fenetreSablier != null)
		{
			ms_fenetreSablier.afficherSablier(false, null);
			ms_fenetreSablier = null;
		}
		if (afficher)
		{
			String titre = WDAPIFenetre.prendreTitreSuivant();
			ms_fenetreSablier = ActivityContext.getFenetreEnCours();
			if (ms_fenetreSablier != null)
			{
				ms_fenetreSablier.afficherSablier(true, titre);
			}
		}
	}

	public static boolean isSablier()
	{
		return ms_fenetreSablier != null && ms_fenetreSablier.isSablierAffiche();
	}

	/** ClavierVisible: shows or hides the soft keyboard. */
	public static void clavierVisible(boolean visible)
	{
		Activity a = ActivityContext.getCurrentActivity();
		if (a == null)
		{
			return;
		}
		InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = a.getCurrentFocus() != null ? a.getCurrentFocus() : a.getWindow().getDecorView();
		if (imm == null)
		{
			return;
		}
		if (visible)
		{
			imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
		}
		else
		{
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	/** RepriseSaisie: gives the focus back to the control and ends the current process. */
	public static void repriseSaisie(Champ champ)
	{
		champ.prendreFocus();
		throw new FinTraitement();
	}

	/** Ends the running process without an error (RepriseSaisie). */
	public static final class FinTraitement extends RuntimeException
	{
	}
}
