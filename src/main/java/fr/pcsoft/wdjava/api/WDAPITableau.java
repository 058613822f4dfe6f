package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

/**
 * Array functions of the language.
 */
public final class WDAPITableau
{
	private WDAPITableau()
	{
	}

	private static IWDCollection tableau(WDObjet t)
	{
		Object v = t.getValeur();
		if (v instanceof IWDCollection)
		{
			return (IWDCollection) v;
		}
		WDErreurManager.raise("La variable de type " + t.getNomType() + " n'est pas un tableau.");
		return null;
	}

	/** TableauAjoute: a copy of the value at the end; returns the new element's index. */
	public static WDObjet tableauAjoute(WDObjet tableau, WDObjet valeur)
	{
		return new WDEntier(tableau(tableau).addElement(valeur));
	}

	public static void tableauSupprimeTout(WDObjet tableau)
	{
		tableau(tableau).clear();
	}
}
