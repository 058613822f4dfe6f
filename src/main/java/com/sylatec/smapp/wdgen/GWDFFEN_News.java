/*
 * Builds the news window: a repeating zone of articles with a tool bar on plan 1, and on plan 2 a
 * file-bound table of received push notifications plus a form that sends a push message through a
 * web service. creerChamps creates every group and control, then initialiserObjet configures and
 * registers them, and each nested class lays itself out in its own initialiserObjet.
 * declarerGlobale hides editing on terminals lacking the administrator and designer flags, and
 * init fills the zone from the local article file. Refreshing calls the news web service, stores
 * unknown articles and categories locally and rebuilds the rows, with LIB_MSG reporting progress
 * throughout.
 */
package com.sylatec.smapp.wdgen;

/**
 * Holds every control of the window as a nested class, each with one public field. Nested classes
 * reach the window instance through GWDFFEN_News.this, which is how each control attaches itself
 * with setFenetre and how click code reaches shared fields such as LIB_MSG, the article zone and
 * the groups. Methods declared directly on the window (the loaders, fWD_legender, declarerGlobale,
 * init) can be called from any nested control without qualification.
 */
public class GWDFFEN_News extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{

  public GWDFFEN_News()
  {
    super();
  }

  /**
   * Repeating zone of articles. Each row shows labels, a photo and two overlapping buttons, and
   * carries five attributes that push per-row values into those controls' value property. Rows are
   * added by init from the local article file and by fWD_chargeArticles from the web service, and
   * both pass the values in attribute order. Selecting a row runs selectionLigne, and the row
   * buttons read the current row's identifier through mWD_ATT_Identifiant.
   */
  class GWDZR_Articles extends fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee
  {

    public GWDZR_Articles()
    {
      super();
    }

    /**
     * Read-only row button that starts hidden and sits almost exactly over BTN_EditNews (302,5
     * against 303,2, both 24 by 24). declarerGlobale makes it visible and hides the edit button on
     * terminals without administrator or designer rights, so its visibility also serves as the
     * role test in selectionLigne.
     */
    class GWDBTN_ConsultNews extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
    {

      public GWDBTN_ConsultNews()
      {
        super();
      }

      /**
       * Runs the base click handling first, then opens FEN_Edition_Article as a child window with
       * the current row's identifier as its only parameter. The body is identical to the click of
       * BTN_EditNews, so both buttons lead to the same window with the same argument.
       */
      public void clicSurBoutonGauche(
        )
      {
        super.clicSurBoutonGauche();
        {
          // The attribute's value is assigned into a new Unicode string, and that string, not the
          // attribute control, is what goes into the parameter array.
          fr.pcsoft.wdjava.core.WDObjet vWD_monIdentifiant = new fr.pcsoft.wdjava.core.types.WDChaineU();
          vWD_monIdentifiant.setValeur(mWD_ATT_Identifiant);
          fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(GWDPSONABELApp.ms_Project.mWD_FEN_Edition_Article, new fr.pcsoft.wdjava.core.WDObjet[]{vWD_monIdentifiant});
        }

      }

      /**
       * Each control in this file that has click code calls activerEcouteurClic here, while
       * controls without click code leave activerEcoute empty; keep the two in step when giving a
       * control a new click handler.
       */
      public void activerEcoute(
        )
      {
        activerEcouteurClic(
          );
      }

      /**
       * Follows the sequence shared by every control in this file: base initialisation, attachment
       * to the window, identity (quid, checksum, registered name, type), initial position, size
       * and state, style, then activerEcoute and terminerInitialisation last. Any new setter
       * belongs before terminerInitialisation, which closes the configuration.
       */
      public void initialiserObjet(
        )
      {
        super.initialiserObjet();
        // GWDFFEN_News.this reaches the enclosing window from two levels of nesting, so the zone
        // and all its row controls attach to the same window object.
        setFenetre(GWDFFEN_News.this.getWDFenetreThis());
        setQuid(2675667802015465412L);
        setChecksum("-1321801580");
        setNom("BTN_ConsultNews");
        setType(4);
        setLibelle("");
        setMenuContextuelSysteme();
        setNote("", "");
        setNavigable(true);
        setEtatInitial(0);
        setPositionInitiale(302, 5);
        setTailleInitiale(24, 24);
        setPlan(1);
        setImageEtat(1);
        setImageFondEtat(5);
        setTailleMin(0, 0);
        setTailleMax(134217727, 134217727);
        // Hidden by default; in the shown code only declarerGlobale turns it on, for terminals
        // that are neither administrator nor designer.
        setVisibleInitial(false);
        setAltitude(9);
        setAncrageInitial(4, 1000, 1000, 1000, 1000);
        setNumTab(2);
        setLettreAppel(65535);
        setTypeBouton(0);
        setTypeActionPredefinie(0);
        setBoutonOnOff(false);
        setTauxParallaxe(0, 0);
        setLibelleVAlign(1);
        setLibelleHAlign(1);
        setPresenceLibelle(true);
        setImage("", 0, 1);
        // The repos, survol and enfonce styles and the three frames below all receive identical
        // arguments, so the button looks the same in every state.
        setStyleLibelleRepos(8023658, creerPolice_GEN("Verdana", -11, 0), 0, 8421504);
        setStyleLibelleSurvol(8023658, creerPolice_GEN("Verdana", -11, 0), 0, 8421504);
        setStyleLibelleEnfonce(8023658, creerPolice_GEN("Verdana", -11, 0), 0, 8421504);
        setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 4, 4, 1, 1));
        setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 4, 4, 1, 1));
        setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 4, 4, 1, 1));
        // The button has an empty caption and an empty foreground image, so this background image
        // is all it shows.
        setImageFond("C:\\Mes Projets Mobile\\SONABELApp\\oeil2.gif?E5", 6, 0, 1, 1);
        activerEcoute(
          );
        terminerInitialisation(
          );
      }
    }

    /**
     * Row label bound to the article file's dateheurepublication item and fed by ATT_DH_Pub. It
     * declares a stored format and its own display mask, so the same publication value that
     * LIB_Date receives is shown here through a different mask.
     */
    class GWDLIB_DH_Publication extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
    {

      public GWDLIB_DH_Publication()
      {
        super();
      }

      public void activerEcoute(
        )
      {
      }

      public void initialiserObjet(
        )
      {
        super.initialiserObjet();
        setFenetre(GWDFFEN_News.this.getWDFenetreThis());
        setQuid(2675456037936081243L);
        setChecksum("-2038706230");
        setNom("LIB_DH_Publication");
        setType(3);
        setTypeSaisie(2);
        setFormatMemorise("AAAAMMJJ");
        setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("JJJJ JJ MMMM AAAA HH:mm:SS"));
        setLibelle("");
        setNote("", "");
        setEtatInitial(0);
        setPositionInitiale(235, 56);
        setTailleInitiale(94, 14);
        setPlan(1);
        setCadrageHorizontal(2);
        setCadrageVertical(0);
        setLiaisonFichier("article", "dateheurepublication");
        setTailleMin(0, 0);
        setTailleMax(134217727, 134217727);
        setVisibleInitial(true);
        setAltitude(8);
        setAncrageInitial(8, 1000, 1000, 1000, 1000);
        setEllipse(0);
        setTauxParallaxe(0, 0);
        setPresenceLibelle(true);
        setStyleLibelle(8023658, -1, creerPolice_GEN("Verdana", -5, 0), 3, 0, 8421504);
        setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 4, 4, 1, 1));
        setMargeInterne(0, 0, 0, 0);
        activerEcoute(
          );
        terminerInitialisation(
          );
      }
    }

    /**
     * Static caption placed at (231,39), just above LIB_DH_Publication at (235,56); it has no file
     * binding and no attribute, so its text is the same on every row.
     */
    class GWDLIB_LibelleIDinApp1 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
    {

      public GWDLIB_LibelleIDinApp1()
      {
        super();
      }

      public void activerEcoute(
        )
      {
      }

      public void initialiserObjet(
        )
      {
        super.initialiserObjet();
        setFenetre(GWDFFEN_News.this.getWDFenetreThis());
        setQuid(2675456037936015707L);
        setChecksum("-2038771766");
        setNom("LIB_LibelléIDinApp1");
        setType(3);
        setTypeSaisie(0);
        setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
        setLibelle("| Date/Heure >>");
        setNote("", "");
        setEtatInitial(0);
        setPositionInitiale(231, 39);
        setTailleInitiale(84, 14);
        setPlan(1);
        setCadrageHorizontal(2);
        setCadrageVertical(0);
        setTailleMin(0, 0);
        setTailleMax(134217727, 134217727);
        setVisibleInitial(true);
        setAltitude(7);
        setAncrageInitial(8, 1000, 1000, 1000, 1000);
        setEllipse(0);
        setTauxParallaxe(0, 0);
        setPresenceLibelle(true);
        setStyleLibelle(8023658, -1, creerPolice_GEN("Verdana", -5, 0), 3, 0, 8421504);
        setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 4, 4, 1, 1));
        setMargeInterne(0, 0, 0, 0);
        activerEcoute(
          );
        terminerInitialisation(
          );
      }
    }

    /**
     * Row label bound to the article file's idarticle item and driven by ATT_Identifiant, the same
     * attribute whose value both row buttons and selectionLigne pass to the article windows, so
     * the identifier displayed here is the one that gets opened.
     */
    class GWDLIB_IDinApp extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
    {

      public GWDLIB_IDinApp()
      {
        super();
      }

      public void activerEcoute(
        )
      {
      }

      public void initialiserObjet(
        )
      {
        super.initialiserObjet();
        setFenetre(GWDFFEN_News.this.getWDFenetreThis());
        setQuid(2675456037935950171L);
        setChecksum("-2038837302");
        setNom("LIB_IDinApp");
        setType(3);
        setTypeSaisie(0);
        setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
        setLibelle("Identifiant pour in App");
        setNote("", "");
        setEtatInitial(0);
        setPositionInitiale(114, 56);
        setTailleInitiale(106, 14);
        setPlan(1);
        setCadrageHorizontal(0);
        setCadrageVertical(0);
        setLiaisonFichier("article", "idarticle");
        setTailleMin(0, 0);
        setTailleMax(134217727, 134217727);
        setVisibleInitial(true);
        setAltitude(6);
        setAncrageInitial(0, 1000, 1000, 1000, 1000);
        setEllipse(0);
        setTauxParallaxe(0, 0);
        setPresenceLibelle(true);
        setStyleLibelle(8023658, -1, creerPolice_GEN("Verdana", -5, 0), 3, 0, 8421504);
        setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 4, 4, 1, 1));
        setMargeInterne(0, 0, 0, 0);
        activerEcoute(
          );
        terminerInitialisation(
          );
      }
    }

    /**
     * Static caption at (115,39) sitting above LIB_IDinApp at (114,56), with no file binding or
     * attribute.
     */
    class GWDLIB_LibelleIDinApp extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
    {

      public GWDLIB_LibelleIDinApp()
      {
        super();
      }

      public void activerEcoute(
        )
      {
      }

      public void initialiserObjet(
        )
      {
        super.initialiserObjet();
        setFenetre(GWDFFEN_News.this.getWDFenetreThis());
        setQuid(2675456037935884635L);
        setChecksum("-2038902838");
        // Registered names keep their accented characters, so lookups by name must use this
        // spelling rather than the Java class name.
        setNom("LIB_LibelléIDinApp");
        setType(3);
        setTypeSaisie(0);
        setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
        setLibelle("N° de publication >>");
        setNote("", "");
        setEtatInitial(0);
        setPositionInitiale(115, 39);
        setTailleInitiale(105, 14);
        setPlan(1);
        setCadrageHorizontal(0);
        setCadrageVertical(0);
        setTailleMin(0, 0);
        setTailleMax(134217727, 134217727);
        setVisibleInitial(true);
        setAltitude(5);
        setAncrageInitial(0, 1000, 1000, 1000, 1000);
        setEllipse(0);
        setTauxParallaxe(0, 0);
        setPresenceLibelle(true);
        setStyleLibelle(8023658, -1, creerPolice_GEN("Verdana", -5, 0), 3, 0, 8421504);
        setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 4, 4, 1, 1));
        setMargeInterne(0, 0, 0, 0);
        activerEcoute(
          );
        terminerInitialisation(
          );
      }
    }

    /**
     * Row thumbnail bound to the article file's photo item; ATT_Photo fills it, and the loaders
     * feed it either the web service's iMiniature value or the stored photo item.
     */
    class GWDIMG_Photo extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
    {

      public GWDIMG_Photo()
      {
        super();
      }

      public void activerEcoute(
        )
      {
      }

      public void initialiserObjet(
        )
      {
        super.initialiserObjet();
        setFenetre(GWDFFEN_News.this.getWDFenetreThis());
        setQuid(2675456037935819099L);
        setChecksum("-2038966094");
        setNom("IMG_Photo");
        setType(30001);
        setLibelle("");
        setMenuContextuelSysteme();
        setNote("", "");
        setNavigable(false);
        setEtatInitial(0);
        setPositionInitiale(6, 3);
        setTailleInitiale(106, 73);
        setValeurInitiale("");
        setPlan(1);
        setLiaisonFichier("article", "photo");
        setTailleMin(0, 0);
        setTailleMax(134217727, 134217727);
        setVisibleInitial(true);
        setAltitude(4);
        setAncrageInitial(0, 1000, 1000, 1000, 1000);
        setTransparence(1);
        setParamImage(2097160, 0, true, 2500);
        setSymetrie(0);
        setZoneClicage(true);
        setPCodeMultitouch(false);
        setChargementEnTacheDeFond(false);
        setOrientationExif(false);
        setParamAnimation(false, 10, true, false);
        setAnimationInitiale(false);
        setTauxParallaxe(0, 0);
        setPresenceLibelle(false);
        setStyleLibelle(8023658, creerPolice_GEN("Verdana", -11, 0), -1, 0, 8421504);
        setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 4, 4, 0, 1));
        activerEcoute(
          );
        terminerInitialisation(
          );
      }
    }

    /**
     * Edit row button, visible by default and hidden by declarerGlobale on terminals without
     * administrator or designer rights, where the read-only BTN_ConsultNews takes its place at
     * nearly the same position.
     */
    class GWDBTN_EditNews extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
    {

      public GWDBTN_EditNews()
      {
        super();
      }

      /**
       * Same body as the click of BTN_ConsultNews: the current row's identifier is passed to
       * FEN_Edition_Article, whereas BTN_Ajouter passes an empty string to that same window.
       */
      public void clicSurBoutonGauche(
        )
      {
        super.clicSurBoutonGauche();
        {
          fr.pcsoft.wdjava.core.WDObjet vWD_monIdentifiant = new fr.pcsoft.wdjava.core.types.WDChaineU();
          vWD_monIdentifiant.setValeur(mWD_ATT_Identifiant);
          fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(GWDPSONABELApp.ms_Project.mWD_FEN_Edition_Article, new fr.pcsoft.wdjava.core.WDObjet[]{vWD_monIdentifiant});
        }

      }

      public void activerEcoute(
        )
      {
        activerEcouteurClic(
          );
      }

      public void initialiserObjet(
        )
      {
        super.initialiserObjet();
        setFenetre(GWDFFEN_News.this.getWDFenetreThis());
        setQuid(2675456037935753563L);
        setChecksum("-2039033454");
        setNom("BTN_EditNews");
        setType(4);
        setLibelle("");
        setMenuContextuelSysteme();
        setNote("", "");
        setNavigable(true);
        setEtatInitial(0);
        setPositionInitiale(303, 2);
        setTailleInitiale(24, 24);
        setPlan(1);
        setImageEtat(1);
        setImageFondEtat(5);
        setTailleMin(0, 0);
        setTailleMax(134217727, 134217727);
        setVisibleInitial(true);
        setAltitude(3);
        setAncrageInitial(4, 1000, 1000, 1000, 1000);
        setNumTab(1);
        setLettreAppel(65535);
        setTypeBouton(0);
        setTypeActionPredefinie(0);
        setBoutonOnOff(false);
        setTauxParallaxe(0, 0);
        setLibelleVAlign(1);
        setLibelleHAlign(1);
        setPresenceLibelle(true);
        setImage("", 0, 1);
        setStyleLibelleRepos(8023658, creerPolice_GEN("Verdana", -11, 0), 0, 8421504);
        setStyleLibelleSurvol(8023658, creerPolice_GEN("Verdana", -11, 0), 0, 8421504);
        setStyleLibelleEnfonce(8023658, creerPolice_GEN("Verdana", -11, 0), 0, 8421504);
        setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 4, 4, 1, 1));
        setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 4, 4, 1, 1));
        setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 4, 4, 1, 1));
        setImageFond("C:\\Mes Projets Mobile\\SONABELApp\\editer.png?E5", 6, 0, 1, 1);
        activerEcoute(
          );
        terminerInitialisation(
          );
      }
    }

    /**
     * Second date label bound to dateheurepublication and fed by ATT_Date. Both date labels
     * receive dhDateHeurePublication, which is why that field appears twice in every value list
     * given to zoneRepeteeAjouteLigne.
     */
    class GWDLIB_Date extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
    {

      public GWDLIB_Date()
      {
        super();
      }

      public void activerEcoute(
        )
      {
      }

      public void initialiserObjet(
        )
      {
        super.initialiserObjet();
        setFenetre(GWDFFEN_News.this.getWDFenetreThis());
        setQuid(2675456037935688027L);
        setChecksum("-2039099446");
        setNom("LIB_Date");
        setType(3);
        setTypeSaisie(2);
        setFormatMemorise("AAAAMMJJ");
        setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("UseDateRelativeDurationMask"));
        setLibelle("201402241515");
        setNote("", "");
        setEtatInitial(0);
        setPositionInitiale(115, 23);
        setTailleInitiale(204, 14);
        setPlan(1);
        setCadrageHorizontal(0);
        setCadrageVertical(0);
        setLiaisonFichier("article", "dateheurepublication");
        setTailleMin(0, 0);
        setTailleMax(134217727, 134217727);
        setVisibleInitial(true);
        setAltitude(2);
        setAncrageInitial(0, 1000, 1000, 1000, 1000);
        setEllipse(0);
        setTauxParallaxe(0, 0);
        setPresenceLibelle(true);
        setStyleLibelle(8023658, -1, creerPolice_GEN("Verdana", -5, 0), 3, 0, 8421504);
        setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 4, 4, 1, 1));
        setMargeInterne(0, 0, 0, 0);
        activerEcoute(
          );
        terminerInitialisation(
          );
      }
    }

    /**
     * Title label along the top of the row, bound to the article file's titre item and fed by
     * ATT_Titre.
     */
    class GWDLIB_Titre extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
    {

      public GWDLIB_Titre()
      {
        super();
      }

      public void activerEcoute(
        )
      {
      }

      public void initialiserObjet(
        )
      {
        super.initialiserObjet();
        setFenetre(GWDFFEN_News.this.getWDFenetreThis());
        setQuid(2675456037935622491L);
        setChecksum("-2039164982");
        setNom("LIB_Titre");
        setType(3);
        setTypeSaisie(0);
        setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
        setLibelle("Titre");
        setNote("", "");
        setEtatInitial(0);
        setPositionInitiale(114, 2);
        setTailleInitiale(202, 19);
        setPlan(1);
        setCadrageHorizontal(0);
        setCadrageVertical(0);
        setLiaisonFichier("article", "titre");
        setTailleMin(0, 0);
        setTailleMax(134217727, 134217727);
        setVisibleInitial(true);
        setAltitude(1);
        setAncrageInitial(8, 1000, 1000, 1000, 1000);
        setEllipse(0);
        setTauxParallaxe(0, 0);
        setPresenceLibelle(true);
        setStyleLibelle(0, -1, creerPolice_GEN("Verdana", -7, 1), 3, 0, 8421504);
        setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 4, 4, 1, 1));
        setMargeInterne(0, 0, 0, 0);
        activerEcoute(
          );
        terminerInitialisation(
          );
      }
    }

    /**
     * Row attribute for the publication date; its value is written into the value property of
     * LIB_DH_Publication, so setting the attribute on a row updates that label on the same row.
     */
    class GWDATT_DH_Pub extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR
    {

      public GWDATT_DH_Pub()
      {
        super();
      }

      public void initialiserObjet(
        )
      {
        super.initialiserObjet();
        setNom("ATT_DH_Pub");
        setLiaisonFichier("article", "dateheurepublication");
        // The label field already exists because the zone's field initialisers run at
        // construction, but its initialiserObjet has not run yet: initialiserSousObjets
        // initialises every attribute before any row control.
        setChampAssocie(mWD_LIB_DH_Publication);
        setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR);
        // Re-runs the zone's listener registration. Each of the five attributes does this on top
        // of the zone's own call in its initialiserObjet, so activerEcouteurSelection is invoked
        // six times while the zone initialises.
        GWDZR_Articles.this.activerEcoute(
          );
        terminerInitialisation(
          );
      }
    }

    /**
     * Photo attribute, linked to the value of IMG_Photo; it takes the fourth value of each row.
     */
    class GWDATT_Photo extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR
    {

      public GWDATT_Photo()
      {
        super();
      }

      public void initialiserObjet(
        )
      {
        super.initialiserObjet();
        setNom("ATT_Photo");
        setLiaisonFichier("article", "photo");
        setChampAssocie(mWD_IMG_Photo);
        setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR);
        GWDZR_Articles.this.activerEcoute(
          );
        terminerInitialisation(
          );
      }
    }

    /**
     * Attribute tied to the value of LIB_Date; it takes the third value of each row, the first of
     * the two copies of the publication date.
     */
    class GWDATT_Date extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR
    {

      public GWDATT_Date()
      {
        super();
      }

      public void initialiserObjet(
        )
      {
        super.initialiserObjet();
        setNom("ATT_Date");
        setLiaisonFichier("article", "dateheurepublication");
        setChampAssocie(mWD_LIB_Date);
        setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR);
        GWDZR_Articles.this.activerEcoute(
          );
        terminerInitialisation(
          );
      }
    }

    /**
     * Title attribute, linked to LIB_Titre and holding the second value of each row.
     */
    class GWDATT_Titre extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR
    {

      public GWDATT_Titre()
      {
        super();
      }

      public void initialiserObjet(
        )
      {
        super.initialiserObjet();
        setNom("ATT_Titre");
        setLiaisonFichier("article", "titre");
        setChampAssocie(mWD_LIB_Titre);
        setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR);
        GWDZR_Articles.this.activerEcoute(
          );
        terminerInitialisation(
          );
      }
    }

    /**
     * Identifier attribute, first in the row value list and linked to LIB_IDinApp; both row
     * buttons and selectionLigne read it to build the parameter for the article windows.
     */
    class GWDATT_Identifiant extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR
    {

      public GWDATT_Identifiant()
      {
        super();
      }

      public void initialiserObjet(
        )
      {
        super.initialiserObjet();
        setNom("ATT_Identifiant");
        setLiaisonFichier("article", "idarticle");
        setChampAssocie(mWD_LIB_IDinApp);
        setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR);
        GWDZR_Articles.this.activerEcoute(
          );
        terminerInitialisation(
          );
      }
    }

    /**
     * These sub-objects are built when the zone itself is constructed, so all are non-null before
     * initialiserSousObjets runs; the row value order comes from the ajouterAttributZR calls, not
     * from this declaration order.
     */
    public GWDATT_Identifiant mWD_ATT_Identifiant = new GWDATT_Identifiant();
    public GWDATT_Titre mWD_ATT_Titre = new GWDATT_Titre();
    public GWDATT_Date mWD_ATT_Date = new GWDATT_Date();
    public GWDATT_Photo mWD_ATT_Photo = new GWDATT_Photo();
    public GWDATT_DH_Pub mWD_ATT_DH_Pub = new GWDATT_DH_Pub();
    public GWDLIB_Titre mWD_LIB_Titre = new GWDLIB_Titre();
    public GWDLIB_Date mWD_LIB_Date = new GWDLIB_Date();
    public GWDBTN_EditNews mWD_BTN_EditNews = new GWDBTN_EditNews();
    public GWDIMG_Photo mWD_IMG_Photo = new GWDIMG_Photo();
    public GWDLIB_LibelleIDinApp mWD_LIB_LibelleIDinApp = new GWDLIB_LibelleIDinApp();
    public GWDLIB_IDinApp mWD_LIB_IDinApp = new GWDLIB_IDinApp();
    public GWDLIB_LibelleIDinApp1 mWD_LIB_LibelleIDinApp1 = new GWDLIB_LibelleIDinApp1();
    public GWDLIB_DH_Publication mWD_LIB_DH_Publication = new GWDLIB_DH_Publication();
    public GWDBTN_ConsultNews mWD_BTN_ConsultNews = new GWDBTN_ConsultNews();

    /**
     * Initialises and registers the attributes first, then each row control under its registered
     * name, and ends with creerAttributAuto. The attribute order here (Identifiant, Titre, Date,
     * Photo, DH_Pub) is the order in which init and fWD_chargeArticles list the five values of
     * each new row, so keep both sides in step when changing either.
     */
    public void initialiserSousObjets(
      )
    {
      super.initialiserSousObjets();
      mWD_ATT_Identifiant.initialiserObjet();
      super.ajouterAttributZR(mWD_ATT_Identifiant);
      mWD_ATT_Titre.initialiserObjet();
      super.ajouterAttributZR(mWD_ATT_Titre);
      mWD_ATT_Date.initialiserObjet();
      super.ajouterAttributZR(mWD_ATT_Date);
      mWD_ATT_Photo.initialiserObjet();
      super.ajouterAttributZR(mWD_ATT_Photo);
      mWD_ATT_DH_Pub.initialiserObjet();
      super.ajouterAttributZR(mWD_ATT_DH_Pub);
      mWD_LIB_Titre.initialiserObjet();
      super.ajouterChamp("LIB_Titre", mWD_LIB_Titre);
      mWD_LIB_Date.initialiserObjet();
      super.ajouterChamp("LIB_Date", mWD_LIB_Date);
      mWD_BTN_EditNews.initialiserObjet();
      super.ajouterChamp("BTN_EditNews", mWD_BTN_EditNews);
      mWD_IMG_Photo.initialiserObjet();
      super.ajouterChamp("IMG_Photo", mWD_IMG_Photo);
      mWD_LIB_LibelleIDinApp.initialiserObjet();
      super.ajouterChamp("LIB_LibelléIDinApp", mWD_LIB_LibelleIDinApp);
      mWD_LIB_IDinApp.initialiserObjet();
      super.ajouterChamp("LIB_IDinApp", mWD_LIB_IDinApp);
      mWD_LIB_LibelleIDinApp1.initialiserObjet();
      super.ajouterChamp("LIB_LibelléIDinApp1", mWD_LIB_LibelleIDinApp1);
      mWD_LIB_DH_Publication.initialiserObjet();
      super.ajouterChamp("LIB_DH_Publication", mWD_LIB_DH_Publication);
      mWD_BTN_ConsultNews.initialiserObjet();
      super.ajouterChamp("BTN_ConsultNews", mWD_BTN_ConsultNews);
      creerAttributAuto(
        );
    }

    /**
     * Calls the base handler first so the selected row is current before its identifier is read.
     * Privileged terminals keep BTN_ConsultNews hidden, so for them selecting a row opens nothing
     * here and an article is opened only through BTN_EditNews.
     */
    public void selectionLigne(
      )
    {
      super.selectionLigne();
      // Selecting a row opens the article in read-only mode when consultation is enabled
      if ((mWD_BTN_ConsultNews.getVisible() .getBoolean())) {
        // The identifier comes from the selected row's ATT_Identifiant and is passed, as with the
        // row buttons, as the only parameter of the child window, here FEN_Voir_Article.
        fr.pcsoft.wdjava.core.WDObjet vWD_monIdentifiant = new fr.pcsoft.wdjava.core.types.WDChaineU();
        vWD_monIdentifiant.setValeur(mWD_ATT_Identifiant);
        fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(GWDPSONABELApp.ms_Project.mWD_FEN_Voir_Article, new fr.pcsoft.wdjava.core.WDObjet[]{vWD_monIdentifiant});
      }

    }

    /**
     * The zone listens for row selection, which is what makes selectionLigne fire; the five
     * attributes also call this method during their initialisation.
     */
    public void activerEcoute(
      )
    {
      activerEcouteurSelection(
        );
    }

    /**
     * Configures the zone, then registers its listener, initialises its attributes and row
     * controls through initialiserSousObjets, and only then calls terminerInitialisation, so the
     * sub-objects are complete before the zone finishes.
     */
    public void initialiserObjet(
      )
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_News.this.getWDFenetreThis());
      setRectCompPrincipal(1, 1, 335, 80);
      setQuid(2675456037935229275L);
      setChecksum("-2039545886");
      setNom("ZR_Articles");
      setType(30);
      setLibelle("&Zone répétée");
      setMenuContextuelSysteme();
      setNote("", "");
      setNavigable(true);
      setEtatInitial(0);
      // Placed at (12,66), directly below SC_Outils, which starts at y 28 and is 37 high, ending
      // at y 65.
      setPositionInitiale(12, 66);
      setTailleInitiale(336, 426);
      setValeurInitiale("");
      setPlan(1);
      setTailleMin(0, 0);
      setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(11);
      setAncrageInitial(10, 1000, 1000, 1000, 1000);
      setNumTab(1);
      setModeAscenseur(1, 1);
      setModeSelection(99);
      setSaisieEnCascade(false);
      setLettreAppel(65535);
      setEnregistrementSortieLigne(true);
      setPersistant(false);
      setParamAffichage(0, 1, 331, 80);
      setBtnEnrouleDeroule(true);
      setScrollRapide(false, null);
      setDeplacementParDnd(0);
      setSwipe(0, "", false, false, "", false, false);
      setRecyclageChamp(false);
      setTauxParallaxe(0, 0);
      setPresenceLibelle(false);
      setStyleLibelle(8023658, creerPolice_GEN("Verdana", -11, 0), -1, 0, 8421504);
      setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 14277081, 5855577, -1, 4, 4, 1, 1));
      setStyleSeparateurVerticaux(true, 14277081);
      setStyleSeparateurHorizontaux(3, 14277081);
      setDessinerLigneVide(false);
      setCadreCelluleSelection(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\SONABELApp\\FBooking2_Select.png?E5_3NP_4_4_4_4", new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[]{4, 4, 4, 4}, 15853019, 1, 5));
      setCouleurCellule(16053492, 16777215, 8023658, 15853019);
      setCadreFondLigne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("", new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[]{4, 4, 4, 4}, -1, 0, 5));
      setImagePlusMoins("");
      activerEcoute(
        );
      initialiserSousObjets(
        );
      terminerInitialisation(
        );
    }
  }

  /**
   * Left sliding menu whose content is the internal window FI_SlidingMenu. The window registers it
   * at index 0 in initialiserObjet, the same index init passes to hide it and BTN_MenuAppli passes
   * to show it.
   */
  class GWDFEN_News_LeftSliding extends fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu
  {

    public GWDFEN_News_LeftSliding()
    {
      super();
    }

    public void initialiserObjet(
      )
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_News.this.getWDFenetreThis());
      setFenetreInterne("FI_SlidingMenu");
      setParamSlidingMenu(0, true, 0);
      terminerInitialisation(
        );
    }
  }

  /**
   * Send button of the push form on plan 2, a member of GR_EnvoieNotifPUSH together with the
   * message field, the target combo and the form heading.
   */
  class GWDBTN_PayerMaintenant extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
  {

    public GWDBTN_PayerMaintenant()
    {
      super();
    }

    /**
     * Sets the caption of the next window or message, shows the hourglass, calls the web service's
     * EnvoieAndroid method with SAI_MessagePUSH as both arguments, clears the hourglass and
     * reports success. No value returned by the call is read, so the success message appears
     * whenever invoquerMethode returns.
     */
    public void clicSurBoutonGauche(
      )
    {
      super.clicSurBoutonGauche();
      fr.pcsoft.wdjava.api.WDAPIFenetre.titreSuivant("Message en cours d\'envoi");
      fr.pcsoft.wdjava.api.WDAPIDivers.sablier(true);
      fr.pcsoft.wdjava.ws.WDWSManager.getClientWS("Sonabelapp_News_2015", "Sonabelapp_News_2015").invoquerMethode("EnvoieAndroid", mWD_SAI_MessagePUSH, mWD_SAI_MessagePUSH);
      fr.pcsoft.wdjava.api.WDAPIDivers.sablier(false);
      fr.pcsoft.wdjava.api.WDAPIDialogue.info("Message envoyé avec succès.");
    }

    public void activerEcoute(
      )
    {
      activerEcouteurClic(
        );
    }

    public void initialiserObjet(
      )
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_News.this.getWDFenetreThis());
      // setGroupe needs mWD_GR_EnvoieNotifPUSH to exist: creerChamps creates the groups before any
      // control, and the window's initialiserObjet registers them before initialising this button.
      setGroupe(mWD_GR_EnvoieNotifPUSH);
      setQuid(2714678867392943338L);
      setChecksum("669242902");
      setNom("BTN_PayerMaintenant");
      setType(4);
      setLibelle("Envoyer");
      setMenuContextuelSysteme();
      setNote("", "");
      setNavigable(true);
      setEtatInitial(0);
      setPositionInitiale(1, 510);
      setTailleInitiale(112, 39);
      setPlan(2);
      setImageEtat(5);
      setImageFondEtat(5);
      setTailleMin(0, 0);
      setTailleMax(134217727, 134217727);
      setVisibleInitial(true);
      setAltitude(20);
      setAncrageInitial(5, 0, 1000, 500, 1000);
      setNumTab(6);
      setLettreAppel(65535);
      setTypeBouton(0);
      setTypeActionPredefinie(0);
      setBoutonOnOff(false);
      setTauxParallaxe(0, 0);
      setLibelleVAlign(1);
      setLibelleHAlign(5);
      setPresenceLibelle(true);
      setImage("C:\\Mes Projets Mobile\\SONABELApp\\enveloppe.png?E5", 0, 2);
      setStyleLibelleRepos(16777215, creerPolice_GEN("Arial", -7, 1), 0, 8421504);
      setStyleLibelleSurvol(16777215, creerPolice_GEN("Arial", -7, 1), 0, 8421504);
      setStyleLibelleEnfonce(16777215, creerPolice_GEN("Arial", -7, 1), 0, 8421504);
      setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 8421376, 0, 11133836, 4, 4, 1, 1));
      setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 8421376, 0, 16777215, 4, 4, 1, 1));
      setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 0, 0, 8421376, 4, 4, 1, 1));
      setImageFond9Images();
      setImageFond("C:\\Mes Projets Mobile\\SONABELApp\\ACTIVE XP VERT0101.png?E5_2NP", 1, 0, 2, 1);
      activerEcoute(
        );
      terminerInitialisation(
        );
    }
  }

  /**
   * Image control used as the menu button in the header; clicking it shows sliding menu 0, the one
   * init hides when the window opens.
   */
  class GWDBTN_MenuAppli extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
  {

    public GWDBTN_MenuAppli()
    {
      super();
    }

    public void clicSurBoutonGauche(
      )
    {
      super.clicSurBoutonGauche();
      fr.pcsoft.wdjava.api.WDAPIFenetre.fenCoulissanteVisible(0, true);
    }

    public void activerEcoute(
      )
    {
      activerEcouteurClic(
        );
    }

    public void initialiserObjet(
      )
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_News.this.getWDFenetreThis());
      setQuid(2675455990688874210L);
      setChecksum("-2041270738");
      setNom("BTN_MenuAppli");
      setType(30001);
      setLibelle("");
      setMenuContextuel(null);
      setNote("", "");
      setNavigable(false);
      setEtatInitial(0);
      setPositionInitiale(10, 2);
      setTailleInitiale(24, 24);
      setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\menu3.gif");
      setPlan(0);
      setTailleMin(0, 0);
      setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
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
      setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 0, 1));
      activerEcoute(
        );
      terminerInitialisation(
        );
    }
  }

  /**
   * Close button in the header bar, at (333,0) on plan 0, next to IMG_Parametrage at (303,0).
   */
  class GWDBTN_FERMEQUITTE extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
  {

    public GWDBTN_FERMEQUITTE()
    {
      super();
    }

    public void activerEcoute(
      )
    {
      activerEcouteurClic(
        );
    }

    public void initialiserObjet(
      )
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_News.this.getWDFenetreThis());
      setQuid(2675455990688808674L);
      setChecksum("-2041336274");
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
      setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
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
      setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 0, 1));
      activerEcoute(
        );
      terminerInitialisation(
        );
    }

    /**
     * Runs the base click handling first, then picks one of three outcomes from the current
     * window's name and that window's current plan.
     */
    public void clicSurBoutonGauche(
      )
    {
      super.clicSurBoutonGauche();
      // On the main menu window: quit from plan 1, otherwise go back to plan 1; elsewhere close the window
      if ((fr.pcsoft.wdjava.api.WDAPIFenetre.fenEnCours().opEgalSouple("FEN_MENUPRINCIPAL"))) {
        // On the main menu window at plan 1 the click asks for confirmation, and a refusal leaves
        // everything as it is.
        if ((fr.pcsoft.wdjava.core.context.WDContexte.getMaFenetre().getPlan().opEgal(1))) {
          if ((fr.pcsoft.wdjava.api.WDAPIDialogue.ouiNon("Confirmez-vous la sortie de la plateforme?").getBoolean())) {
            // The project's connection vWD_cnxHFCS is closed before finProgramme, so the program
            // ends with that connection already closed.
            fr.pcsoft.wdjava.api.WDAPIHF.hFermeConnexion(GWDPSONABELApp.ms_Project.vWD_cnxHFCS);
            fr.pcsoft.wdjava.api.WDAPIVM.finProgramme();
          }
        }
        else {
          // Any plan other than 1, for example plan 2, brings the main menu window back to plan 1
          // without leaving it.
          fr.pcsoft.wdjava.core.context.WDContexte.getMaFenetre().setPlan(1);
        }
      }
      else {
        // When the current window is not named FEN_MENUPRINCIPAL, the click simply closes the
        // window.
        fr.pcsoft.wdjava.api.WDAPIFenetre.ferme();
      }
    }
  }

  /**
   * Settings image in the header; clicking it jumps to plan 2 whatever the current plan, unlike
   * IMG_DrapeauPays, which toggles between plans 1 and 2.
   */
  class GWDIMG_Parametrage extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
  {

    public GWDIMG_Parametrage()
    {
      super();
    }

    public void activerEcoute(
      )
    {
      activerEcouteurClic(
        );
    }

    public void initialiserObjet(
      )
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_News.this.getWDFenetreThis());
      setQuid(2675455990688480994L);
      setChecksum("-2041663954");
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
      setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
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
      setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 0, 1));
      activerEcoute(
        );
      terminerInitialisation(
        );
    }

    public void clicSurBoutonGauche(
      )
    {
      super.clicSurBoutonGauche();
      fr.pcsoft.wdjava.core.context.WDContexte.getMaFenetre().setPlan(2);
    }
  }

  /**
   * Header bar label spanning the top of the window (362 by 27 at 0,0) on plan 0; BTN_MenuAppli,
   * IMG_Parametrage and BTN_FERMEQUITTE sit inside its area.
   */
  class GWDLIB_MENU extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
  {

    public GWDLIB_MENU()
    {
      super();
    }

    public void activerEcoute(
      )
    {
    }

    public void initialiserObjet(
      )
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_News.this.getWDFenetreThis());
      setQuid(2675455990688677602L);
      setChecksum("-2041469626");
      setNom("LIB_MENU");
      setType(3);
      setTypeSaisie(0);
      setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
      setLibelle("         | Exemplia Mobile App 2017");
      setNote("", "");
      setEtatInitial(0);
      setPositionInitiale(0, 0);
      setTailleInitiale(362, 27);
      setPlan(0);
      setCadrageHorizontal(0);
      setCadrageVertical(1);
      setTailleMin(0, 0);
      setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(3);
      setAncrageInitial(8, 1000, 1000, 1000, 1000);
      setEllipse(0);
      setTauxParallaxe(0, 0);
      setPresenceLibelle(true);
      setStyleLibelle(16777215, 16750848, creerPolice_GEN("Droid Sans", -8, 0), 3, 12, 8421504);
      setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, 16750848, 4, 4, 1, 1));
      setMargeInterne(0, 0, 0, 0);
      activerEcoute(
        );
      terminerInitialisation(
        );
    }
  }

  /**
   * Logo image near the bottom right at (239,588) with no click handling, so its activerEcoute
   * stays empty.
   */
  class GWDIMG_logoECR extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
  {

    public GWDIMG_logoECR()
    {
      super();
    }

    public void activerEcoute(
      )
    {
    }

    public void initialiserObjet(
      )
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_News.this.getWDFenetreThis());
      setQuid(2675455990688612066L);
      setChecksum("-2041532882");
      setNom("IMG_logoECR");
      setType(8);
      setLibelle("");
      setMenuContextuelSysteme();
      setNote("", "");
      setNavigable(false);
      setEtatInitial(0);
      setPositionInitiale(239, 588);
      setTailleInitiale(74, 42);
      setValeurInitiale("C:\\Mes Projets Mobile\\SONABELApp\\STER_cadre_100per100.png");
      setPlan(0);
      setTailleMin(0, 0);
      setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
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
      setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 0, 1));
      activerEcoute(
        );
      terminerInitialisation(
        );
    }
  }

  class GWDLIB_c_2013_OUOBA extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
  {

    public GWDLIB_c_2013_OUOBA()
    {
      super();
    }

    public void activerEcoute(
      )
    {
    }

    /**
     * getMoiMeme is the label itself while its init code runs. chaineConstruit substitutes %1 and
     * %2 with the items of the String array in order, so if anneeEnCours returns N the caption
     * carries N and N + 1; opPlus(1) adds before getString turns the value back into text. The
     * label stays hidden unless something makes it visible.
     */
    public void init(
      )
    {
      super.init();
      // Copyright line built from the current year and the next one
      fr.pcsoft.wdjava.core.context.WDContexte.getMoiMeme().setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.chaineConstruit(new fr.pcsoft.wdjava.core.types.WDChaineU("(c) %1, %2  - Propulsé par Exemplum"), new String[]{fr.pcsoft.wdjava.api.WDAPIDate.anneeEnCours().getString(), fr.pcsoft.wdjava.api.WDAPIDate.anneeEnCours().opPlus(1).getString()}));
    }

    public void initialiserObjet(
      )
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_News.this.getWDFenetreThis());
      setQuid(2675455990688546530L);
      setChecksum("-2041600698");
      setNom("LIB_c_2013_AUTEUR");
      setType(3);
      setTypeSaisie(0);
      setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
      setLibelle("(c) 2017 - Propulsé par Exemplum");
      setNote("", "");
      setEtatInitial(0);
      setPositionInitiale(14, 610);
      setTailleInitiale(352, 25);
      setPlan(0);
      setCadrageHorizontal(0);
      setCadrageVertical(0);
      setTailleMin(0, 0);
      setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      setVisibleInitial(false);
      setAltitude(1);
      setAncrageInitial(1, 1000, 1000, 1000, 1000);
      setEllipse(0);
      setTauxParallaxe(0, 0);
      setPresenceLibelle(true);
      setStyleLibelle(15269887, -1, creerPolice_GEN("Droid Sans", -5, 0), 3, 0, 8421504);
      setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, -1, 4, 4, 1, 1));
      setMargeInterne(0, 0, 0, 0);
      activerEcoute(
        );
      terminerInitialisation(
        );
    }
  }

  /**
   * Three-option radio selector on plan 2 (Push, Sms, Tous) with initial value 1; every option
   * declares an empty returned value.
   */
  class GWDSEL_SansNom1 extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur
  {

    public GWDSEL_SansNom1()
    {
      super();
    }

    class GWDSEL_SansNom1_Option_0 extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDBoutonRadio
    {

      public GWDSEL_SansNom1_Option_0()
      {
        super();
      }

      public void initialiserObjet(
        )
      {
        super.initialiserObjet();
        setLibelle("Push");
        setHauteurOption(0);
        setValeurRenvoyee(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
        // Options reach the font factory through GWDSEL_SansNom1.this, since creerPolice_GEN is
        // called on the enclosing selector.
        setStyleLibelleOption(-201326592, GWDSEL_SansNom1.this.creerPolice_GEN("Droid Sans", -7, 0));
        terminerInitialisation(
          );
      }
    }

    class GWDSEL_SansNom1_Option_1 extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDBoutonRadio
    {

      public GWDSEL_SansNom1_Option_1()
      {
        super();
      }

      public void initialiserObjet(
        )
      {
        super.initialiserObjet();
        setLibelle("Sms");
        setHauteurOption(0);
        setValeurRenvoyee(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
        setStyleLibelleOption(-201326592, GWDSEL_SansNom1.this.creerPolice_GEN("Droid Sans", -7, 0));
        terminerInitialisation(
          );
      }
    }

    class GWDSEL_SansNom1_Option_2 extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDBoutonRadio
    {

      public GWDSEL_SansNom1_Option_2()
      {
        super();
      }

      public void initialiserObjet(
        )
      {
        super.initialiserObjet();
        setLibelle("Tous");
        setHauteurOption(0);
        setValeurRenvoyee(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
        setStyleLibelleOption(-201326592, GWDSEL_SansNom1.this.creerPolice_GEN("Droid Sans", -7, 0));
        terminerInitialisation(
          );
      }
    }

    public GWDSEL_SansNom1_Option_0 mWD_SEL_SansNom1_Option_0 = new GWDSEL_SansNom1_Option_0();
    public GWDSEL_SansNom1_Option_1 mWD_SEL_SansNom1_Option_1 = new GWDSEL_SansNom1_Option_1();
    public GWDSEL_SansNom1_Option_2 mWD_SEL_SansNom1_Option_2 = new GWDSEL_SansNom1_Option_2();

    /**
     * Adds the three options in display order, then calls positionnerOptions once all of them are
     * present.
     */
    public void initialiserSousObjets(
      )
    {
      super.initialiserSousObjets();
      super.ajouterOption(mWD_SEL_SansNom1_Option_0);
      super.ajouterOption(mWD_SEL_SansNom1_Option_1);
      super.ajouterOption(mWD_SEL_SansNom1_Option_2);
      positionnerOptions(
        );
    }

    public void activerEcoute(
      )
    {
    }

    /**
     * Selector placed on plan 2 at (142,508), beside the send button; it runs
     * initialiserSousObjets between activerEcoute and terminerInitialisation, so its options exist
     * before it finishes.
     */
    public void initialiserObjet(
      )
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_News.this.getWDFenetreThis());
      setRectCompPrincipal(0, 0, 216, 42);
      setQuid(2715548529580900155L);
      setChecksum("699439851");
      setNom("SEL_SansNom1");
      setType(6);
      setLibelle("Sélecteur");
      setMenuContextuelSysteme();
      setNote("", "");
      setNavigable(true);
      setEtatInitial(0);
      setPositionInitiale(142, 508);
      setTailleInitiale(216, 42);
      setValeurInitiale("1");
      setPlan(2);
      setTailleMin(0, 0);
      setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(21);
      setAncrageInitial(5, 0, 1000, 1000, 1000);
      setNumTab(7);
      setLettreAppel(65535);
      setPersistant(false);
      setParamOptions(false, 3, true, true, false);
      setValeurRenvoyeeParProgrammation(false);
      setTauxParallaxe(0, 0);
      setPresenceLibelle(false);
      setStyleLibelle(-201326592, creerPolice_GEN("MS Shell Dlg", -11, 0), -1, 0, 8421504);
      setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1));
      setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1));
      setParamAnimationChamp(18, 19, 300);
      setParamAnimationChamp(19, 20, 300);
      setImageCoche("", 1);
      activerEcoute(
        );
      initialiserSousObjets(
        );
      terminerInitialisation(
        );
    }
  }

  /**
   * Multi-line input on plan 2 in GR_EnvoieNotifPUSH; its content is the message that
   * BTN_PayerMaintenant passes to the web service.
   */
  class GWDSAI_MessagePUSH extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne
  {

    public GWDSAI_MessagePUSH()
    {
      super();
    }

    public void activerEcoute(
      )
    {
    }

    public void initialiserObjet(
      )
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_News.this.getWDFenetreThis());
      setGroupe(mWD_GR_EnvoieNotifPUSH);
      setRectCompPrincipal(0, 2, 356, 90);
      setQuid(2714677969743324935L);
      setChecksum("667796100");
      setNom("SAI_MessagePUSH");
      setType(20001);
      setLibelle("Champ de saisie");
      setMenuContextuelSysteme();
      setNote("", "");
      setTaille(0);
      setNavigable(true);
      setEtatInitial(0);
      setPositionInitiale(2, 416);
      setTailleInitiale(356, 94);
      setValeurInitiale("");
      setPlan(2);
      setCadrageHorizontal(0);
      setMotDePasse(false);
      setTypeSaisie(0);
      setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
      setTailleMin(0, 0);
      setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(18);
      setAncrageInitial(1, 0, 1000, 1000, 1000);
      setEllipse(0);
      setIndication("");
      setNumTab(4);
      setModeAscenseur(2, 2);
      setEffacementAutomatique(true);
      setFinSaisieAutomatique(false);
      setLettreAppel(65535);
      setSelectionEnAffichage(true);
      setPersistant(false);
      setClavierEnSaisie(true);
      setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
      setParamBtnActionClavier(0, "");
      setRetraitGauche(0);
      setMiseABlancSiZero(true);
      setVerifieOrthographe(true);
      setTauxParallaxe(0, 0);
      setBoutonSuppression(0);
      setPresenceLibelle(true);
      setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11, 0), 4, 0, 8421504);
      setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 8421504, 0, -1, 4, 4, 1, 1));
      setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -192937984, 4, 4, 1, 1));
      setStyleSaisie(0, creerPolice_GEN("Droid Sans", -9, 0));
      activerEcoute(
        );
      terminerInitialisation(
        );
    }
  }

  /**
   * Target drop-down of the push form on plan 2, with its caption and list laid out side by side
   * by setRectLibelle and setRectCompPrincipal.
   */
  class GWDCOMBO_CiblePush extends fr.pcsoft.wdjava.ui.champs.combo.WDCombo
  {

    public GWDCOMBO_CiblePush()
    {
      super();
    }

    public void activerEcoute(
      )
    {
    }

    public void initialiserObjet(
      )
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_News.this.getWDFenetreThis());
      setGroupe(mWD_GR_EnvoieNotifPUSH);
      setRectLibelle(0, 2, 57, 33);
      setRectCompPrincipal(57, 2, 299, 33);
      setNom("COMBO_CiblePush");
      setType(10002);
      setLibelle("Cible");
      setMenuContextuelSysteme();
      setNote("", "");
      setNavigable(true);
      setEtatInitial(0);
      setPositionInitiale(2, 375);
      setTailleInitiale(356, 37);
      setValeurInitiale("");
      setPlan(2);
      setCadrageHorizontal(0);
      // The content is one string whose entries are separated by CR LF, giving four entries;
      // setTriee(false) keeps them in this order.
      setContenuInitial("Tout le Public\r\nTout le Personnel EXEMPLIA\r\nAgents de Terrain EXEMPLIA\r\nCadres de EXEMPLIA");
      setTriee(false);
      setTailleMin(0, 0);
      setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(19);
      setAncrageInitial(1, 0, 1000, 1000, 1000);
      setNumTab(5);
      setLettreAppel(65535);
      setRetourneValeurProgrammation(false);
      setPersistant(false);
      setTauxParallaxe(0, 0);
      setPresenceLibelle(true);
      setStyleLibelle(-201326592, creerPolice_GEN("Droid Sans", -9, 0), 4, 0, 8421504);
      setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1));
      setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -1, 4, 4, 1, 1));
      setStyleElement(-167772160, -1, creerPolice_GEN("Droid Sans", -9, 0), 30);
      setStyleSelection(-176160768, -184549376, creerPolice_GEN("Droid Sans", -9, 0));
      setStyleBouton(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1), -201326592);
      activerEcoute(
        );
      terminerInitialisation(
        );
    }
  }

  /**
   * Heading of the push form on plan 2, a member of GR_EnvoieNotifPUSH.
   */
  class GWDLIB_SansNom2 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
  {

    public GWDLIB_SansNom2()
    {
      super();
    }

    public void activerEcoute(
      )
    {
    }

    public void initialiserObjet(
      )
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_News.this.getWDFenetreThis());
      setGroupe(mWD_GR_EnvoieNotifPUSH);
      setQuid(2714677492999943056L);
      setChecksum("665776564");
      setNom("LIB_SansNom2");
      setType(3);
      setTypeSaisie(0);
      setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
      setLibelle("Envoie de notifications");
      setNote("", "");
      setEtatInitial(0);
      setPositionInitiale(2, 353);
      setTailleInitiale(242, 24);
      setPlan(2);
      setCadrageHorizontal(0);
      setCadrageVertical(0);
      setTailleMin(0, 0);
      setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(17);
      setAncrageInitial(1, 0, 1000, 1000, 1000);
      setEllipse(0);
      setTauxParallaxe(0, 0);
      setPresenceLibelle(true);
      setStyleLibelle(128, -1, creerPolice_GEN("Droid Sans", -8, 4), 3, 0, 8421504);
      setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, -1, 4, 4, 1, 1));
      setMargeInterne(0, 0, 0, 0);
      activerEcoute(
        );
      terminerInitialisation(
        );
    }
  }

  /**
   * Status label on plan 1 shared across the window: init, BTN_Rafraichir, fWD_legender and both
   * loaders write to it, and each write replaces the previous text.
   */
  class GWDLIB_MSG extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
  {

    public GWDLIB_MSG()
    {
      super();
    }

    public void activerEcoute(
      )
    {
    }

    public void initialiserObjet(
      )
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_News.this.getWDFenetreThis());
      setQuid(2714425791701530254L);
      setChecksum("1630719942");
      setNom("LIB_MSG");
      setType(3);
      setTypeSaisie(0);
      setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
      setLibelle("");
      setNote("", "");
      setEtatInitial(0);
      setPositionInitiale(113, 555);
      setTailleInitiale(116, 21);
      setPlan(1);
      setCadrageHorizontal(0);
      setCadrageVertical(0);
      setTailleMin(0, 0);
      setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(16);
      setAncrageInitial(9, 1000, 1000, 1000, 1000);
      setEllipse(0);
      setTauxParallaxe(0, 0);
      setPresenceLibelle(true);
      setStyleLibelle(16711680, -1, creerPolice_GEN("Droid Sans", -8, 0), 3, 0, 8421504);
      setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, -1, 4, 4, 1, 1));
      setMargeInterne(0, 0, 0, 0);
      activerEcoute(
        );
      terminerInitialisation(
        );
    }
  }

  /**
   * Hint label on plan 0 pointing to IMG_DrapeauPays, the image that toggles between plans 1 and
   * 2.
   */
  class GWDLIB_Appuyer_sur_le_drapeau extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
  {

    public GWDLIB_Appuyer_sur_le_drapeau()
    {
      super();
    }

    public void activerEcoute(
      )
    {
    }

    public void initialiserObjet(
      )
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_News.this.getWDFenetreThis());
      setQuid(2714363268884928546L);
      setChecksum("653031549");
      setNom("LIB_Appuyer_sur_le_drapeau");
      setType(3);
      setTypeSaisie(0);
      setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
      setLibelle("Appuyer sur le drapeau pour changer de vue");
      setNote("", "");
      setEtatInitial(0);
      setPositionInitiale(133, 575);
      setTailleInitiale(225, 14);
      setPlan(0);
      setCadrageHorizontal(0);
      setCadrageVertical(0);
      setTailleMin(0, 0);
      setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(15);
      setAncrageInitial(5, 0, 1000, 1000, 1000);
      setEllipse(0);
      setTauxParallaxe(0, 0);
      setPresenceLibelle(true);
      setStyleLibelle(192, -1, creerPolice_GEN("Droid Sans", -5, 5), 3, 0, 8421504);
      setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, -1, 4, 4, 1, 1));
      setMargeInterne(0, 0, 0, 0);
      activerEcoute(
        );
      terminerInitialisation(
        );
    }
  }

  /**
   * Heading above TABLE_PushNotif on plan 2.
   */
  class GWDLIB_SansNom1 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
  {

    public GWDLIB_SansNom1()
    {
      super();
    }

    public void activerEcoute(
      )
    {
    }

    public void initialiserObjet(
      )
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_News.this.getWDFenetreThis());
      setQuid(2714166558469011177L);
      setChecksum("-260774821");
      setNom("LIB_SansNom1");
      setType(3);
      setTypeSaisie(0);
      setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
      setLibelle("Notifications reçues");
      setNote("", "");
      setEtatInitial(0);
      setPositionInitiale(2, 28);
      setTailleInitiale(242, 24);
      setPlan(2);
      setCadrageHorizontal(0);
      setCadrageVertical(0);
      setTailleMin(0, 0);
      setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(14);
      setAncrageInitial(0, 1000, 1000, 1000, 1000);
      setEllipse(0);
      setTauxParallaxe(0, 0);
      setPresenceLibelle(true);
      setStyleLibelle(12582912, -1, creerPolice_GEN("Droid Sans", -8, 4), 3, 0, 8421504);
      setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, -1, 4, 4, 1, 1));
      setMargeInterne(0, 0, 0, 0);
      activerEcoute(
        );
      terminerInitialisation(
        );
    }
  }

  /**
   * Table on plan 2 filled directly from the pushnotif file, with one column per file item; rows
   * are 40 high.
   */
  class GWDTABLE_PushNotif extends fr.pcsoft.wdjava.ui.champs.table.WDTableFichierAccesDirect
  {

    public GWDTABLE_PushNotif()
    {
      super();
    }

    /**
     * Numeric column for idpushnotif shown under the caption N°; initChampAssocie sets its cell's
     * mask and alignment.
     */
    class GWDCOL_IDpushNotif extends fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple
    {

      public GWDCOL_IDpushNotif()
      {
        super();
      }

      public void initialiserObjet(
        )
      {
        super.initialiserObjet();
        setFenetre(GWDFFEN_News.this.getWDFenetreThis());
        setQuid(2714166558468421322L);
        setNom("COL_IDpushNotif");
        setType(20004);
        setMenuContextuelSysteme();
        setNote("", "");
        setEtatInitial(1);
        setLargeurInitiale(62);
        setTitre("N°");
        setLiaisonFichier("pushnotif", "idpushnotif");
        setLargeurMin(14);
        setVisibleInitial(true);
        setTriable(true);
        setDeplacable(false);
        setTauxAncrageLargeur(0);
        setAjustable(false);
        setAvecRecherche(true);
        setDessinBandeauSelection(true);
        initChampAssocie(
          );
        terminerInitialisation(
          );
      }

      /**
       * Called from initialiserObjet before terminerInitialisation; sets the cell's alignment,
       * input type, mask and clearing options. The other columns repeat the same setters with
       * their own values.
       */
      protected void initChampAssocie(
        )
      {
        setCadrageHorizontal(2);
        setCadrageVertical(1);
        setMotDePasse(false);
        setTaille(0);
        setEffacementAutomatique(true);
        setFinSaisieAutomatique(false);
        setTypeSaisie(1);
        setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("+999 999 999"));
        setEllipse(0);
        setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
        setMiseABlancSiZero(false);
        setVerifieOrthographe(false);
      }
    }

    /**
     * Multi-line title column bound to pushnotif.titre.
     */
    class GWDCOL_Titre extends fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteMultiLigne
    {

      public GWDCOL_Titre()
      {
        super();
      }

      public void initialiserObjet(
        )
      {
        super.initialiserObjet();
        setFenetre(GWDFFEN_News.this.getWDFenetreThis());
        setQuid(2714166558468486858L);
        setNom("COL_Titre");
        setType(20001);
        setMenuContextuelSysteme();
        setNote("", "");
        setEtatInitial(1);
        setLargeurInitiale(89);
        setTitre("Titre");
        setLiaisonFichier("pushnotif", "titre");
        setLargeurMin(14);
        setVisibleInitial(true);
        setTriable(true);
        setDeplacable(false);
        setTauxAncrageLargeur(0);
        setAjustable(false);
        setAvecRecherche(true);
        setDessinBandeauSelection(true);
        initChampAssocie(
          );
        terminerInitialisation(
          );
      }

      protected void initChampAssocie(
        )
      {
        setCadrageHorizontal(0);
        setCadrageVertical(1);
        setMotDePasse(false);
        setTaille(19);
        setEffacementAutomatique(true);
        setFinSaisieAutomatique(false);
        setTypeSaisie(0);
        setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
        setEllipse(32768);
        setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
        setMiseABlancSiZero(false);
        setVerifieOrthographe(true);
      }
    }

    /**
     * Date and time column bound to dateheure_creation; its stored format and its display mask are
     * set separately in initChampAssocie.
     */
    class GWDCOL_DateHeure_Creation extends fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple
    {

      public GWDCOL_DateHeure_Creation()
      {
        super();
      }

      public void initialiserObjet(
        )
      {
        super.initialiserObjet();
        setFenetre(GWDFFEN_News.this.getWDFenetreThis());
        setQuid(2714166558468552394L);
        setNom("COL_DateHeure_Création");
        setType(20002);
        setMenuContextuelSysteme();
        setNote("", "");
        setEtatInitial(0);
        setLargeurInitiale(115);
        setTitre("Date/heure");
        setLiaisonFichier("pushnotif", "dateheure_creation");
        setLargeurMin(14);
        setVisibleInitial(true);
        setTriable(true);
        setDeplacable(false);
        setTauxAncrageLargeur(0);
        setAjustable(false);
        setAvecRecherche(true);
        setDessinBandeauSelection(true);
        initChampAssocie(
          );
        terminerInitialisation(
          );
      }

      protected void initChampAssocie(
        )
      {
        setCadrageHorizontal(2);
        setCadrageVertical(1);
        setMotDePasse(false);
        setTaille(0);
        setEffacementAutomatique(true);
        setFinSaisieAutomatique(false);
        setTypeSaisie(2);
        setFormatMemorise("AAAAMMJJHHmmSS");
        setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("JJ/MM/AA HH:mm:SS"));
        setEllipse(0);
        setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
        setMiseABlancSiZero(false);
        setVerifieOrthographe(false);
      }
    }

    /**
     * Multi-line message column bound to pushmessage.
     */
    class GWDCOL_PushMessage extends fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteMultiLigne
    {

      public GWDCOL_PushMessage()
      {
        super();
      }

      public void initialiserObjet(
        )
      {
        super.initialiserObjet();
        setFenetre(GWDFFEN_News.this.getWDFenetreThis());
        setQuid(2714166558468617930L);
        setNom("COL_PushMessage");
        setType(20001);
        setMenuContextuelSysteme();
        setNote("", "");
        setEtatInitial(1);
        setLargeurInitiale(80);
        setTitre("Message");
        setLiaisonFichier("pushnotif", "pushmessage");
        setLargeurMin(14);
        setVisibleInitial(true);
        setTriable(true);
        setDeplacable(false);
        setTauxAncrageLargeur(0);
        setAjustable(false);
        setAvecRecherche(true);
        setDessinBandeauSelection(true);
        initChampAssocie(
          );
        terminerInitialisation(
          );
      }

      protected void initChampAssocie(
        )
      {
        setCadrageHorizontal(0);
        setCadrageVertical(1);
        setMotDePasse(false);
        setTaille(0);
        setEffacementAutomatique(true);
        setFinSaisieAutomatique(false);
        setTypeSaisie(0);
        setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("1"));
        setEllipse(0);
        setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
        setMiseABlancSiZero(false);
        setVerifieOrthographe(true);
      }
    }

    /**
     * Column bound to pushcontenu; it starts hidden yet keeps a width of 641 and search enabled.
     */
    class GWDCOL_PushContenu extends fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteMultiLigne
    {

      public GWDCOL_PushContenu()
      {
        super();
      }

      public void initialiserObjet(
        )
      {
        super.initialiserObjet();
        setFenetre(GWDFFEN_News.this.getWDFenetreThis());
        setQuid(2714166558468683466L);
        setNom("COL_PushContenu");
        setType(20001);
        setMenuContextuelSysteme();
        setNote("", "");
        setEtatInitial(1);
        setLargeurInitiale(641);
        setTitre("Pushcontenu");
        setLiaisonFichier("pushnotif", "pushcontenu");
        setLargeurMin(14);
        setVisibleInitial(false);
        setTriable(true);
        setDeplacable(false);
        setTauxAncrageLargeur(0);
        setAjustable(false);
        setAvecRecherche(true);
        setDessinBandeauSelection(true);
        initChampAssocie(
          );
        terminerInitialisation(
          );
      }

      protected void initChampAssocie(
        )
      {
        setCadrageHorizontal(0);
        setCadrageVertical(1);
        setMotDePasse(false);
        setTaille(0);
        setEffacementAutomatique(true);
        setFinSaisieAutomatique(false);
        setTypeSaisie(0);
        setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("1"));
        setEllipse(0);
        setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
        setMiseABlancSiZero(false);
        setVerifieOrthographe(true);
      }
    }

    /**
     * Column bound to the lu item, hidden at start like COL_PushContenu.
     */
    class GWDCOL_Lu extends fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple
    {

      public GWDCOL_Lu()
      {
        super();
      }

      public void initialiserObjet(
        )
      {
        super.initialiserObjet();
        setFenetre(GWDFFEN_News.this.getWDFenetreThis());
        setQuid(2714166558468749002L);
        setNom("COL_Lu");
        setType(20004);
        setMenuContextuelSysteme();
        setNote("", "");
        setEtatInitial(0);
        setLargeurInitiale(26);
        setTitre("Lu");
        setLiaisonFichier("pushnotif", "lu");
        setLargeurMin(14);
        setVisibleInitial(false);
        setTriable(true);
        setDeplacable(false);
        setTauxAncrageLargeur(0);
        setAjustable(false);
        setAvecRecherche(true);
        setDessinBandeauSelection(true);
        initChampAssocie(
          );
        terminerInitialisation(
          );
      }

      protected void initChampAssocie(
        )
      {
        setCadrageHorizontal(2);
        setCadrageVertical(1);
        setMotDePasse(false);
        setTaille(0);
        setEffacementAutomatique(true);
        setFinSaisieAutomatique(false);
        setTypeSaisie(1);
        setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("+9"));
        setEllipse(0);
        setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
        setMiseABlancSiZero(false);
        setVerifieOrthographe(false);
      }
    }

    public GWDCOL_IDpushNotif mWD_COL_IDpushNotif = new GWDCOL_IDpushNotif();
    public GWDCOL_Titre mWD_COL_Titre = new GWDCOL_Titre();
    public GWDCOL_DateHeure_Creation mWD_COL_DateHeure_Creation = new GWDCOL_DateHeure_Creation();
    public GWDCOL_PushMessage mWD_COL_PushMessage = new GWDCOL_PushMessage();
    public GWDCOL_PushContenu mWD_COL_PushContenu = new GWDCOL_PushContenu();
    public GWDCOL_Lu mWD_COL_Lu = new GWDCOL_Lu();

    public void activerEcoute(
      )
    {
    }

    /**
     * Sets the fill source, then initialises the columns through initialiserSousObjets, and only
     * then calls terminerInitialisation.
     */
    public void initialiserObjet(
      )
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_News.this.getWDFenetreThis());
      setQuid(2714166558468355786L);
      setChecksum("-261427473");
      setNom("TABLE_PushNotif");
      setType(9);
      setLibelle("Table pushNotif");
      setMenuContextuelSysteme();
      setNote("", "");
      setNavigable(true);
      setEtatInitial(1);
      setPositionInitiale(5, 47);
      setTailleInitiale(350, 295);
      setValeurInitiale("");
      setPlan(2);
      // The fill source names the pushnotif file with idpushnotif as the browse key; every column
      // is bound to an item of that same file.
      setSourceRemplissage("pushnotif", "idpushnotif", "", true, "", false);
      setTailleMin(0, 0);
      setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(13);
      setHauteurLigne(40);
      setAncrageInitial(10, 1000, 1000, 1000, 1000);
      setNumTab(3);
      setModeAscenseur(2, 1);
      setModeSelection(99);
      setSaisieEnCascade(false);
      setLettreAppel(65535);
      setNumColonneAncree(4);
      setEnregistrementSortieLigne(true);
      setPersistant(true);
      setTauxParallaxe(0, 0);
      setPresenceLibelle(false);
      setStyleLibelle(3355443, creerPolice_GEN("Roboto", -7, 0), -1, 0, 8421504);
      setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 4, 4, 1, 1));
      setStyleSeparateurVerticaux(true, -1);
      setStyleSeparateurHorizontaux(1, 14737632);
      setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 4, 4, 1, 1));
      setDessinerLigneVide(true);
      setCouleursLigne(3355443, 15269887, 3355443, 16777215);
      setStyleSelectionMode9Images(16777215, "C:\\Mes Projets Mobile\\SONABELApp\\ActivAndroid 5_Select.png?E5_3NP_4_4_4_4", new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[]{4, 4, 4, 4}, 5, creerPolice_GEN("Roboto", -7, 0));
      setStyleEnteteColonne(28, 1, fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\SONABELApp\\ActivAndroid 5_Table_ColTitle.png?E5_3NP_4_4_4_4", new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[]{4, 4, 4, 4}, 13941760, 1, 5), creerPolice_GEN("Roboto", -7, 0), 16777215, true, "C:\\Mes Projets Mobile\\SONABELApp\\ActivAndroid 5_Table_ColPict.png");
      setCadreFondLigne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("", new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[]{4, 4, 4, 4}, -1, 0, 5));
      setPoliceColonne(creerPolice_GEN("Roboto", -7, 0));
      setScrollRapideTable(false, null);
      setBtnEnrouleDeroule(true);
      setSwipe(0);
      setNbMaxLignes(0);
      setPullToRefresh("");
      setImagePlusMoins("C:\\Mes Projets Mobile\\SONABELApp\\ActivAndroid 5_Break_Pict.png?E2_");
      setMargeInterne(0, 0, 0, 0);
      setMargeInterneEnteteColonne(0, 0, 0, 0);
      activerEcoute(
        );
      initialiserSousObjets(
        );
      terminerInitialisation(
        );
    }

    /**
     * Both overrides return constants: 0 for any column and row, and null for any id.
     */
    protected final int getIdEnteteAt(
      int nColonne,
      int nLigne)
    {
      return 0;
    }

    protected final String getLibelleEnteteFromId(
      int nId)
    {
      return null;
    }

    /**
     * Registers each column under its name first and initialises the columns afterwards, the
     * reverse of the zone, where each sub-object is initialised before being added.
     */
    public void initialiserSousObjets(
      )
    {
      super.initialiserSousObjets();
      super.ajouterColonne("COL_IDpushNotif", mWD_COL_IDpushNotif);
      super.ajouterColonne("COL_Titre", mWD_COL_Titre);
      super.ajouterColonne("COL_DateHeure_Création", mWD_COL_DateHeure_Creation);
      super.ajouterColonne("COL_PushMessage", mWD_COL_PushMessage);
      super.ajouterColonne("COL_PushContenu", mWD_COL_PushContenu);
      super.ajouterColonne("COL_Lu", mWD_COL_Lu);
      mWD_COL_IDpushNotif.initialiserObjet();
      mWD_COL_Titre.initialiserObjet();
      mWD_COL_DateHeure_Creation.initialiserObjet();
      mWD_COL_PushMessage.initialiserObjet();
      mWD_COL_PushContenu.initialiserObjet();
      mWD_COL_Lu.initialiserObjet();
    }
  }

  /**
   * Super-control holding the tool bar of plan 1: the caption LIB_LGD and the refresh, add and
   * settings buttons. At (12,28) with a height of 37 it ends at y 65, just above ZR_Articles at y
   * 66.
   */
  class GWDSC_Outils extends fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp
  {

    public GWDSC_Outils()
    {
      super();
    }

    /**
     * Caption inside the tool bar, empty at start.
     */
    class GWDLIB_LGD extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
    {

      public GWDLIB_LGD()
      {
        super();
      }

      public void activerEcoute(
        )
      {
      }

      public void initialiserObjet(
        )
      {
        super.initialiserObjet();
        setFenetre(GWDFFEN_News.this.getWDFenetreThis());
        setQuid(2675457369380250439L);
        setChecksum("-2034398484");
        setNom("LIB_LGD");
        setType(3);
        setTypeSaisie(0);
        setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
        setLibelle("");
        setNote("", "");
        setEtatInitial(0);
        setPositionInitiale(12, 41);
        setTailleInitiale(196, 20);
        setPlan(1);
        setCadrageHorizontal(0);
        setCadrageVertical(1);
        setTailleMin(0, 0);
        setTailleMax(134217727, 134217727);
        setVisibleInitial(true);
        setAltitude(1);
        setAncrageInitial(9, 1000, 1000, 1000, 1000);
        setEllipse(0);
        setTauxParallaxe(0, 0);
        setPresenceLibelle(true);
        setStyleLibelle(12582912, -1, creerPolice_GEN("Verdana", -11, 0), 3, 0, 8421504);
        setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 4, 4, 1, 1));
        setMargeInterne(0, 0, 0, 0);
        activerEcoute(
          );
        terminerInitialisation(
          );
      }
    }

    /**
     * Refresh button of the tool bar; it makes no setGroupe call, so the state declarerGlobale
     * applies to GR_OutilsNews does not reach it.
     */
    class GWDBTN_Rafraichir extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
    {

      public GWDBTN_Rafraichir()
      {
        super();
      }

      /**
       * Writes a progress text, reloads through fWD_chargeArticles and writes a closing text. The
       * load writes LIB_MSG several times itself, so the first text is replaced almost at once and
       * only the closing text remains after the call returns.
       */
      public void clicSurBoutonGauche(
        )
      {
        super.clicSurBoutonGauche();
        {
          mWD_LIB_MSG.setValeur("Actualisation en cours...");
          fWD_chargeArticles();
          mWD_LIB_MSG.setValeur("Fin actualisation...");
        }

      }

      public void activerEcoute(
        )
      {
        activerEcouteurClic(
          );
      }

      public void initialiserObjet(
        )
      {
        super.initialiserObjet();
        setFenetre(GWDFFEN_News.this.getWDFenetreThis());
        setQuid(2675464645137611660L);
        setChecksum("-1951634537");
        setNom("BTN_Rafraichir");
        setType(4);
        setLibelle("");
        setMenuContextuelSysteme();
        setNote("", "");
        setNavigable(true);
        setEtatInitial(0);
        setPositionInitiale(209, 30);
        setTailleInitiale(32, 32);
        setPlan(1);
        setImageEtat(1);
        setImageFondEtat(5);
        setTailleMin(0, 0);
        setTailleMax(134217727, 134217727);
        setVisibleInitial(true);
        setAltitude(2);
        setAncrageInitial(4, 1000, 1000, 1000, 1000);
        setNumTab(4);
        setLettreAppel(65535);
        setTypeBouton(0);
        setTypeActionPredefinie(0);
        setBoutonOnOff(false);
        setTauxParallaxe(0, 0);
        setLibelleVAlign(1);
        setLibelleHAlign(1);
        setPresenceLibelle(true);
        setImage("", 0, 1);
        setStyleLibelleRepos(8023658, creerPolice_GEN("Verdana", -11, 0), 0, 8421504);
        setStyleLibelleSurvol(8023658, creerPolice_GEN("Verdana", -11, 0), 0, 8421504);
        setStyleLibelleEnfonce(8023658, creerPolice_GEN("Verdana", -11, 0), 0, 8421504);
        setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 4, 4, 1, 1));
        setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 4, 4, 1, 1));
        setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 4, 4, 1, 1));
        setImageFond("C:\\Mes Projets Mobile\\SONABELApp\\rafraichir.png?E5_A6", 6, 0, 1, 6);
        activerEcoute(
          );
        terminerInitialisation(
          );
      }
    }

    /**
     * Add button, a member of GR_OutilsNews like BTN_Parametrer.
     */
    class GWDBTN_Ajouter extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
    {

      public GWDBTN_Ajouter()
      {
        super();
      }

      public void clicSurBoutonGauche(
        )
      {
        super.clicSurBoutonGauche();
        {
          // Where the row buttons pass the current row's identifier, this call passes an empty
          // string to the same edit window.
          fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(GWDPSONABELApp.ms_Project.mWD_FEN_Edition_Article, new fr.pcsoft.wdjava.core.WDObjet[]{new fr.pcsoft.wdjava.core.types.WDChaineU("")});
          // Refresh the list by running the refresh button's click code
          fr.pcsoft.wdjava.api.WDAPIVM.executeTraitement(mWD_BTN_Rafraichir, fr.pcsoft.wdjava.ui.champs.Champ.PCODE_CLIC);
        }

      }

      public void activerEcoute(
        )
      {
        activerEcouteurClic(
          );
      }

      public void initialiserObjet(
        )
      {
        super.initialiserObjet();
        setFenetre(GWDFFEN_News.this.getWDFenetreThis());
        setGroupe(mWD_GR_OutilsNews);
        setQuid(2675464645137480573L);
        setChecksum("-1951765624");
        setNom("BTN_Ajouter");
        setType(4);
        setLibelle("");
        setMenuContextuelSysteme();
        setNote("", "");
        setNavigable(true);
        setEtatInitial(0);
        setPositionInitiale(262, 30);
        setTailleInitiale(32, 32);
        setPlan(1);
        setImageEtat(1);
        setImageFondEtat(5);
        setTailleMin(0, 0);
        setTailleMax(134217727, 134217727);
        setVisibleInitial(true);
        setAltitude(3);
        setAncrageInitial(4, 1000, 1000, 1000, 1000);
        setNumTab(3);
        setLettreAppel(65535);
        setTypeBouton(0);
        setTypeActionPredefinie(0);
        setBoutonOnOff(false);
        setTauxParallaxe(0, 0);
        setLibelleVAlign(1);
        setLibelleHAlign(1);
        setPresenceLibelle(true);
        setImage("", 0, 1);
        setStyleLibelleRepos(8023658, creerPolice_GEN("Verdana", -11, 0), 0, 8421504);
        setStyleLibelleSurvol(8023658, creerPolice_GEN("Verdana", -11, 0), 0, 8421504);
        setStyleLibelleEnfonce(8023658, creerPolice_GEN("Verdana", -11, 0), 0, 8421504);
        setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 4, 4, 1, 1));
        setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 4, 4, 1, 1));
        setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 4, 4, 1, 1));
        setImageFond("C:\\Mes Projets Mobile\\SONABELApp\\Nouveau.png?E5_A6", 6, 0, 1, 6);
        activerEcoute(
          );
        terminerInitialisation(
          );
      }
    }

    /**
     * Settings button, a member of GR_OutilsNews; its click opens FEN_Preferences as a child
     * window without parameters.
     */
    class GWDBTN_Parametrer extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
    {

      public GWDBTN_Parametrer()
      {
        super();
      }

      public void clicSurBoutonGauche(
        )
      {
        super.clicSurBoutonGauche();
        {
          fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(GWDPSONABELApp.ms_Project.mWD_FEN_Preferences);
        }

      }

      public void activerEcoute(
        )
      {
        activerEcouteurClic(
          );
      }

      public void initialiserObjet(
        )
      {
        super.initialiserObjet();
        setFenetre(GWDFFEN_News.this.getWDFenetreThis());
        setGroupe(mWD_GR_OutilsNews);
        setQuid(2675464645137349485L);
        setChecksum("-1951896712");
        setNom("BTN_Paramétrer");
        setType(4);
        setLibelle("");
        setMenuContextuelSysteme();
        setNote("", "");
        setNavigable(true);
        setEtatInitial(0);
        setPositionInitiale(312, 29);
        setTailleInitiale(32, 32);
        setPlan(1);
        setImageEtat(1);
        setImageFondEtat(5);
        setTailleMin(0, 0);
        setTailleMax(134217727, 134217727);
        setVisibleInitial(true);
        setAltitude(4);
        setAncrageInitial(4, 1000, 1000, 1000, 1000);
        setNumTab(2);
        setLettreAppel(65535);
        setTypeBouton(0);
        setTypeActionPredefinie(0);
        setBoutonOnOff(false);
        setTauxParallaxe(0, 0);
        setLibelleVAlign(1);
        setLibelleHAlign(1);
        setPresenceLibelle(true);
        setImage("", 0, 1);
        setStyleLibelleRepos(8023658, creerPolice_GEN("Verdana", -11, 0), 0, 8421504);
        setStyleLibelleSurvol(8023658, creerPolice_GEN("Verdana", -11, 0), 0, 8421504);
        setStyleLibelleEnfonce(8023658, creerPolice_GEN("Verdana", -11, 0), 0, 8421504);
        setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 4, 4, 1, 1));
        setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 4, 4, 1, 1));
        setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 4, 4, 1, 1));
        setImageFond("C:\\Mes Projets Mobile\\SONABELApp\\paramètre.png?E5_A6", 6, 0, 1, 6);
        activerEcoute(
          );
        terminerInitialisation(
          );
      }
    }

    public GWDLIB_LGD mWD_LIB_LGD = new GWDLIB_LGD();
    public GWDBTN_Rafraichir mWD_BTN_Rafraichir = new GWDBTN_Rafraichir();
    public GWDBTN_Ajouter mWD_BTN_Ajouter = new GWDBTN_Ajouter();
    public GWDBTN_Parametrer mWD_BTN_Parametrer = new GWDBTN_Parametrer();

    /**
     * Initialises each tool bar control and adds it under its registered name, accents included.
     */
    public void initialiserSousObjets(
      )
    {
      super.initialiserSousObjets();
      mWD_LIB_LGD.initialiserObjet();
      super.ajouter("LIB_LGD", mWD_LIB_LGD);
      mWD_BTN_Rafraichir.initialiserObjet();
      super.ajouter("BTN_Rafraichir", mWD_BTN_Rafraichir);
      mWD_BTN_Ajouter.initialiserObjet();
      super.ajouter("BTN_Ajouter", mWD_BTN_Ajouter);
      mWD_BTN_Parametrer.initialiserObjet();
      super.ajouter("BTN_Paramétrer", mWD_BTN_Parametrer);
    }

    public void activerEcoute(
      )
    {
    }

    /**
     * Placed on plan 1 at (12,28), 336 by 37, with the same useful size; like the zone it runs
     * initialiserSousObjets between activerEcoute and terminerInitialisation.
     */
    public void initialiserObjet(
      )
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_News.this.getWDFenetreThis());
      setQuid(2675653310146642178L);
      setChecksum("-1970955068");
      setNom("SC_Outils");
      setMenuContextuelSysteme();
      setNote("", "");
      setNumTab(2);
      setEtatInitial(0);
      setPositionInitiale(12, 28);
      setTailleInitiale(336, 37);
      setValeurInitiale("");
      setPlan(1);
      setTailleMin(0, 0);
      setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(12);
      setAncrageInitial(4, 1000, 1000, 1000, 1000);
      setPersistant(false);
      setTailleUtile(336, 37);
      setTauxParallaxe(0, 0);
      setCouleurTexteAutomatique(-16777215);
      setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 8388608, 4, 4, 1, 1));
      activerEcoute(
        );
      initialiserSousObjets(
        );
      terminerInitialisation(
        );
    }
  }

  /**
   * Flag image in the bottom right corner on plan 0; its click toggles the window between plans 1
   * and 2.
   */
  class GWDIMG_DrapeauPays extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
  {

    public GWDIMG_DrapeauPays()
    {
      super();
    }

    public void clicSurBoutonGauche(
      )
    {
      super.clicSurBoutonGauche();
      // Toggles the window between plan 1 and plan 2
      fr.pcsoft.wdjava.core.WDObjet planCourant = fr.pcsoft.wdjava.core.context.WDContexte.getMaFenetre().getPlan();
      // For example, from plan 1 the click moves to plan 2, from plan 2 it moves back to plan 1,
      // and any other plan is left unchanged because neither test matches.
      if (planCourant.opEgal(1)) {
        fr.pcsoft.wdjava.core.context.WDContexte.getMaFenetre().setPlan(2);
      }
      else if (planCourant.opEgal(2)) {
        fr.pcsoft.wdjava.core.context.WDContexte.getMaFenetre().setPlan(1);
      }
    }

    public void activerEcoute(
      )
    {
      activerEcouteurClic(
        );
    }

    public void initialiserObjet(
      )
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_News.this.getWDFenetreThis());
      setQuid(2675455990688939746L);
      setChecksum("-2041205202");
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
      setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 0, 0, -1, 4, 4, 0, 1));
      activerEcoute(
        );
      terminerInitialisation(
        );
    }
  }

  /**
   * Status icon at nearly the same spot as IMG_NONIdentifie (268,-1 against 268,0); hidden at
   * start, and init shows exactly one of the two according to the connection's provider.
   */
  class GWDIMG_Identifie extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
  {

    public GWDIMG_Identifie()
    {
      super();
    }

    public void activerEcoute(
      )
    {
    }

    public void initialiserObjet(
      )
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_News.this.getWDFenetreThis());
      setQuid(2675455990689005282L);
      setChecksum("-2041139666");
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
      setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 0, 0, -1, 4, 4, 0, 1));
      activerEcoute(
        );
      terminerInitialisation(
        );
    }
  }

  /**
   * The other status icon, visible at start; init hides it when its provider test matches.
   */
  class GWDIMG_NONIdentifie extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
  {

    public GWDIMG_NONIdentifie()
    {
      super();
    }

    public void activerEcoute(
      )
    {
    }

    public void initialiserObjet(
      )
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_News.this.getWDFenetreThis());
      setQuid(2675455990689070818L);
      setChecksum("-2041074130");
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
      setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 0, 0, -1, 4, 4, 0, 1));
      activerEcoute(
        );
      terminerInitialisation(
        );
    }
  }

  /**
   * Logo image at the bottom left on plan 0, with no click handling.
   */
  class GWDIMG_LogoONEA extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
  {

    public GWDIMG_LogoONEA()
    {
      super();
    }

    public void activerEcoute(
      )
    {
    }

    public void initialiserObjet(
      )
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_News.this.getWDFenetreThis());
      setQuid(2714066981124273668L);
      setChecksum("1211224526");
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
      setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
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
      setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 0, 1));
      activerEcoute(
        );
      terminerInitialisation(
        );
    }
  }

  /**
   * These control and group fields stay null until creerChamps assigns them, so nothing may use
   * them before that call.
   */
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
  public GWDZR_Articles mWD_ZR_Articles;
  public GWDSC_Outils mWD_SC_Outils;
  /**
   * Group of BTN_Ajouter and BTN_Parametrer; declarerGlobale changes its state on terminals
   * without administrator or designer rights.
   */
  public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_GR_OutilsNews;
  public GWDTABLE_PushNotif mWD_TABLE_PushNotif;
  /**
   * Group of the push form controls on plan 2: heading, message, target and send button.
   */
  public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_GR_EnvoieNotifPUSH;
  public GWDLIB_SansNom1 mWD_LIB_SansNom1;
  public GWDLIB_Appuyer_sur_le_drapeau mWD_LIB_Appuyer_sur_le_drapeau;
  public GWDLIB_MSG mWD_LIB_MSG;
  public GWDLIB_SansNom2 mWD_LIB_SansNom2;
  public GWDSAI_MessagePUSH mWD_SAI_MessagePUSH;
  public GWDCOMBO_CiblePush mWD_COMBO_CiblePush;
  public GWDBTN_PayerMaintenant mWD_BTN_PayerMaintenant;
  public GWDSEL_SansNom1 mWD_SEL_SansNom1;
  public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_GR_Dossier;
  public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_Depot;
  public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_Retrait;
  public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_Entete;
  public GWDFEN_News_LeftSliding mWD_FEN_News_LeftSliding;

  /**
   * Fetches the article list from the news web service, rebuilds the project's global article
   * array and inserts into the local article file each article whose identifiant is not stored
   * yet. Unlike fWD_chargeArticles, it adds no zone rows in the loop, also writes idarticle,
   * creates no categories, shows a toast instead of the hourglass, and ends by redisplaying the
   * zone, vibrating and clearing the status text.
   */
  public void fWD_chargerArticles(
    )
  {
    // initExecProcLocale opens the procedure context, and the finally block closes it even when
    // the web service call or a file operation throws.
    initExecProcLocale("ChargerArticles");
    try {
      fr.pcsoft.wdjava.core.WDVarNonAllouee NE_Photo = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
      fr.pcsoft.wdjava.core.WDVarNonAllouee NE_Date_Article = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

      fr.pcsoft.wdjava.api.WDAPIToast.toastAffiche("Patientez, actualisation en cours des Nouvelles...");
      fr.pcsoft.wdjava.core.WDObjet vWD_tListeArticles = new fr.pcsoft.wdjava.core.poo.WDInstance(new fr.pcsoft.wdjava.ws.WDWSEntiteXSD("Sonabelapp_News_2015", "ListeArticlesBackOfficeResponse"));
      fr.pcsoft.wdjava.core.WDObjet vWD_stArticleBackOfficeTemp = new fr.pcsoft.wdjava.core.poo.WDInstance(new fr.pcsoft.wdjava.ws.WDWSEntiteXSD("Sonabelapp_News_2015", "STArticleBackOffice"));
      fWD_legender(new fr.pcsoft.wdjava.core.types.WDChaineU("Patientez, récupération des articles..."));
      // The web service method takes no arguments, hence null; its answer is assigned into the
      // response instance created above.
      vWD_tListeArticles.setValeur(fr.pcsoft.wdjava.ws.WDWSManager.getClientWS("Sonabelapp_News_2015", "Sonabelapp_News_2015").invoquerMethode("ListeArticlesBackOffice", null));
      fWD_legender(new fr.pcsoft.wdjava.core.types.WDChaineU("Fin récupération..."));
      // PROP_OCCURRENCE gives the number of entries in ListeArticlesBackOfficeResult. Zero
      // entries, whether from a failed call or an empty list, shows the error dialog with
      // erreurInfo and skips the rebuild, leaving the zone and the global array as they were.
      if ((vWD_tListeArticles.get("ListeArticlesBackOfficeResult").getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_OCCURRENCE) .opEgal(0))) {
        {
          fr.pcsoft.wdjava.api.WDAPIDialogue.erreur("Impossible de charger les articles.", new String[]{fr.pcsoft.wdjava.api.WDAPIVM.erreurInfo().getString()});
        }

      }
      else {
        {
          fWD_legender(new fr.pcsoft.wdjava.core.types.WDChaineU("Mise à jour des la liste des articles..."));
          fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Articles);
          fr.pcsoft.wdjava.api.WDAPITableau.tableauSupprimeTout(GWDPSONABELApp.ms_Project.vWD_gtabArticles);
          // The loop bound is read once into BBorMax_i before iterating; with 3 results BInd_i
          // takes the values 1, 2 and 3, since the array is indexed from 1 and the test is
          // less-or-equal.
          fr.pcsoft.wdjava.core.WDObjet BBorMax_i = new fr.pcsoft.wdjava.core.types.WDEntier(vWD_tListeArticles.get("ListeArticlesBackOfficeResult") .getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_OCCURRENCE));
          fr.pcsoft.wdjava.core.WDObjet BInd_i = new fr.pcsoft.wdjava.core.types.WDEntier(1);
          while (BInd_i.opInfEgal(BBorMax_i)) {
            vWD_stArticleBackOfficeTemp.setValeur(vWD_tListeArticles.get("ListeArticlesBackOfficeResult") .get(BInd_i));
            fr.pcsoft.wdjava.api.WDAPITableau.tableauAjoute(GWDPSONABELApp.ms_Project.vWD_gtabArticles, vWD_stArticleBackOfficeTemp);
            // Looks the article up by its identifiant item with an exact match (HIDENTIQUE);
            // hTrouve then tells whether that identifier is already stored.
            fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherche(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article"), fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("identifiant") , vWD_stArticleBackOfficeTemp.get("sIdentifiant") , fr.pcsoft.wdjava.api.WDAPIHF.HIDENTIQUE);
            if (!(fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article")) .getBoolean())) {
              {
                // hRaz resets the record buffer, so items not assigned below do not carry values
                // over from the last record read.
                fr.pcsoft.wdjava.api.WDAPIHF.hRaz(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article"));
                fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article") .getRubriqueSansCasseNiAccent("contenugratuit") .setValeur(vWD_stArticleBackOfficeTemp.get("sContenuGratuit"));
                fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article") .getRubriqueSansCasseNiAccent("contenuhtml") .setValeur(vWD_stArticleBackOfficeTemp.get("sContenuHTML"));
                fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article") .getRubriqueSansCasseNiAccent("dateheurepublication") .setValeur(vWD_stArticleBackOfficeTemp.get("dhDateHeurePublication"));
                // idarticle and identifiant both receive sIdentifiant, so for articles inserted
                // here the zone's idarticle binding and the identifiant search key hold the same
                // value.
                fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article") .getRubriqueSansCasseNiAccent("idarticle") .setValeur(vWD_stArticleBackOfficeTemp.get("sIdentifiant"));
                fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article") .getRubriqueSansCasseNiAccent("idcategorie") .setValeur(vWD_stArticleBackOfficeTemp.get("nIdCategorie"));
                fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article") .getRubriqueSansCasseNiAccent("identifiant") .setValeur(vWD_stArticleBackOfficeTemp.get("sIdentifiant"));
                fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article") .getRubriqueSansCasseNiAccent("payant") .setValeur(vWD_stArticleBackOfficeTemp.get("bPayant"));
                fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article") .getRubriqueSansCasseNiAccent("photo") .setValeur(vWD_stArticleBackOfficeTemp.get("iMiniature"));
                fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article") .getRubriqueSansCasseNiAccent("titre") .setValeur(vWD_stArticleBackOfficeTemp.get("sTitre"));
                fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article") .getRubriqueSansCasseNiAccent("contenugratuit") .setValeur(vWD_stArticleBackOfficeTemp.get("sContenuGratuit"));
                // Inserts the new record; an article already present is left untouched, so changed
                // server data does not reach local copies.
                fr.pcsoft.wdjava.api.WDAPIHF.hAjoute(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article"));
              }

            }

            BInd_i.opInc();
          }
        }

      }

      // These three steps run after either branch, including after the error dialog.
      fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ZR_Articles);
      fr.pcsoft.wdjava.api.WDAPIVibration.vibrationDeclenche();
      // An empty text still leaves the ' > ' prefix that fWD_legender adds, so LIB_MSG shows ' >
      // '.
      fWD_legender(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
    }
    finally{
      finExecProcLocale();
    }
  }

  /**
   * Loader used by BTN_Rafraichir. It calls the news web service under an hourglass, then for each
   * returned article appends it to the project's global article array, inserts it into the local
   * article file when its identifiant is unknown (creating its category if needed) and adds a zone
   * row from the web service data. Articles already stored locally still get a row, but their
   * stored record is not updated.
   */
  public void fWD_chargeArticles(
    )
  {
    initExecProcLocale("ChargeArticles");
    try {
      fr.pcsoft.wdjava.core.WDVarNonAllouee NE_Photo = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
      fr.pcsoft.wdjava.core.WDVarNonAllouee NE_Date_Article = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

      // This text is replaced almost at once by the fWD_legender call below, whose text carries
      // the ' > ' prefix.
      mWD_LIB_MSG.setValeur("Actualisation des nouvelles.");
      fr.pcsoft.wdjava.core.WDObjet vWD_tListeArticles = new fr.pcsoft.wdjava.core.poo.WDInstance(new fr.pcsoft.wdjava.ws.WDWSEntiteXSD("Sonabelapp_News_2015", "ListeArticlesBackOfficeResponse"));
      fr.pcsoft.wdjava.core.WDObjet vWD_stArticleBackOfficeTemp = new fr.pcsoft.wdjava.core.poo.WDInstance(new fr.pcsoft.wdjava.ws.WDWSEntiteXSD("Sonabelapp_News_2015", "STArticleBackOffice"));
      fWD_legender(new fr.pcsoft.wdjava.core.types.WDChaineU("Patientez, récupération des articles..."));
      fr.pcsoft.wdjava.api.WDAPIFenetre.titreSuivant("Patientez, récupération des articles...");
      // The hourglass stays on only for the web service call; the file updates and row additions
      // below run without it.
      fr.pcsoft.wdjava.api.WDAPIDivers.sablier(true);
      vWD_tListeArticles.setValeur(fr.pcsoft.wdjava.ws.WDWSManager.getClientWS("Sonabelapp_News_2015", "Sonabelapp_News_2015").invoquerMethode("ListeArticlesBackOffice", null));
      fr.pcsoft.wdjava.api.WDAPIDivers.sablier(false);
      fWD_legender(new fr.pcsoft.wdjava.core.types.WDChaineU("Fin récupération..."));
      // Zero entries leaves the zone and the global array untouched and shows the error dialog
      // with the last error details.
      if ((vWD_tListeArticles.get("ListeArticlesBackOfficeResult").getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_OCCURRENCE) .opEgal(0))) {
        {
          fr.pcsoft.wdjava.api.WDAPIDialogue.erreur("Impossible de charger les articles.", new String[]{fr.pcsoft.wdjava.api.WDAPIVM.erreurInfo().getString()});
        }

      }
      else {
        {
          fWD_legender(new fr.pcsoft.wdjava.core.types.WDChaineU("Mise à jour des la liste des articles..."));
          // The zone and the global array are emptied only after a non-empty answer, so a failed
          // refresh keeps the rows already shown.
          fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Articles);
          fr.pcsoft.wdjava.api.WDAPITableau.tableauSupprimeTout(GWDPSONABELApp.ms_Project.vWD_gtabArticles);
          fr.pcsoft.wdjava.core.WDObjet BBorMax_i = new fr.pcsoft.wdjava.core.types.WDEntier(vWD_tListeArticles.get("ListeArticlesBackOfficeResult") .getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_OCCURRENCE));
          fr.pcsoft.wdjava.core.WDObjet BInd_i = new fr.pcsoft.wdjava.core.types.WDEntier(1);
          while (BInd_i.opInfEgal(BBorMax_i)) {
            vWD_stArticleBackOfficeTemp.setValeur(vWD_tListeArticles.get("ListeArticlesBackOfficeResult") .get(BInd_i));
            fr.pcsoft.wdjava.api.WDAPITableau.tableauAjoute(GWDPSONABELApp.ms_Project.vWD_gtabArticles, vWD_stArticleBackOfficeTemp);
            fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherche(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article"), fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("identifiant") , vWD_stArticleBackOfficeTemp.get("sIdentifiant") , fr.pcsoft.wdjava.api.WDAPIHF.HIDENTIQUE);
            // Unknown articles are stored locally, creating their category when missing
            if (!(fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article")) .getBoolean())) {
              // LIB_MSG tracks each insertion, first with the 'en Ajout' text and, when hAjoute
              // succeeds, with the 'ajouté' text.
              mWD_LIB_MSG.setValeur(new fr.pcsoft.wdjava.core.types.WDChaineU("Article ").opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article") .getRubriqueSansCasseNiAccent("identifiant")) .opPlus(" en Ajout..."));
              fr.pcsoft.wdjava.api.WDAPIHF.hRaz(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article"));
              fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article") .getRubriqueSansCasseNiAccent("identifiant") .setValeur(vWD_stArticleBackOfficeTemp.get("sIdentifiant"));
              fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article") .getRubriqueSansCasseNiAccent("titre") .setValeur(vWD_stArticleBackOfficeTemp.get("sTitre"));
              fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article") .getRubriqueSansCasseNiAccent("dateheurepublication") .setValeur(vWD_stArticleBackOfficeTemp.get("dhDateHeurePublication"));
              fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article") .getRubriqueSansCasseNiAccent("photo") .setValeur(vWD_stArticleBackOfficeTemp.get("iMiniature"));
              fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article") .getRubriqueSansCasseNiAccent("contenugratuit") .setValeur(vWD_stArticleBackOfficeTemp.get("sContenuGratuit"));
              fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article") .getRubriqueSansCasseNiAccent("contenuhtml") .setValeur(vWD_stArticleBackOfficeTemp.get("sContenuHTML"));
              fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article") .getRubriqueSansCasseNiAccent("idcategorie") .setValeur(vWD_stArticleBackOfficeTemp.get("nIdCategorie"));
              fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article") .getRubriqueSansCasseNiAccent("payant") .setValeur(vWD_stArticleBackOfficeTemp.get("bPayant"));

              // Checks the categorie file for the article's nIdCategorie with an exact match
              // before the article itself is inserted.
              fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherche(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("categorie"), fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("idcategorie") , vWD_stArticleBackOfficeTemp.get("nIdCategorie") , fr.pcsoft.wdjava.api.WDAPIHF.HIDENTIQUE);
              if (!(fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("categorie")) .getBoolean())) {
                {
                  fr.pcsoft.wdjava.api.WDAPIHF.hRaz(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("categorie"));
                  fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("categorie") .getRubriqueSansCasseNiAccent("idcategorie") .setValeur(vWD_stArticleBackOfficeTemp.get("nIdCategorie"));
                  // The category name is 'Catg. ' followed by the article buffer's idcategorie,
                  // set a few lines above from nIdCategorie; for nIdCategorie 7 the new category
                  // is named 'Catg. 7'.
                  fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("categorie") .getRubriqueSansCasseNiAccent("nom") .setValeur(new fr.pcsoft.wdjava.core.types.WDChaineU("Catg. ").opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article") .getRubriqueSansCasseNiAccent("idcategorie")));
                  fr.pcsoft.wdjava.api.WDAPIHF.hAjoute(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("categorie"));
                }

              }

              // The article is inserted with an extra option value; the success message is written
              // only when hAjoute returns true, and a failure leaves the 'en Ajout' text in place.
              if ((fr.pcsoft.wdjava.api.WDAPIHF.hAjoute(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article"), 65536L) .getBoolean())) {
                {
                  mWD_LIB_MSG.setValeur(new fr.pcsoft.wdjava.core.types.WDChaineU("Article ").opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article") .getRubriqueSansCasseNiAccent("identifiant")) .opPlus(" ajouté..."));
                }

              }
            }

            // Every returned article gets a row, whether it was stored before or not. The five
            // values follow the attribute order: sIdentifiant, sTitre, dhDateHeurePublication for
            // ATT_Date, iMiniature, and dhDateHeurePublication again for ATT_DH_Pub.
            fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Articles, new fr.pcsoft.wdjava.core.WDObjet[]{vWD_stArticleBackOfficeTemp.get("sIdentifiant"),
                                                                                                                              vWD_stArticleBackOfficeTemp.get("sTitre"),
                                                                                                                              vWD_stArticleBackOfficeTemp.get("dhDateHeurePublication"),
                                                                                                                              vWD_stArticleBackOfficeTemp.get("iMiniature"),
                                                                                                                              vWD_stArticleBackOfficeTemp.get("dhDateHeurePublication")});
            BInd_i.opInc();
          }
        }

      }

    }
    finally{
      finExecProcLocale();
    }
  }

  public void fWD_horodaterAppli(
    )
  {
    initExecProcLocale("HorodaterAppli");
    finExecProcLocale();
  }

  /**
   * Writes a progress text into LIB_MSG behind a ' > ' prefix, so 'Fin récupération...' becomes '
   * > Fin récupération...'. The argument goes through traiterParametre before use, inside the same
   * procedure context and finally block as the loaders.
   */
  public void fWD_legender(
    final fr.pcsoft.wdjava.core.WDObjet vWD_lblTxt_E)
  {
    initExecProcLocale("Légender");
    try {
      fr.pcsoft.wdjava.core.WDObjet vWD_lblTxt = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(vWD_lblTxt_E, 1, false, 16);

      mWD_LIB_MSG.setValeur(new fr.pcsoft.wdjava.core.types.WDChaineU(" > ").opPlus(vWD_lblTxt));
    }
    finally{
      finExecProcLocale();
    }
  }

  /**
   * Runs the base declaration with the window parameters, adapts the controls to the role flags
   * held by the project, then shows plan 1.
   */
  public void declarerGlobale(
    fr.pcsoft.wdjava.core.WDObjet[] tabParam)
  {
    super.declarerGlobale(tabParam);
    // Terminals that are neither administrator nor designer can only consult the news
    if (!(GWDPSONABELApp.ms_Project.vWD_bestTerminalAdministrateur.getBoolean() | GWDPSONABELApp.ms_Project.vWD_bEstTerminalConcepteur.getBoolean())) {
      {
        // Swaps the two overlapping row buttons, hiding the edit button and showing the read-only
        // one, which also makes selectionLigne open the read-only window on row selection.
        mWD_ZR_Articles.mWD_BTN_EditNews.setVisible(false);
        mWD_ZR_Articles.mWD_BTN_ConsultNews.setVisible(true);
        // The tool bar group of BTN_Ajouter and BTN_Parametrer gets state 4; BTN_Rafraichir is
        // outside the group and keeps its state.
        mWD_GR_OutilsNews.setEtat(4);
      }

    }

    // Runs for every terminal, privileged or not, so the window opens on plan 1, where the
    // articles are.
    fr.pcsoft.wdjava.core.context.WDContexte.getMaFenetre().setPlan(1);
  }

  /**
   * Prepares the window when it opens: hides the sliding menu, shows the connection icon matching
   * the provider of vWD_cnxHFCS, and rebuilds the zone from the local article file, counting rows
   * for the final status text. The web service is not called here.
   */
  public void init(
    )
  {
    super.init();
    fr.pcsoft.wdjava.core.WDObjet BVAR_nBArticles = new fr.pcsoft.wdjava.core.types.WDEntier();
    fr.pcsoft.wdjava.api.WDAPIFenetre.fenCoulissanteVisible(0, false);
    // Exactly one of the two overlapping status icons ends up visible: IMG_Identifie when the
    // provider equals the tested value, IMG_NONIdentifie otherwise.
    if ((GWDPSONABELApp.ms_Project.vWD_cnxHFCS.getProvider().opEgal("WinDevClientServeurHF"))) {
      {
        mWD_IMG_Identifie.setVisible(true);
        mWD_IMG_NONIdentifie.setVisible(false);
      }

    }
    else {
      {
        mWD_IMG_Identifie.setVisible(false);
        mWD_IMG_NONIdentifie.setVisible(true);
      }

    }

    fr.pcsoft.wdjava.api.WDAPIDivers.sablier(false);
    mWD_LIB_MSG.setValeur("Actualisation...");
    // The next caption takes the status label's text, which was just set to 'Actualisation...'.
    fr.pcsoft.wdjava.api.WDAPIFenetre.titreSuivant(mWD_LIB_MSG.getString());
    fr.pcsoft.wdjava.api.WDAPIDivers.sablier(true);
    // The zone is emptied before the file is read, so rows from an earlier fill are not kept.
    fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Articles);
    {
      fr.pcsoft.wdjava.core.parcours.IWDParcours PDV_Parcours = null;
      try {
        // Reads each record of the article file along its dateheurepublication key; PDV_Parcours
        // stays null until pourTout returns, which is why the finally block tests it.
        PDV_Parcours = fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier.pourTout(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article"), fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("dateheurepublication") , true);
        while (PDV_Parcours.testParcours()) {
          {
            BVAR_nBArticles.opInc();
            // Row values come straight from the items in the file buffer, in attribute order, with
            // dateheurepublication passed twice for ATT_Date and ATT_DH_Pub.
            fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Articles, new fr.pcsoft.wdjava.core.WDObjet[]{fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article") .getRubriqueSansCasseNiAccent("identifiant"),
                                                                                                                                fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article") .getRubriqueSansCasseNiAccent("titre"),
                                                                                                                                fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article") .getRubriqueSansCasseNiAccent("dateheurepublication"),
                                                                                                                                fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article") .getRubriqueSansCasseNiAccent("photo"),
                                                                                                                                fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article") .getRubriqueSansCasseNiAccent("dateheurepublication")});
          }

        }

      }
      finally{
        // finParcours ends the browse even if adding a row throws.
        if (PDV_Parcours != null) {
          PDV_Parcours.finParcours();
        }

      }
    }

    fr.pcsoft.wdjava.api.WDAPIDivers.sablier(false);
    // With three records read the label shows 'Actualisé 3 article(s)...'; with an empty file it
    // shows 0.
    mWD_LIB_MSG.setValeur(new fr.pcsoft.wdjava.core.types.WDChaineU("Actualisé ").opPlus(BVAR_nBArticles).opPlus(" article(s)..."));
    // The virtual keyboard is hidden once loading ends.
    fr.pcsoft.wdjava.api.WDAPIDivers.clavierVisible(false);
  }

  public void fermetureFenetre(
    )
  {
    super.fermetureFenetre();
  }

  public void activerEcoute(
    )
  {
  }

  /**
   * Creates the groups first, then each control and the sliding menu. initialiserObjet relies on
   * all these fields, and the controls' own setGroupe calls need the groups to exist.
   */
  protected void creerChamps(
    )
  {
    mWD_GR_Dossier = new fr.pcsoft.wdjava.ui.champs.WDGroupe();
    mWD_Depot = new fr.pcsoft.wdjava.ui.champs.WDGroupe();
    mWD_Retrait = new fr.pcsoft.wdjava.ui.champs.WDGroupe();
    mWD_Entete = new fr.pcsoft.wdjava.ui.champs.WDGroupe();
    mWD_GR_OutilsNews = new fr.pcsoft.wdjava.ui.champs.WDGroupe();
    mWD_GR_EnvoieNotifPUSH = new fr.pcsoft.wdjava.ui.champs.WDGroupe();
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
    mWD_ZR_Articles = new GWDZR_Articles();
    mWD_SC_Outils = new GWDSC_Outils();
    mWD_TABLE_PushNotif = new GWDTABLE_PushNotif();
    mWD_LIB_SansNom1 = new GWDLIB_SansNom1();
    mWD_LIB_Appuyer_sur_le_drapeau = new GWDLIB_Appuyer_sur_le_drapeau();
    mWD_LIB_MSG = new GWDLIB_MSG();
    mWD_LIB_SansNom2 = new GWDLIB_SansNom2();
    mWD_SAI_MessagePUSH = new GWDSAI_MessagePUSH();
    mWD_COMBO_CiblePush = new GWDCOMBO_CiblePush();
    mWD_BTN_PayerMaintenant = new GWDBTN_PayerMaintenant();
    mWD_SEL_SansNom1 = new GWDSEL_SansNom1();
    mWD_FEN_News_LeftSliding = new GWDFEN_News_LeftSliding();
  }

  /**
   * Sets the window's own properties, registers its listener, initialises and registers the six
   * groups, then initialises each control and adds it under its registered name, adds the sliding
   * menu separately, and ends with terminerInitialisation. Groups come before controls because
   * BTN_PayerMaintenant, SAI_MessagePUSH, COMBO_CiblePush, LIB_SansNom2, BTN_Ajouter and
   * BTN_Parametrer call setGroupe during their own initialisation.
   */
  public void initialiserObjet(
    )
  {
    super.setQuid(2675455990688415458L);
    super.setChecksum("-2034973129");
    super.setNom("FEN_News");
    super.setType(1);
    super.setMenuContextuel(null);
    super.setNote("", "");
    super.setCouleur(0);
    super.setCouleurFond(-234881024);
    super.setPositionInitiale(0, 0);
    // Design size of 360 by 640; isMaximisee below returns true.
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
    activerEcoute();
    mWD_GR_Dossier.init("GR_Dossier");
    ajouter("GR_Dossier", mWD_GR_Dossier);
    mWD_Depot.init("Depot");
    ajouter("Depot", mWD_Depot);
    mWD_Retrait.init("Retrait");
    ajouter("Retrait", mWD_Retrait);
    mWD_Entete.init("Entete");
    ajouter("Entete", mWD_Entete);
    mWD_GR_OutilsNews.init("GR_OutilsNews");
    ajouter("GR_OutilsNews", mWD_GR_OutilsNews);
    mWD_GR_EnvoieNotifPUSH.init("GR_EnvoieNotifPUSH");
    ajouter("GR_EnvoieNotifPUSH", mWD_GR_EnvoieNotifPUSH);
    mWD_LIB_c_2013_OUOBA.initialiserObjet();
    // The registered name differs from the field name, so lookups by name must use the string
    // given here.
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
    mWD_ZR_Articles.initialiserObjet();
    super.ajouter("ZR_Articles", mWD_ZR_Articles);
    mWD_SC_Outils.initialiserObjet();
    super.ajouter("SC_Outils", mWD_SC_Outils);
    mWD_TABLE_PushNotif.initialiserObjet();
    super.ajouter("TABLE_PushNotif", mWD_TABLE_PushNotif);
    mWD_LIB_SansNom1.initialiserObjet();
    super.ajouter("LIB_SansNom1", mWD_LIB_SansNom1);
    mWD_LIB_Appuyer_sur_le_drapeau.initialiserObjet();
    super.ajouter("LIB_Appuyer_sur_le_drapeau", mWD_LIB_Appuyer_sur_le_drapeau);
    mWD_LIB_MSG.initialiserObjet();
    super.ajouter("LIB_MSG", mWD_LIB_MSG);
    mWD_LIB_SansNom2.initialiserObjet();
    super.ajouter("LIB_SansNom2", mWD_LIB_SansNom2);
    mWD_SAI_MessagePUSH.initialiserObjet();
    super.ajouter("SAI_MessagePUSH", mWD_SAI_MessagePUSH);
    mWD_COMBO_CiblePush.initialiserObjet();
    super.ajouter("COMBO_CiblePush", mWD_COMBO_CiblePush);
    mWD_BTN_PayerMaintenant.initialiserObjet();
    super.ajouter("BTN_PayerMaintenant", mWD_BTN_PayerMaintenant);
    mWD_SEL_SansNom1.initialiserObjet();
    super.ajouter("SEL_SansNom1", mWD_SEL_SansNom1);
    // The sliding menu is initialised like the controls but registered with ajouterSlidingMenu at
    // index 0 instead of ajouter.
    mWD_FEN_News_LeftSliding.initialiserObjet();

    super.ajouterSlidingMenu(mWD_FEN_News_LeftSliding, 0);

    // Called last, after every group, control and the sliding menu have been registered.
    super.terminerInitialisation();
  }

  /**
   * These overrides answer fixed window options with constant returns: no automatic hiding of the
   * action bar, no title bar, maximised, an empty template name, mode 0 for the action bar and
   * system bar, automatic scroll bars and no dark theme.
   */
  public boolean isMasquageAutomatiqueActionBar(
    )
  {
    return false;
  }

  public boolean isAvecBarreDeTitre(
    )
  {
    return false;
  }

  public boolean isMaximisee(
    )
  {
    return true;
  }

  public String getNomGabarit(
    )
  {
    return "";
  }

  public int getModeActionBar(
    )
  {
    return 0;
  }

  public int getModeBarreSysteme(
    )
  {
    return 0;
  }

  public boolean isAvecAscenseurAuto(
    )
  {
    return true;
  }

  public boolean isThemeDark(
    )
  {
    return false;
  }

  /**
   * Activity class bound to this window: getFenetre returns the project's shared FEN_News
   * instance, so the activity works with that window object and does not create one.
   */
  public static class WDActiviteFenetre extends fr.pcsoft.wdjava.ui.activite.WDActivite
  {

    public WDActiviteFenetre(
      )
    {
      super();
    }

    protected final fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre getFenetre(
      )
    {
      return GWDPSONABELApp.ms_Project.mWD_FEN_News;
    }
  }

}
