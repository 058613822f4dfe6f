/*
 * Holds the project's global state and its windows. Static fields keep the connection, the data
 * source and the global values shared by all code, while one instance field per window holds the
 * object that the window's nested activity returns. The constructor registers the instance in
 * ms_Project, stores the INI path under the application's files folder, records the terminal
 * serial number, runs the global local-database start procedure, then sets the two
 * push-notification procedures. Instance field initialisers, and so every window object, run
 * before the constructor body.
 */
package com.sylatec.smapp.wdgen;

import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauDynamique;
import fr.pcsoft.wdjava.core.types.database.WDConnexion;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.notification.WDNotifPush;
import fr.pcsoft.wdjava.notification.WDNotification;
import fr.pcsoft.wdjava.ws.WDWSEntiteXSD;

import java.io.File;

public class GWDPSONABELApp
			extends WDProjet
{
	/**
	 * Set by the constructor, and read by the window activities to find their window. It stays
	 * null until the project is built; if the project is built again, it points at the newest
	 * instance.
	 */
	public static GWDPSONABELApp ms_Project;

	// Variables globales du projet
	public static WDConnexion vWD_cnxHFCS = new WDConnexion();
	public static WDSourceDonnees vWD_gsdReq = new WDSourceDonnees("gsdReq");
	/**
	 * Each element the dynamic array creates is a new instance of the web-service entity, built by
	 * this lambda.
	 */
	public static WDObjet vWD_gtabArticles = new WDTableauDynamique(() -> new WDInstance(new WDWSEntiteXSD("Sonabelapp_News_2015", "STArticleBackOffice")));
	public static WDObjet vWD_gsCleGoogleAPI = new WDChaineU();
	public static WDObjet vWD_bestTerminalAdministrateur = new WDBooleen();
	public static WDObjet vWD_bEstTerminalConcepteur = new WDBooleen();
	public static WDObjet vWD_fichierINI = new WDChaineU();
	public static WDObjet vWD_gsMyPass = new WDChaineU();
	public static WDObjet vWD_groupUSER = new WDChaineU();
	public static WDObjet vWD_gsSMotDePasse = new WDChaineU();
	public static WDObjet vWD_gsSNomSource = new WDChaineU();
	public static WDObjet vWD_bINTRA = new WDBooleen();
	public static WDObjet vWD_EXCEP_Fichier = new WDChaineU();
	public static WDObjet vWD_EXCEP_Code = new WDEntier();
	public static WDObjet vWD_EXCEP_Message = new WDChaineU();
	public static WDObjet vWD_versionAIZENTA = new WDChaineU();
	public static WDObjet vWD_BLGnotif = new WDNotification();
	public static WDObjet vWD_maGPSposition = new WDGeoPosition();
	public static WDObjet vWD_ordiSerie = new WDChaineU();
	public static WDObjet vWD_nomAppli = new WDChaineU();
	public static WDObjet vWD_monLIB_Patients = new WDChaineU();
	public static WDObjet vWD_gbServiceVocalDemarre = new WDBooleen();

	// Fenêtres du projet
	public GWDFFEN_MENUPRINCIPAL mWD_FEN_MENUPRINCIPAL = new GWDFFEN_MENUPRINCIPAL();
	public GWDFFEN_News mWD_FEN_News = new GWDFFEN_News();
	public GWDFFEN_Edition_Article mWD_FEN_Edition_Article = new GWDFFEN_Edition_Article();
	public GWDFFEN_Voir_Article mWD_FEN_Voir_Article = new GWDFFEN_Voir_Article();
	public GWDFFen_SuiviDelestage mWD_Fen_SuiviDelestage = new GWDFFen_SuiviDelestage();
	public GWDFFen_ParametreCompteur mWD_Fen_ParametreCompteur = new GWDFFen_ParametreCompteur();
	public GWDFFen_HistoriqueReleve mWD_Fen_HistoriqueReleve = new GWDFFen_HistoriqueReleve();
	public GWDFFen_MessageAlerte mWD_Fen_MessageAlerte = new GWDFFen_MessageAlerte();
	public GWDFFEN_SuiviDossiers mWD_FEN_SuiviDossiers = new GWDFFEN_SuiviDossiers();
	public GWDFFEN_CallCenter mWD_FEN_CallCenter = new GWDFFEN_CallCenter();
	public GWDFFEN_Preferences mWD_FEN_Preferences = new GWDFFEN_Preferences();
	public GWDFFEN_Parametrage mWD_FEN_Parametrage = new GWDFFEN_Parametrage();
	public GWDFFI_SlidingMenu mWD_FI_SlidingMenu = new GWDFFI_SlidingMenu();

	public GWDPSONABELApp()
	{
		// Assigned first, so ms_Project is already set while the steps below run.
		ms_Project = this;
		// The INI file sits in the application's private files folder. WDAppManager's context must
		// therefore be available when the project is built.
		vWD_fichierINI.setValeur(new File(WDAppManager.getContext().getFilesDir(), "SONABELApp.ini").getPath());
		// Initialisation du projet : numéro de série du terminal, puis la base locale
		vWD_ordiSerie.setValeur(WDAPISys.sysNumSerie());
		// Runs after the serial number is stored, so vWD_ordiSerie already holds it during the
		// local database start.
		GWDCPCOL_ProceduresGlobales.fWD_demarrer_surBDLocal();
		// Notifications push : procédures d'activation et de réception
		WDNotifPush.init("COL_ProcéduresGlobales.ActivationNotifPush", "COL_ProcéduresGlobales.RéceptionNotifPush");
	}

	/**
	 * Only these two windows have getters; the others are reached through their public fields.
	 */
	public GWDFFEN_MENUPRINCIPAL getFEN_MENUPRINCIPAL()
	{
		return mWD_FEN_MENUPRINCIPAL;
	}

	public GWDFFen_SuiviDelestage getFen_SuiviDelestage()
	{
		return mWD_Fen_SuiviDelestage;
	}
}
