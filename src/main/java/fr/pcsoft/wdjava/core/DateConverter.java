package fr.pcsoft.wdjava.core;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public final class DateConverter
{
	private DateConverter()
	{
	}

	/** The instant as a calendar in the given time zone. */
	public static Calendar convert(Date date, TimeZone tz)
	{
		Calendar c = new GregorianCalendar(tz == null ? TimeZone.getDefault() : tz);
		c.setTime(date);
		return c;
	}
}
