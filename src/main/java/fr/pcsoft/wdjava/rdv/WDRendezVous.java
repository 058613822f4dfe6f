/*
 * Stores appointment properties in a 22-slot array indexed by AppointmentPropertyMap codes, with
 * the event id and reminder list held outside it. The start and end dates (codes 7 and 8) are
 * date-time objects updated in place. When dateChangeListener is set, each date change posts a
 * DateChangeRunnable to the main thread with the previous text. Properties with code 0 go to the
 * parent.
 */
package fr.pcsoft.wdjava.rdv;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.cursor.CursorCollectionOwner;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.thread.MainThreadRunner;

/**
 * Appointment: its properties (AppointmentPropertyMap numbers them), its calendar event id and its reminders.
 */
public class WDRendezVous extends WDObjet implements CursorCollectionOwner
{
	public long eventId = 0;
	public DateChangeListener dateChangeListener = null;
	/**
	 * Slots 0, 2 and 3 stay null, because those codes are handled outside the array.
	 */
	private final WDObjet[] values = new WDObjet[22];
	private ReminderList reminders = null;

	public WDRendezVous()
	{
		// The two dates and the flags at codes 12 and 20 start with values; every other slot stays
		// null until set.
		values[7] = new WDDateHeure();
		values[8] = new WDDateHeure();
		values[12] = new WDBooleen(false);
		values[20] = new WDBooleen(false);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		int c = AppointmentPropertyMap.prop[propriete.ordinal()];
		switch (c)
		{
			case 0:
				return super.getProp(propriete);
			case 2:
				// Created on first read and returned again on later reads.
				if (reminders == null)
					reminders = new ReminderList(this);
				return reminders;
			case 3:
				return new WDEntier8(eventId);
			default:
				// An unset slot reads as an empty string.
				return values[c] != null ? values[c] : new WDChaineU("");
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		int c = AppointmentPropertyMap.prop[propriete.ordinal()];
		switch (c)
		{
			case 0:
			// The reminder list cannot be replaced by assignment, so code 2 goes to the parent.
			case 2:
				super.setProp(propriete, valeur);
				break;
			case 3:
				eventId = valeur.getLong();
				break;
			case 7:
			case 8:
				// The date object is updated in place, so a reference obtained earlier from
				// getProp sees the new value; its old text is captured first for the listener.
				WDObjet date = values[c];
				String old = date.getString();
				date.setValeur(valeur);
				if (dateChangeListener != null)
					MainThreadRunner.postRunnable(new DateChangeRunnable(this, old, date, propriete, true));
				break;
			default:
				// Any other code replaces its slot, unlike the dates, which keep their object.
				values[c] = valeur.getValeurCopie();
				break;
		}
	}

	@Override
	public String getString()
	{
		return getProp(EWDPropriete.PROP_TITRE).getString();
	}
}
