/*
 * Drives the app under Robolectric through an AppDriver and checks the load-shedding tracking
 * window end to end. Each test starts the app, seeds data files through the HF engine with
 * `ajoute`, opens the window from its menu button with `ouvre`, then reads switches, combos,
 * planning rows, gauge, map, toasts and dialogs. `@Before` ends the running project first, so the
 * static `GWDPSONABELApp.ms_Project` that `fen()` reads is built anew by each `app.start()`. The
 * FTP tests start an Apache FtpServer on loopback and publish its host and port in the system
 * property named by `FTP`, which the code's FTP host resolves to. They stop the server and clear
 * that property in `finally`, so no later test sees a dead port.
 */
package com.sylatec.smapp.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.sylatec.smapp.AppDriver;

import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIFtp;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.database.hf.HFDataSource;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.ui.champs.time.scheduler.WDChampPlanning;
import fr.pcsoft.wdjava.ui.dialogue.DialogManager;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.ClearTextPasswordEncryptor;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Fen_SuiviDélestage (B23 to B28) and the FTP refresh procedures of COL_ProcéduresGlobales, driven from the started app. */
@RunWith(RobolectricTestRunner.class)
public class SuiviDelestageTest
{
	/**
	 * The five data files that opening the window must leave as `.fic` files in the local base
	 * directory.
	 */
	private static final String[] FICHIERS = {"Zone", "VilleDelestage", "Lieu", "supportContacts", "ProgrammeDelestage"};

	/** The setting that points the code's FTP host at this machine. */
	private static final String FTP = "wdjava.ftp.ftp.files.example";

	/**
	 * JUnit builds a new instance for every test method, so each test gets its own driver.
	 */
	private final AppDriver app = new AppDriver();

	/** A new run: the launcher creates the project again, on this test's local base. */
	@Before
	public void moteur()
	{
		// Runs before the test's `app.start()`, so no window, open file or project state carries
		// over from the previous test.
		WDProjet.getInstance().finProgramme();
	}

	/** Adds a record to a data file through the app's engine: item, value, item, value... */
	private static void ajoute(String fichier, String... valeurs)
	{
		// `hRaz` clears the record buffer first, so items not named keep no value from the
		// previous record. Values are read in pairs `(i, i+1)`; an odd count throws
		// `ArrayIndexOutOfBoundsException` on the last item name.
		HFDataSource f = WDAPIHF.getFichierSansCasseNiAccent(fichier);
		WDAPIHF.hRaz(f);
		for (int i = 0; i < valeurs.length; i += 2)
		{
			f.getRubriqueSansCasseNiAccent(valeurs[i]).setValeur(valeurs[i + 1]);
		}
		// A refused record, such as a duplicate key, fails the test with the engine's own error
		// text as the assertion message.
		boolean ok = WDAPIHF.hAjoute(f).getBoolean();
		assertTrue(WDAPIHF.hErreurInfo().getString(), ok);
	}

	/**
	 * The end time keeps the first eight characters of `debut`, its date part, and appends 235900.
	 * Each cut therefore ends at 23:59:00 on its start day, and `debut` must hold at least eight
	 * characters.
	 */
	private static void programme(String zone, String ville, String debut)
	{
		ajoute("ProgrammeDelestage", "ZoneDélestage", zone, "VilleDélestage", ville, "DateHeureDébut", debut, "DateHeureFin", debut.substring(0, 8) + "235900");
	}

	/** Three places: A and B in zone Z1 (cities V1, V2), C in Z2 (V1), each with one cut. */
	private static void troisLieux()
	{
		ajoute("Zone", "Zone", "Z1");
		ajoute("Zone", "Zone", "Z2");
		ajoute("VilleDelestage", "Ville", "V1");
		ajoute("VilleDelestage", "Ville", "V2");
		// Each row is place, city, zone; appending `i` to the start text gives three consecutive
		// start days, each at 080000.
		String[][] l = {{"Marché A", "V1", "Z1"}, {"Gare B", "V2", "Z1"}, {"Marché C", "V1", "Z2"}};
		for (int i = 0; i < l.length; i++)
		{
			ajoute("Lieu", "Lieu", l[i][0], "Ville", l[i][1], "Zone", l[i][2]);
			programme(l[i][2], l[i][1], "2026011" + i + "080000");
		}
	}

	/**
	 * Reads the window from the static project, so it returns the window that the current run
	 * created.
	 */
	private GWDFFen_SuiviDelestage fen()
	{
		return GWDPSONABELApp.ms_Project.getFen_SuiviDelestage();
	}

	private boolean coche(String nom)
	{
		// The named view must be a `CompoundButton` (the `INT_` switches), or the cast throws.
		return ((CompoundButton) app.find(nom)).isChecked();
	}

	private static String texte(View v)
	{
		return ((TextView) v).getText().toString();
	}

	/** The planning's rows as shown: one text per appointment. */
	private List<String> planning()
	{
		// Each row is built fresh with `getView(i, null, lv)` (no recycled view) and must be a
		// `TextView`. An empty planning gives an empty list.
		ListView lv = (ListView) app.find("PLN_Délestage");
		List<String> l = new ArrayList<String>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++)
		{
			l.add(texte(lv.getAdapter().getView(i, null, lv)));
		}
		return l;
	}

	private void focus(String nom, boolean entree)
	{
		View v = app.find(nom);
		// Calls the field's focus listener directly instead of moving focus, so the window's entry
		// code (`true`) or exit code (`false`) runs. A view without a listener throws
		// `NullPointerException`.
		v.getOnFocusChangeListener().onFocusChange(v, entree);
	}

	private void ouvre()
	{
		// Every test opens the window through this button and checks that the foreground activity
		// is now the window's activity.
		app.tap("BTN_mesNews2");
		assertTrue(app.current() instanceof GWDFFen_SuiviDelestage.WDActiviteFenetre);
	}

	@Test
	public void declarerGlobaleCreatesReindexesAndBindsFiles()
	{
		app.start();
		// Z2 is added before Z1, so the combo's first entry being Z1 shows that the combo's
		// content is sorted.
		ajoute("Zone", "Zone", "Z2");
		ajoute("Zone", "Zone", "Z1");
		File rep = WDAPIHF.getFichierSansCasseNiAccent("Zone").getConnection().getRepertoire();
		// `Lieu.fic` is absent before opening, so its presence afterwards shows that opening the
		// window creates the files.
		assertFalse(new File(rep, "Lieu.fic").exists());
		ouvre();
		for (String f : FICHIERS)
		{
			assertTrue(f, new File(rep, f + ".fic").isFile());
		}
		assertEquals("100", fen().mWD_JAUGE_SansNom1.getValeur().getString());
		Spinner zone = (Spinner) app.find("COMBO_ZoneDélestage");
		assertEquals(2, zone.getAdapter().getCount());
		assertEquals("Z1", zone.getAdapter().getItem(0).toString());
		// No city record was added, so the city combo is empty.
		assertEquals(0, ((Spinner) app.find("COMBO_VilleDélestage")).getAdapter().getCount());
	}

	@Test
	public void initSetsSwitchesFromFieldsAndCountsPlaces()
	{
		app.start();
		troisLieux();
		// The file is closed before its `.fic` is deleted, so the engine holds no open handle on
		// it; the window must still open without it.
		WDAPIHF.hFerme(new WDChaineU("VilleDelestage"));
		new File(WDAPIHF.getFichierSansCasseNiAccent("Zone").getConnection().getRepertoire(), "VilleDelestage.fic").delete();
		ouvre();
		assertTrue(coche("INT_Zone"));
		assertFalse(coche("INT_Ville"));
		assertFalse(coche("INT_Lieu"));
		// The three places from `troisLieux` are counted, and none of them is concerned yet.
		assertEquals("0/3 lieu(x) concerné(s).", texte(app.find("LIB_LGD")));
		((EditText) app.find("SAI_Lieux")).setText("Gare");
		// The place text typed before closing is back after reopening, and it turns the place
		// switch on.
		app.tap("BTN_FERMEQUITTE");
		ouvre();
		assertTrue(coche("INT_Lieu"));
		assertEquals("Gare", texte(app.find("SAI_Lieux")));
	}

	/** Entering a field turns its switch on; leaving: a combo with a value turns it off (as coded), the place field keeps it only when modified, trimmed. */
	@Test
	public void enteringAndLeavingFieldsSetTheirSwitches()
	{
		app.start();
		ajoute("Zone", "Zone", "Z1");
		ouvre();
		assertTrue(coche("INT_Zone"));
		focus("COMBO_ZoneDélestage", true);
		assertTrue(coche("INT_Zone"));
		focus("COMBO_ZoneDélestage", false);
		assertFalse(coche("INT_Zone"));
		focus("COMBO_VilleDélestage", true);
		assertTrue(coche("INT_Ville"));
		focus("COMBO_VilleDélestage", false);
		// Unlike the zone combo, leaving the city combo keeps its switch on here, because no city
		// was added and the combo has no value.
		assertTrue(coche("INT_Ville"));
		focus("SAI_Lieux", true);
		assertTrue(coche("INT_Lieu"));
		focus("SAI_Lieux", false);
		// Leaving the place field unmodified turns its switch off.
		assertFalse(coche("INT_Lieu"));
		focus("SAI_Lieux", true);
		((EditText) app.find("SAI_Lieux")).setText("  Gare ");
		focus("SAI_Lieux", false);
		assertTrue(coche("INT_Lieu"));
		assertEquals("Gare", texte(app.find("SAI_Lieux")));
	}

	@Test
	public void rechercherFillsPlanningWithZoneCityAndPlace()
	{
		app.start();
		troisLieux();
		ouvre();
		app.tap("BTN_Rechercher");
		List<String> rdv = planning();
		assertEquals(1, rdv.size());
		// A row's text is the place, a CRLF, the city in parentheses, an LF, then the zone and
		// another LF.
		assertTrue(rdv.get(0), rdv.get(0).startsWith("Marché A\r\n(V1)\nZ1\n"));
		assertEquals("Fin actualisation du planning...", ShadowToast.getTextOfLatestToast());
		Vibrator v = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		// The end of a refresh shows a toast and vibrates for 1000 ms.
		assertEquals(1000, shadowOf(v).getMilliseconds());
	}

	/** A switch turned off empties its field, and a NULL zone, city or place drops its condition. */
	@Test
	public void switchedOffFilterDropsItsCondition()
	{
		app.start();
		troisLieux();
		ouvre();
		app.tap("INT_Zone");
		app.tap("BTN_Rechercher");
		// With the zone condition gone, the two V1 places remain: Marché A in Z1 and Marché C in
		// Z2.
		assertEquals(2, planning().size());
		assertEquals("", fen().mWD_COMBO_ZoneDelestage.getValeur().getString());
		app.tap("INT_Ville");
		app.tap("BTN_Rechercher");
		// Tapping `INT_Ville` drops the city condition too, so all three places come back.
		assertEquals(3, planning().size());
		((EditText) app.find("SAI_Lieux")).setText("Marché");
		app.tap("INT_Lieu");
		app.tap("BTN_Rechercher");
		List<String> rdv = planning();
		assertEquals(2, rdv.size());
		// "Marché" matches Marché A and Marché C but not Gare B; A, whose cut starts first, comes
		// before C.
		assertTrue(rdv.get(1), rdv.get(1).startsWith("Marché C"));
	}

	@Test
	public void planningTakesAtMost300Appointments()
	{
		app.start();
		ajoute("Zone", "Zone", "Z1");
		ajoute("VilleDelestage", "Ville", "V1");
		ajoute("Lieu", "Lieu", "Marché", "Ville", "V1", "Zone", "Z1");
		for (int i = 0; i < 301; i++)
		{
			// Every start time is unique. The hour is `i%10`, the day is `1+(i/10)%28` and the
			// month is `1+i/280`; for example `i=279` gives month 1, day 28, hour 9, and `i=280`
			// gives month 2, day 1, hour 0.
			programme("Z1", "V1", String.format("2026%02d%02d%02d0000", 1 + i / 280, 1 + i / 10 % 28, i % 10));
		}
		ouvre();
		app.tap("BTN_Rechercher");
		// 301 cuts match the filters, but the planning holds only 300.
		assertEquals(300, planning().size());
	}

	@Test
	public void mapShowsFixedPositionAndAppointmentEventsReachTheirProcedures()
	{
		app.start();
		troisLieux();
		ouvre();
		MapView carte = (MapView) app.find("CARTE_SansNom1");
		// The map centre is a fixed position that does not depend on the data.
		assertEquals(12.36566, carte.getCentreLatitude(), 1e-9);
		assertEquals(-1.53388, carte.getCentreLongitude(), 1e-9);
		app.tap("BTN_Rechercher");
		ListView lv = (ListView) app.find("PLN_Délestage");
		lv.getAdapter().getView(0, null, lv).performClick();
		WDChampPlanning pln = fen().mWD_PLN_Delestage;
		assertEquals(1, pln.getLigneSelectionnee());
		// Firing the creation event on appointment 1 reaches its procedure, which returns a
		// `WDVoid`.
		assertTrue(pln.declencherEvenementRdv(WDChampPlanning.EVT_CREATION, pln.getRendezVous(1)) instanceof WDVoid);
	}

	/** An FTP server on this machine whose user's home holds TempBD/Smapp; the code's host name points at it. */
	private static FtpServer serveurFtp(File racine, String motDePasse) throws Exception
	{
		return serveurFtp(racine, "ftp-user", motDePasse, FTP);
	}

	static FtpServer serveurFtp(File racine, String utilisateur, String motDePasse, String reglage) throws Exception
	{
		FtpServerFactory sf = new FtpServerFactory();
		ListenerFactory lf = new ListenerFactory();
		// The listener binds to loopback on port 0, so the system picks a free port. The port is
		// read back from the listener only after `start`, then written as host:port into the
		// setting named by `reglage`.
		lf.setServerAddress("127.0.0.1");
		lf.setPort(0);
		sf.addListener("default", lf.createListener());
		PropertiesUserManagerFactory um = new PropertiesUserManagerFactory();
		// The users file is created next to the home directory. With the clear-text encryptor, the
		// password is stored and compared exactly as given.
		File utilisateurs = new File(racine.getParentFile(), "users.properties");
		utilisateurs.createNewFile();
		um.setFile(utilisateurs);
		um.setPasswordEncryptor(new ClearTextPasswordEncryptor());
		sf.setUserManager(um.createUserManager());
		BaseUser u = new BaseUser();
		u.setName(utilisateur);
		u.setPassword(motDePasse);
		u.setHomeDirectory(racine.getPath());
		sf.getUserManager().save(u);
		FtpServer serveur = sf.createServer();
		serveur.start();
		System.setProperty(reglage, "127.0.0.1:" + sf.getListener("default").getPort());
		return serveur;
	}

	/** B27 and its procedures: the data files come by FTP (progress in the gauge) into the local base, the window closes; reopened, it lists what came. */
	@Test
	public void verifierNouveauProgrammeDownloadsTheFilesByFtp() throws Exception
	{
		app.start();
		troisLieux();
		// All files are closed so their `.fic` files can be moved out of the base directory.
		WDAPIHF.hFerme(new WDChaineU("*"));
		File rep = WDAPIHF.getFichierSansCasseNiAccent("Zone").getConnection().getRepertoire();
		assertEquals(new File(WDAPISys.sysRepCarteStockage().getString(), "mySter/mySter-hf"), rep);
		// The FTP user's home is `home`, so the files moved into `home/TempBD/Smapp` sit under
		// `TempBD/Smapp` as the server sees it.
		File racine = RuntimeEnvironment.getTempDirectory().create("ftp").toFile(), smapp = new File(racine, "home/TempBD/Smapp");
		smapp.mkdirs();
		long total = 0;
		// Four of the files go to the server, without `supportContacts`. Their sizes are summed
		// into `total`, the number of bytes the refresh will download.
		for (String f : new String[] {"Zone", "VilleDelestage", "Lieu", "ProgrammeDelestage"})
		{
			Files.move(new File(rep, f + ".fic").toPath(), new File(smapp, f + ".fic").toPath());
			total += new File(smapp, f + ".fic").length();
		}
		// Z0 goes into a fresh local Zone file, so before the refresh the zone combo holds only
		// Z0.
		ajoute("Zone", "Zone", "Z0");
		FtpServer serveur = serveurFtp(new File(racine, "home"), "<FTP_PASSWORD>");
		try
		{
			ouvre();
			assertEquals(1, ((Spinner) app.find("COMBO_ZoneDélestage")).getAdapter().getCount());
			app.tap("BTN_RechercherDistante");
			// The gauge ends at the total byte count, so its progress counts downloaded bytes; it
			// is hidden afterwards.
			assertEquals(total, fen().mWD_JAUGE_SansNom1.getValeur().getInt());
			assertFalse(fen().mWD_JAUGE_SansNom1.getVisible().getBoolean());
		}
		finally
		{
			serveur.stop();
			System.clearProperty(FTP);
		}
		// The carriage returns are removed before comparing. After the message the main menu is in
		// front, so the window has closed.
		assertEquals("Fin de l'actualisation de vos données...\nRelancez cette fenêtre.", DialogManager.getInstance().getDernierMessage().replace("\r", ""));
		assertTrue(app.current() instanceof GWDFFEN_MENUPRINCIPAL.WDActiviteFenetre);
		ouvre();
		Spinner zone = (Spinner) app.find("COMBO_ZoneDélestage");
		// After reopening, the combo shows the downloaded Z1 and Z2 and no Z0, so the downloaded
		// file replaced the local one.
		assertEquals(2, zone.getAdapter().getCount());
		assertEquals("Z1", zone.getAdapter().getItem(0).toString());
		assertEquals(2, ((Spinner) app.find("COMBO_VilleDélestage")).getAdapter().getCount());
	}

	/** Another FTP connection open: the refresh's connection (index 1) counts as connected and the refresh ends normally. */
	@Test
	public void refreshRunsOnAConnectionOtherThanTheFirst() throws Exception
	{
		app.start();
		File racine = RuntimeEnvironment.getTempDirectory().create("ftp").toFile();
		new File(racine, "home/TempBD/Smapp").mkdirs();
		FtpServer serveur = serveurFtp(new File(racine, "home"), "<FTP_PASSWORD>");
		// This opens a first connection with the host name the `FTP` setting ends with, so it also
		// goes to the local server. Its index is closed in `finally`, after the refresh has used
		// another connection.
		int premiere = WDAPIFtp.ftpConnecte("ftp.files.example", "ftp-user", "<FTP_PASSWORD>").getInt();
		try
		{
			ouvre();
			app.tap("BTN_RechercherDistante");
		}
		finally
		{
			WDAPIFtp.ftpDeconnecte(premiere);
			serveur.stop();
			System.clearProperty(FTP);
		}
		// Only one dialog appears, the end message, so no connection error was shown.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals("Fin de l'actualisation de vos données...\nRelancez cette fenêtre.", DialogManager.getInstance().getDernierMessage().replace("\r", ""));
	}

	/** A refused FTP login: the error shows, the window still closes. */
	@Test
	public void refusedFtpLoginShowsTheErrorAndClosesTheWindow() throws Exception
	{
		app.start();
		File racine = RuntimeEnvironment.getTempDirectory().create("ftp").toFile();
		new File(racine, "home/TempBD/Smapp").mkdirs();
		// The server's password differs from the one the code sends, so the login is refused.
		FtpServer serveur = serveurFtp(new File(racine, "home"), "autre");
		try
		{
			ouvre();
			app.tap("BTN_RechercherDistante");
		}
		finally
		{
			serveur.stop();
			System.clearProperty(FTP);
		}
		List<String> messages = new ArrayList<String>();
		for (Dialog d : ShadowDialog.getShownDialogs())
		{
			// Every shown dialog is taken to be an `AlertDialog`; the error comes first and the
			// end message second.
			messages.add(shadowOf((android.app.AlertDialog) d).getMessage().toString());
		}
		assertEquals(2, messages.size());
		assertTrue(messages.get(0), messages.get(0).startsWith("Connexion impossible au serveur FTP 127.0.0.1"));
		assertTrue(app.current() instanceof GWDFFEN_MENUPRINCIPAL.WDActiviteFenetre);
	}

	/** C1 reindexerFichiersBDTempPrincipale: each file of the cache (two here) present in the destination is declared, reindexed with the gauge, then released. */
	@Test
	public void reindexerReindexesTheDestinationFilesWithTheGauge()
	{
		app.start();
		ouvre();
		// The window is open first, so `fen()` returns a window whose gauge the procedure can
		// drive.
		ajoute("Zone", "Zone", "Z1");
		ajoute("VilleDelestage", "Ville", "V1");
		// All files are closed before being copied into the cache, so the copies are complete.
		WDAPIHF.hFerme(new WDChaineU("*"));
		String rep = WDAPIHF.getFichierSansCasseNiAccent("Zone").getConnection().getRepertoire().getPath();
		String cache = WDAPIFichier.fRepCache().getString();
		WDAPIFichier.fCopieFichier(rep + "/Zone.fic", cache + "/Zone.fic");
		WDAPIFichier.fCopieFichier(rep + "/VilleDelestage.fic", cache + "/VilleDelestage.fic");
		// The gauge is reset to 0, so the final 100 shows that the procedure drove it.
		fen().mWD_JAUGE_SansNom1.setValeur(0);
		GWDCPCOL_ProceduresGlobales.fWD_reindexerFichiersBDTempPrincipale(new WDChaineU(rep), new WDChaineU(cache));
		assertEquals(100, fen().mWD_JAUGE_SansNom1.getValeur().getInt());
		// The gauge label names the `Zone.fic` copy in the cache.
		assertEquals("Optimisation " + cache + "/Zone.fic", fen().mWD_JAUGE_SansNom1.getLibelle().getString());
		assertFalse(fen().mWD_JAUGE_SansNom1.getVisible().getBoolean());
		assertNull(WDHF_Contexte.getInstance().getSource("ficTemp"));
	}
}
