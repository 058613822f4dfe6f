/*
 * Pins the value rules of the language runtime's `WDObjet` types that generated code depends on. A
 * numeric string compares as a number, while other strings compare as case-sensitive text.
 * `opEgalSouple` ignores case, accents and outer spaces. `+` concatenates as soon as one side is a
 * string and adds integers to an integer. Division of integers gives a real, and failed
 * conversions yield 0.
 */
package fr.pcsoft.wdjava.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;

import org.junit.Test;

/** The value rules the generated code rests on: comparisons, concatenation, arithmetic, conversions. */
public class WDObjetRulesTest
{
	@Test
	public void numericTextComparesAsNumberOtherTextAsText()
	{
		assertTrue(new WDChaineU("10").opSup(9));
		assertTrue(new WDEntier(10).opEgal("10"));
		assertTrue(new WDChaineU("abc").opInf(new WDChaineU("abd")));
		// Plain equality is case-sensitive.
		assertFalse(new WDChaineU("abc").opEgal("ABC"));
		assertTrue(new WDChaineU("  Données ").opEgalSouple("donnees"));
		assertTrue(new WDChaineU("b").opDans(new WDObjet[] {new WDChaineU("a"), new WDChaineU("b")}));
	}

	@Test
	public void concatenationAndArithmetic()
	{
		assertEquals("a1", new WDChaineU("a").opPlus(1).getString());
		assertEquals("12.5/3", new WDReel(12.5).opPlus("/").opPlus(3).getString());
		WDObjet somme = new WDEntier(2).opPlus(3);
		assertTrue(somme.isEntier());
		assertEquals(5, somme.getInt());
		// 7 divided by 2 gives 3.5, not the truncated 3.
		assertEquals(3.5, new WDEntier(7).opDiv(2).getDouble(), 0);
		WDObjet n = new WDEntier(1);
		n.opInc();
		assertEquals(2, n.getInt());
		// The optional separator is added only when the left side does not already end with it, so
		// both paths give a single backslash.
		assertEquals("C:\\rep\\x.fic", new WDChaineU("C:\\rep\\").opPlus(new WDChaineOptionnelle("\\")).opPlus("x.fic").getString());
		assertEquals("C:\\rep\\x.fic", new WDChaineU("C:\\rep").opPlus(new WDChaineOptionnelle("\\")).opPlus("x.fic").getString());
	}

	@Test
	public void conversions()
	{
		assertEquals(12, new WDChaineU("12").getInt());
		// A non-numeric string converts to 0, not to an error.
		assertEquals(0, new WDChaineU("abc").getInt());
		assertTrue(new WDBooleen(true).getBoolean());
		assertEquals("1", new WDEntier(1).getString());
		WDObjet s = new WDChaineU();
		s.setValeur(42);
		assertEquals("42", s.getString());
		assertTrue(WDVarNonAllouee.ref instanceof WDObjet);
	}
}
