/*
 * Holds a reminder's delay and method, either from defaults or from a calendar Reminders cursor
 * row. getProp and setProp switch on ReminderDelayPropertyMap codes: 1 reads or writes the delay,
 * 2 the method, and any other code goes to the parent.
 */
package fr.pcsoft.wdjava.rdv;

import android.database.Cursor;
import android.provider.CalendarContract;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.cursor.CursorCollectionItem;
import fr.pcsoft.wdjava.core.types.WDEntier;

/**
 * Reminder of an appointment: delay in minutes before the start and kind (calendar method).
 */
public class WDRappelRDV extends CursorCollectionItem
{
	private int delay = 0;
	/**
	 * Keeps the platform's default reminder method until a row or setProp changes it.
	 */
	private int type = CalendarContract.Reminders.METHOD_DEFAULT;

	public WDRappelRDV()
	{
	}

	WDRappelRDV(Cursor row)
	{
		// getColumnIndex returns -1 when the cursor lacks a column, so a missing column leaves
		// that field at its default.
		int i = row.getColumnIndex(CalendarContract.Reminders.MINUTES);
		if (i >= 0)
			delay = row.getInt(i);
		i = row.getColumnIndex(CalendarContract.Reminders.METHOD);
		if (i >= 0)
			type = row.getInt(i);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (ReminderDelayPropertyMap.prop[propriete.ordinal()])
		{
			case 1:
				return new WDEntier(delay);
			case 2:
				return new WDEntier(type);
			default:
				return super.getProp(propriete);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		switch (ReminderDelayPropertyMap.prop[propriete.ordinal()])
		{
			case 1:
				// Stores valeur's int with no range check.
				delay = valeur.getInt();
				break;
			case 2:
				type = valeur.getInt();
				break;
			default:
				super.setProp(propriete, valeur);
				break;
		}
	}
}
