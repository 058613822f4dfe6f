/*
 * A 4-byte integer reusing the 8-byte one's long field but keeping every stored value within int
 * range by casting.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * 4-byte integer.
 */
public class WDEntier extends WDEntier8
{
	public WDEntier()
	{
	}

	public WDEntier(int valeur)
	{
		super(valeur);
	}

	public WDEntier(long valeur)
	{
		super((int) valeur);
	}

	public WDEntier(double valeur)
	{
		super((int) valeur);
	}

	public WDEntier(WDObjet valeur)
	{
		setValeur(valeur);
	}

	@Override
	public void setValeur(long valeur)
	{
		// The cast keeps the low 32 bits, so 4294967297 becomes 1.
		m_lValeur = (int) valeur;
	}
}
