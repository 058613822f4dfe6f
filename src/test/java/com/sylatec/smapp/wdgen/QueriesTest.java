/*
 * Checks the app's ten stored queries against rows the test writes itself: it initialises the
 * runtime, opens the local database, empties and refills each table with SQL, then runs each query
 * with parameters. executer asserts that the query runs and checks its row count. It also checks
 * that every alias written with AS in the query's original SQL is an item of the result, finding
 * that SQL through the class the analysis names for the query. Each check then reads one item of
 * the first row.
 */
package com.sylatec.smapp.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.HFAnalyse;
import fr.pcsoft.wdjava.database.hf.requete.HFQuery;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** C4: each of the ten queries runs through hExecuteRequete over its files, with its parameters. */
@RunWith(RobolectricTestRunner.class)
public class QueriesTest
{
	/**
	 * Run in order: each DELETE empties a table before its INSERT, so every run starts from these
	 * rows; names with spaces, accents or reserved words are double-quoted.
	 */
	private static final String[] DONNEES = {
		"DELETE FROM \"Relevé_Index_Sonabel\"",
		"INSERT INTO \"Relevé_Index_Sonabel\" (Num_Compteur_Elec, Date_Relevé, \"Index\", DateHeure_modification) VALUES ('C1', '20240110', 150, '20240110080000000'), ('C1', '20240310', 170, ''), ('C2', '20240110', 9, '')",
		"DELETE FROM ComptaMédecinsRapprochementPrestations",
		"INSERT INTO ComptaMédecinsRapprochementPrestations (CodeMédecin, Rapproché, DateHeurePrestaion, Montant) VALUES ('M1', 1, '20240105100000000', 5000), ('M1', 0, '20240105100000000', 1), ('M1', 1, '20240205100000000', 1)",
		"DELETE FROM Commande", "DELETE FROM CommandeD",
		"INSERT INTO Commande (Numero, \"Date Commande\", Etat) VALUES ('K1', '20240101', 'VAL'), ('K2', '20240102', 'BRO')",
		"INSERT INTO CommandeD (Numéro, \"Code Produit\", Quantité) VALUES ('K1', 'P1', 4), ('K2', 'P1', 5), ('K1', 'P2', 6)",
		"DELETE FROM \"Est Entré\"", "DELETE FROM \"Un Mouvement\"",
		"INSERT INTO \"Est Entré\" (Référence, \"Code Produit\", Quantité) VALUES ('E1', 'P1', 7), ('E2', 'P1', 8), ('E3', 'P1', 9)",
		"INSERT INTO \"Un Mouvement\" (Référence, Date, Type, Validé) VALUES ('E1', '20240201', 'ACH', 1), ('E2', '20240201', 'VEN', 1), ('E3', '20231201', 'ACH', 1)",
		"DELETE FROM AAcheté", "DELETE FROM Vente",
		"INSERT INTO AAcheté (Référence, \"Code Produit\", \"Qte Livrée\") VALUES ('V1', 'P1', 2), ('V2', 'P1', 3)",
		"INSERT INTO Vente (Référence, \"Date Vente\", FACTURE) VALUES ('V1', '20240301', 'F1'), ('V2', '20231231', 'F2')",
		"DELETE FROM Compteur_Elec",
		"INSERT INTO Compteur_Elec (Num_Compteur_Elec, Intitulé, Type_Compteur) VALUES ('C1', 'Maison', 'SONABEL'), ('C2', 'Forage', 'ONEA')",
		"DELETE FROM Inventory",
		"INSERT INTO Inventory (Numero, \"Date Inventaire\", Clôturé) VALUES ('I1', '20230101', 1), ('I2', '20240101', 0)",
		"DELETE FROM Lieu", "DELETE FROM ProgrammeDelestage",
		"INSERT INTO Lieu (Lieu, Ville, Zone) VALUES ('Gounghin', 'Ouaga', 'Z1'), ('Tampouy', 'Ouaga', 'Z1'), ('Dafra', 'Bobo', 'Z2')",
		"INSERT INTO ProgrammeDelestage (ZoneDélestage, VilleDélestage, DateHeureDébut, Durée) VALUES ('Z1', 'Ouaga', '20240401080000000', 3), ('Z2', 'Bobo', '20240401080000000', 2)",
		"DELETE FROM A_Acheté",
		"INSERT INTO A_Acheté (Référence, \"Code Produit\", Domaine, _TVA) VALUES ('R1', 'CONSULT', 'SERVIC', 18), ('R1', 'GANTS', 'PHARMA', 18), ('R2', 'RADIO', 'SERVIC', 0)",
	};

	private static WDObjet s(String v)
	{
		return new WDChaineU(v);
	}

	/** Runs the query with its parameters; checks that it gives n rows and one item per alias of its SQL; gives it positioned on its first row. */
	private static HFQuery executer(String nom, int n, WDObjet... parametres)
	{
		// On failure the message carries the engine's last error text.
		assertTrue(nom + " : " + WDAPIHF.hErreurInfo().getString(),
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent(nom), new WDEntier(0), parametres).getBoolean());
		HFQuery q = WDAPIHF.getRequeteSansCasseNiAccent(nom);
		assertEquals(nom, n, WDAPIHF.hNbEnr(q).getInt());
		WDDescRequeteWDR desc;
		try
		{
			// The analysis maps the query name to its generated class, whose new instance gives
			// the original SQL.
			desc = (WDDescRequeteWDR) Class.forName(HFAnalyse.getClasseRequete(nom)).getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
		// An alias starts with a letter or underscore and may hold accented letters, so AS
		// lIntitulé gives lIntitulé; quoted aliases and a lower-case as are not matched.
		Matcher m = Pattern.compile("AS\\s+([\\p{L}_][\\p{L}\\p{N}_]*)").matcher(desc.getCodeSQLOriginal());
		while (m.find())
		{
			assertNotNull(nom + "." + m.group(1), q.findItem(m.group(1)));
		}
		return q;
	}

	private static String v(HFQuery q, String rubrique)
	{
		return q.getRubriqueSansCasseNiAccent(rubrique).getString();
	}

	@Test
	public void lesDixRequetesDonnentLeursLignesEtLeursColonnes()
	{
		WDAppManager.init(RuntimeEnvironment.getApplication());
		new GWDPSONABELApp();
		// The local database is opened after the project exists and before any SQL.
		GWDCPCOL_ProceduresGlobales.fWD_demarrer_surBDLocal();
		WDSourceDonnees sd = new WDSourceDonnees("sdDonnees");
		for (String sql : DONNEES)
		{
			assertTrue(sql + " : " + WDAPIHF.hErreurInfo().getString(), WDAPIHF.hExecuteRequeteSQL(sd, s("0"), sql).getBoolean());
		}

		// C1 has two readings and the cut-off falls between them: only the earlier one, index 150,
		// comes back.
		assertEquals("150", v(executer("REQ_AncienIndexDate", 1, s("C1"), s("20240301")), "INDEX"));
		// Of M1's three rows only one is both reconciled and inside the range, with amount 5000.
		assertEquals("5000", v(executer("REQ_ComptaRapprochementRecus", 1, s("M1"), new WDBooleen(true), s("20240101000000000"), s("20240131000000000")), "Montant"));
		// P1 is on both K1 and K2, whose states differ, yet one row comes back: K1 with quantity
		// 4.
		HFQuery q = executer("REQ_HistoriqueCommandesProduit_Svg", 1, s("P1"));
		assertEquals("K1", v(q, "Numero"));
		assertEquals("4", v(q, "Qte_Livrée"));
		assertEquals("20240110080000000", v(executer("REQ_HistoriqueCompteurs", 2, s("C1")), "DateHeure_Création"));
		// Of P1's three entries, E2 differs by type and E3 is dated before the cut-off, leaving
		// E1.
		assertEquals("E1", v(executer("REQ_HistoriqueMvtsProduit", 1, s("P1"), s("20240101")), "Référence"));
		// V2's sale is before the cut-off, so only V1's invoice remains.
		assertEquals("F1", v(executer("REQ_HistoriqueVentesProduit", 1, s("P1"), s("20240101")), "FACTURE"));
		// Only C1 has the given type; its label joins the description and the number in
		// parentheses.
		assertEquals("Maison (C1)", v(executer("REQ_ListeCompteursType", 1, s("SONABEL")), "lIntitulé"));
		assertEquals("I2", v(executer("REQ_ListeInventaires", 2), "numero"));
		// Both Z1 places share the city; the third parameter keeps the one whose name contains
		// amp.
		assertEquals("Tampouy", v(executer("REQ_PlanningDélestage", 1, s("Z1"), s("Ouaga"), s("amp")), "Lieu"));
		assertEquals("CONSULT", v(executer("REQ_PrestationsOnRecu", 1, s("R1")), "Code_Produit"));
		// Closes the project's connection at the end of the test.
		WDAPIHF.hFermeConnexion(GWDPSONABELApp.vWD_cnxHFCS);
	}
}
