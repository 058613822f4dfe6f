package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * Unallocated variable (Null): the initial value of globals and object references before their allocation.
 * Reads as Null (empty text, 0); using it as an object is an error.
 */
public final class WDVarNonAllouee extends WDObjet
{
	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	private WDVarNonAllouee()
	{
	}

	@Override
	public boolean isNull()
	{
		return true;
	}

	@Override
	public String getString()
	{
		return "";
	}

	@Override
	public double getDouble()
	{
		return 0;
	}

	@Override
	public long getLong()
	{
		return 0;
	}

	@Override
	public boolean getBoolean()
	{
		return false;
	}

	@Override
	public WDObjet getClone()
	{
		return this;
	}

	@Override
	public void setValeur(String valeur)
	{
		WDErreurManager.raise("Affectation d'une variable non allouée.");
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		WDErreurManager.raise("Affectation d'une variable non allouée.");
	}

	@Override
	public WDObjet get(String nom)
	{
		WDErreurManager.raise("Accès au membre " + nom + " d'un objet non alloué.");
		return null;
	}

	@Override
	public WDObjet get(int indice)
	{
		WDErreurManager.raise("Accès à l'élément " + indice + " d'un objet non alloué.");
		return null;
	}
}
