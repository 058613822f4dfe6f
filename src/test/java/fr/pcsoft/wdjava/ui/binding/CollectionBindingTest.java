/*
 * Declares a two-element array under a name, binds a control stub to that name, and checks that
 * load adds one binding item per element.
 */
package fr.pcsoft.wdjava.ui.binding;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauDynamique;
import fr.pcsoft.wdjava.ui.champs.BindableControl;
import fr.pcsoft.wdjava.ui.champs.BindingItem;

import org.junit.Test;

public class CollectionBindingTest
{
	/** A source named after construction is found by its whole name and filled into the control by load. */
	@Test
	public void loadFillsTheNamedCollection()
	{
		WDTableauDynamique tab = new WDTableauDynamique();
		tab.addElement(new WDChaine("a"));
		tab.addElement(new WDChaine("b"));
		WDIndirection.declarer("TAB_Villes", tab);
		// Counts addBindingItem calls; getItemCount reports the same number, so the stub's size
		// follows what load added.
		final int[] ajouts = {0};
		CollectionBinding b = new CollectionBinding(new BindableControl()
		{
			public String getName()
			{
				return "LISTE_Villes";
			}

			public int getItemCount()
			{
				return ajouts[0];
			}

			public BindingItem getItemAt(int index)
			{
				return null;
			}

			public BindingItem addBindingItem(int index)
			{
				ajouts[0]++;
				return null;
			}

			public void removeAllBindingItem()
			{
			}

			public void initLiaisonsBinding()
			{
			}
		}, null);
		// The source is given by name after the binding is built, so load must look the array up
		// through the declared name.
		b.setSource("TAB_Villes");
		b.load();
		assertEquals("TAB_Villes", b.getSourceName());
		assertEquals(2, b.getCount());
		assertEquals(2, ajouts[0]);
	}
}
