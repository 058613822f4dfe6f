package fr.pcsoft.wdjava.core.device;

import java.io.IOException;

/**
 * Transport encoding of encrypted bytes (Base64).
 */
public final class db
{
	public static byte[] b(byte[] data)
	{
		return java.util.Base64.getEncoder().encode(data);
	}

	public static byte[] c(byte[] data) throws IOException
	{
		return Base64Decoder.decode(data);
	}
}
