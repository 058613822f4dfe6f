package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.ArrayList;
import java.util.List;

/**
 * Execution context of a thread: stack of the running procedures and events, with for each its MoiMême,
 * its MaFenêtre and its handling of non-fatal errors.
 * The UI dispatch brackets an event procedure with debutEvenement(champ, fenetre)/finEvenement().
 */
public class WDContexte
{
	private static final class Appel
	{
		final String nom;
		final WDObjet moiMeme;
		final WDObjet maFenetre;
		boolean gestionAutoErreurNonFatale;

		Appel(String nom, WDObjet moiMeme, WDObjet maFenetre)
		{
			this.nom = nom;
			this.moiMeme = moiMeme;
			this.maFenetre = maFenetre;
		}
	}

	/** Window in front, kept by the UI for code running outside any event (fallback of MaFenêtre). */
	private static WDObjet ms_fenetreEnCours;

	public final List<ContextEvent> pendingEvents = new ArrayList<ContextEvent>();
	private final ArrayList<Appel> m_pile = new ArrayList<Appel>();

	public WDContexte()
	{
	}

	private Appel getAppelEnCours()
	{
		return m_pile.isEmpty() ? null : m_pile.get(m_pile.size() - 1);
	}

	// ---- procedures

	public void debutAppel(String nom)
	{
		Appel a = getAppelEnCours();
		m_pile.add(new Appel(nom, a == null ? null : a.moiMeme, a == null ? null : a.maFenetre));
	}

	public void finAppel()
	{
		if (!m_pile.isEmpty())
		{
			m_pile.remove(m_pile.size() - 1);
		}
	}

	public String getNomProcedureEnCours()
	{
		Appel a = getAppelEnCours();
		return a == null ? "" : a.nom;
	}

	// ---- events

	public static void debutEvenement(String nom, WDObjet champ, WDObjet fenetre)
	{
		WDAppelContexte.getContexte().m_pile.add(new Appel(nom, champ, fenetre));
	}

	public static void finEvenement()
	{
		WDAppelContexte.getContexte().finAppel();
	}

	public static void setFenetreEnCours(WDObjet fenetre)
	{
		ms_fenetreEnCours = fenetre;
	}

	/** MoiMême: the control (or window) whose event is running. */
	public static WDObjet getMoiMeme()
	{
		Appel a = WDAppelContexte.getContexte().getAppelEnCours();
		if (a == null || a.moiMeme == null)
		{
			fr.pcsoft.wdjava.core.erreur.WDErreurManager.raise("MoiMême utilisé en dehors d'un traitement de champ.");
		}
		return a.moiMeme;
	}

	/** MaFenêtre: the window of the running event, or the window in front. */
	public static WDObjet getMaFenetre()
	{
		Appel a = WDAppelContexte.getContexte().getAppelEnCours();
		WDObjet f = a != null && a.maFenetre != null ? a.maFenetre : ms_fenetreEnCours;
		if (f == null)
		{
			fr.pcsoft.wdjava.core.erreur.WDErreurManager.raise("MaFenêtre utilisé sans fenêtre en cours.");
		}
		return f;
	}

	// ---- non-fatal errors

	/** Turns on (for the running procedure) the automatic handling of non-fatal errors: they are thrown to its CAS ERREUR. */
	public void activerGestionAutoErreurNonFatale(int mode, Object procedure)
	{
		Appel a = getAppelEnCours();
		if (a == null)
		{
			a = new Appel("", null, null);
			m_pile.add(a);
		}
		a.gestionAutoErreurNonFatale = true;
	}

	public boolean isGestionAutoErreurNonFatale()
	{
		Appel a = getAppelEnCours();
		return a != null && a.gestionAutoErreurNonFatale;
	}

	// ---- threads

	/** Stops a thread of the language: interrupts it and waits for it at most timeout ms. */
	public boolean terminateThread(int timeout, Thread thread)
	{
		thread.interrupt();
		try
		{
			thread.join(Math.max(timeout, 1));
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
		return !thread.isAlive();
	}
}
