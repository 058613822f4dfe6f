/*
 * Drives a full-screen mobile window for writing a new news article or updating an existing one
 * through a web service. declarerGlobale takes the article identifier as the window's only
 * parameter, registers the window globals, and disables the editor group on terminals that are
 * neither administrator nor designer. init then fills the category combo from the service and,
 * when the identifier is non-empty, copies the matching entry of the application's global article
 * array into the fields and downloads its photo. The photo button captures a picture into a file
 * through a hidden camera field and keeps it as a buffer. The publish button sends the title,
 * contents, photo, category and paid flag through fWD_sauveArticle, which closes the window once
 * the server returns a non-empty identifier.
 */
package com.sylatec.smapp.wdgen;

import fr.pcsoft.wdjava.api.WDAPICamera;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIListe;
import fr.pcsoft.wdjava.api.WDAPIRtf;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.notification.WDNotification;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.camera.WDChampCamera;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ws.WDWSClient;
import fr.pcsoft.wdjava.ws.WDWSEntiteXSD;
import fr.pcsoft.wdjava.ws.WDWSManager;

/**
 * Window object: creerChamps builds the field objects, initialiserObjet configures and registers
 * them, and the procedures below share the three vWD_g* globals that declarerGlobale allocates.
 */
public class GWDFFEN_Edition_Article extends WDFenetre
{
public WDGroupe mWD_GR_Dossier;
public WDGroupe mWD_Depot;
public WDGroupe mWD_Retrait;
public WDGroupe mWD_Entete;
/**
 * Editing group that declarerGlobale may put in state 1; the photo, title, category, paid switch,
 * publish, image and HTML contents fields join it through setGroupe in their initialiserObjet.
 */
public WDGroupe mWD_GR_Editeur;
public GWDLIB_c_2013_OUOBA mWD_LIB_c_2013_OUOBA;
public GWDIMG_logoECR mWD_IMG_logoECR;
public GWDLIB_MENU mWD_LIB_MENU;
public GWDIMG_Parametrage mWD_IMG_Parametrage;
public GWDBTN_FERMEQUITTE mWD_BTN_FERMEQUITTE;
public GWDBTN_MenuAppli mWD_BTN_MenuAppli;
public GWDSAI_Contenu_HTML mWD_SAI_Contenu_HTML;
public GWDIMG_DrapeauPays mWD_IMG_DrapeauPays;
public GWDIMG_Identifie mWD_IMG_Identifie;
public GWDIMG_NONIdentifie mWD_IMG_NONIdentifie;
public GWDIMG_LogoONEA mWD_IMG_LogoONEA;
public GWDIMG_Photo mWD_IMG_Photo;
public GWDCOMBO_Categorie mWD_COMBO_Categorie;
public GWDINT_Payant mWD_INT_Payant;
public GWDBTN_Publier mWD_BTN_Publier;
public GWDSAI_Titre mWD_SAI_Titre;
public GWDSAI_Contenu_Gratuit mWD_SAI_Contenu_Gratuit;
public GWDBTN_Image mWD_BTN_Image;
public GWDN_Publication mWD_N_Publication;
public GWDCAM_Produit mWD_CAM_Produit;
public GWDFEN_Edition_Article_LeftSliding mWD_FEN_Edition_Article_LeftSliding;
/**
 * Identifier of the article being edited, taken from the window parameter; an empty value means a
 * new article. Both fWD_chargeArticle and fWD_sauveArticle branch on it being empty.
 */
public WDObjet vWD_gsIdentifiant = WDVarNonAllouee.ref;
/**
 * Photo bytes that fWD_sauveArticle sends. Only the photo button fills it; the photo downloaded by
 * fWD_chargeArticle goes to IMG_Photo alone, so this stays the empty buffer from declarerGlobale
 * until a picture is taken.
 */
public WDObjet vWD_gbufPhoto = WDVarNonAllouee.ref;
/**
 * Record of the edited article, set by fWD_chargeArticle from the global article array when the
 * identifier matches.
 */
public WDObjet vWD_gArticle = WDVarNonAllouee.ref;



//Charge la liste des catégories depuis le webservice dans la combo
public void fWD_chargeCategories() //PROCEDURE
{
// Every procedure opens a local execution context by name and closes it in the finally block, so
// the context is released even when a web service call throws.
initExecProcLocale("ChargeCatégories");
try
{
	WDVarNonAllouee vWD_ListeCategories = WDVarNonAllouee.ref;
	// Typed response holder for the ListeCategories web method; its ListeCategoriesResult member
	// is the list walked below.
	WDObjet vWD_tListeCategories = new WDInstance(new WDWSEntiteXSD("Sonabelapp_News_2015", "ListeCategoriesResponse")); 
	   {
		   // The hourglass stays on for the whole call and loop, and is switched off only after
		   // the last category is added.
		   WDAPIDivers.sablier(true);
		
	   }
	// Synchronous call with no arguments; its result replaces the content of the response holder.
	vWD_tListeCategories.setValeur(WDWSManager.getClientWS("Sonabelapp_News_2015", "Sonabelapp_News_2015").invoquerMethode("ListeCategories",null));
	   {
		// Loop bound read once from the occurrence count of the result list. Indices start at 1,
		// so for 3 categories i takes 1, 2 and 3, and an empty list runs no iteration.
		WDObjet borneMax0 = new WDEntier(vWD_tListeCategories.get("ListeCategoriesResult").getProp(EWDPropriete.PROP_OCCURRENCE));
		WDObjet vWD_i = new WDEntier(1);
		// Each item's text is the category name followed by gLien of its identifier, so the
		// identifier becomes the item's stored value. fWD_sauveArticle reads it back with
		// getValeurMemorisee, and fWD_chargeArticle selects by it. The combo is sorted, so the
		// shown order need not follow the service's order.
		for ( ; vWD_i.opInfEgal(borneMax0); vWD_i.opInc())
		{
		   //Le nom est affiché, l'identifiant de la catégorie est mémorisé
		   WDAPIListe.listeAjoute(mWD_COMBO_Categorie,vWD_tListeCategories.get("ListeCategoriesResult").get(vWD_i).get("sNomCategorie").opPlus(WDAPIDessin.gLien(vWD_tListeCategories.get("ListeCategoriesResult").get(vWD_i).get("nIDCategorie").getString())).getString());
		}//i
		 
		   WDAPIDivers.sablier(false);
	}
}
finally
{
	finExecProcLocale();
}
}


//Charge l'article dont l'identifiant a été transmis à la fenêtre, ainsi que sa photo
public void fWD_chargeArticle() //PROCEDURE
{
// Opens the local context that the finally block closes on every path.
initExecProcLocale("ChargeArticle");
try
{
	// The toast is shown on both branches, before any search or label change.
	WDAPIToast.toastAffiche("Patientez, actualisation en cours des Nouvelles...");
	//Si l'identifiant de l'article existe déjà, alors il est mis à jour.
	if (vWD_gsIdentifiant.opDiff("")) {
		{
			// The walk handle is declared outside the try so that the finally block can end the
			// walk after a break, a normal end or an exception.
			IWDParcours parcours1 = null;
			try
			{
				// The loop variable is created from the global article array and then handed to
				// pourTout, which walks that array element by element.
				WDObjet vWD_stArticle = WDParcoursFactory.creerVariableParcours(GWDPSONABELApp.vWD_gtabArticles);
				parcours1 = WDParcoursFactory.pourTout(GWDPSONABELApp.vWD_gtabArticles, vWD_stArticle,null,null,null, 0,2);
				for (;parcours1.testParcours();)
				{
					// Matching is on sIdentifiant against the window identifier. Only the first
					// match is used because of the break below, so later duplicates are ignored.
					if (parcours1.getVariableParcours().get("sIdentifiant").opEgal(vWD_gsIdentifiant)) {
						// The matched element becomes the window's article record before its
						// members are copied into the fields.
						vWD_gArticle.setValeur(parcours1.getVariableParcours());
						mWD_SAI_Titre.setValeur(vWD_gArticle.get("sTitre"));
						// The stored HTML contents are converted to plain text for editing;
						// fWD_sauveArticle later sends the edited plain text taken from this
						// field.
						mWD_SAI_Contenu_HTML.setValeur(WDAPIRtf.htmlVersTexte(vWD_gArticle.get("sContenuHTML").getString()));
						mWD_SAI_Contenu_Gratuit.setValeur(WDAPIRtf.htmlVersTexte(vWD_gArticle.get("sContenuGratuit").getString()));
						// Selects the combo entry whose stored value equals nIdCategorie; such an
						// entry exists only if fWD_chargeCategories has already run, which init
						// guarantees by calling it first.
						mWD_COMBO_Categorie.setValeur(vWD_gArticle.get("nIdCategorie"));
						mWD_INT_Payant.setValeur(vWD_gArticle.get("bPayant"));
						//Téléchargement de l'article complet pour récupérer sa photo
						WDObjet vWD_stArticleCompletTemp = new WDInstance(new WDWSEntiteXSD("Sonabelapp_News_2015", "STArticleComplet")); 
						// Second web call for the matched article, passing the identifier, to
						// fetch the complete record that carries the photo.
						vWD_stArticleCompletTemp.setValeur(WDWSManager.getClientWS("Sonabelapp_News_2015", "Sonabelapp_News_2015").invoquerMethode("TéléchargeArticle",vWD_gsIdentifiant));
						// The downloaded photo is shown here only; vWD_gbufPhoto is left
						// unchanged.
						mWD_IMG_Photo.setValeur(vWD_stArticleCompletTemp.get("iPhoto"));
						break;
					}
				}
			}
			finally
			{
				// The handle is still null when creating the variable or the walk threw before the
				// assignment.
				if (parcours1!=null) {
					parcours1.finParcours();
				}
			}
		}
		// The label switches to update mode whenever the identifier is non-empty, whether or not
		// an element of the array matched.
		mWD_BTN_Publier.setValeur("Mettre à jour");
	}
	else {
		// An empty identifier keeps the creation label, which is also the button's initial label.
		mWD_BTN_Publier.setValeur("Publier l'article");
	}
}
finally
{
	finExecProcLocale();
}
}


//Publie l'article saisi, ou le met à jour si un identifiant a été transmis
public void fWD_sauveArticle() //PROCEDURE
{
// Opens the local context; the finally block closes it even when the web call fails.
initExecProcLocale("SauveArticle");
try
{
	// Receives the identifier returned by the server. An empty string is treated as failure on
	// both branches below.
	WDObjet vWD_sIdentifiant = new WDChaineU();
	WDAPIDivers.sablier(true);
	// One web method serves creation and update. The arguments are the title field, the HTML
	// contents field, the free contents field, the photo buffer, the category's stored value, the
	// first option of the paid switch and the window identifier. The client tells the two cases
	// apart only by whether that identifier is empty.
	vWD_sIdentifiant.setValeur(WDWSManager.getClientWS("Sonabelapp_News_2015", "Sonabelapp_News_2015").invoquerMethode("PublieArticle_IMG",mWD_SAI_Titre,mWD_SAI_Contenu_HTML,mWD_SAI_Contenu_Gratuit,vWD_gbufPhoto,mWD_COMBO_Categorie.getValeurMemorisee(),mWD_INT_Payant.get(1),vWD_gsIdentifiant));
	// Which branch runs depends on the identifier the window received; each branch then checks the
	// value the server returned.
	if (vWD_gsIdentifiant.opEgal("")) {
		//Si l'identifiant est égal à vide, alors l'article n'existait pas
		if (vWD_sIdentifiant.opDiff("")) {
			//La publication s'est réalisée avec succès
			mWD_N_Publication.setValeur(vWD_sIdentifiant);
			//Lancement de la notification Push
			{
				// The push notification request goes through the same client, with the global key
				// and the newly returned identifier as its two arguments.
				WDWSClient clientWS = WDWSManager.getClientWS("Sonabelapp_News_2015", "Sonabelapp_News_2015");
				WDObjet [] argsMethode = new WDObjet[2];
				argsMethode[0] = GWDPSONABELApp.vWD_gsCleGoogleAPI;
				argsMethode[1] = vWD_sIdentifiant;
				// The push call's result overwrites the local identifier; N_Publication was filled
				// just before, so it keeps the published identifier.
				vWD_sIdentifiant.setValeur(clientWS.invoquerMethode("EnvoieAndroid",argsMethode));
			}
			// The success toast follows the push call whatever that call returned.
			WDAPIToast.toastAffiche("Article publié avec succès");
			// Closing the window ends the edit after a successful creation.
			WDAPIFenetre.ferme();
		}
		else {
			// The dialog's detail line is the framework's last error text, taken right after the
			// failed call.
			WDAPIDialogue.erreur("Erreur lors de la publication de l'article.",new String[]{WDAPIVM.erreurInfo().getString()});
		}
	}
	else if (vWD_sIdentifiant.opDiff("")) {
		//L'article a été modifié avec succès
		WDAPIToast.toastAffiche("Article modifié avec succès");
		// The update closes the window only when the call returned a non-empty value.
		WDAPIFenetre.ferme();
	}
	else {
		// Same error reporting as the creation branch, used when an update returns an empty
		// identifier.
		WDAPIDialogue.erreur("Erreur lors de la modification de l'article.",new String[]{WDAPIVM.erreurInfo().getString()});
	}
}
finally
{
	finExecProcLocale();
}
}


//sContenu
public void fWD_envoieAndroid(WDObjet vWD_sContenu) //PROCEDURE
{
// Opens the local context; the early return below still runs the finally block.
initExecProcLocale("EnvoieAndroid");
try
{
	WDVarNonAllouee vWD_tabIdentifiantsAndroid = WDVarNonAllouee.ref;
	WDVarNonAllouee vWD_i = WDVarNonAllouee.ref;
	WDVarNonAllouee vWD_sIdentifiantsListe = WDVarNonAllouee.ref;
	// Buffer that receives each identifier from the response before it is appended to the array.
	WDObjet vWD_bufIdentifiant = new WDBuffer();
	WDVarNonAllouee vWD_nNbTokens = WDVarNonAllouee.ref;
	// Counter starting at 0; only the toast choice below reads it.
	WDObjet vWD_nNbTokensInvalides = new WDEntier();
	WDObjet vWD_sToast = new WDChaineU();
	//Préparation des variables
	WDParametre.traiterParametre(vWD_sContenu,1,false,16);
	// Dynamic arrays created with zero elements: the first gets every identifier from the server,
	// the second is rebuilt for each batch.
	WDObjet vWD_tabIdentifiantsAEnvoyer = new WDTableauSimple(new int[]{0}, 30); 
	WDObjet vWD_tabIdentifiantsAEnvoyerTemp = new WDTableauSimple(new int[]{0}, 30); 
	// Typed response holder for the ListeIdentifiantsAndroid web method.
	WDObjet vWD_ListeReponse = new WDInstance(new WDWSEntiteXSD("Sonabelapp_News_2015", "ListeIdentifiantsAndroidResponse")); 
	WDObjet vWD_tabTokensInvalides = new WDTableauSimple(new int[]{0}, 30); 
	//Clé API Google Cloud
	// An empty global key shows a message, opens the preferences window as a child and ends the
	// procedure: nothing is sent.
	if (GWDPSONABELApp.vWD_gsCleGoogleAPI.opEgal("")) {
		WDAPIDialogue.info("Impossible d'envoyer les notifications Push Android. La clé n'a pas été correctement renseignée.");
		WDAPIFenetre.ouvreFille(GWDPSONABELApp.ms_Project.mWD_FEN_Preferences);
		return;
	}
	// The hourglass comes on only after the key check, so the early return leaves it untouched; it
	// is switched off after both branches below.
	WDAPIDivers.sablier(true);
	//Récupération des identifiants
	vWD_ListeReponse.setValeur(WDWSManager.getClientWS("Sonabelapp_News_2015", "Sonabelapp_News_2015").invoquerMethode("ListeIdentifiantsAndroid",null));
	// Batching and the success toast run only when the server returned at least one identifier;
	// otherwise the else branch shows an error.
	if (vWD_ListeReponse.get("ListeIdentifiantsAndroidResult").getProp(EWDPropriete.PROP_OCCURRENCE).opSup(0)) {
		//Ajout des identifiants à envoyer
		{
			// Bound read once from the number of identifiers returned, with 1-based indices.
			WDObjet borneMax0 = new WDEntier(vWD_ListeReponse.get("ListeIdentifiantsAndroidResult").getProp(EWDPropriete.PROP_OCCURRENCE));
			WDObjet vWD_i_1 = new WDEntier(1);
			for ( ; vWD_i_1.opInfEgal(borneMax0); vWD_i_1.opInc())
			{
				// Each identifier is loaded into the buffer and appended, so the array keeps the
				// server's order.
				vWD_bufIdentifiant.setValeur(vWD_ListeReponse.get("ListeIdentifiantsAndroidResult").get(vWD_i_1));
				WDAPITableau.tableauAjoute(vWD_tabIdentifiantsAEnvoyer,vWD_bufIdentifiant);
			}//i_1
			 
		}
		//Traitement des identifiants par lots de 1000
		{
			// Real division, so the bound can be fractional, and i runs from 0 while it is at most
			// the bound. With 2500 identifiers the bound is 2.5 and i takes 0, 1 and 2, giving
			// slices 1–1000, 1001–2000 and 2001–2500. With exactly 2000 identifiers i also reaches
			// 2, giving start 2001 and end 2000, so the inner loop adds nothing.
			WDObjet borneMax0_1 = new WDReel(vWD_tabIdentifiantsAEnvoyer.getOccurrence().opDiv(1000));
			WDObjet vWD_i_1 = new WDReel(0);
			for ( ; vWD_i_1.opInfEgal(borneMax0_1); vWD_i_1.opInc())
			{
				WDObjet vWD_nDebut = new WDEntier();
				// Start index of the slice: i*1000+1, so 1, 1001, 2001 and so on.
				vWD_nDebut.setValeur(vWD_i_1.opMult(1000).opPlus(1));
				WDObjet vWD_nFin = new WDEntier();
				// End index before capping: (i+1)*1000, so 1000, 2000, 3000 and so on.
				vWD_nFin.setValeur(vWD_i_1.opPlus(1).opMult(1000));
				// The last slice is cut to the array size, so 2001–3000 becomes 2001–2500 for 2500
				// identifiers.
				if (vWD_nFin.opSup(vWD_tabIdentifiantsAEnvoyer.getOccurrence())) {
					vWD_nFin.setValeur(vWD_tabIdentifiantsAEnvoyer.getOccurrence());
				}
				{
					// The temporary array is emptied at each pass so that it holds only the
					// current slice.
					WDAPITableau.tableauSupprimeTout(vWD_tabIdentifiantsAEnvoyerTemp);
					// The slice indices are copied into 8-byte integer loop variables; the inner
					// loop runs from start to end inclusive.
					WDObjet borneMax1 = new WDEntier8(vWD_nFin);
					WDObjet vWD_nT = new WDEntier8(vWD_nDebut);
					for ( ; vWD_nT.opInfEgal(borneMax1); vWD_nT.opInc())
					{
						WDAPITableau.tableauAjoute(vWD_tabIdentifiantsAEnvoyerTemp,vWD_tabIdentifiantsAEnvoyer.get(vWD_nT));
					}//nT
					 
				}
			}//i_1
			 
		}
		// The plural phrase is chosen only when the counter exceeds 1, while the number inserted
		// into either phrase is the size of the invalid-token array.
		if (vWD_nNbTokensInvalides.opSup(1)) {
			vWD_sToast.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("%1 tokens invalides supprimés"),vWD_tabTokensInvalides.getOccurrence()));
		}
		else {
			vWD_sToast.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("%1 token invalide supprimé"),vWD_tabTokensInvalides.getOccurrence()));
		}
		// The toast gives the number of collected identifiers, then two CR-LF line breaks, then
		// the invalid-token sentence built above.
		WDAPIToast.toastAffiche(WDAPIChaine.chaineConstruit(new WDChaineU("Notification envoyée avec succès à %1 utilisateurs."),vWD_tabIdentifiantsAEnvoyer.getOccurrence()).opPlus("\r\n").opPlus("\r\n").opPlus(vWD_sToast).getString());
	}
	else {
		//Le serveur n'a renvoyé aucun identifiant
		WDAPIDialogue.erreur("Aucun identifiant stocké sur le serveur.",new String[]{"Aucune notification envoyée."});
	}
	// Reached after either branch; the return taken when the key is empty skips it.
	WDAPIDivers.sablier(false);
}
finally
{
	finExecProcLocale();
}
}


//Construit l'objet notification pour un appareil iOS (biOS à vrai) ou Android
public WDObjet fWD_construitNotification(WDObjet vWD_biOS, WDObjet vWD_sContenu) //PROCEDURE
{
// Opens the local context; the built notification is returned after the finally block.
initExecProcLocale("ConstruitNotification");
// Declared outside the try so that the return after the finally block can use it; it is assigned
// before any branch, so every normal exit returns an object.
WDObjet vWD_maNotif;
try
{
	WDVarNonAllouee vWD_bufImage = WDVarNonAllouee.ref;
	// Boolean flag passed as the first parameter; its truth value chooses the iOS or the Android
	// settings.
	WDObjet biOS = WDParametre.traiterParametre(vWD_biOS,1,false,1);
	// Text passed as the second parameter; it becomes the notification's content on both
	// platforms.
	WDObjet contenu = WDParametre.traiterParametre(vWD_sContenu,2,false,16);
	vWD_maNotif = new WDInstance(new WDNotification()); 
	vWD_maNotif.setProp(EWDPropriete.PROP_CONTENU,contenu);
	// The title comes from the window's title field, so the notification carries whatever is being
	// edited at call time.
	vWD_maNotif.setProp(EWDPropriete.PROP_TITRE,mWD_SAI_Titre);
	//Cas où l'appareil cible est un appareil Apple iOS
	if (biOS.getBoolean()) {
		// On iOS the message is a copy of the title property that was just set.
		vWD_maNotif.setProp(EWDPropriete.PROP_MESSAGE,vWD_maNotif.getProp(EWDPropriete.PROP_TITRE));
		// The sound and icon names differ by platform: an .aac sound and an icon under images/
		// here, an .mp3 sound and a bare icon name on Android.
		vWD_maNotif.setProp(EWDPropriete.PROP_SON,"son_notif.aac");
		vWD_maNotif.setProp(EWDPropriete.PROP_ICONE,"images/icon_notif_iOS.png");
	}
	else {
		vWD_maNotif.setProp(EWDPropriete.PROP_SON,"son_notif.mp3");
		//Message de la notification (s'affiche au dessous du titre)
		vWD_maNotif.setProp(EWDPropriete.PROP_MESSAGE,"Nouvel article publié");
		vWD_maNotif.setProp(EWDPropriete.PROP_ICONE,"icon_notif_android.png");
		vWD_maNotif.setProp(EWDPropriete.PROP_GROUPE,"Push");
		// The scrolling text repeats the title set above.
		vWD_maNotif.setProp(EWDPropriete.PROP_TEXTEDEROULANT,vWD_maNotif.getProp(EWDPropriete.PROP_TITRE));
		// Vibration, LED, dismissal and application activation are set only on the Android branch;
		// the iOS branch leaves them at the object's defaults.
		vWD_maNotif.setProp(EWDPropriete.PROP_VIBRATION,true);
		vWD_maNotif.setProp(EWDPropriete.PROP_AFFICHAGELED,true);
		vWD_maNotif.setProp(EWDPropriete.PROP_SUPPRIMABLE,true);
		vWD_maNotif.setProp(EWDPropriete.PROP_ACTIVEAPPLICATION,true);
	}
}
finally
{
	finExecProcLocale();
}
	// Returns the notification object, which the caller is given to use.
	return(vWD_maNotif);
}


/**
 * The body holds no statements; calling it only opens and closes the named local context.
 */
public void fWD_horodaterAppli() //PROCEDURE
{
initExecProcLocale("HorodaterAppli");
try
{
}
finally
{
finExecProcLocale();
}
}

	@Override
	public void declarerGlobale(WDObjet[] tabParam)
	{
		// The base class runs first, before this window reads its parameters.
		super.declarerGlobale(tabParam);
		// A null parameter array counts as zero parameters.
		int nbParams = 0;
		if (tabParam != null) {
			nbParams = tabParam.length;
		}
		if (nbParams>0) {
			// Only the first parameter is used; any further parameters are ignored.
			vWD_gsIdentifiant = tabParam[0];
		}
		else {
			// With no parameter, the field is set to null and the framework is told that 0
			// parameters arrived where 1 was expected.
			vWD_gsIdentifiant = null;
			erreurPassageParametreFenetre(nbParams, 1);
		}
		// Registers the variable under the name gsIdentifiant so that the framework can find it by
		// that name.
		super.ajouterVariableGlobale("gsIdentifiant", vWD_gsIdentifiant);
		// The parameter is processed after registration, and the field then holds the processed
		// value that the procedures compare with the empty string.
		vWD_gsIdentifiant = WDParametre.traiterParametre(vWD_gsIdentifiant,1,false,16);
		// The single | means both terminal flags are read, and either one being true keeps the
		// editor enabled.
		boolean bWD_OR0 = GWDPSONABELApp.vWD_bestTerminalAdministrateur.getBoolean();
		//Seuls les terminaux administrateur ou concepteur peuvent éditer
		if (!(bWD_OR0|GWDPSONABELApp.vWD_bEstTerminalConcepteur.getBoolean())) {
			// Puts GR_Editeur in state 1 on terminals that are neither administrator nor designer.
			mWD_GR_Editeur.setEtat(1);
		}
		// Fresh, empty photo buffer; it is filled only by the photo button.
		vWD_gbufPhoto = new WDBuffer();
		super.ajouterVariableGlobale("gbufPhoto", vWD_gbufPhoto);
		// Typed article record; fWD_chargeArticle replaces its content when an article matches.
		vWD_gArticle = new WDInstance(new WDWSEntiteXSD("Sonabelapp_News_2015", "STArticleBackOffice")); 
		super.ajouterVariableGlobale("gArticle", vWD_gArticle);
		// The number field shows the received identifier, which is empty for a new article.
		mWD_N_Publication.setValeur(vWD_gsIdentifiant);
	}

	@Override
	public void init()
	{
		// Base initialisation first, then this window's start-up steps.
		super.init();
		// Hides sliding window 0 at start; the menu image shows it again on click.
		WDAPIFenetre.fenCoulissanteVisible(0, false);
		// The connection's provider name decides which of the two status icons is visible; both
		// sit at almost the same spot in the header.
		if (GWDPSONABELApp.vWD_cnxHFCS.getProvider().opEgal("WinDevClientServeurHF")) {
			mWD_IMG_Identifie.setVisible(true);
			mWD_IMG_NONIdentifie.setVisible(false);
		}
		else {
			mWD_IMG_Identifie.setVisible(false);
			mWD_IMG_NONIdentifie.setVisible(true);
		}
		// Switches off any hourglass left on before the loads below.
		WDAPIDivers.sablier(false);
		// Categories must load before the article, because fWD_chargeArticle selects the combo
		// entry by its stored category identifier.
		fWD_chargeCategories();
		fWD_chargeArticle();
		// Shown after both loads return, following the toast shown by fWD_chargeArticle.
		WDAPIToast.toastAffiche("Fin actualisation...");
	}

	@Override
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
	}

	/**
	 * Activity bound to this window; the framework gets the window instance from the project
	 * object.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected final WDFenetre getFenetre()
		{
			// Returns the single window instance held by the project object.
			return GWDPSONABELApp.ms_Project.mWD_FEN_Edition_Article;
		}
	}

	@Override
	protected void creerChamps()
	{
		// Field objects are only constructed here; initialiserObjet configures and registers them
		// later, so this must run first.
		mWD_GR_Dossier = new WDGroupe();
		mWD_Depot = new WDGroupe();
		mWD_Retrait = new WDGroupe();
		mWD_Entete = new WDGroupe();
		mWD_GR_Editeur = new WDGroupe();
		mWD_LIB_c_2013_OUOBA = new GWDLIB_c_2013_OUOBA();
		mWD_IMG_logoECR = new GWDIMG_logoECR();
		mWD_LIB_MENU = new GWDLIB_MENU();
		mWD_IMG_Parametrage = new GWDIMG_Parametrage();
		mWD_BTN_FERMEQUITTE = new GWDBTN_FERMEQUITTE();
		mWD_BTN_MenuAppli = new GWDBTN_MenuAppli();
		mWD_SAI_Contenu_HTML = new GWDSAI_Contenu_HTML();
		mWD_IMG_DrapeauPays = new GWDIMG_DrapeauPays();
		mWD_IMG_Identifie = new GWDIMG_Identifie();
		mWD_IMG_NONIdentifie = new GWDIMG_NONIdentifie();
		mWD_IMG_LogoONEA = new GWDIMG_LogoONEA();
		mWD_IMG_Photo = new GWDIMG_Photo();
		mWD_COMBO_Categorie = new GWDCOMBO_Categorie();
		mWD_INT_Payant = new GWDINT_Payant();
		mWD_BTN_Publier = new GWDBTN_Publier();
		mWD_SAI_Titre = new GWDSAI_Titre();
		mWD_SAI_Contenu_Gratuit = new GWDSAI_Contenu_Gratuit();
		mWD_BTN_Image = new GWDBTN_Image();
		mWD_N_Publication = new GWDN_Publication();
		mWD_CAM_Produit = new GWDCAM_Produit();
		// The sliding menu is created with the fields and attached in initialiserObjet.
		mWD_FEN_Edition_Article_LeftSliding = new GWDFEN_Edition_Article_LeftSliding();
	}

	@Override
	public void activerEcoute()
	{
	}

	@Override
	public boolean isMaximisee()
	{
		// The window opens maximized.
		return true;
	}

	@Override
	public int getModeActionBar()
	{
		return 0;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}

	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	@Override
	public int getModeBarreSysteme()
	{
		return 0;
	}

	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	@Override
	public boolean isThemeDark()
	{
		return false;
	}

	@Override
	public String getNomGabarit()
	{
		// The empty string means no template name is set for this window.
		return "";
	}

	@Override
	public void initialiserObjet()
	{
		// Window identity and appearance are set first; the fields are added after them.
		super.setQuid(2675458352976552565L);
		super.setChecksum("-1978848272");
		super.setNom("FEN_Edition_Article");
		super.setType(1);
		super.setMenuContextuel(null);
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(-234881024);
		super.setPositionInitiale(0, 0);
		// Initial size of 360 by 640.
		super.setTailleInitiale(360, 640);
		super.setTitre("Plateforme intégrée SMApp");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("C:\\Mes Projets Mobile\\SONABELApp\\bg_82.png", 4, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		// The window's listener hook has an empty body.
		activerEcoute();
		// The groups are initialised and added before the fields, because several fields call
		// setGroupe(mWD_GR_Editeur) during their own initialiserObjet.
		mWD_GR_Dossier.init("GR_Dossier");
		ajouter("GR_Dossier", mWD_GR_Dossier);
		mWD_Depot.init("Depot");
		ajouter("Depot", mWD_Depot);
		mWD_Retrait.init("Retrait");
		ajouter("Retrait", mWD_Retrait);
		mWD_Entete.init("Entete");
		ajouter("Entete", mWD_Entete);
		mWD_GR_Editeur.init("GR_Editeur");
		ajouter("GR_Editeur", mWD_GR_Editeur);
		// Each field is initialised and then added under its name string; lookups by name use
		// these strings, not the Java identifiers.
		mWD_CAM_Produit.initialiserObjet();
		super.ajouter("CAM_Produit", mWD_CAM_Produit);
		mWD_LIB_c_2013_OUOBA.initialiserObjet();
		// The registered name differs from the Java field name, so lookups must use the string
		// given here.
		super.ajouter("LIB_c_2013_MARTEL", mWD_LIB_c_2013_OUOBA);
		mWD_IMG_logoECR.initialiserObjet();
		super.ajouter("IMG_logoECR", mWD_IMG_logoECR);
		mWD_LIB_MENU.initialiserObjet();
		super.ajouter("LIB_MENU", mWD_LIB_MENU);
		mWD_IMG_Parametrage.initialiserObjet();
		// Registered names keep accents, for example "IMG_Paramétrage" and "COMBO_Catégorie", and
		// lookups must match them exactly.
		super.ajouter("IMG_Paramétrage", mWD_IMG_Parametrage);
		mWD_BTN_FERMEQUITTE.initialiserObjet();
		super.ajouter("BTN_FERMEQUITTE", mWD_BTN_FERMEQUITTE);
		mWD_BTN_MenuAppli.initialiserObjet();
		super.ajouter("BTN_MenuAppli", mWD_BTN_MenuAppli);
		mWD_SAI_Contenu_HTML.initialiserObjet();
		super.ajouter("SAI_Contenu_HTML", mWD_SAI_Contenu_HTML);
		mWD_IMG_DrapeauPays.initialiserObjet();
		super.ajouter("IMG_DrapeauPays", mWD_IMG_DrapeauPays);
		mWD_IMG_Identifie.initialiserObjet();
		super.ajouter("IMG_Identifié", mWD_IMG_Identifie);
		mWD_IMG_NONIdentifie.initialiserObjet();
		super.ajouter("IMG_NONIdentifié", mWD_IMG_NONIdentifie);
		mWD_IMG_LogoONEA.initialiserObjet();
		super.ajouter("IMG_LogoONEA", mWD_IMG_LogoONEA);
		mWD_IMG_Photo.initialiserObjet();
		super.ajouter("IMG_Photo", mWD_IMG_Photo);
		mWD_COMBO_Categorie.initialiserObjet();
		super.ajouter("COMBO_Catégorie", mWD_COMBO_Categorie);
		mWD_INT_Payant.initialiserObjet();
		super.ajouter("INT_Payant", mWD_INT_Payant);
		mWD_BTN_Publier.initialiserObjet();
		super.ajouter("BTN_Publier", mWD_BTN_Publier);
		mWD_SAI_Titre.initialiserObjet();
		super.ajouter("SAI_Titre", mWD_SAI_Titre);
		mWD_SAI_Contenu_Gratuit.initialiserObjet();
		super.ajouter("SAI_Contenu_Gratuit", mWD_SAI_Contenu_Gratuit);
		mWD_BTN_Image.initialiserObjet();
		super.ajouter("BTN_Image", mWD_BTN_Image);
		mWD_N_Publication.initialiserObjet();
		super.ajouter("N_Publication", mWD_N_Publication);
		mWD_FEN_Edition_Article_LeftSliding.initialiserObjet();
		// Attached at index 0, the same index that init and the menu image pass to
		// fenCoulissanteVisible.
		super.ajouterSlidingMenu(mWD_FEN_Edition_Article_LeftSliding, 0);
		// Finishes initialisation only after every child has been added.
		super.terminerInitialisation();
	}

	/**
	 * Left sliding menu that shows the internal window FI_SlidingMenu inside this window.
	 */
	class GWDFEN_Edition_Article_LeftSliding extends WDSlidingMenu
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setFenetreInterne("FI_SlidingMenu");
			// The menu's parameters are set before terminerInitialisation closes its setup.
			super.setParamSlidingMenu(0, true, 0);
			super.terminerInitialisation();
		}
	}

	/**
	 * Camera field used only as the capture source for the photo button. It starts hidden and is
	 * placed at a negative x, outside the visible area.
	 */
	class GWDCAM_Produit extends WDChampCamera
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setQuid(2675537885428018382L);
			super.setChecksum("556466965");
			super.setNom("CAM_Produit");
			super.setType(24);
			super.setLibelle("");
			super.setNote("", "");
			super.setCouleurFond(-1);
			super.setEtatInitial(0);
			// A left position of -119 with a width of 79 keeps the field entirely left of the
			// window.
			super.setPositionInitiale(-119, 100);
			super.setTailleInitiale(79, 93);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			// Invisible from the start; videoCapture still uses it as its source.
			super.setVisibleInitial(false);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setParamDecodageCodeBarres(0, 0, 60);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -6, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Number field that shows the article identifier, set by declarerGlobale and after a
	 * successful creation.
	 */
	class GWDN_Publication extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setRectCompPrincipal(0, 2, 99, 20);
			super.setQuid(2675461999415252783L);
			super.setChecksum("-1974140606");
			super.setNom("N_Publication");
			super.setType(20001);
			super.setLibelle("N° de publication");
			super.setMenuContextuel(null);
			super.setNote("", "");
			super.setTaille(0);
			super.setNavigable(true);
			// Starts in state 1, unlike the editing fields, which start in state 0.
			super.setEtatInitial(1);
			super.setPositionInitiale(249, 37);
			super.setTailleInitiale(99, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(2);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(19);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			// Eighth in the tab order after the editing fields.
			super.setNumTab(8);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(false);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(0, "");
			super.setRetraitGauche(2);
			super.setMiseABlancSiZero(false);
			super.setVerifieOrthographe(false);
			super.setTauxParallaxe(0, 0);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(8023658, creerPolice_GEN("Verdana", -5, 0), 4, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 4, 4, 1, 1));
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 16777215, 8355711, -1, 4, 4, 1, 1));
			super.setStyleSaisie(192, creerPolice_GEN("Verdana", -5, 1));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Button that takes a photo and stores it for publishing.
	 */
	class GWDBTN_Image extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			// Joins the editor group, so the state that declarerGlobale sets on GR_Editeur applies
			// to this button.
			super.setGroupe(mWD_GR_Editeur);
			super.setQuid(2675460341552903060L);
			super.setChecksum("-1979113547");
			super.setNom("BTN_Image");
			super.setType(4);
			super.setLibelle("Prendre une photo...");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(16, 184);
			super.setTailleInitiale(182, 35);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(18);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(7);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 1);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Verdana", -5, 1), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Verdana", -5, 1), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Verdana", -5, 1), 0, 8421504);
			super
					.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 4, 4, 1,
					1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 4, 4, 1,
					1));
			super.setImageFond9Images();
			super.setImageFond("C:\\Mes Projets Mobile\\SONABELApp\\VERT0200801.gif?E5_A6_2NP",
					1, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			// Registering the click listener is what lets clicSurBoutonGauche below run.
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The button is put in state 4 for the whole capture and set back to 0 at the end of
			// the handler.
			WDContexte.getMoiMeme().setEtat(4);
			//Si le dossier de stockage des photos n'existe pas, la procédure tente de le créer
			WDObjet vWD_cheminPhoto = new WDChaineU();
			// Folder built from the storage card directory plus a fixed two-level subfolder.
			vWD_cheminPhoto.setValeur(WDAPISys.sysRepCarteStockage().opPlus("/Veltrac/News"));
			// Creation is tried only when the folder is missing. If creation fails, the
			// framework's error text is shown and the handler carries on with the capture.
			if (!WDAPIFichier.fRepertoireExiste(vWD_cheminPhoto.getString()).getBoolean()
					&& !WDAPIFichier.fRepCree(vWD_cheminPhoto.getString()).getBoolean()) {
				WDAPIDialogue.info(WDAPIVM.erreurInfo().getString());
			}
			//Nom de fichier unique : numéro de série et date-heure, caractères interdits remplacés
			WDObjet vWD_LaPhoto = new WDChaineU();
			// File name: "_" + device serial number + "_" + system date-time, with every '@' in
			// that part turned into '_', then "_Photo.JPG"; after that, every '?' in the whole
			// path is turned into '_'. A serial S and time T give folder/_S_T_Photo.JPG.
			vWD_LaPhoto.setValeur(WDAPIChaine
					.remplace(
							vWD_cheminPhoto
									.opPlus("/")
									.opPlus(
											WDAPIChaine
													.remplace(
															new WDChaineU("_")
																	.opPlus(
																			WDAPISys
																					.sysNumSerie())
																	.opPlus("_")
																	.opPlus(
																			WDAPIDate
																					.dateHeureSys()),
															new WDChaineU("@"),
															new WDChaineU("_"))).opPlus("_Photo.JPG"),
							new WDChaineU("?"), new WDChaineU("_")));
			WDObjet vWD_NomCamera = new WDChaineU();
			// Starts the camera application and keeps the string it returns.
			vWD_NomCamera.setValeur(WDAPICamera.videoLanceAppli(2));
			WDObjet vWD_ResSauvegarde = new WDBooleen();
			// Captures into the built path through the hidden camera field; the boolean result
			// decides the branch below.
			vWD_ResSauvegarde.setValeur(WDAPICamera.videoCapture(mWD_CAM_Produit, vWD_LaPhoto
					.getString(), 2));
			// The file is checked again after a successful capture, and only an existing file is
			// loaded.
			if (vWD_ResSauvegarde.opEgal(true)) {
				WDAPIDivers.sablier(true);
				if (WDAPIFichier.fFichierExiste(vWD_LaPhoto.getString()).getBoolean()) {
					WDObjet vWD_bBuffer = new WDBuffer();
					// Loads the whole file into a new buffer, which is then shown and kept for
					// fWD_sauveArticle.
					vWD_bBuffer.setValeur(WDAPIFichier.fChargeBuffer(vWD_LaPhoto.getString()));
					// The captured file is loaded into a buffer, shown in the photo field and kept
					// as the photo that sauveArticle sends.
					mWD_IMG_Photo.setValeur(vWD_bBuffer);
					vWD_gbufPhoto.setValeur(vWD_bBuffer);
					WDAPIDivers.sablier(false);
				}
				else {
					// Shows the expected path as the second line when the file is missing.
					WDAPIDialogue.infoConstruit("Impossible de retrouver la photo prise tout de suite.",
							new String[] { vWD_LaPhoto.getString() });
				}
				// Switches off the hourglass on the success path, whether or not the file was
				// found.
				WDAPIDivers.sablier(false);
			}
			else {
				// The framework's error text explains why the capture returned false.
				WDAPIDialogue.erreur(WDAPIVM.erreurInfo().getString());
			}
			WDAPIDivers.sablier(false);
			// Resets the button state that was set at the start of the handler.
			WDContexte.getMoiMeme().setEtat(0);
		}
	}

	/**
	 * Multi-line field for the free part of the article. It is hidden and placed off-screen, yet
	 * fWD_chargeArticle fills it and fWD_sauveArticle sends it.
	 */
	class GWDSAI_Contenu_Gratuit extends WDChampSaisieMultiLigne
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setRectLibelle(0, 0, 48, 31);
			super.setRectCompPrincipal(0, 31, 48, 123);
			super.setQuid(2675459233447084893L);
			super.setChecksum("-1983362658");
			super.setNom("SAI_Contenu_Gratuit");
			super.setType(20001);
			super.setLibelle("Contenu gratuit :");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// A negative x of -63 with a width of 48 keeps the field outside the visible area.
			super.setPositionInitiale(-63, 400);
			super.setTailleInitiale(48, 156);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(17);
			super.setAncrageInitial(9, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setNumTab(6);
			super.setModeAscenseur(2, 1);
			super.setEffacementAutomatique(false);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(0, "");
			super.setRetraitGauche(2);
			super.setMiseABlancSiZero(false);
			super.setVerifieOrthographe(false);
			super.setTauxParallaxe(0, 0);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(8023658, creerPolice_GEN("Verdana", -11, 0), 0, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 4, 4, 1, 1));
			super
					.setCadreInterne(WDCadreFactory.creerCadre_GEN(
							"C:\\Mes Projets Mobile\\SONABELApp\\FBooking2_Edt.png?E5_3NP_4_4_4_4",
							new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 },
							new int[] { 4, 4, 4, 4 }, 16777215, 1, 5));
			super.setStyleSaisie(8023658, creerPolice_GEN("Verdana", -11, 0));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Single-line title field, read by the publish check, by fWD_sauveArticle and by
	 * fWD_construitNotification.
	 */
	class GWDSAI_Titre extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setGroupe(mWD_GR_Editeur);
			super.setRectCompPrincipal(0, 2, 335, 33);
			super.setQuid(2675459233446757181L);
			super.setChecksum("-1983698228");
			super.setNom("SAI_Titre");
			super.setType(20001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(13, 254);
			super.setTailleInitiale(335, 37);
			// This initial text is the same string that the publish button treats as a missing
			// title.
			super.setValeurInitiale("Titre de l'article");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("1"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(16);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setNumTab(4);
			super.setModeAscenseur(2, 2);
			// Automatic clearing is on for this field only; the other input fields turn it off.
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(0, "");
			super.setRetraitGauche(2);
			super.setMiseABlancSiZero(false);
			super.setVerifieOrthographe(false);
			super.setTauxParallaxe(0, 0);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(8023658, creerPolice_GEN("Verdana", -7, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 4, 4, 1, 1));
			super
					.setCadreInterne(WDCadreFactory.creerCadre_GEN(
							"C:\\Mes Projets Mobile\\SONABELApp\\FBooking2_Edt.png?E5_3NP_4_4_4_4",
							new int[] { 1, 4, 1, 2, 0, 2, 1, 4, 1 },
							new int[] { 4, 4, 4, 4 }, 16777215, 1, 5));
			super.setStyleSaisie(8023658, creerPolice_GEN("Verdana", -7, 0));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Publish button; fWD_chargeArticle replaces its label according to whether an identifier was
	 * received.
	 */
	class GWDBTN_Publier extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setGroupe(mWD_GR_Editeur);
			super.setQuid(2675459233446626094L);
			super.setChecksum("-1983828403");
			super.setNom("BTN_Publier");
			super.setType(4);
			// Initial label, the same text that fWD_chargeArticle sets for a new article.
			super.setLibelle("Publier l'article");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(252, 155);
			super.setTailleInitiale(94, 69);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(2);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(15);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 1);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Verdana", -7, 1), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Verdana", -7, 1), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Verdana", -7, 1), 0, 8421504);
			super
					.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 4, 4, 1,
					1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 4, 4, 1,
					1));
			super.setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 8, 9);
			super.setImageFond("C:\\Mes Projets Mobile\\SONABELApp\\btn_bleu.png?E2_3NP_9_8_10_10",
					1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			// The click listener makes clicSurBoutonGauche below run.
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The title is compared with the field's initial text and, on the next line, with the
			// empty string; the single | reads both before testing.
			boolean bWD_OR0 = mWD_SAI_Titre.opEgal("Titre de l'article");
			if (bWD_OR0|mWD_SAI_Titre.opEgal("")) {
				WDAPIDialogue.info("Veuillez donner un titre à votre article.");
				// Sends the user back to the title field after the message.
				WDAPIDivers.repriseSaisie(mWD_SAI_Titre);
			}
			// The save procedure runs after the title check has been done.
			fWD_sauveArticle();
		}
	}

	/**
	 * Switch with a single option, "Payant"; fWD_sauveArticle reads that option with get(1), and
	 * fWD_chargeArticle sets the switch from bPayant.
	 */
	class GWDINT_Payant extends WDInterrupteur
	{
		public GWDINT_Payant_Option_0 mWD_INT_Payant_Option_0;

		/**
		 * The option object is built in the constructor so that it exists when
		 * initialiserSousObjets adds it.
		 */
		public GWDINT_Payant()
		{
			mWD_INT_Payant_Option_0 = new GWDINT_Payant_Option_0();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setGroupe(mWD_GR_Editeur);
			super.setRectCompPrincipal(0, 0, 91, 32);
			super.setQuid(2675459233446429470L);
			super.setChecksum("-1984024571");
			super.setNom("INT_Payant");
			super.setType(5);
			super.setLibelle("I&nterrupteur");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(249, 112);
			super.setTailleInitiale(91, 32);
			// Starts with the initial value "0".
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(14);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setPersistant(false);
			super.setParamOptions(false, 1, true, true, false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(8023658, creerPolice_GEN("Verdana", -13, 1), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 4, 4, 1, 1));
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 4, 4, 1, 1));
			super.setParamAnimationChamp(18, 19, 300);
			super.setParamAnimationChamp(19, 20, 300);
			super
					.setImageCoche(
							"C:\\Mes Projets Mobile\\SONABELApp\\FBooking2_CBox_Table.png?E12_A6_Radio",
							6);
			activerEcoute();
			// Options are added after the listeners and before terminerInitialisation closes the
			// switch's setup.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// The single option is added and then positioned.
			super.ajouterOption(mWD_INT_Payant_Option_0);
			positionnerOptions();
		}

		@Override
		public void activerEcoute()
		{
		}

		/**
		 * The "Payant" checkbox option of the switch.
		 */
		class GWDINT_Payant_Option_0 extends WDCaseACocher
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("Payant");
				super.setHauteurOption(0);
				super.setStyleLibelleOption(8023658, creerPolice_GEN("Verdana", -7, 1));
				super.terminerInitialisation();
			}
		}
	}

	/**
	 * Category combo that fWD_chargeCategories fills; each item's stored value is a category
	 * identifier.
	 */
	class GWDCOMBO_Categorie extends WDCombo
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setGroupe(mWD_GR_Editeur);
			super.setRectLibelle(0, 2, 78, 21);
			super.setRectCompPrincipal(78, 2, 156, 21);
			super.setNom("COMBO_Catégorie");
			super.setType(10002);
			super.setLibelle("Catégorie :");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(13, 227);
			super.setTailleInitiale(234, 25);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setContenuInitial("");
			// Sorted list, so the display order is alphabetical rather than the service's order.
			super.setTriee(true);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(13);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setRetourneValeurProgrammation(false);
			super.setPersistant(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(8023658, creerPolice_GEN("Verdana", -5, 0), -2, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 4, 4, 1, 1));
			super
					.setCadreInterne(WDCadreFactory.creerCadre_GEN(
							"C:\\Mes Projets Mobile\\SONABELApp\\FBooking2_Combo.png?E5_3NP_6_6_24_6",
							new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 },
							new int[] { 6, 24, 6, 6 }, 16777215, 1, 5));
			super.setStyleElement(8023658, 16777215, creerPolice_GEN("Verdana", -5, 0), 30);
			super.setStyleSelection(8023658, 15853019, creerPolice_GEN("Verdana", -13, 0));
			super.setStyleBouton(WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 4, 4, 1, 1),
					8023658);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Photo field that shows either the downloaded iPhoto or the buffer from the photo button.
	 */
	class GWDIMG_Photo extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setGroupe(mWD_GR_Editeur);
			super.setQuid(2675459233445839568L);
			super.setChecksum("-1984613105");
			super.setNom("IMG_Photo");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(12, 33);
			super.setTailleInitiale(235, 191);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(12);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(10, 0, true, 2500);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false, 10, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(8023658, creerPolice_GEN("Verdana", -11, 0), -1, 0, 8421504);
			super
					.setCadreExterieur(WDCadreFactory.creerCadre_GEN(
							"C:\\Mes Projets Mobile\\SONABELApp\\FBooking2_Frame.png?_3NP_18_18_18_18",
							new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 },
							new int[] { 18, 18, 18, 18 }, -1, 14, 1));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Decorative image anchored near the bottom of the window.
	 */
	class GWDIMG_LogoONEA extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setQuid(2714066972461723612L);
			super.setChecksum("1138609060");
			super.setNom("IMG_LogoONEA");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 541);
			super.setTailleInitiale(139, 121);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\4. SONABEL mobile app.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setAncrageInitial(1, 1000, 1000, 1000, 1000);
			super.setTransparence(3);
			super.setParamImage(2097155, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4,
					0, 1));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Status icon shown when the connection provider is not the expected one; init toggles it.
	 */
	class GWDIMG_NONIdentifie extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setQuid(2675458352977207925L);
			super.setChecksum("-1984949273");
			super.setNom("IMG_NONIdentifié");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(268, 0);
			super.setTailleInitiale(26, 26);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\GlassG21.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(3, 0, false, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false, 10, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0, 0, -1, 4, 4, 0, 1));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Status icon shown when the connection provider matches; it starts hidden and init makes it
	 * visible.
	 */
	class GWDIMG_Identifie extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setQuid(2675458352977142389L);
			super.setChecksum("-1985014809");
			super.setNom("IMG_Identifié");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(false);
			super.setEtatInitial(0);
			// Placed one pixel above its counterpart, at the same x, so the two icons swap in
			// place.
			super.setPositionInitiale(268, -1);
			super.setTailleInitiale(26, 26);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\GlassG24.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(9);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(3, 0, false, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false, 10, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0, 0, -1, 4, 4, 0, 1));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	class GWDIMG_DrapeauPays extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setQuid(2675458352977076853L);
			super.setChecksum("-1985080345");
			super.setNom("IMG_DrapeauPays");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(313, 591);
			super.setTailleInitiale(47, 47);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\burkina2.gif");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(5, 1000, 1000, 1000, 1000);
			super.setTransparence(3);
			super.setParamImage(3, 0, false, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false, 10, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0, 0, -1, 4, 4, 0, 1));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Multi-line contents field; the stored HTML is shown as plain text and sent back as typed.
	 */
	class GWDSAI_Contenu_HTML extends WDChampSaisieMultiLigne
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setGroupe(mWD_GR_Editeur);
			super.setRectLibelle(0, 0, 339, 31);
			super.setRectCompPrincipal(0, 31, 339, 288);
			super.setQuid(2675459233446888269L);
			super.setChecksum("-1983559282");
			super.setNom("SAI_Contenu_HTML");
			super.setType(20001);
			super.setLibelle("Contenu :");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(13, 292);
			super.setTailleInitiale(339, 321);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("1"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			// Its anchoring differs from the free contents field.
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setNumTab(5);
			super.setModeAscenseur(2, 1);
			super.setEffacementAutomatique(false);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(0, "");
			super.setRetraitGauche(2);
			super.setMiseABlancSiZero(false);
			super.setVerifieOrthographe(false);
			super.setTauxParallaxe(0, 0);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(8023658, creerPolice_GEN("Verdana", -11, 0), 0, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 4, 4, 1, 1));
			super
					.setCadreInterne(WDCadreFactory.creerCadre_GEN(
							"C:\\Mes Projets Mobile\\SONABELApp\\FBooking2_Edt.png?E5_3NP_4_4_4_4",
							new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 },
							new int[] { 4, 4, 4, 4 }, 16777215, 1, 5));
			super.setStyleSaisie(8023658, creerPolice_GEN("Verdana", -11, 0));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Image that works as the menu button.
	 */
	class GWDBTN_MenuAppli extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setQuid(2675458352977011317L);
			super.setChecksum("-1985145881");
			super.setNom("BTN_MenuAppli");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("", "");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(10, 2);
			super.setTailleInitiale(24, 24);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\menu3.gif");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(327681, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false, 300, true, false);
			super.setAnimationInitiale(true);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4,
					0, 1));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			// Image fields receive clicks only after this listener is registered.
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Shows sliding window 0, which init hid.
			WDAPIFenetre.fenCoulissanteVisible(0, true);
		}
	}

	/**
	 * Image that closes this window or, on the main menu window, quits the application.
	 */
	class GWDBTN_FERMEQUITTE extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setQuid(2675458352976945781L);
			super.setChecksum("-1985211417");
			super.setNom("BTN_FERMEQUITTE");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(333, 0);
			super.setTailleInitiale(26, 26);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\fermer1.gif");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(1, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4,
					0, 1));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Flexible comparison of the current window's name with the main menu window.
			if (WDAPIFenetre.fenEnCours().opEgalSouple("FEN_MENUPRINCIPAL")) {
				// Only plan 1 asks for confirmation before quitting.
				if (WDContexte.getMaFenetre().getPlan().opEgal(1)) {
					if (WDAPIDialogue.ouiNon("Confirmez-vous la sortie de la plateforme?").getBoolean()) {
						// The database connection is closed before the program ends.
						WDAPIHF.hFermeConnexion(GWDPSONABELApp.vWD_cnxHFCS);
						WDAPIVM.finProgramme();
					}
				}
				else {
					// From any other plan the first click moves to plan 1, and a second click then
					// asks for confirmation.
					WDContexte.getMaFenetre().setPlan(1);
				}
			}
			else {
				// Any other current window is simply closed.
				WDAPIFenetre.ferme();
			}
		}
	}

	/**
	 * Settings image; clicking it switches the window to plan 2.
	 */
	class GWDIMG_Parametrage extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setQuid(2675458352976618101L);
			super.setChecksum("-1985539097");
			super.setNom("IMG_Paramétrage");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(303, 0);
			super.setTailleInitiale(26, 26);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\roue2.gif");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(6, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4,
					0, 1));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Changes the displayed plan of the current window to 2.
			WDContexte.getMaFenetre().setPlan(2);
		}
	}

	/**
	 * Header label across the top of the window.
	 */
	class GWDLIB_MENU extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setQuid(2675458352976814709L);
			super.setChecksum("-1985344769");
			super.setNom("LIB_MENU");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("         | Nordalis Mobile App 2017");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 0);
			super.setTailleInitiale(362, 27);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(16777215, 16750848,
					creerPolice_GEN("Droid Sans", -8, 0), 3, 12, 8421504);
			super
					.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, 16750848, 4, 4,
							1, 1));
			super.setMargeInterne(0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	class GWDIMG_logoECR extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setQuid(2675458352976749173L);
			super.setChecksum("-1985408025");
			super.setNom("IMG_logoECR");
			super.setType(8);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(239, 588);
			super.setTailleInitiale(74, 42);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\STER_cadre_100per100.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(5, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(2097155, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(false);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4,
					0, 1));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Footer label that starts hidden; its init rewrites the text.
	 */
	class GWDLIB_c_2013_OUOBA extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setQuid(2675458352976683637L);
			super.setChecksum("-1985475841");
			super.setNom("LIB_c_2013_MARTEL");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("(c) 2017 - Propulsé par Veltrac");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(14, 610);
			super.setTailleInitiale(352, 25);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(1);
			super.setAncrageInitial(1, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15269887, -1, creerPolice_GEN("Droid Sans", -5, 0), 3, 0,
					8421504);
			super
					.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, -1, 4, 4, 1,
							1));
			super.setMargeInterne(0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void init()
		{
			// After base initialisation the text is rebuilt from the current year and the next
			// one, so a year Y yields "(c) Y, Y+1" followed by the rest of the fixed text.
			super.init();
			//Affiche l'année en cours et la suivante
			WDContexte
					.getMoiMeme()
					.setValeur(
							WDAPIChaine.chaineConstruit(new WDChaineU("(c) %1, %2  - Propulsé par Veltrac"),
									new String[] { WDAPIDate.anneeEnCours().getString(),
									WDAPIDate.anneeEnCours().opPlus(1).getString() }));
		}
	}
}
