package com.sylatec.smapp.wdgen;

import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract.Profile;
import android.provider.MediaStore;
import android.util.Log;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;

import java.io.File;
import java.io.FileOutputStream;

class GWDCPCOL_Outils1 extends WDCollProcAndroid
{
	/**
	 * Change la couleur de la StatusBar d'Android.
	 * @param vWD_oCouleur couleur (WDCouleurWL)
	 * @return un booléen indiquant la réussite.
	 */
	static public WDObjet fWD_sysCouleurStatusBar(WDObjet vWD_oCouleur) {
		WDObjet vWD_bSuccess = new WDBooleen();
		// Paired with finExecProcGlobale in the finally block, so the end call runs on every
		// return, including both early false returns.
		initExecProcGlobale("SysCouleurStatusBar");
		try {
		int vWD_nRouge;
		int vWD_nVert;
		int vWD_nBleu;
		vWD_oCouleur = WDParametre.traiterParametreClasse(vWD_oCouleur, 1, false, WDCouleurWL.class, 111);

		if (WDAPIVM.enModeSimulateur().getBoolean())
		{
			WDAPIVM.erreurDeclenche(1, "Non disponible en mode simulateur");
			// Both refusals raise error 1 and return false before any colour component is read.
			return new WDBooleen(false);
		}
		else if (WDAPISys.sysVersionAndroid(6).opInf(21))
		{
			// The threshold 21 is the same API level that __jSetStatusBarColor$4868d312 checks.
			WDAPIVM.erreurDeclenche(1, "Cette fonctionnalité nécessite Android 5.0 au minimum.");
			return new WDBooleen(false);
		}
		else
		{
			vWD_nRouge = vWD_oCouleur.getProp(EWDPropriete.PROP_ROUGE).getInt();
			vWD_nVert = vWD_oCouleur.getProp(EWDPropriete.PROP_VERT).getInt();
			vWD_nBleu = vWD_oCouleur.getProp(EWDPropriete.PROP_BLEU).getInt();
			// True only when the API level is at least 21 and getWindow returned without throwing.
			vWD_bSuccess.setValeur(__jSetStatusBarColor$4868d312(vWD_nRouge, vWD_nVert, vWD_nBleu));
		}

		return vWD_bSuccess;
		} finally {finExecProcGlobale();}
	}
	/**
	 * Colore la StatusBar de la fenêtre de l'activité en cours (Android 5.0 minimum).
	 * @return true si l'API Android est suffisante.
	 */
	static private boolean __jSetStatusBarColor$4868d312(int nRouge, int nVert, int nBleu)
	{
		boolean bSuccess = false;
		
		try
		{
			// Any exception is logged under tag "WM" and leaves bSuccess false.
			if( Build.VERSION.SDK_INT >= 21 )
			{
			      getActiviteEnCours().getWindow().setStatusBarColor(Color.rgb(nRouge, nVert, nBleu));
			      bSuccess = true;
			}
			else{
				Log.e("WM", "Android API < 21");
			}
		} catch (Exception e) {
			Log.e("WM",e.toString());
		}
		
		return bSuccess;
	}
	/**
	 * Indique si l'application est utilisée sur une tablette.
	 * @return true si l'écran est de taille large ou plus.
	 */
	static public boolean EnModeTablette() {
		boolean vWD_bTablet;
		
		// The mask keeps only the size bits of screenLayout. LARGE and XLARGE count as a tablet;
		// SMALL, NORMAL and UNDEFINED do not.
		vWD_bTablet = (getContexteApplication().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
		return vWD_bTablet;
	}
	/**
	 * Récupère le nom du profil utilisateur et le chemin de sa photo.
	 * @param cheminPhoto chemin où enregistrer la photo
	 * @return le nom et le chemin de la photo séparés par "$SEP$", ou une chaîne vide.
	 */
	static private String __jGetCurrentProfile(String cheminPhoto)
	{
	  // Stays empty below API 14, when no profile row exists, or on any exception. Otherwise it
	  // holds the name, then "$SEP$", then the photo part.
	  String sProfil = "";
	  String sSep = "$SEP$";
	    // Retrouver les colonnes

	  if (Build.VERSION.SDK_INT < 14)
	  {
	    sProfil = "";
	  }
	  else
	  {
	    String[] projection = new String[]{
		      Profile.DISPLAY_NAME,
		      Profile.PHOTO_URI,
		      Profile.IS_USER_PROFILE
		};
		// Clause de sélection du profil de l'utilisateur
		 String selectionClause = Profile.IS_USER_PROFILE + " = 1";

	    try
	    {
			  // Exécutez la requête.

		  Cursor profils = getActiviteEnCours().getContentResolver().query(
		        Profile.CONTENT_URI,     // URI du contenu
		        projection,     // Colonnes à renvoyer pour chaque ligne
		        selectionClause,     // Clause de sélection
		        null,     // Sélectionner des arguments
		        null     // Ordre de tri 
		    );

		  int indexName = profils.getColumnIndex(Profile.DISPLAY_NAME);
		  int indexPhoto = profils.getColumnIndex(Profile.PHOTO_URI);
		  // Only the first matching row is used.
		  if (profils.moveToFirst())
		  {
		        String name = profils.getString(indexName);
		        String sPhoto = profils.getString(indexPhoto);
		        if(sPhoto != null && !sPhoto.equals(""))
		        {
		          Uri uPhoto = Uri.parse(sPhoto);
		           if (uPhoto != null)
		           {
		                // The written file path replaces the URI, or an empty string if writing
		                // failed.
		                sPhoto = getRealPathFromURI(uPhoto,cheminPhoto);
		           } 
		        }
		        sProfil = name + sSep + sPhoto;
		  }
		  profils.close();
	  }
	  catch(Exception e)
	  {
		  Log.e("WM","Erreur lors de la récupération de la photo : " + e.toString());
		  sProfil = "";
	  }
	  }

	  return sProfil;
	}
	/**
	 * Enregistre la photo désignée par l'URI au chemin donné.
	 * @param contentUri URI de la photo
	 * @param cheminPhoto chemin du fichier à écrire
	 * @return le chemin du fichier écrit, ou une chaîne vide en cas d'échec.
	 */
	static private String getRealPathFromURI(Uri contentUri, String cheminPhoto) {
	        // Empty on any failure. The caller treats an empty photo part as no photo.
	        String chemin = "";
		    Bitmap bmpPhoto;
		    try
		    {
			bmpPhoto = MediaStore.Images.Media.getBitmap(getActiviteEnCours().getContentResolver(),contentUri);
		    if (bmpPhoto != null)
		    {
		    		File file = new File(cheminPhoto);
		    	    FileOutputStream out = new FileOutputStream(file);
		    		// PNG is lossless, so Bitmap.compress ignores the quality value 90.
		    		bmpPhoto.compress(Bitmap.CompressFormat.PNG, 90, out);
		    		out.close();
		    		chemin = cheminPhoto;
		    }
		    else
		    {
		    	chemin = "";
				Log.e("WM","La photo n'existe pas.");
		    }
		    }catch(Exception e)
		    {
		    	chemin = "";
		  Log.e("WM","Erreur lors de la récupération de la photo : " + e.toString());
		    }
	        return chemin;
	}
	/**
	 * Récupère le profil utilisateur.
	 * @return une structure GWDCProfilUtilisateur.
	 */
	static public WDObjet fWD_profilUtilisateurLit() {
		WDObjet vWD_stProfilEnCours;
		initExecProcGlobale("ProfilUtilisateurLit");
		try {
			// The locals start as the shared unallocated reference and are replaced by fresh
			// strings just below.
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
		WDObjet vWD_sProfilTemp = ref, vWD_sSep = ref,  vWD_sPhotoTemp = ref, vWD_sImageTemp = ref;
		
		vWD_sProfilTemp = new WDChaineU();
		vWD_sSep = new WDChaineU();
		vWD_sPhotoTemp = new WDChaineU();
		vWD_sImageTemp = new WDChaineU();
		vWD_stProfilEnCours = new GWDCProfilUtilisateur();
		
		vWD_sSep.setValeur("$SEP$");
		// The temporary file is the storage root plus the separator plus "avatartmp.jpg". The
		// helper writes the photo there, and it is deleted once loaded.
		vWD_sPhotoTemp.setValeur(WDAPISys.sysRepCarteStockage().opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus("avatartmp.jpg"));
		
		// Every early return below hands back this reset structure.
		WDAPIVM.variableRAZ(vWD_stProfilEnCours);
		
		if (WDAPIVM.enModeSimulateurAndroid().getBoolean())
		{
			WDAPIVM.erreurDeclenche(1, "La récupération de profil Google ne fonctionne pas en mode simulateur");
			return vWD_stProfilEnCours;
		}
		else if (WDAPISys.sysVersionAndroid(6).opInf(14))
		{
			WDAPIVM.erreurDeclenche(1, "Cette fonctionnalité nécessite Android 4.0 au minimum.");
			return vWD_stProfilEnCours;
		}
		else
		{
			vWD_sProfilTemp.setValeur(__jGetCurrentProfile(vWD_sPhotoTemp.getString()));
			
			// An empty result means no profile was found. The structure stays reset and no
			// deletion is attempted.
			if (vWD_sProfilTemp.opDiff(""))
			{
				// Nom
				vWD_stProfilEnCours.checkType(GWDCProfilUtilisateur.class).mWD_Nom.setValeur(WDAPIChaine.extraitChaine(vWD_sProfilTemp, 1, vWD_sSep));
				// Image
				vWD_sImageTemp.setValeur(WDAPIChaine.extraitChaine(vWD_sProfilTemp, 2, vWD_sSep));
				
				if(vWD_sImageTemp.opDiff(""))
				{
					// Part 2 is the text after the first separator. For example,
					// "Nom$SEP$/x/avatartmp.jpg" gives "Nom" for part 1 and "/x/avatartmp.jpg" for
					// part 2.
					vWD_stProfilEnCours.checkType(GWDCProfilUtilisateur.class).mWD_PhotoProfil.setValeur(WDAPIDessin.dChargeImage(vWD_sImageTemp));
				}

				// Deletion happens after the image is loaded, and it runs whenever a profile was
				// found, even if no photo was written.
				WDAPIFichier.fSupprime(vWD_sPhotoTemp.getString());
			}
		}
		} finally {finExecProcGlobale();}
		
		// finExecProcGlobale has already run in the finally block by the time this returns.
		return vWD_stProfilEnCours;
	}
}
