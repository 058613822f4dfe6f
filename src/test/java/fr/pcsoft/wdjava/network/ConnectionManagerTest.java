/*
 * Checks the network connection registry from two sides. A call on a name that was never
 * registered must throw the runtime's WDException. A SocketConnection built on a socket accepted
 * over loopback must exchange bytes both ways with a plain client socket.
 */
package fr.pcsoft.wdjava.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import fr.pcsoft.wdjava.core.erreur.WDException;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** No public call registers a socket connection: every call on a connection name fails with the runtime's error. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest
{
	@Test
	public void unknownConnectionFailsWithRuntimeError() throws Exception
	{
		assertFalse(ConnectionManager.isRegistered("srv"));
		// Each pass makes one of the four calls. fail is reached only when that call returns
		// instead of throwing, and the catch lets the loop go on to the next call.
		for (int i = 0; i < 4; i++)
		{
			try
			{
				switch (i)
				{
					case 0: ConnectionManager.sendData("srv", new byte[] {1}); break;
					case 1: ConnectionManager.receiveData("srv"); break;
					case 2: ConnectionManager.accept("srv"); break;
					default: ConnectionManager.closeConnection("srv");
				}
				fail("call " + i + " on an unknown connection");
			}
			catch (WDException expected)
			{
				// expected
			}
		}
	}

	/** A connection on an accepted socket writes to and reads from its peer. */
	@Test
	public void acceptedSocketConnectionReadsAndWrites() throws Exception
	{
		InetAddress local = InetAddress.getLoopbackAddress();
		// Port 0 lets the system pick a free port. The client connects before accept is called, so
		// accept returns at once with the pending connection.
		try (ServerSocket serveur = new ServerSocket(0, 1, local); Socket client = new Socket(local, serveur.getLocalPort()))
		{
			SocketConnection c = new SocketConnection(serveur.accept());
			c.mode = 3;
			c.write("bonjour".getBytes("UTF-8"));
			byte[] recu = new byte[7];
			assertEquals(7, client.getInputStream().read(recu));
			assertEquals("bonjour", new String(recu, "UTF-8"));
			client.getOutputStream().write("salut".getBytes("UTF-8"));
			assertEquals("salut", new String(c.read(5000), "UTF-8"));
			c.close();
		}
	}
}
