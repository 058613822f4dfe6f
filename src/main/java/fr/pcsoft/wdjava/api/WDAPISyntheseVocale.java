package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.speech.SpeechManager;

/** Speech synthesis functions. */
public final class WDAPISyntheseVocale
{
	/** SyntheseVocaleArrête: stops the text being spoken. */
	public static void syntheseVocaleArrete()
	{
		SpeechManager.stop();
	}
}
