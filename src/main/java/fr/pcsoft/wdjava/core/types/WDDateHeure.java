/*
 * Holds a date and time in a Calendar plus an empty flag; the text form is seventeen digits from
 * year to milliseconds, and empty reads as "". setCalendar and setValeur mark it set, while
 * setMinute, setSeconde, setMilliSeconde and addHeures change the calendar without touching the
 * flag.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Date and time, text form "AAAAMMJJHHMMSSCCC".
 */
public class WDDateHeure extends WDObjet
{
	private final Calendar m_cal = new GregorianCalendar();
	private boolean m_bVide = true;

	public WDDateHeure()
	{
		m_cal.clear();
	}

	public WDDateHeure(Calendar cal)
	{
		setCalendar(cal);
	}

	public void setCalendar(Calendar cal)
	{
		m_cal.setTimeInMillis(cal.getTimeInMillis());
		m_bVide = false;
	}

	public Calendar getCalendar()
	{
		// A clone is returned so callers cannot alter this value's calendar.
		return (Calendar) m_cal.clone();
	}

	public void setMinute(int n)
	{
		m_cal.set(Calendar.MINUTE, n);
	}

	public void setSeconde(int n)
	{
		m_cal.set(Calendar.SECOND, n);
	}

	public void setMilliSeconde(int n)
	{
		m_cal.set(Calendar.MILLISECOND, n);
	}

	public void addHeures(int n)
	{
		m_cal.add(Calendar.HOUR_OF_DAY, n);
	}

	@Override
	public WDObjet getClone()
	{
		WDDateHeure c = new WDDateHeure();
		c.m_cal.setTimeInMillis(m_cal.getTimeInMillis());
		c.m_bVide = m_bVide;
		return c;
	}

	@Override
	public String getString()
	{
		if (m_bVide)
		{
			return "";
		}
		return String.format("%04d%02d%02d%02d%02d%02d%03d", m_cal.get(Calendar.YEAR), m_cal.get(Calendar.MONTH) + 1,
			m_cal.get(Calendar.DAY_OF_MONTH), m_cal.get(Calendar.HOUR_OF_DAY), m_cal.get(Calendar.MINUTE),
			m_cal.get(Calendar.SECOND), m_cal.get(Calendar.MILLISECOND));
	}

	@Override
	public void setValeur(String valeur)
	{
		String s = valeur == null ? "" : valeur.trim();
		// The whole text must be digits and at least eight long; otherwise the value is cleared
		// and flagged empty.
		if (s.length() < 8 || !s.matches("\\d+"))
		{
			m_cal.clear();
			m_bVide = true;
			return;
		}
		// Padding with zeros to seventeen digits lets a bare eight-digit date read as midnight
		// with 000 milliseconds; digits past the seventeenth are dropped.
		s = (s + "00000000000000000").substring(0, 17);
		m_cal.clear();
		m_cal.set(Integer.parseInt(s.substring(0, 4)), Integer.parseInt(s.substring(4, 6)) - 1, Integer.parseInt(s.substring(6, 8)),
			Integer.parseInt(s.substring(8, 10)), Integer.parseInt(s.substring(10, 12)), Integer.parseInt(s.substring(12, 14)));
		m_cal.set(Calendar.MILLISECOND, Integer.parseInt(s.substring(14, 17)));
		m_bVide = false;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		setValeur(valeur == null ? "" : valeur.getString());
	}
}
