package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Typed parameters of procedures and windows: the value passed is converted to the declared type.
 * A parameter passed by reference that already has the declared type is kept (the callee then writes into the
 * caller's variable); a LOCAL parameter is always a copy.
 */
public final class WDParametre
{
	private WDParametre()
	{
	}

	/** New variable for a type code of the generated code, or null when the type is not a simple one. */
	public static WDObjet allouer(int type)
	{
		switch (type)
		{
			case 1: return new WDBooleen();
			case 8: return new WDEntier();
			case 9: return new WDEntier8();
			case 12: return new WDReel();
			case 14: return new WDMonetaire();
			case 16:
			case 19: return new WDChaineU();
			case 24: return new WDDate();
			case 26: return new WDDateHeure();
			case 30: return new WDBuffer();
			default: return null;
		}
	}

	public static WDObjet traiterParametre(WDObjet param, int indice, boolean local, int type)
	{
		WDObjet cible = allouer(type);
		if (param == null)
		{
			return cible;
		}
		if (cible == null)
		{
			return local ? param.getValeurCopie() : param;
		}
		if (!local && cible.getClass() == param.getClass())
		{
			return param;
		}
		cible.setValeur(param);
		return cible;
	}

	/** Arrays are passed by reference. */
	public static WDObjet traiterParametreTableau(WDObjet param, int indice, boolean local, int[] dimensions, int typeElement, Object classeElement)
	{
		return param;
	}

	public static WDObjet traiterParametreClasse(WDObjet param, int indice, boolean local, Class<?> classe, int type)
	{
		if (param == null || param.isNull())
		{
			return param;
		}
		if (!classe.isInstance(param) && !classe.isInstance(param.getValeur()))
		{
			WDErreurManager.raise("Paramètre " + indice + " : un objet " + classe.getSimpleName() + " est attendu, "
				+ param.getNomType() + " reçu.");
		}
		return param;
	}
}
