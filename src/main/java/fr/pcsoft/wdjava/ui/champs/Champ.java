/*
 * Holds the state of one control and mirrors it onto an Android view once one exists. During
 * description, each setter stores its field and then calls an appliquerXxx method, and each of
 * those does nothing while m_vue is null. So setters can run in any order before construireVue,
 * which builds the view through the subclass's creerVue and pushes the whole state with
 * appliquerTout. Events reach the control through declencher, which wraps appelPCode between
 * WDContexte.debutEvenement and finEvenement; the listeners installed by appliquerEcouteurs call
 * it. Reads of the value or of the modified flag go through lireVue first, so input typed in the
 * view is pulled back into the fields.
 */
package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.PCodeHandler;
import fr.pcsoft.wdjava.ui.PCodeOwner;
import fr.pcsoft.wdjava.ui.UIComponent;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.couleur.ColorUtils;
import fr.pcsoft.wdjava.ui.font.Settings;
import fr.pcsoft.wdjava.ui.font.SettingsFactory;

/**
 * Base of every control. The generated code sets its description (initialiserObjet: setNom, setPositionInitiale,
 * setTailleInitiale, setPlan, setVisibleInitial, setEtatInitial, styles...), the window then asks it for its view
 * (creerVue, placed at x/y/largeur/hauteur scaled by the window) and runs its events (appelPCode).
 * Values are kept in m_valeur (getValeur) and shown by appliquerValeur; the view is read back by lireVue.
 */
public abstract class Champ extends WDObjet implements UIComponent, PCodeOwner, PCodeHandler, BaseField
{
	/** Event codes (appelPCode, WDAPIVM.executeTraitement). */
	public static final int PCODE_INIT = 14;
	public static final int PCODE_ENTREE = 16;
	public static final int PCODE_SORTIE = 17;
	public static final int PCODE_CLIC = 18;
	public static final int PCODE_SELECTION_LIGNE = 33;
	public static final int PCODE_PRISE_FOCUS = 35;

	/** Listener bits (activerEcouteurXxx). */
	protected static final int ECOUTE_CLIC = 1;
	protected static final int ECOUTE_FOCUS = 2;
	protected static final int ECOUTE_SELECTION = 4;

	/**
	 * Owning window. isVisibleEffectif and getEchelle compare it with this, so a control that is
	 * its own window skips the plane check and uses a scale of 1.
	 */
	protected WDFenetre m_fenetre = null;
	/**
	 * Enclosing control. isVisibleEffectif walks up this chain, so any hidden ancestor hides this
	 * control.
	 */
	protected Champ m_conteneur = null;
	protected String m_nom = "";
	protected int m_type = 0;
	protected long m_quid = 0;
	protected String m_checksum = "";
	protected String m_note = "";
	protected String m_libelle = "";
	protected boolean m_presenceLibelle = true;
	protected Object m_menuContextuel = null;

	/**
	 * Position and size in layout units, turned into pixels by px when the layout params are
	 * built.
	 */
	protected int m_x = 0, m_y = 0, m_largeur = 0, m_hauteur = 0;
	protected int m_largeurMin = 0, m_hauteurMin = 0, m_largeurMax = Integer.MAX_VALUE, m_hauteurMax = Integer.MAX_VALUE;
	protected int m_ancrage = 0;
	/**
	 * 0 shows the control on every plane; a positive plane shows it only while the window's
	 * current plane equals it.
	 */
	protected int m_plan = 0;
	protected int m_altitude = 0;
	protected boolean m_visible = true;
	/**
	 * Uses the codes listed at setEtat; isNavigable and the click listener treat only 0 as active.
	 */
	protected int m_etat = 0;
	protected boolean m_navigable = true;
	protected int m_numTab = 0;
	protected boolean m_persistant = false;
	/**
	 * Cleared by terminerInitialisation; getModifie calls lireVue before reading it, so input
	 * controls can set it from their view.
	 */
	protected boolean m_modifie = false;

	/**
	 * appliquerStyle applies this colour only when ColorUtils.isDefaut is false for it; otherwise
	 * the widget keeps its own colour, and WDBouton uses black.
	 */
	protected int m_couleurTexte = -16777215;
	/**
	 * While transparent, appliquerStyle sets no background colour and leaves the view's existing
	 * background in place.
	 */
	protected int m_couleurFond = ColorUtils.TRANSPARENT;
	protected Settings m_police = null;
	protected Cadre m_cadreExterieur = null;
	protected Cadre m_cadreInterne = null;
	protected int m_cadrageH = 0;
	protected int m_cadrageV = 0;
	protected String m_liaisonFichier = null;
	protected String m_liaisonRubrique = null;

	/**
	 * getValeur hands out this object itself, whereas getProp(PROP_VALEUR) returns getValeurCopie
	 * of it.
	 */
	protected WDObjet m_valeur = new WDChaineU();
	protected String m_valeurInitiale = null;
	/**
	 * Groups this control belongs to; setGroupe fills it, and WDGroupe keeps the reverse list.
	 */
	protected final ArrayList<WDGroupe> m_groupes = new ArrayList<WDGroupe>();
	/**
	 * Bit mask of ECOUTE_ values; clic plus selection gives 1 | 4 = 5.
	 */
	protected int m_ecouteurs = 0;
	protected int m_dernierEvenement = 0;
	protected int m_lettreAppel = 0;
	protected int[] m_tauxParallaxe = null;
	protected int[] m_animation = null;
	protected int[] m_rectLibelle = null;
	protected int[] m_rectCompPrincipal = null;
	/**
	 * Null until construireVue, and again after initialiserObjet or detacherVue; every appliquer
	 * method checks it before touching the view.
	 */
	protected View m_vue = null;
	private boolean m_initFait = false;

	// ---- description (initialiserObjet)

	/** First call of every generated initialiserObjet: back to a blank description. */
	public void initialiserObjet()
	{
		// With the view dropped, the setters that follow in the description only store fields
		// until construireVue builds a new view.
		m_vue = null;
		m_initFait = false;
		// Cleared so that running the description again does not add the same groups a second
		// time.
		m_groupes.clear();
	}

	public void setFenetre(WDFenetre fenetre)
	{
		m_fenetre = fenetre;
	}

	public WDFenetre getFenetre()
	{
		return m_fenetre;
	}

	public void setConteneur(Champ conteneur)
	{
		m_conteneur = conteneur;
	}

	public void setQuid(long quid)
	{
		m_quid = quid;
	}

	public void setChecksum(String checksum)
	{
		m_checksum = checksum;
	}

	public void setNom(String nom)
	{
		m_nom = nom;
		// Keeps the view's tag equal to the name; construireVue sets the same tag on a new view.
		if (m_vue != null)
		{
			m_vue.setTag(nom);
		}
	}

	@Override
	public String getNom()
	{
		return m_nom;
	}

	public void setType(int type)
	{
		m_type = type;
	}

	public int getTypeChamp()
	{
		return m_type;
	}

	public void setNote(String note, String noteAuto)
	{
		m_note = note;
	}

	public void setLibelle(String libelle)
	{
		// Null becomes empty, so getTexteAffiche and the replace call in WDBouton never see null.
		m_libelle = libelle == null ? "" : libelle;
		if (m_vue != null)
		{
			appliquerLibelle();
		}
	}

	public WDObjet getLibelle()
	{
		return new WDChaineU(m_libelle);
	}

	public void setPresenceLibelle(boolean presence)
	{
		m_presenceLibelle = presence;
	}

	public void setMenuContextuel(Object menu)
	{
		m_menuContextuel = menu;
	}

	public void setMenuContextuelSysteme()
	{
		m_menuContextuel = null;
	}

	public void setNavigable(boolean navigable)
	{
		m_navigable = navigable;
	}

	public boolean isNavigable()
	{
		// Uses the control's own m_visible flag, not isVisibleEffectif, so a control on another
		// plane or inside a hidden container still counts. A read-only control (state 1) is not
		// navigable.
		return m_navigable && m_visible && m_etat == 0;
	}

	public void setNumTab(int numTab)
	{
		m_numTab = numTab;
	}

	public int getNumTab()
	{
		return m_numTab;
	}

	public void setLettreAppel(int lettre)
	{
		m_lettreAppel = lettre;
	}

	public void setEtatInitial(int etat)
	{
		m_etat = etat;
	}

	public void setVisibleInitial(boolean visible)
	{
		m_visible = visible;
	}

	public void setPositionInitiale(int x, int y)
	{
		m_x = x;
		m_y = y;
		// appliquerPosition resizes only a view that already has FrameLayout params; before that,
		// construireVue places the view from these fields.
		appliquerPosition();
	}

	public void setTailleInitiale(int largeur, int hauteur)
	{
		m_largeur = largeur;
		m_hauteur = hauteur;
		appliquerPosition();
	}

	public void setTailleMin(int largeur, int hauteur)
	{
		m_largeurMin = largeur;
		m_hauteurMin = hauteur;
	}

	public void setTailleMax(int largeur, int hauteur)
	{
		m_largeurMax = largeur;
		m_hauteurMax = hauteur;
	}

	public void setAncrageInitial(int ancrage, int tauxX, int tauxY, int tauxLargeur, int tauxHauteur)
	{
		m_ancrage = ancrage;
	}

	public void setTauxParallaxe(int tauxX, int tauxY)
	{
		m_tauxParallaxe = new int[]{tauxX, tauxY};
	}

	public void setPlan(int plan)
	{
		m_plan = plan;
		// The plane feeds isVisibleEffectif, so the view's visibility is recomputed.
		appliquerVisible();
	}

	public WDObjet getPlan()
	{
		return new WDEntier(m_plan);
	}

	public int getPlanChamp()
	{
		return m_plan;
	}

	public void setAltitude(int altitude)
	{
		m_altitude = altitude;
	}

	public int getAltitude()
	{
		return m_altitude;
	}

	public void setGroupe(WDGroupe groupe)
	{
		if (groupe != null)
		{
			// WDGroupe.ajouterMembre ignores a control it already holds.
			m_groupes.add(groupe);
			groupe.ajouterMembre(this);
		}
	}

	public void setPersistant(boolean persistant)
	{
		m_persistant = persistant;
	}

	public boolean isPersistant()
	{
		return m_persistant;
	}

	public void setValeurInitiale(String valeur)
	{
		m_valeurInitiale = valeur;
		// Writes into the value object without touching the view; appliquerTout shows the value
		// when the view is built.
		m_valeur.setValeur(valeur);
	}

	public void setRectLibelle(int x, int y, int largeur, int hauteur)
	{
		m_rectLibelle = new int[]{x, y, largeur, hauteur};
	}

	public void setRectCompPrincipal(int x, int y, int largeur, int hauteur)
	{
		m_rectCompPrincipal = new int[]{x, y, largeur, hauteur};
	}

	public void setCouleur(int couleur)
	{
		m_couleurTexte = couleur;
		appliquerStyle();
	}

	public void setCouleurFond(int couleur)
	{
		m_couleurFond = couleur;
		appliquerStyle();
	}

	public void setCadreExterieur(Cadre cadre)
	{
		m_cadreExterieur = cadre;
		appliquerStyle();
	}

	public void setCadreInterne(Cadre cadre)
	{
		m_cadreInterne = cadre;
		appliquerStyle();
	}

	/** (text colour, font, ?, ?, shade colour) */
	public void setStyleLibelle(int couleur, Settings police, int p3, int p4, int p5)
	{
		// Writes the same field as setCouleur, so whichever of the two runs last sets the text
		// colour.
		m_couleurTexte = couleur;
		m_police = police;
		appliquerStyle();
	}

	public void setParamAnimationChamp(int type, int param, int duree)
	{
		m_animation = new int[]{type, param, duree};
	}

	/** 0 left, 1 centre, 2 right */
	public void setCadrageHorizontal(int cadrage)
	{
		m_cadrageH = cadrage;
		appliquerStyle();
	}

	/** 0 top, 1 centre, 2 bottom */
	public void setCadrageVertical(int cadrage)
	{
		m_cadrageV = cadrage;
		appliquerStyle();
	}

	/** Gravity of the text of a text view after setCadrageHorizontal/Vertical. */
	protected final int getGravite()
	{
		// Any value other than 1 or 2 falls back to LEFT and TOP. For example, m_cadrageH = 2 and
		// m_cadrageV = 1 give RIGHT | CENTER_VERTICAL.
		int h = m_cadrageH == 1 ? android.view.Gravity.CENTER_HORIZONTAL : m_cadrageH == 2 ? android.view.Gravity.RIGHT : android.view.Gravity.LEFT;
		int v = m_cadrageV == 1 ? android.view.Gravity.CENTER_VERTICAL : m_cadrageV == 2 ? android.view.Gravity.BOTTOM : android.view.Gravity.TOP;
		return h | v;
	}

	/** Binding to an item of a data file (read by the file-bound controls' bindings). */
	public void setLiaisonFichier(String fichier, String rubrique)
	{
		m_liaisonFichier = fichier;
		m_liaisonRubrique = rubrique;
	}

	public String getLiaisonFichier()
	{
		return m_liaisonFichier;
	}

	public String getLiaisonRubrique()
	{
		return m_liaisonRubrique;
	}

	public Settings creerPolice_GEN(String nom, double taille, int attributs)
	{
		// This overload narrows the size to float; the one with a mask passes it on as a double.
		return SettingsFactory.create(nom, (float) taille, attributs);
	}

	public Settings creerPolice_GEN(String nom, double taille, int attributs, int masque)
	{
		return SettingsFactory.create(nom, taille, attributs, masque);
	}

	// ---- listeners

	/** Overridden by the generated code with the listeners the control has; by default none. */
	public void activerEcoute()
	{
		// Resets the mask to blank so overrides can OR in their bits. Listeners already set on an
		// existing view are left in place.
		m_ecouteurs = 0;
	}

	public void activerEcouteurClic()
	{
		m_ecouteurs |= ECOUTE_CLIC;
		// Each activation re-runs appliquerEcouteurs, which installs a fresh listener for every
		// bit now set.
		appliquerEcouteurs();
	}

	public void activerEcouteurFocus()
	{
		m_ecouteurs |= ECOUTE_FOCUS;
		appliquerEcouteurs();
	}

	public void activerEcouteurSelection()
	{
		m_ecouteurs |= ECOUTE_SELECTION;
		appliquerEcouteurs();
	}

	public final boolean isEcoute(int ecouteur)
	{
		// With m_ecouteurs = 5, isEcoute(ECOUTE_FOCUS) computes 5 & 2 = 0 and returns false.
		return (m_ecouteurs & ecouteur) != 0;
	}

	/** Last call of every generated initialiserObjet. */
	public void terminerInitialisation()
	{
		m_initFait = true;
		// Values set during description therefore do not count as modifications.
		m_modifie = false;
	}

	public final boolean isInitialise()
	{
		return m_initFait;
	}

	// ---- events (overridden by the generated code, which calls super first)

	public void init()
	{
		// Event methods only record the event code; generated overrides call super first and then
		// run their own code.
		m_dernierEvenement = PCODE_INIT;
	}

	public void clicSurBoutonGauche()
	{
		m_dernierEvenement = PCODE_CLIC;
	}

	public void entreeChamp()
	{
		m_dernierEvenement = PCODE_ENTREE;
	}

	public void sortieChamp()
	{
		m_dernierEvenement = PCODE_SORTIE;
	}

	@Override
	public void appelPCode(int nCode)
	{
		// Only these four codes are dispatched here; any other code, such as PCODE_SELECTION_LIGNE
		// or PCODE_PRISE_FOCUS, is only logged unless a subclass overrides this method.
		switch (nCode)
		{
			case PCODE_INIT:
				init();
				break;
			case PCODE_CLIC:
				clicSurBoutonGauche();
				break;
			case PCODE_ENTREE:
				entreeChamp();
				break;
			case PCODE_SORTIE:
				sortieChamp();
				break;
			default:
				Log.d("WDChamp", m_nom + ": no event code " + nCode);
				break;
		}
	}

	/** Runs an event with this control as MoiMême and its window as MaFenêtre; an error shows and the window carries on. */
	public final void declencher(int nCode)
	{
		// Sets this control and its window as the running context before the event code runs.
		WDContexte.debutEvenement(m_nom, this, m_fenetre);
		try
		{
			appelPCode(nCode);
		}
		catch (RuntimeException e)
		{
			// Only unchecked exceptions are handled here; an Error still propagates, but the
			// finally block closes the context first.
			WDErreurManager.handleException(e);
		}
		finally
		{
			WDContexte.finEvenement();
		}
	}

	/** ExécuteTraitement */
	@Override
	public void executerTraitement(int codeTraitement)
	{
		declencher(codeTraitement);
	}

	/** Runs init of this control and of its sub-controls. */
	public void declencherInit()
	{
		declencher(PCODE_INIT);
	}

	// ---- runtime properties

	public void setVisible(boolean visible)
	{
		m_visible = visible;
		appliquerVisible();
	}

	public WDObjet getVisible()
	{
		return new WDBooleen(m_visible);
	}

	public boolean isVisibleEffectif()
	{
		if (!m_visible)
		{
			return false;
		}
		// The control is hidden when its plane is positive and differs from the window's current
		// plane. For example, m_plan = 2 with the window on plane 1 returns false.
		if (m_plan > 0 && m_fenetre != null && m_fenetre != this && m_fenetre.getPlanCourant() != m_plan)
		{
			return false;
		}
		return m_conteneur == null || m_conteneur.isVisibleEffectif();
	}

	/** 0 active, 1 read-only, 2 inactive, 4 greyed. */
	public void setEtat(int etat)
	{
		m_etat = etat;
		appliquerEtat();
	}

	public WDObjet getEtat()
	{
		return new WDEntier(m_etat);
	}

	public WDObjet getModifie()
	{
		// Pulls the view's input first so that a change the user typed is counted.
		lireVue();
		return new WDBooleen(m_modifie);
	}

	/** True for the button that the Back key clicks. */
	public boolean isBoutonRetour()
	{
		return false;
	}

	public void prendreFocus()
	{
		if (m_vue != null)
		{
			// Without focusable-in-touch-mode, Android refuses requestFocus while the device is in
			// touch mode.
			m_vue.setFocusableInTouchMode(true);
			m_vue.requestFocus();
		}
	}

	// ---- value (WDObjet)

	@Override
	public WDObjet getValeur()
	{
		// Refreshes m_valeur from the view so the caller sees the user's latest input.
		lireVue();
		return m_valeur;
	}

	@Override
	public void setValeur(String valeur)
	{
		m_valeur.setValeur(valeur);
		if (m_vue != null)
		{
			// With no view, the value waits in m_valeur until appliquerTout shows it.
			appliquerValeur();
		}
	}

	@Override
	public void setNull()
	{
		// Goes through setValeur, so subclasses that override it, such as WDBouton, also see the
		// empty value.
		setValeur("");
	}

	@Override
	public String getNomType()
	{
		return getClass().getSimpleName();
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (propriete)
		{
			case PROP_NOM:
				return new WDChaineU(m_nom);
			case PROP_VALEUR:
				// A copy, so a change made by the caller does not alter the control's value.
				return getValeur().getValeurCopie();
			case PROP_COULEURFOND:
				return new WDEntier(m_couleurFond);
			case PROP_VISIBLE:
				return getVisible();
			case PROP_ETAT:
				return getEtat();
			case PROP_PLAN:
				return getPlan();
			default:
				return super.getProp(propriete);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		switch (propriete)
		{
			case PROP_VALEUR:
				setValeur(valeur);
				break;
			case PROP_COULEURFOND:
				setCouleurFond(valeur.getInt());
				break;
			case PROP_VISIBLE:
				setVisible(valeur.getBoolean());
				break;
			case PROP_ETAT:
				setEtat(valeur.getInt());
				break;
			case PROP_PLAN:
				setPlan(valeur.getInt());
				break;
			default:
				super.setProp(propriete, valeur);
				break;
		}
	}

	// ---- UIElement / UIComponent

	@Override
	public boolean isFenetre()
	{
		return false;
	}

	@Override
	public UIElement getFenetreMere()
	{
		return m_fenetre;
	}

	@Override
	public View getView()
	{
		return m_vue;
	}

	// ---- view

	/** Creates the Android view of the control; null for controls without a view of their own (groups). */
	protected View creerVue(Context context)
	{
		return null;
	}

	/** Creates the view, tags it with the control's name, applies the whole state and adds it to parent (absolute position). */
	public View construireVue(Context context, ViewGroup parent)
	{
		// Each call replaces m_vue, so m_vue always points at the view built last.
		m_vue = creerVue(context);
		if (m_vue != null)
		{
			m_vue.setTag(m_nom);
			// State is pushed before the view is added to the parent; the position comes from
			// creerLayoutParams in addView.
			appliquerTout();
			if (parent != null)
			{
				// Without a parent, the view gets no FrameLayout params, so appliquerPosition
				// never resizes it later.
				parent.addView(m_vue, creerLayoutParams());
			}
		}
		return m_vue;
	}

	/** Forgets the view built last (rows of a repeated zone: each row has its own views, built from this control). */
	public void detacherVue()
	{
		m_vue = null;
	}

	/** Sub-controls placed in the window as well (super controls); none by default. */
	public java.util.List<Champ> getSousChamps()
	{
		return java.util.Collections.emptyList();
	}

	/** Layout units to pixels (the window's scale). */
	public float getEchelle()
	{
		// Falls back to 1 when there is no window or the control is the window itself.
		return m_fenetre != null && m_fenetre != this ? m_fenetre.getEchelle() : 1f;
	}

	protected final int px(int unites)
	{
		// Rounds to the nearest pixel. At a scale of 1.5, 33 units give 49.5, which rounds to 50.
		return Math.round(unites * getEchelle());
	}

	protected ViewGroup.LayoutParams creerLayoutParams()
	{
		// Negative sizes are clamped to 0; the margins are not clamped.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Math.max(0, px(m_largeur)), Math.max(0, px(m_hauteur)));
		lp.leftMargin = px(m_x);
		lp.topMargin = px(m_y);
		return lp;
	}

	public void appliquerTout()
	{
		if (m_vue == null)
		{
			return;
		}
		appliquerStyle();
		// In this base class, the caption and the value both end in appliquerValeur, so the text
		// is set twice.
		appliquerLibelle();
		appliquerValeur();
		appliquerEtat();
		appliquerVisible();
		appliquerEcouteurs();
	}

	protected void appliquerPosition()
	{
		if (m_vue != null && m_vue.getLayoutParams() instanceof FrameLayout.LayoutParams)
		{
			m_vue.setLayoutParams(creerLayoutParams());
		}
	}

	public void appliquerVisible()
	{
		if (m_vue != null)
		{
			// GONE also takes the view out of layout and touch handling, not just out of sight.
			m_vue.setVisibility(isVisibleEffectif() ? View.VISIBLE : View.GONE);
		}
	}

	protected void appliquerEtat()
	{
		if (m_vue != null)
		{
			// States 2 and 4 disable the view, and state 4 also draws it at half opacity.
			// Read-only (1) leaves it enabled, so only the click listener's state check stops
			// clicks.
			m_vue.setEnabled(m_etat != 4 && m_etat != 2);
			m_vue.setAlpha(m_etat == 4 ? 0.5f : 1f);
		}
	}

	/** Frame, colours and font. */
	protected void appliquerStyle()
	{
		if (m_vue == null)
		{
			return;
		}
		// When both frames are set, only the internal one is drawn.
		Cadre cadre = m_cadreInterne != null ? m_cadreInterne : m_cadreExterieur;
		Drawable fond = cadre != null ? cadre.creerDrawable(m_vue.getContext(), getEchelle()) : null;
		// A frame's drawable takes priority over the background colour.
		if (fond != null)
		{
			m_vue.setBackground(fond);
		}
		else if (m_couleurFond != ColorUtils.TRANSPARENT)
		{
			m_vue.setBackgroundColor(ColorUtils.toAndroid(m_couleurFond));
		}
		if (m_vue instanceof TextView)
		{
			TextView tv = (TextView) m_vue;
			if (!ColorUtils.isDefaut(m_couleurTexte))
			{
				tv.setTextColor(ColorUtils.toAndroid(m_couleurTexte));
			}
			if (m_police != null)
			{
				// The font is scaled with the window, like the sizes.
				m_police.appliquer(tv, getEchelle());
			}
		}
	}

	/** Shows the caption (buttons, check boxes, labels: the text view's text). */
	protected void appliquerLibelle()
	{
		appliquerValeur();
	}

	/** Text shown by a text view: the value if the control has one, else its caption. */
	protected String getTexteAffiche()
	{
		// The base shows the caption; controls that have a value override this method to show it
		// instead.
		return m_libelle;
	}

	/** Shows m_valeur in the view. */
	protected void appliquerValeur()
	{
		// Views that are not text views show nothing here; controls such as WDChampCamera override
		// this method.
		if (m_vue instanceof TextView)
		{
			((TextView) m_vue).setText(getTexteAffiche());
		}
	}

	/** Reads the user's input back into m_valeur (input controls); false when the control has none. */
	protected boolean lireVue()
	{
		// Returning false leaves m_valeur and m_modifie unchanged.
		return false;
	}

	protected void appliquerEcouteurs()
	{
		if (m_vue == null)
		{
			return;
		}
		if (isEcoute(ECOUTE_CLIC))
		{
			m_vue.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Clicks count only in the active state; a read-only control keeps an enabled
					// view but drops the event here.
					if (m_etat == 0)
					{
						declencher(PCODE_CLIC);
					}
				}
			});
		}
		if (isEcoute(ECOUTE_FOCUS))
		{
			m_vue.setOnFocusChangeListener(new View.OnFocusChangeListener()
			{
				@Override
				public void onFocusChange(View v, boolean hasFocus)
				{
					// Gaining focus runs the entry event, and losing it runs the exit event.
					declencher(hasFocus ? PCODE_ENTREE : PCODE_SORTIE);
				}
			});
		}
	}
}
