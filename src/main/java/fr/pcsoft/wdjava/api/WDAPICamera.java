package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.camera.WDChampCamera;

/** Camera functions, through the host's camera application. */
public final class WDAPICamera
{
	/** Capture modes: 2 photo, else video. */
	private static final int MODE_PHOTO = 2;

	private WDAPICamera()
	{
	}

	private static String action(int mode)
	{
		return mode == MODE_PHOTO ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE;
	}

	/** VidéoLanceAppli(mode): the camera application takes a photo (or video); the file it was saved to, "" if none. */
	public static WDObjet videoLanceAppli(int mode)
	{
		Context c = WDAppManager.getContext();
		File rep = c == null ? null : c.getExternalFilesDir(mode == MODE_PHOTO ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES);
		if (rep == null)
		{
			WDErreurManager.setDerniereErreur(1, "Aucun répertoire pour la capture.", "");
			return new WDChaineU("");
		}
		File f = new File(rep, (mode == MODE_PHOTO ? "IMG_" : "VID_") + System.currentTimeMillis() + (mode == MODE_PHOTO ? ".jpg" : ".mp4"));
		return new WDChaineU(WDChampCamera.capturerFichier(action(mode), f.getPath()) ? f.getPath() : "");
	}

	/** VidéoCapture(champ caméra, fichier, mode): captures into the file; true if done. */
	public static WDObjet videoCapture(WDObjet champ, String chemin, int mode)
	{
		WDChampCamera camera = champ == null ? null : champ.checkType(WDChampCamera.class);
		if (camera == null)
		{
			WDErreurManager.raise("Le champ n'est pas un champ Caméra.");
		}
		boolean ok = mode == MODE_PHOTO ? camera.capturer(chemin) : WDChampCamera.capturerFichier(action(mode), chemin);
		return new WDBooleen(ok);
	}
}
