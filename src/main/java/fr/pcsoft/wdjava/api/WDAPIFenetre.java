package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.content.Intent;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.ActivityContext;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** Window functions. */
public final class WDAPIFenetre
{
	private static String ms_titreSuivant = null;

	/** OuvreFille: starts the window's Activity (its nested WDActiviteFenetre) with its parameters. */
	public static void ouvreFille(WDFenetre fenetre)
	{
		ouvreFille(fenetre, null);
	}

	public static void ouvreFille(WDFenetre fenetre, WDObjet[] parametres)
	{
		if (fenetre == null)
		{
			WDErreurManager.raise("Fenêtre inconnue.");
			return;
		}
		Activity parent = ActivityContext.getCurrentActivity();
		if (parent == null)
		{
			WDErreurManager.raise("Aucune fenêtre ouverte pour ouvrir " + fenetre.getNom() + ".");
			return;
		}
		fenetre.setParametres(parametres);
		WDFenetre mere = ActivityContext.getFenetreEnCours();
		if (mere != null)
		{
			mere.surPerteDeFocus();
		}
		parent.startActivity(new Intent(parent, getClasseActivite(fenetre)));
	}

	/** The Activity class of a window: its nested WDActiviteFenetre. */
	public static Class<?> getClasseActivite(WDFenetre fenetre)
	{
		for (Class<?> c = fenetre.getClass(); c != null; c = c.getSuperclass())
		{
			try
			{
				return Class.forName(c.getName() + "$WDActiviteFenetre", false, c.getClassLoader());
			}
			catch (ClassNotFoundException e)
			{
				android.util.Log.d("WDAPIFenetre", c.getName() + " has no WDActiviteFenetre");
			}
		}
		WDErreurManager.raise("La fenêtre " + fenetre.getNom() + " n'a pas d'activité.");
		return null;
	}

	/** Ferme: closes the window of the running code (else the one in the foreground). */
	public static void ferme()
	{
		WDFenetre f = getFenetreDuTraitement();
		if (f != null)
		{
			f.fermer();
		}
	}

	public static void ferme(WDFenetre fenetre)
	{
		fenetre.fermer();
	}

	/** FenEnCours: name of the window in the foreground. */
	public static WDObjet fenEnCours()
	{
		WDFenetre f = ActivityContext.getFenetreEnCours();
		return new WDChaineU(f != null ? f.getNom() : "");
	}

	/** TitreSuivant: title of the next window or hourglass. */
	public static void titreSuivant(String titre)
	{
		ms_titreSuivant = titre;
		if (WDProjet.getInstance() != null)
		{
			WDProjet.getInstance().setTitreSuivant(titre);
		}
	}

	/** Takes the title given by titreSuivant (null if none); it is used once. */
	public static String prendreTitreSuivant()
	{
		String t = ms_titreSuivant;
		ms_titreSuivant = null;
		return t;
	}

	/** FenCoulissanteVisible: shows or hides the sliding menu of that index of the current window. */
	public static void fenCoulissanteVisible(int index, boolean visible)
	{
		WDFenetre f = getFenetreDuTraitement();
		Champ menu = f != null ? f.getSlidingMenu(index) : null;
		if (menu != null)
		{
			menu.setVisible(visible);
		}
	}

	/** The project's window of that name (field mWD_<name> of the project class, accents dropped), or null. */
	public static WDFenetre trouverFenetre(String nom)
	{
		WDProjet projet = WDProjet.getInstance();
		if (projet == null || nom == null)
		{
			return null;
		}
		String n = fr.pcsoft.wdjava.core.text.StringUtils.sansAccent(nom);
		for (java.lang.reflect.Field f : projet.getClass().getFields())
		{
			if (f.getName().equalsIgnoreCase("mWD_" + n) && WDFenetre.class.isAssignableFrom(f.getType()))
			{
				try
				{
					return (WDFenetre) f.get(projet);
				}
				catch (IllegalAccessException e)
				{
					return null;
				}
			}
		}
		return null;
	}

	private static WDFenetre getFenetreDuTraitement()
	{
		try
		{
			WDObjet f = WDContexte.getMaFenetre();
			if (f instanceof WDFenetre)
			{
				return (WDFenetre) f;
			}
		}
		catch (RuntimeException e)
		{
			android.util.Log.d("WDAPIFenetre", "no window in the context");
		}
		return ActivityContext.getFenetreEnCours();
	}
}
