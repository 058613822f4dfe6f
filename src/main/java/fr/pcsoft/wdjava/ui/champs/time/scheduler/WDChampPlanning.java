/*
 * Shows a planning control's appointments as a list sorted by start text. Each added appointment
 * becomes a WDRendezVous plus a Rdv row kept in m_rdvs, and the control listens to the object's
 * date changes so it can move the row. Most description setters store their arguments as given;
 * the rows use the day mask, the appointment frame, the text colour and the font. An appointment
 * event first runs its overridable event method, which may register a procedure name. That public
 * method, taking one WDObjet, is then found by reflection and called with the appointment inside a
 * WDContexte event bracket.
 */
package fr.pcsoft.wdjava.ui.champs.time.scheduler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.rdv.DateChangeListener;
import fr.pcsoft.wdjava.rdv.WDRendezVous;
import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.champs.table.ChampLignes;
import fr.pcsoft.wdjava.ui.couleur.ColorUtils;
import fr.pcsoft.wdjava.ui.font.Settings;

/**
 * Planning control shown as the list of its appointments (by start date): resource, title, day and hours.
 * A tap on an appointment runs the selection event; the appointment events (creation, selection, move, reassignment)
 * run the procedure that the event registered by name (setCallbackPCode...) with the appointment.
 */
public class WDChampPlanning extends ChampLignes implements DateChangeListener
{
	/**
	 * Keys of m_callbacks and the event numbers of declencherEvenementRdv; any other number takes
	 * the reassignment branch there but finds no procedure.
	 */
	public static final int EVT_CREATION = 0, EVT_SELECTION = 1, EVT_DEPLACEMENT = 2, EVT_REAFFECTATION = 3;

	/**
	 * Kept sorted by the start text (see inserer); creerVueLigne reads it 0-based, getRendezVous
	 * 1-based.
	 */
	private final ArrayList<Rdv> m_rdvs = new ArrayList<Rdv>();
	/**
	 * Procedure name per event number, filled by the setCallbackPCode methods.
	 */
	private final HashMap<Integer, String> m_callbacks = new HashMap<Integer, String>();
	/**
	 * Style values by name, such as "samedi" or "rdvSelectionne"; the array's layout differs by
	 * name, so a reader must know which setter wrote it.
	 */
	private final HashMap<String, Object[]> m_styles = new HashMap<String, Object[]>();
	private String m_masqueDate = "JJJ JJ MMM";
	private String[] m_plageVisible = {"0000", "2359"};
	private String[] m_plageOuvrable = {"0000", "2359"};
	private int[] m_tailleRessources = null;
	private String m_fenetreInterneRdv = "";
	private int[] m_periodeInitiale = null;
	private int[] m_paramAffichageRdv = null;
	/**
	 * Creation, move, resize and reassignment, in that order; all are allowed until
	 * setParamEditionRDV is called.
	 */
	private boolean[] m_edition = {true, true, true, true};
	private Cadre m_cadreRdv = null;

	/** An appointment of the planning: the language's object and what the list shows. */
	private static final class Rdv
	{
		final WDObjet objet;
		final String ressource, titre, contenu;
		/**
		 * Not final: onDateChanged refreshes them from the object, while resource, title and
		 * content keep the values given when the appointment was added.
		 */
		String debut, fin;

		Rdv(WDObjet objet, String ressource, String titre, String contenu, String debut, String fin)
		{
			this.objet = objet;
			this.ressource = ressource;
			this.titre = titre;
			this.contenu = contenu;
			this.debut = debut;
			this.fin = fin;
		}
	}

	// ---- description

	public void setTailleRessources(int largeur, int hauteur, boolean auto)
	{
		// The auto flag is kept as 1 or 0 so the three values fit one int array.
		m_tailleRessources = new int[]{largeur, hauteur, auto ? 1 : 0};
	}

	/** (day mask, hour mask, ?, ?) */
	public void setMasquesAffichage(String masqueJour, String masqueHeure, Object option, boolean b)
	{
		// Only the day mask is kept; a null or empty one leaves the previous mask, and the rows
		// are redrawn either way.
		if (masqueJour != null && !masqueJour.isEmpty())
		{
			m_masqueDate = masqueJour;
		}
		rafraichir();
	}

	public void setPlageHoraireVisible(String debut, String fin)
	{
		m_plageVisible = new String[]{debut, fin};
	}

	public void setPlageHoraireOuvrable(String debut, String fin)
	{
		m_plageOuvrable = new String[]{debut, fin};
	}

	public void setFenetreInterneRDV(String fenetre)
	{
		m_fenetreInterneRdv = fenetre;
	}

	public void setPeriodeInitiale(int debut, int nbJours, boolean b, int option)
	{
		m_periodeInitiale = new int[]{debut, nbJours, b ? 1 : 0, option};
	}

	public void setParamAffichageRDV(int mode, int duree, int pas, boolean b)
	{
		m_paramAffichageRdv = new int[]{mode, duree, pas, b ? 1 : 0};
	}

	/** (creation, move, resize, reassignment) allowed to the user */
	public void setParamEditionRDV(boolean creation, boolean deplacement, boolean redimension, boolean reaffectation)
	{
		m_edition = new boolean[]{creation, deplacement, redimension, reaffectation};
	}

	public void setStyleDefaut(Cadre cadre, int couleurFond, int couleurTexte, Settings police)
	{
		m_styles.put("defaut", new Object[]{cadre, couleurFond, couleurTexte, police});
	}

	public void setStyleSamedi(int couleurFond, int couleurTexte, Settings police)
	{
		m_styles.put("samedi", new Object[]{couleurFond, couleurTexte, police});
	}

	public void setStyleDimanche(int couleurFond, int couleurTexte, Settings police)
	{
		m_styles.put("dimanche", new Object[]{couleurFond, couleurTexte, police});
	}

	public void setStyleJourFerie(int couleurFond, int couleurTexte, Settings police)
	{
		m_styles.put("ferie", new Object[]{couleurFond, couleurTexte, police});
	}

	public void setStyleAujourdhui(Cadre cadre, int couleurFond, int couleurTexte, Settings police)
	{
		m_styles.put("aujourdhui", new Object[]{cadre, couleurFond, couleurTexte, police});
	}

	public void setStyleHoraireOuvrable(int couleurFond, int couleurTexte, Settings police)
	{
		m_styles.put("ouvrable", new Object[]{couleurFond, couleurTexte, police});
	}

	public void setStyleHoraireNonOuvrable(int couleurFond, int couleurTexte, Settings police)
	{
		m_styles.put("nonOuvrable", new Object[]{couleurFond, couleurTexte, police});
	}

	public void setStyleHoraireSelectionne(int couleurFond, int couleurTexte, Settings police)
	{
		m_styles.put("horaireSelectionne", new Object[]{couleurFond, couleurTexte, police});
	}

	/** Frame, text colour and font of the appointments. */
	public void setStyleRendezVous(Cadre cadre, int couleurTexte, Settings police, int option, boolean b)
	{
		m_cadreRdv = cadre;
		m_couleurTexte = couleurTexte;
		// A null font keeps the current one; the frame and text colour are replaced even when null
		// or default.
		if (police != null)
		{
			m_police = police;
		}
		rafraichir();
	}

	public void setStyleRendezVousSelectionne(Cadre cadre, int couleurTexte, Settings police)
	{
		m_styles.put("rdvSelectionne", new Object[]{cadre, couleurTexte, police});
		// The selection background follows the frame's background colour; without a frame, the
		// previous selection colour stays.
		m_couleurFondSelection = cadre != null ? cadre.getCouleurFond() : m_couleurFondSelection;
	}

	public void setStyleLibelleJourSemaine(Cadre cadre, int couleurTexte, int couleurFond, Settings police, int option)
	{
		m_styles.put("jourSemaine", new Object[]{cadre, couleurTexte, couleurFond, police, option});
	}

	public void setStyleRessources(Cadre cadre, int couleurTexte, int couleurFond, Settings police, int option)
	{
		m_styles.put("ressources", new Object[]{cadre, couleurTexte, couleurFond, police, option});
	}

	public void setStyleLibelleHeure(Cadre cadre, int couleurTexte, int couleurFond, Settings police)
	{
		m_styles.put("heure", new Object[]{cadre, couleurTexte, couleurFond, police});
	}

	// ---- appointments

	/** Adds an appointment (resource, title, start, end, content); its number. */
	public int ajouterRendezVous(String ressource, String titre, WDObjet debut, WDObjet fin, String contenu)
	{
		WDRendezVous rdv = new WDRendezVous();
		// Each property goes through propriete, so a property the object rejects is logged and
		// skipped instead of aborting the addition.
		propriete(rdv, EWDPropriete.PROP_RESSOURCE, new WDChaineU(ressource));
		propriete(rdv, EWDPropriete.PROP_TITRE, new WDChaineU(titre));
		propriete(rdv, EWDPropriete.PROP_DATEDEBUT, debut.getValeurCopie());
		propriete(rdv, EWDPropriete.PROP_DATEFIN, fin.getValeurCopie());
		propriete(rdv, EWDPropriete.PROP_CONTENU, new WDChaineU(contenu));
		// Registers this control so that a date change on the object reorders the list through
		// onDateChanged.
		rdv.dateChangeListener = this;
		// The row keeps the start and end as text; the order of the start texts decides the row's
		// place.
		Rdv r = new Rdv(rdv, ressource, titre, contenu, debut.getString(), fin.getString());
		inserer(r);
		rafraichir();
		// Returns the new count, not the row. For example, an appointment starting before the two
		// already present is placed at row 1, but 3 is returned.
		return m_rdvs.size();
	}

	/** An appointment property the object does not take is only shown by the list. */
	private void propriete(WDRendezVous rdv, EWDPropriete p, WDObjet valeur)
	{
		try
		{
			rdv.setProp(p, valeur);
		}
		catch (RuntimeException e)
		{
			Log.w("WDChampPlanning", m_nom + ": appointment " + p + ": " + e.getMessage());
		}
	}

	public void supprimerTout()
	{
		m_rdvs.clear();
		// -1 means no row is selected.
		m_selection = -1;
		rafraichir();
	}

	@Override
	public int getNbLignes()
	{
		return m_rdvs.size();
	}

	/** An appointment's date changed: its row moves to its new place. */
	@Override
	public void onDateChanged(boolean depuisCode)
	{
		// Works on a copy because the rows are re-inserted into m_rdvs while the loop runs.
		ArrayList<Rdv> tous = new ArrayList<Rdv>(m_rdvs);
		m_rdvs.clear();
		for (Rdv r : tous)
		{
			try
			{
				// If reading a date fails, the old text is kept and the row is still re-inserted,
				// so no appointment drops out of the list.
				r.debut = r.objet.getProp(EWDPropriete.PROP_DATEDEBUT).getString();
				r.fin = r.objet.getProp(EWDPropriete.PROP_DATEFIN).getString();
			}
			catch (RuntimeException e)
			{
				Log.w("WDChampPlanning", m_nom + ": appointment dates: " + e.getMessage());
			}
			inserer(r);
		}
		rafraichir();
	}

	private void inserer(Rdv r)
	{
		int i = 0;
		// Moves past every start less than or equal to the new one, so equal starts keep their
		// adding order. With starts "10", "20", "20", a new "20" goes to index 3 and a new "15" to
		// index 1.
		while (i < m_rdvs.size() && m_rdvs.get(i).debut.compareTo(r.debut) <= 0)
		{
			i++;
		}
		m_rdvs.add(i, r);
	}

	/** The appointment of row i (1-based), or null. */
	public WDObjet getRendezVous(int i)
	{
		// Null outside 1 to the count.
		return i >= 1 && i <= m_rdvs.size() ? m_rdvs.get(i - 1).objet : null;
	}

	@Override
	protected View creerVueLigne(int i, Context context)
	{
		Rdv r = m_rdvs.get(i);
		TextView tv = new TextView(context);
		// The day shows only when the start text has at least eight characters; it is formatted by
		// the day mask from setMasquesAffichage.
		String jour = r.debut.length() >= 8 ? WDAPIDate.dateVersChaine(new WDChaineU(r.debut), m_masqueDate).getString() : "";
		// Three lines: resource, title, then day and hours.
		tv.setText(r.ressource + "\n" + r.titre + "\n" + jour + "  " + heure(r.debut) + " - " + heure(r.fin));
		tv.setPadding(px(4), px(2), px(4), px(2));
		if (m_cadreRdv != null)
		{
			// The appointment frame supplies the background at the control's scale; a frame that
			// builds no drawable leaves the default background.
			Drawable fond = m_cadreRdv.creerDrawable(context, getEchelle());
			if (fond != null)
			{
				tv.setBackground(fond);
			}
		}
		if (!ColorUtils.isDefaut(m_couleurTexte))
		{
			tv.setTextColor(ColorUtils.toAndroid(m_couleurTexte));
		}
		if (m_police != null)
		{
			m_police.appliquer(tv, getEchelle());
		}
		return tv;
	}

	private static String heure(String dateHeure)
	{
		// Takes characters 8 to 11 as HH:MM, so "0930" there gives "09:30"; a text shorter than
		// twelve characters gives no hour.
		return dateHeure.length() >= 12 ? dateHeure.substring(8, 10) + ":" + dateHeure.substring(10, 12) : "";
	}

	// ---- events

	public void setCallbackPCodeCreationRendezVous(String procedure)
	{
		m_callbacks.put(EVT_CREATION, procedure);
	}

	public void setCallbackPCodeSelectionRendezVous(String procedure)
	{
		m_callbacks.put(EVT_SELECTION, procedure);
	}

	public void setCallbackPCodeDeplacementRendezVous(String procedure)
	{
		m_callbacks.put(EVT_DEPLACEMENT, procedure);
	}

	public void setCallbackPCodeReaffectationRendezVous(String procedure)
	{
		m_callbacks.put(EVT_REAFFECTATION, procedure);
	}

	/** Overridden by the generated code: registers the procedure of the event. */
	public void creationRendezVous()
	{
		// Without an override, the event's procedure is unregistered, so a name set outside the
		// event method never runs. An override registers one through the matching setCallbackPCode
		// method.
		m_callbacks.remove(EVT_CREATION);
	}

	public void selectionRendezVous()
	{
		m_callbacks.remove(EVT_SELECTION);
	}

	public void deplacementRendezVous()
	{
		m_callbacks.remove(EVT_DEPLACEMENT);
	}

	public void reaffectationRendezVous()
	{
		m_callbacks.remove(EVT_REAFFECTATION);
	}

	/** Tap on an appointment: it is selected and the selection event runs. */
	@Override
	protected void surClicLigne(int i)
	{
		selectionnerLigne(i);
		// getRendezVous gives null for a row outside its range, and then no procedure is called.
		declencherEvenementRdv(EVT_SELECTION, getRendezVous(i));
	}

	/** Runs an appointment event: its code registers a procedure, which then gets the appointment; its result. */
	public WDObjet declencherEvenementRdv(int evenement, WDObjet rdv)
	{
		// Opens the event context; the finally block closes it on every path.
		WDContexte.debutEvenement(m_nom, this, m_fenetre);
		try
		{
			switch (evenement)
			{
				case EVT_CREATION:
					creationRendezVous();
					break;
				case EVT_SELECTION:
					selectionRendezVous();
					break;
				case EVT_DEPLACEMENT:
					deplacementRendezVous();
					break;
				default:
					reaffectationRendezVous();
					break;
			}
			// Read after the event method ran, since that is where the name gets registered.
			String nom = m_callbacks.get(evenement);
			if (nom == null || rdv == null)
			{
				return null;
			}
			// getMethod finds only public methods, declared or inherited, with exactly one WDObjet
			// parameter.
			Method m = getClass().getMethod(nom, WDObjet.class);
			m.setAccessible(true);
			// A result that is not a WDObjet, including a void return, gives null.
			Object r = m.invoke(this, rdv);
			return r instanceof WDObjet ? (WDObjet) r : null;
		}
		catch (InvocationTargetException e)
		{
			// An exception thrown by the procedure itself reaches the error manager unwrapped.
			WDErreurManager.handleException(e.getCause());
			return null;
		}
		catch (ReflectiveOperationException | RuntimeException e)
		{
			// A missing method, an access failure or another runtime error is logged and also
			// passed to the error manager; the caller still gets null.
			Log.e("WDChampPlanning", m_nom + ": appointment event " + evenement, e);
			WDErreurManager.handleException(e);
			return null;
		}
		finally
		{
			WDContexte.finEvenement();
		}
	}
}
