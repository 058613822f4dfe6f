package fr.pcsoft.wdjava.core.parcours.collection;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

/**
 * POUR TOUT over the elements of a collection. The loop gives the element itself (writing to it writes into
 * the collection); the loop variable, when given, receives a copy of each element.
 */
public class ParcoursCollection implements IWDParcours
{
	protected final IWDCollection collection;
	protected WDObjet variable;
	protected WDObjet element;
	private final boolean m_bInverse;
	private final boolean m_bReference;
	private long m_nIndex;
	private long m_nDernier;

	public ParcoursCollection(IWDCollection collection, WDObjet variable, WDObjet indicePremier, WDObjet indiceDernier, boolean sensInverse, boolean referenceSeulement)
	{
		this.collection = collection;
		this.variable = variable;
		m_bInverse = sensInverse;
		m_bReference = referenceSeulement;
		long n = collection.getCount();
		long premier = indicePremier == null ? 1 : indicePremier.getLong();
		long dernier = indiceDernier == null ? n : Math.min(n, indiceDernier.getLong());
		m_nIndex = m_bInverse ? dernier + 1 : premier - 1;
		m_nDernier = m_bInverse ? premier : dernier;
	}

	@Override
	public boolean testParcours()
	{
		m_nIndex += m_bInverse ? -1 : 1;
		if (m_bInverse ? m_nIndex < m_nDernier : (m_nIndex > m_nDernier || m_nIndex > collection.getCount()))
		{
			element = null;
			return false;
		}
		element = collection.getElementAt(m_nIndex - 1);
		bindVariable();
		return true;
	}

	/** Gives the current element to the loop variable. */
	protected void bindVariable()
	{
		if (variable == null)
		{
			variable = collection.newElement();
		}
		if (!m_bReference && variable != element)
		{
			variable.setValeur(element);
		}
	}

	public long getIndice()
	{
		return m_nIndex;
	}

	@Override
	public WDObjet getVariableParcours()
	{
		return element != null ? element : variable;
	}

	@Override
	public void finParcours()
	{
		element = null;
	}
}
