package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.activite.ActivityContext;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.couleur.ColorUtils;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.utils.BitmapUtils;

/**
 * A window: the generated subclass creates its controls (creerChamps), describes itself and registers them
 * (initialiserObjet: ajouter), and holds the event code (declarerGlobale, init, priseDeFocus, fermetureFenetre).
 * Its Activity (WDActivite) calls ouvrir: the controls' views are placed in an absolute layout, then the events run.
 */
public abstract class WDFenetre extends Champ implements Fenetre
{
	private static final String TAG = "WDFenetre";
	private static final WDObjet[] AUCUN_PARAMETRE = new WDObjet[0];

	private final LinkedHashMap<String, Champ> m_champs = new LinkedHashMap<String, Champ>();
	private final ArrayList<Champ> m_slidingMenus = new ArrayList<Champ>();
	private final ArrayList<Object> m_menusContextuels = new ArrayList<Object>();
	private final LinkedHashMap<String, WDObjet> m_variablesGlobales = new LinkedHashMap<String, WDObjet>();
	private final ArrayList<int[]> m_agencements = new ArrayList<int[]>();
	private int m_agencementEnEdition = 0;
	private WDObjet[] m_parametres = AUCUN_PARAMETRE;
	private int m_planCourant = 1;
	private String m_titre = "";
	private String m_imageFond = null;
	private int[] m_paramImageFond = null;
	private int m_couleurTexteAuto = -16777215;
	private int m_couleurBarreSysteme = -16777215;
	private boolean m_gfi = false;
	private int m_animationFenetre = 0;
	private WDActivite m_activite = null;
	private FrameLayout m_racine = null;
	private View m_sablier = null;
	private float m_echelle = 1f;
	private boolean m_ouverte = false;
	private boolean m_aLeFocus = false;
	private boolean m_dejaCree = false;
	private final ArrayList<String> m_procLocales = new ArrayList<String>();

	public WDFenetre()
	{
		m_fenetre = this;
		m_couleurFond = 0xF2000000;
		creerChamps();
		m_dejaCree = true;
	}

	/** Creates the control objects (generated). */
	protected void creerChamps()
	{
		m_champs.clear();
	}

	public WDFenetre getWDFenetreThis()
	{
		return this;
	}

	// ---- description

	public void ajouter(String nom, Champ champ)
	{
		m_champs.put(nom, champ);
	}

	public void ajouterSlidingMenu(Champ menu, int index)
	{
		while (m_slidingMenus.size() <= index)
		{
			m_slidingMenus.add(null);
		}
		m_slidingMenus.set(index, menu);
	}

	public Champ getSlidingMenu(int index)
	{
		return index >= 0 && index < m_slidingMenus.size() ? m_slidingMenus.get(index) : null;
	}

	public void ajouterMenuContextuel(Object menu)
	{
		m_menusContextuels.add(menu);
	}

	public List<Object> getMenusContextuels()
	{
		return m_menusContextuels;
	}

	public void ajouterVariableGlobale(String nom, WDObjet variable)
	{
		m_variablesGlobales.put(nom, variable);
	}

	public WDObjet getVariableGlobale(String nom)
	{
		return m_variablesGlobales.get(nom);
	}

	/** (options, width, height, min width, min height, dpi, orientation) of each layout the window has. */
	public void declarerAgencement(int options, int largeur, int hauteur, int largeurMin, int hauteurMin, int dpi, int orientation)
	{
		m_agencements.add(new int[]{options, largeur, hauteur, largeurMin, hauteurMin, dpi, orientation});
	}

	public void setAgencementEnEdition(int index)
	{
		m_agencementEnEdition = index;
	}

	/** The controls' positions are those of the layout in edition: that one is used. */
	public int getIndexAgencement()
	{
		return m_agencementEnEdition;
	}

	public void appliquerAgencement(int index)
	{
		m_agencementEnEdition = index;
	}

	public void setTitre(String titre)
	{
		m_titre = titre == null ? "" : titre;
		if (m_activite != null)
		{
			m_activite.setTitle(m_titre);
		}
	}

	public WDObjet getTitre()
	{
		return new fr.pcsoft.wdjava.core.types.WDChaineU(m_titre);
	}

	public void setImageFond(String image, int mode, int x, int y)
	{
		m_imageFond = image;
		m_paramImageFond = new int[]{mode, x, y};
		appliquerFond();
	}

	public void setCouleurTexteAutomatique(int couleur)
	{
		m_couleurTexteAuto = couleur;
	}

	public void setCouleurBarreSysteme(int couleur)
	{
		m_couleurBarreSysteme = couleur;
	}

	public void setGFI(boolean gfi)
	{
		m_gfi = gfi;
	}

	public void setAnimationFenetre(int animation)
	{
		m_animationFenetre = animation;
	}

	@Override
	public void setCouleurFond(int couleur)
	{
		m_couleurFond = couleur;
		appliquerFond();
	}

	// ---- overridden by the generated code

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

	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	public String getNomGabarit()
	{
		return "";
	}

	public boolean isAvecChampCarteV2()
	{
		return false;
	}

	// ---- events

	/** Global declarations: keeps the window's parameters (generated code reads them first). */
	public void declarerGlobale(WDObjet[] parametres)
	{
		m_parametres = parametres != null ? parametres : AUCUN_PARAMETRE;
	}

	public void priseDeFocus()
	{
		m_dernierEvenement = PCODE_PRISE_FOCUS;
	}

	public void fermetureFenetre()
	{
		m_ouverte = false;
	}

	@Override
	public void appelPCode(int nCode)
	{
		if (nCode == PCODE_PRISE_FOCUS)
		{
			priseDeFocus();
		}
		else
		{
			super.appelPCode(nCode);
		}
	}

	public void erreurPassageParametreFenetre(int nbRecus, int nbAttendus)
	{
		Log.w(TAG, m_nom + ": " + nbRecus + " parameter(s) received, " + nbAttendus + " expected");
	}

	public void initExecProcLocale(String nomProc)
	{
		m_procLocales.add(nomProc);
		WDAppelContexte.getContexte().debutAppel(nomProc);
	}

	public void finExecProcLocale()
	{
		if (!m_procLocales.isEmpty())
		{
			m_procLocales.remove(m_procLocales.size() - 1);
		}
		WDAppelContexte.getContexte().finAppel();
	}

	// ---- plans

	@Override
	public void setPlan(int plan)
	{
		m_planCourant = plan;
		for (Champ c : getTousLesChamps())
		{
			c.appliquerVisible();
		}
	}

	@Override
	public WDObjet getPlan()
	{
		return new WDEntier(m_planCourant);
	}

	public int getPlanCourant()
	{
		return m_planCourant;
	}

	// ---- controls

	public Champ getChamp(String nom)
	{
		for (Champ c : getTousLesChamps())
		{
			if (c.getNom().equalsIgnoreCase(nom))
			{
				return c;
			}
		}
		return null;
	}

	/** Every control of the window, sub-controls of super controls included, in registration order. */
	public List<Champ> getTousLesChamps()
	{
		ArrayList<Champ> liste = new ArrayList<Champ>();
		for (Champ c : m_champs.values())
		{
			ajouterAvecSousChamps(liste, c);
		}
		return liste;
	}

	private static void ajouterAvecSousChamps(List<Champ> liste, Champ c)
	{
		liste.add(c);
		for (Champ s : c.getSousChamps())
		{
			ajouterAvecSousChamps(liste, s);
		}
	}

	@Override
	public Champ getChampNavigableSuivant()
	{
		List<Champ> champs = getTousLesChamps();
		View focus = m_activite != null ? m_activite.getWindow().getDecorView().findFocus() : null;
		int debut = 0;
		for (int i = 0; i < champs.size(); i++)
		{
			if (focus != null && champs.get(i).getView() == focus)
			{
				debut = i + 1;
			}
		}
		for (int i = debut; i < champs.size(); i++)
		{
			if (champs.get(i).isNavigable() && champs.get(i).getView() != null)
			{
				return champs.get(i);
			}
		}
		return null;
	}

	@Override
	public boolean isFenetre()
	{
		return true;
	}

	@Override
	public UIElement getFenetreMere()
	{
		return this;
	}

	@Override
	public boolean isVisibleEffectif()
	{
		return m_ouverte;
	}

	// ---- opening and closing

	/** Layout units to pixels: the window fills the screen's width. */
	@Override
	public float getEchelle()
	{
		return m_echelle;
	}

	/** Scale of an internal window shown inside another window (sliding menu). */
	public void setEchelleInterne(float echelle)
	{
		m_echelle = echelle;
	}

	public WDActivite getActivite()
	{
		return m_activite;
	}

	/** Height in pixels of the status bar (the system's dimension, read by getHauteurBarreSysteme). */
	public static int statusBarHeight = 0;

	/** The content extends under the status bar (system-bar mode other than 0). */
	public boolean isAvecBarreSystemeExt()
	{
		return getModeBarreSysteme() != 0 && getHauteurBarreSysteme() >= 0;
	}

	public boolean isSystemBarTransparent()
	{
		return getModeBarreSysteme() != 0;
	}

	public int getHauteurBarreSysteme()
	{
		if (statusBarHeight == 0 && m_activite != null)
		{
			int id = m_activite.getResources().getIdentifier("status_bar_height", "dimen", "android");
			statusBarHeight = id > 0 ? m_activite.getResources().getDimensionPixelSize(id) : 0;
		}
		return statusBarHeight;
	}

	public boolean isOuverte()
	{
		return m_ouverte;
	}

	/** Parameters for the next opening (OuvreFille). */
	public void setParametres(WDObjet[] parametres)
	{
		m_parametres = parametres != null ? parametres : AUCUN_PARAMETRE;
	}

	/** Called by the window's Activity: builds the controls and their views, then runs the opening events. */
	public void ouvrir(WDActivite activite)
	{
		final WDObjet[] parametres = m_parametres;
		m_activite = activite;
		m_vue = null;
		m_racine = null;
		m_sablier = null;
		m_ecouteurs = 0;
		m_planCourant = 1;
		m_champs.clear();
		m_slidingMenus.clear();
		m_menusContextuels.clear();
		m_variablesGlobales.clear();
		m_agencements.clear();
		if (!m_dejaCree)
		{
			creerChamps();
		}
		m_dejaCree = false;
		initialiserObjet();
		android.util.DisplayMetrics dm = activite.getResources().getDisplayMetrics();
		m_echelle = m_largeur > 0 && isMaximisee() ? dm.widthPixels / (float) m_largeur : dm.density;
		m_racine = new FrameLayout(activite);
		m_racine.setTag(m_nom);
		m_vue = m_racine;
		appliquerFond();
		activite.setTitle(m_titre);
		ArrayList<Champ> champs = new ArrayList<Champ>(getTousLesChamps());
		Collections.sort(champs, new Comparator<Champ>()
		{
			@Override
			public int compare(Champ a, Champ b)
			{
				return Integer.compare(a.getAltitude(), b.getAltitude());
			}
		});
		m_ouverte = true;
		for (Champ c : champs)
		{
			c.construireVue(activite, m_racine);
		}
		for (Champ menu : m_slidingMenus)
		{
			if (menu != null)
			{
				menu.construireVue(activite, m_racine);
			}
		}
		activite.setContentView(m_racine, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		m_parametres = AUCUN_PARAMETRE;
		executer(new Runnable()
		{
			@Override
			public void run()
			{
				declarerGlobale(parametres);
			}
		});
		for (Champ c : new ArrayList<Champ>(m_champs.values()))
		{
			c.declencherInit();
		}
		memoriserValeurs(true);
		executer(new Runnable()
		{
			@Override
			public void run()
			{
				init();
			}
		});
	}

	/** Persistent controls: their values come back before the window's init (restaurer), are kept when it closes. */
	private void memoriserValeurs(boolean restaurer)
	{
		SharedPreferences prefs = WDAppManager.getContext().getSharedPreferences(WDAPIPersist.PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editeur = prefs.edit();
		for (Champ c : getTousLesChamps())
		{
			String cle = m_nom + "." + c.getNom();
			if (!c.isPersistant())
			{
				continue;
			}
			else if (!restaurer)
			{
				editeur.putString(cle, c.getValeur().getString());
			}
			else if (prefs.contains(cle))
			{
				c.setValeur(prefs.getString(cle, ""));
			}
		}
		editeur.apply();
	}

	/** Runs window code with this window as MoiMême and MaFenêtre; an error shows and the window carries on. */
	private void executer(Runnable code)
	{
		WDContexte.debutEvenement(m_nom, this, this);
		try
		{
			code.run();
		}
		catch (RuntimeException e)
		{
			WDErreurManager.handleException(e);
		}
		finally
		{
			WDContexte.finEvenement();
		}
	}

	/** The window comes to the foreground: runs priseDeFocus once per gain (when listened to). */
	public void surPriseDeFocus()
	{
		if (!m_ouverte || m_aLeFocus)
		{
			return;
		}
		m_aLeFocus = true;
		if (isEcoute(ECOUTE_FOCUS))
		{
			declencher(PCODE_PRISE_FOCUS);
		}
	}

	public void surPerteDeFocus()
	{
		m_aLeFocus = false;
	}

	/** Ferme: runs fermetureFenetre, finishes the Activity, gives the focus back to the window below. */
	public void fermer()
	{
		if (!m_ouverte)
		{
			return;
		}
		executer(new Runnable()
		{
			@Override
			public void run()
			{
				fermetureFenetre();
			}
		});
		memoriserValeurs(false);
		m_ouverte = false;
		m_aLeFocus = false;
		WDActivite activite = m_activite;
		if (activite != null)
		{
			ActivityContext.retirer(activite);
			if (!activite.isFinishing())
			{
				activite.finish();
			}
		}
		WDFenetre dessous = ActivityContext.getFenetreEnCours();
		if (dessous != null && dessous != this)
		{
			dessous.surPriseDeFocus();
		}
	}

	/** The Activity is destroyed (closed by the system): same as Ferme if not done yet. */
	public void surDestruction(WDActivite activite)
	{
		if (m_activite == activite)
		{
			fermer();
			m_activite = null;
		}
	}

	/** Back key: closes an open sliding menu, else clicks the window's "back" button (type 3) if it has one, else closes the window. */
	public void toucheRetour()
	{
		for (Champ menu : m_slidingMenus)
		{
			if (menu != null && menu.getVisible().getBoolean())
			{
				menu.setVisible(false);
				return;
			}
		}
		for (Champ c : getTousLesChamps())
		{
			if (c.isBoutonRetour())
			{
				c.declencher(PCODE_CLIC);
				return;
			}
		}
		fermer();
	}

	// ---- display

	@Override
	protected void appliquerStyle()
	{
		appliquerFond();
	}

	private void appliquerFond()
	{
		if (m_racine == null)
		{
			return;
		}
		Bitmap image = m_imageFond != null ? BitmapUtils.chargerImage(m_racine.getContext(), m_imageFond) : null;
		if (image != null)
		{
			m_racine.setBackground(new BitmapDrawable(m_racine.getResources(), image));
		}
		else
		{
			m_racine.setBackgroundColor(ColorUtils.toAndroid(m_couleurFond == ColorUtils.TRANSPARENT ? 0xF2000000 : m_couleurFond));
		}
	}

	/** Hourglass: a spinner with the message over the window (touches pass through). */
	public void afficherSablier(boolean afficher, String message)
	{
		if (m_racine == null)
		{
			return;
		}
		if (m_sablier != null)
		{
			m_racine.removeView(m_sablier);
			m_sablier = null;
		}
		if (afficher)
		{
			Context ctx = m_racine.getContext();
			LinearLayout l = new LinearLayout(ctx);
			l.setOrientation(LinearLayout.VERTICAL);
			l.setGravity(Gravity.CENTER);
			l.setTag("Sablier");
			l.addView(new ProgressBar(ctx));
			if (message != null && !message.isEmpty())
			{
				TextView tv = new TextView(ctx);
				tv.setText(message);
				l.addView(tv);
			}
			m_sablier = l;
			m_racine.addView(l, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	public boolean isSablierAffiche()
	{
		return m_sablier != null;
	}
}
