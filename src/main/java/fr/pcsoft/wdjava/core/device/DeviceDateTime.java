package fr.pcsoft.wdjava.core.device;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Date and time of the device.
 */
public final class DeviceDateTime
{
	public static Calendar now()
	{
		return new GregorianCalendar();
	}
}
