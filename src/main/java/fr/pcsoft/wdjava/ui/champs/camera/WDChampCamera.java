package fr.pcsoft.wdjava.ui.champs.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.activite.ActivityContext;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.event.EventLoop;

/**
 * Camera control: a capture goes through the host's camera application (MediaStore.ACTION_IMAGE_CAPTURE or
 * ACTION_VIDEO_CAPTURE); the call waits for its result (the main loop runs meanwhile), the file is written where asked
 * and a photo is shown in the control.
 */
public class WDChampCamera extends Champ
{
	private static final String TAG = "WDChampCamera";
	/** Request code of the captures (the window's Activity hands the result to surResultatActivite). */
	public static final int REQUETE_CAPTURE = 0x5743;

	private static boolean ms_attente = false;
	private static boolean ms_resultatRecu = false;
	private static int ms_codeResultat = Activity.RESULT_CANCELED;
	private static Intent ms_donnees = null;

	private int[] m_paramCodeBarres = null;
	private String m_dernierePhoto = "";

	public void setParamDecodageCodeBarres(int type, int option, int delai)
	{
		m_paramCodeBarres = new int[]{type, option, delai};
	}

	@Override
	protected View creerVue(Context context)
	{
		ImageView iv = new ImageView(context);
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return iv;
	}

	@Override
	protected void appliquerValeur()
	{
		if (m_vue instanceof ImageView && !m_dernierePhoto.isEmpty())
		{
			((ImageView) m_vue).setImageBitmap(BitmapFactory.decodeFile(m_dernierePhoto));
		}
	}

	/** The Activity's onActivityResult: true when it was a capture's result. */
	public static boolean surResultatActivite(int requestCode, int resultCode, Intent data)
	{
		if (requestCode != REQUETE_CAPTURE || !ms_attente)
		{
			return false;
		}
		ms_codeResultat = resultCode;
		ms_donnees = data;
		ms_resultatRecu = true;
		return true;
	}

	/** Captures a photo into this control and the file; true if the user took it. */
	public boolean capturer(String chemin)
	{
		boolean ok = capturerFichier(MediaStore.ACTION_IMAGE_CAPTURE, chemin);
		if (ok)
		{
			m_dernierePhoto = chemin;
			appliquerValeur();
		}
		return ok;
	}

	/**
	 * Runs the camera application (photo or video) and writes what it returns to the file; false on cancel or failure
	 * (the error is recorded for ErreurInfo).
	 */
	public static boolean capturerFichier(String action, String chemin)
	{
		Activity activite = ActivityContext.getCurrentActivity();
		if (activite == null || ms_attente)
		{
			WDErreurManager.setDerniereErreur(1, "Aucune fenêtre pour lancer l'appareil photo.", "");
			return false;
		}
		File fichier = new File(chemin.replace('\\', '/'));
		if (fichier.getParentFile() != null)
		{
			fichier.getParentFile().mkdirs();
		}
		Uri media = null;
		Intent intent = new Intent(action);
		try
		{
			ContentValues v = new ContentValues();
			v.put(MediaStore.MediaColumns.DISPLAY_NAME, fichier.getName());
			media = activite.getContentResolver().insert(MediaStore.ACTION_VIDEO_CAPTURE.equals(action)
				? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
		}
		catch (RuntimeException e)
		{
			Log.w(TAG, "no media store entry, the thumbnail is kept", e);
		}
		if (media != null)
		{
			intent.putExtra(MediaStore.EXTRA_OUTPUT, media);
			intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		}
		ms_attente = true;
		ms_resultatRecu = false;
		ms_donnees = null;
		try
		{
			activite.startActivityForResult(intent, REQUETE_CAPTURE);
			EventLoop.attendre(new EventLoop.Condition()
			{
				@Override
				public boolean estRemplie()
				{
					return ms_resultatRecu;
				}
			});
			if (!ms_resultatRecu || ms_codeResultat != Activity.RESULT_OK)
			{
				WDErreurManager.setDerniereErreur(1, "Capture annulée.", "");
				return false;
			}
			return ecrire(activite, media, ms_donnees, fichier);
		}
		catch (ActivityNotFoundException e)
		{
			WDErreurManager.setDerniereErreur(1, "Aucune application d'appareil photo.", e.getMessage());
			return false;
		}
		finally
		{
			ms_attente = false;
			if (media != null)
			{
				activite.getContentResolver().delete(media, null, null);
			}
		}
	}

	/** The capture goes to the file: the media written by the camera, else the thumbnail it returned. */
	private static boolean ecrire(Activity activite, Uri media, Intent donnees, File fichier)
	{
		try
		{
			if (media != null && copier(activite, media, fichier))
			{
				return true;
			}
		}
		catch (IOException | RuntimeException e)
		{
			Log.w(TAG, "the media entry can't be read, the thumbnail is kept", e);
		}
		try
		{
			Bundle extras = donnees != null ? donnees.getExtras() : null;
			Object vignette = extras != null ? extras.get("data") : null;
			if (vignette instanceof Bitmap)
			{
				try (OutputStream out = new FileOutputStream(fichier))
				{
					return ((Bitmap) vignette).compress(Bitmap.CompressFormat.JPEG, 95, out);
				}
			}
			if (donnees != null && donnees.getData() != null)
			{
				return copier(activite, donnees.getData(), fichier);
			}
			WDErreurManager.setDerniereErreur(1, "L'appareil photo n'a rien renvoyé.", "");
			return false;
		}
		catch (IOException | RuntimeException e)
		{
			WDErreurManager.setDerniereErreur(1, "Impossible d'écrire la capture.", String.valueOf(e.getMessage()));
			return false;
		}
	}

	private static boolean copier(Activity activite, Uri source, File fichier) throws IOException
	{
		try (InputStream in = activite.getContentResolver().openInputStream(source); OutputStream out = new FileOutputStream(fichier))
		{
			byte[] tampon = new byte[8192];
			for (int n; in != null && (n = in.read(tampon)) > 0; )
			{
				out.write(tampon, 0, n);
			}
		}
		return fichier.length() > 0;
	}
}
