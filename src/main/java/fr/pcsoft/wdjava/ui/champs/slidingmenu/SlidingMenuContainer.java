/*
 * Contract for the host of a window's sliding menus: WDSlidingMenu registers itself with setMenu,
 * attaches the host with attachTo, then reports opening and closing through onMenuChanged and
 * onMenuHidden.
 */
package fr.pcsoft.wdjava.ui.champs.slidingmenu;

import android.app.Activity;
import android.view.View;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** What hosts the sliding menus of a window (SlidingMenuLayout). */
public interface SlidingMenuContainer
{
	void attachTo(Activity activity, View androidView, int backgroundColor);

	void setMenu(SideMenu menu);

	SideMenu getMenu(int position);

	void onMenuChanged(SideMenu menu);

	void onMenuHidden(SideMenu menu);

	boolean closeIfOpen();

	void onWindowSizeChanged(WDFenetre fenetre);

	void release();
}
