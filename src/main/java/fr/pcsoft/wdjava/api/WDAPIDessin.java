/*
 * Drawing helpers: gLien marks a list value, and dChargeImage loads an image and re-encodes it as
 * PNG. dChargeImage first tries BitmapSurface.load, then, for content: URIs only, the bytes read
 * through the content resolver. Any failure is reported as a non-fatal error and yields an empty
 * WDImage instead of an exception.
 */
package fr.pcsoft.wdjava.api;

import android.net.Uri;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.DrawException;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.dessin.WDImage;
import fr.pcsoft.wdjava.ui.dessin.render.BitmapImage;
import fr.pcsoft.wdjava.ui.dessin.render.BitmapSurface;
import fr.pcsoft.wdjava.ui.dessin.render.Image;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/** Drawing functions. */
public final class WDAPIDessin
{
	/** gLien(valeur): marks the value stored by a list element. */
	public static WDObjet gLien(String valeur)
	{
		return new WDChaineU(WDCombo.lien(valeur));
	}

	/** dChargeImage(chemin): the image of a file, an asset or a content URI (PNG data); empty image on failure. */
	public static WDObjet dChargeImage(WDObjet chemin)
	{
		String path = chemin.getString();
		BitmapSurface surface = BitmapSurface.load(path);
		// A content URI is read only when BitmapSurface.load returned null.
		Image image = surface != null ? surface.toImage(false) : path.startsWith("content:") ? BitmapImage.fromBytes(lire(path)) : null;
		try
		{
			if (image != null)
				return new WDImage(image.encode("PNG"));
		}
		catch (DrawException e)
		{
			// reported below
		}
		WDErreurManager.erreurNonFatale(0, "Impossible de charger l'image " + path + ".");
		return new WDImage();
	}

	private static byte[] lire(String uri)
	{
		try (InputStream in = WDAppManager.getContentResolver().openInputStream(Uri.parse(uri)))
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			// A null stream ends the loop at once, giving an empty array.
			for (int n; in != null && (n = in.read(buf)) > 0; )
				out.write(buf, 0, n);
			return out.toByteArray();
		}
		catch (Exception e)
		{
			// Any exception while opening or reading gives null.
			return null;
		}
	}
}
