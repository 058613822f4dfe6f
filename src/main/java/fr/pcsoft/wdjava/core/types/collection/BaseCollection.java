/*
 * Keeps a one-dimension array in a list with 1-based access for the language (get) and 0-based for
 * the runtime (getElementAt). Every value added goes through copie: a typed array builds an
 * element from creerElement and assigns the value into it, a free one stores the value's own copy,
 * so the array does not share a caller's variable. Reading past the end grows the array with fresh
 * elements; assigning another collection replaces the content with copies of its elements.
 */
package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.collection.ParcoursCollection;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.util.ArrayList;
import java.util.List;

/**
 * One-dimension collection held in memory: elements 1..n for the language, 0..n-1 for the runtime.
 * Values are stored by copy (an added structure is a copy of the variable given).
 */
public abstract class BaseCollection extends WDObjet implements IWDCollection
{
	/**
	 * Index i here is element i+1 in the language.
	 */
	protected final List<WDObjet> m_elements = new ArrayList<WDObjet>();

	/** New element of the array's type; null when the type is free (elements are then copies of the values added). */
	protected abstract WDObjet creerElement();

	public int getSize()
	{
		return m_elements.size();
	}

	@Override
	public long getCount()
	{
		return m_elements.size();
	}

	public WDObjet getElementAt(int index)
	{
		return m_elements.get(index);
	}

	@Override
	public WDObjet getElementAt(long index)
	{
		return getElementAt((int) index);
	}

	@Override
	public WDObjet getElementByName(String nom)
	{
		WDErreurManager.raise("Le tableau " + getNomType() + " ne s'indice pas par un nom.");
		return null;
	}

	@Override
	public WDObjet newElement()
	{
		WDObjet e = creerElement();
		// A free-typed array makes empty Unicode strings for its new elements.
		return e != null ? e : new fr.pcsoft.wdjava.core.types.WDChaineU();
	}

	private WDObjet copie(WDObjet valeur)
	{
		WDObjet e = creerElement();
		if (e == null)
		{
			// Free type: null becomes a new empty string, any other value its own copy through
			// getValeurCopie. Typed: the new element converts the value through its setValeur, a
			// null leaving it at its initial value.
			return valeur == null ? newElement() : valeur.getValeurCopie();
		}
		if (valeur != null)
		{
			e.setValeur(valeur);
		}
		return e;
	}

	@Override
	public int addElement(WDObjet element)
	{
		m_elements.add(copie(element));
		// The new size is also the 1-based index of the element just added.
		return m_elements.size();
	}

	public void insertElement(int index, WDObjet element)
	{
		m_elements.add(index, copie(element));
	}

	public void removeElement(int index)
	{
		m_elements.remove(index);
	}

	/** tab[i] (1-based); an index just past the end grows the array. */
	@Override
	public WDObjet get(int indice)
	{
		if (indice < 1)
		{
			WDErreurManager.raise("Indice " + indice + " invalide : les indices commencent à 1.");
		}
		// Every index past the end is filled up to it, e.g. get(5) on 2 elements adds 3 new
		// elements and returns the last.
		while (indice > m_elements.size())
		{
			m_elements.add(newElement());
		}
		return m_elements.get(indice - 1);
	}

	@Override
	public WDObjet get(String nom)
	{
		// Text such as " 3 " indexes as get(3); other text goes to getElementByName, which raises
		// an error.
		return WDObjet.isIntegerString(nom) ? get(Integer.parseInt(nom.trim())) : getElementByName(nom);
	}

	@Override
	public IWDParcours createParcours(WDObjet variable, WDObjet indicePremier, WDObjet indiceDernier, WDObjet inverse, boolean sensInverse, boolean referenceSeulement)
	{
		return new ParcoursCollection(this, variable, indicePremier, indiceDernier, sensInverse, referenceSeulement);
	}

	@Override
	public void setElements(IWDCollection source)
	{
		m_elements.clear();
		for (long i = 0; i < source.getCount(); i++)
		{
			addElement(source.getElementAt(i));
		}
	}

	/** Assignment of an array copies its elements. */
	@Override
	public void setValeur(WDObjet valeur)
	{
		WDObjet v = valeur == null ? null : valeur.getValeur();
		if (v instanceof IWDCollection)
		{
			// Assigning the array to itself is skipped because setElements clears the list before
			// reading the source, which would leave it empty.
			if (v != this)
			{
				setElements((IWDCollection) v);
			}
			return;
		}
		WDErreurManager.raise("Affectation impossible d'une valeur de type " + (v == null ? "Null" : v.getNomType()) + " dans un tableau.");
	}

	@Override
	public boolean isIndexed()
	{
		return true;
	}

	@Override
	public int getTypeId()
	{
		return 2009;
	}

	@Override
	public Class getElementClass()
	{
		WDObjet e = creerElement();
		// The class is found by building one element; a free array reports WDObjet.
		return e == null ? WDObjet.class : e.getClass();
	}

	@Override
	public WDObjet getOccurrence()
	{
		return new WDEntier(m_elements.size());
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		if (propriete == EWDPropriete.PROP_OCCURRENCE)
		{
			return getOccurrence();
		}
		return super.getProp(propriete);
	}

	@Override
	public void clear()
	{
		m_elements.clear();
	}

	@Override
	public void release()
	{
		m_elements.clear();
	}

	@Override
	public String getString()
	{
		StringBuilder sb = new StringBuilder();
		for (WDObjet e : m_elements)
		{
			// Elements are joined with CR LF between them and none at the ends.
			sb.append(sb.length() > 0 ? "\r\n" : "").append(e.getString());
		}
		return sb.toString();
	}

	@Override
	public String getNomType()
	{
		return "tableau";
	}
}
