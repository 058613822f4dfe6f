/*
 * Runs the global data procedures as the app runs them at start. demarrer binds the runtime to the
 * Robolectric application and builds the project. It then clears the saved preferences and deletes
 * the INI file, so every test starts with no first-launch mark and no server address, and finally
 * starts the local base. fermer closes the shared connection after each test. Because the data
 * files live in the same folder from test to test, tests empty them with vider and seed them with
 * ajoute, then check the procedures' results through the HF API, the INI file, the last dialog
 * message and the last toast.
 */
package com.sylatec.smapp.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIReg;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauDynamique;
import fr.pcsoft.wdjava.database.hf.HFAnalyse;
import fr.pcsoft.wdjava.database.hf.HFFichier;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.ui.dialogue.DialogManager;

import android.database.sqlite.SQLiteDatabase;

import hfserver.HFServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.ServerSocket;

/** C1: the procedures on data of COL_ProcéduresGlobales, run as the app runs them (project created, local base started). */
@RunWith(RobolectricTestRunner.class)
public class DataProceduresTest
{
	/**
	 * The local base folder, relative to the storage root from sysRepCarteStockage.
	 */
	private static final String LOCAL = "/mySter/mySter-hf";

	@Before
	public void demarrer()
	{
		WDAppManager.init(RuntimeEnvironment.getApplication());
		new GWDPSONABELApp();
		// Clearing the preferences makes fWD_premierLancement answer true at the start of its
		// test.
		WDAppManager.getContext().getSharedPreferences(WDAPIPersist.PREFERENCES, 0).edit().clear().commit();
		// Deleting the INI file makes the network start find no server address in the first case
		// of its test.
		new File(GWDPSONABELApp.vWD_fichierINI.getString()).delete();
		GWDCPCOL_ProceduresGlobales.fWD_demarrer_surBDLocal();
	}

	@After
	public void fermer()
	{
		// The connection is static, so leaving it open would carry this test's base into the next
		// one.
		WDAPIHF.hFermeConnexion(GWDPSONABELApp.vWD_cnxHFCS);
	}

	private static File base()
	{
		return new File(WDAPISys.sysRepCarteStockage().getString() + LOCAL);
	}

	/** Empties the data files (the test's data stays between tests in the same folder). */
	private static void vider(String... fichiers)
	{
		for (String f : fichiers)
		{
			HFFichier x = WDHF_Manager.getFichier(f);
			// The file is closed before it is deleted so the delete takes effect; the next access
			// then finds an empty file, which the counter test relies on when FACT first reads 1.
			x.fermer();
			x.getFichier().delete();
		}
	}

	/**
	 * Takes field names and values in pairs, for example "famille", "ANA", "type", "RES"; an odd
	 * count runs past the end of the array.
	 */
	private static void ajoute(String fichier, Object... nomsValeurs)
	{
		WDObjet f = WDAPIHF.getFichierSansCasseNiAccent(fichier);
		// hRaz clears the record buffer, so fields not listed are written blank instead of keeping
		// the previous record's values.
		WDAPIHF.hRaz(f);
		for (int i = 0; i < nomsValeurs.length; i += 2)
		{
			WDObjet r = WDAPIHF.getFichierSansCasseNiAccent(fichier).getRubriqueSansCasseNiAccent((String) nomsValeurs[i]);
			Object v = nomsValeurs[i + 1];
			if (v instanceof Boolean)
			{
				// Unboxing picks the primitive setValeur overload for booleans and doubles; any
				// other value is set as its string form.
				r.setValeur((boolean) (Boolean) v);
			}
			else if (v instanceof Double)
			{
				r.setValeur((double) (Double) v);
			}
			else
			{
				r.setValeur(v.toString());
			}
		}
		// Each insert must succeed, so a wrong field name or value shows up here rather than in
		// the procedure under test.
		assertTrue(WDAPIHF.hAjoute(f).getBoolean());
	}

	private static WDChaineU s(String v)
	{
		return new WDChaineU(v);
	}

	private static WDObjet droits(String... noms)
	{
		// Builds the array of right names in the form the rights procedure takes.
		WDTableauDynamique t = new WDTableauDynamique(16);
		for (String n : noms)
		{
			t.addElement(s(n));
		}
		return t;
	}

	@Test
	public void demarrerSurBDLocalOuvreLeDossierLocalEtCreeLesDossiersEmails()
	{
		File base = base();
		// After the local start the connection uses the WinDevHF7 provider on the base folder, and
		// the INI file records that path under SERVEUR/CheminBase.
		assertEquals("WinDevHF7", GWDPSONABELApp.vWD_cnxHFCS.getProvider().getString());
		assertEquals(base.getPath(), GWDPSONABELApp.vWD_cnxHFCS.getSource().getString());
		assertEquals(base.getPath(), WDAPIReg.iniLit("SERVEUR", "CheminBase", "", GWDPSONABELApp.vWD_fichierINI.getString()).getString());
		for (String d : new String[]{"Sortants", "Entrants", "Brouillons", "PJointes", "Envoyés"})
		{
			assertTrue(d, new File(base, "Emails/" + d).isDirectory());
		}
		assertEquals(new File(base, "Zone.fic"), WDHF_Manager.getFichier("Zone").getFichier());
	}

	@Test
	public void demarrerSurBDReseauAvecServeurSansServeurEtSansAdresse() throws Exception
	{
		String ini = GWDPSONABELApp.vWD_fichierINI.getString();
		// no address: only the message
		GWDCPCOL_ProceduresGlobales.fWD_demarrer_surBDReseau();
		assertEquals("Adresse du serveur non définie.", DialogManager.getInstance().getDernierMessage());
		assertEquals("WinDevHF7", GWDPSONABELApp.vWD_cnxHFCS.getProvider().getString());

		// server stand-in running: connection, the files created on the server for the "ADMIN BD" group
		File racine = new File(WDAppManager.getContext().getCacheDir(), "hfserveur" + System.nanoTime());
		// Port 0 lets the server choose a free port, which getPort then reports.
		HFServer serveur = HFServer.start(0, racine);
		try
		{
			String adresse = "127.0.0.1:" + serveur.getPort();
			WDAPIReg.iniEcrit("SERVEUR", s("Nom:Port"), s(adresse), ini);
			GWDPSONABELApp.vWD_groupUSER.setValeur("admin bd");
			GWDCPCOL_ProceduresGlobales.fWD_demarrer_surBDReseau();
			assertTrue(GWDPSONABELApp.vWD_bINTRA.getBoolean());
			assertEquals("Connexion réussie sur le serveur " + adresse, WDAPIToast.getDernierToast());
			assertTrue(GWDPSONABELApp.vWD_cnxHFCS.isClientServeur());
			// Connecting with the group set creates the numeros1 file under myAizenta in the
			// server's root and records a data directory in the INI file.
			assertTrue(new File(racine, "myAizenta/numeros1.fic").isFile());
			assertTrue(WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("numeros1")).getLong() >= 0);
			assertFalse(WDAPIReg.iniLit("SERVEUR", "Répertoire Données", "", ini).getString().isEmpty());
		}
		finally
		{
			serveur.stop();
			// The group is reset even when an assertion fails, so later code does not run as that
			// group.
			GWDPSONABELApp.vWD_groupUSER.setValeur("");
		}

		// nothing at the address: the HF error is shown and the local base takes over
		int port;
		// Opening and closing a socket on port 0 yields a port with nothing listening, so the
		// connection fails with error 70010 and the procedure falls back to the local base, as the
		// last asserts check.
		try (ServerSocket libre = new ServerSocket(0))
		{
			port = libre.getLocalPort();
		}
		WDAPIReg.iniEcrit("SERVEUR", s("Nom:Port"), s("127.0.0.1:" + port), ini);
		GWDCPCOL_ProceduresGlobales.fWD_demarrer_surBDReseau();
		assertFalse(GWDPSONABELApp.vWD_bINTRA.getBoolean());
		assertTrue(DialogManager.getInstance().getDernierMessage(), DialogManager.getInstance().getDernierMessage().contains("Erreur 70010"));
		assertEquals("WinDevHF7", GWDPSONABELApp.vWD_cnxHFCS.getProvider().getString());
		assertEquals(base().getPath(), GWDPSONABELApp.vWD_cnxHFCS.getSource().getString());
	}

	@Test
	public void premierLancementTantQueLeParametreEstVide()
	{
		// True while the "Premier lancement" preference is missing; false once it holds "1".
		assertTrue(GWDCPCOL_ProceduresGlobales.fWD_premierLancement().getBoolean());
		WDAppManager.getContext().getSharedPreferences(WDAPIPersist.PREFERENCES, 0).edit().putString("Premier lancement", "1").commit();
		assertFalse(GWDCPCOL_ProceduresGlobales.fWD_premierLancement().getBoolean());
	}

	@Test
	public void numeroSystemeCreeLuEtAugmente()
	{
		vider("numeros1");
		// A missing FACT counter reads as 1 and reads 2 after one increase. Increasing the missing
		// BON counter for U1 creates it at 1, so the file then holds two records, one per counter
		// and user.
		assertEquals(1, GWDCPCOL_ProceduresGlobales.fWD_obtenirNumeroSystemeLong(s("FACT")).getInt());
		GWDCPCOL_ProceduresGlobales.fWD_augmenterNumeroSysteme(s("FACT"));
		assertEquals(2, GWDCPCOL_ProceduresGlobales.fWD_obtenirNumeroSystemeLong(s("FACT")).getInt());
		// a new counter starts at 1, per user
		GWDCPCOL_ProceduresGlobales.fWD_augmenterNumeroSysteme(s("BON"), s("U1"));
		assertEquals(1, GWDCPCOL_ProceduresGlobales.fWD_obtenirNumeroSystemeLong(s("BON"), s("U1")).getInt());
		assertEquals(2, WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("numeros1")).getInt());
	}

	@Test
	public void utilisateurGroupesPermettentSelonLesDroitsDuGroupe()
	{
		vider("Util_Groupe", "GUtilisateur");
		ajoute("Util_Groupe", "Code", "IV01", "Libellé_groupe", "Caisse");
		ajoute("GUtilisateur", "Libellé_groupe", "Caisse");
		// the rights are columns of the group file as the server's copy holds them
		HFFichier g = WDHF_Manager.getFichier("GUtilisateur");
		g.fermer();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(g.getFichier().getPath(), null, 0);
		db.execSQL("ALTER TABLE GUtilisateur ADD COLUMN Lire INTEGER");
		db.execSQL("ALTER TABLE GUtilisateur ADD COLUMN Ecrire INTEGER");
		db.execSQL("UPDATE GUtilisateur SET Lire = 1, Ecrire = 0");
		db.close();
		WDObjet lire = droits("Lire");
		// Lire alone is allowed for IV01, adding Ecrire refuses, and a user code with a quote that
		// belongs to no group gives false.
		assertTrue(GWDCPCOL_ProceduresGlobales.fWD_utilisateurGroupesPermettent(lire, s("IV01")).getBoolean());
		assertFalse(GWDCPCOL_ProceduresGlobales.fWD_utilisateurGroupesPermettent(droits("Lire", "Ecrire"), s("IV01")).getBoolean());
		assertFalse(GWDCPCOL_ProceduresGlobales.fWD_utilisateurGroupesPermettent(lire, s("X'Y")).getBoolean());
		// a right that the file lacks: the SQL fails, its error is shown
		assertFalse(GWDCPCOL_ProceduresGlobales.fWD_utilisateurGroupesPermettent(droits("Supprimer"), s("IV01")).getBoolean());
		assertTrue(DialogManager.getInstance().getDernierMessage().startsWith("Erreur 70022"));
	}

	@Test
	public void familleEtSousFamilleDonnentLeLibelleOuLeTexte()
	{
		vider("famillest", "sfamillest");
		// Here only ANA, of type RES, gives back its label; RAD, of type AUT, gives back its code.
		// An unknown sub-family code such as HE is also returned unchanged, so matching is not by
		// prefix.
		ajoute("famillest", "famille", "ANA", "type", "RES", "libelle", "Analyses");
		ajoute("famillest", "famille", "RAD", "type", "AUT", "libelle", "Radios");
		ajoute("sfamillest", "sous famille", "HEM", "libelle", "Hématologie");
		assertEquals("Analyses", GWDCPCOL_ProceduresGlobales.fWD_famille(s("ANA")).getString());
		assertEquals("RAD", GWDCPCOL_ProceduresGlobales.fWD_famille(s("RAD")).getString());
		assertEquals("Hématologie", GWDCPCOL_ProceduresGlobales.fWD_sousFamille(s("HEM")).getString());
		assertEquals("HE", GWDCPCOL_ProceduresGlobales.fWD_sousFamille(s("HE")).getString());
	}

	@Test
	public void estEquipeInventaireSelonLeCodeDeLUtilisateurEnCours()
	{
		vider("utilisateur");
		ajoute("utilisateur", "code", "iv012");
		ajoute("utilisateur", "code", "AB3");
		// hLitRecherche makes the found user the current record, which is what
		// fWD_estEquipeInventaire reads.
		WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("utilisateur"), WDAPIHF.getRubriqueSansCasseNiAccent("code"), s("iv012"), WDAPIHF.HIDENTIQUE);
		assertTrue(GWDCPCOL_ProceduresGlobales.fWD_estEquipeInventaire().getBoolean());
		WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("utilisateur"), WDAPIHF.getRubriqueSansCasseNiAccent("code"), s("AB3"), WDAPIHF.HIDENTIQUE);
		assertFalse(GWDCPCOL_ProceduresGlobales.fWD_estEquipeInventaire().getBoolean());
	}

	@Test
	public void existeAncienIndexSuperieurSurLeDernierReleveAnterieur()
	{
		vider("Relevé_Index_Sonabel");
		// C1 reads 150 on 10 January and 120 on 10 February. On 1 March its last earlier reading
		// is 120, so 130 finds no higher old index and 110 does. On 1 February the last earlier
		// reading is 150, which is above 130. On 1 January there is no earlier reading, so even 0
		// gives false, and C2's 900 never counts for C1.
		ajoute("Relevé_Index_Sonabel", "Num_Compteur_Elec", "C1", "Date_Relevé", "20240110", "Index", 150.0);
		ajoute("Relevé_Index_Sonabel", "Num_Compteur_Elec", "C1", "Date_Relevé", "20240210", "Index", 120.0);
		ajoute("Relevé_Index_Sonabel", "Num_Compteur_Elec", "C2", "Date_Relevé", "20240215", "Index", 900.0);
		WDObjet mars = new WDDate("20240301");
		assertFalse(GWDCPCOL_ProceduresGlobales.fWD_existeAncienIndexSuperieur(s("C1"), mars, new WDReel(130)).getBoolean());
		assertTrue(GWDCPCOL_ProceduresGlobales.fWD_existeAncienIndexSuperieur(s("C1"), mars, new WDReel(110)).getBoolean());
		assertTrue(GWDCPCOL_ProceduresGlobales.fWD_existeAncienIndexSuperieur(s("C1"), new WDDate("20240201"), new WDReel(130)).getBoolean());
		assertFalse(GWDCPCOL_ProceduresGlobales.fWD_existeAncienIndexSuperieur(s("C1"), new WDDate("20240101"), new WDReel(0)).getBoolean());
	}

	@Test
	public void verifierFichiersBDCreeTousLesFichiersDecrits()
	{
		GWDCPCOL_ProceduresGlobales.fWD_verifierfichiersBD();
		// Every file the analysis describes must exist directly in the local base folder.
		for (HFAnalyse.Fichier f : HFAnalyse.getFichiers().values())
		{
			File fic = WDHF_Manager.getFichier(f.nom).getFichier();
			assertTrue(fic.getPath(), fic.isFile() && fic.getParentFile().equals(base()));
		}
	}

	@Test
	public void utilisateurValideSelonLePremierAbonne()
	{
		vider("abonne_user");
		// An empty file and a first subscriber not yet verified both give false; only a verified
		// first subscriber gives true.
		assertFalse(GWDCPCOL_ProceduresGlobales.fWD_utilisateurValide().getBoolean());
		ajoute("abonne_user", "email_abonne", "a@b.bf", "verifie", false);
		assertFalse(GWDCPCOL_ProceduresGlobales.fWD_utilisateurValide().getBoolean());
		vider("abonne_user");
		ajoute("abonne_user", "email_abonne", "a@b.bf", "verifie", true);
		assertTrue(GWDCPCOL_ProceduresGlobales.fWD_utilisateurValide().getBoolean());
	}

	@Test
	public void afficherErreurSQLEtReqSQLMontrentLErreurHF()
	{
		// A query on an unknown table fails and leaves the HF error to be shown: code 70022, the
		// table name and the query name in brackets.
		assertFalse(WDAPIHF.hExecuteRequeteSQL(GWDPSONABELApp.vWD_gsdReq, s("0"), "select Nom from Inconnu").getBoolean());
		GWDCPCOL_ProceduresGlobales.fWD_afficherErreurSQL();
		String message = DialogManager.getInstance().getDernierMessage();
		assertTrue(message, message.startsWith("Erreur 70022 : ") && message.contains("Inconnu") && message.endsWith("(gsdReq)"));
		// An empty modal sets the last message to "" so the next assertion proves that
		// fWD_afficherErreurReqSQL showed the error again.
		DialogManager.getInstance().afficherModal(null, "", new String[]{"OK"}, 0);
		GWDCPCOL_ProceduresGlobales.fWD_afficherErreurReqSQL();
		assertEquals(message, DialogManager.getInstance().getDernierMessage());
	}
}
