/*
 * Holds a boolean that reads as 1 or 0 as a number and "1" or "0" as text; every setter funnels
 * into setValeur(boolean), so numbers, text and other objects are all reduced to true or false
 * there.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Boolean: reads as 1/0 in numbers, "1"/"0" in text.
 */
public class WDBooleen extends WDObjet
{
	protected boolean m_bValeur;

	public WDBooleen()
	{
	}

	public WDBooleen(boolean valeur)
	{
		m_bValeur = valeur;
	}

	public WDBooleen(WDObjet valeur)
	{
		setValeur(valeur);
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public boolean isBooleen()
	{
		return true;
	}

	@Override
	public boolean isEntier()
	{
		return true;
	}

	@Override
	public boolean getBoolean()
	{
		return m_bValeur;
	}

	@Override
	public long getLong()
	{
		return m_bValeur ? 1 : 0;
	}

	@Override
	public double getDouble()
	{
		return getLong();
	}

	@Override
	public String getString()
	{
		return m_bValeur ? "1" : "0";
	}

	@Override
	public void setValeur(boolean valeur)
	{
		m_bValeur = valeur;
	}

	@Override
	public void setValeur(long valeur)
	{
		setValeur(valeur != 0);
	}

	@Override
	public void setValeur(double valeur)
	{
		setValeur(valeur != 0);
	}

	@Override
	public void setValeur(String valeur)
	{
		String s = valeur == null ? "" : valeur.trim();
		// Text is true for "vrai" or "true" in any case, or for a number other than zero, so " 2 "
		// gives true while "faux", "0" or null give false.
		setValeur(s.equalsIgnoreCase("vrai") || s.equalsIgnoreCase("true") || (isNumberString(s) && parseNumber(s) != 0));
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		setValeur(valeur != null && valeur.getBoolean());
	}

	@Override
	public void setNull()
	{
		setValeur(false);
	}
}
