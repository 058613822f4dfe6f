package fr.pcsoft.wdjava.ui.champs.table;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.HFDataSource;
import fr.pcsoft.wdjava.database.hf.HFItem;
import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.champs.BindingItem;
import fr.pcsoft.wdjava.ui.champs.BindingListItem;
import fr.pcsoft.wdjava.ui.champs.BoundControl;
import fr.pcsoft.wdjava.ui.champs.SelectionModel;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.couleur.ColorUtils;
import fr.pcsoft.wdjava.ui.font.Settings2;
import fr.pcsoft.wdjava.ui.list.cache.ListCache;

/**
 * Table browsing a file by direct access: the list cache (ListCache, an HF binding) opens the file on its browse key
 * and fills the rows with record positions; each row keeps the texts of its columns' items. When the cache has not
 * filled every row, the rows are read through the key here.
 */
public class WDTableFichierAccesDirect extends ChampLignes implements BoundControl, SelectionModel
{
	private final LinkedHashMap<String, WDColonne> m_colonnes = new LinkedHashMap<String, WDColonne>();
	private final ArrayList<Ligne> m_items = new ArrayList<Ligne>();
	private ListCache m_cache = null;
	private String m_fichier = "";
	private String m_rubriqueParcourue = "";
	private String m_filtre = "";
	private boolean m_croissant = true;
	private Object[] m_sourceRemplissage = null;
	private boolean m_selectionParProgrammation = false;
	private int m_premierVisible = 0;
	private int m_numColonneAncree = 0;
	private int[] m_couleursLigne = null;
	private Object[] m_styleSelection = null;
	private Object[] m_styleEntete = null;
	private Settings2 m_policeColonne = null;
	private Object[] m_scrollRapide = null;
	private int m_swipe = 0;
	private int m_nbMaxLignes = 0;
	private String m_pullToRefresh = "";
	private int[] m_margeInterne = null;
	private int[] m_margeEntete = null;

	/** A row: its record position and the texts of the columns. */
	private final class Ligne implements BindingListItem
	{
		int position = -1;
		int indice = -1;
		String[] textes = new String[0];
		Object valeurMemorisee = null;

		@Override
		public void setIndex(int index, boolean notify)
		{
			indice = index;
		}

		@Override
		public String getText()
		{
			return textes.length > 0 ? textes[0] : "";
		}

		@Override
		public Object getStoredValue()
		{
			return valeurMemorisee;
		}

		@Override
		public int getRecordPosition()
		{
			return position;
		}

		@Override
		public void setRecordPosition(int p)
		{
			position = p;
		}
	}

	// ---- description

	/** (file, browse item, ?, ascending, filter, ?) */
	public void setSourceRemplissage(String fichier, String rubriqueParcourue, String memorise, boolean croissant, String filtre, boolean option)
	{
		m_fichier = fichier;
		m_rubriqueParcourue = rubriqueParcourue;
		m_croissant = croissant;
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
		rafraichir();
	}

	public void setStyleSelectionMode9Images(int couleurTexte, String image, int[] mode9, int[] marges, int option, Settings2 police)
	{
		m_styleSelection = new Object[]{couleurTexte, image, police};
	}

	public void setStyleEnteteColonne(int hauteur, int option, Cadre cadre, Settings2 police, int couleurTexte, boolean visible, String image)
	{
		m_styleEntete = new Object[]{hauteur, cadre, police, couleurTexte, visible};
	}

	public void setPoliceColonne(Settings2 police)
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
		m_items.clear();
		m_selection = -1;
		if (m_fichier.isEmpty())
		{
			rafraichir();
			return;
		}
		if (m_cache == null)
		{
			m_cache = new ListCache(this);
		}
		try
		{
			m_cache.initialize(m_fichier, new String[]{m_rubriqueParcourue, "", "", ""}, m_filtre, m_croissant);
			m_cache.openQuery(m_fichier);
			HFDataSource source = m_cache.query;
			if (source != null)
			{
				if (m_items.size() < Math.min(source.nbEnr(), m_nbMaxLignes > 0 ? m_nbMaxLignes : Long.MAX_VALUE))
				{
					m_items.clear();
					lireSource(source, source.findItem(m_rubriqueParcourue));
				}
				else
				{
					for (Ligne l : m_items)
					{
						source.goToRecord(l.position, 2);
						l.textes = lireTextes(source);
					}
				}
			}
		}
		catch (RuntimeException e)
		{
			Log.e("WDTable", m_nom + ": filling from " + m_fichier, e);
			WDErreurManager.setDerniereErreur(0, e.getMessage() != null ? e.getMessage() : e.toString(), m_fichier);
		}
		rafraichir();
	}

	private void lireSource(HFDataSource source, HFItem cle)
	{
		int max = m_nbMaxLignes > 0 ? m_nbMaxLignes : Integer.MAX_VALUE;
		for (boolean ok = source.lirePremier(cle, m_croissant); ok && m_items.size() < max; ok = source.lireSuivant(1))
		{
			Ligne l = new Ligne();
			l.position = source.savePosition(cle);
			l.textes = lireTextes(source);
			m_items.add(l);
		}
	}

	private String[] lireTextes(HFDataSource source)
	{
		String[] textes = new String[m_colonnes.size()];
		int i = 0;
		for (WDColonne c : m_colonnes.values())
		{
			HFItem it = c.getRubrique().isEmpty() ? null : source.findItem(c.getRubrique());
			textes[i++] = it == null ? "" : c.formater(it.getValeur());
		}
		return textes;
	}

	// ---- view

	@Override
	public int getNbLignes()
	{
		return m_items.size();
	}

	@Override
	protected View creerVue(Context context)
	{
		LinearLayout cadre = new LinearLayout(context);
		cadre.setOrientation(LinearLayout.VERTICAL);
		boolean avecEntete = m_styleEntete == null || (Boolean) m_styleEntete[4];
		if (avecEntete)
		{
			LinearLayout entete = new LinearLayout(context);
			int i = 0;
			for (WDColonne c : m_colonnes.values())
			{
				if (c.getVisible().getBoolean())
				{
					String libelle = getLibelleEnteteFromId(getIdEnteteAt(i, 0));
					TextView t = c.creerCellule(context, libelle != null ? libelle : c.getTitre(), -16777215, m_policeColonne);
					entete.addView(t, new LinearLayout.LayoutParams(px(c.getLargeurColonne()), ViewGroup.LayoutParams.WRAP_CONTENT));
				}
				i++;
			}
			cadre.addView(entete, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		cadre.addView(super.creerVue(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		remplir();
		return cadre;
	}

	@Override
	protected View creerVueLigne(int i, Context context)
	{
		LinearLayout ligne = new LinearLayout(context);
		Ligne l = m_items.get(i);
		boolean alterne = m_couleursLigne != null && i % 2 == 1;
		int couleurTexte = m_couleursLigne == null ? -16777215 : m_couleursLigne[alterne ? 2 : 0];
		if (m_couleursLigne != null && !ColorUtils.isDefaut(m_couleursLigne[alterne ? 3 : 1]))
		{
			ligne.setBackgroundColor(ColorUtils.toAndroid(m_couleursLigne[alterne ? 3 : 1]));
		}
		int c = 0;
		for (WDColonne col : m_colonnes.values())
		{
			if (col.getVisible().getBoolean())
			{
				String texte = c < l.textes.length ? l.textes[c] : "";
				ligne.addView(col.creerCellule(context, texte, couleurTexte, m_policeColonne),
					new LinearLayout.LayoutParams(px(col.getLargeurColonne()), ViewGroup.LayoutParams.MATCH_PARENT));
			}
			c++;
		}
		return ligne;
	}

	// ---- BindableList (used by the list cache)

	@Override
	public String getName()
	{
		return m_nom;
	}

	@Override
	public int getItemCount()
	{
		return m_items.size();
	}

	@Override
	public BindingItem getItemAt(int index)
	{
		return index >= 0 && index < m_items.size() ? m_items.get(index) : null;
	}

	@Override
	public BindingItem addBindingItem(int index)
	{
		Ligne l = new Ligne();
		m_items.add(Math.max(0, Math.min(index, m_items.size())), l);
		return l;
	}

	public void removeBindingItemAt(int index)
	{
		if (index >= 0 && index < m_items.size())
		{
			m_items.remove(index);
		}
	}

	@Override
	public void removeAllBindingItem()
	{
		m_items.clear();
	}

	@Override
	public void initLiaisonsBinding()
	{
		m_premierVisible = 0;
	}

	@Override
	public BindingItem createBindingItem()
	{
		return new Ligne();
	}

	@Override
	public boolean isSelectionParProgrammation()
	{
		return m_selectionParProgrammation;
	}

	@Override
	public void setSelectionParProgrammation(boolean programmation)
	{
		m_selectionParProgrammation = programmation;
	}

	@Override
	public int getMaxItemCountPerRow()
	{
		return 1;
	}

	@Override
	public int getRowCount()
	{
		return m_items.size();
	}

	@Override
	public int getRowCount(int mode)
	{
		return m_items.size();
	}

	@Override
	public void notifyDataSetChanged()
	{
		rafraichir();
	}

	@Override
	public void invalidateDrawCache()
	{
		rafraichir();
	}

	/** The cache fills the rows as soon as the file is open. */
	@Override
	public boolean isExecPCodeInit()
	{
		return true;
	}

	@Override
	public boolean isChangeSourcePositionOnSelection()
	{
		return true;
	}

	@Override
	public void setItemStoredValue(int index, Object value)
	{
		if (index >= 0 && index < m_items.size())
		{
			m_items.get(index).valeurMemorisee = value;
		}
	}

	@Override
	public SelectionModel getSelectionModel()
	{
		return this;
	}

	/** Every record is kept as a row: the page is the whole file (up to the maximum number of rows). */
	@Override
	public int getMaxVisibleRowCount()
	{
		return m_nbMaxLignes > 0 ? m_nbMaxLignes : Integer.MAX_VALUE / 2;
	}

	@Override
	public int getFirstVisibleElement()
	{
		return m_premierVisible;
	}

	@Override
	public void setFirstVisibleElement(int index)
	{
		m_premierVisible = Math.max(0, index);
		if (m_liste != null && index < m_items.size())
		{
			m_liste.setSelection(m_premierVisible);
		}
	}

	@Override
	public void onValueChanged()
	{
		rafraichir();
	}

	@Override
	public int getElementHeight()
	{
		return px(m_hauteurLigne);
	}

	@Override
	public void listeAffiche(int mode)
	{
		rafraichir();
	}

	@Override
	public int getPosition(int position)
	{
		setFirstVisibleElement(position - 1);
		return position;
	}

	// ---- SelectionModel (0-based)

	@Override
	public void clear()
	{
		m_selection = -1;
		rafraichir();
	}

	@Override
	public boolean isMultiple()
	{
		return false;
	}

	@Override
	public int getLastSelected()
	{
		return m_selection - 1;
	}

	@Override
	public void select(int from, int to)
	{
		if (m_modeSelection != 99)
		{
			selectionnerLigne(to + 1);
		}
	}

	@Override
	public void deselectRange(int from, int to)
	{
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
