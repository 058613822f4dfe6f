/*
 * Decodes Base64 text bytes into raw bytes, reading the input in 512-byte chunks and mapping each
 * character to a 6-bit value. Every four values produce up to three output bytes, and padding ends
 * decoding early. Leftover values without padding raise an IOException carrying the class's static
 * message.
 */
package fr.pcsoft.wdjava.core.device;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

final class Base64Decoder
{
	private static final String encryptedStrings;

	// Déchiffrement XOR du message d'erreur
	static
	{
		char[] chars = "".toCharArray();
		if (chars.length == 1)
			chars[0] ^= 0x26;
		int length = chars.length;
		for (int i = 0; length > i; i++)
		{
			char c = chars[i];
			int key;
			switch (i % 5)
			{
			case 0:
				key = 18;
				break;
			case 1:
				key = 45;
				break;
			case 2:
				key = 77;
				break;
			case 3:
				key = 1;
				break;
			default:
				key = 38;
				break;
			}
			chars[i] = (char) (key ^ c);
		}
		encryptedStrings = new String(chars).intern();
	}

	public static byte[] decode(byte[] input) throws IOException
	{
		ByteArrayInputStream in = new ByteArrayInputStream(input);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try
		{
			int count = 0;
			byte[] sextets = new byte[4];
			byte[] temp = new byte[512];
			int i, j, v;
			boolean continu = true;
			while (continu && (i = in.read(temp)) > 0)
			{
				for (j = 0; j < i; j++)
				{
					v = temp[j];
					// Letters map to 0–25 and 26–51, and digits to 52–61; for example 'c' (99)
					// becomes 99 - 97 + 26 = 28.
					if (v >= 'A' && v <= 'Z')
						v -= 'A';
					else if (v >= 'a' && v <= 'z')
						v -= 'a' - 26;
					else if (v >= '0' && v <= '9')
						v -= '0' - 52;
					else
					{
						switch (v)
						{
						case '+':
							v = 62;
							break;
						case '/':
							v = 63;
							break;
						// 65 lies outside 0–63 and marks padding, while any other character, such
						// as whitespace, gets -1 and is skipped.
						case '=':
							v = 65;
							break;
						default:
							v = -1;
							break;
						}
					}
					if (v >= 0)
					{
						sextets[count++] = (byte) v;
						if (count >= 4)
						{
							count = 0;
							// "xx==" yields one byte and "xxx=" yields two, and either case stops
							// the loop so later input is ignored.
							if (sextets[2] == 65)
							{
								out.write(valueFirstByte(sextets));
								continu = false;
								break;
							}
							else if (sextets[3] == 65)
							{
								out.write(valueFirstByte(sextets));
								out.write(valueSecondByte(sextets));
								continu = false;
								break;
							}
							else
							{
								out.write(valueFirstByte(sextets));
								out.write(valueSecondByte(sextets));
								// The third byte takes the low 2 bits of the third value and all
								// six of the fourth, giving 110 for "TWFu".
								out.write((sextets[2] & 0x03) << 6 | (sextets[3] & 0x3F));
							}
						}
					}
				}
			}
			// A partial group of 1–3 values is an error only when no padding was seen, and empty
			// input returns an empty array.
			if (continu)
			{
				if (count != 0)
					throw new IOException(encryptedStrings);
			}
			out.flush();
			return out.toByteArray();
		}
		finally
		{
			in.close();
			out.close();
		}
	}

	private static final int valueFirstByte(byte[] array)
	{
		// Combines the first value's 6 bits with the second value's high 2 bits, so "TWFu"
		// (19,22,5,46) gives 76 | 1 = 77.
		return (((array[0] & 0x3F) << 2) | ((array[1] & 0x30) >>> 4));
	}

	private static final int valueSecondByte(byte[] array)
	{
		// Combines the second value's low 4 bits with the third value's middle 4 bits, giving 96 |
		// 1 = 97 for "TWFu".
		return (((array[1] & 0x0F) << 4) | ((array[2] & 0x3C) >>> 2));
	}
};
