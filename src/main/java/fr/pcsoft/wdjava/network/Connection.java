/*
 * Frames byte messages over a pair of streams that subclasses supply, choosing the framing from
 * mode: a delimiter after each message (modes 0 and 2), a length line before it (mode 1), or
 * single raw reads (mode 3). write and read both switch on mode and reach the streams only through
 * the abstract getters, after isConnected, so a subclass decides where the bytes go. close closes
 * the cached input and output streams, and release drops the references without closing them.
 */
package fr.pcsoft.wdjava.network;

import fr.pcsoft.wdjava.core.Conversions;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

public abstract class Connection
{
	private static final String[] STRINGS = {
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare(""))
	};
	/**
	 * Shared by write and read so both sides use the same framing; any value other than 0 to 3
	 * makes both throw SocketException.
	 */
	protected int mode = 1;
	protected String delimiter = STRINGS[0];
	protected InputStream input = null;
	protected OutputStream output = null;

	/**
	 * Gathers 4096-byte blocks, counting in pos how many delimiter bytes in a row have matched,
	 * and returns the bytes before the first full delimiter; a delimiter prefix that ends one
	 * block is held in pending until the next block shows whether it completes.
	 */
	private byte[] readDelimited(boolean reportExtraData) throws IOException 
	{
		ByteArrayOutputStream data = null;
		try 
		{
			InputStream in = getInputStream();
			if (in == null)
			{
				throw new SocketException(Messages.getMessage(STRINGS[1]));
			}
			BufferedInputStream buffer = null;
			// With reportExtraData a fresh buffer wraps the stream and is dropped at return;
			// otherwise the buffer is stored in input, so bytes read past the delimiter stay
			// available to the next call.
			if (reportExtraData)
			{
				buffer = new BufferedInputStream(in);
			}
			else
			{
				if (in instanceof BufferedInputStream)
				{
					buffer = (BufferedInputStream) in;
				}
				else
				{
					buffer = new BufferedInputStream(in);
					input = buffer;
				}
			}
			data = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// Debut du delimiteur trouve a la fin du bloc precedent
			byte[] pending = null;
			// Position dans le delimiteur
			int pos = 0;
			byte[] delim = Conversions.stringToBytes(delimiter);
			byte delimByte = delim[0];
			boolean stop = false;

			// Marks the start of each block so that reset can rewind to it; the 4096 limit matches
			// the block size.
			buffer.mark(4096);
			int read;
			while ((read = buffer.read(buf, 0, 4096)) >= 0)
			{
				int i = 0;
				while (i < read)
				{
					if (buf[i] == delimByte)
					{
						pos++;
						if (pos >= delim.length)
						{
							stop = true;
							// Des donnees suivent le delimiteur : on les remet dans le flux
							if (i < read - 1)
							{
								if (reportExtraData)
								{
									byte[] toRemove = new byte[read];
									System.arraycopy(buf, 0, toRemove, 0, read);
									WDErreurManager.raiseError(Messages.formatMessage(STRINGS[4], Conversions.bytesToString(toRemove)));
								}
								// For example, a delimiter ending at index 9 of a 20-byte block
								// rewinds to the block start and skips 10 bytes, so the next read
								// starts at index 10.
								buffer.reset();
								buffer.skip(i + 1);
							}
							break;
						}
						delimByte = delim[pos];
					}
					else
					{
						// Only a broken partial match needs work: a carried-over prefix becomes
						// data again, and the loop runs again on the same byte without advancing
						// i.
						if (pos > 0)
						{
							if (pending != null)
							{
								data.write(pending);
								pending = null;
							}
							pos = 0;
							delimByte = delim[0];
							// l'octet qui rompt la correspondance peut commencer le delimiteur
							continue;
						}
					}
					i++;
				}
				
				buffer.mark(4096);
				if (stop)
				{
					// Donnees situees avant le delimiteur
					data.write(buf,0,Math.max(0,i-pos + 1));
					break;
				}
				// A partial match at the end of the block is left out of data and kept as pending.
				if (pos > 0)
				{
					pending = new byte[pos];
					System.arraycopy(delim, 0, pending, 0, pos);
				}
				data.write(buf,0,Math.max(0,read-pos));
			}
			// At end of stream the bytes gathered so far are returned, or an empty array if there
			// were none.
			return data.toByteArray();
		} 
		finally 
		{
			if (data != null)
				data.close();
		}
	}

	/**
	 * Returns the result of a single read of at most 4096 bytes, copied to an array of exact size
	 * when shorter, or null at end of stream.
	 */
	private byte[] readRaw() throws IOException {
		InputStream in = getInputStream();
		if (in == null) {
			throw new SocketException(Messages.getMessage(STRINGS[1]));
		}
		byte pack[] = null;
		byte[] buffer = new byte[4096];
		int size = 0;
		if ((size = in.read(buffer, 0, 4096)) >= 0) {
			if (size < 4096) {
				pack = new byte[size];
				System.arraycopy(buffer, 0, pack, 0, size);
			} else {
				pack = buffer;
			}
		}
		return pack;
	}

	// Taille des donnees sur une ligne, suivie des donnees
	private byte[] readWithLength() throws IOException {
		int length = 0;
		InputStream in = getInputStream();
		if (in == null) {
			throw new SocketException(Messages.getMessage(STRINGS[1]));
		}
		final DataInputStream dataInputStream = new DataInputStream(in);
		// If the stream ends before a line, length stays 0 and an empty array is returned.
		String size = dataInputStream.readLine();
		if (size != null) {
			length = Conversions.parseInt(size);
		}
		if (length < 0) {
			throw new IOException("Invalid data length: " + length);
		}
		// After the header the timeout is cleared; for a socket, 0 means the body reads wait with
		// no limit.
		setTimeout(0);
		// Lecture par blocs : la memoire n'est allouee qu'au fur et a mesure de la reception
		ByteArrayOutputStream data = new ByteArrayOutputStream(Math.min(length, 4096));
		byte[] buf = new byte[4096];
		int remaining = length;
		// Reads until exactly length bytes have arrived, for example 5000 as one block of 4096 and
		// then 904; an early end of stream throws EOFException.
		while (remaining > 0) {
			int read = dataInputStream.read(buf, 0, Math.min(remaining, buf.length));
			if (read < 0) {
				throw new EOFException();
			}
			data.write(buf, 0, read);
			remaining -= read;
		}
		return data.toByteArray();
	}

	public final void write(byte[] data) throws IOException {
		if (!isConnected()) {
			throw new SocketException(Messages.getMessage(STRINGS[1]));
		}
		OutputStream out = getOutputStream();
		if (out == null) {
			throw new SocketException(Messages.getMessage(STRINGS[1]));
		}
		switch (mode) {
		default:
			throw new SocketException(STRINGS[3]);
		case 0: {
			out.write(data);
			out.write(Conversions.stringToBytes(delimiter));
			out.flush();
		}
			break;

		case 2: {
			out.write(data);
			out.write(Conversions.stringToBytes(delimiter));
			out.flush();
		}
			break;

		case 1:
			// Writes the decimal length followed by STRINGS[2], which readWithLength reads back as
			// the first line.
			out.write(Conversions.stringToBytes(String.valueOf(data.length) + STRINGS[2]));
			out.write(data);
			out.flush();
			break;

		case 3:
			out.write(data);
			out.flush();
			break;
		}
	}

	public abstract boolean isDataAvailable() throws IOException;

	/**
	 * The timeout is set before the connection check, and each mode maps to its matching read
	 * method.
	 */
	public final byte[] read(int timeout) throws IOException {
		setTimeout(timeout);
		if (!isConnected()) {
			throw new SocketException(Messages.getMessage(STRINGS[1]));
		}
		switch (mode) {
		default:
			throw new SocketException(STRINGS[3]);
		case 1:
			return readWithLength();
		case 0:
			return readDelimited(true);
		case 2:
			return readDelimited(false);

		case 3:
			return readRaw();
		}
	}

	/**
	 * Each stream is closed separately, with errors ignored, and then nulled, so a second call
	 * does nothing more.
	 */
	public synchronized void close() throws IOException {
		if (input != null) {
			try {
				input.close();
			} catch (IOException ignored) {
			}
			input = null;
		}
		if (output != null) {
			try {
				output.close();
			} catch (IOException ignored) {
			}
			output = null;
		}
	}

	public abstract InputStream getInputStream() throws IOException;

	public abstract OutputStream getOutputStream() throws IOException;

	public abstract void setTimeout(int timeout) throws SocketException;

	public abstract boolean isConnected() throws IOException;

	public abstract SocketConnection acceptClient() throws IOException;

	/**
	 * Drops references without closing anything; ConnectionManager calls it after close when it
	 * unregisters.
	 */
	public void release() {
		delimiter = null;
		input = null;
		output = null;
	}

	private static char[] prepare(String fct) {
		char[] result = fct.toCharArray();
		if (result.length == 1) {
			result[0] = (char)(result[0] ^ 0x58);
		}
		return result;
	}

	/**
	 * XORs each character with a key picked by its index modulo 5, in place, and returns the
	 * interned result.
	 */
	private static String decode(char[] fct) {
		int i = 0;
		for (int j = fct.length; j > i; i++) {
			char c = fct[i];
			char c1 = c;
			switch (i % 5) {
			default:
				c1 ^= 88;
				break;

			case 0:
				c1 ^= 32;
				break;

			case 1:
				c1 ^= 22;
				break;

			case 2:
				c1 ^= 39;
				break;

			case 3:
				c1 ^= 36;
				break;

			}
			fct[i] = c1;
		}

		return new String(fct).intern();
	}
}
