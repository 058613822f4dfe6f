/*
 * Holds a table column's description as the generated code sets it: size, title, bound file item,
 * and the input and display settings of its cells. It turns that description into cells. formater
 * gives the text a value shows, and creerCellule puts that text in a TextView laid out by the
 * column's alignment, colour and font. Subclasses decide only one thing, through isMultiLigne:
 * whether a cell wraps or is cut to one line. initChampAssocie resets the input type and mask, so
 * calling it after setTypeSaisie or setMasqueSaisie undoes them.
 */
package fr.pcsoft.wdjava.ui.champs.table.colonne;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.couleur.ColorUtils;
import fr.pcsoft.wdjava.ui.font.Settings;

/**
 * Column of a table: title, width, the file item it shows (setLiaisonFichier) and the settings of its cells
 * (initChampAssocie). A cell is a TextView with the value formatted by the column's mask.
 */
public abstract class WDColonne extends Champ
{
	protected int m_largeurColonne = 0;
	protected int m_largeurMin = 0;
	protected String m_titre = "";
	protected String m_fichier = "";
	protected String m_rubrique = "";
	protected boolean m_triable = false;
	protected boolean m_deplacable = false;
	protected int m_tauxAncrageLargeur = 0;
	protected boolean m_ajustable = false;
	protected boolean m_avecRecherche = false;
	protected boolean m_dessinBandeauSelection = false;
	protected int m_cadrageHorizontal = 0;
	protected int m_cadrageVertical = 0;
	/**
	 * Applied by formater only when neither the date case nor the blank-zero case returned first.
	 */
	protected boolean m_motDePasse = false;
	protected int m_taille = 0;
	protected boolean m_effacementAutomatique = false;
	protected boolean m_finSaisieAutomatique = false;
	/**
	 * Read by formater: 2 formats dates through the input mask, 1 allows a zero to be blanked, and
	 * any other value leaves the text as it is.
	 */
	protected int m_typeSaisie = 0;
	/**
	 * Used as the date mask only when longer than one character; setMasqueSaisie stores the
	 * object's text and initChampAssocie clears it.
	 */
	protected String m_masqueSaisie = "";
	protected String m_formatMemorise = "";
	protected int m_ellipse = 0;
	protected String m_masqueAffichage = "";
	/**
	 * Honoured only for numeric input (type 1).
	 */
	protected boolean m_miseABlancSiZero = false;
	protected boolean m_verifieOrthographe = false;

	/** True for a column whose cells wrap their text over several lines. */
	protected abstract boolean isMultiLigne();

	public void setLargeurInitiale(int largeur)
	{
		m_largeurColonne = largeur;
	}

	public int getLargeurColonne()
	{
		return m_largeurColonne;
	}

	public void setLargeurMin(int largeur)
	{
		m_largeurMin = largeur;
	}

	public void setTitre(String titre)
	{
		// A null title becomes the empty text, so getTitre never returns null.
		m_titre = titre == null ? "" : titre;
	}

	public String getTitre()
	{
		return m_titre;
	}

	public void setLiaisonFichier(String fichier, String rubrique)
	{
		// Stored as given; unlike the title, a null is kept.
		m_fichier = fichier;
		m_rubrique = rubrique;
	}

	public String getRubrique()
	{
		return m_rubrique;
	}

	public void setTriable(boolean triable)
	{
		m_triable = triable;
	}

	public void setDeplacable(boolean deplacable)
	{
		m_deplacable = deplacable;
	}

	public void setTauxAncrageLargeur(int taux)
	{
		m_tauxAncrageLargeur = taux;
	}

	public void setAjustable(boolean ajustable)
	{
		m_ajustable = ajustable;
	}

	public void setAvecRecherche(boolean recherche)
	{
		m_avecRecherche = recherche;
	}

	public void setDessinBandeauSelection(boolean bandeau)
	{
		m_dessinBandeauSelection = bandeau;
	}

	// ---- cells (initChampAssocie)

	/** Overridden by the generated code with the cells' settings; by default plain text cells. */
	protected void initChampAssocie()
	{
		// Without an override, cells are plain text: formater skips the date and zero rules.
		m_typeSaisie = 0;
		m_masqueSaisie = "";
	}

	public void setCadrageHorizontal(int cadrage)
	{
		m_cadrageHorizontal = cadrage;
	}

	public void setCadrageVertical(int cadrage)
	{
		m_cadrageVertical = cadrage;
	}

	public void setMotDePasse(boolean motDePasse)
	{
		m_motDePasse = motDePasse;
	}

	public void setTaille(int taille)
	{
		m_taille = taille;
	}

	public void setEffacementAutomatique(boolean effacement)
	{
		m_effacementAutomatique = effacement;
	}

	public void setFinSaisieAutomatique(boolean fin)
	{
		m_finSaisieAutomatique = fin;
	}

	/** 0 text, 1 numeric, 2 date, ... */
	public void setTypeSaisie(int type)
	{
		m_typeSaisie = type;
	}

	public void setMasqueSaisie(WDObjet masque)
	{
		m_masqueSaisie = masque.getString();
	}

	public void setFormatMemorise(String format)
	{
		m_formatMemorise = format;
	}

	public void setEllipse(int ellipse)
	{
		m_ellipse = ellipse;
	}

	public void setMasqueAffichage(WDObjet masque)
	{
		m_masqueAffichage = masque.getString();
	}

	public void setMiseABlancSiZero(boolean blanc)
	{
		m_miseABlancSiZero = blanc;
	}

	public void setVerifieOrthographe(boolean verifie)
	{
		m_verifieOrthographe = verifie;
	}

	/** The text a cell shows for a value: dates and times by the input mask, blank for 0 if asked. */
	public String formater(WDObjet valeur)
	{
		// A null value shows as the empty text.
		String s = valeur == null ? "" : valeur.getString();
		// Date case: the input type is date, the text starts with eight digits and a mask is set.
		// Those eight digits go through the mask, and any text after them is passed to
		// heureVersChaine together with the formatted date.
		if (m_typeSaisie == 2 && s.length() >= 8 && TextUtils.isDigitsOnly(s.substring(0, 8)) && m_masqueSaisie.length() > 1)
		{
			String date = WDAPIDate.dateVersChaine(new WDChaineU(s.substring(0, 8)), m_masqueSaisie).getString();
			return s.length() > 8 ? WDAPIDate.heureVersChaine(new WDChaineU(s.substring(8)), date).getString() : date;
		}
		// For a numeric column asked to blank zeros, a text that parses to 0 shows nothing; a text
		// that is not a number falls through unchanged.
		if (m_typeSaisie == 1 && m_miseABlancSiZero && isNumberString(s) && parseNumber(s) == 0)
		{
			return "";
		}
		return m_motDePasse ? s.replaceAll(".", "*") : s;
	}

	/** A cell: a TextView with the column's alignment, the row's text colour and the column's (else the table's) font. */
	public TextView creerCellule(Context context, String texte, int couleurTexte, Settings police)
	{
		TextView tv = new TextView(context);
		tv.setText(texte);
		// Horizontal 2 is end, 1 is centre and anything else is start; vertical 1 is centre, 2 is
		// bottom and anything else is top. So (2, 1) gives END | CENTER_VERTICAL.
		tv.setGravity((m_cadrageHorizontal == 2 ? Gravity.END : m_cadrageHorizontal == 1 ? Gravity.CENTER_HORIZONTAL : Gravity.START)
			| (m_cadrageVertical == 1 ? Gravity.CENTER_VERTICAL : m_cadrageVertical == 2 ? Gravity.BOTTOM : Gravity.TOP));
		tv.setPadding(px(2), 0, px(2), 0);
		// One-line columns cut long text with an ellipsis at the end instead of wrapping.
		if (!isMultiLigne())
		{
			tv.setSingleLine(true);
			tv.setEllipsize(TextUtils.TruncateAt.END);
		}
		// An automatic or absent colour keeps the TextView's own colour.
		if (!ColorUtils.isDefaut(couleurTexte))
		{
			tv.setTextColor(ColorUtils.toAndroid(couleurTexte));
		}
		// The column's own font wins over the one passed in; with neither, the view keeps its
		// default font. The scale comes from getEchelle.
		Settings p = m_police != null ? m_police : police;
		if (p != null)
		{
			p.appliquer(tv, getEchelle());
		}
		return tv;
	}
}
