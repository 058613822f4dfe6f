/*
 * Shows a file's records as table rows. remplir hands the list cache, the file name, the browse
 * item, the filter, the order and the row limit to lireFichier, and lireEnregistrement turns each
 * record read into one text per column. The rows live in the binding m_liaison, which getNbLignes
 * counts and creerVueLigne reads. The column map sets the order of header cells, row cells and
 * stored texts. The SelectionModel methods translate 0-based indexes to the 1-based m_selection.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;

import fr.pcsoft.wdjava.database.hf.HFDataSource;
import fr.pcsoft.wdjava.database.hf.HFItem;
import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.champs.ListeFichier;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.couleur.ColorUtils;
import fr.pcsoft.wdjava.ui.font.Settings;
import fr.pcsoft.wdjava.ui.list.cache.ListCache;

/**
 * Table browsing a file by direct access: the list cache (ListCache, an HF binding) opens the file on its browse key
 * and fills the rows with record positions; each row keeps the texts of its columns' items. When the cache has not
 * filled every row, the rows are read through the key here.
 */
public class WDTableFichierAccesDirect extends ChampLignes implements ListeFichier
{
	/**
	 * Insertion order is column order; re-adding a name replaces the column but keeps its first
	 * position, since LinkedHashMap keeps order on reinsertion.
	 */
	private final LinkedHashMap<String, WDColonne> m_colonnes = new LinkedHashMap<String, WDColonne>();
	private final Liaison m_liaison = new Liaison();
	/**
	 * Created on the first remplir and reused by later ones.
	 */
	private ListCache m_cache = null;
	private String m_fichier = "";
	private String m_rubriqueParcourue = "";
	private String m_filtre = "";
	private boolean m_croissant = true;
	/**
	 * Holds the memorised argument and the trailing option of setSourceRemplissage as given.
	 */
	private Object[] m_sourceRemplissage = null;
	private int m_numColonneAncree = 0;
	private int[] m_couleursLigne = null;
	private Object[] m_styleSelection = null;
	private Object[] m_styleEntete = null;
	private Settings m_policeColonne = null;
	private Object[] m_scrollRapide = null;
	private int m_swipe = 0;
	/**
	 * Row limit; 0 or less means no limit.
	 */
	private int m_nbMaxLignes = 0;
	private String m_pullToRefresh = "";
	private int[] m_margeInterne = null;
	private int[] m_margeEntete = null;

	// ---- description

	/** (file, browse item, ?, ascending, filter, ?) */
	public void setSourceRemplissage(String fichier, String rubriqueParcourue, String memorise, boolean croissant, String filtre, boolean option)
	{
		m_fichier = fichier;
		m_rubriqueParcourue = rubriqueParcourue;
		m_croissant = croissant;
		// A null filter is kept as an empty string.
		m_filtre = filtre == null ? "" : filtre;
		m_sourceRemplissage = new Object[]{memorise, option};
	}

	public void setHauteurLigne(int hauteur)
	{
		m_hauteurLigne = hauteur;
	}

	public void setNumColonneAncree(int num)
	{
		m_numColonneAncree = num;
	}

	/** (text, background, alternate text, alternate background) */
	public void setCouleursLigne(int texte, int fond, int texteAlterne, int fondAlterne)
	{
		m_couleursLigne = new int[]{texte, fond, texteAlterne, fondAlterne};
		// Redraws so that rows already shown take the new colours.
		rafraichir();
	}

	public void setStyleSelectionMode9Images(int couleurTexte, String image, int[] mode9, int[] marges, int option, Settings police)
	{
		m_styleSelection = new Object[]{couleurTexte, image, police};
	}

	public void setStyleEnteteColonne(int hauteur, int option, Cadre cadre, Settings police, int couleurTexte, boolean visible, String image)
	{
		// Index 4 holds the visible flag that creerVue reads to decide on the header.
		m_styleEntete = new Object[]{hauteur, cadre, police, couleurTexte, visible};
	}

	public void setPoliceColonne(Settings police)
	{
		m_policeColonne = police;
	}

	public void setScrollRapideTable(boolean actif, Object parametre)
	{
		m_scrollRapide = new Object[]{actif, parametre};
	}

	public void setSwipe(int swipe)
	{
		m_swipe = swipe;
	}

	public void setNbMaxLignes(int nb)
	{
		m_nbMaxLignes = nb;
	}

	public void setPullToRefresh(String procedure)
	{
		m_pullToRefresh = procedure;
	}

	public void setMargeInterne(int gauche, int haut, int droite, int bas)
	{
		m_margeInterne = new int[]{gauche, haut, droite, bas};
	}

	public void setMargeInterneEnteteColonne(int gauche, int haut, int droite, int bas)
	{
		m_margeEntete = new int[]{gauche, haut, droite, bas};
	}

	/** Columns are added by the generated initialiserSousObjets. */
	public void initialiserSousObjets()
	{
		// Only the columns are dropped; rows already read keep their texts until the next remplir.
		m_colonnes.clear();
	}

	public void ajouterColonne(String nom, WDColonne colonne)
	{
		colonne.setConteneur(this);
		m_colonnes.put(nom, colonne);
	}

	/** Header id of a cell (the generated code overrides it). */
	protected int getIdEnteteAt(int colonne, int ligne)
	{
		return 0;
	}

	/** Label of a grouped header, null for the column's own title (the generated code overrides it). */
	protected String getLibelleEnteteFromId(int id)
	{
		return null;
	}

	// ---- filling

	/** Opens the file through the cache and fills the rows. */
	public void remplir()
	{
		// Rows and selection are reset before reading, so a read that finds nothing leaves an
		// empty table.
		m_liaison.items.clear();
		m_selection = -1;
		// With no file name, the table is just redrawn empty.
		if (m_fichier.isEmpty())
		{
			rafraichir();
			return;
		}
		if (m_cache == null)
		{
			m_cache = new ListCache(this);
		}
		// The browse item goes first in the key array and the other three slots stay empty;
		// without a row limit, Integer.MAX_VALUE is passed.
		lireFichier(m_cache, m_fichier, new String[]{m_rubriqueParcourue, "", "", ""}, m_filtre, m_croissant, m_nbMaxLignes > 0 ? m_nbMaxLignes : Integer.MAX_VALUE, false);
		rafraichir();
	}

	@Override
	public void lireEnregistrement(HFDataSource source, Element e)
	{
		// One text per column, hidden ones included, in map order, so index i matches the i-th
		// column counted by creerVueLigne.
		String[] textes = new String[m_colonnes.size()];
		int i = 0;
		for (WDColonne c : m_colonnes.values())
		{
			// A column with no item name, or whose item the source lacks, gets an empty text;
			// otherwise the column formats the item's value.
			HFItem it = c.getRubrique().isEmpty() ? null : source.findItem(c.getRubrique());
			textes[i++] = it == null ? "" : c.formater(it.getValeur());
		}
		e.textes = textes;
	}

	// ---- view

	@Override
	public int getNbLignes()
	{
		return m_liaison.items.size();
	}

	@Override
	protected View creerVue(Context context)
	{
		LinearLayout cadre = new LinearLayout(context);
		cadre.setOrientation(LinearLayout.VERTICAL);
		// The header is shown when no header style was given, or when that style's visible flag is
		// true.
		boolean avecEntete = m_styleEntete == null || (Boolean) m_styleEntete[4];
		if (avecEntete)
		{
			LinearLayout entete = new LinearLayout(context);
			int i = 0;
			for (WDColonne c : m_colonnes.values())
			{
				if (c.getVisible().getBoolean())
				{
					// i counts every column, visible or not, so the header id stays tied to the
					// column's place; a null label falls back to the column title.
					String libelle = getLibelleEnteteFromId(getIdEnteteAt(i, 0));
					TextView t = c.creerCellule(context, libelle != null ? libelle : c.getTitre(), -16777215, m_policeColonne);
					entete.addView(t, new LinearLayout.LayoutParams(px(c.getLargeurColonne()), ViewGroup.LayoutParams.WRAP_CONTENT));
				}
				i++;
			}
			cadre.addView(entete, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		// Height 0 with weight 1 lets the list take all the height left under the header.
		// super.creerVue also creates the adapter that rafraichir needs, so it must run before
		// remplir.
		cadre.addView(super.creerVue(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		// Building the view reads the file at once.
		remplir();
		return cadre;
	}

	@Override
	protected View creerVueLigne(int i, Context context)
	{
		LinearLayout ligne = new LinearLayout(context);
		Element l = m_liaison.items.get(i);
		// Alternate rows are the odd 0-based ones. With colours set, row 3 uses text
		// m_couleursLigne[2] and background [3], while row 2 uses [0] and [1].
		boolean alterne = m_couleursLigne != null && i % 2 == 1;
		int couleurTexte = m_couleursLigne == null ? -16777215 : m_couleursLigne[alterne ? 2 : 0];
		// A default background colour leaves the row's own background.
		if (m_couleursLigne != null && !ColorUtils.isDefaut(m_couleursLigne[alterne ? 3 : 1]))
		{
			ligne.setBackgroundColor(ColorUtils.toAndroid(m_couleursLigne[alterne ? 3 : 1]));
		}
		int c = 0;
		for (WDColonne col : m_colonnes.values())
		{
			if (col.getVisible().getBoolean())
			{
				// c advances for hidden columns too, keeping it aligned with the texts; a row with
				// fewer texts shows empty cells.
				String texte = c < l.textes.length ? l.textes[c] : "";
				ligne.addView(col.creerCellule(context, texte, couleurTexte, m_policeColonne),
					new LinearLayout.LayoutParams(px(col.getLargeurColonne()), ViewGroup.LayoutParams.MATCH_PARENT));
			}
			c++;
		}
		return ligne;
	}

	// ---- ListeFichier (used by the list cache)

	@Override
	public Liaison getLiaison()
	{
		return m_liaison;
	}

	@Override
	public void rafraichirListe()
	{
		rafraichir();
	}

	@Override
	public boolean isChangeSourcePositionOnSelection()
	{
		return true;
	}

	/** Every record is kept as a row: the page is the whole file (up to the maximum number of rows). */
	@Override
	public int getMaxVisibleRowCount()
	{
		// With a limit, the page is that limit; otherwise it is Integer.MAX_VALUE / 2, i.e.
		// 1073741823.
		return m_nbMaxLignes > 0 ? m_nbMaxLignes : Integer.MAX_VALUE / 2;
	}

	@Override
	public void setFirstVisibleElement(int index)
	{
		ListeFichier.super.setFirstVisibleElement(index);
		// After the interface's default handling, scrolls the ListView to
		// m_liaison.premierVisible, but only when the list exists and the index is within the rows
		// read.
		if (m_liste != null && index < m_liaison.items.size())
		{
			m_liste.setSelection(m_liaison.premierVisible);
		}
	}

	@Override
	public int getElementHeight()
	{
		// Row height in pixels from m_hauteurLigne, which stays 0 until setHauteurLigne is called.
		return px(m_hauteurLigne);
	}


	// ---- SelectionModel (0-based)

	@Override
	public void clear()
	{
		m_selection = -1;
		rafraichir();
	}

	@Override
	public int getLastSelected()
	{
		// Converts the 1-based selection to 0-based.
		return m_selection - 1;
	}

	@Override
	public void select(int from, int to)
	{
		// Single selection: unless the mode is 99, only the end of the range is selected, as the
		// 0-based to plus 1.
		if (m_modeSelection != 99)
		{
			selectionnerLigne(to + 1);
		}
	}

	@Override
	public void deselectRange(int from, int to)
	{
		// Clears only when the selected row, taken 0-based, lies in from..to inclusive.
		if (m_selection - 1 >= from && m_selection - 1 <= to)
		{
			clear();
		}
	}

	@Override
	public int getMode()
	{
		return m_modeSelection;
	}

	@Override
	public boolean isSelected(int index)
	{
		return index == m_selection - 1;
	}
}
