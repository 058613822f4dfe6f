/*
 * Manages the data connection for an Android app and the shared routines built on it. At startup
 * the app tries a client/server database, and if that fails it falls back to a local database
 * under the storage card. The other routines keep per-document counters in numeros1, check group
 * permissions with generated SQL, look up family labels, register and store push notifications,
 * and download database files over FTP into the local data folder. Each procedure wraps its body
 * in initExecProcGlobale and finExecProcGlobale, the latter in a finally block. Shared state lives
 * on GWDPSONABELApp.ms_Project: the connection vWD_cnxHFCS, the INI path, passwords,
 * vWD_gsSNomSource, the error fields and the windows. fWD_demarrer_surBDReseau calls
 * fWD_demarrer_surBDLocal when the server cannot be opened, and an FTP download feeds
 * fWD_deplacerFichiersBDTempPrincipale while fWD_proc_ProgressionTransfertPrincipale drives the
 * gauge.
 */
package com.sylatec.smapp.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIFtp;
import fr.pcsoft.wdjava.api.WDAPIGPS;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINotification;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIReg;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.notification.WDNotification;
import fr.pcsoft.wdjava.ws.WDWSManager;

/**
 * Holds only static procedures; initExecProcGlobale and finExecProcGlobale are not declared here,
 * so they come from WDCollProcAndroid.
 */
class GWDCPCOL_ProceduresGlobales extends WDCollProcAndroid
{
	/**
	 * Reads the server address from key "Nom:Port" of section SERVEUR in the INI file and, when it
	 * is set, configures vWD_cnxHFCS for the client/server provider and opens it. A successful
	 * open leaves vWD_bINTRA true. A failed open sets it false, shows the error and falls back to
	 * the local database. An empty address only shows a dialog.
	 */
	public static void fWD_demarrer_surBDReseau()
	{
		initExecProcGlobale("Démarrer_surBDRéseau");

		// Turns on the framework's automatic non-fatal error handling; both catch blocks below are
		// empty, so an error raised in the body ends the procedure without a message once
		// finExecProcGlobale has run.
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0,null);

		try
		{

			//Si iniLit("SERVEUR", "Nom:Port", "", fichierINI) <> "" alors
			if(!WDAPIReg.iniLit("SERVEUR",
								"Nom:Port",
								"",
								GWDPSONABELApp.ms_Project.vWD_fichierINI.getString()).opEgal(""))
			{

				//vWD_cnxHFCS.provider = "WinDevClientServeurHF"
				GWDPSONABELApp.ms_Project.vWD_cnxHFCS.setProvider("WinDevClientServeurHF");

				//vWD_cnxHFCS.utilisateur = "Admin"
				GWDPSONABELApp.ms_Project.vWD_cnxHFCS.setUtilisateur("Admin");

				//vWD_cnxHFCS.motDePasse = vWD_gsMyPass + suffixe
				GWDPSONABELApp.ms_Project.vWD_cnxHFCS.setMotDePasse(
						GWDPSONABELApp.ms_Project.vWD_gsMyPass.opPlus("<PASSWORD_SUFFIX>"));

				//vWD_cnxHFCS.serveur = iniLit("SERVEUR", "Nom:Port", "", fichierINI)
				GWDPSONABELApp.ms_Project.vWD_cnxHFCS.setServeur(
						WDAPIReg.iniLit("SERVEUR",
								"Nom:Port",
								"",
								GWDPSONABELApp.ms_Project.vWD_fichierINI.getString()).getString());

				//vWD_cnxHFCS.baseDeDonnees = "myAizenta"
				GWDPSONABELApp.ms_Project.vWD_cnxHFCS.setBaseDeDonnees("myAizenta");

				//vWD_cnxHFCS.acces
				GWDPSONABELApp.ms_Project.vWD_cnxHFCS.setAcces(3);

				//Si hOuvreConnexion(vWD_cnxHFCS) = Vrai alors
				if(WDAPIHF.hOuvreConnexion(GWDPSONABELApp.ms_Project.vWD_cnxHFCS).getBoolean())
				{

					//Si hChangeConnexion("*", vWD_cnxHFCS) = Vrai alors
					if(WDAPIHF.hChangeConnexion(new WDChaineU("*"),
							GWDPSONABELApp.ms_Project.vWD_cnxHFCS).getBoolean())
					{
						// The notification is shown only when all files were switched to the new
						// connection; otherwise the full HF error text is shown, and startup
						// continues either way.
						fWD_notitier(new WDChaineU("myAizenta"),
								new WDChaineU("Connexion réussie à la plateforme"));
					}
					else
					{
						// HERR_COMPLET asks hErreurInfo for the complete error description rather
						// than a short one.
						WDAPIDialogue.info(WDAPIHF.hErreurInfo(WDAPIHF.HERR_COMPLET).getString());
					}

					//Si Majuscule(vWD_groupUSER) = "ADMIN BD" alors
					if(WDAPIChaine.majuscule(GWDPSONABELApp.ms_Project.vWD_groupUSER).opEgal("ADMIN BD"))
					{
						// The group name is compared in upper case, so "Admin BD" and "admin bd"
						// both take this branch: that group creates any missing file with
						// vWD_gsSMotDePasse, while every other group only sets that password on
						// all files.
						WDAPIHF.hCreationSiInexistant(new WDChaineU("*"),
								GWDPSONABELApp.ms_Project.vWD_gsSMotDePasse);
					}
					else
					{
						// hPasse must come before hOuvre and any file access, since it supplies
						// the password the files are opened with.
						WDAPIHF.hPasse(new WDChaineU("*"),
								GWDPSONABELApp.ms_Project.vWD_gsSMotDePasse.getString());
					}

					//Si PremierLancement() = Vrai alors
					if(fWD_premierLancement().getBoolean())
					{

						//vWD_gsSNomSource = iniLit("SERVEUR", "Répertoire Données", "", fichierINI)
						GWDPSONABELApp.ms_Project.vWD_gsSNomSource.setValeur(
								WDAPIReg.iniLit("SERVEUR",
										"Répertoire Données",
										"",
										GWDPSONABELApp.ms_Project.vWD_fichierINI.getString()));

						//Si sansEspace(vWD_gsSNomSource) = "" alors
						if(WDAPIChaine.sansEspace(GWDPSONABELApp.ms_Project.vWD_gsSNomSource).opEgal(""))
						{

							//vWD_gsSNomSource = repCarteStockage() + "/myAizenta"
							GWDPSONABELApp.ms_Project.vWD_gsSNomSource.setValeur(
									WDAPISys.sysRepCarteStockage().opPlus("/myAizenta"));

							// Writing the default folder back to the INI makes the next
							// first-launch read return a non-empty value, so this default is built
							// only once per INI file.
							WDAPIReg.iniEcrit("SERVEUR",
									new WDChaineU("Répertoire Données"),
									GWDPSONABELApp.ms_Project.vWD_gsSNomSource,
									GWDPSONABELApp.ms_Project.vWD_fichierINI.getString());

						}

					}

					// Runs whether or not this is a first launch: every file is opened here with a
					// fixed password, after the connection switch above.
					WDAPIHF.hOuvre(new WDChaineU("*"),
							new WDChaineU("<DB_PASSWORD>"));

					// The toast reads the server name back from the connection, so it shows
					// exactly what was set from the INI value.
					WDAPIToast.toastAffiche(new WDChaineU("Connexion réussie sur le serveur ")
							.opPlus(GWDPSONABELApp.ms_Project.vWD_cnxHFCS.getServeur()).getString());

					//vWD_bINTRA = Vrai
					GWDPSONABELApp.ms_Project.vWD_bINTRA.setValeur(true);

				}
				else
				{

					//vWD_bINTRA = Faux
					GWDPSONABELApp.ms_Project.vWD_bINTRA.setValeur(false);

					// The dialog title is vWD_gsSNomSource and its body has two lines: the HF
					// error and a hint to try the server's IP address.
					WDAPIDialogue.info(GWDPSONABELApp.ms_Project.vWD_gsSNomSource.getString(),
							new String[]{WDAPIHF.hErreurInfo(WDAPIHF.HERR_COMPLET).getString(),
									"Essayez d'utiliser l'adresse IP du Serveur."});

					//Bascule sur la base locale
					fWD_demarrer_surBDLocal();

				}

			}
			else
			{
				// Reached when the INI key is missing or empty; no connection is attempted and
				// vWD_bINTRA is left unchanged.
				WDAPIDialogue.info("Adresse du serveur non définie.");
			}

		}
		catch(WDErreurNonFatale e)
		{
		}
		catch(WDException e)
		{
		}
		finally
		{
			// In the finally block so the procedure context is closed on every exit, including
			// after a caught error or the fallback call.
			finExecProcGlobale();
		}
	}

	/**
	 * Builds the local source path in two steps. If sysRepCarteStockage returns R, the source
	 * becomes R/mySter and then R/mySter/mySter-hf, the same folder that the one-argument
	 * fWD_deplacerFichiersBDTempPrincipale copies into. The procedure then creates that folder,
	 * records it in the INI under CheminBase and opens the connection with the HF7 provider. On
	 * first launch it also prepares the Emails folder tree.
	 */
	public static void fWD_demarrer_surBDLocal()
	{
		initExecProcGlobale("Démarrer_surBDLocal");

		// Same automatic non-fatal error handling as the network startup, but here both catch
		// blocks act on the error.
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0,null);

		try
		{

			//vWD_gsSNomSource = repCarteStockage() + "/mySter"
			GWDPSONABELApp.ms_Project.vWD_gsSNomSource.setValeur(
					WDAPISys.sysRepCarteStockage().opPlus("/mySter"));

			//vWD_cnxHFCS.source = vWD_gsSNomSource
			GWDPSONABELApp.ms_Project.vWD_cnxHFCS.setSource(
					GWDPSONABELApp.ms_Project.vWD_gsSNomSource.getString());

			// This password is used by hPasse after the connection opens, so it must be set before
			// that point.
			GWDPSONABELApp.ms_Project.vWD_gsSMotDePasse.setValeur("<DB_PASSWORD>");

			//vWD_cnxHFCS.provider = "WinDevHF7"
			GWDPSONABELApp.ms_Project.vWD_cnxHFCS.setProvider("WinDevHF7");

			//vWD_cnxHFCS.source += "/mySter-hf"
			GWDPSONABELApp.ms_Project.vWD_cnxHFCS.opIncProp(EWDPropriete.PROP_SOURCE,new WDChaineU("/mySter-hf"));

			//vWD_cnxHFCS.motDePasse = vWD_gsMyPass
			GWDPSONABELApp.ms_Project.vWD_cnxHFCS.setMotDePasse(GWDPSONABELApp.ms_Project.vWD_gsMyPass);

			// The folder is created before hOuvreConnexion so the connection's source directory
			// exists when it is opened.
			WDAPIFichier.fRepCree(GWDPSONABELApp.ms_Project.vWD_cnxHFCS.getSource().getString());

			//vWD_gsSNomSource = vWD_cnxHFCS.source
			GWDPSONABELApp.ms_Project.vWD_gsSNomSource.setValeur(
					GWDPSONABELApp.ms_Project.vWD_cnxHFCS.getSource());

			// The local path goes under key CheminBase, a different key from the "Répertoire
			// Données" written by the network startup.
			WDAPIReg.iniEcrit("SERVEUR",
					new WDChaineU("CheminBase"),
					GWDPSONABELApp.ms_Project.vWD_gsSNomSource,
					GWDPSONABELApp.ms_Project.vWD_fichierINI.getString());

			//Si hOuvreConnexion(vWD_cnxHFCS) = Vrai alors
			if(WDAPIHF.hOuvreConnexion(GWDPSONABELApp.ms_Project.vWD_cnxHFCS).getBoolean())
			{

				// Unlike the network startup, the result of the connection switch is not checked
				// here.
				WDAPIHF.hChangeConnexion(new WDChaineU("*"),
						GWDPSONABELApp.ms_Project.vWD_cnxHFCS);

				// Applies vWD_gsSMotDePasse, set a few lines above, to every file on the newly
				// switched connection.
				WDAPIHF.hPasse(new WDChaineU("*"),
						GWDPSONABELApp.ms_Project.vWD_gsSMotDePasse.getString());

				//Si PremierLancement() = Vrai alors
				if(fWD_premierLancement().getBoolean())
				{

					//Si fRépertoireExiste(vWD_gsSNomSource + "\Emails") = Faux alors
					if(!WDAPIFichier.fRepertoireExiste(GWDPSONABELApp.ms_Project.vWD_gsSNomSource
							.opPlus("\\Emails").getString()).getBoolean())
					{

						WDAPIFichier.fRepCree(GWDPSONABELApp.ms_Project.vWD_gsSNomSource
								.opPlus("\\Emails").getString());

						if(!WDAPIFichier.fRepertoireExiste(GWDPSONABELApp.ms_Project.vWD_gsSNomSource
								.opPlus("\\Emails\\Sortants").getString()).getBoolean())
						{
							WDAPIFichier.fRepCree(GWDPSONABELApp.ms_Project.vWD_gsSNomSource
									.opPlus("\\Emails\\Sortants").getString());
						}

						if(!WDAPIFichier.fRepertoireExiste(GWDPSONABELApp.ms_Project.vWD_gsSNomSource
								.opPlus("\\Emails\\Entrants").getString()).getBoolean())
						{
							WDAPIFichier.fRepCree(GWDPSONABELApp.ms_Project.vWD_gsSNomSource
									.opPlus("\\Emails\\Entrants").getString());
						}

						if(!WDAPIFichier.fRepertoireExiste(GWDPSONABELApp.ms_Project.vWD_gsSNomSource
								.opPlus("\\Emails\\Brouillons").getString()).getBoolean())
						{
							WDAPIFichier.fRepCree(GWDPSONABELApp.ms_Project.vWD_gsSNomSource
									.opPlus("\\Emails\\Brouillons").getString());
						}

						if(!WDAPIFichier.fRepertoireExiste(GWDPSONABELApp.ms_Project.vWD_gsSNomSource
								.opPlus("\\Emails\\PJointes").getString()).getBoolean())
						{
							WDAPIFichier.fRepCree(GWDPSONABELApp.ms_Project.vWD_gsSNomSource
									.opPlus("\\Emails\\PJointes").getString());
						}

						if(!WDAPIFichier.fRepertoireExiste(GWDPSONABELApp.ms_Project.vWD_gsSNomSource
								.opPlus("\\Emails\\Envoyés").getString()).getBoolean())
						{
							WDAPIFichier.fRepCree(GWDPSONABELApp.ms_Project.vWD_gsSNomSource
									.opPlus("\\Emails\\Envoyés").getString());
						}

					}

				}

				//vWD_bEstTerminalConcepteur = _EstAppareilConcepteur()
				GWDPSONABELApp.ms_Project.vWD_bEstTerminalConcepteur.setValeur(fWD__EstAppareilConcepteur());

				// Sets the title for the next window opened, not the current one.
				WDAPIFenetre.titreSuivant("Connection en local");

				// The hourglass is left on when this procedure returns; fWD_messageSablier and
				// fWD_afficherErreurReqSQL are the calls here that switch it off.
				WDAPIDivers.sablier(true);

			}

		}
		catch(WDErreurNonFatale e)
		{

			// Non-fatal error path. The HF error code picks the action: 10085 frees the
			// transaction on the file named by erreurInfo(8), and 74000 is ignored silently. Any
			// other code copies the file, code and message into the shared vWD_EXCEP_* fields and
			// shows them together with the line from erreurInfo(7).
			WDAPIToast.toastAffiche("ERREUR");

			//Selon hErreur(2000)
			WDObjet codeErreur = WDAPIHF.hErreur(2000);

			if(codeErreur.opEgal(10085))
			{
				WDAPIHF.hTransactionLibere(WDAPIVM.erreurInfo(8));
			}
			else
			{

				if(!codeErreur.opEgal(74000))
				{

					GWDPSONABELApp.ms_Project.vWD_EXCEP_Fichier.setValeur(WDAPIVM.erreurInfo(8));

					GWDPSONABELApp.ms_Project.vWD_EXCEP_Code.setValeur(WDAPIVM.erreurInfo(0));

					GWDPSONABELApp.ms_Project.vWD_EXCEP_Message.setValeur(WDAPIVM.erreurInfo(1));

					WDAPIDialogue.info(new WDChaineU("Smapp ").opPlus(GWDPSONABELApp.ms_Project.vWD_EXCEP_Code).getString(),
							new String[]{new WDChaineU("* ligne: ").opPlus(WDAPIVM.erreurInfo(7)).getString(),
									GWDPSONABELApp.ms_Project.vWD_EXCEP_Fichier.getString(),
									GWDPSONABELApp.ms_Project.vWD_EXCEP_Message.getString()});

				}

			}

		}
		catch(WDException e)
		{

			// Exception path. It fills the same vWD_EXCEP_* fields from exceptionInfo before the
			// code is dispatched, so the branches below read the file name from vWD_EXCEP_Fichier.
			GWDPSONABELApp.ms_Project.vWD_EXCEP_Fichier.setValeur(WDAPIVM.exceptionInfo(12));

			GWDPSONABELApp.ms_Project.vWD_EXCEP_Code.setValeur(WDAPIVM.exceptionInfo(0));

			GWDPSONABELApp.ms_Project.vWD_EXCEP_Message.setValeur(WDAPIVM.exceptionInfo(1));

			WDAPIToast.toastAffiche(new WDChaineU("EXCEPTION\r\n").opPlus(WDAPIVM.exceptionInfo(12)).getString());

			//Selon vWD_EXCEP_Code
			WDObjet codeException = GWDPSONABELApp.ms_Project.vWD_EXCEP_Code;

			// Each code in this chain triggers at most one action; codes without a branch, and
			// those listed as not handled, only leave the toast and the filled fields.
			if(codeException.opEgal(10085))
			{
				WDAPIHF.hTransactionLibere(GWDPSONABELApp.ms_Project.vWD_EXCEP_Fichier);
			}
			else if(codeException.opEgal(70003))
			{
				//Non géré
			}
			else if(codeException.opEgal(70016))
			{

				// Both sides are upper-cased, so the exclusion ignores case: a file named "lieu"
				// or "Zone" skips the restructuring. Files outside this list are restructured
				// unless vWD_versionAIZENTA is "DEMO".
				if(!WDAPIChaine.majuscule(WDAPIVM.exceptionInfo(12))
						.opDans(new WDObjet[]{new WDChaineU("LIEU"),
								new WDChaineU("ZONE"),
								WDAPIChaine.majuscule(new WDChaineU("VilleDélestage")),
								WDAPIChaine.majuscule(new WDChaineU("SupportContacts")),
								WDAPIChaine.majuscule(new WDChaineU("ProgrammeDélestage"))}))
				{

					//Si vWD_versionAIZENTA <> "DEMO" alors
					if(GWDPSONABELApp.ms_Project.vWD_versionAIZENTA.opDiff("DEMO"))
					{

						// Each progress message goes through fWD_messageSablier, which sets the
						// title of the next window and leaves the hourglass on.
						fWD_messageSablier(new WDChaineU("Patientez, je dois re-structurer le fichier ")
								.opPlus(GWDPSONABELApp.ms_Project.vWD_EXCEP_Fichier).opPlus("."));

						//Si hModifieStructure("*", 0) = Vrai alors
						if(WDAPIHF.hModifieStructure(new WDChaineU("*"), 0).getBoolean())
						{

							fWD_messageSablier(new WDChaineU("Réindexation du fichier..."));

							fWD_messageSablier(new WDChaineU("Fin de la procédure de maj. de la structure ")
									.opPlus(GWDPSONABELApp.ms_Project.vWD_EXCEP_Fichier).opPlus("."));

						}
						else
						{
							// A failed restructure shows the full HF error and turns the hourglass
							// off.
							fWD_afficherErreurReqSQL();
						}

					}
					else
					{
						fWD_messageSablier(new WDChaineU("Patientez, maintenance en cours."));
					}

				}

			}
			else if(codeException.opEgal(70018) || codeException.opEgal(70022) || codeException.opEgal(70046)
					|| codeException.opEgal(70052) || codeException.opEgal(70150) || codeException.opEgal(70300)
					|| codeException.opEgal(70301))
			{
				//Non géré
			}
			else if(codeException.opEgal(70302))
			{
				// Reindexes the file named in the exception, using the option value given as the
				// second argument.
				WDAPIHF.hReindexe(GWDPSONABELApp.ms_Project.vWD_EXCEP_Fichier, 2116);
			}
			else
			{
				//70303, 70310, 70311, 70312 et autres : non géré
			}

		}
		finally
		{
			// Closes the procedure context on every path, including after either catch block.
			finExecProcGlobale();
		}
	}

	/**
	 * Returns true while the persisted parameter "Premier lancement" is empty or absent, since the
	 * load defaults to "".
	 */
	public static WDObjet fWD_premierLancement()
	{
		initExecProcGlobale("PremierLancement");

		try
		{

			//Si chargeParamètre("Premier lancement", "") = "" alors
			if(WDAPIPersist.chargeParametre("Premier lancement", "").opEgal(""))
			{
				return new WDBooleen(true);
			}

			return new WDBooleen(false);

		}
		finally
		{
			finExecProcGlobale();
		}

	}

	/**
	 * Switches the hourglass off and on again around the title change, so the message is applied
	 * and the busy state is restored afterwards.
	 */
	public static void fWD_messageSablier(WDObjet param_sParam1)
	{
		initExecProcGlobale("MessageSablier");

		try
		{

			param_sParam1 = WDParametre.traiterParametre(param_sParam1, 1, false, 16);

			WDAPIDivers.sablier(false);

			WDAPIFenetre.titreSuivant(param_sParam1.getString());

			WDAPIDivers.sablier(true);

		}
		finally
		{
			finExecProcGlobale();
		}

	}

	/**
	 * Uses the single shared notification vWD_BLGnotif. Removing it before updating title and
	 * message makes repeated calls replace the displayed notification instead of stacking copies.
	 */
	public static void fWD_notitier(WDObjet param_sTitre,
									  WDObjet param_sMessage)
	{
		initExecProcGlobale("Notitier");

		try
		{

			WDAPINotification.notifSupprime(GWDPSONABELApp.ms_Project.vWD_BLGnotif);

			//vWD_BLGnotif.titre = sTitre
			GWDPSONABELApp.ms_Project.vWD_BLGnotif.setProp(EWDPropriete.PROP_TITRE,param_sTitre);

			//vWD_BLGnotif.message = sMessage
			GWDPSONABELApp.ms_Project.vWD_BLGnotif.setProp(EWDPropriete.PROP_MESSAGE,param_sMessage);

			WDAPINotification.notifAjoute(GWDPSONABELApp.ms_Project.vWD_BLGnotif);

		}
		finally
		{
			finExecProcGlobale();
		}

	}

	/**
	 * Shows at most one of three provider images on the main menu. The client/server provider
	 * shows the HFSQL image, WinDevHF7 the JET image and WinDevSQLite the ODBC image; any other
	 * provider hides all three.
	 */
	public static void fWD_maj_EtatConnecteur()
	{
		initExecProcGlobale("Maj_EtatConnecteur");

		try
		{

			//Selon vWD_cnxHFCS.provider
			WDObjet provider = GWDPSONABELApp.ms_Project.vWD_cnxHFCS.getProvider();

			if(provider.opEgal("WinDevClientServeurHF"))
			{
				GWDPSONABELApp.ms_Project.getFEN_MENUPRINCIPAL().mWD_SC_SansNom1.mWD_IMG_HFSQL.setVisible(true);
				GWDPSONABELApp.ms_Project.getFEN_MENUPRINCIPAL().mWD_SC_SansNom1.mWD_IMG_JET.setVisible(false);
				GWDPSONABELApp.ms_Project.getFEN_MENUPRINCIPAL().mWD_SC_SansNom1.mWD_IMG_ODBC.setVisible(false);
			}
			else
			{

				if(provider.opEgal("WinDevHF7"))
				{
					GWDPSONABELApp.ms_Project.getFEN_MENUPRINCIPAL().mWD_SC_SansNom1.mWD_IMG_HFSQL.setVisible(false);
					GWDPSONABELApp.ms_Project.getFEN_MENUPRINCIPAL().mWD_SC_SansNom1.mWD_IMG_JET.setVisible(true);
					GWDPSONABELApp.ms_Project.getFEN_MENUPRINCIPAL().mWD_SC_SansNom1.mWD_IMG_ODBC.setVisible(false);
				}
				else
				{

					if(provider.opEgal("WinDevSQLite"))
					{
						GWDPSONABELApp.ms_Project.getFEN_MENUPRINCIPAL().mWD_SC_SansNom1.mWD_IMG_HFSQL.setVisible(false);
						GWDPSONABELApp.ms_Project.getFEN_MENUPRINCIPAL().mWD_SC_SansNom1.mWD_IMG_JET.setVisible(false);
						GWDPSONABELApp.ms_Project.getFEN_MENUPRINCIPAL().mWD_SC_SansNom1.mWD_IMG_ODBC.setVisible(true);
					}
					else
					{
						GWDPSONABELApp.ms_Project.getFEN_MENUPRINCIPAL().mWD_SC_SansNom1.mWD_IMG_HFSQL.setVisible(false);
						GWDPSONABELApp.ms_Project.getFEN_MENUPRINCIPAL().mWD_SC_SansNom1.mWD_IMG_JET.setVisible(false);
						GWDPSONABELApp.ms_Project.getFEN_MENUPRINCIPAL().mWD_SC_SansNom1.mWD_IMG_ODBC.setVisible(false);
					}

				}

			}

		}
		finally
		{
			finExecProcGlobale();
		}

	}

	public static void fWD_miseAjourRESUM()
	{

		initExecProcGlobale("MiseAjourRESUM");

		finExecProcGlobale();
	}

	/**
	 * The hourglass covers the position request; the result is stored in vWD_maGPSposition, and
	 * that same project field is what is returned.
	 */
	public static WDObjet fWD_gPSPosition()
	{
		initExecProcGlobale("GPSPosition");

		try
		{

			WDAPIDivers.sablier(true);

			//vWD_maGPSposition = gpsRécupèrePosition()
			GWDPSONABELApp.ms_Project.vWD_maGPSposition.setValeur(WDAPIGPS.gpsRecuperePosition());

			WDAPIDivers.sablier(false);

			return GWDPSONABELApp.ms_Project.vWD_maGPSposition;

		}
		finally
		{
			finExecProcGlobale();
		}

	}

	/**
	 * Position callback: the parameter is converted to a WDGeoPosition, then latitude and
	 * longitude are shown as "lat/lon" in a toast, and the result is always true.
	 */
	public static WDObjet fWD_procSuitDeplacements(WDObjet param_pos)
	{
		initExecProcGlobale("ProcSuitDeplacements");

		try
		{

			param_pos = WDParametre.traiterParametreClasse(param_pos, 1, false, WDGeoPosition.class, 111);

			//Affiche latitude/longitude
			WDAPIToast.toastAffiche(param_pos.getProp(EWDPropriete.PROP_LATITUDE).opPlus("/")
					.opPlus(param_pos.getProp(EWDPropriete.PROP_LONGITUDE)).getString());

			return new WDBooleen(true);

		}
		finally
		{
			finExecProcGlobale();
		}

	}

	/**
	 * Reads the counter for a document and user without incrementing it. The document name gets a
	 * space and the first four characters of dateSys() appended, and it is trimmed along with the
	 * user for the search. A found record with numero 0 is set to 1 and saved, and the numero item
	 * is returned. A missing record is created with numero 1 and 1 is returned, so the result is
	 * never 0.
	 */
	public static WDObjet fWD_obtenirNumeroSystemeLong(WDObjet param_sDocument,
													   WDObjet param_sUtilisateur)
	{
		initExecProcGlobale("ObtenirNuméroSystèmeLong");

		try
		{

			param_sDocument = WDParametre.traiterParametre(param_sDocument, 1, false, 16);
			param_sUtilisateur = WDParametre.traiterParametre(param_sUtilisateur, 2, false, 16);

			//sDocument = sDocument + " " + milieu(dateSys(), 1, 4)
			param_sDocument.setValeur(param_sDocument.opPlus(
					new WDChaineU(" ").opPlus(WDAPIChaine.milieu(WDAPIDate.dateSys(), 1, 4))));

			// The composite key clenumeros is searched with HIDENTIQUE, an exact match, on the
			// pair (document, user) in that order; fWD_augmenterNumeroSysteme uses the same key.
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("numeros1"),
					WDAPIHF.getRubriqueSansCasseNiAccent("clenumeros"),
					new WDSerie(new WDObjet[]{WDAPIChaine.sansEspace(param_sDocument),
							WDAPIChaine.sansEspace(param_sUtilisateur)}),
					WDAPIHF.HIDENTIQUE);

			//Si hTrouve(numeros1) alors
			if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("numeros1")).getBoolean())
			{

				//Si numeros1.numero = 0 alors
				if(WDAPIHF.getFichierSansCasseNiAccent("numeros1").getRubriqueSansCasseNiAccent("numero").opEgal(0))
				{

					WDAPIHF.getFichierSansCasseNiAccent("numeros1").getRubriqueSansCasseNiAccent("numero")
							.setValeur(1);

					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("numeros1"));

				}

				// Returns the numero item of the current record buffer of numeros1.
				return WDAPIHF.getFichierSansCasseNiAccent("numeros1").getRubriqueSansCasseNiAccent("numero");

			}
			else
			{

				WDAPIHF.getFichierSansCasseNiAccent("numeros1").getRubriqueSansCasseNiAccent("numero")
						.setValeur(1);

				WDAPIHF.getFichierSansCasseNiAccent("numeros1").getRubriqueSansCasseNiAccent("document")
						.setValeur(WDAPIChaine.sansEspace(param_sDocument));

				WDAPIHF.getFichierSansCasseNiAccent("numeros1").getRubriqueSansCasseNiAccent("utilisateur")
						.setValeur(WDAPIChaine.sansEspace(param_sUtilisateur));

				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("numeros1"));

				return new WDEntier(1);

			}

		}
		finally
		{
			finExecProcGlobale();
		}

	}

	/**
	 * Uses "SYS" as the user when none is given; the two-argument form also serves
	 * fWD_augmenterNumeroSysteme's overload.
	 */
	public static WDObjet fWD_obtenirNumeroSystemeLong(WDObjet param_sDocument)
	{
		return fWD_obtenirNumeroSystemeLong(param_sDocument,new WDChaineU("SYS"));
	}

	/**
	 * Normalises the document name to "name year" with the current year Y, then increments its
	 * counter or creates it at 1. "FACT Y" has Y at position 6, so milieu keeps "FACT ", which is
	 * trimmed and rebuilt as "FACT Y". A name starting with Y becomes "Aucun Y", and "FACT" with
	 * no year becomes "FACT Y".
	 */
	public static void fWD_augmenterNumeroSysteme(WDObjet param_Document,
													WDObjet param_User)
	{
		initExecProcGlobale("AugmenterNuméroSystème");

		try
		{

			param_Document = WDParametre.traiterParametre(param_Document, 1, false, 16);
			param_User = WDParametre.traiterParametre(param_User, 2, false, 16);

			//Si position(Document, anneeEnCours()) > 0 alors
			if(WDAPIChaine.position(param_Document, WDAPIDate.anneeEnCours()).opSup(0))
			{

				//Si position(Document, anneeEnCours()) > 1 alors
				if(WDAPIChaine.position(param_Document, WDAPIDate.anneeEnCours()).opSup(1))
				{

					//Document = milieu(Document, 1, position(Document, anneeEnCours()) - 1)
					param_Document.setValeur(WDAPIChaine.milieu(param_Document, 1,
							WDAPIChaine.position(param_Document, WDAPIDate.anneeEnCours()).opMoins(1).getInt()));

				}
				else
				{
					param_Document.setValeur("Aucun");
				}

			}

			//Document = sansEspace(Document) + " " + anneeEnCours()
			param_Document.setValeur(WDAPIChaine.sansEspace(param_Document).opPlus(" ")
					.opPlus(WDAPIDate.anneeEnCours()));

			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("numeros1"),
					WDAPIHF.getRubriqueSansCasseNiAccent("clenumeros"),
					new WDSerie(new WDObjet[]{WDAPIChaine.sansEspace(param_Document),
							WDAPIChaine.sansEspace(param_User)}),
					WDAPIHF.HIDENTIQUE);

			//Si hTrouve(numeros1) alors
			if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("numeros1")).getBoolean())
			{

				//numeros1.numero++
				WDAPIHF.getFichierSansCasseNiAccent("numeros1").getRubriqueSansCasseNiAccent("numero").opInc();

				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("numeros1"));

			}
			else
			{

				// Clears the record buffer so the new record carries no values left from an
				// earlier read before the three items are set.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("numeros1"));

				WDAPIHF.getFichierSansCasseNiAccent("numeros1").getRubriqueSansCasseNiAccent("document")
						.setValeur(param_Document);

				WDAPIHF.getFichierSansCasseNiAccent("numeros1").getRubriqueSansCasseNiAccent("utilisateur")
						.setValeur(param_User);

				WDAPIHF.getFichierSansCasseNiAccent("numeros1").getRubriqueSansCasseNiAccent("numero")
						.setValeur(1);

				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("numeros1"));

			}

		}
		finally
		{
			finExecProcGlobale();
		}

	}

	/**
	 * Uses "SYS" as the user when none is given.
	 */
	public static void fWD_augmenterNumeroSysteme(WDObjet param_Document)
	{
		fWD_augmenterNumeroSysteme(param_Document,new WDChaineU("SYS"));
	}

	/**
	 * Builds one SQL condition per column name in sRekete, joined by " and ". For ["X", "Y"] it
	 * yields "X=1 and Y=1". It then selects the group rows joined to the user whose code is sCode
	 * and returns true when at least one row comes back. A failed query shows the error and
	 * returns false.
	 */
	public static WDObjet fWD_utilisateurGroupesPermettent(WDObjet param_sRekete,
														   WDObjet param_sCode)
	{
		initExecProcGlobale("UtilisateurGroupesPermettent");

		try
		{

			WDObjet conditions = new WDChaineU();
			WDObjet compteur = new WDEntier();
			param_sRekete = WDParametre.traiterParametreTableau(param_sRekete, 1, false, new int[]{0}, 16, null);
			param_sCode = WDParametre.traiterParametre(param_sCode, 2, false, 16);

			conditions.setValeur("");

			//Pour tout sRek de sRekete
			IWDParcours parcoursRekete = null;
			try
			{

				WDObjet sRek = WDParcoursFactory.creerVariableParcours(param_sRekete);
				parcoursRekete = WDParcoursFactory.pourTout(param_sRekete,
											sRek,
											null,
											null,
											null,
											0,
											2);

				while(parcoursRekete.testParcours())
				{

					// The counter puts " and " only between items: for the first item it is 1,
					// which is not greater than 1, so no separator is added.
					compteur.opInc();

					//Les conditions sont jointes par " and "
					if(compteur.opSup(1))
					{
						conditions.setValeur(conditions.opPlus(" and "));
					}

					//sRek = sRek + "=1"
					parcoursRekete.getVariableParcours().setValeur(parcoursRekete.getVariableParcours().opPlus("=1"));

					conditions.setValeur(conditions.opPlus(parcoursRekete.getVariableParcours()));

				}
			}
			finally
			{
				// finParcours runs in finally so the loop is released even when a step throws.
				if(parcoursRekete != null)
				{
					parcoursRekete.finParcours();
				}
			}

			//Si hExécuteRequêteSQL(vWD_gsdReq, ...) = Faux alors
			if(!WDAPIHF.hExecuteRequeteSQL(GWDPSONABELApp.ms_Project.vWD_gsdReq,
					new WDEntier(0),
					new WDChaineU("select U.Code from Util_Groupe as U,GUtilisateur as G where G.Libellé_groupe=U.Libellé_groupe and U.Code='")
							.opPlus(param_sCode.getString().replace("'", "''")).opPlus("' and ").opPlus(conditions).getString()
			).getBoolean())
			{

				fWD_afficherErreurReqSQL();

				return new WDBooleen(false);

			}

			//Si hNbEnr(vWD_gsdReq) > 0 alors
			if(WDAPIHF.hNbEnr(GWDPSONABELApp.ms_Project.vWD_gsdReq).opSup(0))
			{
				return new WDBooleen(true);
			}

			return new WDBooleen(false);

		}
		finally
		{
			finExecProcGlobale();
		}

	}

	/**
	 * Uses the code item of the current record of utilisateur, so a record must have been read
	 * into that buffer beforehand.
	 */
	public static WDObjet fWD_utilisateurGroupesPermettent(WDObjet param_sRekete)
	{
		return fWD_utilisateurGroupesPermettent(param_sRekete,
											WDAPIHF.getFichierSansCasseNiAccent("utilisateur").getRubriqueSansCasseNiAccent("code"));
	}

	/**
	 * The hourglass is switched off before the modal error dialog, and the full HF error text is
	 * used.
	 */
	public static void fWD_afficherErreurReqSQL()
	{
		initExecProcGlobale("AfficherErreurReqSQL");

		try
		{

			WDAPIDivers.sablier(false);

			WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(WDAPIHF.HERR_COMPLET).getString());

		}
		finally
		{
			finExecProcGlobale();
		}

	}

	/**
	 * Returns true only when vWD_ordiSerie equals one of the two listed serial numbers; the local
	 * startup stores this in vWD_bEstTerminalConcepteur.
	 */
	public static WDObjet fWD__EstAppareilConcepteur()
	{
		initExecProcGlobale("_EstAppareilConcepteur");

		try
		{

			//Si vWD_ordiSerie dans la liste des terminaux du concepteur alors
			if(GWDPSONABELApp.ms_Project.vWD_ordiSerie.opDans(new WDObjet[]{new WDChaineU("000000000000001"),
					new WDChaineU("000000000000002")}))
			{
				return new WDBooleen(true);
			}

			return new WDBooleen(false);

		}
		finally
		{
			finExecProcGlobale();
		}

	}

	/**
	 * Looks up the label of a family by the composite key (text, "RES") and returns the input
	 * unchanged when no record matches, so the caller always gets a value to display.
	 */
	public static WDObjet fWD_famille(WDObjet param_sText)
	{
		initExecProcGlobale("Famille");

		try
		{

			param_sText = WDParametre.traiterParametre(param_sText, 1, false, 16);

			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("famillest"),
					WDAPIHF.getRubriqueSansCasseNiAccent("cle"),
					new WDSerie(new WDObjet[]{param_sText, new WDChaineU("RES")}),
					WDAPIHF.HIDENTIQUE);

			//Si hTrouve(famillest) alors
			if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("famillest")).getBoolean())
			{
				return WDAPIHF.getFichierSansCasseNiAccent("famillest").getRubriqueSansCasseNiAccent("libelle");
			}
			else
			{
				return param_sText;
			}

		}
		finally
		{
			finExecProcGlobale();
		}

	}

	/**
	 * Same fallback as fWD_famille, but the search is on the single item "sous famille" of
	 * sfamillest.
	 */
	public static WDObjet fWD_sousFamille(WDObjet param_sText)
	{
		initExecProcGlobale("SousFamille");

		try
		{

			param_sText = WDParametre.traiterParametre(param_sText, 1, false, 16);

			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("sfamillest"),
					WDAPIHF.getRubriqueSansCasseNiAccent("sous famille"),
					param_sText,
					WDAPIHF.HIDENTIQUE);

			//Si hTrouve(sfamillest) alors
			if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("sfamillest")).getBoolean())
			{
				return WDAPIHF.getFichierSansCasseNiAccent("sfamillest").getRubriqueSansCasseNiAccent("libelle");
			}
			else
			{
				return param_sText;
			}

		}
		finally
		{
			finExecProcGlobale();
		}

	}

	/**
	 * True when the first two characters of the current utilisateur code, upper-cased, are "IV":
	 * "iv12" gives true, and a one-character code "I" gives false.
	 */
	public static WDObjet fWD_estEquipeInventaire()
	{
		initExecProcGlobale("estEquipeInventaire");

		try
		{

			//Si Majuscule(milieu(utilisateur.code, 1, 2)) = "IV" alors
			if(WDAPIChaine.majuscule(WDAPIChaine.milieu(
					WDAPIHF.getFichierSansCasseNiAccent("utilisateur").getRubriqueSansCasseNiAccent("code"), 1, 2))
					.opEgal("IV"))
			{
				return new WDBooleen(true);
			}
			else
			{
				return new WDBooleen(false);
			}

		}
		finally
		{
			finExecProcGlobale();
		}

	}

	/**
	 * Asks the web service for the interface level of the current abonne_user email. A level of 0
	 * ends the program with a message to the user; any other value is returned.
	 */
	public static WDObjet fWD_rechercheProfilAlloueTerminal()
	{
		initExecProcGlobale("RechercheProfilAllouéTerminal");

		WDObjet niveau;

		try
		{

			niveau = new WDEntier();

			//niveau = ws_Sonabelapp.NiveauInterfaceAbonné(abonne_user.email_abonne)
			niveau.setValeur(WDWSManager.getClientWS("ws_Sonabelapp","ws_Sonabelapp")
					.invoquerMethode("NiveauInterfaceAbonné",
							WDAPIHF.getFichierSansCasseNiAccent("abonne_user").getRubriqueSansCasseNiAccent("email_abonne")));

			if(niveau.opEgal(0))
			{
				WDAPIVM.finProgramme(new WDObjet[]{
						new WDChaineU("Le profil alloué (0) n'existe pas. Veuillez contacter votre Administrateur.")});
			}

		}
		finally
		{
			finExecProcGlobale();
		}

		return niveau;

	}

	/**
	 * With a non-empty token, registers the device with the web service. It sends the token, the
	 * subscriber email followed by CRLF and the Android version, a fixed app identifier, the IMEI
	 * and the serial number. Errors are detected afterwards through ErreurDetectee and reported in
	 * a toast. An empty token only shows the error text received in ErreurNotif.
	 */
	public static void fWD_activationNotifPush(WDObjet param_Token,
												 WDObjet param_ErreurNotif)
	{
		initExecProcGlobale("ActivationNotifPush");

		try
		{

			param_Token = WDParametre.traiterParametre(param_Token, 1, false, 30);
			param_ErreurNotif = WDParametre.traiterParametre(param_ErreurNotif, 2, false, 16);

			//Si Taille(Token) > 0 alors
			if(WDAPIChaine.taille(param_Token).opSup(0))
			{

				//Sonabelapp_News_2015.AjouteIdentifiantAndroid_Performant(Token, email_abonne + RC + sysVersionAndroid(), "SONABELApp", sysIMEI(""), sysNumSerie())
				WDWSManager.getClientWS("Sonabelapp_News_2015","Sonabelapp_News_2015")
						.invoquerMethode("AjouteIdentifiantAndroid_Performant",
								param_Token,
								WDAPIHF.getFichierSansCasseNiAccent("abonne_user").getRubriqueSansCasseNiAccent("email_abonne")
										.opPlus("\r\n").opPlus(WDAPISys.sysVersionAndroid()),
								new WDChaineU("SONABELApp"),
								WDAPISys.sysIMEI(""),
								WDAPISys.sysNumSerie());

				//Si ErreurDétectée alors
				if(WDObjet.ErreurDetectee.getBoolean())
				{
					WDAPIToast.toastAffiche(new WDChaineU("Echec de l'enregistrement de services SONABELApp.NET\r\n")
							.opPlus(WDAPIVM.erreurInfo()).getString());
				}

			}
			else
			{
				WDAPIToast.toastAffiche(new WDChaineU("Erreur d\u0092enregistrement de services SONABELApp.NET : ")
						.opPlus(param_ErreurNotif).getString());
			}

		}
		finally
		{
			finExecProcGlobale();
		}

	}

	/**
	 * Stores an incoming push notification as a new pushnotif record marked unread and stamped
	 * with the current date and time, then shows it. In the dialog, %1 is the timestamp, %2 the
	 * message and %3 the new record id. The id appears only when hAjoute succeeds.
	 */
	public static void fWD_receptionNotifPush(WDObjet param_MaNotif)
	{
		initExecProcGlobale("RéceptionNotifPush");

		try
		{

			param_MaNotif = WDParametre.traiterParametreClasse(param_MaNotif, 1, false, WDNotification.class, 111);

			// Clears the buffer before filling it so no item of a previously read record is saved
			// with the new one.
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("pushnotif"));

			//pushnotif.dateheure_creation = dateHeureSys()
			WDAPIHF.getFichierSansCasseNiAccent("pushnotif").getRubriqueSansCasseNiAccent("dateheure_creation")
					.setValeur(WDAPIDate.dateHeureSys());

			//pushnotif.lu = Faux
			WDAPIHF.getFichierSansCasseNiAccent("pushnotif").getRubriqueSansCasseNiAccent("lu").setValeur(false);

			//pushnotif.pushcontenu = MaNotif.contenu
			WDAPIHF.getFichierSansCasseNiAccent("pushnotif").getRubriqueSansCasseNiAccent("pushcontenu")
					.setValeur(param_MaNotif.getProp(EWDPropriete.PROP_CONTENU));

			//pushnotif.pushmessage = MaNotif.message
			WDAPIHF.getFichierSansCasseNiAccent("pushnotif").getRubriqueSansCasseNiAccent("pushmessage")
					.setValeur(param_MaNotif.getProp(EWDPropriete.PROP_MESSAGE));

			//pushnotif.titre = MaNotif.titre
			WDAPIHF.getFichierSansCasseNiAccent("pushnotif").getRubriqueSansCasseNiAccent("titre")
					.setValeur(param_MaNotif.getProp(EWDPropriete.PROP_TITRE));

			//Si hAjoute(pushnotif) alors
			if(WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("pushnotif")).getBoolean())
			{

				WDAPIDialogue.infoConstruit("%1 - ONEApp vous notifie %3 : %2 ",
						new String[]{fWD__Horodatage().getString(),
								param_MaNotif.getProp(EWDPropriete.PROP_MESSAGE).getString(),
								WDAPIHF.getFichierSansCasseNiAccent("pushnotif").getRubriqueSansCasseNiAccent("idpushnotif")
										.getString()});

			}
			else
			{

				WDAPIDialogue.infoConstruit("%1 - ONEApp vous notifie : %2 ",
						new String[]{fWD__Horodatage().getString(),
								param_MaNotif.getProp(EWDPropriete.PROP_MESSAGE).getString()});

			}

		}
		finally
		{
			finExecProcGlobale();
		}

	}

	/**
	 * Runs req_ancienindexdate with the counter and date as parameters. It returns true only when
	 * the query gives at least one row and the index item read through req_ancienindexdate is
	 * strictly greater than monIndex. A failed query, no rows or an equal or lower index all give
	 * false.
	 */
	public static WDObjet fWD_existeAncienIndexSuperieur(WDObjet param_leCompteur,
														   WDObjet param_laDate,
														   WDObjet param_monIndex)
	{
		initExecProcGlobale("ExisteAncienIndexSupérieur");

		try
		{

			param_leCompteur = WDParametre.traiterParametre(param_leCompteur, 1, true, 16);
			param_laDate = WDParametre.traiterParametre(param_laDate, 2, true, 24);
			param_monIndex = WDParametre.traiterParametre(param_monIndex, 3, true, 8);

			//Si hExécuteRequête(req_ancienindexdate, hRequêteDéfaut, leCompteur, laDate) alors
			if(WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_ancienindexdate"),
					new WDEntier(0),
					new WDObjet[]{param_leCompteur, param_laDate}).getBoolean())
			{

				//Si hNbEnr(req_ancienindexdate) > 0 alors
				if(WDAPIHF.hNbEnr(WDAPIHF.getRequeteSansCasseNiAccent("req_ancienindexdate")).opSup(0))
				{

					WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("releve_index_sonabel"));

					//Si req_ancienindexdate.index > monIndex alors
					if(WDAPIHF.getFichierSansCasseNiAccent("req_ancienindexdate").getRubriqueSansCasseNiAccent("index")
							.opSup(param_monIndex))
					{
						return new WDBooleen(true);
					}
					else
					{
						return new WDBooleen(false);
					}

				}
				else
				{
					return new WDBooleen(false);
				}

			}
			else
			{
				return new WDBooleen(false);
			}

		}
		finally
		{
			finExecProcGlobale();
		}

	}

	/**
	 * Shows a progress title, then creates any missing data file with the fixed password.
	 */
	public static void fWD_verifierfichiersBD()
	{
		initExecProcGlobale("VérifierfichiersBD");

		try
		{

			fWD_messageSablier(new WDChaineU("Vérification/correction des fichiers de la BD."));

			WDAPIHF.hCreationSiInexistant(new WDChaineU("*"),
									new WDChaineU("<DB_PASSWORD>"));

		}
		finally
		{
			finExecProcGlobale();
		}

	}

	/**
	 * Only the first abonne_user record is checked: an empty file returns false, and otherwise the
	 * result is its verifie flag.
	 */
	public static WDObjet fWD_utilisateurValide()
	{
		initExecProcGlobale("UtilisateurValide");

		try
		{

			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("abonne_user"));

			//Si PAS hEnDehors(abonne_user) alors
			if(!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("abonne_user")).getBoolean())
			{

				//Si abonne_user.verifie = Faux alors
				if(!WDAPIHF.getFichierSansCasseNiAccent("abonne_user").getRubriqueSansCasseNiAccent("verifie")
						.getBoolean())
				{
					return new WDBooleen(false);
				}
				else
				{
					return new WDBooleen(true);
				}

			}
			else
			{
				return new WDBooleen(false);
			}

		}
		finally
		{
			finExecProcGlobale();
		}

	}

	/**
	 * Returns the current date and time as "JJ/MM/AA à HH:MM:SS", with a two-digit year; it
	 * provides the %1 of the push notification dialogs.
	 */
	public static WDObjet fWD__Horodatage()
	{
		initExecProcGlobale("_Horodatage");

		try
		{

			//Retour dateVersChaîne(dateSys(), "JJ/MM/AA") + " à " + heureVersChaîne(heureSys(), "HH:MM:SS")
			return WDAPIDate.dateVersChaine(WDAPIDate.dateSys(), "JJ/MM/AA").opPlus(" à ")
					.opPlus(WDAPIDate.heureVersChaine(WDAPIDate.heureSys(), "HH:MM:SS"));

		}
		finally
		{
			finExecProcGlobale();
		}

	}

	/**
	 * Unlike fWD_afficherErreurReqSQL, this leaves the hourglass as it is and uses hErreurInfo's
	 * default detail level.
	 */
	public static void fWD_afficherErreurSQL()
	{
		initExecProcGlobale("AfficherErreurSQL");

		try
		{

			WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());

		}
		finally
		{
			finExecProcGlobale();
		}

	}

	/**
	 * The transfer progress is reported through a procedure named by the string
	 * "COL_ProcéduresGlobales.proc_ProgressionTransfertPrincipale", so renaming
	 * fWD_proc_ProgressionTransfertPrincipale breaks the gauge updates without any compile error.
	 * Any result of ftpConnecte other than -1 (the connection's index) counts as connected. On -1
	 * an error dialog is shown and the gauge stays hidden.
	 */
	public static void fWD_recupererBD_DistantePrincipale()
	{
		// The remote folder is the server's current directory followed by /TempBD/Smapp, and it is
		// downloaded into the cache directory given by fRepCache.
		initExecProcGlobale("RécupérerBD_DistantePrincipale");

		try
		{

			WDObjet connexionFtp = new WDEntier();
			WDObjet repertoireEnCours = new WDChaineU();

			// -1 is the "not connected" value that the test below relies on.
			connexionFtp.setValeur(-1);

			connexionFtp.setValeur(WDAPIFtp.ftpConnecte("ftp.files.example", "ftp-user", "<FTP_PASSWORD>"));

			//Si connexionFtp <> -1 alors
			if(connexionFtp.opDiff(-1))
			{

				// The gauge is made visible before the download, because the progress procedure
				// only updates its bounds and value.
				GWDPSONABELApp.ms_Project.getFen_SuiviDelestage().mWD_JAUGE_SansNom1.setVisible(true);

				repertoireEnCours.setValeur(WDAPIFtp.ftpRepEnCours(connexionFtp.getInt()));

				//Téléchargement avec suivi de la progression dans la jauge
				WDAPIFtp.ftpRecupere(connexionFtp.getInt(),
						repertoireEnCours.opPlus("/TempBD/Smapp").getString(),
						WDAPIFichier.fRepCache().getString(),
						new WDChaineU("COL_ProcéduresGlobales.proc_ProgressionTransfertPrincipale"));

				if(connexionFtp.opDiff(-1))
				{
					WDAPIFtp.ftpDeconnecte(connexionFtp.getInt());
				}

				// The copy runs after the disconnect and reads the same cache directory the
				// download wrote to.
				fWD_deplacerFichiersBDTempPrincipale(WDAPIFichier.fRepCache());

				GWDPSONABELApp.ms_Project.getFen_SuiviDelestage().mWD_JAUGE_SansNom1.setVisible(false);

			}
			else
			{
				WDAPIDialogue.erreur(WDAPIVM.erreurInfo().getString());
			}

		}
		finally
		{
			finExecProcGlobale();
		}

	}

	/**
	 * Gathers every .fic, .mmo and .ndx file in repCache into one CRLF-separated list and copies
	 * each one into repDest under the same name. Accents are removed from the destination path. A
	 * failed copy shows an error and the loop continues with the next file.
	 */
	public static void fWD_deplacerFichiersBDTempPrincipale(WDObjet param_repCache,
														WDObjet param_repDest)
	{
		initExecProcGlobale("DéplacerFichiersBDTempPrincipale");

		try
		{

			WDObjet listeFichiers = new WDChaineU();
			param_repCache = WDParametre.traiterParametre(param_repCache, 1, true, 16);
			param_repDest = WDParametre.traiterParametre(param_repDest, 2, false, 16);

			// Every data file is closed before the copies overwrite files in the destination.
			WDAPIHF.hFerme(new WDChaineU("*"));

			//listeFichiers = fListeFichier(repCache + "\" + "*.fic")
			listeFichiers.setValeur(WDAPIFichier.fListeFichier(param_repCache.opPlus(new WDChaineOptionnelle("\\"))
					.opPlus("*.fic").getString()));

			//listeFichiers = listeFichiers + RC + fListeFichier(repCache + "\" + "*.mmo")
			listeFichiers.setValeur(listeFichiers.opPlus(new WDChaineU("\r\n")
					.opPlus(WDAPIFichier.fListeFichier(param_repCache.opPlus(new WDChaineOptionnelle("\\"))
							.opPlus("*.mmo").getString()))));

			//listeFichiers = listeFichiers + RC + fListeFichier(repCache + "\" + "*.ndx")
			listeFichiers.setValeur(listeFichiers.opPlus(new WDChaineU("\r\n")
					.opPlus(WDAPIFichier.fListeFichier(param_repCache.opPlus(new WDChaineOptionnelle("\\"))
							.opPlus("*.ndx").getString()))));

			//Pour tout fichier de listeFichiers séparé par RC
			IWDParcours parcoursFichiers = null;
			try
			{

				parcoursFichiers = WDParcoursSousChaine.pourTout(new WDChaineU(), null, null, listeFichiers, "\r\n", 2);

				while(parcoursFichiers.testParcours())
				{

					//Les entrées vides sont ignorées
					if(!WDAPIChaine.sansEspace(parcoursFichiers.getVariableParcours()).opEgal("")
							&& !WDAPIFichier.fCopieFichier(parcoursFichiers.getVariableParcours().getString(),
									WDAPIChaine.sansAccent(param_repDest.opPlus(new WDChaineOptionnelle("\\"))
											.opPlus(WDAPIFichier.fExtraitChemin(parcoursFichiers.getVariableParcours().getString(), 12)))
											.getString()).getBoolean())
					{
						WDAPIDialogue.erreur("Erreur de copie:", new String[]{WDAPIVM.erreurInfo().getString()});
					}

				}
			}
			finally
			{
				if(parcoursFichiers != null)
				{
					parcoursFichiers.finParcours();
				}
			}

			// The final toast is shown even when some copies failed.
			WDAPIToast.toastAffiche("Patientez...");

		}
		finally
		{
			finExecProcGlobale();
		}

	}

	/**
	 * The default destination is sysRepCarteStockage() + "/mySter/mySter-hf", the folder that
	 * fWD_demarrer_surBDLocal opens.
	 */
	public static void fWD_deplacerFichiersBDTempPrincipale(WDObjet param_repCache)
	{
		fWD_deplacerFichiersBDTempPrincipale(param_repCache,
										WDAPISys.sysRepCarteStockage().opPlus("/mySter/mySter-hf"));
	}

	/**
	 * The parameter order is destination first, then cache. For each .fic file listed in the
	 * cache, the matching file in repDest is declared under the alias "ficTemp" and reindexed with
	 * the gauge showing progress, then the declaration is cancelled. If the declaration fails,
	 * that file is skipped without a message.
	 */
	public static void fWD_reindexerFichiersBDTempPrincipale(WDObjet param_repDest,
														   WDObjet param_repCache)
	{
		initExecProcGlobale("RéindexerFichiersBDTempPrincipale");

		try
		{

			WDObjet listeFichiers = new WDChaineU();
			param_repDest = WDParametre.traiterParametre(param_repDest, 1, true, 16);

			//listeFichiers = fListeFichier(repCache + "\" + "*.fic")
			listeFichiers.setValeur(WDAPIFichier.fListeFichier(WDParametre.traiterParametre(param_repCache, 2, true, 16)
					.opPlus(new WDChaineOptionnelle("\\")).opPlus("*.fic").getString()));

			GWDPSONABELApp.ms_Project.getFen_SuiviDelestage().mWD_JAUGE_SansNom1.setVisible(true);

			//Pour tout fichier de listeFichiers séparé par RC
			IWDParcours parcoursFichiers = null;
			try
			{

				parcoursFichiers = WDParcoursSousChaine.pourTout(new WDChaineU(), null, null, listeFichiers, "\r\n", 2);

				while(parcoursFichiers.testParcours())
				{

					//JAUGE_SansNom1.libellé = "Optimisation " + fichier
					GWDPSONABELApp.ms_Project.getFen_SuiviDelestage().mWD_JAUGE_SansNom1.setLibelle(
							new WDChaineU("Optimisation ").opPlus(parcoursFichiers.getVariableParcours()).getString());

					//Si hDéclareExterne(repDest + "\" + fExtraitChemin(fichier, 12), "ficTemp", motDePasse) = Vrai alors
					if(WDAPIHF.hDeclareExterne(param_repDest.opPlus(new WDChaineOptionnelle("\\"))
							.opPlus(WDAPIFichier.fExtraitChemin(parcoursFichiers.getVariableParcours().getString(), 12))
							.getString(),
							new WDChaineU("ficTemp"),
							"<DB_PASSWORD>").getBoolean())
					{

						// The gauge is passed to hReindexe for progress. A failed reindex reports
						// through fWD_afficherErreurSQL and does not stop the loop.
						if(!WDAPIHF.hReindexe(new WDChaineU("ficTemp"),
								2132,
								GWDPSONABELApp.ms_Project.getFen_SuiviDelestage().mWD_JAUGE_SansNom1).getBoolean())
						{
							fWD_afficherErreurSQL();
						}

						// Cancelling the declaration frees the alias "ficTemp" so the next file in
						// the loop can be declared under the same name.
						WDAPIHF.hAnnuleDeclaration(new WDChaineU("ficTemp"));

					}

				}
			}
			finally
			{
				if(parcoursFichiers != null)
				{
					parcoursFichiers.finParcours();
				}
			}

			GWDPSONABELApp.ms_Project.getFen_SuiviDelestage().mWD_JAUGE_SansNom1.setVisible(false);

		}
		finally
		{
			finExecProcGlobale();
		}

	}

	/**
	 * Progress callback named in the FTP download. It sets the gauge maximum to the total size and
	 * its value to the bytes transferred so far. For a total of 2,000,000 with 500,000
	 * transferred, the gauge stands at a quarter. It always returns true.
	 */
	public static WDObjet fWD_proc_ProgressionTransfertPrincipale(WDObjet param_tlTotale,
																WDObjet param_tlTransferer)
	{
		initExecProcGlobale("proc_ProgressionTransfertPrincipale");

		try
		{

			//JAUGE_SansNom1.borneMax = tlTotale
			GWDPSONABELApp.ms_Project.getFen_SuiviDelestage().mWD_JAUGE_SansNom1.setBorneMax(param_tlTotale);

			//JAUGE_SansNom1 = tlTransferer
			GWDPSONABELApp.ms_Project.getFen_SuiviDelestage().mWD_JAUGE_SansNom1.setValeur(param_tlTransferer);

			return new WDBooleen(true);

		}
		finally
		{
			finExecProcGlobale();
		}

	}

}
