package fr.pcsoft.wdjava.network;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import fr.pcsoft.wdjava.core.erreur.WDException;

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
}
