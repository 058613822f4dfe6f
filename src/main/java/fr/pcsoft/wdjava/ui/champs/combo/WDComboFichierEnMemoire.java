package fr.pcsoft.wdjava.ui.champs.combo;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.database.hf.HFDataSource;
import fr.pcsoft.wdjava.database.hf.HFItem;
import fr.pcsoft.wdjava.ui.champs.BindingItem;
import fr.pcsoft.wdjava.ui.champs.BindingListItem;
import fr.pcsoft.wdjava.ui.champs.BoundControl;
import fr.pcsoft.wdjava.ui.champs.SelectionModel;
import fr.pcsoft.wdjava.ui.list.cache.TimedCache;

/**
 * Combo filled from a file held in memory: the memory cache (TimedCache, an HF binding) opens the file on the browsed
 * item and loads its records; each element shows the displayed item and keeps the stored item. When the cache has
 * not loaded every record once the file is open, the file is read through the browsed item here. Its value is the stored value
 * of the selected element ("" if none).
 */
public class WDComboFichierEnMemoire extends WDCombo implements BoundControl, SelectionModel
{
	private String m_fichier = "";
	private String m_rubriqueAffichee = "";
	private String m_rubriqueMemorisee = "";
	private String m_rubriqueParcourue = "";
	private boolean m_croissant = true;
	private String m_filtre = "";
	private TimedCache m_cache = null;
	private final ArrayList<Element> m_items = new ArrayList<Element>();
	private boolean m_lectureDirecte = false;
	private boolean m_selectionParProgrammation = false;
	private int m_premierVisible = 0;

	/** An element loaded by the cache: its record position. */
	private static final class Element implements BindingListItem
	{
		int position = -1;
		int indice = -1;
		Object valeurMemorisee = null;

		@Override
		public void setIndex(int index, boolean notify)
		{
			indice = index;
		}

		@Override
		public String getText()
		{
			return "";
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

	/** (file, displayed item, stored item, browsed item, ascending, filter) */
	public void setSourceRemplissage(String fichier, String affichee, String memorisee, String parcourue, boolean croissant, String filtre)
	{
		m_fichier = fichier;
		m_rubriqueAffichee = affichee;
		m_rubriqueMemorisee = memorisee;
		m_rubriqueParcourue = parcourue;
		m_croissant = croissant;
		m_filtre = filtre == null ? "" : filtre;
		remplirSiAffiche();
	}

	public void setFichierParcouru(String fichier)
	{
		m_fichier = fichier;
		remplirSiAffiche();
	}

	public void setRubriqueAffichee(String rubrique)
	{
		m_rubriqueAffichee = rubrique;
		remplirSiAffiche();
	}

	public void setRubriqueMemorisee(String rubrique)
	{
		m_rubriqueMemorisee = rubrique;
		remplirSiAffiche();
	}

	public void setRubriqueParcourue(String rubrique)
	{
		m_rubriqueParcourue = rubrique;
		remplirSiAffiche();
	}

	@Override
	protected View creerVue(Context context)
	{
		View v = super.creerVue(context);
		m_vue = v;
		remplir();
		return v;
	}

	private void remplirSiAffiche()
	{
		if (m_vue != null)
		{
			remplir();
		}
	}

	/** Loads the file's records into the elements (the selection is kept on the same stored value). */
	public void remplir()
	{
		String avant = getValeurMemorisee().getString();
		m_items.clear();
		m_elements.clear();
		m_indice = -1;
		m_lectureDirecte = false;
		if (!m_fichier.isEmpty())
		{
			if (m_cache != null)
			{
				m_cache.reset();
			}
			m_cache = new TimedCache(this);
			try
			{
				m_cache.initialize(m_fichier, new String[]{m_rubriqueParcourue, m_rubriqueAffichee, m_rubriqueMemorisee, ""}, m_filtre, m_croissant);
				m_cache.openQuery(m_fichier);
				HFDataSource source = m_cache.query;
				if (source != null)
				{
					ArrayList<Element> charges = new ArrayList<Element>(m_items);
					m_lectureDirecte = true;
					if (!charges.isEmpty() && charges.size() >= source.nbEnr())
					{
						for (Element e : charges)
						{
							source.goToRecord(e.position, 2);
							ajouterEnregistrement(source);
						}
					}
					else
					{
						for (boolean ok = source.lirePremier(source.findItem(m_rubriqueParcourue), m_croissant); ok; ok = source.lireSuivant(1))
						{
							ajouterEnregistrement(source);
						}
					}
				}
			}
			catch (RuntimeException e)
			{
				Log.e("WDCombo", m_nom + ": filling from " + m_fichier, e);
				WDErreurManager.setDerniereErreur(0, e.getMessage() != null ? e.getMessage() : e.toString(), m_fichier);
			}
		}
		if (!avant.isEmpty())
		{
			for (int i = 0; i < m_elements.size(); i++)
			{
				if (avant.equals(m_elements.get(i)[1]))
				{
					m_indice = i + 1;
				}
			}
		}
		appliquerValeur();
	}

	private void ajouterEnregistrement(HFDataSource source)
	{
		HFItem affichee = source.findItem(m_rubriqueAffichee);
		HFItem memorisee = source.findItem(m_rubriqueMemorisee);
		String texte = affichee != null ? affichee.getString() : "";
		m_elements.add(new String[]{texte, memorisee != null ? memorisee.getString() : texte});
		if (m_indice < 0)
		{
			m_indice = 1;
		}
	}

	@Override
	public WDObjet getValeur()
	{
		return m_indice >= 1 ? getValeurMemorisee() : new WDChaineU("");
	}

	// ---- BindableList (used by the memory cache)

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
		if (m_lectureDirecte)
		{
			return null;
		}
		Element e = new Element();
		m_items.add(Math.max(0, Math.min(index, m_items.size())), e);
		return e;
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
		return new Element();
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
		appliquerValeur();
	}

	@Override
	public void invalidateDrawCache()
	{
		appliquerValeur();
	}

	/** The cache loads the elements as soon as the file is open. */
	@Override
	public boolean isExecPCodeInit()
	{
		return true;
	}

	@Override
	public boolean isChangeSourcePositionOnSelection()
	{
		return false;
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

	/** The whole file is held in memory. */
	@Override
	public int getMaxVisibleRowCount()
	{
		return Integer.MAX_VALUE / 2;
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
	}

	@Override
	public void onValueChanged()
	{
		appliquerValeur();
	}

	@Override
	public int getElementHeight()
	{
		return px(m_hauteur);
	}

	@Override
	public void listeAffiche(int mode)
	{
		appliquerValeur();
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
		selectionner(-1);
	}

	@Override
	public boolean isMultiple()
	{
		return false;
	}

	@Override
	public int getLastSelected()
	{
		return m_indice - 1;
	}

	@Override
	public void select(int from, int to)
	{
		selectionner(to + 1);
	}

	@Override
	public void deselectRange(int from, int to)
	{
		if (m_indice - 1 >= from && m_indice - 1 <= to)
		{
			selectionner(-1);
		}
	}

	@Override
	public int getMode()
	{
		return 0;
	}

	@Override
	public boolean isSelected(int index)
	{
		return index == m_indice - 1;
	}
}
