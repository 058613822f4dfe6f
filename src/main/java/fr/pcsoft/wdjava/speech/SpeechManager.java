/*
 * Keeps the process-wide text-to-speech state in static fields: the engine, a chosen and a
 * fallback locale, a pitch defaulting to 1.0, a status code and a map of AsyncOperation objects
 * keyed by string. stop interrupts current speech when an engine exists and does nothing
 * otherwise.
 */
package fr.pcsoft.wdjava.speech;

import android.speech.tts.TextToSpeech;

import fr.pcsoft.wdjava.core.device.AsyncOperation;

import java.util.HashMap;
import java.util.Locale;

public final class SpeechManager 
{
	private static final String [] STRINGS={decode(unmask("")),
											decode(unmask("")),
											decode(unmask("")),
											decode(unmask("")),
											decode(unmask("")),
											decode(unmask("")),
											decode(unmask("")),
											decode(unmask("")),
											decode(unmask("")), decode(unmask("")),
											decode(unmask("")),
											decode(unmask(""))};
	/**
	 * Null until an engine is created; being static, it and its settings are shared by every
	 * caller.
	 */
	private static TextToSpeech	tts	=null;
	private static Locale		locale=null;
	private static Locale		fallbackLocale=null;
	private static float		pitch=1.0f;
	private static int			status=0;
	private static HashMap<String, AsyncOperation> instances=new HashMap<String, AsyncOperation>();
	
	public static final void stop()
	{
		if (tts != null)
			tts.stop();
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
					key=86;
					break;
				case 2:
					key=67;
					break;
				case 3:
					key=74;
					break;
				default:
					key=88;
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
			chars[0]^=0x58;
		return chars;
	}
}
