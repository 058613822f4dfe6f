/*
 * Checks the HF data engine rules that the app's procedures and queries rely on, against a fresh
 * local base per test. `@Before` points every file at a new directory through
 * `hChangeConnexion("*")`, and `@After` closes that connection. The tests cover creating files,
 * exact versus generic key search, duplicate and no-record errors, and query parameters left Null
 * or cleared after a run. The last test covers a client/server connection whose files come back
 * from the server, and the connection error once the server is gone.
 */
package fr.pcsoft.wdjava.database.hf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.database.WDConnexion;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.requete.HFQuery;

import hfserver.HFServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The data engine's rules that the procedures and queries rest on. */
@RunWith(RobolectricTestRunner.class)
public class HFRulesTest
{
	/**
	 * Set anew before each test; `m_rep` does not exist until the engine creates files in it.
	 */
	private File m_rep;
	private WDConnexion m_cnx;

	private static WDObjet s(String v)
	{
		return new WDChaineU(v);
	}

	@Before
	public void connecter()
	{
		// `nanoTime` in the name gives each test its own empty base.
		m_rep = new File(RuntimeEnvironment.getApplication().getFilesDir(), "base" + System.nanoTime());
		m_cnx = new WDConnexion();
		m_cnx.setProvider("WinDevHF7");
		m_cnx.setSource(m_rep.getPath());
		// "*" moves every file of the analysis onto this connection, so later file calls create
		// and read files under `m_rep`.
		assertTrue(WDAPIHF.hChangeConnexion(s("*"), m_cnx).getBoolean());
	}

	@After
	public void deconnecter()
	{
		WDAPIHF.hFermeConnexion(m_cnx);
	}

	private static void sql(String sql)
	{
		// A failed SQL statement fails the test with the engine's error text.
		assertTrue(WDAPIHF.hErreurInfo().getString(), WDAPIHF.hExecuteRequeteSQL(new WDSourceDonnees("sd"), s("0"), sql).getBoolean());
	}

	@Test
	public void ficCreeCleTrouveeOuNonRechercheGeneriqueEtDoublon()
	{
		WDObjet zone = WDAPIHF.getFichierSansCasseNiAccent("Zone");
		assertTrue(WDAPIHF.hCreationSiInexistant(zone, s("")).getBoolean());
		assertTrue(new File(m_rep, "Zone.fic").isFile());
		// a file's name is stored without accents
		WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("releve_index_sonabel"), s(""));
		// A lower-case name still resolves to the described file, created with its own
		// capitalisation.
		assertTrue(new File(m_rep, "Releve_Index_Sonabel.fic").isFile());

		for (String z : new String[]{"Centre", "Nord"})
		{
			WDAPIHF.getFichierSansCasseNiAccent("Zone").getRubriqueSansCasseNiAccent("Zone").setValeur(z);
			assertTrue(WDAPIHF.hAjoute(zone).getBoolean());
		}
		WDObjet cle = WDAPIHF.getRubriqueSansCasseNiAccent("zone");
		// `HIDENTIQUE` needs the whole key: "Nord" is found and "No" is not.
		WDAPIHF.hLitRecherche(zone, cle, s("Nord"), WDAPIHF.HIDENTIQUE);
		assertTrue(WDAPIHF.hTrouve(zone).getBoolean());
		WDAPIHF.hLitRecherche(zone, cle, s("No"), WDAPIHF.HIDENTIQUE);
		assertFalse(WDAPIHF.hTrouve(zone).getBoolean());
		// A failed search also leaves the file out of range.
		assertTrue(WDAPIHF.hEnDehors(zone).getBoolean());
		// Mode 0 is a generic search, so "No" finds Nord and loads it into the buffer.
		WDAPIHF.hLitRecherche(zone, cle, s("No"), 0);
		assertEquals("Nord", WDAPIHF.getFichierSansCasseNiAccent("Zone").getRubriqueSansCasseNiAccent("Zone").getString());

		// unique key: the duplicate is refused and reported
		assertFalse(WDAPIHF.hAjoute(zone).getBoolean());
		assertEquals(WDHF_Manager.ERR_DOUBLON, WDAPIHF.hErreur(0).getInt());
		WDAPIHF.hRaz(zone);
		// After `hRaz` there is no current record, so the update is refused.
		assertFalse(WDAPIHF.hModifie(zone).getBoolean());
		assertEquals(WDHF_Manager.ERR_PAS_D_ENREGISTREMENT, WDAPIHF.hErreur(0).getInt());
		// Neither refused call added a record.
		assertEquals(2, WDAPIHF.hNbEnr(zone).getInt());
	}

	@Test
	public void parametreNullOuAbsentSupprimeSaConditionEtSEfface()
	{
		sql("INSERT INTO Lieu (Lieu, Ville, Zone) VALUES ('Gounghin', 'Ouaga', 'Z1'), ('Dafra', 'Bobo', 'Z2')");
		sql("INSERT INTO ProgrammeDelestage (ZoneDélestage, VilleDélestage) VALUES ('Z1', 'Ouaga'), ('Z2', 'Bobo')");
		HFQuery req = WDAPIHF.getRequeteSansCasseNiAccent("req_planningdelestage");
		// as the window does: parameters assigned as items, Null for "all"
		req.getRubriqueSansCasseNiAccent("lazone").setValeur(s("Z2"));
		req.getRubriqueSansCasseNiAccent("laville").setNull();
		assertTrue(WDAPIHF.hExecuteRequete(req, new WDEntier(0)).getBoolean());
		// Only the Z2 cut matches, and the Null city adds no condition.
		assertEquals(1, WDAPIHF.hNbEnr(req).getInt());
		assertEquals("Dafra", req.getRubriqueSansCasseNiAccent("lieu").getString());
		// the parameters were cleared by the run: no condition left
		assertTrue(WDAPIHF.hExecuteRequete(req, new WDEntier(0)).getBoolean());
		assertEquals(2, WDAPIHF.hNbEnr(req).getInt());
	}

	@Test
	public void clientServeurRecoitLesFichiersEtSansServeurErreur70010() throws Exception
	{
		// Port 0 lets the server pick a free port, and its files live under `m_rep/serveur`.
		HFServer serveur = HFServer.start(0, new File(m_rep, "serveur"));
		WDConnexion cs = new WDConnexion();
		cs.setProvider("WinDevClientServeurHF");
		cs.setServeur("127.0.0.1:" + serveur.getPort());
		cs.setBaseDeDonnees("base");
		try
		{
			assertTrue(WDAPIHF.hOuvreConnexion(cs).getBoolean());
			assertTrue(WDAPIHF.hChangeConnexion(s("*"), cs).getBoolean());
			WDAPIHF.getFichierSansCasseNiAccent("utilisateur").getRubriqueSansCasseNiAccent("code").setValeur("IV1");
			assertTrue(WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("utilisateur")).getBoolean());
			File copie = new File(m_rep, "serveur/base/utilisateur.fic");
			// The server holds the added record in `serveur/base`, named after the database.
			assertTrue(copie.length() > 0);
			// another device's copy comes from the server
			File local = WDHF_Manager.getFichier("utilisateur").getFichier();
			WDAPIHF.hFermeConnexion(cs);
			// Deleting the local copy after closing forces the next connection to fetch the file
			// from the server, which still holds one record.
			assertTrue(local.delete());
			assertTrue(WDAPIHF.hChangeConnexion(s("*"), cs).getBoolean());
			assertEquals(1, WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("utilisateur")).getInt());
		}
		finally
		{
			serveur.stop();
		}
		WDAPIHF.hFermeConnexion(cs);
		// The server has stopped, so opening again fails with `ERR_CONNEXION`, and the full
		// message starts with error 70010 and the server address.
		assertFalse(WDAPIHF.hOuvreConnexion(cs).getBoolean());
		assertEquals(WDHF_Manager.ERR_CONNEXION, WDAPIHF.hErreur(0).getInt());
		String message = WDAPIHF.hErreurInfo(WDAPIHF.HERR_COMPLET).getString();
		assertTrue(message, message.startsWith("Erreur 70010 : Impossible d'ouvrir la connexion au serveur 127.0.0.1:"));
	}
}
