/*
 * Main menu window of the mobile app: it builds its controls, its context menus and a left sliding
 * panel, and wires click handlers that open child windows, switch the database connection, toggle
 * speech and leave the app. When the window's globals are declared, it runs two SQL updates on the
 * shared request and asks a web service for module state, which it stores in gsEtat and uses to
 * show one button. A second path downloads data files by FTP into the cache folder, then
 * deplacerFichiersBDTemp closes every data file, copies the files to a destination folder,
 * rebuilds their indexes through reindexerFichiersBDTemp and reopens them. premierAppuiQuitter is
 * shared between priseDeFocus and the Quitter button to detect a double press. creerChamps must
 * run before initialiserObjet, because it creates the control objects that initialiserObjet
 * configures and registers.
 */
package com.sylatec.smapp.wdgen;

import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPICarte;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIFtp;
import fr.pcsoft.wdjava.api.WDAPIGPS;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPISablierReseau;
import fr.pcsoft.wdjava.api.WDAPISyntheseVocale;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.carte.WDChampCarteV2;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.jauge.WDJauge;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;
import fr.pcsoft.wdjava.ws.WDWSManager;

/**
 * Window class. Each control is a public field of an inner class type; the fields stay null until
 * creerChamps fills them, and inner classes reach the window through GWDFFEN_MENUPRINCIPAL.this.
 */
public class GWDFFEN_MENUPRINCIPAL
			extends WDFenetre
{

	/**
	 * Plain groups, initialised by name in initialiserObjet. Only GR_GPS has members in this
	 * window: the map and the two GPS buttons attach themselves to it with setGroupe, and
	 * declarerGlobale makes it invisible.
	 */
	public WDGroupe mWD_GR_Dossier;
	public WDGroupe mWD_Depot;
	public WDGroupe mWD_Retrait;
	public WDGroupe mWD_Entete;
	public WDGroupe mWD_GR_GPS;
	/**
	 * Map control. It is the target of both GPS button handlers: one adds a marker to it and the
	 * other makes it follow movements.
	 */
	public GWDSter_MAP mWD_Ster_MAP;
	public GWDLIB_Libelle2 mWD_LIB_Libelle2;
	public GWDIMG_SansNom1 mWD_IMG_SansNom1;
	public GWDBTN_SyntheseVocaleDemarre mWD_BTN_SyntheseVocaleDemarre;
	public GWDTexteALire mWD_TexteALire;
	public GWDBTN_SyntheseVocaleArret mWD_BTN_SyntheseVocaleArret;
	public GWDSC_SansNom1 mWD_SC_SansNom1;
	public GWDLIB_AdresseIP mWD_LIB_AdresseIP;
	public GWDBTN_SansNom1 mWD_BTN_SansNom1;
	public GWDBTN_SansNom2 mWD_BTN_SansNom2;
	public GWDBTN_Sortir mWD_BTN_Sortir;
	public GWDLIB_c_2013_OUOBA mWD_LIB_c_2013_OUOBA;
	public GWDIMG_logoECR mWD_IMG_logoECR;
	public GWDLIB_MENU mWD_LIB_MENU;
	public GWDIMG_Parametrage mWD_IMG_Parametrage;
	public GWDBTN_FERMEQUITTE mWD_BTN_FERMEQUITTE;
	public GWDBTN_MenuAppli mWD_BTN_MenuAppli;
	public GWDIMG_DrapeauPays mWD_IMG_DrapeauPays;
	public GWDIMG_Identifie mWD_IMG_Identifie;
	public GWDIMG_NONIdentifie mWD_IMG_NONIdentifie;
	public GWDIMG_LogoONEA mWD_IMG_LogoONEA;
	public GWDBTN_Lien mWD_BTN_Lien;
	public GWDBTN_mesCompteurs mWD_BTN_mesCompteurs;
	public GWDBTN_mesNews mWD_BTN_mesNews;
	public GWDBTN_mesFactures mWD_BTN_mesFactures;
	public GWDBTN_mesNews1 mWD_BTN_mesNews1;
	public GWDBTN_Recouvrem mWD_BTN_Recouvrem;
	public GWDBTN_Recouvrem1 mWD_BTN_Recouvrem1;
	/**
	 * Progress gauge. recupererBD_Distante shows it around the FTP download, and
	 * reindexerFichiersBDTemp passes it to hReindexe as the progress display.
	 */
	public GWDJAUGE_SansNom1 mWD_JAUGE_SansNom1;
	public GWDBTN_mesNews2 mWD_BTN_mesNews2;
	/**
	 * Left sliding panel, registered at index 0. init hides index 0 and BTN_MenuAppli shows it
	 * again, so the index here has to match those calls.
	 */
	public GWDFEN_MENUPRINCIPAL_LeftSliding mWD_FEN_MENUPRINCIPAL_LeftSliding;
	public GWDMMENU_SansNom1 mWD_MENU_SansNom1;
	public GWDMMenuDatePredefinie mWD_MenuDatePredefinie;
	public GWDMMENU_SansNom2 mWD_MENU_SansNom2;

	/**
	 * Activity tied to this window. getFenetre does not create a window: it returns the single
	 * instance held by the project object, so every activity of this type displays that same
	 * window.
	 */
	public static class WDActiviteFenetre
				extends WDActivite
	{
		@Override
    protected final WDFenetre getFenetre()
		{
			return GWDPSONABELApp.ms_Project.mWD_FEN_MENUPRINCIPAL;
		}
	}

	/**
	 * Exit-press counter. It starts unallocated and declarerGlobale replaces it with an integer
	 * set to 1. A value of 1 means the next Quitter press is a first press; after a first press it
	 * is 2 while chronometer 1 runs. priseDeFocus and a late second press set it back to 1.
	 */
	public WDObjet vWD_premierAppuiQuitter = WDVarNonAllouee.ref;
	/**
	 * Module state returned by the web service in declarerGlobale, read as tab-separated fields.
	 * Only field 4 changes anything here: it controls whether BTN_Recouvrem is shown.
	 */
	public WDObjet vWD_gsEtat = WDVarNonAllouee.ref;

	public void fWD_horodaterAppli()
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
	/**
	 * Downloads the remote data folder by FTP into the cache directory, then moves the files to
	 * the default destination through the one-argument deplacerFichiersBDTemp. vWD_ResConnecte
	 * holds the connection handle, and the code treats -1 as "no connection".
	 */
	public void fWD_recupererBD_Distante()
	{
		initExecProcLocale("RécupérerBD_Distante");
		try
		{
			WDObjet vWD_ResConnecte = new WDEntier();
			WDObjet vWD_sRepEncours = new WDChaineU();
			try
			{
				// Connexion au serveur FTP
				vWD_ResConnecte.setValeur(-1);
				// The handle is set to -1 before connecting, so if ftpConnecte throws, the finally
				// block below still sees -1 and does not try to disconnect. The handle is then
				// replaced by whatever ftpConnecte returns.
				vWD_ResConnecte.setValeur(WDAPIFtp.ftpConnecte("ftp.vendor.example" , "FTP_USER" , "FTP_PASSWORD"));
				// Any value other than -1 counts as a live connection. On -1 the transfer is
				// skipped entirely and the last runtime error text is shown in a dialog.
				if(vWD_ResConnecte.opDiff(-1))
				{
					// Téléchargement des fichiers
					mWD_JAUGE_SansNom1.setVisible(true);
					//--- Récuperer le répertoire de travail courant
					vWD_sRepEncours.setValeur(WDAPIFtp.ftpRepEnCours(vWD_ResConnecte.getInt()));
					//--- Transférer les fichiers du ftp vers le répcache
					WDAPIFtp.ftpRecupere(vWD_ResConnecte.getInt(),vWD_sRepEncours.opPlus("/TempBD/Smapp").getString(),WDAPIFichier.fRepCache().getString(),new WDChaineU("FEN_MENUPRINCIPAL.proc_ProgressionTransfert"));
					//--- Deplacer les fichiers temporaires dans le répertoire de destination
					fWD_deplacerFichiersBDTemp(WDAPIFichier.fRepCache());
					// Reached only when the retrieval and the move both return normally; the gauge
					// was made visible just before the transfer.
					mWD_JAUGE_SansNom1.setVisible(false);
				}
				else
				{
					WDAPIDialogue.erreur(WDAPIVM.erreurInfo().getString());
				}
			}
			finally
			{
				// The handle is checked again here because this block also runs when the transfer
				// throws. Only a handle other than -1 is disconnected, which matches the test
				// before the transfer.
				if(vWD_ResConnecte.opDiff(-1))
				{
					WDAPIFtp.ftpDeconnecte(vWD_ResConnecte.getInt());
				}
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Rebuilds the index of every .fic file in a folder. Each file is declared under the one
	 * temporary alias "ficTemp", reindexed with the window gauge as progress display, and then
	 * undeclared, so the single alias serves each file in turn. A file whose declaration returns
	 * false is skipped with no message.
	 */
	public void fWD_reindexerFichiersBDTemp(WDObjet vWD_repCache)
	{
		initExecProcLocale("RéindexerFichiersBDTemp");
		try
		{
			WDObjet vWD_lstFic = new WDChaineU();
			// The search pattern is the folder, a backslash and "*.fic"; a folder "D" gives
			// "D\*.fic". The result is one string with one path per line, which the loop below
			// splits on CRLF.
			vWD_lstFic.setValeur(WDAPIFichier.fListeFichier(WDParametre.traiterParametre(vWD_repCache,1,true,16).opPlus(new WDChaineOptionnelle("\\")).opPlus("*.fic").getString()));
			IWDParcours parcours = null;
			try
			{
				// The list is split into pieces on CRLF, and the loop variable is the current
				// path. Unlike the move loop, blank pieces are not filtered out here, so they
				// simply reach hDeclareExterne.
				parcours = WDParcoursSousChaine.pourTout(new WDChaineU(),null,null,vWD_lstFic,"\r\n",2);
				while(parcours.testParcours())
				{
					WDAPIToast.toastAffiche(new WDChaineU("Réindexation de ").opPlus(parcours.getVariableParcours()).getString());
					// Reindexing runs only when the external declaration succeeds. The same alias
					// name is passed to declare, reindex and cancel, so the three strings must
					// stay identical.
					if(WDAPIHF.hDeclareExterne(parcours.getVariableParcours().getString(),new WDChaineU("ficTemp"),"HF_PASSWORD").getBoolean())
					{
						WDAPIHF.hReindexe(new WDChaineU("ficTemp"),2052,mWD_JAUGE_SansNom1);
						// The declaration is cancelled right after each reindex, so the next file
						// can be declared under "ficTemp".
						WDAPIHF.hAnnuleDeclaration(new WDChaineU("ficTemp"));
					}
				}
			}
			finally
			{
				// finParcours runs in finally, so the iteration is released even if a call throws.
				// The null test covers the case where pourTout itself failed before assigning
				// parcours.
				if(parcours!=null)
				{
					parcours.finParcours();
				}
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Replaces the data files in the destination folder with those in the cache folder. The order
	 * matters: close every data file, list the .fic and .mmo files in the cache, copy each one to
	 * the destination and delete the matching .ndx there, reindex the destination, then reopen
	 * every file. A failed copy shows the error and the loop goes on with the next file.
	 */
	public void fWD_deplacerFichiersBDTemp(WDObjet vWD_repCache, WDObjet vWD_repDest)
	{
		initExecProcLocale("DéplacerFichiersBDTemp");
		try
		{
			WDObjet vWD_lstFic = new WDChaineU();
			// Both folders pass through the runtime's parameter handling as parameters 1 and 2,
			// and the rest of the method uses the returned values.
			vWD_repCache = WDParametre.traiterParametre(vWD_repCache,1,true,16);
			vWD_repDest = WDParametre.traiterParametre(vWD_repDest,2,false,16);
			// Fermer tous les fichier HFSQL avant de les déplacer
			WDAPIHF.hFerme(new WDChaineU("*"));
			// Lister les fichiers temporaires
			vWD_lstFic.setValeur(WDAPIFichier.fListeFichier(vWD_repCache.opPlus(new WDChaineOptionnelle("\\")).opPlus("*.fic").getString()));
			// The .mmo list is added after the .fic list with a CRLF between them. If either list
			// is empty, the joined text has a blank piece: fic "A.fic\r\nB.fic" and mmo "" give
			// "A.fic\r\nB.fic\r\n". The blank test in the loop removes that trailing empty piece.
			vWD_lstFic.setValeur(vWD_lstFic.opPlus(new WDChaineU("\r\n").opPlus(WDAPIFichier.fListeFichier(vWD_repCache.opPlus(new WDChaineOptionnelle("\\")).opPlus("*.mmo").getString()))));
			IWDParcours parcours = null;
			try
			{
				// Copier ces fichiers dans le répertoire de destination
				parcours = WDParcoursSousChaine.pourTout(new WDChaineU(),null,null,vWD_lstFic,"\r\n",2);
				// One pass per listed file. Every file goes through the same copy step, whether it
				// is .fic or .mmo.
				while(parcours.testParcours())
				{
					// Pieces that are empty or contain only spaces, such as the one left by an
					// empty list, are skipped before any file call.
					if(!WDAPIChaine.sansEspace(parcours.getVariableParcours()).opEgal(""))
					{
						// The destination path is the destination folder, a backslash and the part
						// of the source path chosen by fExtraitChemin with option 12. When the
						// copy returns false, the error is shown and nothing is deleted for that
						// file.
						if(!WDAPIFichier.fCopieFichier(parcours.getVariableParcours().getString(),vWD_repDest.opPlus(new WDChaineOptionnelle("\\")).opPlus(WDAPIFichier.fExtraitChemin(parcours.getVariableParcours().getString(),12)).getString()).getBoolean())
						{
							WDAPIDialogue.erreur(WDAPIVM.erreurInfo().getString());
						}
						else
						{
							// Runs only after a successful copy. It deletes, in the destination,
							// the file named after the part chosen by fExtraitChemin with option 4
							// plus ".ndx", so the old index does not stay next to the new data
							// file. The result of fSupprime is not checked.
							WDAPIFichier.fSupprime(vWD_repDest.opPlus(new WDChaineOptionnelle("\\")).opPlus(WDAPIFichier.fExtraitChemin(parcours.getVariableParcours().getString(),4)).opPlus(".ndx").getString());
							WDAPIToast.toastAffiche(new WDChaineU("Déplacement de ").opPlus(parcours.getVariableParcours()).getString());
						}
					}
				}
			}
			finally
			{
				if(parcours!=null)
				{
					// Releases the iteration on every exit path, as in the reindex method.
					// Reindexing and reopening below run only when the loop ends without throwing.
					parcours.finParcours();
				}
			}
			// Réindexer les fichiers HFSQL
			fWD_reindexerFichiersBDTemp(vWD_repDest);
			// Réouvrir les fichiers HFSQL
			WDAPIToast.toastAffiche("Réouverture des Fichiers...");
			// Reopens every data file ("*") with the password, after reindexing, so the files come
			// back with their rebuilt indexes. The files were closed at the start of this method.
			WDAPIHF.hOuvre(new WDChaineU("*"),new WDChaineU("HF_PASSWORD"),3);
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Overload used by recupererBD_Distante. It adds "/mySter/mySter-hf" to the storage card
	 * folder and passes the result as the destination; a card folder "/sd" gives
	 * "/sd/mySter/mySter-hf". The two-argument version then adds a backslash before each file
	 * name.
	 */
	public void fWD_deplacerFichiersBDTemp(WDObjet vWD_repCache)
	{
		// Destination par défaut : carte de stockage
		fWD_deplacerFichiersBDTemp(vWD_repCache,WDAPISys.sysRepCarteStockage().opPlus("/mySter/mySter-hf"));
	}
	/**
	 * Progress procedure named in the ftpRecupere call. It takes the total and transferred sizes,
	 * ignores both and returns true on every call.
	 */
	public WDObjet fWD_proc_ProgressionTransfert(WDObjet vWD_tlTotale, WDObjet vWD_tlTransferer)
	{
		initExecProcLocale("proc_ProgressionTransfert");
		try
		{
			// The constant result does not depend on how far the transfer has gone.
			return((new WDBooleen(true)));
		}
		finally
		{
			finExecProcLocale();
		}
	}

	// Double les apostrophes d'une valeur insérée dans une requête SQL
	private static String echapperQuotesSQL(WDObjet valeur)
	{
		// Every apostrophe is doubled, so the value can sit inside a single-quoted SQL literal.
		// For example, l'eau becomes l''eau, and a value with no apostrophe comes back unchanged.
		return valeur.getString().replace("'", "''");
	}

	/**
	 * Runs when the window declares its globals. It fixes two columns of the readings table, turns
	 * the hourglass off, creates and registers premierAppuiQuitter and gsEtat, shows the recovery
	 * button depending on the web service answer, switches to tablet mode and hides the GPS group.
	 * A failed SQL update shows the error and the method carries on with the next step.
	 */
	@Override
    public void declarerGlobale(WDObjet []WD_tabParam)
	{
		WDAPIVM.enModeTest().getBoolean();
		// Fills empty Type_Compteur values with a fixed text. It uses the shared request object
		// from the app class, the same one as the next update.
		if(!WDAPIHF.hExecuteRequeteSQL(GWDPSONABELApp.vWD_gsdReq,new WDEntier(0),"Update Relevé_Index_Sonabel set Type_Compteur='SONABEL' where Type_Compteur=''").getBoolean())
		{
			GWDCPCOL_ProceduresGlobales.fWD_afficherErreurReqSQL();
		}
		// Builds the statement from two fields of the current abonne_user record, each one
		// escaped. With mailuser "a@x" and email_abonne "b@x" the text is: Update
		// Relevé_Index_Sonabel set Email='a@x' where Email='' or Email='b@x'. Rows with an empty
		// Email, or with the account address, get mailuser.
		if(!WDAPIHF.hExecuteRequeteSQL(GWDPSONABELApp.vWD_gsdReq,new WDEntier(0),new WDChaineU("Update Relevé_Index_Sonabel set Email='").opPlus(echapperQuotesSQL(WDAPIHF.getFichierSansCasseNiAccent("abonne_user").getRubriqueSansCasseNiAccent("mailuser"))).opPlus("' where Email='' or Email='").opPlus(echapperQuotesSQL(WDAPIHF.getFichierSansCasseNiAccent("abonne_user").getRubriqueSansCasseNiAccent("email_abonne"))).opPlus("'").getString()).getBoolean())
		{
			GWDCPCOL_ProceduresGlobales.fWD_afficherErreurReqSQL();
		}
		WDAPIDivers.sablier(false);
		// The variable gets a new integer object, set to 1 and registered as a window global under
		// the name "premierAppuiQuitter". The Quitter handler and priseDeFocus then work on this
		// object.
		vWD_premierAppuiQuitter = new WDEntier();
		vWD_premierAppuiQuitter.setValeur(1);
		super.ajouterVariableGlobale("premierAppuiQuitter",vWD_premierAppuiQuitter);
		// Selon le nom de l'application (aucune action associée)
		WDObjet nomAppli = GWDPSONABELApp.vWD_nomAppli;
		if(!nomAppli.opEgal("Aizenta"))
		{
			nomAppli.opEgal("Ster");
		}
		vWD_gsEtat = new WDChaineU();
		// Calls the web service method with the subscriber's email_abonne and stores the returned
		// text in gsEtat. gsEtat is then registered as a window global under "gsEtat".
		vWD_gsEtat.setValeur(WDWSManager.getClientWS("ws_Sonabelapp","ws_Sonabelapp").invoquerMethode("EtatModulesAbonné",WDAPIHF.getFichierSansCasseNiAccent("abonne_user").getRubriqueSansCasseNiAccent("email_abonne")));
		super.ajouterVariableGlobale("gsEtat",vWD_gsEtat);

		WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_gsEtat,1,new WDChaineU("\t"))).opEgal(0);
		WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_gsEtat,2,new WDChaineU("\t"))).opEgal(0);
		WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_gsEtat,3,new WDChaineU("\t"))).opEgal(0);
		// Field 4 of the tab-separated state is converted with val and compared with 0. A state
		// "1\t1\t1\t0" has field 4 equal to "0", so BTN_Recouvrem is made visible; otherwise this
		// code leaves its visibility as it is.
		if(WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_gsEtat,4,new WDChaineU("\t"))).opEgal(0))
		{
			// Recouvrements
			mWD_BTN_Recouvrem.setVisible(true);
		}
		// Runs after the SQL and web service work. It switches to tablet mode, then hides the GPS
		// group with the map and its two buttons.
		GWDCPCOL_Outils1.EnModeTablette();
		mWD_GR_GPS.setVisible(false);
	}

	/**
	 * Framework init first, then the sliding panel at index 0 is hidden. Exactly one of the two
	 * status images is made visible, based on the provider of the shared connection. Then the
	 * hourglass goes off and the connector state is refreshed.
	 */
	@Override
	public void init()
	{
		super.init();
		WDAPIFenetre.fenCoulissanteVisible(0,false);
		// Only this exact provider name counts as "identified". Any other provider shows the other
		// image. The two images sit at the same x position, so one replaces the other on screen.
		if(GWDPSONABELApp.vWD_cnxHFCS.getProvider().opEgal("WinDevClientServeurHF"))
		{
			mWD_IMG_Identifie.setVisible(true);
			mWD_IMG_NONIdentifie.setVisible(false);
		}
		else
		{
			mWD_IMG_Identifie.setVisible(false);
			mWD_IMG_NONIdentifie.setVisible(true);
		}
		WDAPIDivers.sablier(false);
		GWDCPCOL_ProceduresGlobales.fWD_maj_EtatConnecteur();
	}

	@Override
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
		WDAPIVM.enModeTest().getBoolean();
	}
	/**
	 * Runs each time the window takes focus. It refreshes the summary, resets the exit counter and
	 * copies the app-level label text into LIB_Libellé2.
	 */
	@Override
	public void priseDeFocus()
	{
		super.priseDeFocus();
		GWDCPCOL_ProceduresGlobales.fWD_miseAjourRESUM();
		// Resetting to 1 here means a first Quitter press made before leaving the window no longer
		// counts. The next press after coming back is treated as a first press again.
		vWD_premierAppuiQuitter.setValeur(1);
		// LIB_Libellé2 has an empty design-time label, so its text comes from this copy of the app
		// variable.
		mWD_LIB_Libelle2.setValeur(GWDPSONABELApp.vWD_monLIB_Patients);
	}

	/**
	 * At window level only the focus listener is registered. The menu and option classes call this
	 * same method from their own initialisation.
	 */
	@Override
	public void activerEcoute()
	{
		super.activerEcouteurFocus();
	}

	/**
	 * Only creates the control objects, without configuring them. initialiserObjet then
	 * initialises and registers each one, so it must run after this method.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_GR_Dossier = new WDGroupe();
		mWD_Depot = new WDGroupe();
		mWD_Retrait = new WDGroupe();
		mWD_Entete = new WDGroupe();
		mWD_GR_GPS = new WDGroupe();
		mWD_Ster_MAP = new GWDSter_MAP();
		mWD_LIB_Libelle2 = new GWDLIB_Libelle2();
		mWD_IMG_SansNom1 = new GWDIMG_SansNom1();
		mWD_BTN_SyntheseVocaleDemarre = new GWDBTN_SyntheseVocaleDemarre();
		mWD_TexteALire = new GWDTexteALire();
		mWD_BTN_SyntheseVocaleArret = new GWDBTN_SyntheseVocaleArret();
		mWD_SC_SansNom1 = new GWDSC_SansNom1();
		mWD_LIB_AdresseIP = new GWDLIB_AdresseIP();
		mWD_BTN_SansNom1 = new GWDBTN_SansNom1();
		mWD_BTN_SansNom2 = new GWDBTN_SansNom2();
		mWD_BTN_Sortir = new GWDBTN_Sortir();
		mWD_LIB_c_2013_OUOBA = new GWDLIB_c_2013_OUOBA();
		mWD_IMG_logoECR = new GWDIMG_logoECR();
		mWD_LIB_MENU = new GWDLIB_MENU();
		mWD_IMG_Parametrage = new GWDIMG_Parametrage();
		mWD_BTN_FERMEQUITTE = new GWDBTN_FERMEQUITTE();
		mWD_BTN_MenuAppli = new GWDBTN_MenuAppli();
		mWD_IMG_DrapeauPays = new GWDIMG_DrapeauPays();
		mWD_IMG_Identifie = new GWDIMG_Identifie();
		mWD_IMG_NONIdentifie = new GWDIMG_NONIdentifie();
		mWD_IMG_LogoONEA = new GWDIMG_LogoONEA();
		mWD_BTN_Lien = new GWDBTN_Lien();
		mWD_BTN_mesCompteurs = new GWDBTN_mesCompteurs();
		mWD_BTN_mesNews = new GWDBTN_mesNews();
		mWD_BTN_mesFactures = new GWDBTN_mesFactures();
		mWD_BTN_mesNews1 = new GWDBTN_mesNews1();
		mWD_BTN_Recouvrem = new GWDBTN_Recouvrem();
		mWD_BTN_Recouvrem1 = new GWDBTN_Recouvrem1();
		mWD_JAUGE_SansNom1 = new GWDJAUGE_SansNom1();
		mWD_BTN_mesNews2 = new GWDBTN_mesNews2();
		mWD_FEN_MENUPRINCIPAL_LeftSliding = new GWDFEN_MENUPRINCIPAL_LeftSliding();
		mWD_MENU_SansNom1 = new GWDMMENU_SansNom1();
		mWD_MenuDatePredefinie = new GWDMMenuDatePredefinie();
		mWD_MENU_SansNom2 = new GWDMMENU_SansNom2();
	}

	/**
	 * Declares the five layouts, sets the window properties, applies the current layout, then
	 * initialises each child control and registers it under its runtime name. The runtime names
	 * differ from some field names: accented names, and LIB_c_2013_OUOBA registered as
	 * "LIB_c_2013_Copyright". Code that looks controls up by name must use the registered strings.
	 */
	@Override
	public void initialiserObjet()
	{
		// Five layout declarations. Their second and third arguments, in order (1280×800, 320×480,
		// 360×360, 800×800, 1024×600), are the same sizes that appliquerAgencement sets for
		// indexes 0 to 4.
		declarerAgencement(64,1280 ,800 ,800 ,1280 ,160 ,1);
		declarerAgencement(64,320 ,480 ,320 ,480 ,160 ,0);
		declarerAgencement(64,360 ,360 ,720 ,1280 ,320 ,2);
		declarerAgencement(64,800 ,800 ,800 ,1280 ,160 ,2);
		declarerAgencement(64,1024 ,600 ,600 ,1024 ,160 ,1);
		super.setQuid(2430194355531298616L);
		super.setChecksum("581050405");
		super.setNom("FEN_MENUPRINCIPAL");
		super.setType(1);
		super.setMenuContextuel(null);
		super.setNote("","");
		super.setCouleur(0);
		super.setCouleurFond(0xf2000000);
		super.setPositionInitiale(0,0);
		setAgencementEnEdition(1);
		// Applies the layout chosen by getIndexAgencement before the children are added, so the
		// initial size set by appliquerAgencement is already in place.
		appliquerAgencement(getIndexAgencement());
		super.setTitre("Plateforme intégrée SMAPP");
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("C:\\Mes Projets Mobile\\SONABELApp\\bg_82.png",4,0,1);
		super.setCouleurTexteAutomatique(0xf4000000);
		super.setCouleurBarreSysteme(-16777215);
		activerEcoute();
		// Groups are initialised by name and registered before any control. Ster_MAP and the two
		// GPS buttons call setGroupe(mWD_GR_GPS) in their own initialiserObjet, so the group must
		// be ready first.
		mWD_GR_Dossier.init("GR_Dossier");
		ajouter("GR_Dossier",mWD_GR_Dossier);
		mWD_Depot.init("Depot");
		ajouter("Depot",mWD_Depot);
		mWD_Retrait.init("Retrait");
		ajouter("Retrait",mWD_Retrait);
		mWD_Entete.init("Entete");
		ajouter("Entete",mWD_Entete);
		mWD_GR_GPS.init("GR_GPS");
		ajouter("GR_GPS",mWD_GR_GPS);
		// Each control's initialiserObjet runs before it is added, so it is fully configured when
		// the window registers it.
		mWD_Ster_MAP.initialiserObjet();
		super.ajouter("Ster_MAP",mWD_Ster_MAP);
		mWD_LIB_Libelle2.initialiserObjet();
		super.ajouter("LIB_Libellé2",mWD_LIB_Libelle2);
		mWD_IMG_SansNom1.initialiserObjet();
		super.ajouter("IMG_SansNom1",mWD_IMG_SansNom1);
		mWD_BTN_SyntheseVocaleDemarre.initialiserObjet();
		super.ajouter("BTN_SynthèseVocaleDémarre",mWD_BTN_SyntheseVocaleDemarre);
		mWD_TexteALire.initialiserObjet();
		super.ajouter("TexteALire",mWD_TexteALire);
		mWD_BTN_SyntheseVocaleArret.initialiserObjet();
		super.ajouter("BTN_SynthèseVocaleArret",mWD_BTN_SyntheseVocaleArret);
		mWD_SC_SansNom1.initialiserObjet();
		super.ajouter("SC_SansNom1",mWD_SC_SansNom1);
		mWD_LIB_AdresseIP.initialiserObjet();
		super.ajouter("LIB_AdresseIP",mWD_LIB_AdresseIP);
		mWD_BTN_SansNom1.initialiserObjet();
		super.ajouter("BTN_SansNom1",mWD_BTN_SansNom1);
		mWD_BTN_SansNom2.initialiserObjet();
		super.ajouter("BTN_SansNom2",mWD_BTN_SansNom2);
		mWD_BTN_Sortir.initialiserObjet();
		super.ajouter("BTN_Sortir",mWD_BTN_Sortir);
		mWD_LIB_c_2013_OUOBA.initialiserObjet();
		super.ajouter("LIB_c_2013_Copyright",mWD_LIB_c_2013_OUOBA);
		mWD_IMG_logoECR.initialiserObjet();
		super.ajouter("IMG_logoECR",mWD_IMG_logoECR);
		mWD_LIB_MENU.initialiserObjet();
		super.ajouter("LIB_MENU",mWD_LIB_MENU);
		mWD_IMG_Parametrage.initialiserObjet();
		super.ajouter("IMG_Paramétrage",mWD_IMG_Parametrage);
		mWD_BTN_FERMEQUITTE.initialiserObjet();
		super.ajouter("BTN_FERMEQUITTE",mWD_BTN_FERMEQUITTE);
		mWD_BTN_MenuAppli.initialiserObjet();
		super.ajouter("BTN_MenuAppli",mWD_BTN_MenuAppli);
		mWD_IMG_DrapeauPays.initialiserObjet();
		super.ajouter("IMG_DrapeauPays",mWD_IMG_DrapeauPays);
		mWD_IMG_Identifie.initialiserObjet();
		super.ajouter("IMG_Identifié",mWD_IMG_Identifie);
		mWD_IMG_NONIdentifie.initialiserObjet();
		super.ajouter("IMG_NONIdentifié",mWD_IMG_NONIdentifie);
		mWD_IMG_LogoONEA.initialiserObjet();
		super.ajouter("IMG_LogoONEA",mWD_IMG_LogoONEA);
		mWD_BTN_Lien.initialiserObjet();
		super.ajouter("BTN_Lien",mWD_BTN_Lien);
		mWD_BTN_mesCompteurs.initialiserObjet();
		super.ajouter("BTN_mesCompteurs",mWD_BTN_mesCompteurs);
		mWD_BTN_mesNews.initialiserObjet();
		super.ajouter("BTN_mesNews",mWD_BTN_mesNews);
		mWD_BTN_mesFactures.initialiserObjet();
		super.ajouter("BTN_mesFactures",mWD_BTN_mesFactures);
		mWD_BTN_mesNews1.initialiserObjet();
		super.ajouter("BTN_mesNews1",mWD_BTN_mesNews1);
		mWD_BTN_Recouvrem.initialiserObjet();
		super.ajouter("BTN_Recouvrem",mWD_BTN_Recouvrem);
		mWD_BTN_Recouvrem1.initialiserObjet();
		super.ajouter("BTN_Recouvrem1",mWD_BTN_Recouvrem1);
		mWD_JAUGE_SansNom1.initialiserObjet();
		super.ajouter("JAUGE_SansNom1",mWD_JAUGE_SansNom1);
		mWD_BTN_mesNews2.initialiserObjet();
		super.ajouter("BTN_mesNews2",mWD_BTN_mesNews2);
		mWD_FEN_MENUPRINCIPAL_LeftSliding.initialiserObjet();
		// The sliding panel is added at index 0, the index that init and BTN_MenuAppli pass to
		// fenCoulissanteVisible.
		super.ajouterSlidingMenu(mWD_FEN_MENUPRINCIPAL_LeftSliding,0);
		mWD_MENU_SansNom1.initialiserObjet();
		// The three context menus are attached to the window one after another. Each one builds
		// its options inside its own initialiserObjet.
		ajouterMenuContextuel(mWD_MENU_SansNom1);
		mWD_MenuDatePredefinie.initialiserObjet();
		ajouterMenuContextuel(mWD_MenuDatePredefinie);
		mWD_MENU_SansNom2.initialiserObjet();
		ajouterMenuContextuel(mWD_MENU_SansNom2);
		// Called last, once every group, control, sliding panel and menu has been registered.
		super.terminerInitialisation();
	}

	/**
	 * Lets the base class apply the layout, then sets the initial size for that index. Index 2
	 * gives 360×360, the size in the third layout declaration. An index outside 0 to 4 falls to
	 * default and the base class size is kept.
	 */
	@Override
	public void appliquerAgencement(int nIndiceAgencement)
	{
		super.appliquerAgencement(nIndiceAgencement);
		switch(nIndiceAgencement)
		{
		case 0 :
			super.setTailleInitiale(1280,800);
			break;
		case 1 :
			super.setTailleInitiale(320,480);
			break;
		case 2 :
			super.setTailleInitiale(360,360);
			break;
		case 3 :
			super.setTailleInitiale(800,800);
			break;
		case 4 :
			super.setTailleInitiale(1024,600);
			break;
		default :
			break;
		}
	}

	/**
	 * The fixed answers below are read by the framework for window style: action bar mode 0,
	 * maximised, no title bar, system bar mode 0, automatic scrolling, light theme, no automatic
	 * action bar hiding and no template name. isAvecChampCarteV2 returns true, which matches
	 * Ster_MAP, a WDChampCarteV2.
	 */
	@Override
	public int getModeActionBar()
	{
		return 0;
	}

	@Override
	public boolean isMaximisee()
	{
		return true;
	}

	@Override
	public boolean isAvecBarreDeTitre()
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
	public boolean isAvecChampCarteV2()
	{
		return true;
	}

	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	@Override
	public String getNomGabarit()
	{
		return "";
	}

	/**
	 * First context menu, with two options labelled "Voir..." and "Imprimer...", both shown in the
	 * action bar. The constructor creates the options; initialiserObjet configures the menu and
	 * then builds them.
	 */
	class GWDMMENU_SansNom1
				extends WDMenuContextuel
	{

		public GWDMOPT_Ventes mWD_OPT_Ventes;
		public GWDMOPT_Imprimer mWD_OPT_Imprimer;

		/**
		 * The options are created here so that the fields are not null when initialiserSousObjets
		 * runs from initialiserObjet.
		 */
		GWDMMENU_SansNom1()
		{
			super();
			mWD_OPT_Ventes = new GWDMOPT_Ventes();
			mWD_OPT_Imprimer = new GWDMOPT_Imprimer();
		}

		/**
		 * Each option is initialised before it is added. Ventes is added before Imprimer, and
		 * their numbers are 4 and 5.
		 */
		@Override
		public void initialiserSousObjets()
		{
			mWD_OPT_Ventes.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Ventes);
			mWD_OPT_Imprimer.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Imprimer);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// getWDFenetreThis of the enclosing window links the menu to the same window instance
			// that owns it.
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setQuid(2639779423725429252L);
			super.setNom("MENU_SansNom1");
			super.setType(40001);
			super.setTitreMenu("Menu");
			super.setStyleOptionRepos(-16777215,-16777215,GWDFFEN_MENUPRINCIPAL.this.creerPolice_GEN("Tahoma",-11.0,0));
			super.setStyleOptionSurvol(-16777215,-16777215,GWDFFEN_MENUPRINCIPAL.this.creerPolice_GEN("Tahoma",-11.0,0));
			GWDFFEN_MENUPRINCIPAL.this.activerEcoute();
			// Sub-options are built last, once the menu's window and styles are set.
			initialiserSousObjets();
		}

		@Override
		public boolean isModeActionBar()
		{
			return true;
		}

		/**
		 * Option labelled "Imprimer...". Its container is the enclosing menu, and it calls the
		 * window's activerEcoute instead of registering a menu selection listener.
		 */
		class GWDMOPT_Imprimer
					extends WDOptionMenu
		{

			public GWDMOPT_Imprimer()
			{
				super(true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMENU_SansNom1.this);
				super.setQuid(2639779556869970791L);
				super.setNom("OPT_Imprimer");
				super.setType(40001);
				super.setLibelle("Imprimer...");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(5);
				super.setAffichageDansActionBar(true);
				super.setIconePredefinie(-1);
				GWDFFEN_MENUPRINCIPAL.this.activerEcoute();
			}
		}

		/**
		 * Option labelled "Voir...". It is set up the same way as Imprimer but with number 4.
		 */
		class GWDMOPT_Ventes
					extends WDOptionMenu
		{

			public GWDMOPT_Ventes()
			{
				super(true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMENU_SansNom1.this);
				super.setQuid(2639779423725494803L);
				super.setNom("OPT_Ventes");
				super.setType(40001);
				super.setLibelle("Voir...");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(4);
				super.setAffichageDansActionBar(true);
				super.setIconePredefinie(-1);
				GWDFFEN_MENUPRINCIPAL.this.activerEcoute();
			}
		}
	}

	/**
	 * Left sliding panel. It shows the internal window "FI_SlidingMenu" and is configured through
	 * setParamSlidingMenu before terminerInitialisation.
	 */
	class GWDFEN_MENUPRINCIPAL_LeftSliding
				extends WDSlidingMenu
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setFenetreInterne("FI_SlidingMenu");
			super.setParamSlidingMenu(0,true,0);
			super.terminerInitialisation();
		}
	}

	/**
	 * Second context menu. It holds a "Connexions" option with two sub-options (switch to server,
	 * switch to local) and a "Paramétrage..." option that opens the settings window.
	 */
	class GWDMMENU_SansNom2
				extends WDMenuContextuel
	{

		public GWDMOPT_SansNom1 mWD_OPT_SansNom1;
		public GWDMOPT_Parametrage mWD_OPT_Parametrage;

		GWDMMENU_SansNom2()
		{
			super();
			mWD_OPT_SansNom1 = new GWDMOPT_SansNom1();
			mWD_OPT_Parametrage = new GWDMOPT_Parametrage();
		}

		/**
		 * Connexions is initialised and added before Paramétrage. Connexions builds its own
		 * sub-options inside its initialiserObjet.
		 */
		@Override
		public void initialiserSousObjets()
		{
			mWD_OPT_SansNom1.initialiserObjet();
			super.ajouterMenu(mWD_OPT_SansNom1);
			mWD_OPT_Parametrage.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Parametrage);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setQuid(2640155065110328047L);
			super.setNom("MENU_SansNom2");
			super.setType(40001);
			super.setTitreMenu("Menu");
			super.setStyleOptionRepos(-16777215,-16777215,GWDFFEN_MENUPRINCIPAL.this.creerPolice_GEN("Tahoma",-11.0,0));
			super.setStyleOptionSurvol(-16777215,-16777215,GWDFFEN_MENUPRINCIPAL.this.creerPolice_GEN("Tahoma",-11.0,0));
			GWDFFEN_MENUPRINCIPAL.this.activerEcoute();
			initialiserSousObjets();
		}

		@Override
		public boolean isModeActionBar()
		{
			return true;
		}

		/**
		 * Option labelled "Paramétrage...". Unlike the plain options, it registers a menu
		 * selection listener so that selectionOptionMenu below runs.
		 */
		class GWDMOPT_Parametrage
					extends WDOptionMenu
		{

			public GWDMOPT_Parametrage()
			{
				super(true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMENU_SansNom2.this);
				super.setQuid(2640155524673116258L);
				super.setNom("OPT_Paramétrage");
				super.setType(40001);
				super.setLibelle("Paramétrage...");
				super.setEtat(0);
				super.setImage("C:\\Mes Projets Mobile\\SONABELApp\\paramétrage3.gif");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(24);
				super.setAffichageDansActionBar(true);
				super.setIconePredefinie(-1);
				// Without this listener the selectionOptionMenu override below would not be wired
				// up.
				activerEcouteurSelectionMenu();
			}

			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// Opens the settings window through the predefined "open window" action, by the
				// name "_FEN_Paramétrage". Renaming that window means changing this string.
				WDActionPredefinie.executeActionPredefinie(WDActionPredefinie.ACTION_OUVRIR_FENETRE,new WDObjet[]{new WDChaineU("_FEN_Paramétrage")});
			}
		}

		/**
		 * "Connexions" parent option. It is the only option in this window built with
		 * super(false); it holds the server and local sub-options.
		 */
		class GWDMOPT_SansNom1
					extends WDOptionMenu
		{
			public GWDMOPT_Au_Serveur_SUB0 mWD_OPT_Au_Serveur_SUB0;
			public GWDMOPT_En_Local_SUB0 mWD_OPT_En_Local_SUB0;

			/**
			 * The sub-options are created here so they exist before initialiserSousObjets runs
			 * from this option's initialiserObjet.
			 */
			public GWDMOPT_SansNom1()
			{
				super(false);
				mWD_OPT_Au_Serveur_SUB0 = new GWDMOPT_Au_Serveur_SUB0();
				mWD_OPT_En_Local_SUB0 = new GWDMOPT_En_Local_SUB0();
			}

			@Override
			public void initialiserSousObjets()
			{
				// Sub-options are added with ajouterOptionMenu, under this option, not with
				// ajouterMenu on the menu. Server comes before local, and their numbers are 22 and
				// 23.
				mWD_OPT_Au_Serveur_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_Au_Serveur_SUB0);
				mWD_OPT_En_Local_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_En_Local_SUB0);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMENU_SansNom2.this);
				super.setQuid(2640155065110393583L);
				super.setNom("OPT_SansNom1");
				super.setType(40001);
				super.setLibelle("Connexions");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(21);
				super.setAffichageDansActionBar(true);
				super.setIconePredefinie(-1);
				GWDFFEN_MENUPRINCIPAL.this.activerEcoute();
				// Sub-options are built after this option's own properties are set, the same order
				// the menus use.
				initialiserSousObjets();
			}

			/**
			 * Sub-option that switches the app to the local database.
			 */
			class GWDMOPT_En_Local_SUB0
						extends WDOptionMenu
			{

				public GWDMOPT_En_Local_SUB0()
				{
					super(true);
				}

				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
					// The container is the top-level menu GWDMMENU_SansNom2, not the Connexions
					// option that holds this sub-option.
					super.setConteneurMenu(GWDMMENU_SansNom2.this);
					super.setQuid(2640155254089719761L);
					super.setNom("OPT_En_Local");
					super.setType(40001);
					super.setLibelle("en Local...");
					super.setEtat(0);
					super.setImage("");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(23);
					super.setAffichageDansActionBar(true);
					super.setIconePredefinie(-1);
					activerEcouteurSelectionMenu();
				}

				/**
				 * Acts only when the shared connection uses the client/server provider; otherwise
				 * nothing happens. After the user confirms, it switches to the local database with
				 * the hourglass on, refreshes the connector state, turns the hourglass off and
				 * then refreshes the summary.
				 */
				@Override
				public void selectionOptionMenu()
				{
					super.selectionOptionMenu();
					// Basculement en local
					if(GWDPSONABELApp.vWD_cnxHFCS.getProvider().opEgal("WinDevClientServeurHF"))
					{
						// "No" leaves the connection as it is. The hourglass is turned on only
						// after the user confirms.
						if(WDAPIDialogue.ouiNon("Confirmez-vous la déconnexion du Serveur pour passer en local?").getBoolean())
						{
							WDAPIDivers.sablier(true);
							// Bascule la connexion sur la base locale
							GWDCPCOL_ProceduresGlobales.fWD_demarrer_surBDLocal();
							// The connector state is refreshed right after the switch and before
							// the hourglass goes off, so the status display matches the new
							// connection.
							GWDCPCOL_ProceduresGlobales.fWD_maj_EtatConnecteur();
							WDAPIDivers.sablier(false);
							GWDCPCOL_ProceduresGlobales.fWD_miseAjourRESUM();
						}
					}
				}
			}

			/**
			 * Sub-option that switches the app to the network database server.
			 */
			class GWDMOPT_Au_Serveur_SUB0
						extends WDOptionMenu
			{

				public GWDMOPT_Au_Serveur_SUB0()
				{
					super(true);
				}

				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
					super.setConteneurMenu(GWDMMENU_SansNom2.this);
					super.setQuid(2640155202550034380L);
					super.setNom("OPT_Au_Serveur");
					super.setType(40001);
					super.setLibelle("au Serveur...");
					super.setEtat(0);
					super.setImage("");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(22);
					super.setAffichageDansActionBar(true);
					super.setIconePredefinie(-1);
					activerEcouteurSelectionMenu();
				}

				/**
				 * Unlike the local switch, this one neither checks the current provider nor asks
				 * for confirmation. The network hourglass is on during the switch and the
				 * connector refresh, and the summary is refreshed after the hourglass goes off.
				 */
				@Override
				public void selectionOptionMenu()
				{
					super.selectionOptionMenu();
					// Basculement sur serveur
					WDAPISablierReseau.sablierReseau(true);
					GWDCPCOL_ProceduresGlobales.fWD_demarrer_surBDReseau();
					GWDCPCOL_ProceduresGlobales.fWD_maj_EtatConnecteur();
					WDAPISablierReseau.sablierReseau(false);
					GWDCPCOL_ProceduresGlobales.fWD_miseAjourRESUM();
				}
			}
		}
	}

	/**
	 * Context menu of predefined date ranges, with eleven options. None of the options registers a
	 * selection listener, and none is shown in the action bar: every option sets
	 * setAffichageDansActionBar(false) and the menu's isModeActionBar returns false.
	 */
	class GWDMMenuDatePredefinie
				extends WDMenuContextuel
	{

		public GWDMMenuAujourdhui mWD_MenuAujourdhui;
		public GWDMMenuHier mWD_MenuHier;
		public GWDMMenuSemaineCourante mWD_MenuSemaineCourante;
		public GWDMMenuSemainePrecedente mWD_MenuSemainePrecedente;
		public GWDMSemaine_precedente mWD_Semaine_precedente;
		public GWDMMenuMoisCourant mWD_MenuMoisCourant;
		public GWDMMenuMoisFlottant mWD_MenuMoisFlottant;
		public GWDMMenuMoisPrecedent mWD_MenuMoisPrecedent;
		public GWDMMenuAnneeCourante mWD_MenuAnneeCourante;
		public GWDMMenuAnneeFlottante mWD_MenuAnneeFlottante;
		public GWDMAnnee_precedente mWD_Annee_precedente;

		/**
		 * All eleven options are created here so the fields are set before initialiserSousObjets
		 * adds them.
		 */
		GWDMMenuDatePredefinie()
		{
			super();
			mWD_MenuAujourdhui = new GWDMMenuAujourdhui();
			mWD_MenuHier = new GWDMMenuHier();
			mWD_MenuSemaineCourante = new GWDMMenuSemaineCourante();
			mWD_MenuSemainePrecedente = new GWDMMenuSemainePrecedente();
			mWD_Semaine_precedente = new GWDMSemaine_precedente();
			mWD_MenuMoisCourant = new GWDMMenuMoisCourant();
			mWD_MenuMoisFlottant = new GWDMMenuMoisFlottant();
			mWD_MenuMoisPrecedent = new GWDMMenuMoisPrecedent();
			mWD_MenuAnneeCourante = new GWDMMenuAnneeCourante();
			mWD_MenuAnneeFlottante = new GWDMMenuAnneeFlottante();
			mWD_Annee_precedente = new GWDMAnnee_precedente();
		}

		/**
		 * The options are added from today to previous year. Their numbers rise in the same order
		 * (8, 9, 10, 12 to 19), whatever the order in which their classes are declared below.
		 */
		@Override
		public void initialiserSousObjets()
		{
			mWD_MenuAujourdhui.initialiserObjet();
			super.ajouterMenu(mWD_MenuAujourdhui);
			mWD_MenuHier.initialiserObjet();
			super.ajouterMenu(mWD_MenuHier);
			mWD_MenuSemaineCourante.initialiserObjet();
			super.ajouterMenu(mWD_MenuSemaineCourante);
			mWD_MenuSemainePrecedente.initialiserObjet();
			super.ajouterMenu(mWD_MenuSemainePrecedente);
			mWD_Semaine_precedente.initialiserObjet();
			super.ajouterMenu(mWD_Semaine_precedente);
			mWD_MenuMoisCourant.initialiserObjet();
			super.ajouterMenu(mWD_MenuMoisCourant);
			mWD_MenuMoisFlottant.initialiserObjet();
			super.ajouterMenu(mWD_MenuMoisFlottant);
			mWD_MenuMoisPrecedent.initialiserObjet();
			super.ajouterMenu(mWD_MenuMoisPrecedent);
			mWD_MenuAnneeCourante.initialiserObjet();
			super.ajouterMenu(mWD_MenuAnneeCourante);
			mWD_MenuAnneeFlottante.initialiserObjet();
			super.ajouterMenu(mWD_MenuAnneeFlottante);
			mWD_Annee_precedente.initialiserObjet();
			super.ajouterMenu(mWD_Annee_precedente);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setQuid(2640094828380186867L);
			super.setNom("MenuDatePrédéfinie");
			super.setType(40001);
			super.setTitreMenu("");
			super.setStyleOptionRepos(0xf7000000,-16777215,GWDFFEN_MENUPRINCIPAL.this.creerPolice_GEN("Tahoma",-11.0,0));
			super.setStyleOptionSurvol(0xf7000000,-16777215,GWDFFEN_MENUPRINCIPAL.this.creerPolice_GEN("Tahoma",-11.0,0));
			GWDFFEN_MENUPRINCIPAL.this.activerEcoute();
			// Options are built last, after the menu's styles are set, as in the other menus.
			initialiserSousObjets();
		}

		@Override
		public boolean isModeActionBar()
		{
			return false;
		}

		/**
		 * Option labelled "Ann&ée flottante". The & before a letter marks the menu shortcut
		 * letter, as in the other labels of this menu.
		 */
		class GWDMMenuAnneeFlottante
					extends WDOptionMenu
		{

			public GWDMMenuAnneeFlottante()
			{
				super(true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuDatePredefinie.this);
				super.setQuid(2640094828380842227L);
				super.setNom("MenuAnnéeFlottante");
				super.setType(40001);
				super.setLibelle("Ann&ée flottante");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(18);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				GWDFFEN_MENUPRINCIPAL.this.activerEcoute();
			}
		}

		/**
		 * Despite its class name, this option's label is "S&emaine flottante". The "Semaine
		 * précédente" label belongs to GWDMSemaine_precedente.
		 */
		class GWDMMenuSemainePrecedente
					extends WDOptionMenu
		{

			public GWDMMenuSemainePrecedente()
			{
				super(true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuDatePredefinie.this);
				super.setQuid(2640094828380449011L);
				super.setNom("MenuSemainePrécédente");
				super.setType(40001);
				super.setLibelle("S&emaine flottante");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(12);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				GWDFFEN_MENUPRINCIPAL.this.activerEcoute();
			}
		}

		/**
		 * Option labelled "&Aujourd'hui". It is the first one added to the menu, with number 8.
		 */
		class GWDMMenuAujourdhui
					extends WDOptionMenu
		{

			public GWDMMenuAujourdhui()
			{
				super(true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuDatePredefinie.this);
				super.setQuid(2640094828380252403L);
				super.setNom("MenuAujourdhui");
				super.setType(40001);
				super.setLibelle("&Aujourd'hui");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(8);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				GWDFFEN_MENUPRINCIPAL.this.activerEcoute();
			}
		}

		/**
		 * Option labelled "Mo&is précédent", with number 16.
		 */
		class GWDMMenuMoisPrecedent
					extends WDOptionMenu
		{

			public GWDMMenuMoisPrecedent()
			{
				super(true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuDatePredefinie.this);
				super.setQuid(2640094828380711155L);
				super.setNom("MenuMoisPrécédent");
				super.setType(40001);
				super.setLibelle("Mo&is précédent");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(16);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				GWDFFEN_MENUPRINCIPAL.this.activerEcoute();
			}
		}

		/**
		 * Option labelled "&Hier", with number 9.
		 */
		class GWDMMenuHier
					extends WDOptionMenu
		{

			public GWDMMenuHier()
			{
				super(true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuDatePredefinie.this);
				super.setQuid(2640094828380317939L);
				super.setNom("MenuHier");
				super.setType(40001);
				super.setLibelle("&Hier");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(9);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				GWDFFEN_MENUPRINCIPAL.this.activerEcoute();
			}
		}

		/**
		 * Option labelled "A&nnée en cours", with number 17.
		 */
		class GWDMMenuAnneeCourante
					extends WDOptionMenu
		{

			public GWDMMenuAnneeCourante()
			{
				super(true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuDatePredefinie.this);
				super.setQuid(2640094828380776691L);
				super.setNom("MenuAnnéeCourante");
				super.setType(40001);
				super.setLibelle("A&nnée en cours");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(17);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				GWDFFEN_MENUPRINCIPAL.this.activerEcoute();
			}
		}

		/**
		 * Option labelled "Semaine précédente", with no shortcut letter. It is set up like the
		 * others, with number 13.
		 */
		class GWDMSemaine_precedente
					extends WDOptionMenu
		{

			public GWDMSemaine_precedente()
			{
				super(true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuDatePredefinie.this);
				super.setQuid(2640094828380514547L);
				super.setNom("Semaine_précédente");
				super.setType(40001);
				super.setLibelle("Semaine précédente");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(13);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				GWDFFEN_MENUPRINCIPAL.this.activerEcoute();
			}
		}

		/**
		 * Option labelled "&Mois en cours", with number 14.
		 */
		class GWDMMenuMoisCourant
					extends WDOptionMenu
		{

			public GWDMMenuMoisCourant()
			{
				super(true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuDatePredefinie.this);
				super.setQuid(2640094828380580083L);
				super.setNom("MenuMoisCourant");
				super.setType(40001);
				super.setLibelle("&Mois en cours");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(14);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				GWDFFEN_MENUPRINCIPAL.this.activerEcoute();
			}
		}

		/**
		 * Option labelled "&Semaine en cours", with number 10.
		 */
		class GWDMMenuSemaineCourante
					extends WDOptionMenu
		{

			public GWDMMenuSemaineCourante()
			{
				super(true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuDatePredefinie.this);
				super.setQuid(2640094828380383475L);
				super.setNom("MenuSemaineCourante");
				super.setType(40001);
				super.setLibelle("&Semaine en cours");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(10);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				GWDFFEN_MENUPRINCIPAL.this.activerEcoute();
			}
		}

		/**
		 * Option labelled "M&ois flottant ", with a trailing space, and number 15.
		 */
		class GWDMMenuMoisFlottant
					extends WDOptionMenu
		{

			public GWDMMenuMoisFlottant()
			{
				super(true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuDatePredefinie.this);
				super.setQuid(2640094828380645619L);
				super.setNom("MenuMoisFlottant");
				super.setType(40001);
				super.setLibelle("M&ois flottant ");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(15);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				GWDFFEN_MENUPRINCIPAL.this.activerEcoute();
			}
		}

		/**
		 * Option labelled "Année précédente", the last one added, with number 19.
		 */
		class GWDMAnnee_precedente
					extends WDOptionMenu
		{

			public GWDMAnnee_precedente()
			{
				super(true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuDatePredefinie.this);
				super.setQuid(2640094828380907763L);
				super.setNom("Année_précédente");
				super.setType(40001);
				super.setLibelle("Année précédente");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(19);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				GWDFFEN_MENUPRINCIPAL.this.activerEcoute();
			}
		}
	}

	/**
	 * Header label with fixed text. Its empty activerEcoute means no events are registered, so all
	 * of this class is appearance set at initialisation.
	 */
	class GWDLIB_MENU
				extends WDLibelle
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setQuid(2665801766497327268L);
			super.setChecksum("1252881041");
			super.setNom("LIB_MENU");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("         | Electra Mobile App 2017");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(0,0);
			super.setTailleInitiale(322,27);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(14);
			super.setAncrageInitial(8,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(16777215,16750848,creerPolice_GEN("Droid Sans",-8.0,0),3,12,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14737632,8421504,16750848,4,4,1,1));
			super.setMargeInterne(0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Empty on purpose in this class: no click or other listener is attached to the header
		 * label.
		 */
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Static logo image with no event listener. Its file path is fixed at design time through
	 * setValeurInitiale.
	 */
	class GWDIMG_logoECR
				extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setQuid(2665801766497065124L);
			super.setChecksum("1252621177");
			super.setNom("IMG_logoECR");
			super.setType(8);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(199,428);
			super.setTailleInitiale(74,42);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\STER_cadre_100per100.png");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(13);
			super.setAncrageInitial(5,1000,1000,1000,1000);
			super.setTransparence(1);
			super.setParamImage(2097155,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(false);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11.0,0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Footer label, registered under the runtime name "LIB_c_2013_Copyright" and hidden at start.
	 * Its design-time text is replaced in init.
	 */
	class GWDLIB_c_2013_OUOBA
				extends WDLibelle
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setQuid(2665801766496934036L);
			super.setChecksum("1252487809");
			super.setNom("LIB_c_2013_Copyright");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("(c) 2017 - Propulsé par ACME");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(14,450);
			super.setTailleInitiale(352,25);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(12);
			super.setAncrageInitial(1,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15269887,-1,creerPolice_GEN("Droid Sans",-5.0,0),3,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14737632,8421504,-1,4,4,1,1));
			super.setMargeInterne(0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void init()
		{
			// After the base init, the label's text is rebuilt from the current year: %1 and %2
			// take the two array elements in order. For a current year Y the result is "(c) Y, Y+1
			// - Propulsé par" followed by the rest of the fixed text. getMoiMeme refers to this
			// label while its init runs.
			super.init();
			// Affiche l'année en cours et la suivante
			WDContexte.getMoiMeme().setValeur(
				WDAPIChaine.chaineConstruit(
					new WDChaineU("(c) %1, %2  - Propulsé par ACME"),
					new String[]{WDAPIDate.anneeEnCours().getString(), WDAPIDate.anneeEnCours().opPlus(1).getString()}
				));
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Settings image in the header. A click switches the current window to plane 2.
	 * BTN_FERMEQUITTE brings the window back to plane 1.
	 */
	class GWDIMG_Parametrage
				extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setQuid(2665801766496671892L);
			super.setChecksum("1252227945");
			super.setNom("IMG_Paramétrage");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(263,0);
			super.setTailleInitiale(26,26);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\roue2.gif");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(15);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setTransparence(1);
			super.setParamImage(6,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11.0,0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Only the plane changes; no window is opened. Controls placed on plane 2 become the
			// visible ones.
			WDContexte.getMaFenetre().setPlan(2);
		}

		/**
		 * Registers the click listener; without it clicSurBoutonGauche is not called for this
		 * image.
		 */
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Close/exit image in the header. It works as "back" or "quit" depending on which window is
	 * current and on the plane shown.
	 */
	class GWDBTN_FERMEQUITTE
				extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setQuid(2665801766497720500L);
			super.setChecksum("1253276553");
			super.setNom("BTN_FERMEQUITTE");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(293,0);
			super.setTailleInitiale(26,26);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\fermer1.gif");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(16);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setTransparence(1);
			super.setParamImage(1,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11.0,0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// If the current window is this menu: on plane 1 it asks for confirmation and then
			// quits; on any other plane it returns to plane 1. If another window is current, that
			// window is closed. Example: after IMG_Paramétrage set plane 2, one press returns to
			// plane 1 and a second press asks to quit.
			super.clicSurBoutonGauche();
			// Sortie ou retour au plan d'accueil
			if(WDAPIFenetre.fenEnCours().opEgalSouple("FEN_MENUPRINCIPAL"))
			{
				if(WDContexte.getMaFenetre().getPlan().opEgal(1))
				{
					if(WDAPIDialogue.ouiNon("Confirmez-vous la sortie de la plateforme?").getBoolean())
					{
						// The shared database connection is closed before the program ends.
						// Answering "no" leaves the app running on plane 1.
						WDAPIHF.hFermeConnexion(GWDPSONABELApp.vWD_cnxHFCS);
						WDAPIVM.finProgramme();
					}
				}
				else
				{
					WDContexte.getMaFenetre().setPlan(1);
				}
			}
			else
			{
				WDAPIFenetre.ferme();
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Menu image at the top left. A click shows the sliding panel at index 0, which init had
	 * hidden.
	 */
	class GWDBTN_MenuAppli
				extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setQuid(2665801766497982644L);
			super.setChecksum("1253538697");
			super.setNom("BTN_MenuAppli");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(10,2);
			super.setTailleInitiale(24,24);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\menu3.gif");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(17);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setTransparence(1);
			super.setParamImage(327681,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false,300,true,false);
			super.setAnimationInitiale(true);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11.0,0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.fenCoulissanteVisible(0,true);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Static flag image. Its click zone is enabled, but its empty activerEcoute registers no click
	 * listener.
	 */
	class GWDIMG_DrapeauPays
				extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setQuid(2665801766498244834L);
			super.setChecksum("1253800887");
			super.setNom("IMG_DrapeauPays");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(273,431);
			super.setTailleInitiale(47,47);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\burkina2.gif");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(18);
			super.setAncrageInitial(5,1000,1000,1000,1000);
			super.setTransparence(3);
			super.setParamImage(3,0,false,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false,10,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11.0,0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0,0,-1,4,4,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * "Identified" status image, hidden at start. init sets its visibility from the connection
	 * provider, so this initial state holds only until init runs.
	 */
	class GWDIMG_Identifie
				extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setQuid(2665801766498506978L);
			super.setChecksum("1254063031");
			super.setNom("IMG_Identifié");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(228,-1);
			super.setTailleInitiale(26,26);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\GlassG24.png");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(false);
			super.setAltitude(19);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setTransparence(1);
			super.setParamImage(3,0,false,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false,10,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11.0,0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0,0,-1,4,4,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * "Not identified" status image, visible at start. It sits at the same x position (228) as the
	 * identified image, and init shows exactly one of the two.
	 */
	class GWDIMG_NONIdentifie
				extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setQuid(2665801766498769138L);
			super.setChecksum("1254325191");
			super.setNom("IMG_NONIdentifié");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(228,0);
			super.setTailleInitiale(26,26);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\GlassG21.png");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(20);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setTransparence(1);
			super.setParamImage(3,0,false,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false,10,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11.0,0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0,0,-1,4,4,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Static logo image in the lower left, with no listener.
	 */
	class GWDIMG_LogoONEA
				extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setQuid(2714067101541589550L);
			super.setChecksum("1369456148");
			super.setNom("IMG_LogoONEA");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(2,381);
			super.setTailleInitiale(139,121);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\4. SONABEL mobile app.png");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(21);
			super.setAncrageInitial(1,1000,1000,1000,1000);
			super.setTransparence(3);
			super.setParamImage(2097155,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11.0,0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Button whose label is a web address. Its empty activerEcoute registers no click listener, so
	 * clicking runs no code from this class.
	 */
	class GWDBTN_Lien
				extends WDBouton
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setQuid(2683373454766715186L);
			super.setChecksum("-934118846");
			super.setNom("BTN_Lien");
			super.setType(4);
			super.setLibelle("http://www.vendor.example/smapp");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(136,403);
			super.setTailleInitiale(172,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0,0);
			super.setTailleMax(0x07ffffff,0x07ffffff);
			super.setVisibleInitial(true);
			super.setAltitude(22);
			super.setAncrageInitial(5,1000,1000,1000,1000);
			super.setNumTab(5);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(true);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(0);
			super.setPresenceLibelle(true);
			super.setImage("",0,1);
			super.setStyleLibelleRepos(12582912,creerPolice_GEN("Verdana",-8.0,0),0,8421504);
			super.setStyleLibelleSurvol(12582912,creerPolice_GEN("Verdana",-8.0,4),0,8421504);
			super.setStyleLibelleEnfonce(12582912,creerPolice_GEN("Verdana",-8.0,4),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,-234881024,-218103808,-1,4,4,0,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,-234881024,-218103808,-1,4,4,0,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,-234881024,-218103808,-1,4,4,0,1));
			super.setImageFondTroisImage();
			super.setImageFond("",1,0,2,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Button "Gérer mes Compteurs". A click turns the hourglass on, then opens the meter settings
	 * child window held by the project object.
	 */
	class GWDBTN_mesCompteurs
				extends WDBouton
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setQuid(2714128031723379169L);
			super.setChecksum("-1149770223");
			super.setNom("BTN_mesCompteurs");
			super.setType(4);
			super.setLibelle("Gérer mes Compteurs");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(60,35);
			super.setTailleInitiale(218,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(23);
			super.setAncrageInitial(4,1000,1000,500,1000);
			super.setNumTab(6);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,2);
			super.setStyleLibelleRepos(16777215,creerPolice_GEN("Droid Sans",-8.0,0),0,8421504);
			super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Droid Sans",-8.0,0),0,8421504);
			super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Droid Sans",-8.0,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,-201326592,0,0,4,4,1,1));
			super.setImageFond9Images();
			super.setImageFond("C:\\Mes Projets Mobile\\SONABELApp\\80 Cirrus0101.png?E5_2NP",1,0,2,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The hourglass is turned on before the child window opens; nothing in this handler
			// turns it off again.
			WDAPIDivers.sablier(true);
			WDAPIFenetre.ouvreFille(GWDPSONABELApp.ms_Project.mWD_Fen_ParametreCompteur);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * News button. A click opens the news child window, without the hourglass step used by some
	 * other buttons.
	 */
	class GWDBTN_mesNews
				extends WDBouton
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setQuid(2714129058220671209L);
			super.setChecksum("-1149661688");
			super.setNom("BTN_mesNews");
			super.setType(4);
			super.setLibelle("Actualités et Messages\r\nde la Electra");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(60,139);
			super.setTailleInitiale(218,54);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(24);
			super.setAncrageInitial(4,1000,1000,500,1000);
			super.setNumTab(7);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,2);
			super.setStyleLibelleRepos(16777215,creerPolice_GEN("Droid Sans",-8.0,0),0,8421504);
			super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Droid Sans",-8.0,0),0,8421504);
			super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Droid Sans",-8.0,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,-201326592,0,0,4,4,1,1));
			super.setImageFond9Images();
			super.setImageFond("C:\\Mes Projets Mobile\\SONABELApp\\80 Cirrus0101.png?E5_2NP",1,0,2,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ouvreFille(GWDPSONABELApp.ms_Project.mWD_FEN_News);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Statements and bills button. A click opens the reading history child window held by the
	 * project object.
	 */
	class GWDBTN_mesFactures
				extends WDBouton
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setQuid(2714129642337145181L);
			super.setChecksum("-1148739836");
			super.setNom("BTN_mesFactures");
			super.setType(4);
			super.setLibelle("Relevés et Factures");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(60,84);
			super.setTailleInitiale(218,54);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(25);
			super.setAncrageInitial(4,1000,1000,500,1000);
			super.setNumTab(8);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,2);
			super.setStyleLibelleRepos(16777215,creerPolice_GEN("Droid Sans",-8.0,0),0,8421504);
			super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Droid Sans",-8.0,0),0,8421504);
			super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Droid Sans",-8.0,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,-201326592,0,0,4,4,1,1));
			super.setImageFond9Images();
			super.setImageFond("C:\\Mes Projets Mobile\\SONABELApp\\80 Cirrus0101.png?E5_2NP",1,0,2,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ouvreFille(GWDPSONABELApp.ms_Project.mWD_Fen_HistoriqueReleve);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * "Afficher position" button, a member of GR_GPS, which declarerGlobale hides. Its initial x
	 * of -462, like the map's -459, lies left of the window origin.
	 */
	class GWDBTN_SansNom1
				extends WDBouton
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setGroupe(GWDFFEN_MENUPRINCIPAL.this.mWD_GR_GPS);
			super.setQuid(2641823886371080600L);
			super.setChecksum("116651403");
			super.setNom("BTN_SansNom1");
			super.setType(4);
			super.setLibelle("Afficher position");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(-462,200);
			super.setTailleInitiale(154,29);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(5,1000,1000,1000,1000);
			super.setNumTab(2);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,2);
			super.setStyleLibelleRepos(16777215,creerPolice_GEN("MS Shell Dlg",-8.0,0),0,8421504);
			super.setStyleLibelleSurvol(16777215,creerPolice_GEN("MS Shell Dlg",-8.0,0),0,8421504);
			super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("MS Shell Dlg",-8.0,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,-201326592,0,0,4,4,1,1));
			super.setImageFond9Images();
			super.setImageFond("C:\\Mes Projets Mobile\\SONABELApp\\80 Cirrus0101.gif?E5_2NP",1,0,2,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// Adds a marker to Ster_MAP at the position returned by the global procedure
			// fWD_gPSPosition. Each click adds one more marker.
			super.clicSurBoutonGauche();
			// Afficher sur une carte
			WDAPICarte.carteAjouteMarqueur(GWDFFEN_MENUPRINCIPAL.this.mWD_Ster_MAP,GWDCPCOL_ProceduresGlobales.fWD_gPSPosition());
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * "me Suivre" button, also a member of GR_GPS. A click starts GPS movement tracking and makes
	 * the map follow.
	 */
	class GWDBTN_SansNom2
				extends WDBouton
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setGroupe(GWDFFEN_MENUPRINCIPAL.this.mWD_GR_GPS);
			super.setQuid(2641825814876988587L);
			super.setChecksum("182243935");
			super.setNom("BTN_SansNom2");
			super.setType(4);
			super.setLibelle("me Suivre");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(-308,200);
			super.setTailleInitiale(142,29);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(5,1000,1000,1000,1000);
			super.setNumTab(3);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,2);
			super.setStyleLibelleRepos(16777215,creerPolice_GEN("MS Shell Dlg",-8.0,0),0,8421504);
			super.setStyleLibelleSurvol(16777215,creerPolice_GEN("MS Shell Dlg",-8.0,0),0,8421504);
			super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("MS Shell Dlg",-8.0,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,-201326592,0,0,4,4,1,1));
			super.setImageFond9Images();
			super.setImageFond("C:\\Mes Projets Mobile\\SONABELApp\\80 Cirrus0101.gif?E5_2NP",1,0,2,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Suivre les déplacements sur la carte
			WDAPIGPS.gpsSuitDeplacement(new WDChaineU("COL_ProcéduresGlobales.ProcSuitDeplacements"), 45, 5.0);
			// The map follows movements with the same global procedure name given to
			// gpsSuitDeplacement just before, so both notifications reach one handler; the two
			// strings must stay identical.
			WDAPICarte.carteSuitDeplacement(GWDFFEN_MENUPRINCIPAL.this.mWD_Ster_MAP,true,new WDChaineU("COL_ProcéduresGlobales.ProcSuitDeplacements"));
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * "Quitter" button. It closes the window only on a second press that comes soon enough after
	 * the first, and uses premierAppuiQuitter and chronometer 1 to keep track.
	 */
	class GWDBTN_Sortir
				extends WDBouton
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setQuid(2646956025715602029L);
			super.setChecksum("1435998728");
			super.setNom("BTN_Sortir");
			super.setType(4);
			super.setLibelle("Quitter");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(-103,39);
			super.setTailleInitiale(89,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(4);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,2);
			super.setStyleLibelleRepos(0,creerPolice_GEN("MS Shell Dlg",-5.0,0),0,8421504);
			super.setStyleLibelleSurvol(8421504,creerPolice_GEN("MS Shell Dlg",-5.0,0),0,8421504);
			super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("MS Shell Dlg",-5.0,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,-201326592,0,0,4,4,1,1));
			super.setImageFond("",1,0,2,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// First press (counter 1): a toast, chronometer 1 starts and the counter goes to 2.
			// Second press: if the chronometer reads 3000 or less the window closes; otherwise the
			// chronometer stops and the counter goes back to 1. Example: a second press at 1200
			// closes; a second press at 4500 only resets, and the next press shows the toast
			// again.
			super.clicSurBoutonGauche();
			// Double appui en moins de 3 secondes pour quitter
			if(GWDFFEN_MENUPRINCIPAL.this.vWD_premierAppuiQuitter.opEgal(1))
			{
				WDAPIToast.toastAffiche("Appuyer une seconde fois sur la touche Retour pour quitter.");
				WDAPIVM.chronoDebut(1);
				// The counter moves from 1 to 2, so the next press takes the timing branch.
				GWDFFEN_MENUPRINCIPAL.this.vWD_premierAppuiQuitter.opInc();
			}
			else
			{
				if(WDAPIVM.chronoValeur(1).opInfEgal(3000))
				{
					WDAPIFenetre.ferme();
				}
				else
				{
					WDAPIVM.chronoFin(1);
					// A late second press only re-arms the button and shows no toast; the user
					// must press twice again.
					GWDFFEN_MENUPRINCIPAL.this.vWD_premierAppuiQuitter.setValeur(1);
				}
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Refresh image. A click refreshes the summary through the global procedure, then runs
	 * LIB_Libellé2's init code again.
	 */
	class GWDIMG_SansNom1
				extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setQuid(2438044280200851027L);
			super.setChecksum("635513070");
			super.setNom("IMG_SansNom1");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(274,360);
			super.setTailleInitiale(32,32);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\actualis.gif");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setTransparence(1);
			super.setParamImage(6,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11.0,0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The summary is refreshed first, so the label's init code that runs next sees the new
			// values.
			GWDCPCOL_ProceduresGlobales.fWD_miseAjourRESUM();
			// Réexécuter un traitement du libellé LIB_Libellé2
			WDAPIVM.executeTraitement(GWDFFEN_MENUPRINCIPAL.this.mWD_LIB_Libelle2,Champ.PCODE_INIT);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Hidden welcome label, narrow and placed at a negative x. No listener is registered for it.
	 */
	class GWDTexteALire
				extends WDLibelle
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setQuid(2640014666277363528L);
			super.setChecksum("636214266");
			super.setNom("TexteALire");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("ACME vous souhaite la bienvenue,\r\nQue puis-je faire pour vous?");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(-48,405);
			super.setTailleInitiale(20,31);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(5);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0xf4000000,-1,creerPolice_GEN("MS Shell Dlg",-8.0,0),3,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14737632,8421504,-1,4,4,1,1));
			super.setMargeInterne(0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Start-speech image. A click sets the app-wide speech flag to true and shows the stop image,
	 * which sits at the same position (282,42) with altitude 6 against this image's 4.
	 */
	class GWDBTN_SyntheseVocaleDemarre
				extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setQuid(2640012750720519904L);
			super.setChecksum("634786492");
			super.setNom("BTN_SynthèseVocaleDémarre");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(282,42);
			super.setTailleInitiale(29,35);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\parle.gif");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setTransparence(1);
			super.setParamImage(3,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11.0,0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// This handler does not hide the start image; the stop image is shown at the same
			// place over it.
			GWDPSONABELApp.vWD_gbServiceVocalDemarre.setValeur(true);
			GWDFFEN_MENUPRINCIPAL.this.mWD_BTN_SyntheseVocaleArret.setVisible(true);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Stop-speech image, hidden at start. It is shown only by the start image's handler.
	 */
	class GWDBTN_SyntheseVocaleArret
				extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setQuid(2640015555349235350L);
			super.setChecksum("649858303");
			super.setNom("BTN_SynthèseVocaleArret");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(282,42);
			super.setTailleInitiale(29,35);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\parle3.gif");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(6);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setTransparence(1);
			super.setParamImage(3,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11.0,0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The stop image hides itself first, then speech stops, the app-wide flag goes back to
			// false and the start image is shown. Start and stop thus swap places, and the flag
			// follows which one was last clicked.
			WDContexte.getMoiMeme().setVisible(false);
			// Arrêter le service vocal
			WDAPISyntheseVocale.syntheseVocaleArrete();
			GWDPSONABELApp.vWD_gbServiceVocalDemarre.setValeur(false);
			GWDFFEN_MENUPRINCIPAL.this.mWD_BTN_SyntheseVocaleDemarre.setVisible(true);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Label whose design-time text is a single line break. It has no listener.
	 */
	class GWDLIB_AdresseIP
				extends WDLibelle
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setQuid(2641752431634772630L);
			super.setChecksum("751229893");
			super.setNom("LIB_AdresseIP");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("\r\n");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(24,376);
			super.setTailleInitiale(248,31);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0,-1,creerPolice_GEN("MS Shell Dlg",-5.0,0),3,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14737632,8421504,-1,4,4,1,1));
			super.setMargeInterne(0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Summary label with empty design-time text. priseDeFocus fills it from the app variable
	 * vWD_monLIB_Patients, and the refresh image runs its init code again.
	 */
	class GWDLIB_Libelle2
				extends WDLibelle
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setQuid(2437679212739522995L);
			super.setChecksum("1099290463");
			super.setNom("LIB_Libellé2");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(21,390);
			super.setTailleInitiale(274,57);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(8421504,-1,creerPolice_GEN("Arial",-7.0,0),3,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(3,14737632,8421504,-1,4,4,1,1));
			super.setMargeInterne(0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Map control in the GPS group, persistent, with no custom marker image. It is the target of
	 * the marker and movement-following calls from the two GPS buttons.
	 */
	class GWDSter_MAP
				extends WDChampCarteV2
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setGroupe(GWDFFEN_MENUPRINCIPAL.this.mWD_GR_GPS);
			super.setQuid(2641787837791876817L);
			super.setChecksum("-802005317");
			super.setNom("Ster_MAP");
			super.setType(30001);
			super.setLibelle("Carte");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(-459,79);
			super.setTailleInitiale(416,120);
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(6,1000,1000,1000,1000);
			super.setPersistant(true);
			super.setImageMarqueur("");
			super.setParamZoom(true,true);
			super.setModeCarte(1);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11.0,0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,1,1));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Load-shedding schedule button. A click opens the load-shedding follow-up child window.
	 */
	class GWDBTN_mesNews2
				extends WDBouton
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setQuid(2943606899439244327L);
			super.setChecksum("944825896");
			super.setNom("BTN_mesNews2");
			super.setType(4);
			super.setLibelle("Suivre programme de délestage");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(60,194);
			super.setTailleInitiale(218,50);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(30);
			super.setAncrageInitial(4,1000,1000,500,500);
			super.setNumTab(12);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,2);
			super.setStyleLibelleRepos(16777215,creerPolice_GEN("Droid Sans",-8.0,0),0,8421504);
			super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Droid Sans",-8.0,0),0,8421504);
			super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Droid Sans",-8.0,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,-201326592,0,0,4,4,1,1));
			super.setImageFond9Images();
			super.setImageFond("C:\\Mes Projets Mobile\\SONABELApp\\90 Edito0080.gif?E5_2NP",1,0,2,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ouvreFille(GWDPSONABELApp.ms_Project.mWD_Fen_SuiviDelestage);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Alert button. A click opens the alert message child window.
	 */
	class GWDBTN_mesNews1
				extends WDBouton
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setQuid(2714164969319666632L);
			super.setChecksum("-272219760");
			super.setNom("BTN_mesNews1");
			super.setType(4);
			super.setLibelle("Alerter la Electra");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(60,245);
			super.setTailleInitiale(218,54);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(26);
			super.setAncrageInitial(4,1000,1000,500,1000);
			super.setNumTab(9);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,2);
			super.setStyleLibelleRepos(16777215,creerPolice_GEN("Droid Sans",-8.0,0),0,8421504);
			super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Droid Sans",-8.0,0),0,8421504);
			super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Droid Sans",-8.0,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,-201326592,0,0,4,4,1,1));
			super.setImageFond9Images();
			super.setImageFond("C:\\Mes Projets Mobile\\SONABELApp\\80 Cirrus0101.png?E5_2NP",1,0,2,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ouvreFille(GWDPSONABELApp.ms_Project.mWD_Fen_MessageAlerte);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Case follow-up button. A click turns the hourglass on, then opens the case follow-up child
	 * window. It is visible at design time, and declarerGlobale may also set it visible from field
	 * 4 of gsEtat.
	 */
	class GWDBTN_Recouvrem
				extends WDBouton
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setQuid(2714697533361661478L);
			super.setChecksum("710096972");
			super.setNom("BTN_Recouvrem");
			super.setType(4);
			super.setLibelle("Suivi dossiers\r\n(Contentieux, Réclamations, ...)");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(60,300);
			super.setTailleInitiale(218,54);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(27);
			super.setAncrageInitial(4,1000,1000,500,1000);
			super.setNumTab(10);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,2);
			super.setStyleLibelleRepos(16777215,creerPolice_GEN("Droid Sans",-7.0,0),0,8421504);
			super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Droid Sans",-7.0,0),0,8421504);
			super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Droid Sans",-7.0,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,-201326592,0,0,4,4,1,1));
			super.setImageFond9Images();
			super.setImageFond("C:\\Mes Projets Mobile\\SONABELApp\\80 Cirrus0101.png?E5_2NP",1,0,2,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIDivers.sablier(true);
			WDAPIFenetre.ouvreFille(GWDPSONABELApp.ms_Project.mWD_FEN_SuiviDossiers);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Call center button. A click turns the hourglass on, then opens the call center child window.
	 * It is the only one of these buttons with an icon image next to its label.
	 */
	class GWDBTN_Recouvrem1
				extends WDBouton
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setQuid(2715024587143418776L);
			super.setChecksum("1322274610");
			super.setNom("BTN_Recouvrem1");
			super.setType(4);
			super.setLibelle("Appeler notre\r\nCall Center");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(60,355);
			super.setTailleInitiale(218,54);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(28);
			super.setAncrageInitial(4,1000,1000,500,1000);
			super.setNumTab(11);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\SONABELApp\\téléphone.png?E5",0,2);
			super.setStyleLibelleRepos(16777215,creerPolice_GEN("Droid Sans",-8.0,0),0,8421504);
			super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Droid Sans",-8.0,0),0,8421504);
			super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Droid Sans",-8.0,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,-201326592,0,0,4,4,1,1));
			super.setImageFond9Images();
			super.setImageFond("C:\\Mes Projets Mobile\\SONABELApp\\80 Cirrus0101.png?E5_2NP",1,0,2,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIDivers.sablier(true);
			WDAPIFenetre.ouvreFille(GWDPSONABELApp.ms_Project.mWD_FEN_CallCenter);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Gauge hidden at start. recupererBD_Distante shows it around the FTP download and hReindexe
	 * uses it as progress display. It has no listener.
	 */
	class GWDJAUGE_SansNom1
				extends WDJauge
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setRectCompPrincipal(0,0,129,28);
			super.setQuid(2936579267158912849L);
			super.setChecksum("311006313");
			super.setNom("JAUGE_SansNom1");
			super.setType(10);
			super.setLibelle("Jauge");
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(2,370);
			super.setTailleInitiale(129,28);
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(29);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(-1);
			super.setParamJauge(0,100,0,false,false);
			super.setImage("",1,0,1);
			super.setImageFond("",1,0,1);
			super.setStyleJauge(-184549376,255,16711680,15790320,true);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(-201326592,creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,1,1));
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
			super.setParamAnimationChamp(21,1202,300);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Small group of three 16×16 images placed side by side at x 150, 168 and 187, all hidden at
	 * start. The constructor creates them; initialiserObjet configures this control and then adds
	 * them.
	 */
	class GWDSC_SansNom1
				extends WDSuperChamp
	{
		public GWDIMG_HFSQL mWD_IMG_HFSQL;
		public GWDIMG_JET mWD_IMG_JET;
		public GWDIMG_ODBC mWD_IMG_ODBC;

		GWDSC_SansNom1()
		{
			super();
			mWD_IMG_HFSQL = new GWDIMG_HFSQL();
			mWD_IMG_JET = new GWDIMG_JET();
			mWD_IMG_ODBC = new GWDIMG_ODBC();
		}

		/**
		 * The base class sub-objects are set up first, then each image is initialised and added
		 * under its runtime name.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_IMG_HFSQL.initialiserObjet();
			super.ajouter("IMG_HFSQL",mWD_IMG_HFSQL);
			mWD_IMG_JET.initialiserObjet();
			super.ajouter("IMG_JET",mWD_IMG_JET);
			mWD_IMG_ODBC.initialiserObjet();
			super.ajouter("IMG_ODBC",mWD_IMG_ODBC);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
			super.setQuid(2640072236387804119L);
			super.setChecksum("1005049549");
			super.setNom("SC_SansNom1");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNumTab(1);
			super.setEtatInitial(0);
			super.setPositionInitiale(150,3);
			super.setTailleInitiale(53,16);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setPersistant(false);
			super.setTailleUtile(53,16);
			super.setTauxParallaxe(0,0);
			super.setCouleurTexteAutomatique(-16777215);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,1,1));
			activerEcoute();
			// Here the sub-objects are built before terminerInitialisation, so all three images
			// are added before initialisation ends.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

		/**
		 * First of the three images, at x 150. It is hidden at start and has no listener.
		 */
		class GWDIMG_ODBC
					extends WDChampImage
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
				super.setQuid(2640072236388000727L);
				super.setChecksum("1005231565");
				super.setNom("IMG_ODBC");
				super.setType(30001);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(150,3);
				super.setTailleInitiale(16,16);
				super.setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\données.png");
				super.setPlan(0);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(false);
				super.setAltitude(3);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setTransparence(1);
				super.setParamImage(1,0,false,100);
				super.setSymetrie(0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(false,10,true,false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),-1,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,2960685,0,-1,4,4,0,1));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Middle image, at x 168, set up the same way as the other two.
		 */
		class GWDIMG_JET
					extends WDChampImage
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
				super.setQuid(2640072236387935191L);
				super.setChecksum("1005166029");
				super.setNom("IMG_JET");
				super.setType(30001);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(168,3);
				super.setTailleInitiale(16,16);
				super.setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\données1.png");
				super.setPlan(0);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(false);
				super.setAltitude(2);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setTransparence(1);
				super.setParamImage(1,0,false,100);
				super.setSymetrie(0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(false,10,true,false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),-1,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,2960685,0,-1,4,4,0,1));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Last image, at x 187. It has the lowest altitude of the three.
		 */
		class GWDIMG_HFSQL
					extends WDChampImage
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_MENUPRINCIPAL.this.getWDFenetreThis());
				super.setQuid(2640072236387869655L);
				super.setChecksum("1005100493");
				super.setNom("IMG_HFSQL");
				super.setType(30001);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(187,3);
				super.setTailleInitiale(16,16);
				super.setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\données2.png");
				super.setPlan(0);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(false);
				super.setAltitude(1);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setTransparence(1);
				super.setParamImage(1,0,false,100);
				super.setSymetrie(0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(false,10,true,false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),-1,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,2960685,0,-1,4,4,0,1));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}
	}
}
