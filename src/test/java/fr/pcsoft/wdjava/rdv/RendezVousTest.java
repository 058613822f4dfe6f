/*
 * Exercises an appointment's property setters, its date-change listener and a reminder's delay
 * property. The main looper is idled so that notifications posted to it are delivered before the
 * recorded changes are counted.
 */
package fr.pcsoft.wdjava.rdv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RendezVousTest
{
	/** An appointment's listener hears of a date change, and only of a real one; properties map to their slots. */
	@Test
	public void dateChangeIsNotifiedOnlyWhenTheDateChanges()
	{
		WDRendezVous rdv = new WDRendezVous();
		final List<Boolean> changements = new ArrayList<Boolean>();
		rdv.dateChangeListener = changements::add;
		rdv.setProp(EWDPropriete.PROP_DATEDEBUT, new WDChaineU("20150307100000000"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, changements.size());
		assertEquals(Boolean.TRUE, changements.get(0));
		// Setting the same start date again, then only the title, must add nothing, so the count
		// stays at 1; the title is also what getString returns.
		rdv.setProp(EWDPropriete.PROP_DATEDEBUT, new WDChaineU("20150307100000000"));
		rdv.setProp(EWDPropriete.PROP_TITRE, new WDChaineU("Délestage"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, changements.size());
		assertEquals("Délestage", rdv.getString());
		// Only the leading eight characters, 20150307, are compared with what was set.
		assertEquals("20150307", rdv.getProp(EWDPropriete.PROP_DATEDEBUT).getString().substring(0, 8));
		// reminders: delay and kind; an appointment not in the calendar has none
		WDRappelRDV rappel = new WDRappelRDV();
		rappel.setProp(EWDPropriete.PROP_DELAI, new WDEntier(15));
		assertEquals(15, rappel.getProp(EWDPropriete.PROP_DELAI).getInt());
		assertEquals(0, ((ReminderList) rdv.getProp(EWDPropriete.PROP_RAPPEL)).getCount());
	}
}
