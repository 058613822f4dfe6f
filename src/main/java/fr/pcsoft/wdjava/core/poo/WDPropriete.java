package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Property of a class (read through its getter, written through its setter).
 */
public abstract class WDPropriete
{
	public abstract WDObjet getValeur();

	public abstract void setValeur(WDObjet valeur);
}
