/*
 * Builds a table at class load that gives each appointment property a code from 1 to 21, indexed
 * by property ordinal; every other property keeps 0. WDRendezVous switches on these codes and uses
 * them directly as indexes into its 22-slot value array. Each assignment sits in its own try, so a
 * NoSuchFieldError for one missing enumeration constant skips only that entry.
 */
package fr.pcsoft.wdjava.rdv;

import fr.pcsoft.wdjava.core.EWDPropriete;

final class AppointmentPropertyMap
{
	/**
	 * Sized to the whole enumeration, so any property's ordinal is a valid index; 0 means the
	 * property is not an appointment property.
	 */
	static final int [] prop;
	
	static
	{
		prop = new int[EWDPropriete.values().length];
		try {
			// In WDRendezVous, code 2 gives the reminder list and code 3 the event id, while 7 and
			// 8 are the start and end dates.
			prop[EWDPropriete.PROP_CALENDRIER.ordinal()] = 1;
		} catch(NoSuchFieldError er) {}
		try {
			prop[EWDPropriete.PROP_RAPPEL.ordinal()] = 2;
		} catch(NoSuchFieldError er) {}
		try {
			prop[EWDPropriete.PROP_ID.ordinal()] = 3;
		} catch(NoSuchFieldError er) {}
		try {
			prop[EWDPropriete.PROP_TITRE.ordinal()] = 4;
		} catch(NoSuchFieldError er) {}
		try {
			prop[EWDPropriete.PROP_AUTEUR.ordinal()] = 5;
		} catch(NoSuchFieldError er) {}	
		try {
			prop[EWDPropriete.PROP_CONTENU.ordinal()] = 6;
		} catch(NoSuchFieldError er) {}	
		try {
			prop[EWDPropriete.PROP_DATEDEBUT.ordinal()] = 7;
		} catch(NoSuchFieldError er) {}
		try {
			prop[EWDPropriete.PROP_DATEFIN.ordinal()] = 8;
		} catch(NoSuchFieldError er) {}
		try {
			prop[EWDPropriete.PROP_LIEU.ordinal()] = 9;
		} catch(NoSuchFieldError er) {}
		try {
			prop[EWDPropriete.PROP_INVITE.ordinal()] = 10;
		} catch(NoSuchFieldError er) {}
		try {
			prop[EWDPropriete.PROP_FUSEAUHORAIRE.ordinal()] = 11;
		} catch(NoSuchFieldError er) {}
		try {
			prop[EWDPropriete.PROP_JOURNEEENTIERE.ordinal()] = 12;
		} catch(NoSuchFieldError er) {}
		try {
			prop[EWDPropriete.PROP_RESSOURCE.ordinal()] = 13;
		} catch(NoSuchFieldError er) {}
		try {
			prop[EWDPropriete.PROP_CATEGORIE.ordinal()] = 14;
		} catch(NoSuchFieldError er) {}
		try {
			prop[EWDPropriete.PROP_COULEURFOND.ordinal()] = 15;
		} catch(NoSuchFieldError er) {}
		try {
			prop[EWDPropriete.PROP_IMAGE.ordinal()] = 16;
		} catch(NoSuchFieldError er) {}
		try {
			prop[EWDPropriete.PROP_IMPORTANCE.ordinal()] = 17;
		} catch(NoSuchFieldError er) {}
		try {
			prop[EWDPropriete.PROP_NOTE.ordinal()] = 18;
		} catch(NoSuchFieldError er) {}
		try {
			prop[EWDPropriete.PROP_REPETITION.ordinal()] = 19;
		} catch(NoSuchFieldError er) {}
		try {
			prop[EWDPropriete.PROP_AVECREPETITION.ordinal()] = 20;
		} catch(NoSuchFieldError er) {}
		try {
			// 21 is the largest code; a new code of 22 or more would overflow the value array in
			// WDRendezVous.
			prop[EWDPropriete.PROP_ORDRE.ordinal()] = 21;
		} catch(NoSuchFieldError er) {}
	}
}
