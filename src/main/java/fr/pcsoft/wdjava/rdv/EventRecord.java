/*
 * Holds one calendar event's title, content, location, time zone id, all-day flag and start and
 * end date-times, either as defaults for a new event or read from a database cursor row by the
 * column names in ROWCOLNAME. copy gives a shallow clone and clear drops the text fields.
 */
package fr.pcsoft.wdjava.rdv;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.DateConverter;
import fr.pcsoft.wdjava.core.allocation.TypeAllocator;
import fr.pcsoft.wdjava.core.device.DeviceDateTime;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.database.cursor.CursorUtils;

import java.util.Date;
import java.util.TimeZone;

final class EventRecord implements Cloneable
{
	/**
	 * Column names for the cursor constructor, built once at class load; that constructor depends
	 * on this index order (8 title, 7 content, 4 time zone, 6 location, 0 all-day, 2 start, 5
	 * end).
	 */
	private static final String [] ROWCOLNAME={decode(unmask("")), decode(unmask("")),
											decode(unmask("")), decode(unmask("")), decode(unmask("")),
											decode(unmask("")), decode(unmask("")),
											decode(unmask("")), decode(unmask(""))};
	
	private String title=""; //$NON-NLS-1$
	private String content="";//$NON-NLS-1$
	private WDDateHeure startDate=null;
	private WDDateHeure endDate=null;			
	private String timeZoneId="";//$NON-NLS-1$
	private String location="";//$NON-NLS-1$			
	private boolean allDay=false;	
	
	/**
	 * Default event starts at the current hour with minutes, seconds and milliseconds zeroed and
	 * ends one hour later, in the device's default time zone; created at 14:37:12 it runs from
	 * 14:00 to 15:00.
	 */
	private EventRecord()
	{		
		startDate=(WDDateHeure)TypeAllocator.allocateDateHeure(DeviceDateTime.now());							
		startDate.setMinute(0);
		startDate.setSeconde(0);
		startDate.setMilliSeconde(0);
		
		endDate=(WDDateHeure)startDate.getClone();	
		endDate.addHeures(1);
		
		timeZoneId=TimeZone.getDefault().getID();
	}

	/**
	 * Missing text columns become empty strings and a missing time zone falls back to the device
	 * default, so every text field is non-null after construction.
	 */
	private EventRecord(Cursor row)
	{
		title=CursorUtils.getString(row, ROWCOLNAME[8]);
		if(title==null)
			title=""; //$NON-NLS-1$
		
		content=CursorUtils.getString(row, ROWCOLNAME[7]);
		if(content==null)
			content=""; //$NON-NLS-1$
		
		timeZoneId=CursorUtils.getString(row, ROWCOLNAME[4]);
		if(timeZoneId==null)
			timeZoneId=TimeZone.getDefault().getID();
		
		// Start and end columns are read as epoch milliseconds and passed with this event time
		// zone to DateConverter to build the date-times.
		TimeZone tz=TimeZone.getTimeZone(timeZoneId);

		location=CursorUtils.getString(row, ROWCOLNAME[6]);
		if(location==null)
			location=""; //$NON-NLS-1$
		
		allDay=CursorUtils.getBoolean(row, ROWCOLNAME[0]);
		long dateDebut=CursorUtils.getLong(row, ROWCOLNAME[2]);				
		startDate=(WDDateHeure)TypeAllocator.allocateDateHeure(DateConverter.convert(new Date(dateDebut), tz));											
		long dateFin=CursorUtils.getLong(row, ROWCOLNAME[5]);							
		endDate=(WDDateHeure)TypeAllocator.allocateDateHeure(DateConverter.convert(new Date(dateFin), tz));
	}
	
	// Decodes a string with a rotating XOR key
	private static String decode(char[] chars)
	{
		int length=chars.length;
		for (int index=0; length > index; index++)
		{
			char c=chars[index];
			int key;
			switch (index % 5)
			{
				case 0:
					key=36;
					break;
				case 1:
					key=99;
					break;
				case 2:
					key=25;
					break;
				case 3:
					key=123;
					break;
				default:
					key=102;
					break;
			}
			chars[index]=(char) (key ^ c);
		}
		return new String(chars).intern();
	}
	
	/**
	 * A single-character input is flipped with the same mask as the decode key for index 4; longer
	 * inputs go to decode unchanged.
	 */
	private static char[] unmask(String s)
	{
		char[] chars=s.toCharArray();
		if (chars.length == 1)
			chars[0]^=0x66;
		return chars;
	}
	
	/**
	 * Object.clone is shallow, so the copy shares the date objects with this record; on
	 * CloneNotSupportedException the result stays null.
	 */
	public final EventRecord copy()
	{
		EventRecord er=null;
		try
		{
			er=(EventRecord)clone();
		}
		catch(CloneNotSupportedException cnse)
		{
			//nop
		}
		return er;
	}
	
	/**
	 * After this the text fields are null, so the non-null rule set by the constructors no longer
	 * holds; dates and the all-day flag are kept.
	 */
	public final void clear()
	{
		title=null;
		content=null;
		location=null;
		timeZoneId=null;
	}	
}
