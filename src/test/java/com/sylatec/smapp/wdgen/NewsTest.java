/*
 * Drives the news window end to end under Robolectric: AppDriver starts the whole app, ajoute
 * seeds its local database through the app's HF engine, and the tests tap controls and read views
 * by name or tag. nouvelleExecution clears both rights flags and ends the running project so that
 * app.start builds a new one. Tests set any rights flag before ouvreNews taps BTN_mesNews, and
 * they close the window before changing rights again.
 */
package com.sylatec.smapp.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sylatec.smapp.AppDriver;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.database.hf.HFDataSource;
import fr.pcsoft.wdjava.ui.dialogue.DialogManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** FEN_News (B12 to B19), driven from the started app. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest
{
	private final AppDriver app = new AppDriver();

	@Before
	public void setUp()
	{
		nouvelleExecution(app);
	}

	/** A new run of the started app, on a terminal without rights. */
	static void nouvelleExecution(AppDriver app)
	{
		// Both flags are static on the application class, so they are reset here rather than by
		// the restart.
		GWDPSONABELApp.vWD_bestTerminalAdministrateur.setValeur(false);
		GWDPSONABELApp.vWD_bEstTerminalConcepteur.setValeur(false);
		// a new run: the launcher creates the project again, on this test's local base
		WDProjet.getInstance().finProgramme();
		app.start();
	}

	/** Adds a record through the app's own engine: pairs of item name and value. */
	static void ajoute(String fichier, String... rubriquesValeurs)
	{
		HFDataSource f = WDAPIHF.getFichierSansCasseNiAccent(fichier);
		// Clears the record buffer so items not named here do not keep values from the previous
		// add.
		WDAPIHF.hRaz(f);
		// Walks name/value pairs two at a time; an odd count makes rubriquesValeurs[i + 1] run
		// past the end and throw.
		for (int i = 0; i < rubriquesValeurs.length; i += 2)
		{
			f.getRubriqueSansCasseNiAccent(rubriquesValeurs[i]).setValeur(rubriquesValeurs[i + 1]);
		}
		boolean ok = WDAPIHF.hAjoute(f).getBoolean();
		// On failure the message shows the engine's last error and the file's current record
		// count.
		assertTrue(WDAPIHF.hErreurInfo().getString() + " " + WDAPIHF.hNbEnr(f).getInt(), ok);
	}

	static void articles()
	{
		// The later publication is added first, so tests that see A1 on row 0 show that rows are
		// sorted by date, not by insertion order.
		ajoute("article", "identifiant", "A2", "titre", "Deuxième", "dateheurepublication", "20240301120000");
		ajoute("article", "identifiant", "A1", "titre", "Premier", "dateheurepublication", "20240101080000");
	}

	/** Opens FEN_News from the main window, as a terminal that is (or is not) a designer one. */
	private void ouvreNews(boolean concepteur)
	{
		// Only the designer flag is set here; the administrator flag keeps whatever value the test
		// gave it.
		GWDPSONABELApp.vWD_bEstTerminalConcepteur.setValeur(concepteur);
		app.tap("BTN_mesNews");
		assertTrue(app.current() instanceof GWDFFEN_News.WDActiviteFenetre);
	}

	private View ligne(int i)
	{
		// getChildAt counts rows currently laid out, so i is a position in the displayed list.
		return ((ListView) app.find("ZR_Articles")).getChildAt(i);
	}

	private static String texte(View v, String nom)
	{
		return ((TextView) v.findViewWithTag(nom)).getText().toString();
	}

	private String texte(String nom)
	{
		return ((TextView) app.find(nom)).getText().toString();
	}

	static String dialogue()
	{
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d == null ? null : shadowOf(d).getMessage().toString();
	}

	@Test
	public void rightsChooseTheEditOrEyeButtonAndGreyTheTools()
	{
		articles();
		ouvreNews(false);
		assertTrue(app.find("ZR_Articles").isShown());
		// Plan 1, the article list, is shown, so the push table of plan 2 is hidden.
		assertFalse(app.find("TABLE_PushNotif").isShown());
		// Without rights the row hides BTN_EditNews and shows BTN_ConsultNews; adding and settings
		// are greyed, but refresh stays enabled.
		assertFalse(ligne(0).findViewWithTag("BTN_EditNews").isShown());
		assertTrue(ligne(0).findViewWithTag("BTN_ConsultNews").isShown());
		assertFalse(app.find("BTN_Ajouter").isEnabled());
		assertFalse(app.find("BTN_Paramétrer").isEnabled());
		assertTrue(app.find("BTN_Rafraichir").isEnabled());
		app.tap("BTN_FERMEQUITTE");

		// a designer terminal, then an administrator one, edit
		ouvreNews(true);
		assertTrue(ligne(0).findViewWithTag("BTN_EditNews").isShown());
		assertFalse(ligne(0).findViewWithTag("BTN_ConsultNews").isShown());
		assertTrue(app.find("BTN_Ajouter").isEnabled());
		assertTrue(app.find("BTN_Paramétrer").isEnabled());
		app.tap("BTN_FERMEQUITTE");
		// The administrator flag alone, with designer left false, gives the same editing rights;
		// this time row 1 is checked.
		GWDPSONABELApp.vWD_bestTerminalAdministrateur.setValeur(true);
		ouvreNews(false);
		assertTrue(ligne(1).findViewWithTag("BTN_EditNews").isShown());
		assertTrue(app.find("BTN_Ajouter").isEnabled());
	}

	/** LIB_Date shows the publication relative to now: past or to come, in minutes, hours, days; the date itself beyond four weeks. */
	@Test
	public void publicationDateShowsRelativeToNow()
	{
		long maintenant = System.currentTimeMillis(), minute = 60000;
		// The first date is fixed, given with milliseconds and beyond four weeks, so it shows as a
		// date. The others lie three hours back, five minutes nine seconds back and two days one
		// minute ahead, and these margins keep each one inside its unit while the test runs.
		String[] dates = {"20231105091500000", dateHeure(maintenant - 3 * 60 * minute), dateHeure(maintenant - 5 * minute - 9000), dateHeure(maintenant + 2 * 24 * 60 * minute + minute)};
		for (int i = 0; i < dates.length; i++)
		{
			ajoute("article", "identifiant", "A" + i, "titre", "T" + i, "dateheurepublication", dates[i]);
		}
		ouvreNews(false);
		// Rows follow publication order, which is the order of dates, so attendu[i] pairs with
		// dates[i].
		String[] attendu = {"05/11/2023", "il y a 3 heures", "il y a 5 minutes", "dans 2 jours"};
		for (int i = 0; i < attendu.length; i++)
		{
			assertEquals(attendu[i], texte(ligne(i), "LIB_Date"));
		}
	}

	private static String dateHeure(long ms)
	{
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(ms));
	}

	@Test
	public void initListsTheLocalArticlesByPublicationDate()
	{
		articles();
		ouvreNews(false);
		assertEquals(2, ((ListView) app.find("ZR_Articles")).getAdapter().getCount());
		assertEquals("Premier", texte(ligne(0), "LIB_Titre"));
		assertEquals("A1", texte(ligne(0), "LIB_IDinApp"));
		assertEquals("Lundi 01 Janvier 2024 08:00:00", texte(ligne(0), "LIB_DH_Publication"));
		assertEquals("Deuxième", texte(ligne(1), "LIB_Titre"));
		assertEquals("A2", texte(ligne(1), "LIB_IDinApp"));
		assertEquals("Actualisé 2 article(s)...", texte("LIB_MSG"));
	}

	@Test
	public void refreshStopsOnTheWebServiceErrorAndKeepsTheList()
	{
		articles();
		ouvreNews(false);
		// The web service description cannot be read here, so refresh fails and shows that error
		// in a dialog.
		app.tap("BTN_Rafraichir");
		assertEquals("Impossible de charger les articles.\nDescription du webservice Sonabelapp_News_2015 illisible.", dialogue());
		assertEquals("Fin actualisation...", texte("LIB_MSG"));
		// A null find shows that the hourglass was removed on the failure path as well.
		assertNull(app.find("Sablier"));
		assertEquals(2, ((ListView) app.find("ZR_Articles")).getAdapter().getCount());
		// The list keeps its two local rows and the global article array stays empty.
		assertEquals(0, GWDPSONABELApp.vWD_gtabArticles.getOccurrence().getInt());
	}

	@Test
	public void addOpensTheEditorWithAnEmptyIdentifierAndSettingsOpenPreferences()
	{
		ouvreNews(true);
		app.tap("BTN_Ajouter");
		assertTrue(app.current() instanceof GWDFFEN_Edition_Article.WDActiviteFenetre);
		assertEquals("", texte("N_Publication"));
		assertEquals("Publier l'article", texte("BTN_Publier"));
		// the refresh that follows the opening ran on FEN_News
		assertEquals("Impossible de charger les articles.\nDescription du webservice Sonabelapp_News_2015 illisible.", dialogue());
		app.tap("BTN_FERMEQUITTE");
		assertEquals("Fin actualisation...", texte("LIB_MSG"));

		app.tap("BTN_Paramétrer");
		assertTrue(app.current() instanceof GWDFFEN_Preferences.WDActiviteFenetre);
	}

	@Test
	public void rowButtonsOpenTheEditorAndRowSelectionOpensTheViewOnlyWithTheEyeButton()
	{
		articles();
		ouvreNews(false);
		// Clicks the row's own button; settle lets the opened window come to the front before the
		// check.
		ligne(1).findViewWithTag("BTN_ConsultNews").performClick();
		app.settle();
		assertTrue(app.current() instanceof GWDFFEN_Edition_Article.WDActiviteFenetre);
		assertEquals("A2", texte("N_Publication"));
		app.tap("BTN_FERMEQUITTE");
		ligne(0).performClick();
		app.settle();
		assertTrue(app.current() instanceof GWDFFEN_Voir_Article.WDActiviteFenetre);
		assertEquals("A1", texte("N_Publication"));
		app.tap("BTN_FERMEQUITTE");
		// Two closes, first the view and then FEN_News, return to the main window so ouvreNews can
		// tap BTN_mesNews again.
		app.tap("BTN_FERMEQUITTE");

		ouvreNews(true);
		ligne(0).findViewWithTag("BTN_EditNews").performClick();
		app.settle();
		assertTrue(app.current() instanceof GWDFFEN_Edition_Article.WDActiviteFenetre);
		assertEquals("A1", texte("N_Publication"));
		app.tap("BTN_FERMEQUITTE");
		// With designer rights, selecting a row opens nothing and FEN_News stays in front.
		ligne(1).performClick();
		app.settle();
		assertTrue(app.current() instanceof GWDFFEN_News.WDActiviteFenetre);
	}

	@Test
	public void flagTogglesPlansOneAndTwoAndTheWheelShowsPlanTwo()
	{
		ouvreNews(false);
		// Each tap on the flag swaps between plan 1 (the list) and plan 2 (the push table).
		app.tap("IMG_DrapeauPays");
		assertTrue(app.find("TABLE_PushNotif").isShown());
		assertFalse(app.find("ZR_Articles").isShown());
		app.tap("IMG_DrapeauPays");
		assertTrue(app.find("ZR_Articles").isShown());
		assertFalse(app.find("SAI_MessagePUSH").isShown());
		// Two taps on the settings image still end on plan 2: it shows plan 2 rather than
		// swapping.
		app.tap("IMG_Paramétrage");
		app.tap("IMG_Paramétrage");
		assertTrue(app.find("TABLE_PushNotif").isShown());
		assertTrue(app.find("SEL_SansNom1[1]").isShown());
	}

	/** Push messages delivered to the app become pushnotif records, each announced; plan 2 lists them read-only; sending shows its message. */
	@Test
	public void deliveredPushMessagesAreStoredAndListedOnPlanTwo()
	{
		app.push("Coupure", "Coupure à Ouaga 2000", "Zone 2");
		app.push("Retour", "Retour du courant", "");
		String msg = DialogManager.getInstance().getDernierMessage();
		// Only the latest announcement is kept; it carries a timestamp, the delivery's number 2
		// and its message.
		assertTrue(msg, msg.matches(".* à .* - ONEApp vous notifie 2 : Retour du courant "));
		HFDataSource f = WDAPIHF.getFichierSansCasseNiAccent("pushnotif");
		assertEquals(2, WDAPIHF.hNbEnr(f).getInt());
		// The first record is the first delivery: its content holds the third pushed argument and
		// it starts unread.
		assertTrue(WDAPIHF.hLitPremier(f).getBoolean());
		assertEquals("Zone 2", f.get("PushContenu").getString());
		assertFalse(f.get("Lu").getBoolean());
		ouvreNews(false);
		app.tap("IMG_Paramétrage");
		ListView table = (ListView) ((ViewGroup) app.find("TABLE_PushNotif")).getChildAt(1);
		assertEquals(2, table.getAdapter().getCount());
		ViewGroup l1 = (ViewGroup) table.getChildAt(0);
		assertEquals("1", ((TextView) l1.getChildAt(0)).getText().toString().trim());
		assertEquals("Coupure", ((TextView) l1.getChildAt(1)).getText().toString());
		// Only the first 8 characters, today's dd/MM/yy, are compared; the time after them depends
		// on when the delivery ran.
		assertEquals(new SimpleDateFormat("dd/MM/yy").format(new Date()), ((TextView) l1.getChildAt(2)).getText().toString().substring(0, 8));
		assertEquals("Coupure à Ouaga 2000", ((TextView) l1.getChildAt(3)).getText().toString());

		((EditText) app.find("SAI_MessagePUSH")).setText("Délestage ce soir");
		// Sending the typed text reports success in a dialog and leaves no hourglass.
		app.tap("BTN_PayerMaintenant");
		assertEquals("Message envoyé avec succès.", dialogue());
		assertNull(app.find("Sablier"));
	}
}
