package fr.pcsoft.wdjava.core.device;

import java.util.Calendar;

/**
 * Conversions between Calendar fields and the language's numbering (months 1-12, Monday = 1).
 */
public final class CalendarFields
{
	public static byte toWDMonth(int calendarMonth)
	{
		return (byte) (calendarMonth - Calendar.JANUARY + 1);
	}

	public static byte toWDDayOfWeek(int calendarDay)
	{
		return (byte) (calendarDay == Calendar.SUNDAY ? 7 : calendarDay - 1);
	}

	public static int toCalendarMonth(byte month)
	{
		return month - 1 + Calendar.JANUARY;
	}
}
