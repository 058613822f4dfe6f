/*
 * Maps EWDPropriete ordinals to reminder case numbers: delay is 1, type is 2, all others 0, with
 * absent constants tolerated.
 */
package fr.pcsoft.wdjava.rdv;

import fr.pcsoft.wdjava.core.EWDPropriete;

final class ReminderDelayPropertyMap
{
	static final int[] prop;
	
	static
	{
		prop = new int[EWDPropriete.values().length];
		try {
			prop[EWDPropriete.PROP_DELAI.ordinal()] = 1;
		} catch(NoSuchFieldError er) {}
		try {
			prop[EWDPropriete.PROP_TYPE.ordinal()] = 2;
		} catch(NoSuchFieldError er) {}
	}
}
