/*
 * Drives the article editor and viewer through the started app, reaching them from FEN_News by a
 * row of the ZR_Articles list. setUp runs NewsTest's two preparation helpers before each test, the
 * first with this test's driver. ouvreEdition sets the designer flag before opening the list,
 * because that flag decides which button each row carries. dialogues gathers the message of every
 * dialog shown since the last ShadowDialog reset, which is why tests reset just before the step
 * whose messages they check.
 */
package com.sylatec.smapp.wdgen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylatec.smapp.AppDriver;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** FEN_Edition_Article and FEN_Voir_Article (B20 to B22), opened from FEN_News in the started app. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest
{
	/**
	 * JUnit builds a new instance for each test method, so every test gets its own driver.
	 */
	private final AppDriver app = new AppDriver();

	@Before
	public void setUp()
	{
		NewsTest.nouvelleExecution(app);
		NewsTest.articles();
	}

	/** FEN_News, then the row button of the first article (A1): the editor. */
	private void ouvreEdition(boolean concepteur)
	{
		// Set before BTN_mesNews opens the list: the row is then searched for BTN_EditNews when
		// true or BTN_ConsultNews when false, and a row without that tag makes findViewWithTag
		// return null and the click fail.
		GWDPSONABELApp.vWD_bEstTerminalConcepteur.setValeur(concepteur);
		app.tap("BTN_mesNews");
		((ListView) app.find("ZR_Articles")).getChildAt(0).findViewWithTag(concepteur ? "BTN_EditNews" : "BTN_ConsultNews").performClick();
		// The click goes straight to the row's view rather than through the driver's tap, so
		// settle runs the pending work before the window is checked.
		app.settle();
		assertTrue(app.current() instanceof GWDFFEN_Edition_Article.WDActiviteFenetre);
	}

	private String texte(String nom)
	{
		// find can return null, as the Sablier checks show, so a missing control fails here with a
		// NullPointerException, and a control that is not a TextView fails the cast.
		return ((TextView) app.find(nom)).getText().toString();
	}

	private static List<String> dialogues()
	{
		List<String> l = new ArrayList<String>();
		// Every shown dialog must be an AlertDialog, or the cast fails.
		for (Dialog d : ShadowDialog.getShownDialogs())
		{
			l.add(shadowOf((android.app.AlertDialog) d).getMessage().toString());
		}
		return l;
	}

	@Test
	public void openingWithAnIdentifierCarriesOnAfterTheCategoriesAndRightsMakeTheEditorReadOnly()
	{
		// Without designer rights the row's consult button still opens FEN_Edition_Article, for
		// article A1.
		ouvreEdition(false);
		assertEquals("A1", texte("N_Publication"));
		assertEquals("Mettre à jour", texte("BTN_Publier"));
		// The empty category combo together with the end toast shows that the opening reached its
		// end even though no category was loaded, and the unfocusable title shows that the editor
		// is read-only.
		assertEquals(0, ((Spinner) app.find("COMBO_Catégorie")).getCount());
		assertEquals("Fin actualisation...", ShadowToast.getTextOfLatestToast());
		assertNull(app.find("Sablier"));
		assertFalse(app.find("SAI_Titre").isFocusable());
		// Publishing from the read-only editor keeps the window open and shows no dialog.
		app.tap("BTN_Publier");
		assertTrue(app.current() instanceof GWDFFEN_Edition_Article.WDActiviteFenetre);
		assertTrue(dialogues().isEmpty());
		app.tap("BTN_FERMEQUITTE");

		// a designer terminal edits; FEN_Voir_Article stays read-only
		GWDPSONABELApp.vWD_bEstTerminalConcepteur.setValeur(true);
		// The second close leaves FEN_News for the main window, so the next ouvreEdition can tap
		// BTN_mesNews and rebuild the rows with the designer flag now true.
		app.tap("BTN_FERMEQUITTE");
		ouvreEdition(true);
		assertTrue(app.find("SAI_Titre").isFocusable());
		app.tap("BTN_FERMEQUITTE");
		// With the flag back to false, the second row is clicked as a whole rather than through a
		// button, which opens FEN_Voir_Article for A2.
		GWDPSONABELApp.vWD_bEstTerminalConcepteur.setValeur(false);
		app.tap("BTN_FERMEQUITTE");
		app.tap("BTN_mesNews");
		((ListView) app.find("ZR_Articles")).getChildAt(1).performClick();
		app.settle();
		assertTrue(app.current() instanceof GWDFFEN_Voir_Article.WDActiviteFenetre);
		assertEquals("A2", texte("N_Publication"));
		assertFalse(app.find("SAI_Titre").isFocusable());
		assertFalse(app.find("SAI_Contenu_HTML").isFocusable());
		assertNull(app.find("Sablier"));
		// its save procedure: a failed update shows the error and the window stays open
		ShadowDialog.reset();
		// Calls the viewer's save procedure directly; after the reset, exactly one dialog must
		// follow and the viewer must still be current.
		GWDPSONABELApp.ms_Project.mWD_FEN_Voir_Article.fWD_sauveArticle();
		assertEquals(1, dialogues().size());
		assertTrue(app.current() instanceof GWDFFEN_Voir_Article.WDActiviteFenetre);
	}

	/** In the start's graphics mode: the capture is written, then decoded from its file for real. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void photoButtonShowsTheCameraCaptureInTheImage() throws IOException
	{
		ouvreEdition(true);
		final Activity fenetre = app.current();
		// The runnable re-posts itself on the main looper; each pass answers the next pending
		// camera request with a 40 by 30 bitmap. It stops after two answered requests, or after
		// 100 passes without them, so the loop cannot spin forever while the tap's work runs. The
		// counters sit in an array because the anonymous class can only reach effectively final
		// locals.
		final Handler h = new Handler(Looper.getMainLooper());
		final int[] reponses = {0, 0};
		h.post(new Runnable()
		{
			@Override
			public void run()
			{
				ShadowActivity.IntentForResult demande = shadowOf(fenetre).getNextStartedActivityForResult();
				if (demande != null)
				{
					assertEquals("android.media.action.IMAGE_CAPTURE", demande.intent.getAction());
					shadowOf(fenetre).receiveResult(demande.intent, Activity.RESULT_OK,
						new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
					reponses[0]++;
				}
				// reponses[1] is only incremented while fewer than two answers were given, so it
				// counts the passes that were still waiting.
				if (reponses[0] < 2 && reponses[1]++ < 100)
				{
					h.post(this);
				}
			}
		});
		app.tap("BTN_Image");
		// Exactly two camera requests were answered during the tap.
		assertEquals(2, reponses[0]);
		assertNotNull(((ImageView) app.find("IMG_Photo")).getDrawable());
		// One file ending in _Photo.JPG must sit in Veltrac/News under the storage root, and its
		// bytes must match both the image control and the buffer that publishing sends.
		File[] photos = new File(WDAPISys.sysRepCarteStockage().getString() + "/Veltrac/News").listFiles();
		assertEquals(1, photos.length);
		assertTrue(photos[0].getName().endsWith("_Photo.JPG"));
		assertArrayEquals(Files.readAllBytes(photos[0].toPath()),
			GWDPSONABELApp.ms_Project.mWD_FEN_Edition_Article.mWD_IMG_Photo.getValeur().getDonneeBinaire());
		// the photo that the publication sends
		assertArrayEquals(Files.readAllBytes(photos[0].toPath()),
			GWDPSONABELApp.ms_Project.mWD_FEN_Edition_Article.vWD_gbufPhoto.getDonneeBinaire());
		assertTrue(app.find("BTN_Image").isEnabled());
		assertTrue(dialogues().isEmpty());
	}

	@Test
	public void saveWarnsOfAnEmptyTitleThenStopsOnTheWebServiceError()
	{
		GWDPSONABELApp.vWD_bEstTerminalConcepteur.setValeur(true);
		app.tap("BTN_mesNews");
		// BTN_Ajouter opens an empty editor, so publishing first meets the empty title.
		app.tap("BTN_Ajouter");
		ShadowDialog.reset();
		app.tap("BTN_Publier");
		// The expected web-service failure for a new article; the update case expects the same
		// text with "modification" in place of "publication".
		String erreur = "Erreur lors de la publication de l'article.\nDescription du webservice Sonabelapp_News_2015 illisible.";
		// RepriseSaisie ends the process: no publication is tried
		assertEquals(List.of("Veuillez donner un titre à votre article."), dialogues());
		ShadowDialog.reset();
		((TextView) app.find("SAI_Titre")).setText("Délestages de la semaine");
		app.tap("BTN_Publier");
		assertEquals(List.of(erreur), dialogues());
		assertTrue(app.current() instanceof GWDFFEN_Edition_Article.WDActiviteFenetre);
		// A failed publication leaves the article number empty.
		assertEquals("", texte("N_Publication"));
		app.tap("BTN_FERMEQUITTE");

		// a failed update shows the error and the window stays open
		((ListView) app.find("ZR_Articles")).getChildAt(0).findViewWithTag("BTN_EditNews").performClick();
		// The designer flag is still true here, so the first row carries BTN_EditNews and the
		// editor opens on an existing article.
		app.settle();
		((TextView) app.find("SAI_Titre")).setText("Titre revu");
		ShadowDialog.reset();
		app.tap("BTN_Publier");
		assertEquals(List.of(erreur.replace("publication", "modification")), dialogues());
		// No success toast may follow the failed update.
		assertFalse("Article modifié avec succès".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(app.current() instanceof GWDFFEN_Edition_Article.WDActiviteFenetre);
	}
}
