/*
 * Moves focus to the next navigable field of the held component's window, using one instance
 * created on the first getInstance call.
 */
package fr.pcsoft.wdjava.ui.focus;

import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

public final class FocusNavigator
	extends FenetreHolder
{
	private FocusNavigator()
	{
	}
	protected static FocusNavigator instance = null;
	public static final FocusNavigator getInstance()
	{
		if( instance == null )
		{
			instance = new FocusNavigator();
		}
		return instance;
	}
	/**
	 * Returns true only when navigation is enabled, a window is found and that window yields a
	 * next field.
	 */
	public final boolean focusNextChamp()
	{
		if( navigationEnabled )
		{
			Fenetre fenetre = getFenetre();
			if( fenetre != null )
			{
				Champ champ = fenetre.getChampNavigableSuivant();
				if( champ != null )
				{
					champ.prendreFocus();
					return true;
				}
			}
		}
		return false;
	}
}
