/*
 * Holds a UI component and resolves its window: getFenetre returns the component itself when it is
 * a window, otherwise its parent window.
 */
package fr.pcsoft.wdjava.ui.focus;

import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

public abstract class FenetreHolder
{
	public UIElement component = null;
	protected boolean navigationEnabled = true;

	/** Renvoie la fenêtre du composant, ou sa fenêtre mère */
	public final Fenetre getFenetre()
	{
		Fenetre fenetre = null;
		if (component != null)
		{
			fenetre = component.isFenetre() ? (Fenetre) component
					: (Fenetre) component.getFenetreMere();
		}
		return fenetre;
	}
}
