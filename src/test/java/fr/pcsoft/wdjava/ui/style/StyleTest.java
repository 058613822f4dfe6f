/*
 * Builds chains of styles through a helper whose getParentStyle returns a fixed parent. Checks how
 * font parts and colour are filled in from parents, then from defaults.
 */
package fr.pcsoft.wdjava.ui.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import fr.pcsoft.wdjava.ui.couleur.Couleur;
import fr.pcsoft.wdjava.ui.font.FullSettings;
import fr.pcsoft.wdjava.ui.font.PartialSettings;
import fr.pcsoft.wdjava.ui.font.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StyleTest
{
	private static DefaultStyle style(Settings police, Couleur couleur, final StyleAccessor parent)
	{
		return new DefaultStyle(police, couleur, 0)
		{
			@Override
			public StyleAccessor getParentStyle()
			{
				return parent;
			}
		};
	}

	/** A style's missing font parts and colour come from its parents, then from the defaults. */
	@Test
	public void propertiesResolveThroughParents()
	{
		Couleur bleu = new Couleur(0xFF0000);
		DefaultStyle racine = style(new FullSettings("Arial", 10f, 0), bleu, null);
		DefaultStyle enfant = style(new PartialSettings("", 14f, 0, 32), null, racine);
		// The child's blank face comes from racine's Arial while its own size 14 is kept; its null
		// colour resolves to the parent's Couleur instance.
		Settings p = (Settings) enfant.getPropertyInherited(4, true);
		assertEquals("Arial", p.getFace());
		assertEquals(14f, p.getSize(), 0);
		assertSame(bleu, enfant.getPropertyInherited(2, true));
		// parts taken from a partial parent, the rest from the default font
		DefaultStyle milieu = style(new PartialSettings("", 12f, 0, 32), StyleAccessor.UNSET, null);
		DefaultStyle feuille = style(new PartialSettings("Verdana", 0f, 0, 1), StyleAccessor.UNSET, milieu);
		// Verdana is feuille's own face, and its size 0 is replaced by milieu's 12. Both colours
		// are UNSET and milieu has no parent, so the colour is the default one. Key 9, set
		// nowhere, gives back the default 5.
		p = (Settings) feuille.getPropertyInherited(4, true);
		assertEquals("Verdana", p.getFace());
		assertEquals(12f, p.getSize(), 0);
		assertEquals(Couleur.defaut().valeur, ((Couleur) feuille.getPropertyInherited(2, true)).valeur);
		assertEquals(5, feuille.getPropertyOrDefault(9, 5));
	}
}
