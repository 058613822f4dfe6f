package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;

/** List functions on list controls (combos). */
public final class WDAPIListe
{
	private WDAPIListe()
	{
	}

	private static WDCombo liste(WDObjet champ)
	{
		WDCombo c = champ == null ? null : champ.checkType(WDCombo.class);
		if (c == null)
		{
			WDErreurManager.raise("Le champ n'est pas une liste ou une combo.");
		}
		return c;
	}

	/** ListeAjoute(liste, élément): the element may carry a stored value (gLien); its index. */
	public static WDObjet listeAjoute(WDObjet champ, WDObjet element)
	{
		return new WDEntier(liste(champ).ajouterElement(element.getString()));
	}

	public static WDObjet listeAjoute(WDObjet champ, String element)
	{
		return new WDEntier(liste(champ).ajouterElement(element));
	}

	/** ListeSelectPlus(liste): selects the current element (the first one if none is). */
	public static WDObjet listeSelectPlus(WDObjet champ)
	{
		WDCombo c = liste(champ);
		int courant = c.getIndiceSelectionne();
		if (courant < 1 && c.getNbElements() > 0)
		{
			courant = 1;
		}
		c.selectionner(courant);
		return new WDBooleen(courant >= 1);
	}
}
