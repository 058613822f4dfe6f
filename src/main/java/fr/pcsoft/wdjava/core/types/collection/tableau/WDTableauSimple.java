package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.function.Supplier;

/**
 * Array declared with its dimensions (new WDTableauSimple(new int[]{n}, type)); one dimension, n initial elements.
 */
public class WDTableauSimple extends WDTableauDynamique
{
	public WDTableauSimple(int[] dimensions, int typeElement)
	{
		super(typeElement);
		dimensionner(dimensions);
	}

	public WDTableauSimple(int[] dimensions, Supplier<? extends WDObjet> fabrique)
	{
		super(fabrique);
		dimensionner(dimensions);
	}

	private void dimensionner(int[] dimensions)
	{
		int n = dimensions == null || dimensions.length == 0 ? 0 : dimensions[0];
		for (int i = 0; i < n; i++)
		{
			m_elements.add(newElement());
		}
	}
}
