/*
 * Deferred task that compares an appointment's earlier date string with the current string of a
 * date value and notifies that appointment's date-change listener only when they differ.
 */
package fr.pcsoft.wdjava.rdv;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

final class DateChangeRunnable implements Runnable
{
	final WDRendezVous	rendezVous;
	final String		strOldDate;
	final WDObjet		date;
	final EWDPropriete	propriete;
	final boolean		bFromWLangage;
	
	DateChangeRunnable(WDRendezVous rendezVous, String strOldDate, WDObjet date, EWDPropriete propriete, boolean bFromWLangage) 
	{
		this.rendezVous=rendezVous;
		this.strOldDate=strOldDate;
		this.date=date;
		this.propriete=propriete;
		this.bFromWLangage=bFromWLangage;
	}
	
	@Override
	public final void run()
	{
		String dateWL=date.getString();		
		// Equal strings mean no effective change, so nothing is notified; strOldDate must be
		// non-null.
		if(!strOldDate.equals(dateWL))
		{
			rendezVous.dateChangeListener.onDateChanged(bFromWLangage);
		}
	}
}
