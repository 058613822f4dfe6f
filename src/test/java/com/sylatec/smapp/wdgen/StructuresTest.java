/*
 * Checks generated structure classes through the runtime's member API. membres walks getMembres in
 * declaration order and requires each member to be serialisable, not static, and reached as the
 * same object by its upper-cased name and by its cleMembre key. The second test checks that
 * assignment copies every member by value, including the array. It also checks that getClone gives
 * a separate image with the same bytes, and that variableRAZ empties the members.
 */
package com.sylatec.smapp.wdgen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.collection.BaseCollection;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** C3: the structures' members by index and by name, as the runtime's structure copy uses them. */
@RunWith(RobolectricTestRunner.class)
public class StructuresTest
{
	private static void membres(WDClasse s, String... noms)
	{
		List<String> lus = new ArrayList<>();
		for (WDClasse.Membre m : s.getMembres())
		{
			// Names are collected in getMembres order and compared at the end, so both order and
			// count must match noms.
			lus.add(m.m_strNomMembreWL);
			assertTrue(m.m_bSerialisable);
			assertFalse(m.m_bStatique);
			// by the member's name (any case, accents or not) and by the lower-case unaccented name: the same member
			assertSame(m.m_refMembre, s.get(m.m_strNomMembreWL.toUpperCase()));
			assertSame(m.m_refMembre, s.getMembre(WDClasse.cleMembre(m.m_strNomMembreWL)));
		}
		assertArrayEquals(noms, lus.toArray());
	}

	@Test
	public void membersByIndexAndByName()
	{
		membres(new GWDCBon(), "CodeBon", "DateCréation", "HeureCréation", "DateEncaissement", "CodeVendeur", "CodeClient", "Machineb",
			"NombredeLignes", "MontantHT", "MontantTva", "MontantHR", "Avance2", "StockNégatif", "TypedeFacturation", "LibelléClient",
			"TransfertC", "TransfertM", "tabLstDétail");
		membres(new GWDCProfilUtilisateur(), "Nom", "PhotoProfil");
		GWDCSTEnvironnementTravail e = new GWDCSTEnvironnementTravail();
		membres(e, "sNom", "sAdresseIP");
		try
		{
			// A name that is not a member throws WDException naming the member and the structure.
			e.get("sPort");
			fail();
		}
		catch (WDException x)
		{
			assertEquals("Le membre sPort n'existe pas dans STEnvironnementTravail.", x.getMessage());
		}
	}

	@Test
	public void assignmentCopiesEveryMemberByValueAndRazResets()
	{
		GWDCBon a = new GWDCBon();
		a.get("CodeBon").setValeur("B-001");
		a.get("DateCréation").setValeur("20261217");
		a.get("MontantHT").setValeur(1250.5);
		a.get("StockNégatif").setValeur(true);
		a.mWD_tabLstDetail.checkType(BaseCollection.class).addElement(new WDChaineU("ligne 1"));
		GWDCBon b = new GWDCBon();
		// After the copy, changes to a, including a new array line, must not reach b.
		b.setValeur(a);
		a.get("CodeBon").setValeur("B-002");
		a.mWD_tabLstDetail.checkType(BaseCollection.class).addElement(new WDChaineU("ligne 2"));
		assertEquals("B-001", b.mWD_CodeBon.getString());
		assertEquals("20261217", b.mWD_DateCreation.getString());
		assertEquals(1250.5, b.mWD_MontantHT.getDouble(), 0);
		assertTrue(b.mWD_StockNegatif.getBoolean());
		// b's array still has one line, so it was copied rather than shared with a.
		assertEquals(1, b.mWD_tabLstDetail.checkType(BaseCollection.class).getSize());

		GWDCProfilUtilisateur p = new GWDCProfilUtilisateur();
		p.mWD_Nom.setValeur("Awa");
		p.mWD_PhotoProfil.setValeur(new WDImage(new byte[] {1, 2, 3}));
		GWDCProfilUtilisateur q = (GWDCProfilUtilisateur) p.getClone();
		assertNotSame(p.mWD_PhotoProfil, q.mWD_PhotoProfil);
		assertArrayEquals(new byte[] {1, 2, 3}, q.mWD_PhotoProfil.getValeur().getDonneeBinaire());
		assertEquals("Awa", q.mWD_Nom.getString());

		// Strings go back to empty, booleans to false and arrays to no element.
		WDAPIVM.variableRAZ(b);
		assertEquals("", b.mWD_CodeBon.getString());
		assertFalse(b.mWD_StockNegatif.getBoolean());
		assertEquals(0, b.mWD_tabLstDetail.checkType(BaseCollection.class).getSize());
	}
}
