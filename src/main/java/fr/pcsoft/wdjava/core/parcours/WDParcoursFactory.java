/*
 * Turns a language value into a collection and asks that collection to build the POUR TOUT loop or
 * the loop variable.
 */
package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

/**
 * Builds the POUR TOUT loops over collections.
 */
public final class WDParcoursFactory
{
	private WDParcoursFactory()
	{
	}

	/**
	 * The wrapped value is tried before the object itself, so a variable holding a collection
	 * works as well as the collection.
	 */
	private static IWDCollection collection(WDObjet o)
	{
		Object v = o == null ? null : o.getValeur();
		if (v instanceof IWDCollection)
		{
			return (IWDCollection) v;
		}
		if (o instanceof IWDCollection)
		{
			return (IWDCollection) o;
		}
		WDErreurManager.raise("POUR TOUT impossible sur une variable de type " + (o == null ? "Null" : o.getNomType()) + ".");
		// raise always throws a WDException, so this line is never reached.
		return null;
	}

	/** Loop variable of the element type of the collection. */
	public static WDObjet creerVariableParcours(WDObjet collection)
	{
		return collection(collection).newElement();
	}

	/** options: 1 = backwards (DESC). */
	public static IWDParcours pourTout(WDObjet collection, WDObjet variable, WDObjet indicePremier, WDObjet indiceDernier, WDObjet inverse, int mode, int options)
	{
		// Backwards if bit 1 of options is set or inverse is true. For example, options 3 gives a
		// backwards loop whatever inverse holds.
		boolean sensInverse = (options & 1) != 0 || (inverse != null && inverse.getBoolean());
		return collection(collection).createParcours(variable, indicePremier, indiceDernier, inverse, sensInverse, false);
	}
}
