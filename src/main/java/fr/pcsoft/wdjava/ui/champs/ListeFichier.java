package fr.pcsoft.wdjava.ui.champs;

import android.util.Log;

import java.util.ArrayList;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.HFDataSource;
import fr.pcsoft.wdjava.database.hf.HFItem;
import fr.pcsoft.wdjava.ui.hf.binding.HFBinding;

/**
 * A control filled from a file by a list cache (combo in memory, table by direct access): the elements the cache
 * loads are kept in its Liaison; when the cache leaves records out, the file is read here through the browsed item.
 */
public interface ListeFichier extends BoundControl, SelectionModel
{
	/** The elements loaded by the cache and what the cache sets. */
	final class Liaison
	{
		public final ArrayList<Element> items = new ArrayList<Element>();
		/** The file was read here: the cache adds no more elements. */
		public boolean lectureDirecte = false;
		public boolean selectionParProgrammation = false;
		public int premierVisible = 0;
	}

	/** An element: its record position and the texts shown. */
	final class Element implements BindingListItem
	{
		public int position = -1;
		int indice = -1;
		public String[] textes = new String[0];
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

	Liaison getLiaison();

	String getNom();

	/** Redraws the control once the cache changed its elements. */
	void rafraichirListe();

	/** Reads the record the source is on into the element. */
	void lireEnregistrement(HFDataSource source, Element e);

	/**
	 * Opens the file through the cache (rubriques[0]: browsed item). When the cache loaded every record (up to max),
	 * each element is read at its record; otherwise the file is read here. garder: the cache's elements stay and it
	 * adds no more; else the records read here replace them.
	 */
	default void lireFichier(HFBinding cache, String fichier, String[] rubriques, String filtre, boolean croissant, int max, boolean garder)
	{
		Liaison l = getLiaison();
		try
		{
			cache.initialize(fichier, rubriques, filtre, croissant);
			cache.openQuery(fichier);
			HFDataSource source = cache.query;
			if (source == null)
			{
				return;
			}
			ArrayList<Element> charges = new ArrayList<Element>(l.items);
			l.lectureDirecte = garder;
			if (charges.size() >= Math.min(source.nbEnr(), max))
			{
				for (Element e : charges)
				{
					source.goToRecord(e.position, 2);
					lireEnregistrement(source, e);
				}
				return;
			}
			if (!garder)
			{
				l.items.clear();
			}
			HFItem cle = source.findItem(rubriques[0]);
			int n = 0;
			for (boolean ok = source.lirePremier(cle, croissant); ok && n++ < max; ok = source.lireSuivant(1))
			{
				Element e = new Element();
				e.position = source.savePosition(cle);
				lireEnregistrement(source, e);
				if (!garder)
				{
					l.items.add(e);
				}
			}
		}
		catch (RuntimeException e)
		{
			Log.e("ListeFichier", getNom() + ": filling from " + fichier, e);
			WDErreurManager.setDerniereErreur(0, e.getMessage() != null ? e.getMessage() : e.toString(), fichier);
		}
	}

	// ---- BindableList (used by the cache)

	@Override
	default String getName()
	{
		return getNom();
	}

	@Override
	default int getItemCount()
	{
		return getLiaison().items.size();
	}

	@Override
	default BindingItem getItemAt(int index)
	{
		ArrayList<Element> items = getLiaison().items;
		return index >= 0 && index < items.size() ? items.get(index) : null;
	}

	@Override
	default BindingItem addBindingItem(int index)
	{
		if (getLiaison().lectureDirecte)
		{
			return null;
		}
		ArrayList<Element> items = getLiaison().items;
		Element e = new Element();
		items.add(Math.max(0, Math.min(index, items.size())), e);
		return e;
	}

	@Override
	default void removeBindingItemAt(int index)
	{
		if (index >= 0 && index < getItemCount())
		{
			getLiaison().items.remove(index);
		}
	}

	@Override
	default void removeAllBindingItem()
	{
		getLiaison().items.clear();
	}

	@Override
	default void initLiaisonsBinding()
	{
		getLiaison().premierVisible = 0;
	}

	@Override
	default BindingItem createBindingItem()
	{
		return new Element();
	}

	@Override
	default boolean isSelectionParProgrammation()
	{
		return getLiaison().selectionParProgrammation;
	}

	@Override
	default void setSelectionParProgrammation(boolean programmation)
	{
		getLiaison().selectionParProgrammation = programmation;
	}

	@Override
	default int getMaxItemCountPerRow()
	{
		return 1;
	}

	@Override
	default int getRowCount()
	{
		return getItemCount();
	}

	@Override
	default int getRowCount(int mode)
	{
		return getItemCount();
	}

	@Override
	default void notifyDataSetChanged()
	{
		rafraichirListe();
	}

	@Override
	default void invalidateDrawCache()
	{
		rafraichirListe();
	}

	@Override
	default void onValueChanged()
	{
		rafraichirListe();
	}

	@Override
	default void listeAffiche(int mode)
	{
		rafraichirListe();
	}

	/** The cache loads the elements as soon as the file is open. */
	@Override
	default boolean isExecPCodeInit()
	{
		return true;
	}

	@Override
	default void setItemStoredValue(int index, Object value)
	{
		if (index >= 0 && index < getItemCount())
		{
			getLiaison().items.get(index).valeurMemorisee = value;
		}
	}

	@Override
	default SelectionModel getSelectionModel()
	{
		return this;
	}

	@Override
	default int getFirstVisibleElement()
	{
		return getLiaison().premierVisible;
	}

	@Override
	default void setFirstVisibleElement(int index)
	{
		getLiaison().premierVisible = Math.max(0, index);
	}

	@Override
	default int getPosition(int position)
	{
		setFirstVisibleElement(position - 1);
		return position;
	}

	@Override
	default boolean isMultiple()
	{
		return false;
	}
}
