/*
 * Drives a mobile window that shows one article for viewing or editing and sends it back to a web
 * service. The window receives an article identifier as its first parameter in declarerGlobale.
 * init then fills the category combo from the service and, when the identifier is non-empty,
 * copies the matching entry of the project's global article array into the title, content,
 * category and paid-switch controls and downloads the photo. fWD_sauveArticle posts the control
 * values to the service, treats an empty identifier as a creation and a non-empty one as an
 * update, and closes the window on success. The nested classes each configure one control's
 * layout, and the three image buttons also handle clicks; creerChamps builds the controls and
 * initialiserObjet registers them in order.
 */
package com.sylatec.smapp.wdgen;

/**
 * Classe_fenetres de la fenetre FEN_Voir_Article
 */
public class GWDFFEN_Voir_Article extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{

	/**
	 * Activity wrapper for this window. The platform asks it for its window, and it always answers
	 * with the single instance held by the project object, so the activity and the rest of the
	 * application act on the same window state.
	 */
	public static class WDActiviteFenetre extends fr.pcsoft.wdjava.ui.activite.WDActivite 
	{
		@Override
		protected final fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre getFenetre() {
			return GWDPSONABELApp.ms_Project.mWD_FEN_Voir_Article;
		}
	}
	/**
	 * Control fields stay null until creerChamps constructs them. initialiserObjet then configures
	 * and registers them, so the two must run in that order.
	 */
	public GWDBTN_FERMEQUITTE mWD_BTN_FERMEQUITTE;
	public GWDBTN_MenuAppli mWD_BTN_MenuAppli;
	public GWDCOMBO_Categorie mWD_COMBO_Categorie;
	public GWDIMG_DrapeauPays mWD_IMG_DrapeauPays;
	public GWDIMG_Identifie mWD_IMG_Identifie;
	public GWDIMG_LogoONEA mWD_IMG_LogoONEA;
	public GWDIMG_NONIdentifie mWD_IMG_NONIdentifie;
	public GWDIMG_Parametrage mWD_IMG_Parametrage;
	public GWDIMG_Photo mWD_IMG_Photo;
	public GWDIMG_logoECR mWD_IMG_logoECR;
	public GWDINT_Payant mWD_INT_Payant;
	public GWDLIB_MENU mWD_LIB_MENU;
	public GWDLIB_c_2013_OUOBA mWD_LIB_c_2013_OUOBA;
	public GWDN_Publication mWD_N_Publication;
	public GWDSAI_Contenu_Gratuit mWD_SAI_Contenu_Gratuit;
	public GWDSAI_Contenu_HTML mWD_SAI_Contenu_HTML;
	public GWDSAI_Titre mWD_SAI_Titre;
	/**
	 * Left sliding menu, attached at index 0 in initialiserObjet. init hides it and BTN_MenuAppli
	 * shows it again through the same index.
	 */
	public GWDFEN_Voir_Article_LeftSliding mWD_FEN_Voir_Article_LeftSliding;
	/**
	 * Gr Dossier
	 */
	public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_GR_Dossier;
	/**
	 * Depot
	 */
	public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_Depot;
	/**
	 * Retrait
	 */
	public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_Retrait;
	/**
	 * Entete
	 */
	public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_Entete;

	/**
	 * <p>Procedure locale 'ChargeCatégories'.
	 * <p>Remplit la combo des catégories à partir du webservice.
	 */
	public void fWD_chargeCategories()
	{
		// Each local procedure opens with initExecProcLocale under its own name and closes with
		// finExecProcLocale in a finally block, so the bracket is closed even when a web-service
		// call throws.
		this.initExecProcLocale("ChargeCatégories");
		try
		{
			// Déclaration de variables locales
			fr.pcsoft.wdjava.core.WDObjet vWD_tListeCategories=null;
			fr.pcsoft.wdjava.core.WDObjet vWD_i=null;
			fr.pcsoft.wdjava.core.WDObjet vWD_tListeCategories_borneMax=null;


			//Procedure
			vWD_tListeCategories=new fr.pcsoft.wdjava.core.poo.WDInstance( new fr.pcsoft.wdjava.ws.WDWSEntiteXSD( "Sonabelapp_News_2015", "ListeCategoriesResponse"));
			fr.pcsoft.wdjava.api.WDAPIDivers.sablier(true);
			// ListeCategories takes no arguments. sablier(true) just before it shows the busy
			// cursor for the length of the blocking call.
			vWD_tListeCategories.setValeur(fr.pcsoft.wdjava.ws.WDWSManager.getClientWS( "Sonabelapp_News_2015","Sonabelapp_News_2015").invoquerMethode("ListeCategories",null));
			// The upper bound is the occurrence count of the ListeCategoriesResult array, read
			// once before the loop. With 0 categories the loop body never runs and the combo stays
			// as it was.
			vWD_tListeCategories_borneMax=new fr.pcsoft.wdjava.core.types.WDEntier(vWD_tListeCategories.get("ListeCategoriesResult").getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_OCCURRENCE));
			// Indices are 1-based: with 3 categories the loop reads entries 1, 2 and 3, then stops
			// when i becomes 4.
			vWD_i=new fr.pcsoft.wdjava.core.types.WDEntier(1);
			while(vWD_i.opInfEgal(vWD_tListeCategories_borneMax)) {
				// Each combo line is the category name followed by gLien of its id, which makes
				// the id the stored value behind the visible name. fWD_chargeArticle selects a
				// line by that id, and fWD_sauveArticle reads it back with getValeurMemorisee.
				fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(GWDFFEN_Voir_Article.this.mWD_COMBO_Categorie,vWD_tListeCategories.get("ListeCategoriesResult").get(vWD_i).get("sNomCategorie").opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien(vWD_tListeCategories.get("ListeCategoriesResult").get(vWD_i).get("nIDCategorie").getString())).getString());
				vWD_i.opInc();
			}
			// Clears the busy cursor after every category has been added.
			fr.pcsoft.wdjava.api.WDAPIDivers.sablier(false);
		}
		finally
		{
			this.finExecProcLocale();
		}	
	}

	/**
	 * <p>Procedure locale 'ChargeArticle'.
	 * <p>Recherche l'article courant dans la liste globale et affiche son contenu.
	 */
	public void fWD_chargeArticle()
	{
		this.initExecProcLocale("ChargeArticle");
		try
		{
			// Déclaration de variables locales
			fr.pcsoft.wdjava.core.WDObjet vWD_stArticle=null;
			fr.pcsoft.wdjava.core.WDObjet vWD_stArticleCompletTemp=null;
			fr.pcsoft.wdjava.core.parcours.IWDParcours parcours1=null;


			//Procedure

			fr.pcsoft.wdjava.api.WDAPIToast.toastAffiche("Patientez, actualisation en cours des Nouvelles...");
			// An empty identifier means the window was opened to create an article. Nothing is
			// loaded, and the controls keep their initial values, such as the default title text.
			if(vWD_gsIdentifiant.opDiff("")) {
				try {
					// Walks the project's global article array with a browse iterator that rebinds
					// the loop variable on each step. The finally below releases the iterator with
					// finParcours on break and on exception alike.
					parcours1=fr.pcsoft.wdjava.core.parcours.WDParcoursFactory.pourTout(GWDPSONABELApp.ms_Project.vWD_gtabArticles ,vWD_stArticle=fr.pcsoft.wdjava.core.parcours.WDParcoursFactory.creerVariableParcours(GWDPSONABELApp.ms_Project.vWD_gtabArticles) ,null,null,null,0,2);
					while(parcours1.testParcours()) {
						// Articles are matched by equality of sIdentifiant with the window's
						// identifier. Only the first match is used, because the break leaves the
						// loop right after it.
						if(parcours1.getVariableParcours().get("sIdentifiant").opEgal(this.vWD_gsIdentifiant)) {
							// The match is copied into gArticle, and every control below is filled
							// from that copy rather than from the array entry.
							this.vWD_gArticle.setValeur(parcours1.getVariableParcours());
							this.mWD_SAI_Titre.setValeur(this.vWD_gArticle.get("sTitre"));
							// Both content fields are converted from HTML to plain text before
							// they go into the multi-line inputs, so the user sees text instead of
							// markup.
							this.mWD_SAI_Contenu_HTML.setValeur(fr.pcsoft.wdjava.api.WDAPIRtf.htmlVersTexte(this.vWD_gArticle.get("sContenuHTML").getString()));
							this.mWD_SAI_Contenu_Gratuit.setValeur(fr.pcsoft.wdjava.api.WDAPIRtf.htmlVersTexte(this.vWD_gArticle.get("sContenuGratuit").getString()));
							// Setting the combo to nIdCategorie selects the line whose stored id
							// matches. This is why init loads the categories before this procedure
							// runs.
							this.mWD_COMBO_Categorie.setValeur(this.vWD_gArticle.get("nIdCategorie"));
							this.mWD_INT_Payant.setValeur(this.vWD_gArticle.get("bPayant"));
							// The photo comes from a second call, TéléchargeArticle with the same
							// identifier. It returns a complete-article entity, and only its
							// iPhoto field is used here.
							vWD_stArticleCompletTemp=new fr.pcsoft.wdjava.core.poo.WDInstance( new fr.pcsoft.wdjava.ws.WDWSEntiteXSD( "Sonabelapp_News_2015", "STArticleComplet"));
							vWD_stArticleCompletTemp.setValeur(fr.pcsoft.wdjava.ws.WDWSManager.getClientWS( "Sonabelapp_News_2015","Sonabelapp_News_2015").invoquerMethode("TéléchargeArticle",this.vWD_gsIdentifiant));
							this.mWD_IMG_Photo.setValeur(vWD_stArticleCompletTemp.get("iPhoto"));
							break; // sortie du pour tout
						}
					}
				} finally {
					// parcours1 is still null if pourTout itself threw, hence the check before
					// finParcours.
					if(parcours1!=null)
						parcours1.finParcours();
				}
			}
		}
		finally
		{
			this.finExecProcLocale();
		}	
	}

	/**
	 * <p>Procedure locale 'SauveArticle'.
	 */
	public void fWD_sauveArticle()
	{
		this.initExecProcLocale("SauveArticle");
		try
		{
			// Déclaration de variables locales
			fr.pcsoft.wdjava.core.WDObjet vWD_sIdentifiant=null;


			//Procedure
			vWD_sIdentifiant=new fr.pcsoft.wdjava.core.types.WDChaineU();
			fr.pcsoft.wdjava.api.WDAPIDivers.sablier(true);
			// PublieArticle_IMG receives the title control, both content controls, the photo
			// buffer, the category id stored behind the selected combo line, option 1 of the paid
			// switch and the window identifier. The branches below read a non-empty reply as
			// success.
			vWD_sIdentifiant.setValeur(fr.pcsoft.wdjava.ws.WDWSManager.getClientWS( "Sonabelapp_News_2015","Sonabelapp_News_2015").invoquerMethode("PublieArticle_IMG",this.mWD_SAI_Titre,this.mWD_SAI_Contenu_HTML,this.mWD_SAI_Contenu_Gratuit,this.vWD_gbufPhoto,this.mWD_COMBO_Categorie.getValeurMemorisee(),this.mWD_INT_Payant.get(1),this.vWD_gsIdentifiant));
			// The branch depends on the window's own identifier; each branch then checks what the
			// service returned.
			// Empty means this was a creation, so the returned value must be a new id. Non-empty
			// means an update, which succeeded only if the returned value is not empty either.
			if(this.vWD_gsIdentifiant.opEgal("")) {
				if(vWD_sIdentifiant.opDiff("")) {
					// On a creation the new identifier is shown in N_Publication before the push
					// step runs.
					this.mWD_N_Publication.setValeur(vWD_sIdentifiant);
					// Calls the service's EnvoieAndroid method with the project-level API key and
					// the new identifier, and writes its reply back into vWD_sIdentifiant.
					vWD_sIdentifiant.setValeur(fr.pcsoft.wdjava.ws.WDWSManager.getClientWS( "Sonabelapp_News_2015","Sonabelapp_News_2015").invoquerMethode("EnvoieAndroid",GWDPSONABELApp.ms_Project.vWD_gsCleGoogleAPI,vWD_sIdentifiant));
					fr.pcsoft.wdjava.api.WDAPIToast.toastAffiche("Article publié avec succès");
					// ferme closes the current window, which returns the user to whatever opened
					// it.
					fr.pcsoft.wdjava.api.WDAPIFenetre.ferme();
				} else {
					// erreurInfo supplies the last error text as the dialog's second line.
					fr.pcsoft.wdjava.api.WDAPIDialogue.erreur("Erreur lors de la publication de l'article.",new String[]{fr.pcsoft.wdjava.api.WDAPIVM.erreurInfo().getString()});
				}
			} else if(vWD_sIdentifiant.opDiff("")) {
				fr.pcsoft.wdjava.api.WDAPIToast.toastAffiche("Article modifié avec succès");
				fr.pcsoft.wdjava.api.WDAPIFenetre.ferme();
			} else {
				fr.pcsoft.wdjava.api.WDAPIDialogue.erreur("Erreur lors de la modification de l'article.",new String[]{fr.pcsoft.wdjava.api.WDAPIVM.erreurInfo().getString()});
			}
		}
		finally
		{
			this.finExecProcLocale();
		}	
	}

	/**
	 * <p>Procedure locale 'EnvoieAndroid'.
	 * @param vWD_sContenu fr.pcsoft.wdjava.core.WDObjet
	 */
	public void fWD_envoieAndroid(final fr.pcsoft.wdjava.core.WDObjet vWD_sContenu)
	{
		this.initExecProcLocale("EnvoieAndroid");
		try
		{
			// Déclaration de variables locales
			fr.pcsoft.wdjava.core.WDObjet vWD_bufIdentifiant=null;
			fr.pcsoft.wdjava.core.WDObjet vWD_nNbTokensInvalides=null;
			fr.pcsoft.wdjava.core.WDObjet vWD_sToast=null;
			fr.pcsoft.wdjava.core.WDObjet vWD_tabIdentifiantsAEnvoyer=null;
			fr.pcsoft.wdjava.core.WDObjet vWD_tabIdentifiantsAEnvoyerTemp=null;
			fr.pcsoft.wdjava.core.WDObjet vWD_ListeReponse=null;
			fr.pcsoft.wdjava.core.WDObjet vWD_tabTokensInvalides=null;
			fr.pcsoft.wdjava.core.WDObjet vWD_nFin=null;
			fr.pcsoft.wdjava.core.WDObjet vWD_i=null;
			fr.pcsoft.wdjava.core.WDObjet vWD_i_borneMax=null;
			fr.pcsoft.wdjava.core.WDObjet vWD_nT=null;
			fr.pcsoft.wdjava.core.WDObjet vWD_nT_borneMax=null;
			fr.pcsoft.wdjava.core.WDObjet vWD_nDebut=null;


			//Procedure
			vWD_bufIdentifiant=new fr.pcsoft.wdjava.core.types.WDBuffer();
			vWD_nNbTokensInvalides=new fr.pcsoft.wdjava.core.types.WDEntier();
			vWD_sToast=new fr.pcsoft.wdjava.core.types.WDChaineU();
			// Converts the incoming content with the same code 16 used for the window identifier
			// in declarerGlobale.
			fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(vWD_sContenu,1,false,16);
			// Each of the three arrays starts with zero elements and grows through tableauAjoute.
			// The second one is emptied and refilled for every batch.
			vWD_tabIdentifiantsAEnvoyer=new fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple(new int[]{0}, 30);
			vWD_tabIdentifiantsAEnvoyerTemp=new fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple(new int[]{0}, 30);
			vWD_ListeReponse=new fr.pcsoft.wdjava.core.poo.WDInstance( new fr.pcsoft.wdjava.ws.WDWSEntiteXSD( "Sonabelapp_News_2015", "ListeIdentifiantsAndroidResponse"));
			vWD_tabTokensInvalides=new fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple(new int[]{0}, 30);
			// An empty API key shows a message, opens Preferences as a child window and ends the
			// procedure: nothing is sent.
			if(GWDPSONABELApp.ms_Project.vWD_gsCleGoogleAPI.opEgal("")) {
				fr.pcsoft.wdjava.api.WDAPIDialogue.info("Impossible d'envoyer les notifications Push Android. La clé n'a pas été correctement renseignée.");
				fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(GWDPSONABELApp.ms_Project.mWD_FEN_Preferences);
				return;
			}
			fr.pcsoft.wdjava.api.WDAPIDivers.sablier(true);
			// ListeIdentifiantsAndroid takes no arguments and returns the stored device
			// identifiers in ListeIdentifiantsAndroidResult.
			vWD_ListeReponse.setValeur(fr.pcsoft.wdjava.ws.WDWSManager.getClientWS( "Sonabelapp_News_2015","Sonabelapp_News_2015").invoquerMethode("ListeIdentifiantsAndroid",null));
			// With zero identifiers the else branch shows an error dialog instead of the success
			// toast.
			if(vWD_ListeReponse.get("ListeIdentifiantsAndroidResult").getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_OCCURRENCE).opSup(0)) {
				vWD_i_borneMax=new fr.pcsoft.wdjava.core.types.WDEntier(vWD_ListeReponse.get("ListeIdentifiantsAndroidResult").getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_OCCURRENCE));
				vWD_i=new fr.pcsoft.wdjava.core.types.WDEntier(1);
				while(vWD_i.opInfEgal(vWD_i_borneMax)) {
					// Each identifier passes through a buffer variable before being appended, so
					// the array holds buffer values.
					vWD_bufIdentifiant.setValeur(vWD_ListeReponse.get("ListeIdentifiantsAndroidResult").get(vWD_i));
					fr.pcsoft.wdjava.api.WDAPITableau.tableauAjoute(vWD_tabIdentifiantsAEnvoyer,vWD_bufIdentifiant);
					vWD_i.opInc();
				}
				// Découpage par lots de 1000 identifiants
				vWD_i_borneMax=new fr.pcsoft.wdjava.core.types.WDReel(vWD_tabIdentifiantsAEnvoyer.getOccurrence().opDiv(1000));
				vWD_i=new fr.pcsoft.wdjava.core.types.WDReel(0);
				while(vWD_i.opInfEgal(vWD_i_borneMax)) {
					vWD_nDebut=new fr.pcsoft.wdjava.core.types.WDEntier();
					// nDebut is i*1000+1 and nFin is (i+1)*1000; both are 1-based and inclusive.
					vWD_nDebut.setValeur(vWD_i.opMult(1000).opPlus(1));
					vWD_nFin=new fr.pcsoft.wdjava.core.types.WDEntier();
					vWD_nFin.setValeur(vWD_i.opPlus(1).opMult(1000));
					// The last batch is cut at the array size. With exactly 1000 identifiers the
					// bound is 1.0, so a second pass runs with nDebut 1001 and nFin capped to
					// 1000, and its inner loop adds nothing.
					if(vWD_nFin.opSup(vWD_tabIdentifiantsAEnvoyer.getOccurrence())) {
						vWD_nFin.setValeur(vWD_tabIdentifiantsAEnvoyer.getOccurrence());
					}
					// The batch array is emptied first so that entries from the previous batch do
					// not carry over.
					fr.pcsoft.wdjava.api.WDAPITableau.tableauSupprimeTout(vWD_tabIdentifiantsAEnvoyerTemp);
					// The inner index uses 8-byte integers copied from the batch bounds.
					vWD_nT_borneMax=new fr.pcsoft.wdjava.core.types.WDEntier8(vWD_nFin);
					vWD_nT=new fr.pcsoft.wdjava.core.types.WDEntier8(vWD_nDebut);
					while(vWD_nT.opInfEgal(vWD_nT_borneMax)) {
						fr.pcsoft.wdjava.api.WDAPITableau.tableauAjoute(vWD_tabIdentifiantsAEnvoyerTemp,vWD_tabIdentifiantsAEnvoyer.get(vWD_nT));
						vWD_nT.opInc();
					}
					vWD_i.opInc();
				}
				// The singular or plural wording is chosen from vWD_nNbTokensInvalides, while the
				// number shown in the text comes from the size of vWD_tabTokensInvalides.
				if(vWD_nNbTokensInvalides.opSup(1)) {
					vWD_sToast.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.chaineConstruit(new fr.pcsoft.wdjava.core.types.WDChaineU("%1 tokens invalides supprimés"),vWD_tabTokensInvalides.getOccurrence()));
				}
				else {
					vWD_sToast.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.chaineConstruit(new fr.pcsoft.wdjava.core.types.WDChaineU("%1 token invalide supprimé"),vWD_tabTokensInvalides.getOccurrence()));
				}
				// The toast reports the total number of identifiers collected, then a blank line,
				// then the invalid-token text built above.
				fr.pcsoft.wdjava.api.WDAPIToast.toastAffiche(fr.pcsoft.wdjava.api.WDAPIChaine.chaineConstruit(new fr.pcsoft.wdjava.core.types.WDChaineU("Notification envoyée avec succès à %1 utilisateurs."),vWD_tabIdentifiantsAEnvoyer.getOccurrence()).opPlus("\r\n").opPlus("\r\n").opPlus(vWD_sToast).getString());
			} else {
				fr.pcsoft.wdjava.api.WDAPIDialogue.erreur("Aucun identifiant stocké sur le serveur.",new String[]{"Aucune notification envoyée."});
			}
			// Reached after either branch. The early return for a missing key happens before the
			// cursor is ever turned on.
			fr.pcsoft.wdjava.api.WDAPIDivers.sablier(false);
		}
		finally
		{
			this.finExecProcLocale();
		}	
	}

	/**
	 * <p>Fonction locale 'ConstruitNotification'.
	 * @param vWD_biOS fr.pcsoft.wdjava.core.WDObjet
	 * @param vWD_sContenu fr.pcsoft.wdjava.core.WDObjet
	 * @return {@link fr.pcsoft.wdjava.core.WDObjet} - La notification construite.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_construitNotification(final fr.pcsoft.wdjava.core.WDObjet vWD_biOS, final fr.pcsoft.wdjava.core.WDObjet vWD_sContenu)
	{
		this.initExecProcLocale("ConstruitNotification");
		try
		{
			// Déclaration de variables locales
			fr.pcsoft.wdjava.core.WDObjet maNotif=null;


			//Procedure
			fr.pcsoft.wdjava.core.WDObjet vWD_biOSParam=fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(vWD_biOS,1,false,1);
			fr.pcsoft.wdjava.core.WDObjet vWD_sContenuParam=fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(vWD_sContenu,2,false,16);
			// A new notification object is built on each call and handed to the caller.
			maNotif=new fr.pcsoft.wdjava.core.poo.WDInstance( new fr.pcsoft.wdjava.notification.WDNotification());
			maNotif.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_CONTENU,vWD_sContenuParam);
			// The title is read from the window's title control, so the result depends on what
			// that control holds when this is called.
			maNotif.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_TITRE,this.mWD_SAI_Titre);
			// On the iOS path the message repeats the title and a dedicated sound and icon are
			// set. On the other path the message is fixed, a different sound and icon are used,
			// the group is Push, the title is reused as ticker text, and vibration, LED,
			// dismissable and open-application are all on.
			if(vWD_biOSParam.getBoolean()) {
				maNotif.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_MESSAGE,maNotif.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_TITRE));
				maNotif.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_SON,"son_notif.aac");
				maNotif.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_ICONE,"images/icon_notif_iOS.png");
			}
			else {
				maNotif.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_SON,"son_notif.mp3");
				maNotif.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_MESSAGE,"Nouvel article publié");
				maNotif.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_ICONE,"icon_notif_android.png");
				maNotif.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_GROUPE,"Push");
				maNotif.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_TEXTEDEROULANT,maNotif.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_TITRE));
				maNotif.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VIBRATION,true);
				maNotif.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_AFFICHAGELED,true);
				maNotif.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_SUPPRIMABLE,true);
				maNotif.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_ACTIVEAPPLICATION,true);
			}
			return maNotif;
		}
		finally
		{
			this.finExecProcLocale();
		}	
	}

	/**
	 * <p>Procedure locale 'HorodaterAppli'.
	 */
	public void fWD_horodaterAppli()
	{
		this.initExecProcLocale("HorodaterAppli");
		try
		{
			
		}
		finally
		{
			this.finExecProcLocale();
		}	
	}

	// Variables globales
	public fr.pcsoft.wdjava.core.WDObjet vWD_gsIdentifiant=fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	/**
	 * Photo buffer passed to PublieArticle_IMG; declarerGlobale sets it to an empty buffer.
	 */
	public fr.pcsoft.wdjava.core.WDObjet vWD_gbufPhoto=fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	/**
	 * Copy of the loaded article, created in declarerGlobale as the schema's STArticleBackOffice
	 * entity.
	 */
	public fr.pcsoft.wdjava.core.WDObjet vWD_gArticle=fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

	/**
	 * <p>Déclarer les variables globales.
	 * <p>Déclaration des variables globales utilisés par la fenêtre.
	 *
	 * @param param
	 *            Tableau contenant les paramètres. Ce sont les variables globales demandées
	 *            au déclenchement de la fenêtre.
	 */
	@Override
	public void declarerGlobale(fr.pcsoft.wdjava.core.WDObjet[] param)
	{
		// The base call runs first, so the platform's own setup happens before these globals are
		// registered.
		super.declarerGlobale(param);
		// Variable globale : String gsIdentifiant
		int param__length=0;
		// A null parameter array is treated as a length of 0.
		if(param!=null) {
			param__length=param.length;
		}
		if(param__length>0) {
			vWD_gsIdentifiant=param[0];
		} else {
			// Without a first parameter the identifier becomes null, and the platform is told that
			// one parameter was expected and how many arrived.
			this.vWD_gsIdentifiant=null;
			this.erreurPassageParametreFenetre(param__length, 1);
		}
		// Registration uses the object as received; the conversion on the next line then reassigns
		// the field.
		this.ajouterVariableGlobale("gsIdentifiant", this.vWD_gsIdentifiant);
		vWD_gsIdentifiant=fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(vWD_gsIdentifiant,1,false,16);
		
		// Variable globale : Buffer gbufPhoto
		this.vWD_gbufPhoto=new fr.pcsoft.wdjava.core.types.WDBuffer();
		this.ajouterVariableGlobale("gbufPhoto", this.vWD_gbufPhoto);
		
		// Variable globale : gArticle
		this.vWD_gArticle=new fr.pcsoft.wdjava.core.poo.WDInstance( new fr.pcsoft.wdjava.ws.WDWSEntiteXSD( "Sonabelapp_News_2015", "STArticleBackOffice"));
		this.ajouterVariableGlobale("gArticle", this.vWD_gArticle);
		
		// N_Publication shows the identifier from the moment the window opens, and stays empty
		// when creating.
		this.mWD_N_Publication.setValeur(vWD_gsIdentifiant);
	}

	/**
	 * <p>Code à exécuter sur l'initialisation de la fenêtre.
	 * <p>Ce code est appelé sur l'événement 'Initialisation'.
	 */
	@Override
	public void init()
	{
		// super.init runs before the window's own initialisation code.
		super.init();
		// Index 0 is the left sliding menu attached in initialiserObjet. It stays hidden until
		// BTN_MenuAppli shows it.
		fr.pcsoft.wdjava.api.WDAPIFenetre.fenCoulissanteVisible(0,false);
		// The two status images show whether the project's connection uses the client/server
		// provider named in this string. Each branch makes exactly one of them visible.
		if(GWDPSONABELApp.ms_Project.vWD_cnxHFCS.getProvider().opEgal("WinDevClientServeurHF")) {
			this.mWD_IMG_Identifie.setVisible(true);
			this.mWD_IMG_NONIdentifie.setVisible(false);
		}
		else {
			this.mWD_IMG_Identifie.setVisible(false);
			this.mWD_IMG_NONIdentifie.setVisible(true);
		}
		// Turns off any busy cursor before the loads below; fWD_chargeCategories turns it on and
		// off again itself.
		fr.pcsoft.wdjava.api.WDAPIDivers.sablier(false);
		// Categories must be loaded before the article, because fWD_chargeArticle selects the
		// combo line by category id.
		fWD_chargeCategories();
		fWD_chargeArticle();
		// Shown after both loads, so it follows the toast that fWD_chargeArticle displays.
		fr.pcsoft.wdjava.api.WDAPIToast.toastAffiche("Fin actualisation...");
	}

	@Override
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
	}

	@Override
	public void activerEcoute()
	{
	}

	/**
	 * <p>Liste des composants locaux de la fenêtre.
	 * <p>Création des composants locaux de la fenêtre.<br>
	 */
	@Override
	protected void creerChamps()
	{
		// Builds every control object. initialiserObjet needs these fields to be non-null, so this
		// must run first.
		mWD_GR_Dossier=new fr.pcsoft.wdjava.ui.champs.WDGroupe();
		mWD_Depot=new fr.pcsoft.wdjava.ui.champs.WDGroupe();
		mWD_Retrait=new fr.pcsoft.wdjava.ui.champs.WDGroupe();
		mWD_Entete=new fr.pcsoft.wdjava.ui.champs.WDGroupe();
		mWD_LIB_c_2013_OUOBA=new GWDLIB_c_2013_OUOBA();
		mWD_IMG_logoECR=new GWDIMG_logoECR();
		mWD_LIB_MENU=new GWDLIB_MENU();
		mWD_IMG_Parametrage=new GWDIMG_Parametrage();
		mWD_BTN_FERMEQUITTE=new GWDBTN_FERMEQUITTE();
		mWD_BTN_MenuAppli=new GWDBTN_MenuAppli();
		mWD_SAI_Contenu_HTML=new GWDSAI_Contenu_HTML();
		mWD_IMG_DrapeauPays=new GWDIMG_DrapeauPays();
		mWD_IMG_Identifie=new GWDIMG_Identifie();
		mWD_IMG_NONIdentifie=new GWDIMG_NONIdentifie();
		mWD_IMG_LogoONEA=new GWDIMG_LogoONEA();
		mWD_IMG_Photo=new GWDIMG_Photo();
		mWD_COMBO_Categorie=new GWDCOMBO_Categorie();
		mWD_INT_Payant=new GWDINT_Payant();
		mWD_SAI_Titre=new GWDSAI_Titre();
		mWD_SAI_Contenu_Gratuit=new GWDSAI_Contenu_Gratuit();
		mWD_N_Publication=new GWDN_Publication();
		mWD_FEN_Voir_Article_LeftSliding = new GWDFEN_Voir_Article_LeftSliding();
	}

	/**
	 * <p>Définition initiale de la fenêtre.
	 * <p>Initialisation générale des objets et des propriétés de la fenêtre.<br>
	 */
	@Override
	public void initialiserObjet()
	{
		// Window-level settings are applied before any control is registered.
		super.setQuid(2675668725434238158L);
		super.setChecksum("-1314239074");
		super.setNom("FEN_Voir_Article");
		super.setType(1);
		super.setMenuContextuel(null);
		super.setNote("","");

		super.setCouleur(0);
		super.setCouleurFond(-234881024);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(360,640);
		super.setTitre("Plateforme intégrée SMApp");
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("C:\\Mes Projets Mobile\\SONABELApp\\bg_82.png",4,0,1);
		
		super.setCouleurTexteAutomatique(-201326592);

		super.setCouleurBarreSysteme(-16777215);

		
		activerEcoute();

		// The groups are initialised by name and registered first. Then each control runs its own
		// initialiserObjet before ajouter registers it under its name string.
		mWD_GR_Dossier.init("GR_Dossier");
		this.ajouter("GR_Dossier", mWD_GR_Dossier);
		mWD_Depot.init("Depot");
		this.ajouter("Depot", mWD_Depot);
		mWD_Retrait.init("Retrait");
		this.ajouter("Retrait", mWD_Retrait);
		mWD_Entete.init("Entete");
		this.ajouter("Entete", mWD_Entete);
		mWD_LIB_c_2013_OUOBA.initialiserObjet();
		this.ajouter("LIB_c_2013_DUPONT",mWD_LIB_c_2013_OUOBA);
		mWD_IMG_logoECR.initialiserObjet();
		this.ajouter("IMG_logoECR",mWD_IMG_logoECR);
		mWD_LIB_MENU.initialiserObjet();
		this.ajouter("LIB_MENU",mWD_LIB_MENU);
		mWD_IMG_Parametrage.initialiserObjet();
		this.ajouter("IMG_Paramétrage",mWD_IMG_Parametrage);
		mWD_BTN_FERMEQUITTE.initialiserObjet();
		this.ajouter("BTN_FERMEQUITTE",mWD_BTN_FERMEQUITTE);
		mWD_BTN_MenuAppli.initialiserObjet();
		this.ajouter("BTN_MenuAppli",mWD_BTN_MenuAppli);
		mWD_SAI_Contenu_HTML.initialiserObjet();
		this.ajouter("SAI_Contenu_HTML",mWD_SAI_Contenu_HTML);
		mWD_IMG_DrapeauPays.initialiserObjet();
		this.ajouter("IMG_DrapeauPays",mWD_IMG_DrapeauPays);
		mWD_IMG_Identifie.initialiserObjet();
		this.ajouter("IMG_Identifié",mWD_IMG_Identifie);
		mWD_IMG_NONIdentifie.initialiserObjet();
		this.ajouter("IMG_NONIdentifié",mWD_IMG_NONIdentifie);
		mWD_IMG_LogoONEA.initialiserObjet();
		this.ajouter("IMG_LogoONEA",mWD_IMG_LogoONEA);
		mWD_IMG_Photo.initialiserObjet();
		this.ajouter("IMG_Photo",mWD_IMG_Photo);
		mWD_COMBO_Categorie.initialiserObjet();
		this.ajouter("COMBO_Catégorie",mWD_COMBO_Categorie);
		mWD_INT_Payant.initialiserObjet();
		this.ajouter("INT_Payant",mWD_INT_Payant);
		mWD_SAI_Titre.initialiserObjet();
		this.ajouter("SAI_Titre",mWD_SAI_Titre);
		mWD_SAI_Contenu_Gratuit.initialiserObjet();
		this.ajouter("SAI_Contenu_Gratuit",mWD_SAI_Contenu_Gratuit);
		mWD_N_Publication.initialiserObjet();
		this.ajouter("N_Publication",mWD_N_Publication);
		// The sliding menu is attached as menu 0, the index that init and BTN_MenuAppli use.
		mWD_FEN_Voir_Article_LeftSliding.initialiserObjet();
		super.ajouterSlidingMenu(mWD_FEN_Voir_Article_LeftSliding, 0);
		// terminerInitialisation comes last, after every control and the sliding menu are in
		// place.
		this.terminerInitialisation();
	}

	/**
	 * <p>Retourner le mode d'affichage de la barre d'action.
	 */
	public int getModeActionBar()
	{
		// The display-mode getters below return fixed values: mode 0 action bar, maximised, no
		// title bar, mode 0 system bar, automatic scrollbars, no dark theme, no auto-hidden action
		// bar and an empty template name.
		return 0;
	}

	/**
	 * <p>Indiquer si la fenêtre est en mode maximisé.
	 */
	public boolean isMaximisee()
	{
		return true;
	}
	
	/**
	 * <p>Déterminer si la fenêtre est avec barre de titre.
	 */
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}

	/**
	 * <p>Retourner le mode d'affichage de la barre d'état du système.
	 */
	public int getModeBarreSysteme() 
	{
		return 0;
	}

	/**
	 * <p>Gérer automatiquement les barres de défilement.
	 */
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	/**
	 * <p>Appliquer le thème sombre (Dark).
	 */
	public boolean isThemeDark()
	{
		return false;
	}

	/**
	 * <p>Déterminer si l'action bar est automatiquement masquée.
	 */
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	/**
	 * <p>Retourner le nom du gabarit associé à la fenêtre.
	 * @return le nom du gabarit associé à la fenêtre.
	 */
	public String getNomGabarit()
	{
		return "";
	}

	/**
	 * Close button. Its click handler chooses between leaving the whole program, switching plan,
	 * and closing the current window.
	 */
	class GWDBTN_FERMEQUITTE extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_Voir_Article.this.getWDFenetreThis());

			setQuid(2675668725435352286L);
			setChecksum("-1319881307");
			setNom("BTN_FERMEQUITTE");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("","");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(333,0);
			setTailleInitiale(26,26);
			setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\fermer1.gif");
			setPlan(0);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(5);
			setAncrageInitial(4,1000,1000,1000,1000);
			setTransparence(1);
			
			
			setParamImage(1,0,true,100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(false,300,true,false);
			setAnimationInitiale(false);
			setTauxParallaxe(0,0);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",(double)-11,0),-1,0,8421504);

			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,0,1));


			activerEcoute();
			this.terminerInitialisation();
		}
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// fenEnCours is compared loosely with the main menu's name. For any other window the
			// click simply closes the current window.
			if(fr.pcsoft.wdjava.api.WDAPIFenetre.fenEnCours().opEgalSouple("FEN_MENUPRINCIPAL")) {
				// On plan 1 of the main menu the user is asked to confirm the exit. On any other
				// plan the click returns to plan 1 instead of exiting.
				if(fr.pcsoft.wdjava.core.context.WDContexte.getMaFenetre().getPlan().opEgal(1)) {
					if(fr.pcsoft.wdjava.api.WDAPIDialogue.ouiNon("Confirmez-vous la sortie de la plateforme?").getBoolean()) {
						// The HF connection is closed before finProgramme ends the application.
						fr.pcsoft.wdjava.api.WDAPIHF.hFermeConnexion(GWDPSONABELApp.ms_Project.vWD_cnxHFCS);
						fr.pcsoft.wdjava.api.WDAPIVM.finProgramme();
					}
				} else {
					fr.pcsoft.wdjava.core.context.WDContexte.getMaFenetre().setPlan(1);
				}
			} else {
				fr.pcsoft.wdjava.api.WDAPIFenetre.ferme();
			}
		}
	}

	/**
	 * Settings image; a click switches the current window to plan 2.
	 */
	class GWDIMG_Parametrage extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_Voir_Article.this.getWDFenetreThis());

			setQuid(2675668725435221214L);
			setChecksum("-1320012379");
			setNom("IMG_Paramétrage");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("","");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(303,0);
			setTailleInitiale(26,26);
			setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\roue2.gif");
			setPlan(0);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(4);
			setAncrageInitial(4,1000,1000,1000,1000);
			setTransparence(1);
			
			
			setParamImage(6,0,true,100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(false,300,true,false);
			setAnimationInitiale(false);
			setTauxParallaxe(0,0);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",(double)-11,0),-1,0,8421504);

			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,0,1));


			activerEcoute();
			this.terminerInitialisation();
		}
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fr.pcsoft.wdjava.core.context.WDContexte.getMaFenetre().setPlan(2);
		}
	}

	/**
	 * Header label with fixed text; it has no event handlers.
	 */
	class GWDLIB_MENU extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_Voir_Article.this.getWDFenetreThis());

			setQuid(2675668725435155678L);
			setChecksum("-1320080195");
			setNom("LIB_MENU");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
			setLibelle("         | Demo Mobile App 2017");
			setNote("","");
			setEtatInitial(0);
			setPositionInitiale(0,0);
			setTailleInitiale(362,27);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(3);
			setAncrageInitial(8,1000,1000,1000,1000);
			setEllipse(0);
			setTauxParallaxe(0,0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215,16750848,creerPolice_GEN("Droid Sans",(double)-8,0),3,12,8421504);

			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14737632,8421504,16750848,4,4,1,1));

			setMargeInterne(0,0,0,0);

			activerEcoute();
			this.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}

	/**
	 * Menu button; a click reveals sliding menu 0, which init hides.
	 */
	class GWDBTN_MenuAppli extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_Voir_Article.this.getWDFenetreThis());

			setQuid(2675668725435417822L);
			setChecksum("-1319815771");
			setNom("BTN_MenuAppli");
			setType(30001);
			setLibelle("");
			setMenuContextuel(null);
			setNote("","");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(10,2);
			setTailleInitiale(24,24);
			setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\menu3.gif");
			setPlan(0);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(6);
			setAncrageInitial(0,1000,1000,1000,1000);
			setTransparence(1);
			
			
			setParamImage(327681,0,true,100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(false,300,true,false);
			setAnimationInitiale(true);
			setTauxParallaxe(0,0);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",(double)-11,0),-1,0,8421504);

			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,0,1));


			activerEcoute();
			this.terminerInitialisation();
		}
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fr.pcsoft.wdjava.api.WDAPIFenetre.fenCoulissanteVisible(0,true);
		}
	}

	/**
	 * Multi-line input for the article body. fWD_chargeArticle fills it with text converted from
	 * HTML, and the control itself is passed to PublieArticle_IMG.
	 */
	class GWDSAI_Contenu_HTML extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_Voir_Article.this.getWDFenetreThis());
			setRectLibelle(0,0,339,31);
			setRectCompPrincipal(0,31,339,288);

			setQuid(2675668725434696926L);
			setChecksum("-1320531545");
			setNom("SAI_Contenu_HTML");
			setType(20001);
			setLibelle("Contenu :");
			setMenuContextuelSysteme();
			setNote("","");
			setTaille(0);
			setNavigable(true);
			setEtatInitial(1);
			setPositionInitiale(13,292);
			setTailleInitiale(339,321);
			setValeurInitiale("");
			setPlan(0);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setTypeSaisie(0);
			setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("1"));
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(7);
			setAncrageInitial(10,1000,1000,1000,1000);
			setEllipse(0);
			setIndication("");
			setNumTab(4);
			setModeAscenseur(2,1);
			setEffacementAutomatique(false);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
			setParamBtnActionClavier(0,"");
			setRetraitGauche(2);
			setMiseABlancSiZero(false);
			setVerifieOrthographe(false);
			setTauxParallaxe(0,0);
			setBoutonSuppression(0);
			setPresenceLibelle(true);
			setStyleLibelle(8023658,creerPolice_GEN("Verdana",(double)-11,0),0,0,8421504);

			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14277081,5855577,-1,4,4,1,1));

			setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\SONABELApp\\FBooking2_Edt.png?E5_3NP_4_4_4_4",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));

			setStyleSaisie(8023658,creerPolice_GEN("Verdana",(double)-11,0));

			activerEcoute();
			this.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}

	class GWDIMG_DrapeauPays extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_Voir_Article.this.getWDFenetreThis());

			setQuid(2675668725435483358L);
			setChecksum("-1319750235");
			setNom("IMG_DrapeauPays");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("","");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(313,591);
			setTailleInitiale(47,47);
			setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\burkina2.gif");
			setPlan(0);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(8);
			setAncrageInitial(5,1000,1000,1000,1000);
			setTransparence(3);
			
			
			setParamImage(3,0,false,100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(false,10,true,false);
			setAnimationInitiale(false);
			setTauxParallaxe(0,0);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",(double)-11,0),-1,0,8421504);

			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,0,0,-1,4,4,0,1));


			activerEcoute();
			this.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}

	/**
	 * Status image, invisible at start; init shows it when the connection uses the client/server
	 * provider.
	 */
	class GWDIMG_Identifie extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_Voir_Article.this.getWDFenetreThis());

			setQuid(2675668725435548894L);
			setChecksum("-1319684699");
			setNom("IMG_Identifié");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("","");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(268,-1);
			setTailleInitiale(26,26);
			setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\GlassG24.png");
			setPlan(0);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(false);
			setAltitude(9);
			setAncrageInitial(4,1000,1000,1000,1000);
			setTransparence(1);
			
			
			setParamImage(3,0,false,100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(false,10,true,false);
			setAnimationInitiale(false);
			setTauxParallaxe(0,0);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",(double)-11,0),-1,0,8421504);

			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,0,0,-1,4,4,0,1));


			activerEcoute();
			this.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}

	/**
	 * The counterpart status image, visible at start; init hides it when the provider matches.
	 */
	class GWDIMG_NONIdentifie extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_Voir_Article.this.getWDFenetreThis());

			setQuid(2675668725435614430L);
			setChecksum("-1319619163");
			setNom("IMG_NONIdentifié");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("","");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(268,0);
			setTailleInitiale(26,26);
			setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\GlassG21.png");
			setPlan(0);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(10);
			setAncrageInitial(4,1000,1000,1000,1000);
			setTransparence(1);
			
			
			setParamImage(3,0,false,100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(false,10,true,false);
			setAnimationInitiale(false);
			setTauxParallaxe(0,0);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",(double)-11,0),-1,0,8421504);

			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,0,0,-1,4,4,0,1));


			activerEcoute();
			this.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}

	class GWDIMG_LogoONEA extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_Voir_Article.this.getWDFenetreThis());

			setQuid(2714067002702792733L);
			setChecksum("1314907116");
			setNom("IMG_LogoONEA");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("","");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(2,541);
			setTailleInitiale(139,121);
			setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\4. SONABEL mobile app.png");
			setPlan(0);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(11);
			setAncrageInitial(1,1000,1000,1000,1000);
			setTransparence(3);
			
			
			setParamImage(2097155,0,true,100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(false,300,true,false);
			setAnimationInitiale(false);
			setTauxParallaxe(0,0);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",(double)-11,0),-1,0,8421504);

			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,0,1));


			activerEcoute();
			this.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}

	/**
	 * Photo display. Its value comes from the iPhoto field of the complete article downloaded in
	 * fWD_chargeArticle.
	 */
	class GWDIMG_Photo extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_Voir_Article.this.getWDFenetreThis());

			setQuid(2675668725434303694L);
			setChecksum("-1320929899");
			setNom("IMG_Photo");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("","");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(12,33);
			setTailleInitiale(235,191);
			setValeurInitiale("");
			setPlan(0);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(12);
			setAncrageInitial(8,1000,1000,1000,1000);
			setTransparence(1);
			
			
			setParamImage(10,0,true,2500);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(false,10,true,false);
			setAnimationInitiale(false);
			setTauxParallaxe(0,0);
			setPresenceLibelle(false);
			setStyleLibelle(8023658,creerPolice_GEN("Verdana",(double)-11,0),-1,0,8421504);

			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\SONABELApp\\FBooking2_Frame.png?_3NP_18_18_18_18",new int[]{1,2,1,2,2,2,1,2,1},new int[]{18,18,18,18},-1,14,1));


			activerEcoute();
			this.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}

	class GWDIMG_logoECR extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_Voir_Article.this.getWDFenetreThis());

			setQuid(2675668725435090142L);
			setChecksum("-1320143451");
			setNom("IMG_logoECR");
			setType(8);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("","");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(239,588);
			setTailleInitiale(74,42);
			setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\STER_cadre_100per100.png");
			setPlan(0);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(2);
			setAncrageInitial(5,1000,1000,1000,1000);
			setTransparence(1);
			
			
			setParamImage(2097155,0,true,100);
			setSymetrie(0);
			setZoneClicage(false);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(false,300,true,false);
			setAnimationInitiale(false);
			setTauxParallaxe(0,0);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",(double)-11,0),-1,0,8421504);

			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,0,1));


			activerEcoute();
			this.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}

	/**
	 * Footer label, invisible at start; its init method replaces the text set here.
	 */
	class GWDLIB_c_2013_OUOBA extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_Voir_Article.this.getWDFenetreThis());

			setQuid(2675668725435024606L);
			setChecksum("-1320211267");
			setNom("LIB_c_2013_DUPONT");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
			setLibelle("(c) 2017 - Propulsé par ACME");
			setNote("","");
			setEtatInitial(0);
			setPositionInitiale(14,610);
			setTailleInitiale(352,25);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(false);
			setAltitude(1);
			setAncrageInitial(1,1000,1000,1000,1000);
			setEllipse(0);
			setTauxParallaxe(0,0);
			setPresenceLibelle(true);
			setStyleLibelle(15269887,-1,creerPolice_GEN("Droid Sans",(double)-5,0),3,0,8421504);

			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14737632,8421504,-1,4,4,1,1));

			setMargeInterne(0,0,0,0);

			activerEcoute();
			this.terminerInitialisation();
		}
		public void init()
		{
			super.init();
			// Rebuilds the footer text from the current year and the year after it, year N and
			// N+1, replacing the fixed label set in initialiserObjet.
			fr.pcsoft.wdjava.core.context.WDContexte.getMoiMeme().setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.chaineConstruit(new fr.pcsoft.wdjava.core.types.WDChaineU("(c) %1, %2  - Propulsé par ACME"),new String[]{
				fr.pcsoft.wdjava.api.WDAPIDate.anneeEnCours().getString(),
				fr.pcsoft.wdjava.api.WDAPIDate.anneeEnCours().opPlus(1).getString()
			}));
		}
		public void activerEcoute()
		{
		}
	}

	/**
	 * Category combo, empty at start. fWD_chargeCategories fills it, with the category id as the
	 * stored value of each line.
	 */
	class GWDCOMBO_Categorie extends fr.pcsoft.wdjava.ui.champs.combo.WDCombo
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_Voir_Article.this.getWDFenetreThis());
			setRectLibelle(0,2,78,21);
			setRectCompPrincipal(78,2,156,21);

			setNom("COMBO_Catégorie");
			setType(10002);
			setLibelle("Catégorie :");
			setMenuContextuelSysteme();
			setNote("","");
			setNavigable(true);
			setEtatInitial(1);
			setPositionInitiale(13,227);
			setTailleInitiale(234,25);
			setValeurInitiale("");
			setPlan(0);
			setCadrageHorizontal(0);
			setContenuInitial("");
			// Sorting is on, so lines appear in sorted order rather than in the order the service
			// returns them.
			setTriee(true);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(13);
			setAncrageInitial(0,1000,1000,1000,1000);
			setNumTab(1);
			setLettreAppel(65535);
			setRetourneValeurProgrammation(false);
			setPersistant(false);
			setTauxParallaxe(0,0);
			setPresenceLibelle(true);
			setStyleLibelle(8023658,creerPolice_GEN("Verdana",(double)-5,0),-2,0,8421504);

			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14277081,5855577,-1,4,4,1,1));

			setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\SONABELApp\\FBooking2_Combo.png?E5_3NP_6_6_24_6",new int[]{1,4,1,2,2,2,1,4,1},new int[]{6,24,6,6},16777215,1,5));
			setStyleElement(8023658,16777215,creerPolice_GEN("Verdana",(double)-5,0),30);
			setStyleSelection(8023658,15853019,creerPolice_GEN("Verdana",(double)-13,0));
			setStyleBouton(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14277081,5855577,-1,4,4,1,1),8023658);

			activerEcoute();
			this.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}

	/**
	 * Paid switch with a single option. fWD_chargeArticle sets it from bPayant, and
	 * fWD_sauveArticle reads option 1.
	 */
	class GWDINT_Payant extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur
	{
		class GWDINT_Payant_Option_0 extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setLibelle("Payant");
				setHauteurOption(0);
				setStyleLibelleOption(8023658,GWDINT_Payant.this.creerPolice_GEN("Verdana",(double)-7,1));
				this.terminerInitialisation();
			}
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_Voir_Article.this.getWDFenetreThis());
			setRectCompPrincipal(0,0,91,32);

			setQuid(2675668725434434782L);
			setChecksum("-1320800179");
			setNom("INT_Payant");
			setType(5);
			setLibelle("I&nterrupteur");
			setMenuContextuelSysteme();
			setNote("","");
			setNavigable(true);
			setEtatInitial(1);
			setPositionInitiale(249,112);
			setTailleInitiale(91,32);
			setValeurInitiale("0");
			setPlan(0);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(14);
			setAncrageInitial(4,1000,1000,1000,1000);
			setNumTab(2);
			setLettreAppel(65535);
			setPersistant(false);
			setParamOptions(false,1,true,true,false);
			setTauxParallaxe(0,0);
			setPresenceLibelle(false);
			setStyleLibelle(8023658,creerPolice_GEN("Verdana",(double)-13,1),-1,0,8421504);

			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14277081,5855577,-1,4,4,1,1));

			setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14277081,5855577,-1,4,4,1,1));

			setParamAnimationChamp(18,19,300);
			setParamAnimationChamp(19,20,300);
			setImageCoche("C:\\Mes Projets Mobile\\SONABELApp\\FBooking2_CBox_Table.png?E12_A6_Radio",6);

			activerEcoute();
			// Sub-objects are initialised after the switch's own settings and before
			// terminerInitialisation; this is the step that adds the Payant option and positions
			// it.
			this.initialiserSousObjets();
			this.terminerInitialisation();
		}
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			ajouterOption(mWD_INT_Payant_Option_0);

			this.positionnerOptions();
		}
		public void activerEcoute()
		{
		}
		/**
		 * The option object is created together with the switch instance, so it already exists
		 * when initialiserSousObjets adds it.
		 */
		public GWDINT_Payant_Option_0 mWD_INT_Payant_Option_0 = new GWDINT_Payant_Option_0();
	}

	/**
	 * Title input. Its initial placeholder text is replaced by fWD_chargeArticle when a matching
	 * article is found.
	 */
	class GWDSAI_Titre extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_Voir_Article.this.getWDFenetreThis());
			setRectCompPrincipal(0,2,335,33);

			setQuid(2675668725434631390L);
			setChecksum("-1320604939");
			setNom("SAI_Titre");
			setType(20001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("","");
			setTaille(0);
			setNavigable(true);
			setEtatInitial(1);
			setPositionInitiale(13,254);
			setTailleInitiale(335,37);
			setValeurInitiale("Titre de l'article");
			setPlan(0);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setTypeSaisie(0);
			setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("1"));
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(15);
			setAncrageInitial(8,1000,1000,1000,1000);
			setEllipse(0);
			setIndication("");
			setNumTab(3);
			setModeAscenseur(2,2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
			setParamBtnActionClavier(0,"");
			setRetraitGauche(2);
			setMiseABlancSiZero(false);
			setVerifieOrthographe(false);
			setTauxParallaxe(0,0);
			setBoutonSuppression(0);
			setPresenceLibelle(false);
			setStyleLibelle(8023658,creerPolice_GEN("Verdana",(double)-7,0),-1,0,8421504);

			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14277081,5855577,-1,4,4,1,1));

			setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\SONABELApp\\FBooking2_Edt.png?E5_3NP_4_4_4_4",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));

			setStyleSaisie(8023658,creerPolice_GEN("Verdana",(double)-7,0));

			activerEcoute();
			this.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}

	/**
	 * Free-content input; fWD_chargeArticle fills it from sContenuGratuit converted to text.
	 */
	class GWDSAI_Contenu_Gratuit extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_Voir_Article.this.getWDFenetreThis());
			setRectLibelle(0,0,48,31);
			setRectCompPrincipal(0,31,48,123);

			setQuid(2675668725434762462L);
			setChecksum("-1320466009");
			setNom("SAI_Contenu_Gratuit");
			setType(20001);
			setLibelle("Contenu gratuit :");
			setMenuContextuelSysteme();
			setNote("","");
			setTaille(0);
			setNavigable(true);
			setEtatInitial(1);
			setPositionInitiale(-63,400);
			setTailleInitiale(48,156);
			setValeurInitiale("");
			setPlan(0);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setTypeSaisie(0);
			setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(16);
			setAncrageInitial(9,1000,1000,1000,1000);
			setEllipse(0);
			setIndication("");
			setNumTab(5);
			setModeAscenseur(2,1);
			setEffacementAutomatique(false);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
			setParamBtnActionClavier(0,"");
			setRetraitGauche(2);
			setMiseABlancSiZero(false);
			setVerifieOrthographe(false);
			setTauxParallaxe(0,0);
			setBoutonSuppression(0);
			setPresenceLibelle(true);
			setStyleLibelle(8023658,creerPolice_GEN("Verdana",(double)-11,0),0,0,8421504);

			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14277081,5855577,-1,4,4,1,1));

			setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\SONABELApp\\FBooking2_Edt.png?E5_3NP_4_4_4_4",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));

			setStyleSaisie(8023658,creerPolice_GEN("Verdana",(double)-11,0));

			activerEcoute();
			this.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}

	/**
	 * Publication number field. declarerGlobale sets it to the incoming identifier, and
	 * fWD_sauveArticle sets it to the new identifier after a creation.
	 */
	class GWDN_Publication extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_Voir_Article.this.getWDFenetreThis());
			setRectCompPrincipal(0,2,99,20);

			setQuid(2675668725434893534L);
			setChecksum("-1320342795");
			setNom("N_Publication");
			setType(20001);
			setLibelle("N° de publication");
			setMenuContextuel(null);
			setNote("","");
			setTaille(0);
			setNavigable(true);
			setEtatInitial(1);
			setPositionInitiale(249,37);
			setTailleInitiale(99,24);
			setValeurInitiale("");
			setPlan(0);
			setCadrageHorizontal(2);
			setMotDePasse(false);
			setTypeSaisie(0);
			setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(17);
			setAncrageInitial(4,1000,1000,1000,1000);
			setEllipse(0);
			setIndication("");
			setNumTab(6);
			setModeAscenseur(2,2);
			setEffacementAutomatique(false);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
			setParamBtnActionClavier(0,"");
			setRetraitGauche(2);
			setMiseABlancSiZero(false);
			setVerifieOrthographe(false);
			setTauxParallaxe(0,0);
			setBoutonSuppression(0);
			setPresenceLibelle(true);
			setStyleLibelle(8023658,creerPolice_GEN("Verdana",(double)-5,0),4,0,8421504);

			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14277081,5855577,-1,4,4,1,1));

			setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,16777215,8355711,-1,4,4,1,1));

			setStyleSaisie(192,creerPolice_GEN("Verdana",(double)-5,1));

			activerEcoute();
			this.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}

	/**
	 * Sliding menu whose content comes from the internal window FI_SlidingMenu; it is attached to
	 * this window as menu 0.
	 */
	class GWDFEN_Voir_Article_LeftSliding extends fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu
	{

		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_Voir_Article.this.getWDFenetreThis());
			setFenetreInterne("FI_SlidingMenu");
			setParamSlidingMenu(0,true,0);
			this.terminerInitialisation();
		}
	}
}
