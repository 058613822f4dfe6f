package fr.pcsoft.wdjava.ui.champs.combo;

import android.content.Context;
import android.view.View;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.database.hf.HFDataSource;
import fr.pcsoft.wdjava.database.hf.HFItem;
import fr.pcsoft.wdjava.ui.champs.ListeFichier;
import fr.pcsoft.wdjava.ui.list.cache.TimedCache;

/**
 * Combo filled from a file held in memory: the memory cache (TimedCache, an HF binding) opens the file on the browsed
 * item and loads its records; each element shows the displayed item and keeps the stored item. When the cache has
 * not loaded every record once the file is open, the file is read through the browsed item here. Its value is the stored value
 * of the selected element ("" if none).
 */
public class WDComboFichierEnMemoire extends WDCombo implements ListeFichier
{
	private String m_fichier = "";
	private String m_rubriqueAffichee = "";
	private String m_rubriqueMemorisee = "";
	private String m_rubriqueParcourue = "";
	private boolean m_croissant = true;
	private String m_filtre = "";
	private TimedCache m_cache = null;
	private final Liaison m_liaison = new Liaison();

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
		m_liaison.items.clear();
		m_elements.clear();
		m_indice = -1;
		m_liaison.lectureDirecte = false;
		if (!m_fichier.isEmpty())
		{
			if (m_cache != null)
			{
				m_cache.reset();
			}
			m_cache = new TimedCache(this);
			lireFichier(m_cache, m_fichier, new String[]{m_rubriqueParcourue, m_rubriqueAffichee, m_rubriqueMemorisee, ""}, m_filtre, m_croissant, Integer.MAX_VALUE, true);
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

	@Override
	public void lireEnregistrement(HFDataSource source, Element e)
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

	// ---- ListeFichier (used by the memory cache)

	@Override
	public Liaison getLiaison()
	{
		return m_liaison;
	}

	@Override
	public void rafraichirListe()
	{
		appliquerValeur();
	}

	@Override
	public boolean isChangeSourcePositionOnSelection()
	{
		return false;
	}

	/** The whole file is held in memory. */
	@Override
	public int getMaxVisibleRowCount()
	{
		return Integer.MAX_VALUE / 2;
	}

	@Override
	public int getElementHeight()
	{
		return px(m_hauteur);
	}

	// ---- SelectionModel (0-based)

	@Override
	public void clear()
	{
		selectionner(-1);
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
