package fr.pcsoft.wdjava.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Indirection {"name"}: finds a variable by its name among the declared globals (project and windows).
 * Windows and the project declare their globals with declarer(name, variable).
 */
public final class WDIndirection
{
	private static final Map<String, WDObjet> ms_variables = new HashMap<String, WDObjet>();

	private WDIndirection()
	{
	}

	private static String cle(String nom)
	{
		return WDObjet.normaliserSouple(nom);
	}

	public static synchronized void declarer(String nom, WDObjet variable)
	{
		ms_variables.put(cle(nom), variable);
	}

	public static synchronized void declarer(String conteneur, String nom, WDObjet variable)
	{
		ms_variables.put(cle(conteneur + "." + nom), variable);
		ms_variables.put(cle(nom), variable);
	}

	/** The variable named nom ("var" or "FEN_x.var"), or null when unknown. */
	public static synchronized WDObjet find(String nom, int mode)
	{
		if (nom == null)
		{
			return null;
		}
		WDObjet v = ms_variables.get(cle(nom));
		if (v == null && nom.indexOf('.') > 0)
		{
			v = ms_variables.get(cle(nom.substring(nom.lastIndexOf('.') + 1)));
		}
		return v;
	}

	public static WDObjet get(String nom)
	{
		WDObjet v = find(nom, 0);
		if (v == null)
		{
			fr.pcsoft.wdjava.core.erreur.WDErreurManager.raise("Élément " + nom + " inconnu.");
		}
		return v;
	}
}
