/*
 * Holds a double; long and text assignments go through setValeur(double), so a subclass overriding
 * only that setter, as WDMonetaire does, sees every numeric assignment.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * 8-byte real.
 */
public class WDReel extends WDObjet
{
	protected double m_dValeur;

	public WDReel()
	{
	}

	public WDReel(double valeur)
	{
		m_dValeur = valeur;
	}

	public WDReel(WDObjet valeur)
	{
		setValeur(valeur);
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public String getString()
	{
		return formatDouble(m_dValeur);
	}

	@Override
	public double getDouble()
	{
		return m_dValeur;
	}

	@Override
	public long getLong()
	{
		// The cast drops the fraction toward zero: 2.9 gives 2 and -2.9 gives -2.
		return (long) m_dValeur;
	}

	@Override
	public boolean getBoolean()
	{
		// Any value other than zero, NaN included, reads as true.
		return m_dValeur != 0;
	}

	@Override
	public void setValeur(double valeur)
	{
		m_dValeur = valeur;
	}

	@Override
	public void setValeur(long valeur)
	{
		setValeur((double) valeur);
	}

	@Override
	public void setValeur(String valeur)
	{
		setValeur(parseNumber(valeur));
	}

	@Override
	public void setNull()
	{
		setValeur(0d);
	}
}
