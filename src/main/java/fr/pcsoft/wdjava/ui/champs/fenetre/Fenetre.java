package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.champs.Champ;

public interface Fenetre extends UIElement
{
	/** The next control that takes input after the one that has the focus (tab order), or null. */
	public Champ getChampNavigableSuivant();
}
