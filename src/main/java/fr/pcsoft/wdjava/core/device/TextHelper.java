package fr.pcsoft.wdjava.core.device;

import fr.pcsoft.wdjava.core.text.StringUtils;
import java.security.SecureRandom;

/**
 * Small string and byte helpers shared by the runtime.
 */
public final class TextHelper
{
	private static final SecureRandom random = new SecureRandom();

	public static boolean isEmpty(String s)
	{
		return s == null || s.length() == 0;
	}

	/**
	 * Removes the accents of a string.
	 */
	public static String normalize(String s)
	{
		if (ReflectionBridge.available)
		{
			try
			{
				s = String.valueOf(ReflectionBridge.normalize.invoke(null, s, ReflectionBridge.form));
			}
			catch (Exception e)
			{
				// fallback below
			}
		}
		return StringUtils.sansAccent(s);
	}

	/**
	 * Replaces %1, %2... in the format by the parameters.
	 */
	public static String format(String fmt, String[] params)
	{
		String res = fmt == null ? "" : fmt;
		for (int i = params.length; i > 0; i--)
			res = res.replace("%" + i, params[i - 1] == null ? "" : params[i - 1]);
		return res;
	}

	/**
	 * Random hexadecimal identifier of the given length.
	 */
	public static String generateIdentifier(int length)
	{
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++)
			sb.append(Character.forDigit(random.nextInt(16), 16));
		return sb.toString();
	}

	public static byte[] pack(byte[] data)
	{
		return data == null ? new byte[0] : data;
	}

	public static byte[] unpack(byte[] data)
	{
		return data == null ? new byte[0] : data;
	}
}
