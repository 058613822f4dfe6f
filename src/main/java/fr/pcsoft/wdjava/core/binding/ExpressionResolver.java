package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Reads a member (or the whole value when no member is named) of the elements of a source.
 */
public class ExpressionResolver
{
	private final Object m_source;
	private final String m_strMembre;

	public ExpressionResolver(Object source, String membre)
	{
		m_source = source;
		m_strMembre = membre == null ? "" : membre;
	}

	public Object getSource()
	{
		return m_source;
	}

	public String getMembre()
	{
		return m_strMembre;
	}

	public WDObjet evaluate(WDObjet element)
	{
		return m_strMembre.isEmpty() ? element : element.get(m_strMembre);
	}
}
