/*
 * Builds a side panel filled with an internal window's controls and hands it to a sliding-menu
 * layout that slides it in and out. construireVue creates the panel and fills it through
 * remplirPanneau, which locates the window with trouverFenetreInterne and runs its init code. It
 * then registers the panel with the layout; if that layout cannot be set up, the panel is added
 * straight to the parent. The open flag m_ouvert, set by setVisible, is applied by
 * appliquerOuverture, either through the layout or by showing and hiding the panel.
 */
package fr.pcsoft.wdjava.ui.champs.slidingmenu;

import fr.pcsoft.wdjava.core.text.StringUtils;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;


import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.support.SlidingMenuLayout;

/**
 * Sliding menu of a window: a panel that shows the internal window (setFenetreInterne) and slides in from the side,
 * hosted by the sliding-menu layout (SlidingMenuLayout). setVisible(true/false) opens and closes it, which is
 * what FenCoulissanteVisible does on the window's getSlidingMenu(n).
 */
public class WDSlidingMenu extends Champ implements SideMenu
{
	/**
	 * Panel width as a share of the screen width: 1080 pixels give round(864.0) = 864.
	 */
	private static final float LARGEUR_RELATIVE = 0.8f;
	private String m_nomFenetreInterne = "";
	private WDFenetre m_fenetreInterne = null;
	private int m_position = 0;
	private boolean m_ouvertureParGlissement = true;
	private int m_paramLargeur = 0;
	/**
	 * Wanted open state; it is kept even before the view exists and is applied once construireVue
	 * ends.
	 */
	private boolean m_ouvert = false;
	/**
	 * Set only when the sliding-menu layout was built; null means the panel sits directly in the
	 * parent.
	 */
	private SlidingMenuContainer m_conteneurMenus = null;
	private int m_largeurPanneau = 0;

	public void setFenetreInterne(String nom)
	{
		// Null is stored as an empty name, which trouverFenetreInterne treats as no internal
		// window.
		m_nomFenetreInterne = nom == null ? "" : nom;
	}

	/** (position 0 left / 1 right, opening by swipe, width parameter) */
	public void setParamSlidingMenu(int position, boolean parGlissement, int largeur)
	{
		m_position = position;
		m_ouvertureParGlissement = parGlissement;
		m_paramLargeur = largeur;
	}

	public WDFenetre getFenetreInterne()
	{
		return m_fenetreInterne;
	}

	public boolean isOuvert()
	{
		return m_ouvert;
	}

	// ---- SideMenu

	@Override
	public int getPosition()
	{
		return m_position;
	}

	@Override
	public Object getUIComp()
	{
		return m_vue;
	}

	@Override
	public int onLayout(int w, int h)
	{
		// h is not used: the width follows the given width only, e.g. w = 720 gives 576.
		m_largeurPanneau = Math.round(w * LARGEUR_RELATIVE);
		// Before construireVue has set layout parameters there is nothing to resize, but the width
		// is still returned.
		if (m_vue != null && m_vue.getLayoutParams() != null)
		{
			m_vue.getLayoutParams().width = m_largeurPanneau;
			m_vue.requestLayout();
		}
		return m_largeurPanneau;
	}

	@Override
	public void release()
	{
		// Drops the references to the layout, window and view; the view is not removed from its
		// parent here.
		m_conteneurMenus = null;
		m_fenetreInterne = null;
		m_vue = null;
	}

	// ---- view

	/** Builds the panel with the internal window's controls, then hands it to the sliding-menu layout. */
	@Override
	public View construireVue(Context context, ViewGroup parent)
	{
		FrameLayout panneau = new FrameLayout(context);
		panneau.setTag(m_nom);
		panneau.setBackgroundColor(0xFFF2F2F2);
		// Clickable so that touches on the panel's empty areas are consumed by it rather than
		// passing to views below.
		panneau.setClickable(true);
		// Set before the layout is built, so getUIComp already returns this panel when it is
		// registered below and appliquerOuverture finds it.
		m_vue = panneau;
		remplirPanneau(context, panneau);
		// Initial width comes from the display, not the parent: a 1440-pixel-wide display gives
		// 1152. onLayout recomputes it from the width it is given.
		int largeur = Math.round(context.getResources().getDisplayMetrics().widthPixels * LARGEUR_RELATIVE);
		m_largeurPanneau = largeur;
		WDFenetre fen = getFenetre();
		try
		{
			SlidingMenuLayout layout = new SlidingMenuLayout(fen);
			// Layout parameters are set before setMenu so the panel already has its width and full
			// height when the layout takes it.
			panneau.setLayoutParams(new FrameLayout.LayoutParams(largeur, ViewGroup.LayoutParams.MATCH_PARENT));
			layout.setMenu(this);
			layout.attachTo(fen.getActivite(), parent, 0);
			layout.onWindowSizeChanged(fen);
			// Recorded only after every step above succeeded, so a failure midway leaves the
			// fallback path in charge.
			m_conteneurMenus = layout;
		}
		catch (RuntimeException | LinkageError e)
		{
			// the layout can't host it: the panel goes over the window's content instead
			Log.w("WDSlidingMenu", m_nom + ": sliding-menu layout unavailable, panel over the window", e);
			m_conteneurMenus = null;
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(largeur, ViewGroup.LayoutParams.MATCH_PARENT);
			// Position 1 docks the panel on the end side; any other value docks it on the start
			// side.
			lp.gravity = m_position == 1 ? Gravity.END : Gravity.START;
			// Without a parent the panel is only returned, not attached.
			if (parent != null)
			{
				parent.addView(panneau, lp);
			}
		}
		// Applies the current open state; a freshly built menu starts closed, so it is hidden at
		// once.
		appliquerOuverture();
		return panneau;
	}

	private void remplirPanneau(Context context, FrameLayout panneau)
	{
		// The window found is kept for getFenetreInterne; with none, the panel stays empty apart
		// from its background.
		m_fenetreInterne = trouverFenetreInterne();
		if (m_fenetreInterne == null)
		{
			return;
		}
		WDFenetre fi = m_fenetreInterne;
		fi.initialiserObjet();
		// The internal window takes this control's scale before any of its controls builds a view.
		fi.setEchelleInterne(getEchelle());
		String titre = fi.getTitre().getString();
		// The title row is added only for a non-empty title; it lies at the top of the
		// FrameLayout, under any control views added after it.
		if (!titre.isEmpty())
		{
			TextView t = new TextView(context);
			t.setText(titre);
			t.setPadding(px(8), px(8), px(8), px(8));
			panneau.addView(t, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		// Every control builds its view into the panel before any init code runs.
		for (Champ c : fi.getTousLesChamps())
		{
			c.construireVue(context, panneau);
		}
		// The init code runs inside an event context for the internal window; finEvenement in the
		// finally block closes it even when init throws.
		WDContexte.debutEvenement(m_nomFenetreInterne, fi, fi);
		try
		{
			// Order: globals are declared, then each control's init runs, then the window's own
			// init. A RuntimeException stops the rest and is only logged, leaving the panel shown
			// as built.
			fi.declarerGlobale(null);
			for (Champ c : fi.getTousLesChamps())
			{
				c.declencherInit();
			}
			fi.init();
		}
		catch (RuntimeException e)
		{
			Log.e("WDSlidingMenu", m_nomFenetreInterne + ": opening", e);
		}
		finally
		{
			WDContexte.finEvenement();
		}
	}

	/** The internal window: the project's mWD_<name> member, else a new GWDF<name> of the project's package. */
	private WDFenetre trouverFenetreInterne()
	{
		// Surrounding spaces are ignored; an empty name short-circuits to null without touching
		// the project.
		String nom = m_nomFenetreInterne.trim();
		WDFenetre fi = nom.isEmpty() ? null : WDAPIFenetre.trouverFenetre(nom);
		WDProjet projet = WDProjet.getInstance();
		// Reflection is tried only when the name lookup failed and a project instance exists.
		if (fi != null || projet == null || nom.isEmpty())
		{
			return fi;
		}
		try
		{
			String n = StringUtils.sansAccent(nom);
			// The class name is the project's package, then GWDF, then the name stripped of
			// accents, and the class is created with its public no-argument constructor. For
			// example, package p and name Menu give p.GWDFMenu.
			return (WDFenetre) Class.forName(projet.getClass().getPackage().getName() + ".GWDF" + n).getConstructor().newInstance();
		}
		catch (ReflectiveOperationException | ClassCastException e)
		{
			// A missing class, a constructor failure, or a class that is not a window yields null,
			// so the panel is built empty.
			Log.w("WDSlidingMenu", "internal window " + nom + " not found", e);
			return null;
		}
	}

	// ---- opening and closing

	@Override
	public void setVisible(boolean visible)
	{
		// The flag is stored first so the state is not lost when the view is not built yet.
		m_ouvert = visible;
		appliquerOuverture();
	}

	@Override
	public WDObjet getVisible()
	{
		// Reports the wanted open state, not the panel view's visibility.
		return new WDBooleen(m_ouvert);
	}

	@Override
	public void appliquerVisible()
	{
		appliquerOuverture();
	}

	private void appliquerOuverture()
	{
		// Nothing to show before construireVue; the flag is applied at its end.
		if (m_vue == null)
		{
			return;
		}
		if (m_conteneurMenus != null)
		{
			if (m_ouvert)
			{
				// With a layout, opening and closing are delegated to it through onMenuChanged and
				// onMenuHidden.
				m_conteneurMenus.onMenuChanged(this);
			}
			else
			{
				m_conteneurMenus.onMenuHidden(this);
			}
		}
		else
		{
			// Fallback: GONE removes the closed panel from layout; when open, the panel is raised
			// above its siblings so it covers the window content.
			m_vue.setVisibility(m_ouvert ? View.VISIBLE : View.GONE);
			if (m_ouvert)
			{
				m_vue.bringToFront();
			}
		}
	}
}
