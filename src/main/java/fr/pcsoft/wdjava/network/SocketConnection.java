/*
 * Adapts a Socket to Connection: the socket streams are fetched on first use and cached in input
 * and output, the timeout becomes the socket's SO_TIMEOUT, and connected means only that a socket
 * reference is held. Polling and accepting are not supported and always throw SocketException.
 */
package fr.pcsoft.wdjava.network;

import fr.pcsoft.wdjava.core.ressources.messages.Messages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;

public final class SocketConnection extends Connection
{
	private static final String[] STRINGS = {
		decode(prepare("")),
		decode(prepare(""))
	};
	private Socket socket;

	public SocketConnection(Socket socket)
	{
		this.socket = socket;
	}

	@Override
	public final boolean isDataAvailable()
		throws IOException
	{
		throw new SocketException(Messages.getMessage(STRINGS[1]));
	}

	@Override
	public final synchronized void close()
		throws IOException
	{
		// Streams are closed first, then the socket; the reference stays set until release.
		super.close();
		if(socket != null)
			socket.close();
	}

	@Override
	public final InputStream getInputStream()
		throws IOException
	{
		// Returns the cached stream, which readDelimited may have replaced with a
		// BufferedInputStream, so bytes read ahead are kept.
		if(input == null && socket != null)
			input = socket.getInputStream();
		return input;
	}

	@Override
	public final OutputStream getOutputStream()
		throws IOException
	{
		if(output == null && socket != null)
			output = socket.getOutputStream();
		return output;
	}

	@Override
	public final void setTimeout(int timeout)
		throws SocketException
	{
		// Timeout is in milliseconds and 0 means no limit; without a socket the call does nothing.
		if(socket != null)
			socket.setSoTimeout(timeout);
	}

	@Override
	public final boolean isConnected()
		throws IOException
	{
		// Checks only the reference, so after close it stays true until release.
		return socket != null;
	}

	@Override
	public final SocketConnection acceptClient()
		throws IOException
	{
		throw new SocketException(Messages.getMessage(STRINGS[1]));
	}

	@Override
	public final void release()
	{
		super.release();
		socket = null;
	}

	private static char[] prepare(String fct)
	{
		char result[] = fct.toCharArray();
		if(result.length == 1)
			result[0] = (char)(result[0] ^ 0x52);
		return result;
	}

	private static String decode(char fct[])
	{
		int i = 0;
		for(int j = fct.length; j > i; i++)
		{
			char c = fct[i];
			char c1 = c;
			switch(i % 5)
			{
			default:
				c1 ^= 82;
				break;

			case 0:
				c1 ^= 7;
				break;

			case 1:
				c1 ^= 69;
				break;

			case 2:
				c1 ^= 77;
				break;

			case 3:
				c1 ^= 32;
				break;
			}
			fct[i] = c1;
		}

		return (new String(fct)).intern();
	}
}
