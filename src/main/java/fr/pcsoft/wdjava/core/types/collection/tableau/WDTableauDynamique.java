/*
 * A dynamic array whose element type comes from a Supplier; a null Supplier makes it free-typed,
 * so BaseCollection copies added values as they are.
 */
package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.collection.BaseCollection;

import java.util.function.Supplier;

/**
 * Dynamic array (one dimension); its element type is a type code of the generated code, a factory, or free.
 */
public class WDTableauDynamique extends BaseCollection
{
	private final Supplier<? extends WDObjet> m_fabrique;

	public WDTableauDynamique()
	{
		m_fabrique = null;
	}

	public WDTableauDynamique(final int typeElement)
	{
		// One element is allocated just to check the type code; a code that gives null leaves the
		// array free-typed instead of building a Supplier that returns null.
		m_fabrique = WDParametre.allouer(typeElement) == null ? null : new Supplier<WDObjet>()
		{
			@Override
			public WDObjet get()
			{
				return WDParametre.allouer(typeElement);
			}
		};
	}

	public WDTableauDynamique(Supplier<? extends WDObjet> fabrique)
	{
		m_fabrique = fabrique;
	}

	@Override
	protected WDObjet creerElement()
	{
		return m_fabrique == null ? null : m_fabrique.get();
	}

	@Override
	public WDObjet getClone()
	{
		WDTableauDynamique t = new WDTableauDynamique(m_fabrique);
		t.setElements(this);
		return t;
	}

	@Override
	public WDObjet getValeurCopie()
	{
		// Copying returns a full clone, so an array stored in another array or variable gets its
		// own elements, built with the same Supplier.
		return getClone();
	}
}
