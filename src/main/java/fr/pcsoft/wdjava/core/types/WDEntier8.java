/*
 * Holds a long read as number, text and boolean (true when not zero); string, double and null
 * assignments all end in setValeur(long), which WDEntier overrides to narrow.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * 8-byte integer.
 */
public class WDEntier8 extends WDObjet
{
	protected long m_lValeur;

	public WDEntier8()
	{
	}

	public WDEntier8(long valeur)
	{
		m_lValeur = valeur;
	}

	public WDEntier8(WDObjet valeur)
	{
		setValeur(valeur);
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public boolean isEntier()
	{
		return true;
	}

	@Override
	public String getString()
	{
		return String.valueOf(m_lValeur);
	}

	@Override
	public long getLong()
	{
		return m_lValeur;
	}

	@Override
	public double getDouble()
	{
		return m_lValeur;
	}

	@Override
	public boolean getBoolean()
	{
		return m_lValeur != 0;
	}

	@Override
	public void setValeur(long valeur)
	{
		m_lValeur = valeur;
	}

	@Override
	public void setValeur(double valeur)
	{
		// the language truncates a real assigned to an integer
		setValeur((long) valeur);
	}

	@Override
	public void setValeur(String valeur)
	{
		// Whole-number text is parsed exactly with Long.parseLong, since going through a double
		// would lose digits beyond 2^53; other text goes through parseNumber and is truncated
		// toward zero.
		setValeur(isIntegerString(valeur) ? Long.parseLong(valeur.trim()) : (long) parseNumber(valeur));
	}

	@Override
	public void setNull()
	{
		setValeur(0L);
	}
}
