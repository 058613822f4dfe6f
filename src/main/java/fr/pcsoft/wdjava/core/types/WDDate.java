/*
 * Holds a date as three public fields, all zero meaning empty; the text form is eight digits for
 * year, month and day, and the number form is those same digits read as a long. Calendar
 * conversion goes through toCalendar, which shifts the 1-based month to Calendar's 0-based one.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Date, text form "AAAAMMJJ" (empty when not set).
 */
public class WDDate extends WDObjet
{
	public int year, month, day;

	public WDDate()
	{
	}

	public WDDate(int annee, int mois, int jour)
	{
		year = annee;
		month = mois;
		day = jour;
	}

	public WDDate(String valeur)
	{
		setValeur(valeur);
	}

	public WDDate(Calendar cal)
	{
		this(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
	}

	public boolean isVide()
	{
		return year == 0 && month == 0 && day == 0;
	}

	public Calendar toCalendar()
	{
		return new GregorianCalendar(year, month - 1, day);
	}

	/** 1 = Monday ... 7 = Sunday. */
	public int getDayOfWeek()
	{
		if (isVide())
		{
			return 0;
		}
		int d = toCalendar().get(Calendar.DAY_OF_WEEK);
		// Calendar numbers Sunday 1 and Monday 2, so subtracting one gives Monday 1 and Sunday is
		// moved to 7; an empty date gives 0.
		return d == Calendar.SUNDAY ? 7 : d - 1;
	}

	@Override
	public String getString()
	{
		return isVide() ? "" : String.format("%04d%02d%02d", year, month, day);
	}

	@Override
	public long getLong()
	{
		return isVide() ? 0 : Long.parseLong(getString());
	}

	@Override
	public void setValeur(String valeur)
	{
		String s = valeur == null ? "" : valeur.trim();
		// Only the first eight characters must be digits; anything after them is ignored, and
		// shorter or non-digit text empties the date.
		if (s.length() < 8 || !s.substring(0, 8).matches("\\d{8}"))
		{
			year = month = day = 0;
			return;
		}
		year = Integer.parseInt(s.substring(0, 4));
		month = Integer.parseInt(s.substring(4, 6));
		day = Integer.parseInt(s.substring(6, 8));
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		setValeur(valeur == null ? "" : valeur.getString());
	}

	/** date + n days */
	@Override
	public WDObjet opPlus(WDObjet o)
	{
		// Adding a number to a non-empty date adds that many days through the calendar, so month
		// and year roll over; other cases fall to the base operator.
		if (o.getValeur().isNumerique() && !isVide())
		{
			Calendar c = toCalendar();
			c.add(Calendar.DAY_OF_MONTH, o.getInt());
			return new WDDate(c);
		}
		return super.opPlus(o);
	}
}
