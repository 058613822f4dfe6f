/*
 * Wraps Java time values (a Calendar, a Date or epoch milliseconds) as WDDateHeure values; the
 * Date and millisecond overloads both go through a new GregorianCalendar.
 */
package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDateHeure;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Creates values of the language from Java ones.
 */
public final class TypeAllocator
{
	private TypeAllocator()
	{
	}

	public static WDObjet allocateDateHeure(Calendar cal)
	{
		return new WDDateHeure(cal);
	}

	public static WDObjet allocateDateHeure(Date date)
	{
		// The new calendar uses the default time zone and locale, so the same instant can produce
		// a different local date and time on another device.
		Calendar c = new GregorianCalendar();
		c.setTime(date);
		return new WDDateHeure(c);
	}

	public static WDObjet allocateDateHeure(long millis)
	{
		return allocateDateHeure(new Date(millis));
	}
}
