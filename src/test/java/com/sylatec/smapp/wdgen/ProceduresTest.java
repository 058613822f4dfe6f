/*
 * Calls the app's global procedures and its Outils1 collection directly, as their callers would,
 * after projet has given the runtime the Robolectric application and built the project object.
 * Tests that need a window in front start the whole app with AppDriver. Profil is registered under
 * the contacts authority to answer the profile query and serve a PNG, so the profile reader is
 * checked both with and without a photo.
 */
package com.sylatec.smapp.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;

import com.sylatec.smapp.AppDriver;

import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** C1 and C2: the global procedures and Outils1, called as their callers would. */
@RunWith(RobolectricTestRunner.class)
public class ProceduresTest
{
	@Before
	public void projet()
	{
		// The manager gets the application context before the project object is built.
		WDAppManager.init(RuntimeEnvironment.getApplication());
		new GWDPSONABELApp();
	}

	@Test
	public void horodatageIsDateAndTimeOfNow()
	{
		String avant = new SimpleDateFormat("dd/MM/yy").format(new Date());
		String s = GWDCPCOL_ProceduresGlobales.fWD__Horodatage().getString();
		// Form: dd/MM/yy, the word à, then HH:mm:ss; its date part must equal today's, taken just
		// before the call.
		assertTrue(s, s.matches("\\d\\d/\\d\\d/\\d\\d à \\d\\d:\\d\\d:\\d\\d"));
		assertTrue(s, s.startsWith(avant));
	}

	/** With a token (the start gives none here: AppStartTest), the registration goes to the web service. */
	@Test
	public void activationNotifPushWithATokenCallsTheWebService()
	{
		// The toast joins a fixed failure prefix and the engine's error text with CRLF.
		GWDCPCOL_ProceduresGlobales.fWD_activationNotifPush(new WDChaineU("jeton"), new WDChaineU(""));
		assertEquals("Echec de l'enregistrement de services SONABELApp.NET\r\nDescription du webservice Sonabelapp_News_2015 illisible.",
			ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rechercheProfilAlloueTerminalWithoutAnAnswerEndsTheProgram()
	{
		// Without an answer the profile is 0, the program is marked ended and a toast names
		// profile 0.
		assertEquals(0, GWDCPCOL_ProceduresGlobales.fWD_rechercheProfilAlloueTerminal().getInt());
		assertTrue(GWDPSONABELApp.ms_Project.isFinProgramme());
		assertEquals("Le profil alloué (0) n'existe pas. Veuillez contacter votre Administrateur.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sysCouleurStatusBarColoursTheWindowInFront()
	{
		AppDriver app = new AppDriver();
		// start returns the activity in front, whose status bar the procedure colours.
		Activity a = app.start();
		// 0xBBGGRR: red 0x33, green 0x66, blue 0x99
		assertTrue(GWDCPCOL_Outils1.fWD_sysCouleurStatusBar(new WDCouleurWL(0x996633)).getBoolean());
		assertEquals(Color.rgb(0x33, 0x66, 0x99), a.getWindow().getStatusBarColor());
	}

	@Test
	public void enModeTabletteFollowsTheScreenSize()
	{
		assertFalse(GWDCPCOL_Outils1.EnModeTablette());
		// Adding the large screen qualifier switches the result without a restart.
		RuntimeEnvironment.setQualifiers("+large");
		assertTrue(GWDCPCOL_Outils1.EnModeTablette());
	}

	/** The contacts profile: one row, its photo served by the provider. */
	public static class Profil extends ContentProvider
	{
		/**
		 * Static because Robolectric builds the provider itself; the test sets the file and URI
		 * before any query.
		 */
		static File photo;
		static String uriPhoto;

		@Override
		public boolean onCreate()
		{
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String tri)
		{
			// addRow needs one value per projected column, so the row fits a three-column
			// projection.
			MatrixCursor c = new MatrixCursor(projection);
			// Only the profile URI with the user-profile selection gets the row; any other query
			// gets an empty cursor.
			if (uri.equals(ContactsContract.Profile.CONTENT_URI) && (ContactsContract.Profile.IS_USER_PROFILE + " = 1").equals(selection))
			{
				c.addRow(new Object[] {"Awa Ouédraogo", uriPhoto, 1});
			}
			return c;
		}

		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException
		{
			// Every file request, whatever its URI, gets the PNG the test wrote, opened read-only.
			return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
		}

		@Override
		public String getType(Uri uri)
		{
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values)
		{
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args)
		{
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args)
		{
			return 0;
		}
	}

	@Test
	public void profilUtilisateurLitReadsTheContactsProfileAndItsPhoto() throws IOException
	{
		// A 4x3 PNG in the cache directory, later served by openFile.
		Profil.photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
		Bitmap b = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(Profil.photo))
		{
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Profil.uriPhoto = "content://com.android.contacts/profile/display_photo";
		// the host decodes content images (ImageDecoder) by size only under Robolectric's default graphics
		ShadowBitmapFactory.provideWidthAndHeightHints(Uri.parse(Profil.uriPhoto), 4, 3);
		Robolectric.setupContentProvider(Profil.class, ContactsContract.AUTHORITY);
		new AppDriver().start();
		GWDCProfilUtilisateur p = GWDCPCOL_Outils1.fWD_profilUtilisateurLit().checkType(GWDCProfilUtilisateur.class);
		assertEquals("Awa Ouédraogo", p.mWD_Nom.getString());
		// The photo bytes decode back to the 4x3 bitmap written above.
		byte[] png = p.mWD_PhotoProfil.getValeur().getDonneeBinaire();
		Bitmap lu = android.graphics.BitmapFactory.decodeByteArray(png, 0, png.length);
		assertEquals(4, lu.getWidth());
		assertEquals(3, lu.getHeight());
		// No temporary avatar file is left in the storage card directory.
		assertFalse(new File(WDAPISys.sysRepCarteStockage().getString(), "avatartmp.jpg").exists());
		// no photo: the name alone, no image to load
		Profil.uriPhoto = null;
		p = GWDCPCOL_Outils1.fWD_profilUtilisateurLit().checkType(GWDCProfilUtilisateur.class);
		assertEquals("Awa Ouédraogo", p.mWD_Nom.getString());
		assertEquals(0, p.mWD_PhotoProfil.getValeur().getDonneeBinaire().length);
	}
}
