package fr.pcsoft.wdjava.ui.menu;

import android.graphics.drawable.Drawable;

/**
 * Element d'un menu.
 *
 * @see PopupMenu
 */
public final class MenuItem
{
	public int id;
	
	Drawable icon;
	
	String text = null;

	/**
	 * Constructeur par defaut.
	 * 
	 * @param idI
	 *            l'id de l'item.
	 * @param iconI
	 *            l'icone de l'item.
	 */
	public MenuItem(final int idI,final Drawable iconI){
		this.id=idI;
		this.icon=iconI;
	}
}
