package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.dialogue.DialogManager;

/**
 * The activities of the open windows (the last one is in the foreground).
 */
public final class ActivityContext
{
	private static final ArrayList<Activity> activites = new ArrayList<Activity>();
	private static Activity courante = null;
	private static Context application = null;

	/** The activity in the foreground: the last opened one that is not finishing. */
	public static Activity getCurrentActivity()
	{
		if (courante != null && courante.isFinishing())
		{
			courante = null;
			for (int i = activites.size() - 1; i >= 0 && courante == null; i--)
			{
				courante = activites.get(i).isFinishing() ? null : activites.get(i);
			}
		}
		return courante;
	}

	public static void setCurrentActivity(Activity activite)
	{
		courante = activite;
		if (activite != null)
		{
			application = activite.getApplicationContext();
			WDAppManager.setActiviteEnCours(activite);
		}
		WDContexte.setFenetreEnCours(getFenetreEnCours());
	}

	/** The current activity, else the application. */
	public static Context getContext()
	{
		Activity a = getCurrentActivity();
		return a != null ? a : application != null ? application : WDAppManager.getContext();
	}

	public static void setApplicationContext(Context context)
	{
		application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static void ajouter(Activity activite)
	{
		activites.add(activite);
		setCurrentActivity(activite);
	}

	public static void retirer(Activity activite)
	{
		activites.remove(activite);
		if (courante == activite)
		{
			setCurrentActivity(activites.isEmpty() ? null : activites.get(activites.size() - 1));
		}
	}

	/** FinProgramme: closes every window. */
	public static void finirTout()
	{
		for (Activity a : new ArrayList<Activity>(activites))
		{
			if (a instanceof WDActivite && ((WDActivite) a).getFenetreActivite() != null)
			{
				((WDActivite) a).getFenetreActivite().fermer();
			}
			a.finish();
		}
	}

	/** The window in the foreground. */
	public static WDFenetre getFenetreEnCours()
	{
		Activity courante = getCurrentActivity();
		return courante instanceof WDActivite ? ((WDActivite) courante).getFenetreActivite() : null;
	}

	/** For the host: the view tagged with this name in the shown dialog, else in the foreground window (null if none). */
	public static View trouverVue(String nom)
	{
		Dialog d = DialogManager.getInstance().getDialogueEnCours();
		View v = d != null && d.getWindow() != null ? d.getWindow().getDecorView().findViewWithTag(nom) : null;
		Activity courante = getCurrentActivity();
		if (v == null && courante != null && courante.getWindow() != null)
		{
			v = courante.getWindow().getDecorView().findViewWithTag(nom);
		}
		return v;
	}
}
