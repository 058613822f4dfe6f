/*
 * Holds a mutable inclusive index window over an int buffer, plus a static string built by a
 * per-position XOR at class load.
 */
package fr.pcsoft.wdjava.core.device;

public final class IntRange implements Cloneable
{
	private static final String encryptedStrings;

	// Déchiffrement XOR de la chaîne
	static
	{
		char[] chars = "".toCharArray();
		if (chars.length == 1)
			chars[0] ^= 0x6e;
		int length = chars.length;
		for (int i = 0; length > i; i++)
		{
			char c = chars[i];
			int key;
			switch (i % 5)
			{
			case 0:
				key = 109;
				break;
			case 1:
				key = 77;
				break;
			case 2:
				key = 35;
				break;
			case 3:
				key = 90;
				break;
			default:
				key = 110;
				break;
			}
			chars[i] = (char) (key ^ c);
		}
		encryptedStrings = new String(chars).intern();
	}

	public int start = 0;
	/**
	 * Start 0 with end -1 makes size() return 0 until the bounds are set.
	 */
	public int end = -1;
	public int[] values = null;

	public IntRange(int lg)
	{
		// Capacity is at least 4, even when lg is zero or negative.
		values = new int[Math.max(4, lg)];
	}

	public final int size()
	{
		return end - start + 1;
	}
}
