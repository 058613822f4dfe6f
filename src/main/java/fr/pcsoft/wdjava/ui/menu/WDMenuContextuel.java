package fr.pcsoft.wdjava.ui.menu;

import android.content.Context;
import android.view.Menu;
import android.view.SubMenu;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.couleur.ColorUtils;
import fr.pcsoft.wdjava.ui.font.Settings;

/**
 * Popup menu of a window: its options are shown in a PopupMenu (afficher), or, for an action-bar menu,
 * in the Activity's options menu (remplirMenuActivite / selectionMenuActivite). A chosen option runs its selection.
 */
public class WDMenuContextuel extends Champ implements ItemClickListener
{
	private final ArrayList<WDOptionMenu> m_options = new ArrayList<WDOptionMenu>();
	private String m_titreMenu = "";
	private int m_couleurTexteOption = -16777215;
	private int m_couleurFondOption = -16777215;
	private Settings m_policeOption = null;
	private int[] m_couleursSurvol = null;
	private PopupMenu m_popup = null;
	private List<WDOptionMenu> m_optionsAffichees = m_options;

	public void setTitreMenu(String titre)
	{
		m_titreMenu = titre == null ? "" : titre;
	}

	public void setStyleOptionRepos(int couleurTexte, int couleurFond, Settings police)
	{
		m_couleurTexteOption = couleurTexte;
		m_couleurFondOption = couleurFond;
		m_policeOption = police;
	}

	public void setStyleOptionSurvol(int couleurTexte, int couleurFond, Settings police)
	{
		m_couleursSurvol = new int[]{couleurTexte, couleurFond};
	}

	/** Options are created and added by the generated initialiserSousObjets. */
	public void initialiserSousObjets()
	{
		m_options.clear();
	}

	public void ajouterMenu(WDOptionMenu option)
	{
		m_options.add(option);
	}

	public List<WDOptionMenu> getOptions()
	{
		return m_options;
	}

	/** True for a menu shown in the action bar (the Activity's options menu). */
	public boolean isModeActionBar()
	{
		return false;
	}

	/** The option of that number, sub-options included. */
	public WDOptionMenu getOption(int numero)
	{
		return chercher(m_options, numero);
	}

	private static WDOptionMenu chercher(List<WDOptionMenu> options, int numero)
	{
		for (WDOptionMenu o : options)
		{
			if (o.getNumero() == numero)
			{
				return o;
			}
			WDOptionMenu s = chercher(o.getSousOptions(), numero);
			if (s != null)
			{
				return s;
			}
		}
		return null;
	}

	// ---- popup

	/** Shows the menu under the view. */
	public void afficher(View ancre)
	{
		afficherOptions(ancre, m_options);
	}

	private void afficherOptions(View ancre, List<WDOptionMenu> options)
	{
		fermer();
		Context c = ancre.getContext();
		PopupMenu popup = new PopupMenu(c, Orientation.VERTICAL);
		popup.itemsLayout.setBackgroundColor(ColorUtils.isDefaut(m_couleurFondOption) ? 0xEE303030 : ColorUtils.toAndroid(m_couleurFondOption));
		for (WDOptionMenu o : options)
		{
			if (o.isAffichable())
			{
				MenuItem item = new MenuItem(o.getNumero(), o.getIcone(c));
				item.text = o.getTexte();
				popup.addItem(c, item);
				View v = popup.findItemView(o.getNumero());
				if (v != null)
				{
					v.setEnabled(o.isActive());
				}
			}
		}
		popup.listener = this;
		m_popup = popup;
		m_optionsAffichees = options;
		popup.popupWindow.showAsDropDown(ancre);
	}

	public boolean isAffiche()
	{
		return m_popup != null && m_popup.popupWindow != null && m_popup.popupWindow.isShowing();
	}

	public void fermer()
	{
		if (isAffiche())
		{
			m_popup.popupWindow.dismiss();
		}
		m_popup = null;
	}

	/** Click on a shown option: opens its sub-options, else runs its selection. */
	@Override
	public void onItemClicked(MenuItem item)
	{
		WDOptionMenu o = chercher(m_optionsAffichees, item.id);
		View ancre = m_popup != null ? m_popup.itemsLayout : null;
		if (o == null || !o.isActive())
		{
			return;
		}
		if (!o.getSousOptions().isEmpty() && ancre != null)
		{
			afficherOptions(ancre, o.getSousOptions());
		}
		else
		{
			o.selectionner();
		}
	}

	// ---- the Activity's options menu (action-bar menus)

	/** Fills the Activity's options menu with the window's action-bar menus; false if there are none. */
	public static boolean remplirMenuActivite(WDFenetre fenetre, Menu menu)
	{
		boolean rempli = false;
		for (Object m : fenetre.getMenusContextuels())
		{
			if (m instanceof WDMenuContextuel && ((WDMenuContextuel) m).isModeActionBar())
			{
				ajouterOptions(menu, ((WDMenuContextuel) m).m_options);
				rempli = true;
			}
		}
		return rempli;
	}

	private static void ajouterOptions(Menu menu, List<WDOptionMenu> options)
	{
		for (WDOptionMenu o : options)
		{
			if (!o.isAffichable())
			{
				continue;
			}
			if (o.getSousOptions().isEmpty())
			{
				android.view.MenuItem mi = menu.add(Menu.NONE, o.getNumero(), Menu.NONE, o.getTexte());
				mi.setEnabled(o.isActive());
				mi.setCheckable(o.isCochee());
				mi.setChecked(o.isCochee());
			}
			else
			{
				SubMenu sm = menu.addSubMenu(Menu.NONE, o.getNumero(), Menu.NONE, o.getTexte());
				ajouterOptions(sm, o.getSousOptions());
			}
		}
	}

	/** An item of the Activity's options menu was chosen; true if it is one of the window's options. */
	public static boolean selectionMenuActivite(WDFenetre fenetre, android.view.MenuItem item)
	{
		for (Object m : fenetre.getMenusContextuels())
		{
			if (m instanceof WDMenuContextuel && ((WDMenuContextuel) m).isModeActionBar())
			{
				WDOptionMenu o = ((WDMenuContextuel) m).getOption(item.getItemId());
				if (o != null)
				{
					if (o.getSousOptions().isEmpty())
					{
						o.selectionner();
					}
					return true;
				}
			}
		}
		return false;
	}
}
