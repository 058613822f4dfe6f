/*
 * Lookup table from EWDPropriete ordinal to a case number for recurrence properties, from 1 for
 * end date to 9 for end type; every other property maps to 0.
 */
package fr.pcsoft.wdjava.rdv;

import fr.pcsoft.wdjava.core.EWDPropriete;

final class RecurrencePropertyMap
{
	static final int[] prop;
	
	static
	{
		prop = new int[EWDPropriete.values().length];
		// Each entry is guarded against NoSuchFieldError, so a constant absent from the enum at
		// run time leaves its slot 0 instead of failing class initialisation.
		try {
			prop[EWDPropriete.PROP_DATEFIN.ordinal()] = 1;
		} catch(NoSuchFieldError er) {}
		try {
			prop[EWDPropriete.PROP_HEURE.ordinal()] = 2;
		} catch(NoSuchFieldError er) {}
		try {
			prop[EWDPropriete.PROP_JOURDELASEMAINE.ordinal()] = 3;
		} catch(NoSuchFieldError er) {}
		try {
			prop[EWDPropriete.PROP_JOURDUMOIS.ordinal()] = 4;
		} catch(NoSuchFieldError er) {}
		try {
			prop[EWDPropriete.PROP_MINUTE.ordinal()] = 5;
		} catch(NoSuchFieldError er) {}
		try {
			prop[EWDPropriete.PROP_MOIS.ordinal()] = 6;
		} catch(NoSuchFieldError er) {}
		try {
			prop[EWDPropriete.PROP_NBOCCURRENCE.ordinal()] = 7;
		} catch(NoSuchFieldError er) {}
		try {
			prop[EWDPropriete.PROP_TYPE.ordinal()] = 8;
		} catch(NoSuchFieldError er) {}
		try {
			prop[EWDPropriete.PROP_TYPEFIN.ordinal()] = 9;
		} catch(NoSuchFieldError er) {}
	}
}
