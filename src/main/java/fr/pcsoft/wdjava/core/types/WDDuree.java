/*
 * Holds a signed duration in milliseconds; its number and text forms are that count, and the part
 * getters split the absolute value so the sign is read only through isNegative.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Duration, kept in milliseconds; reads as a number of milliseconds.
 */
public class WDDuree extends WDObjet
{
	private long m_lMillis;

	public WDDuree()
	{
	}

	public WDDuree(long millis)
	{
		m_lMillis = millis;
	}

	public WDDuree(int jours, int heures, int minutes, int secondes, int millis, int signe)
	{
		// 24L makes the sum long; e.g. 1 day, 2 h, 3 min, 4 s, 5 ms with signe -1 gives -93784005.
		m_lMillis = ((((jours * 24L + heures) * 60 + minutes) * 60 + secondes) * 1000 + millis) * (signe < 0 ? -1 : 1);
	}

	private long abs()
	{
		return Math.abs(m_lMillis);
	}

	public int getTotalDays()
	{
		return (int) (abs() / 86400000L);
	}

	public int getHours()
	{
		// For 93784005 ms: 93784005 / 3600000 = 26 hours, and 26 % 24 = 2, the whole days being
		// counted by getTotalDays.
		return (int) (abs() / 3600000L % 24);
	}

	public int getMinutes()
	{
		return (int) (abs() / 60000L % 60);
	}

	public int getSeconds()
	{
		return (int) (abs() / 1000L % 60);
	}

	public int getMilliseconds()
	{
		return (int) (abs() % 1000);
	}

	public boolean isNegative()
	{
		return m_lMillis < 0;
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
	public long getLong()
	{
		return m_lMillis;
	}

	@Override
	public double getDouble()
	{
		return m_lMillis;
	}

	@Override
	public String getString()
	{
		return String.valueOf(m_lMillis);
	}

	@Override
	public void setValeur(long valeur)
	{
		m_lMillis = valeur;
	}

	@Override
	public void setValeur(double valeur)
	{
		setValeur((long) valeur);
	}

	@Override
	public void setValeur(String valeur)
	{
		setValeur((long) parseNumber(valeur));
	}
}
