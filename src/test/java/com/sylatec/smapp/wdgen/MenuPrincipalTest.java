/*
 * Drives FEN_MENUPRINCIPAL through AppDriver and calls the global procedures it relies on. Before
 * each test, projet rebuilds the project and, since the HF engine and connection are static,
 * closes the connection and every open file and puts the provider back to WinDevHF7, so each start
 * sees the local base. answer posts a click on a dialog button before the tap that opens the
 * dialog, and option clicks an action-bar item by its id and then settles. connecteur turns the
 * visible connector images into "SERVEUR", "JET", "ODBC" or "".
 */
package com.sylatec.smapp.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.MapView;
import com.sylatec.smapp.AppDriver;

import fr.pcsoft.wdjava.api.WDAPIFtp;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIReg;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.ActivityContext;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.dialogue.DialogManager;

import hfserver.HFServer;

import org.apache.ftpserver.FtpServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** B1 to B11: FEN_MENUPRINCIPAL driven from the started app; C1 procedures it calls. */
@RunWith(RobolectricTestRunner.class)
public class MenuPrincipalTest
{
	/**
	 * Provider names that the connection is set to; the connector image shown follows them.
	 */
	private static final String CS = "WinDevClientServeurHF", HF7 = "WinDevHF7", SQLITE = "WinDevSQLite";
	private final AppDriver app = new AppDriver();

	@Before
	public void projet()
	{
		WDAppManager.init(RuntimeEnvironment.getApplication());
		new GWDPSONABELApp();
		// the HF engine and the connection are static: files opened by an earlier test are in its folder
		WDAPIHF.hFermeConnexion(GWDPSONABELApp.vWD_cnxHFCS);
		// "*" closes every open data file, not one named file.
		WDAPIHF.hFerme(new WDChaineU("*"));
		GWDPSONABELApp.vWD_cnxHFCS.setProvider(HF7);
	}

	private boolean shown(String nom)
	{
		return app.find(nom).isShown();
	}

	/** Posts the answer to the dialog that the next tap opens. */
	private static void answer(final String bouton)
	{
		// Posted ahead of the tap so that it runs once the dialog exists; trouverVue looks the
		// button up by its name only at that moment.
		new Handler(Looper.getMainLooper()).post(() -> ActivityContext.trouverVue(bouton).performClick());
	}

	/** Taps the option of the window's action-bar menu that has that number. */
	private void option(int numero)
	{
		// numero is the menu item id: in these tests 22 connects to the server, 23 asks to switch
		// back to the local base and 24 opens FEN_Paramétrage.
		shadowOf(app.current()).clickMenuItem(numero);
		app.settle();
	}

	private String connecteur()
	{
		// Each image is checked on its own, so two visible images would give a joined name such as
		// "SERVEURJET", which no expected value matches.
		return (shown("IMG_HFSQL") ? "SERVEUR" : "") + (shown("IMG_JET") ? "JET" : "") + (shown("IMG_ODBC") ? "ODBC" : "");
	}

	@Test
	public void declarerGlobalePatchesTheReadingsAndHidesTheGpsGroupThoughTheWebServiceFails()
	{
		WDObjet r = WDAPIHF.getFichierSansCasseNiAccent("Relevé_Index_Sonabel");
		WDAPIHF.hCreationSiInexistant(r, new WDChaineU(""));
		// C1 has no type and no email, C2 has the subscriber's old email, and C3 has another
		// email. After the start, C1 gets type SONABEL and C2 gets the subscriber's mailuser,
		// while C3 keeps its own email.
		String[][] lignes = {{"C1", "", ""}, {"C2", "ONEA", "ancien@x.bf"}, {"C3", "ONEA", "autre@x.bf"}};
		for (String[] l : lignes)
		{
			WDAPIHF.hRaz(r);
			r.get("Num_Compteur_Elec").setValeur(l[0]);
			r.get("Type_Compteur").setValeur(l[1]);
			r.get("Email").setValeur(l[2]);
			WDAPIHF.hAjoute(r);
		}
		WDObjet u = WDAPIHF.getFichierSansCasseNiAccent("abonne_user");
		// The subscriber fields are only set in the record buffer, never added, and the start
		// reads them from there.
		u.get("email_abonne").setValeur("ancien@x.bf");
		u.get("mailuser").setValeur("l'abonne@x.bf");
		app.start();
		assertTrue(app.current() instanceof GWDFFEN_MENUPRINCIPAL.WDActiviteFenetre);
		String[][] attendu = {{"C1", "SONABEL", "l'abonne@x.bf"}, {"C2", "ONEA", "l'abonne@x.bf"}, {"C3", "ONEA", "autre@x.bf"}};
		for (String[] l : attendu)
		{
			assertTrue(WDAPIHF.hLitRecherche(r, new WDChaineU("Num_Compteur_Elec"), new WDChaineU(l[0]), WDAPIHF.HIDENTIQUE).getBoolean());
			assertEquals(l[0], l[1], r.get("Type_Compteur").getString());
			assertEquals(l[0], l[2], r.get("Email").getString());
		}
		// The two GPS buttons and the map stay hidden even though the web service fails, while the
		// Recouvrem tile stays shown.
		assertFalse(shown("BTN_SansNom1"));
		assertFalse(shown("BTN_SansNom2"));
		assertFalse(shown("Ster_MAP"));
		assertTrue(shown("BTN_Recouvrem"));
	}

	@Test
	public void initHidesTheSlidingMenuAndShowsTheImagesOfTheProvider()
	{
		app.start();
		assertFalse(GWDPSONABELApp.ms_Project.mWD_FEN_MENUPRINCIPAL.getSlidingMenu(0).getVisible().getBoolean());
		assertTrue(shown("IMG_NONIdentifié"));
		assertFalse(shown("IMG_Identifié"));
		// The WinDevHF7 provider that projet restores shows only the JET image, and the
		// not-identified image stands in the place of the identified one.
		assertEquals("JET", connecteur());
	}

	@Test
	public void initWithTheServerShowsIdentifiedAndTheServerConnectorImage()
	{
		// Set before the start, the client/server provider shows the identified image and the
		// SERVEUR image.
		GWDPSONABELApp.vWD_cnxHFCS.setProvider(CS);
		app.start();
		assertTrue(shown("IMG_Identifié"));
		assertFalse(shown("IMG_NONIdentifié"));
		assertEquals("SERVEUR", connecteur());
	}

	@Test
	public void majEtatConnecteurShowsOneImagePerProviderAndNoneForAnother()
	{
		app.start();
		// Each provider is paired with its image name; OLEDB shows none of the three images.
		String[][] cas = {{CS, "SERVEUR"}, {HF7, "JET"}, {SQLITE, "ODBC"}, {"OLEDB", ""}};
		for (String[] c : cas)
		{
			GWDPSONABELApp.vWD_cnxHFCS.setProvider(c[0]);
			GWDCPCOL_ProceduresGlobales.fWD_maj_EtatConnecteur();
			assertEquals(c[0], c[1], connecteur());
		}
	}

	@Test
	public void focusGainResetsTheQuitCounterAndShowsTheLabel()
	{
		GWDPSONABELApp.vWD_monLIB_Patients.setValeur("Bonjour Awa");
		app.start();
		assertEquals("Bonjour Awa", ((android.widget.TextView) app.find("LIB_Libellé2")).getText().toString());
		// One back press sets the quit counter to 2. Opening another window and coming back to the
		// menu regains focus, which resets the counter to 1 and rereads the label from its global
		// variable.
		app.current().onBackPressed();
		app.settle();
		assertEquals(2, GWDPSONABELApp.ms_Project.mWD_FEN_MENUPRINCIPAL.vWD_premierAppuiQuitter.getInt());
		GWDPSONABELApp.vWD_monLIB_Patients.setValeur("Au revoir");
		app.tap("BTN_mesFactures");
		app.current().onBackPressed();
		app.settle();
		assertEquals(1, GWDPSONABELApp.ms_Project.mWD_FEN_MENUPRINCIPAL.vWD_premierAppuiQuitter.getInt());
		assertEquals("Au revoir", ((android.widget.TextView) app.find("LIB_Libellé2")).getText().toString());
	}

	@Test
	public void theSevenTilesOpenTheirWindowsThreeUnderTheHourglass()
	{
		app.start();
		Activity menu = app.current();
		// Each row holds the tile, the window it opens and whether the hourglass is then on the
		// menu, which the last three tiles expect.
		Object[][] tuiles = {
			{"BTN_mesFactures", GWDFFen_HistoriqueReleve.WDActiviteFenetre.class, false},
			{"BTN_mesNews", GWDFFEN_News.WDActiviteFenetre.class, false},
			{"BTN_mesNews2", GWDFFen_SuiviDelestage.WDActiviteFenetre.class, false},
			{"BTN_mesNews1", GWDFFen_MessageAlerte.WDActiviteFenetre.class, false},
			{"BTN_mesCompteurs", GWDFFen_ParametreCompteur.WDActiviteFenetre.class, true},
			{"BTN_Recouvrem", GWDFFEN_SuiviDossiers.WDActiviteFenetre.class, true},
			{"BTN_Recouvrem1", GWDFFEN_CallCenter.WDActiviteFenetre.class, true}};
		for (Object[] t : tuiles)
		{
			app.tap((String) t[0]);
			assertEquals(t[1], app.current().getClass());
			assertEquals((String) t[0], t[2], menu.getWindow().getDecorView().findViewWithTag("Sablier") != null);
			// The hourglass is hidden by hand so that the next tile's check starts without it.
			GWDPSONABELApp.ms_Project.mWD_FEN_MENUPRINCIPAL.afficherSablier(false, null);
			app.current().onBackPressed();
			app.settle();
			assertEquals(menu, app.current());
		}
	}

	@Test
	public void menuButtonOpensTheSlidingMenuAndTheWheelShowsPlan2()
	{
		app.start();
		WDSlidingMenu sm = (WDSlidingMenu) GWDPSONABELApp.ms_Project.mWD_FEN_MENUPRINCIPAL.getSlidingMenu(0);
		assertFalse(sm.getView().isShown());
		// The menu button opens the sliding menu with FI_SlidingMenu as its inner window, and
		// IMG_Paramétrage moves the window to plan 2.
		app.tap("BTN_MenuAppli");
		assertTrue(sm.isOuvert());
		assertEquals(GWDPSONABELApp.ms_Project.mWD_FI_SlidingMenu, sm.getFenetreInterne());
		assertTrue(sm.getView().isShown());
		app.tap("IMG_Paramétrage");
		assertEquals(2, GWDPSONABELApp.ms_Project.mWD_FEN_MENUPRINCIPAL.getPlanCourant());
	}

	@Test
	public void closeImageAsksYesEndsNoStaysAndOnPlan2GoesBackToPlan1()
	{
		app.start();
		Activity menu = app.current();
		app.tap("IMG_Paramétrage");
		String avant = DialogManager.getInstance().getDernierMessage();
		// On plan 2, closing only goes back to plan 1 and shows no dialog, so the last message is
		// unchanged. On plan 1 it asks for confirmation: "Non" keeps the window, "Oui" finishes it
		// and leaves no current activity.
		app.tap("BTN_FERMEQUITTE");
		assertEquals(1, GWDPSONABELApp.ms_Project.mWD_FEN_MENUPRINCIPAL.getPlanCourant());
		assertEquals(avant, DialogManager.getInstance().getDernierMessage());
		answer("Non");
		app.tap("BTN_FERMEQUITTE");
		assertEquals("Confirmez-vous la sortie de la plateforme?", DialogManager.getInstance().getDernierMessage());
		assertEquals(menu, app.current());
		answer("Oui");
		app.tap("BTN_FERMEQUITTE");
		assertTrue(menu.isFinishing());
		assertNull(app.current());
	}

	@Test
	public void backTwiceWithin3sClosesOnceOrLateDoesNot()
	{
		app.start();
		Activity menu = app.current();
		// The first press only shows the toast. The next press neither closes the window nor shows
		// a toast, while two presses in a row then finish the window.
		menu.onBackPressed();
		app.settle();
		assertEquals("Appuyer une seconde fois sur la touche Retour pour quitter.", ShadowToast.getTextOfLatestToast());
		assertEquals(menu, app.current());
		ShadowToast.reset();
		menu.onBackPressed();
		app.settle();
		assertEquals(menu, app.current());
		assertNull(ShadowToast.getTextOfLatestToast());
		menu.onBackPressed();
		menu.onBackPressed();
		app.settle();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void speechStartShowsTheStopImageWhichStopsAndHidesItself()
	{
		app.start();
		// Starting the speech service shows the stop image and sets the global flag; the stop
		// image clears the flag, hides itself and shows the start image again.
		app.tap("BTN_SynthèseVocaleDémarre");
		assertTrue(shown("BTN_SynthèseVocaleArret"));
		assertTrue(GWDPSONABELApp.vWD_gbServiceVocalDemarre.getBoolean());
		app.tap("BTN_SynthèseVocaleArret");
		assertFalse(shown("BTN_SynthèseVocaleArret"));
		assertTrue(shown("BTN_SynthèseVocaleDémarre"));
		assertFalse(GWDPSONABELApp.vWD_gbServiceVocalDemarre.getBoolean());
	}

	private static Location position(double lat, double lon)
	{
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lon);
		// The current time is set on each fix; the GPS tap and the followed move below both read
		// these positions.
		l.setTime(System.currentTimeMillis());
		return l;
	}

	@Test
	public void gpsButtonsMarkThePositionAndFollowTheMoves()
	{
		// The permission, the enabled provider and a first position must all be in place before
		// the start for BTN_SansNom1 to put one marker at 12.37, -1.52.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(lm).simulateLocation(position(12.37, -1.52));
		app.start();
		app.tap("BTN_SansNom1");
		MapView carte = (MapView) app.find("Ster_MAP");
		assertEquals(1, carte.getMarkers().size());
		assertEquals(12.37, carte.getMarkers().get(0).latitude, 1e-9);
		assertEquals(-1.52, carte.getMarkers().get(0).longitude, 1e-9);
		// After BTN_SansNom2, each new position is shown as a "lat/lon" toast and centres the map,
		// here on 11.18.
		app.tap("BTN_SansNom2");
		shadowOf(lm).simulateLocation(position(11.18, -4.29));
		app.settle();
		assertEquals("11.18/-4.29", ShadowToast.getTextOfLatestToast());
		assertEquals(11.18, carte.getCentreLatitude(), 1e-9);
	}

	@Test
	public void serverOptionConnectsToTheServerOrFallsBackToLocalOrSaysNoAddress() throws Exception
	{
		String ini = GWDPSONABELApp.vWD_fichierINI.getString();
		app.start();
		// With no address the option only shows its message and stays on JET.
		option(22);
		assertEquals("Adresse du serveur non définie.", DialogManager.getInstance().getDernierMessage());
		assertEquals("JET", connecteur());
		File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "serveur");
		dir.mkdirs();
		// The server is started only to learn a port and is stopped at once, so the connection to
		// it fails: the message suggests the server's IP address and the provider stays WinDevHF7.
		HFServer serveur = HFServer.start(0, dir);
		int port = serveur.getPort();
		serveur.stop();
		WDAPIReg.iniEcrit("SERVEUR", new WDChaineU("Nom:Port"), new WDChaineU("127.0.0.1:" + port), ini);
		option(22);
		assertTrue(DialogManager.getInstance().getDernierMessage(), DialogManager.getInstance().getDernierMessage().endsWith("Essayez d'utiliser l'adresse IP du Serveur."));
		assertEquals(HF7, GWDPSONABELApp.vWD_cnxHFCS.getProvider().getString());
		assertEquals("JET", connecteur());
		serveur = HFServer.start(0, dir);
		try
		{
			WDAPIReg.iniEcrit("SERVEUR", new WDChaineU("Nom:Port"), new WDChaineU("127.0.0.1:" + serveur.getPort()), ini);
			// With the server running, the option shows the success toast, posts a notification
			// titled myAizenta and shows the SERVEUR image.
			option(22);
			assertEquals("Connexion réussie sur le serveur 127.0.0.1:" + serveur.getPort(), ShadowToast.getTextOfLatestToast());
			Notification n = shadowOf(notifications()).getAllNotifications().get(0);
			assertEquals("myAizenta", n.extras.getString(Notification.EXTRA_TITLE));
			assertEquals("SERVEUR", connecteur());
			// Option 23 asks for confirmation: "Non" keeps the server, "Oui" goes back to the
			// local base and the JET image.
			answer("Non");
			option(23);
			assertEquals("SERVEUR", connecteur());
			answer("Oui");
			option(23);
			assertEquals("Confirmez-vous la déconnexion du Serveur pour passer en local?", DialogManager.getInstance().getDernierMessage());
			assertEquals("JET", connecteur());
		}
		finally
		{
			serveur.stop();
		}
	}

	@Test
	public void parametrageOptionOpensItsWindowAndBackReturns()
	{
		app.start();
		Activity menu = app.current();
		// Option 24 opens FEN_Paramétrage under that title, and back returns to the same menu
		// activity.
		option(24);
		assertTrue(app.current() instanceof GWDFFEN_Parametrage.WDActiviteFenetre);
		assertEquals("FEN_Paramétrage", app.current().getTitle().toString());
		app.current().onBackPressed();
		app.settle();
		assertEquals(menu, app.current());
	}

	private static NotificationManager notifications()
	{
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void notitierReplacesTheOneNotification()
	{
		// Two calls leave a single notification carrying the second title and text.
		GWDCPCOL_ProceduresGlobales.fWD_notitier(new WDChaineU("myAizenta"), new WDChaineU("Connexion réussie"));
		GWDCPCOL_ProceduresGlobales.fWD_notitier(new WDChaineU("Délestage"), new WDChaineU("Coupure à 14h"));
		assertEquals(1, shadowOf(notifications()).getAllNotifications().size());
		Notification n = shadowOf(notifications()).getAllNotifications().get(0);
		assertEquals("Délestage", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Coupure à 14h", n.extras.getString(Notification.EXTRA_TEXT));
	}

	@Test
	public void messageSablierShowsTheHourglassWithTheMessage()
	{
		app.start();
		// The hourglass shows the message in its second child.
		GWDCPCOL_ProceduresGlobales.fWD_messageSablier(new WDChaineU("Chargement..."));
		View sablier = app.find("Sablier");
		assertTrue(sablier.isShown());
		assertEquals("Chargement...", ((android.widget.TextView) ((android.view.ViewGroup) sablier).getChildAt(1)).getText().toString());
	}

	/** RécupérerBD_Distante with another FTP connection open: its connection (index 1) counts as connected, the files are moved and reopened. */
	@Test
	public void remoteBaseDownloadRunsOnAConnectionOtherThanTheFirst() throws Exception
	{
		app.start();
		// The FTP server serves the home folder, which holds TempBD/Smapp. A first connection is
		// opened before the procedure runs, so the procedure's own connection gets index 1.
		File racine = RuntimeEnvironment.getTempDirectory().create("ftp").toFile();
		new File(racine, "home/TempBD/Smapp").mkdirs();
		String reglage = "wdjava.ftp.ftp.vendor.example";
		FtpServer serveur = SuiviDelestageTest.serveurFtp(new File(racine, "home"), "FTP_USER", "FTP_PASSWORD", reglage);
		int premiere = WDAPIFtp.ftpConnecte("ftp.vendor.example", "FTP_USER", "FTP_PASSWORD").getInt();
		try
		{
			GWDPSONABELApp.ms_Project.mWD_FEN_MENUPRINCIPAL.fWD_recupererBD_Distante();
		}
		finally
		{
			// Run in finally so the connection, the server and the setting property do not outlive
			// a failed call.
			WDAPIFtp.ftpDeconnecte(premiere);
			serveur.stop();
			System.clearProperty(reglage);
		}
		// The download succeeds when no dialog is shown and the last toast announces that the
		// files are being reopened.
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		assertEquals("Réouverture des Fichiers...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void estAppareilConcepteurOnlyForTheListedSerials()
	{
		// Only the first two listed serials count as designer devices; the third serial and an
		// empty serial do not. The serial is set directly in the global, so no device is involved.
		String[][] cas = {{"000000000000001", "true"}, {"000000000000002", "true"}, {"000000000000003", "false"}, {"", "false"}};
		for (String[] c : cas)
		{
			GWDPSONABELApp.vWD_ordiSerie.setValeur(c[0]);
			assertEquals(c[0], Boolean.parseBoolean(c[1]), GWDCPCOL_ProceduresGlobales.fWD__EstAppareilConcepteur().getBoolean());
		}
	}
}
