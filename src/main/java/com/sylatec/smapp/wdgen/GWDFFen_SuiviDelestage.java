/*
 * Shows the rows of the req_planningdelestage query as appointments in a planning control,
 * filtered by zone, city and a free-text list of places. Each filter pairs an input with a switch:
 * entering an input turns its switch on, and the refresh procedures blank any input whose switch
 * is off before fWD_xZone, fWD_xVille and fWD_lieux turn the remaining values into query
 * parameters. declarerGlobale allocates the window variables, creates and reindexes the local data
 * files and binds both combos to them; init then sets the switches from the restored field values.
 * The search button runs fWD_mettreAJourPlanning2, which caps the appointments at nLimRésultats,
 * while the remote button fetches fresh data and then closes the window.
 */
package com.sylatec.smapp.wdgen;

import fr.pcsoft.wdjava.api.WDAPICarte;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIListe;
import fr.pcsoft.wdjava.api.WDAPIPlanning;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIVibration;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.rdv.WDRendezVous;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.carte.WDChampCarteV2;
import fr.pcsoft.wdjava.ui.champs.combo.WDComboFichierEnMemoire;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDBoutonRadio;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.jauge.WDJauge;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.champs.time.scheduler.WDChampPlanning;
import fr.pcsoft.wdjava.ui.style.degrade.WDDegradeFactory;

public class GWDFFen_SuiviDelestage extends WDFenetre
{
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
	/**
	 * Filter inputs: the two combos and SAI_Lieux each have a matching switch (INT_Ville,
	 * INT_Zone, INT_Lieu), and the refresh procedures read that switch to decide whether the input
	 * counts at all.
	 */
	public GWDCOMBO_VilleDelestage mWD_COMBO_VilleDelestage;
	public GWDINT_Ville mWD_INT_Ville;
	public GWDINT_Lieu mWD_INT_Lieu;
	public GWDSAI_Lieux mWD_SAI_Lieux;
	public GWDSEL_Periode mWD_SEL_Periode;
	public GWDPLN_Delestage mWD_PLN_Delestage;
	public GWDBTN_Rechercher mWD_BTN_Rechercher;
	public GWDBTN_RechercherDistante mWD_BTN_RechercherDistante;
	public GWDINT_Zone mWD_INT_Zone;
	public GWDCOMBO_ZoneDelestage mWD_COMBO_ZoneDelestage;
	/**
	 * Hidden gauge that declarerGlobale hands to hReindexe as the progress display while it
	 * reindexes each local file.
	 */
	public GWDJAUGE_SansNom1 mWD_JAUGE_SansNom1;
	public GWDCARTE_SansNom1 mWD_CARTE_SansNom1;
	/**
	 * Hidden label: init writes the place counter into it, and the remote-refresh button writes a
	 * waiting message into it.
	 */
	public GWDLIB_LGD mWD_LIB_LGD;
	/**
	 * Of these groups, only mWD_GR_Interaction gets members and state changes in the shown code;
	 * the other four are created, named and registered and nothing more.
	 */
	public WDGroupe mWD_GR_Dossier;
	public WDGroupe mWD_Depot;
	public WDGroupe mWD_Retrait;
	public WDGroupe mWD_Entete;
	public WDGroupe mWD_GR_Interaction;
	public GWDFen_SuiviDelestage_LeftSliding mWD_Fen_SuiviDelestage_LeftSliding;

	class GWDLIB_c_2013_OUOBA extends WDLibelle
	{
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFen_SuiviDelestage.this.getWDFenetreThis());
			setQuid(2936326240660209726L);
			setChecksum("-1074416962");
			setNom("LIB_c_2013_AUTEUR");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("(c) 2017 - Propulsé par Exemplar");
			setNote("", "");
			setEtatInitial(0);
			setPositionInitiale(14, 610);
			setTailleInitiale(352, 25);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(false);
			setAltitude(1);
			setAncrageInitial(1, 1000, 1000, 1000, 1000);
			setEllipse(0);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(true);
			setStyleLibelle(15269887, -1, creerPolice_GEN("Droid Sans", -5, 0), 3, 0, 8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, -1, 4, 4, 1, 1));
			setMargeInterne(0, 0, 0, 0);
			activerEcoute();
			terminerInitialisation();
			return;
		}
		/**
		 * Overwrites the fixed caption from setLibelle when the label is initialised:
		 * chaineConstruit fills %1 and %2 in order from the two-element array.
		 */
		public void init()
		{
			super.init();
			// Shows the current year and the next one
			WDContexte.getMoiMeme().setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("(c) %1, %2  - Propulsé par Exemplar"), new String[]{WDAPIDate.anneeEnCours().getString(), WDAPIDate.anneeEnCours().opPlus(1).getString()}));
		}
	}

	class GWDIMG_logoECR extends WDChampImage
	{
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFen_SuiviDelestage.this.getWDFenetreThis());
			setQuid(2936326240660275262L);
			setChecksum("-1074349146");
			setNom("IMG_logoECR");
			setType(8);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(239, 588);
			setTailleInitiale(74, 42);
			setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\EXEMPLAR_cadre_100per100.png");
			setPlan(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(2);
			setAncrageInitial(5, 1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(2097155, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(false);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(false, 300, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11, 0), -1, 0, 8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 0, 1));
			activerEcoute();
			terminerInitialisation();
			return;
		}
	}

	class GWDLIB_MENU extends WDLibelle
	{
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFen_SuiviDelestage.this.getWDFenetreThis());
			setQuid(2936326240660340813L);
			setChecksum("-1074285875");
			setNom("LIB_MENU");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("         | Sonabel Mobile App 2017");
			setNote("", "");
			setEtatInitial(0);
			setPositionInitiale(0, 0);
			setTailleInitiale(362, 27);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(3);
			setAncrageInitial(8, 1000, 1000, 1000, 1000);
			setEllipse(0);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215, 16750848, creerPolice_GEN("Droid Sans", -8, 0), 3, 12, 8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, 16750848, 4, 4, 1, 1));
			setMargeInterne(0, 0, 0, 0);
			activerEcoute();
			terminerInitialisation();
			return;
		}
	}

	class GWDIMG_Parametrage extends WDChampImage
	{
		/**
		 * Click listening is switched on here, which is what lets clicSurBoutonGauche below be
		 * reached; images without this call do not react to clicks.
		 */
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFen_SuiviDelestage.this.getWDFenetreThis());
			setQuid(2936326240660406349L);
			setChecksum("-1074218059");
			setNom("IMG_Paramétrage");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(303, 0);
			setTailleInitiale(26, 26);
			setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\roue2.gif");
			setPlan(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(4);
			setAncrageInitial(4, 1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(false, 300, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11, 0), -1, 0, 8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 0, 1));
			activerEcoute();
			terminerInitialisation();
			return;
		}
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Acts on whatever window WDContexte reports as current, not on a stored reference to
			// this window.
			WDContexte.getMaFenetre().setPlan(2);
		}
	}

	class GWDBTN_FERMEQUITTE extends WDChampImage
	{
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFen_SuiviDelestage.this.getWDFenetreThis());
			setQuid(2936326240660471885L);
			setChecksum("-1074152523");
			setNom("BTN_FERMEQUITTE");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(333, 0);
			setTailleInitiale(26, 26);
			setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\fermer1.gif");
			setPlan(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(5);
			setAncrageInitial(4, 1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(1, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(false, 300, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11, 0), -1, 0, 8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 0, 1));
			activerEcoute();
			terminerInitialisation();
			return;
		}
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// From the window named FEN_MENUPRINCIPAL (compared with opEgalSouple), a click on
			// plan 1 asks for confirmation and a click on any other plan returns to plan 1; from
			// any other window, including this one when it is current, the click just closes the
			// current window.
			if (WDAPIFenetre.fenEnCours().opEgalSouple("FEN_MENUPRINCIPAL"))
			{
				if (WDContexte.getMaFenetre().getPlan().opEgal(1))
				{
					if (WDAPIDialogue.ouiNon("Confirmez-vous la sortie de la plateforme?").getBoolean())
					{
						// Closes the shared connection held by GWDPSONABELApp before finProgramme
						// ends the program; answering no to ouiNon leaves the window and
						// connection as they were.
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
	}

	class GWDBTN_MenuAppli extends WDChampImage
	{
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFen_SuiviDelestage.this.getWDFenetreThis());
			setQuid(2936326240660537421L);
			setChecksum("-1074086987");
			setNom("BTN_MenuAppli");
			setType(30001);
			setLibelle("");
			// This image gets no context menu, unlike the others, which call
			// setMenuContextuelSysteme.
			setMenuContextuel(null);
			setNote("", "");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(10, 2);
			setTailleInitiale(24, 24);
			setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\menu3.gif");
			setPlan(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(6);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(327681, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(false, 300, true, false);
			setAnimationInitiale(true);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11, 0), -1, 0, 8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 0, 1));
			activerEcoute();
			terminerInitialisation();
			return;
		}
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Opens the left sliding menu
			WDAPIFenetre.fenCoulissanteVisible(0, true);
		}
	}

	class GWDIMG_DrapeauPays extends WDChampImage
	{
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFen_SuiviDelestage.this.getWDFenetreThis());
			setQuid(2936326240660602957L);
			setChecksum("-1074021451");
			setNom("IMG_DrapeauPays");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(313, 591);
			setTailleInitiale(47, 47);
			setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\burkina2.gif");
			setPlan(0);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(7);
			setAncrageInitial(5, 1000, 1000, 1000, 1000);
			setTransparence(3);
			setParamImage(3, 0, false, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(false, 10, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11, 0), -1, 0, 8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0, 0, -1, 4, 4, 0, 1));
			activerEcoute();
			terminerInitialisation();
			return;
		}
	}

	class GWDIMG_Identifie extends WDChampImage
	{
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFen_SuiviDelestage.this.getWDFenetreThis());
			setQuid(2936326240660668493L);
			setChecksum("-1073955915");
			setNom("IMG_Identifié");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(268, -1);
			setTailleInitiale(26, 26);
			setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\GlassG24.png");
			setPlan(0);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(false);
			setAltitude(8);
			setAncrageInitial(4, 1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(3, 0, false, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(false, 10, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11, 0), -1, 0, 8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0, 0, -1, 4, 4, 0, 1));
			activerEcoute();
			terminerInitialisation();
			return;
		}
	}

	class GWDIMG_NONIdentifie extends WDChampImage
	{
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFen_SuiviDelestage.this.getWDFenetreThis());
			setQuid(2936326240660734029L);
			setChecksum("-1073890379");
			setNom("IMG_NONIdentifié");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(268, 0);
			setTailleInitiale(26, 26);
			setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\GlassG21.png");
			setPlan(0);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(9);
			setAncrageInitial(4, 1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(3, 0, false, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(false, 10, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11, 0), -1, 0, 8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0, 0, -1, 4, 4, 0, 1));
			activerEcoute();
			terminerInitialisation();
			return;
		}
	}

	class GWDIMG_LogoONEA extends WDChampImage
	{
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFen_SuiviDelestage.this.getWDFenetreThis());
			setQuid(2936326240660799565L);
			setChecksum("-1073824843");
			setNom("IMG_LogoONEA");
			setType(30001);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(2, 541);
			setTailleInitiale(139, 121);
			setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\4. SONABEL mobile app.png");
			setPlan(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(10);
			setAncrageInitial(1, 1000, 1000, 1000, 1000);
			setTransparence(3);
			setParamImage(2097155, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(false, 300, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11, 0), -1, 0, 8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 0, 1));
			activerEcoute();
			terminerInitialisation();
			return;
		}
	}

	class GWDCOMBO_VilleDelestage extends WDComboFichierEnMemoire
	{
		public void activerEcoute()
		{
			activerEcouteurFocus();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFen_SuiviDelestage.this.getWDFenetreThis());
			// Joins GR_Interaction, so the remote-refresh button's setEtat on that group also
			// reaches this combo; the group object must already exist, which creerChamps and the
			// window's initialiserObjet ensure.
			setGroupe(mWD_GR_Interaction);
			setRectLibelle(0, 2, 47, 23);
			setRectCompPrincipal(47, 2, 262, 23);
			setNom("COMBO_VilleDélestage");
			setType(10002);
			setLibelle("Ville");
			setMenuContextuelSysteme();
			setNote("", "");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(46, 67);
			setTailleInitiale(309, 27);
			setValeurInitiale("");
			setPlan(0);
			setCadrageHorizontal(0);
			// Default fill source only; declarerGlobale later points the combo at the file name
			// plus sufix and the Ville item through setFichierParcouru and the three rubrique
			// setters.
			setSourceRemplissage("villedelestage", "ville", "ville", "ville", true, "");
			setContenuInitial("");
			setTriee(false);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(11);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNumTab(1);
			setLettreAppel(65535);
			setRetourneValeurProgrammation(false);
			// Persistent value: the previous selection can come back when the window reopens,
			// which is why init derives INT_Ville from whether this combo is empty.
			setPersistant(true);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(true);
			setStyleLibelle(-201326592, creerPolice_GEN("Droid Sans", -7, 0), 4, 0, 8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1));
			setCadreInterne(WDCadreFactory.creerCadre_GEN(1, -201326592, 0, -1, 4, 4, 1, 1));
			setStyleElement(12582912, -1, creerPolice_GEN("Droid Sans", -8, 1), 30);
			setStyleSelection(-176160768, -184549376, creerPolice_GEN("Droid Sans", -8, 1));
			setStyleBouton(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1), -201326592);
			activerEcoute();
			terminerInitialisation();
			return;
		}
		/**
		 * Entering the combo turns the city filter on; activerEcouteurFocus in activerEcoute is
		 * what makes entreeChamp and sortieChamp fire for this field.
		 */
		public void entreeChamp()
		{
			super.entreeChamp();
			mWD_INT_Ville.setValeur(true);
		}
		public void sortieChamp()
		{
			super.sortieChamp();
			// On exit INT_Ville is cleared only when the combo's own value reads as true through
			// getBoolean; any other value leaves the switch as entreeChamp set it.
			if (WDContexte.getMoiMeme().getBoolean())
			{
				mWD_INT_Ville.setValeur(false);
			}
		}
	}

	class GWDINT_Ville extends WDInterrupteur
	{
		/**
		 * Built with the switch object itself, so the option exists before initialiserSousObjets
		 * adds it.
		 */
		public GWDINT_Ville_Option_0 mWD_INT_Ville_Option_0 = new GWDINT_Ville_Option_0();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			ajouterOption(mWD_INT_Ville_Option_0);
			positionnerOptions();
		}
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFen_SuiviDelestage.this.getWDFenetreThis());
			setGroupe(mWD_GR_Interaction);
			setRectCompPrincipal(0, 0, 64, 33);
			setQuid(2936327658018753080L);
			setChecksum("-1055080046");
			setNom("INT_Ville");
			setType(5);
			setLibelle("Interrupteur");
			setMenuContextuelSysteme();
			setNote("", "");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(-4, 61);
			setTailleInitiale(64, 33);
			setValeurInitiale("0");
			setPlan(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(12);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNumTab(2);
			setLettreAppel(65535);
			// Not persistent, unlike the combos and SAI_Lieux, so the switch state is recomputed
			// by init from its input on each opening.
			setPersistant(false);
			setParamOptions(false, 1, true, true, false);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(false);
			setStyleLibelle(-201326592, creerPolice_GEN("MS Shell Dlg", -11, 0), -1, 0, 8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1));
			setCadreInterne(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1));
			setParamAnimationChamp(18, 19, 300);
			setParamAnimationChamp(19, 20, 300);
			setImageCoche("", 1);
			activerEcoute();
			// The checkbox option is attached after activerEcoute and before
			// terminerInitialisation closes the switch's setup.
			initialiserSousObjets();
			terminerInitialisation();
			return;
		}
		class GWDINT_Ville_Option_0 extends WDCaseACocher
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setLibelle("");
				setHauteurOption(0);
				setStyleLibelleOption(-201326592, GWDINT_Ville.this.creerPolice_GEN("MS Shell Dlg", -11, 0));
				terminerInitialisation();
				return;
			}
		}
	}

	class GWDINT_Lieu extends WDInterrupteur
	{
		/**
		 * Same single-option layout as INT_Ville; this switch decides whether the SAI_Lieux text
		 * is passed as the place filter.
		 */
		public GWDINT_Lieu_Option_0 mWD_INT_Lieu_Option_0 = new GWDINT_Lieu_Option_0();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			ajouterOption(mWD_INT_Lieu_Option_0);
			positionnerOptions();
		}
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFen_SuiviDelestage.this.getWDFenetreThis());
			setGroupe(mWD_GR_Interaction);
			setRectCompPrincipal(0, 0, 64, 33);
			setQuid(2936328143351677590L);
			setChecksum("-1053459871");
			setNom("INT_Lieu");
			setType(5);
			setLibelle("Interrupteur");
			setMenuContextuelSysteme();
			setNote("", "");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(-4, 95);
			setTailleInitiale(64, 33);
			setValeurInitiale("0");
			setPlan(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(13);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNumTab(3);
			setLettreAppel(65535);
			// Not persistent, so init recomputes it from whether SAI_Lieux is empty.
			setPersistant(false);
			setParamOptions(false, 1, true, true, false);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(false);
			setStyleLibelle(-201326592, creerPolice_GEN("MS Shell Dlg", -11, 0), -1, 0, 8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1));
			setCadreInterne(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1));
			setParamAnimationChamp(18, 19, 300);
			setParamAnimationChamp(19, 20, 300);
			setImageCoche("", 1);
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
			return;
		}
		class GWDINT_Lieu_Option_0 extends WDCaseACocher
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setLibelle("");
				setHauteurOption(0);
				setStyleLibelleOption(-201326592, GWDINT_Lieu.this.creerPolice_GEN("MS Shell Dlg", -11, 0));
				terminerInitialisation();
				return;
			}
		}
	}

	class GWDSAI_Lieux extends WDChampSaisieMultiLigne
	{
		public void activerEcoute()
		{
			activerEcouteurFocus();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFen_SuiviDelestage.this.getWDFenetreThis());
			// Member of GR_Interaction, so it is disabled together with the other filters while
			// the remote data is fetched.
			setGroupe(mWD_GR_Interaction);
			setRectLibelle(0, 0, 304, 21);
			setRectCompPrincipal(0, 21, 302, 35);
			setQuid(2936328358104745571L);
			setChecksum("-1048750150");
			setNom("SAI_Lieux");
			setType(20001);
			setLibelle("Lieu recherché (proximité)");
			setMenuContextuelSysteme();
			setNote("", "");
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(46, 99);
			setTailleInitiale(304, 58);
			setValeurInitiale("");
			setPlan(0);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("18"));
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(14);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setEllipse(0);
			setIndication("");
			setNumTab(4);
			setModeAscenseur(2, 1);
			setEffacementAutomatique(false);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			// Persistent text: a place list typed earlier can be restored on reopening, and init
			// then turns INT_Lieu on for it.
			setPersistant(true);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(""));
			setParamBtnActionClavier(0, "");
			setRetraitGauche(0);
			setMiseABlancSiZero(false);
			setVerifieOrthographe(false);
			setTauxParallaxe(0, 0);
			setBoutonSuppression(0);
			setPresenceLibelle(true);
			setStyleLibelle(0, creerPolice_GEN("Droid Sans", -8, 0), 3, 0, 8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 8421504, 0, -1, 4, 4, 1, 1));
			setCadreInterne(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -192937984, 4, 4, 1, 1));
			setStyleSaisie(12582912, creerPolice_GEN("Droid Sans", -7, 1));
			activerEcoute();
			terminerInitialisation();
			return;
		}
		/**
		 * Entering the text field turns the place filter on, mirroring the two combos.
		 */
		public void entreeChamp()
		{
			super.entreeChamp();
			mWD_INT_Lieu.setValeur(true);
		}
		public void sortieChamp()
		{
			super.sortieChamp();
			// On exit the switch follows getModifie: text left unchanged turns the place filter
			// off even when the field holds text, edited text turns it on.
			if (getModifie().getBoolean())
			{
				mWD_INT_Lieu.setValeur(true);
			}
			else
			{
				mWD_INT_Lieu.setValeur(false);
			}
			// Trimming through sansEspace happens after the switch is set, so the trimmed text is
			// what the refresh procedures later receive as the place list.
			setValeur(WDAPIChaine.sansEspace(this));
		}
	}

	class GWDSEL_Periode extends WDSelecteur
	{
		public GWDSEL_Periode_Option_0 mWD_SEL_Periode_Option_0 = new GWDSEL_Periode_Option_0();
		public GWDSEL_Periode_Option_1 mWD_SEL_Periode_Option_1 = new GWDSEL_Periode_Option_1();
		public GWDSEL_Periode_Option_2 mWD_SEL_Periode_Option_2 = new GWDSEL_Periode_Option_2();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// Options are added in declaration order, which fixes their order in the selector:
			// Maintenant, A Venir, Tout.
			ajouterOption(mWD_SEL_Periode_Option_0);
			ajouterOption(mWD_SEL_Periode_Option_1);
			ajouterOption(mWD_SEL_Periode_Option_2);
			positionnerOptions();
		}
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFen_SuiviDelestage.this.getWDFenetreThis());
			setRectLibelle(0, 0, 348, 20);
			setRectCompPrincipal(1, 20, 346, 82);
			setQuid(2936329019536482635L);
			setChecksum("-1041982550");
			setNom("SEL_Période");
			setType(6);
			setLibelle("Période à afficher");
			setMenuContextuelSysteme();
			setNote("", "");
			setNavigable(true);
			// Starts in state 4, the same state number the remote-refresh button gives the
			// interaction group while it works.
			setEtatInitial(4);
			setPositionInitiale(6, 168);
			setTailleInitiale(348, 103);
			setValeurInitiale("1");
			setPlan(0);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(15);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNumTab(5);
			setLettreAppel(65535);
			setPersistant(true);
			setParamOptions(true, 3, false, true, false);
			setValeurRenvoyeeParProgrammation(true);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(true);
			setStyleLibelle(-201326592, creerPolice_GEN("Droid Sans", -8, 0), 2, 0, 8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, -218103808, -209715200, -1, 4, 4, 1, 1));
			setCadreInterne(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1));
			setParamAnimationChamp(18, 19, 300);
			setParamAnimationChamp(19, 20, 300);
			setImageCoche("", 1);
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
			return;
		}
		class GWDSEL_Periode_Option_0 extends WDBoutonRadio
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setLibelle("Maintenant");
				setHauteurOption(0);
				setValeurRenvoyee(new WDChaineU(""));
				setStyleLibelleOption(12582912, GWDSEL_Periode.this.creerPolice_GEN("Droid Sans", -7, 0));
				terminerInitialisation();
				return;
			}
		}
		class GWDSEL_Periode_Option_1 extends WDBoutonRadio
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setLibelle("A Venir");
				setHauteurOption(0);
				setValeurRenvoyee(new WDChaineU(""));
				setStyleLibelleOption(12582912, GWDSEL_Periode.this.creerPolice_GEN("Droid Sans", -7, 0));
				terminerInitialisation();
				return;
			}
		}
		class GWDSEL_Periode_Option_2 extends WDBoutonRadio
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setLibelle("Tout");
				setHauteurOption(0);
				setValeurRenvoyee(new WDChaineU(""));
				setStyleLibelleOption(12582912, GWDSEL_Periode.this.creerPolice_GEN("Droid Sans", -7, 0));
				terminerInitialisation();
				return;
			}
		}
	}

	class GWDPLN_Delestage extends WDChampPlanning
	{
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFen_SuiviDelestage.this.getWDFenetreThis());
			// In GR_Interaction, so the planning is disabled with the filters during the remote
			// fetch.
			setGroupe(mWD_GR_Interaction);
			setQuid(2936330647333202465L);
			setChecksum("-1037833235");
			setNom("PLN_Délestage");
			setType(80);
			setLibelle("Planning");
			setMenuContextuelSysteme();
			setNote("", "");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(6, 308);
			setTailleInitiale(351, 248);
			setPlan(0);
			setAncrageInitial(10, 1000, 1000, 1000, 1000);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(16);
			setPresenceLibelle(false);
			setNumTab(6);
			setTailleRessources(120, 40, false);
			setMasquesAffichage("JJJ JJ MMM", "", null, false);
			setPlageHoraireVisible("0000", "2359");
			setPlageHoraireOuvrable("0000", "2359");
			setFenetreInterneRDV("");
			setPeriodeInitiale(0, 3, false, 216);
			setParamAffichageRDV(0, 60, 60, true);
			setParamEditionRDV(false, false, false, false);
			setTauxParallaxe(0, 0);
			setStyleLibelle(0, creerPolice_GEN("Droid Sans", -5, 0), -1, 0, 0);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, -251658240, -218103808, -1, 4, 4, 1, 1));
			setStyleDefaut(WDCadreFactory.creerCadre_GEN(13, 14729125, 6307621, 16777215, 0, 0, 1, 1), 16777215, 0, creerPolice_GEN("Droid Sans", -7, 0));
			setStyleSamedi(16314087, 12632256, creerPolice_GEN("", 0, 2, 4));
			setStyleDimanche(16314087, 12632256, creerPolice_GEN("", 0, 2, 4));
			setStyleJourFerie(11337689, -1, null);
			setStyleAujourdhui(WDCadreFactory.creerCadre_GEN(2, 1151726, 4718, -1, 4, 4, 1, 1), -1, -1, null);
			setStyleHoraireOuvrable(-251658240, -1, creerPolice_GEN("Droid Sans", 0, 0, 33));
			setStyleHoraireNonOuvrable(16314087, 12632256, creerPolice_GEN("", 0, 2, 4));
			setStyleHoraireSelectionne(-184549376, -1, null);
			setStyleRendezVous(WDCadreFactory.creerCadre_GEN(28, 1973790, 0, -1, 8, 8, 1, 1), -16777215, null, 2, false);
			setStyleRendezVousSelectionne(WDCadreFactory.creerCadre_GEN(28, -184549376, 12540160, -1, 8, 8, 1, 1), -16777215, null);
			setStyleLibelleJourSemaine(WDCadreFactory.creerCadre_GEN(18, 13603685, 5182208, WDDegradeFactory.creerDegrade_GEN(new int[]{15987699, 13684944}, 90, null), 4, 4, 1, 1), 16773091, 0, creerPolice_GEN("", -7, 0, 33), 0);
			setStyleRessources(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1), -1, -1, creerPolice_GEN("Droid Sans", -5, 0, 37), 1);
			setStyleLibelleHeure(WDCadreFactory.creerCadre_GEN(13, 13603685, 5182208, 16773091, 0, 0, 1, 1), 16773091, 13603685, null);
			activerEcoute();
			terminerInitialisation();
			return;
		}
		/**
		 * Registers fWD_creationRendezVous by name as the callback; the string names the method
		 * below, so both must be renamed together.
		 */
		public void creationRendezVous()
		{
			setCallbackPCodeCreationRendezVous("fWD_creationRendezVous");
		}
		public WDObjet fWD_creationRendezVous(WDObjet vWD_rdvCree)
		{
			// Only checks that parameter 1 is a WDRendezVous and returns an empty WDVoid; nothing
			// else is done for a created appointment.
			WDParametre.traiterParametreClasse(vWD_rdvCree, 1, false, WDRendezVous.class, 111);
			return new WDVoid("fWD_creationRendezVous");
		}
		/**
		 * Same pattern for selection, moving and reassignment: each registers its method by name,
		 * and each method only type-checks its appointment argument.
		 */
		public void selectionRendezVous()
		{
			setCallbackPCodeSelectionRendezVous("fWD_selectionRendezVous");
		}
		public void fWD_selectionRendezVous(WDObjet vWD_rdvSelectionne)
		{
			WDParametre.traiterParametreClasse(vWD_rdvSelectionne, 1, false, WDRendezVous.class, 111);
		}
		public void deplacementRendezVous()
		{
			setCallbackPCodeDeplacementRendezVous("fWD_deplacementRendezVous");
		}
		public void fWD_deplacementRendezVous(WDObjet vWD_rdvDeplace)
		{
			WDParametre.traiterParametreClasse(vWD_rdvDeplace, 1, false, WDRendezVous.class, 111);
		}
		public void reaffectationRendezVous()
		{
			setCallbackPCodeReaffectationRendezVous("fWD_reaffectationRendezVous");
		}
		public void fWD_reaffectationRendezVous(WDObjet vWD_rdvRessourceDeplace)
		{
			WDParametre.traiterParametreClasse(vWD_rdvRessourceDeplace, 1, false, WDRendezVous.class, 111);
		}
	}

	class GWDBTN_Rechercher extends WDBouton
	{
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFen_SuiviDelestage.this.getWDFenetreThis());
			setGroupe(mWD_GR_Interaction);
			setQuid(2936685310808714729L);
			setChecksum("1218291908");
			setNom("BTN_Rechercher");
			setType(4);
			setLibelle("Rechercher");
			setMenuContextuelSysteme();
			setNote("", "");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(7, 275);
			setTailleInitiale(136, 33);
			setPlan(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(17);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNumTab(7);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0, 0);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("", 0, 2);
			setStyleLibelleRepos(16777215, creerPolice_GEN("Droid Sans", -7, 0), 0, 8421504);
			setStyleLibelleSurvol(16777215, creerPolice_GEN("Droid Sans", -7, 0), 0, 8421504);
			setStyleLibelleEnfonce(16777215, creerPolice_GEN("Droid Sans", -7, 0), 0, 8421504);
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, 0, 4, 4, 1, 1));
			setImageFond9Images();
			setImageFond("C:\\Mes Projets Mobile\\SONABELApp\\80 Cirrus0101.png?E5_2NP", 1, 0, 2, 1);
			activerEcoute();
			terminerInitialisation();
			return;
		}
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Rebuilds the planning with the capped procedure, passing SAI_Lieux as the place
			// list; the vibration call with 1000 runs only after that procedure has returned.
			fWD_mettreAJourPlanning2();
			WDAPIVibration.vibrationDeclenche(new WDEntier(1000));
		}
	}

	class GWDBTN_RechercherDistante extends WDBouton
	{
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFen_SuiviDelestage.this.getWDFenetreThis());
			setGroupe(mWD_GR_Interaction);
			setQuid(2937034487179703188L);
			setChecksum("1043164162");
			setNom("BTN_RechercherDistante");
			setType(4);
			setLibelle("Vérifier si Nouveau Progr.");
			setMenuContextuelSysteme();
			setNote("", "");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(147, 275);
			setTailleInitiale(211, 33);
			setPlan(0);
			setImageEtat(5);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(18);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNumTab(8);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0, 0);
			setLibelleVAlign(1);
			setLibelleHAlign(5);
			setPresenceLibelle(true);
			setImage("C:\\Mes Projets Mobile\\SONABELApp\\actualiser@dpi1x.png?E5", 0, 2);
			setStyleLibelleRepos(16777215, creerPolice_GEN("Droid Sans", -7, 0), 0, 8421504);
			setStyleLibelleSurvol(16777215, creerPolice_GEN("Droid Sans", -7, 0), 0, 8421504);
			setStyleLibelleEnfonce(16777215, creerPolice_GEN("Droid Sans", -7, 0), 0, 8421504);
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, 0, 4, 4, 1, 1));
			setImageFond9Images();
			setImageFond("C:\\Mes Projets Mobile\\SONABELApp\\80 Cirrus0101.png?E5_2NP", 1, 0, 2, 1);
			activerEcoute();
			terminerInitialisation();
			return;
		}
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// try/finally: whether the remote fetch succeeds or throws, the group is set back to
			// state 0 and the window is closed, so the new data is seen only after reopening, as
			// the info message asks.
			try
			{
				// The interaction group is greyed out while the remote data is fetched
				GWDFFen_SuiviDelestage.this.mWD_GR_Interaction.setEtat(4);
				GWDFFen_SuiviDelestage.this.mWD_LIB_LGD.setValeur("Patientez! Recherche de nouveaux programmes...");
				// Runs the global procedure that fetches the remote database; the info dialog
				// below is shown only if it returns without throwing.
				GWDCPCOL_ProceduresGlobales.fWD_recupererBD_DistantePrincipale();
				WDAPIDialogue.info("Fin de l'actualisation de vos données...\r\nRelancez cette fenêtre.");
			}
			finally
			{
				GWDFFen_SuiviDelestage.this.mWD_GR_Interaction.setEtat(0);
				WDAPIFenetre.ferme();
			}
		}
	}

	class GWDLIB_LGD extends WDLibelle
	{
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFen_SuiviDelestage.this.getWDFenetreThis());
			setQuid(2937284863001983151L);
			setChecksum("1746981644");
			setNom("LIB_LGD");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("");
			setNote("", "");
			setEtatInitial(0);
			setPositionInitiale(123, 559);
			setTailleInitiale(100, 15);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(false);
			setAltitude(23);
			setAncrageInitial(9, 1000, 1000, 1000, 1000);
			setEllipse(0);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(true);
			setStyleLibelle(255, -1, creerPolice_GEN("Droid Sans", -7, 0), 3, 0, 8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1));
			setMargeInterne(0, 0, 0, 0);
			activerEcoute();
			terminerInitialisation();
			return;
		}
	}

	class GWDCARTE_SansNom1 extends WDChampCarteV2
	{
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFen_SuiviDelestage.this.getWDFenetreThis());
			setQuid(2937204632125861230L);
			setChecksum("859970907");
			setNom("CARTE_SansNom1");
			setType(30001);
			setLibelle("Carte");
			setMenuContextuelSysteme();
			setNote("", "");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(368, 26);
			setTailleInitiale(264, 282);
			setPlan(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(22);
			setAncrageInitial(8, 1000, 1000, 1000, 1000);
			setPersistant(false);
			setImageMarqueur("");
			setParamZoom(true, true);
			setModeCarte(1);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -7, 0), -1, 0, 8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1));
			activerEcoute();
			terminerInitialisation();
			return;
		}
		public void init()
		{
			super.init();
			// Builds a geo position, sets latitude then longitude to fixed decimal-degree values,
			// and has carteAffichePosition show it when the map is initialised.
			WDObjet vWD_coord = new WDInstance(new WDGeoPosition());
			vWD_coord.setProp(EWDPropriete.PROP_LATITUDE, 12.36566);
			vWD_coord.setProp(EWDPropriete.PROP_LONGITUDE, -1.53388);
			WDAPICarte.carteAffichePosition(this, vWD_coord);
			return;
		}
	}

	class GWDJAUGE_SansNom1 extends WDJauge
	{
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFen_SuiviDelestage.this.getWDFenetreThis());
			setRectCompPrincipal(0, 0, 129, 14);
			setQuid(2937040109628026201L);
			setChecksum("1379300756");
			setNom("JAUGE_SansNom1");
			setType(10);
			setLibelle("Jauge");
			setNote("", "");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(229, 566);
			setTailleInitiale(129, 14);
			setPlan(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(false);
			setAltitude(21);
			setAncrageInitial(5, 0, 1000, 1000, 1000);
			setNumTab(-1);
			setParamJauge(0, 100, 0, false, false);
			// Foreground and background images of the gauge; it stays hidden, and declarerGlobale
			// only uses it as reindex progress.
			setImage("C:\\Mes Projets Mobile\\SONABELApp\\PROGBAR_ZuneStyle.png", 1, 0, 2);
			setImageFond("C:\\Mes Projets Mobile\\SONABELApp\\PROGBAR_ZuneStyle_Bg.png", 1, 0, 2);
			setStyleJauge(-184549376, 255, 16711680, -1, true);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(true);
			setStyleLibelle(-201326592, creerPolice_GEN("MS Shell Dlg", -11, 0), 4, 0, 8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 4, 4, 1, 1));
			setCadreInterne(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 4, 4, 1, 1));
			setParamAnimationChamp(21, 1202, 300);
			activerEcoute();
			terminerInitialisation();
			return;
		}
	}

	/**
	 * Activity wrapper whose getFenetre returns the window instance stored on the project object
	 * ms_Project, so the activity and the project share that one window object.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected final WDFenetre getFenetre()
		{
			return GWDPSONABELApp.ms_Project.mWD_Fen_SuiviDelestage;
		}
	}

	class GWDCOMBO_ZoneDelestage extends WDComboFichierEnMemoire
	{
		public void activerEcoute()
		{
			activerEcouteurFocus();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFen_SuiviDelestage.this.getWDFenetreThis());
			setGroupe(mWD_GR_Interaction);
			setRectLibelle(0, 2, 47, 23);
			setRectCompPrincipal(47, 2, 262, 23);
			setNom("COMBO_ZoneDélestage");
			setType(10002);
			setLibelle("Zone");
			setMenuContextuelSysteme();
			setNote("", "");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(46, 34);
			setTailleInitiale(309, 27);
			setValeurInitiale("");
			setPlan(0);
			setCadrageHorizontal(0);
			// Filled from the zone file by default; declarerGlobale rebinds it to the zone file
			// name plus sufix with the Zone item.
			setSourceRemplissage("zone", "zone", "zone", "zone", true, "");
			setContenuInitial("");
			setTriee(false);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(20);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNumTab(10);
			setLettreAppel(65535);
			setRetourneValeurProgrammation(false);
			// Persistent like the city combo, so init turns INT_Zone on when a restored zone is
			// non-empty.
			setPersistant(true);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(true);
			setStyleLibelle(-201326592, creerPolice_GEN("Droid Sans", -7, 0), 4, 0, 8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1));
			setCadreInterne(WDCadreFactory.creerCadre_GEN(1, -201326592, 0, -1, 4, 4, 1, 1));
			setStyleElement(12582912, -1, creerPolice_GEN("Droid Sans", -8, 1), 30);
			setStyleSelection(-176160768, -184549376, creerPolice_GEN("Droid Sans", -8, 1));
			setStyleBouton(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1), -201326592);
			activerEcoute();
			terminerInitialisation();
			return;
		}
		/**
		 * Entering the zone combo turns its switch on; on exit the switch is cleared only when the
		 * combo's value reads as true through getBoolean.
		 */
		public void entreeChamp()
		{
			super.entreeChamp();
			mWD_INT_Zone.setValeur(true);
		}
		public void sortieChamp()
		{
			super.sortieChamp();
			if (WDContexte.getMoiMeme().getBoolean())
			{
				mWD_INT_Zone.setValeur(false);
			}
		}
	}

	class GWDINT_Zone extends WDInterrupteur
	{
		/**
		 * Single-option switch read by both refresh procedures before fWD_xZone is consulted.
		 */
		public GWDINT_Zone_Option_0 mWD_INT_Zone_Option_0 = new GWDINT_Zone_Option_0();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			ajouterOption(mWD_INT_Zone_Option_0);
			positionnerOptions();
		}
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFen_SuiviDelestage.this.getWDFenetreThis());
			setGroupe(mWD_GR_Interaction);
			setRectCompPrincipal(0, 0, 64, 33);
			setQuid(2937035831506222222L);
			setChecksum("1044920317");
			setNom("INT_Zone");
			setType(5);
			setLibelle("Interrupteur");
			setMenuContextuelSysteme();
			setNote("", "");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(-4, 28);
			setTailleInitiale(64, 33);
			setValeurInitiale("0");
			setPlan(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(19);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNumTab(9);
			setLettreAppel(65535);
			setPersistant(false);
			setParamOptions(false, 1, true, true, false);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(false);
			setStyleLibelle(-201326592, creerPolice_GEN("MS Shell Dlg", -11, 0), -1, 0, 8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1));
			setCadreInterne(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1));
			setParamAnimationChamp(18, 19, 300);
			setParamAnimationChamp(19, 20, 300);
			setImageCoche("", 1);
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
			return;
		}
		class GWDINT_Zone_Option_0 extends WDCaseACocher
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setLibelle("");
				setHauteurOption(0);
				setStyleLibelleOption(-201326592, GWDINT_Zone.this.creerPolice_GEN("MS Shell Dlg", -11, 0));
				terminerInitialisation();
				return;
			}
		}
	}

	class GWDFen_SuiviDelestage_LeftSliding extends WDSlidingMenu
	{
		public GWDFen_SuiviDelestage_LeftSliding()
		{
			super();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFen_SuiviDelestage.this.getWDFenetreThis());
			// Content comes from the internal window FI_SlidingMenu; the window registers this
			// menu at index 0, the same index that fenCoulissanteVisible uses in init and in
			// BTN_MenuAppli.
			setFenetreInterne("FI_SlidingMenu");
			setParamSlidingMenu(0, true, 0);
			terminerInitialisation();
			return;
		}
	}

	public void fWD_horodaterAppli()
	{
		initExecProcLocale("HorodaterAppli");
		finExecProcLocale();
	}

	/**
	 * Refresh path reached through the no-argument overload: it empties the planning, blanks
	 * inputs whose switch is off, and runs req_planningdelestage with parameters passed
	 * positionally, two when the place list is blank and three otherwise, adding every returned
	 * row without a cap.
	 */
	public void fWD_mettreAJourPlanning(WDObjet vWD_sLstLieux)
	{
		initExecProcLocale("MettreAJourPlanning");
		try
		{
			vWD_sLstLieux = WDParametre.traiterParametre(vWD_sLstLieux, 1, true, 16);
			try
			{
				// The toast and hourglass come on before the planning is emptied; the inner
				// finally turns the hourglass off even when the query or a row fails.
				WDAPIToast.toastAffiche("Patientez, Actualisation du planning en cours...");
				WDAPIDivers.sablier(true);
				// Planning is emptied first, so each run shows only the rows of this query and a
				// failed query leaves it empty.
				WDAPIPlanning.planningSupprimeTout(mWD_PLN_Delestage);
				if (!mWD_INT_Lieu.getBoolean())
				{
					vWD_sLstLieux.setValeur("");
				}
				if (!mWD_INT_Ville.getBoolean())
				{
					mWD_COMBO_VilleDelestage.setValeur("");
				}
				if (!mWD_INT_Zone.getBoolean())
				{
					mWD_COMBO_ZoneDelestage.setValeur("");
				}
				// Blank test: CR-LF pairs and tabs are removed, then sansEspace trims, so a list
				// holding only "\r\n\t  " counts as empty and takes the two-parameter query.
				if (WDAPIChaine.sansEspace(WDAPIChaine.remplace(vWD_sLstLieux, new WDSerie(new WDObjet[]{new WDChaineU("\r\n"), new WDChaineU("\t")}), new WDChaineU(""))).opEgal(""))
				{
					// Zone and city only; each helper returns NULL for a filter that is not set.
					if (WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_planningdelestage"), new WDEntier(0), new WDObjet[]{fWD_xZone(), fWD_xVille()}).getBoolean())
					{
						WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("req_planningdelestage"));
						IWDParcours parcours2 = null;
						try
						{
							parcours2 = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("req_planningdelestage"), null, true);
							while (parcours2.testParcours())
							{
								// One appointment per row: "lieu" + CR-LF + "(ville)" as the first
								// text, the second space-separated word of zonedelestage as the
								// second (for "A B C" that is "B"), dateheuredebut and
								// dateheurefin as the times, and the full zonedelestage text last.
								WDAPIPlanning.planningAjouteRendezVous(mWD_PLN_Delestage, WDAPIHF.getFichierSansCasseNiAccent("req_planningdelestage").getRubriqueSansCasseNiAccent("lieu").opPlus("\r\n").opPlus("(").opPlus(WDAPIHF.getFichierSansCasseNiAccent("req_planningdelestage").getRubriqueSansCasseNiAccent("ville")).opPlus(")").getString(), WDAPIChaine.extraitChaine(WDAPIHF.getFichierSansCasseNiAccent("req_planningdelestage").getRubriqueSansCasseNiAccent("zonedelestage"), 2, new WDChaineU(" ")).getString(), WDAPIHF.getFichierSansCasseNiAccent("req_planningdelestage").getRubriqueSansCasseNiAccent("dateheuredebut"), WDAPIHF.getFichierSansCasseNiAccent("req_planningdelestage").getRubriqueSansCasseNiAccent("dateheurefin"), WDAPIHF.getFichierSansCasseNiAccent("req_planningdelestage").getRubriqueSansCasseNiAccent("zonedelestage").getString());
							}
						}
						finally
						{
							// finParcours ends the loop over the query even when adding an
							// appointment throws.
							if (parcours2 != null)
							{
								parcours2.finParcours();
							}
						}
						WDAPIToast.toastAffiche("Fin actualisation du planning...");
					}
					else
					{
						// A failed query is reported through the shared SQL error procedure; the
						// planning stays empty because it was cleared before the query ran.
						GWDCPCOL_ProceduresGlobales.fWD_afficherErreurSQL();
					}
				}
				else
				{
					// Three-parameter form: the place list goes through fWD_lieux, which turns an
					// exactly empty string into NULL.
					if (WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_planningdelestage"), new WDEntier(0), new WDObjet[]{fWD_xZone(), fWD_xVille(), fWD_lieux(vWD_sLstLieux)}).getBoolean())
					{
						WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("req_planningdelestage"));
						IWDParcours parcours = null;
						try
						{
							parcours = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("req_planningdelestage"), null, true);
							while (parcours.testParcours())
							{
								WDAPIPlanning.planningAjouteRendezVous(mWD_PLN_Delestage, WDAPIHF.getFichierSansCasseNiAccent("req_planningdelestage").getRubriqueSansCasseNiAccent("lieu").opPlus("\r\n").opPlus("(").opPlus(WDAPIHF.getFichierSansCasseNiAccent("req_planningdelestage").getRubriqueSansCasseNiAccent("ville")).opPlus(")").getString(), WDAPIChaine.extraitChaine(WDAPIHF.getFichierSansCasseNiAccent("req_planningdelestage").getRubriqueSansCasseNiAccent("zonedelestage"), 2, new WDChaineU(" ")).getString(), WDAPIHF.getFichierSansCasseNiAccent("req_planningdelestage").getRubriqueSansCasseNiAccent("dateheuredebut"), WDAPIHF.getFichierSansCasseNiAccent("req_planningdelestage").getRubriqueSansCasseNiAccent("dateheurefin"), WDAPIHF.getFichierSansCasseNiAccent("req_planningdelestage").getRubriqueSansCasseNiAccent("zonedelestage").getString());
							}
						}
						finally
						{
							if (parcours != null)
							{
								parcours.finParcours();
							}
						}
						WDAPIToast.toastAffiche("Fin actualisation du planning...");
					}
					else
					{
						GWDCPCOL_ProceduresGlobales.fWD_afficherErreurSQL();
					}
				}
			}
			finally
			{
				WDAPIDivers.sablier(false);
			}
		}
		finally
		{
			// The outer finally closes the procedure frame opened by initExecProcLocale, whichever
			// way the body ends.
			finExecProcLocale();
		}
		return;
	}

	public void fWD_mettreAJourPlanning()
	{
		// Uses the SAI_Lieux field itself as the place list.
		fWD_mettreAJourPlanning(mWD_SAI_Lieux);
	}

	// Returns NULL when no zone is selected
	public WDObjet fWD_xZone()
	{
		initExecProcLocale("xZone");
		try
		{
			// Compares the combo's value with the empty string; otherwise the combo object itself
			// is returned, so the caller reads its current value.
			if (mWD_COMBO_ZoneDelestage.opEgal(""))
			{
				return WDObjet.NULL;
			}
			else
			{
				return mWD_COMBO_ZoneDelestage;
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	// Returns NULL when no city is selected
	public WDObjet fWD_xVille()
	{
		initExecProcLocale("xVille");
		try
		{
			// Both comparisons run because | does not short-circuit; a value of "-1" is treated
			// like an empty selection and also yields NULL.
			if (mWD_COMBO_VilleDelestage.opEgal("") | mWD_COMBO_VilleDelestage.opEgal("-1"))
			{
				return WDObjet.NULL;
			}
			else
			{
				return mWD_COMBO_VilleDelestage;
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public WDObjet fWD_lieux(WDObjet vWD_lsLieux)
	{
		initExecProcLocale("Lieux");
		try
		{
			vWD_lsLieux = WDParametre.traiterParametre(vWD_lsLieux, 1, true, 16);
			// Returns the list when it is not exactly the empty string and NULL otherwise; unlike
			// the blank test in the refresh procedures, a list of only spaces or line breaks is
			// returned as it is.
			if (!vWD_lsLieux.opEgal(""))
			{
				return vWD_lsLieux;
			}
			else
			{
				return WDObjet.NULL;
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Refresh used by the search button: like fWD_mettreAJourPlanning it empties the planning and
	 * blanks switched-off inputs, but it sets the query items lazone, laville and lelieu directly,
	 * reads rows through the data source sdReqTmp, and stops after nLimRésultats appointments.
	 */
	public void fWD_mettreAJourPlanning2(WDObjet vWD_sLstLieux)
	{
		initExecProcLocale("MettreAJourPlanning2");
		try
		{
			// vWD_i counts the appointments added so far, for the cap on results.
			WDObjet vWD_i = new WDEntier();
			WDObjet vWD_nomBD = new WDChaineU();
			vWD_sLstLieux = WDParametre.traiterParametre(vWD_sLstLieux, 1, true, 16);
			try
			{
				WDAPIDivers.sablier(true);
				WDAPIPlanning.planningSupprimeTout(mWD_PLN_Delestage);
				if (!mWD_INT_Lieu.getBoolean())
				{
					vWD_sLstLieux.setValeur("");
				}
				if (!mWD_INT_Ville.getBoolean())
				{
					mWD_COMBO_VilleDelestage.setValeur("");
				}
				else
				{
					// With the city switch on, listeSelectPlus is called on the combo before
					// fWD_xVille reads its value; the zone combo gets the same treatment below.
					WDAPIListe.listeSelectPlus(mWD_COMBO_VilleDelestage);
				}
				if (!mWD_INT_Zone.getBoolean())
				{
					mWD_COMBO_ZoneDelestage.setValeur("");
				}
				else
				{
					WDAPIListe.listeSelectPlus(mWD_COMBO_ZoneDelestage);
				}
				// Counter starts at 1: with nLimRésultats at 300, i is bumped before each add, the
				// 300th add leaves i at 301 and the loop stops; a cap of 0 adds nothing, since 1 >
				// 0 fails the first test.
				vWD_i.setValeur(1);
				// Takes the no-place branch when the place switch is off or the list is blank
				// after removing CR-LF pairs, tabs and outer spaces; both operands are evaluated
				// since | does not short-circuit.
				if (!mWD_INT_Lieu.getBoolean() | WDAPIChaine.sansEspace(WDAPIChaine.remplace(vWD_sLstLieux, new WDSerie(new WDObjet[]{new WDChaineU("\r\n"), new WDChaineU("\t")}), new WDChaineU(""))).opEgal(""))
				{
					WDAPIHF.getFichierSansCasseNiAccent("req_planningdelestage").getRubriqueSansCasseNiAccent("lazone").setValeur(fWD_xZone());
					WDAPIHF.getFichierSansCasseNiAccent("req_planningdelestage").getRubriqueSansCasseNiAccent("laville").setValeur(fWD_xVille());
					// lelieu is set to NULL in this branch, so whatever place value was set on the
					// query item before does not reach this execution.
					WDAPIHF.getFichierSansCasseNiAccent("req_planningdelestage").getRubriqueSansCasseNiAccent("lelieu").setValeur(WDObjet.NULL);
					if (WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_planningdelestage"), new WDEntier(0)).getBoolean())
					{
						WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("req_planningdelestage"));
						// sdReqTmp is pointed at the executed query and positioned on its first
						// row; the loop and the row reads then go through it, using the accented
						// item names.
						vWD_sdReqTmp.setValeur(WDAPIHF.getRequeteSansCasseNiAccent("req_planningdelestage"));
						WDAPIHF.hLitPremier(vWD_sdReqTmp);
						IWDParcours parcours2 = null;
						try
						{
							parcours2 = WDParcoursFichier.pourTout(vWD_sdReqTmp, null, true);
							// Stops after nLimRésultats appointments
							while (parcours2.testParcours() && !vWD_i.opSup(vWD_nLimResultats))
							{
								// The second text here is the full ZoneDélestage value, not its
								// second word as in fWD_mettreAJourPlanning.
								vWD_i.opInc();
								WDAPIPlanning.planningAjouteRendezVous(mWD_PLN_Delestage, vWD_sdReqTmp.get("Lieu").opPlus("\r\n").opPlus("(").opPlus(vWD_sdReqTmp.get("Ville")).opPlus(")").getString(), vWD_sdReqTmp.get("ZoneDélestage").getString(), vWD_sdReqTmp.get("DateHeureDébut"), vWD_sdReqTmp.get("DateHeureFin"), vWD_sdReqTmp.get("ZoneDélestage").getString());
							}
						}
						finally
						{
							if (parcours2 != null)
							{
								parcours2.finParcours();
							}
						}
						WDAPIToast.toastAffiche("Fin actualisation du planning...");
					}
					else
					{
						GWDCPCOL_ProceduresGlobales.fWD_afficherErreurSQL();
					}
				}
				else
				{
					WDAPIHF.getFichierSansCasseNiAccent("req_planningdelestage").getRubriqueSansCasseNiAccent("lazone").setValeur(fWD_xZone());
					WDAPIHF.getFichierSansCasseNiAccent("req_planningdelestage").getRubriqueSansCasseNiAccent("laville").setValeur(fWD_xVille());
					// Place branch: lelieu takes fWD_lieux of the list, which is NULL only when
					// the list is exactly empty.
					WDAPIHF.getFichierSansCasseNiAccent("req_planningdelestage").getRubriqueSansCasseNiAccent("lelieu").setValeur(fWD_lieux(vWD_sLstLieux));
					if (WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_planningdelestage"), new WDEntier(0)).getBoolean())
					{
						WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("req_planningdelestage"));
						vWD_sdReqTmp.setValeur(WDAPIHF.getRequeteSansCasseNiAccent("req_planningdelestage"));
						WDAPIHF.hLitPremier(vWD_sdReqTmp);
						IWDParcours parcours = null;
						try
						{
							parcours = WDParcoursFichier.pourTout(vWD_sdReqTmp, null, true);
							while (parcours.testParcours() && !vWD_i.opSup(vWD_nLimResultats))
							{
								vWD_i.opInc();
								WDAPIPlanning.planningAjouteRendezVous(mWD_PLN_Delestage, vWD_sdReqTmp.get("Lieu").opPlus("\r\n").opPlus("(").opPlus(vWD_sdReqTmp.get("Ville")).opPlus(")").getString(), vWD_sdReqTmp.get("ZoneDélestage").getString(), vWD_sdReqTmp.get("DateHeureDébut"), vWD_sdReqTmp.get("DateHeureFin"), vWD_sdReqTmp.get("ZoneDélestage").getString());
							}
						}
						finally
						{
							if (parcours != null)
							{
								parcours.finParcours();
							}
						}
						WDAPIToast.toastAffiche("Fin actualisation du planning...");
					}
					else
					{
						GWDCPCOL_ProceduresGlobales.fWD_afficherErreurSQL();
					}
				}
			}
			finally
			{
				WDAPIDivers.sablier(false);
			}
		}
		finally
		{
			finExecProcLocale();
		}
		return;
	}

	public void fWD_mettreAJourPlanning2()
	{
		// Entry point for BTN_Rechercher, passing the SAI_Lieux field as the place list.
		fWD_mettreAJourPlanning2(mWD_SAI_Lieux);
	}

	/**
	 * Window variables start as WDVarNonAllouee.ref and get real objects only in declarerGlobale,
	 * so they must not be used before it has run.
	 */
	public WDObjet vWD_nLimResultats = WDVarNonAllouee.ref;
	public WDObjet vWD_sdReqTmp = WDVarNonAllouee.ref;
	public WDObjet vWD_repDest = WDVarNonAllouee.ref;
	public WDObjet vWD_sufix = WDVarNonAllouee.ref;
	public WDObjet vWD_lstFichiersExt = WDVarNonAllouee.ref;

	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		// Allocates each window variable, gives it its starting value and registers it under its
		// name with ajouterVariableGlobale, then walks the comma-separated list of local files.
		super.declarerGlobale(WD_tabParam);
		vWD_nLimResultats = new WDEntier();
		// Cap on the appointments that fWD_mettreAJourPlanning2 adds in one refresh.
		vWD_nLimResultats.setValeur(300);
		super.ajouterVariableGlobale("nLimRésultats", vWD_nLimResultats);
		vWD_sdReqTmp = new WDSourceDonnees("sdReqTmp");
		super.ajouterVariableGlobale("sdReqTmp", vWD_sdReqTmp);
		vWD_repDest = new WDChaineU();
		// Destination folder: a subfolder of the storage card directory returned by
		// sysRepCarteStockage; the existence check below looks for the data files there.
		vWD_repDest.setValeur(WDAPISys.sysRepCarteStockage().opPlus("/myExemplar/myExemplar-hf"));
		super.ajouterVariableGlobale("repDest", vWD_repDest);
		vWD_sufix = new WDChaineU();
		// Empty suffix appended to file names when the combos are bound; with a non-empty value
		// the combos would browse the suffixed file names instead.
		vWD_sufix.setValeur("");
		super.ajouterVariableGlobale("sufix", vWD_sufix);
		vWD_lstFichiersExt = new WDChaineU();
		// Five comma-separated file names, read one at a time by the WDParcoursSousChaine loop
		// below.
		vWD_lstFichiersExt.setValeur("Zone,VilleDelestage,Lieu,supportContacts,ProgrammeDelestage");
		super.ajouterVariableGlobale("lstFichiersExt", vWD_lstFichiersExt);
		IWDParcours parcours = null;
		try
		{
			// Creates and reindexes each local data file, then binds the combos to their file
			parcours = WDParcoursSousChaine.pourTout(new WDChaineU(), null, null, vWD_lstFichiersExt, ",", 2);
			while (parcours.testParcours())
			{
				// Checks for repDest + "\\" + name + ".fic"; only when that file is missing is
				// hCreationSiInexistant called with the name and a password string.
				if (!WDAPIFichier.fFichierExiste(vWD_repDest.opPlus("\\").opPlus(parcours.getVariableParcours()).opPlus(".fic").getString()).getBoolean())
				{
					WDAPIHF.hCreationSiInexistant(parcours.getVariableParcours(), new WDChaineU("HF_PASSWORD_PLACEHOLDER"));
				}
				parcours.getVariableParcours().opEgal("Lieu");
				// Every listed file is reindexed, whether or not it was just created, with the
				// hidden gauge shown as progress.
				WDAPIHF.hReindexe(parcours.getVariableParcours(), 4181, mWD_JAUGE_SansNom1);
				{
					// Names are compared in upper case, so the list's spelling does not matter:
					// "Zone" binds the zone combo, "VilleDelestage" binds the city combo, and the
					// other three names bind nothing.
					final WDObjet nomFichierMajuscule = WDAPIChaine.majuscule(parcours.getVariableParcours());
					if(nomFichierMajuscule.opEgal("ZONE"))
					{
						mWD_COMBO_ZoneDelestage.setFichierParcouru(parcours.getVariableParcours().opPlus(vWD_sufix).getString());
						mWD_COMBO_ZoneDelestage.setRubriqueAffichee("Zone");
						mWD_COMBO_ZoneDelestage.setRubriqueMemorisee("Zone");
						mWD_COMBO_ZoneDelestage.setRubriqueParcourue("Zone");
					}
					else if(nomFichierMajuscule.opEgal("VILLEDELESTAGE"))
					{
						mWD_COMBO_VilleDelestage.setFichierParcouru(parcours.getVariableParcours().opPlus(vWD_sufix).getString());
						mWD_COMBO_VilleDelestage.setRubriqueAffichee("Ville");
						mWD_COMBO_VilleDelestage.setRubriqueMemorisee("Ville");
						mWD_COMBO_VilleDelestage.setRubriqueParcourue("Ville");
					}
					else if(nomFichierMajuscule.opEgal("LIEU"))
					{
						// no combo bound to this file
					}
					else if(nomFichierMajuscule.opEgal("SUPPORTCONTACTS"))
					{
						// no combo bound to this file
					}
					else
					{
						nomFichierMajuscule.opEgal(WDAPIChaine.majuscule(new WDChaineU("Programmedelestage")));
					}
				}
			}
		}
		finally
		{
			if (parcours != null)
			{
				// Ends the substring loop even if creating or reindexing a file throws.
				parcours.finParcours();
			}
		}
		return;
	}

	@Override
	public void init()
	{
		super.init();
		// Keeps the sliding menu at index 0 closed when the window opens; BTN_MenuAppli is what
		// opens it.
		WDAPIFenetre.fenCoulissanteVisible(0, false);
		// The "Identifié" image shows when the shared connection's provider matches the
		// client/server provider name tested here, the "NONIdentifié" image otherwise; exactly one
		// of the two ends up visible.
		if (GWDPSONABELApp.vWD_cnxHFCS.getProvider().opEgal("WinDevClientServeurHF"))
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
		// Switches follow the restored inputs: a combo or text field that comes back non-empty
		// turns its filter on, and an empty one turns it off.
		if (mWD_COMBO_ZoneDelestage.opEgal(""))
		{
			mWD_INT_Zone.setValeur(false);
		}
		else
		{
			mWD_INT_Zone.setValeur(true);
		}
		if (mWD_COMBO_VilleDelestage.opEgal(""))
		{
			mWD_INT_Ville.setValeur(false);
		}
		else
		{
			mWD_INT_Ville.setValeur(true);
		}
		if (mWD_SAI_Lieux.opEgal(""))
		{
			mWD_INT_Lieu.setValeur(false);
		}
		else
		{
			mWD_INT_Lieu.setValeur(true);
		}
		// Counter label: %1 is fixed at 0 and %2 is hNbEnr of the lieu file, so 42 records give
		// "0/42 lieu(x) concerné(s)."
		mWD_LIB_LGD.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("%1/%2 lieu(x) concerné(s)."), new String[]{new WDEntier(0).getString(), WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("lieu")).getString()}));
		return;
	}
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
	}

	public void activerEcoute()
	{
	}
	/**
	 * Only constructs the groups, fields and sliding menu; nothing is configured until
	 * initialiserObjet, which expects every one of these objects to exist.
	 */
	protected void creerChamps()
	{
		mWD_GR_Dossier = new WDGroupe();
		mWD_Depot = new WDGroupe();
		mWD_Retrait = new WDGroupe();
		mWD_Entete = new WDGroupe();
		mWD_GR_Interaction = new WDGroupe();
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
		mWD_COMBO_VilleDelestage = new GWDCOMBO_VilleDelestage();
		mWD_INT_Ville = new GWDINT_Ville();
		mWD_INT_Lieu = new GWDINT_Lieu();
		mWD_SAI_Lieux = new GWDSAI_Lieux();
		mWD_SEL_Periode = new GWDSEL_Periode();
		mWD_PLN_Delestage = new GWDPLN_Delestage();
		mWD_BTN_Rechercher = new GWDBTN_Rechercher();
		mWD_BTN_RechercherDistante = new GWDBTN_RechercherDistante();
		mWD_INT_Zone = new GWDINT_Zone();
		mWD_COMBO_ZoneDelestage = new GWDCOMBO_ZoneDelestage();
		mWD_JAUGE_SansNom1 = new GWDJAUGE_SansNom1();
		mWD_CARTE_SansNom1 = new GWDCARTE_SansNom1();
		mWD_LIB_LGD = new GWDLIB_LGD();
		mWD_Fen_SuiviDelestage_LeftSliding = new GWDFen_SuiviDelestage_LeftSliding();
	}
	public void initialiserObjet()
	{
		setQuid(2936326240660144190L);
		setChecksum("-1067723857");
		setNom("Fen_SuiviDélestage");
		setType(1);
		setMenuContextuel(null);
		setNote("", "");
		setCouleur(0);
		setCouleurFond(-234881024);
		setPositionInitiale(0, 0);
		setTailleInitiale(360, 640);
		setTitre("Plateforme intégrée SMApp");
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond("C:\\Mes Projets Mobile\\SONABELApp\\bg_82.png", 4, 0, 1);
		setCouleurTexteAutomatique(-201326592);
		setCouleurBarreSysteme(-16777215);
		activerEcoute();
		// Groups are initialised and registered before any field, because field setup hands
		// mWD_GR_Interaction to setGroupe.
		mWD_GR_Dossier.init("GR_Dossier");
		ajouter("GR_Dossier", mWD_GR_Dossier);
		mWD_Depot.init("Depot");
		ajouter("Depot", mWD_Depot);
		mWD_Retrait.init("Retrait");
		ajouter("Retrait", mWD_Retrait);
		mWD_Entete.init("Entete");
		ajouter("Entete", mWD_Entete);
		mWD_GR_Interaction.init("GR_Interaction");
		ajouter("GR_Interaction", mWD_GR_Interaction);
		// Each field is configured and then registered under its display name, which can differ
		// from the Java field name (LIB_c_2013_AUTEUR, accented names).
		mWD_LIB_c_2013_OUOBA.initialiserObjet();
		super.ajouter("LIB_c_2013_AUTEUR", mWD_LIB_c_2013_OUOBA);
		mWD_IMG_logoECR.initialiserObjet();
		super.ajouter("IMG_logoECR", mWD_IMG_logoECR);
		mWD_LIB_MENU.initialiserObjet();
		super.ajouter("LIB_MENU", mWD_LIB_MENU);
		mWD_IMG_Parametrage.initialiserObjet();
		super.ajouter("IMG_Paramétrage", mWD_IMG_Parametrage);
		mWD_BTN_FERMEQUITTE.initialiserObjet();
		super.ajouter("BTN_FERMEQUITTE", mWD_BTN_FERMEQUITTE);
		mWD_BTN_MenuAppli.initialiserObjet();
		super.ajouter("BTN_MenuAppli", mWD_BTN_MenuAppli);
		mWD_IMG_DrapeauPays.initialiserObjet();
		super.ajouter("IMG_DrapeauPays", mWD_IMG_DrapeauPays);
		mWD_IMG_Identifie.initialiserObjet();
		super.ajouter("IMG_Identifié", mWD_IMG_Identifie);
		mWD_IMG_NONIdentifie.initialiserObjet();
		super.ajouter("IMG_NONIdentifié", mWD_IMG_NONIdentifie);
		mWD_IMG_LogoONEA.initialiserObjet();
		super.ajouter("IMG_LogoONEA", mWD_IMG_LogoONEA);
		mWD_COMBO_VilleDelestage.initialiserObjet();
		super.ajouter("COMBO_VilleDélestage", mWD_COMBO_VilleDelestage);
		mWD_INT_Ville.initialiserObjet();
		super.ajouter("INT_Ville", mWD_INT_Ville);
		mWD_INT_Lieu.initialiserObjet();
		super.ajouter("INT_Lieu", mWD_INT_Lieu);
		mWD_SAI_Lieux.initialiserObjet();
		super.ajouter("SAI_Lieux", mWD_SAI_Lieux);
		mWD_SEL_Periode.initialiserObjet();
		super.ajouter("SEL_Période", mWD_SEL_Periode);
		mWD_PLN_Delestage.initialiserObjet();
		super.ajouter("PLN_Délestage", mWD_PLN_Delestage);
		mWD_BTN_Rechercher.initialiserObjet();
		super.ajouter("BTN_Rechercher", mWD_BTN_Rechercher);
		mWD_BTN_RechercherDistante.initialiserObjet();
		super.ajouter("BTN_RechercherDistante", mWD_BTN_RechercherDistante);
		mWD_INT_Zone.initialiserObjet();
		super.ajouter("INT_Zone", mWD_INT_Zone);
		mWD_COMBO_ZoneDelestage.initialiserObjet();
		super.ajouter("COMBO_ZoneDélestage", mWD_COMBO_ZoneDelestage);
		mWD_JAUGE_SansNom1.initialiserObjet();
		super.ajouter("JAUGE_SansNom1", mWD_JAUGE_SansNom1);
		mWD_CARTE_SansNom1.initialiserObjet();
		super.ajouter("CARTE_SansNom1", mWD_CARTE_SansNom1);
		mWD_LIB_LGD.initialiserObjet();
		super.ajouter("LIB_LGD", mWD_LIB_LGD);
		// The sliding menu is registered through ajouterSlidingMenu at index 0 rather than through
		// ajouter, after every field.
		mWD_Fen_SuiviDelestage_LeftSliding.initialiserObjet();
		super.ajouterSlidingMenu(mWD_Fen_SuiviDelestage_LeftSliding, 0);
		terminerInitialisation();
		return;
	}
	/**
	 * Overrides describing the window's display: maximised, no title bar, automatic scrollbar,
	 * light theme, and map V2 support on because the window holds CARTE_SansNom1.
	 */
	public int getModeActionBar()
	{
		return 0;
	}
	public boolean isMaximisee()
	{
		return true;
	}
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}
	public int getModeBarreSysteme()
	{
		return 0;
	}
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}
	public boolean isThemeDark()
	{
		return false;
	}
	public boolean isAvecChampCarteV2()
	{
		return true;
	}
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}
	public String getNomGabarit()
	{
		return "";
	}
}
