package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * The object a binding is evaluated on.
 */
public class BindingContext
{
	private final WDObjet m_objet;

	public BindingContext(WDObjet objet)
	{
		m_objet = objet;
	}

	public WDObjet getObject()
	{
		return m_objet;
	}
}
