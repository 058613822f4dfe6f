package fr.pcsoft.wdjava.core.device;

import java.util.Calendar;

/**
 * Conversions between Calendar fields and PackedDate's numbering (months 1-12; days Sunday = 1 ... Saturday = 7,
 * as PackedDate.isSaturday/isFriday read them).
 */
public final class CalendarFields
{
	public static byte toWDMonth(int calendarMonth)
	{
		return (byte) (calendarMonth - Calendar.JANUARY + 1);
	}

	public static byte toWDDayOfWeek(int calendarDay)
	{
		return (byte) (calendarDay - Calendar.SUNDAY + 1);
	}

	public static int toCalendarMonth(byte month)
	{
		return month - 1 + Calendar.JANUARY;
	}
}
