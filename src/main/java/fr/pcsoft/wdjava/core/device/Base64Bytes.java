/*
 * Encodes with the standard Java Base64 encoder and delegates decoding to Base64Decoder.
 */
package fr.pcsoft.wdjava.core.device;

import java.io.IOException;

/**
 * Transport encoding of encrypted bytes (Base64).
 */
public final class Base64Bytes
{
	/**
	 * Uses the basic alphabet with padding and no line breaks.
	 */
	public static byte[] encode(byte[] data)
	{
		return java.util.Base64.getEncoder().encode(data);
	}

	public static byte[] decode(byte[] data) throws IOException
	{
		return Base64Decoder.decode(data);
	}
}
