/*
 * Reports whether any registered key reports itself as a special device, and builds its strings at
 * class load with a XOR helper. hasActive walks the listeners set under the class lock, while
 * decode undoes a position-dependent XOR over five repeating keys on arrays prepared by toChars.
 */
package fr.pcsoft.wdjava.core.device;

import java.util.HashSet;

public final class ActiveRegistry 
{
	private static final String[] encryptedStrings = {decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars(""))};

	private static short[][] table = null;
	private static short lastIndex = -1;
	private static HashSet<NamedKey> listeners = null;

	/**
	 * Indique si l'un des éléments enregistrés est actif.
	 * @return true si au moins un élément enregistré est actif.
	**/
	public static synchronized boolean hasActive()
	{
		// A null set, meaning nothing has been registered, yields false.
		if (listeners != null)
		{
			for(NamedKey key : listeners)
			{
				if(key.isSpecialDevice())
					return true;
			}
		}
		return false;
	}

	// Déchiffrement XOR d'une chaîne
	private static String decode(char[] chars)
	{
		int length = chars.length;
		for (int i = 0; length > i; i++)
		{
			char c = chars[i];
			int key;
			// The key cycles with position modulo 5, so index 7 uses the case 2 key.
			switch (i % 5)
			{
			case 0:
				key = 105;
				break;
			case 1:
				key = 61;
				break;
			case 2:
				key = 43;
				break;
			case 3:
				key = 65;
				break;
			default:
				key = 118;
				break;
			}
			chars[i] = (char) (key ^ c);
		}
		return new String(chars).intern();
	}

	private static char[] toChars(String s)
	{
		char[] chars = s.toCharArray();
		// A single-character input is XORed once here before decode applies its own key.
		if (chars.length == 1)
			chars[0] ^= 0x76;
		return chars;
	}
}
