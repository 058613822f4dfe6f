/*
 * Collection of an appointment's reminders backed by a calendar-provider cursor: openCursor
 * queries the reminders table for the owner's event id, createItem wraps each row as a WDRappelRDV
 * and newElement builds an empty one. The owner given to the constructor must be a WDRendezVous,
 * because openCursor casts it.
 */
package fr.pcsoft.wdjava.rdv;

import android.database.Cursor;
import android.provider.CalendarContract;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.poo.cursor.CursorCollection;
import fr.pcsoft.wdjava.core.poo.cursor.CursorCollectionItem;
import fr.pcsoft.wdjava.core.poo.cursor.CursorCollectionOwner;

public final class ReminderList extends CursorCollection
{
	/**
	 * Query strings: index 2 is the selection clause, indexes 3, 1 and 0 form the projection in
	 * that order.
	 */
	private static final String[] ROWCOLNAME={decode(unmask("")), decode(unmask("")), decode(unmask("")),
											decode(unmask(""))};

	@Override
	protected final CursorCollectionItem createItem(Cursor row)
	{
		return new WDRappelRDV(row);
	}

	@Override
	protected final Cursor openCursor(CursorCollectionOwner owner)
	{
		long eventId=((WDRendezVous)owner).eventId;			
		Cursor row=null;
		// An event without a positive id has no stored reminders, so no query is made and null is
		// returned; otherwise the id is the selection's single argument.
		if(eventId>0)
			row=WDAppManager.getContentResolver().query(CalendarContract.Reminders.CONTENT_URI, 
										new String[]{ROWCOLNAME[3],ROWCOLNAME[1],ROWCOLNAME[0]}, 
										ROWCOLNAME[2], 
										new String[]{String.valueOf(eventId)}, null);
		return row;
	}
	
	public ReminderList(WDRendezVous rdv)
	{
		super(rdv);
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
					key=88;
					break;
				case 1:
					key=19;
					break;
				case 2:
					key=80;
					break;
				case 3:
					key=108;
					break;
				default:
					key=79;
					break;
			}
			chars[index]=(char) (key ^ c);
		}
		return new String(chars).intern();
	}
	
	private static char[] unmask(String s)
	{
		char[] chars=s.toCharArray();
		if (chars.length == 1)
			chars[0]^=0x4f;
		return chars;
	}

	@Override
	public final WDObjet newElement()
	{
		return new WDRappelRDV();
	}

	@Override
	public final int getElementType()
	{
		return 2028;
	}

	@Override
	public final Class<WDRappelRDV> getElementClass()
	{
		return WDRappelRDV.class;
	}
}
