/*
 * Keeps a static map from string identifiers to Connection objects and runs send, receive, poll,
 * accept and close by identifier, turning IOExceptions into ConnectionException. Map access goes
 * through synchronized static methods, but the stream I/O after a lookup runs outside the lock.
 * The static initializer registers a ProjectListener so that closing the project closes every
 * connection in the map.
 */
package fr.pcsoft.wdjava.network;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.device.TextHelper;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Iterator;

public final class ConnectionManager
{
	private static final String[] STRINGS = {
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare(""))
	};

	private static HashMap connections = null;
	public static boolean enabled = true;
	public static boolean keepAlive = true;
	
	static 
	{
		WDProjet.getInstance().ajouterEcouteurProjet(new ProjectListener());
	}
	
	/**
	 * Closes every registered connection and ignores errors, so one failure does not stop the
	 * rest; entries stay in the map.
	 */
	static final synchronized void closeAll() 
	{
		if (connections != null)
		{
			Iterator<Connection> iterator = connections.values().iterator();
			while (iterator.hasNext()) 
			{
				Connection connection = iterator.next();
				try
				{
					connection.close();
				}
				catch (Exception ignored){}
			}
		}
	}
	
	/**
	 * Unregisters the identifier and releases its connection; it does not close it.
	 */
	private static synchronized void remove(String id)
	{
		if (connections != null)
		{
			Connection connection = (Connection) connections.remove(id);
			if (connection != null)
			{
				connection.release();
			}
		}
	}
	
	/**
	 * Creates the map on first use; an existing identifier is replaced without its old connection
	 * being closed.
	 */
	private static synchronized void register(String id,Connection connection)
	{
		if (connections == null)
		{
			connections = new HashMap();
		}
		connections.put(id,connection);
	}

	public static final void sendData(String connection, byte[] data)
			throws ConnectionException {
		Connection c = getConnection(connection);
		try 
		{
			c.write(data);
		} 
		catch (IOException e) 
		{
			throw new ConnectionException(Messages.getMessage(STRINGS[7]),e.getMessage());
		}
	}

	/**
	 * For an unknown identifier, or when no map exists yet, the error goes through
	 * WDErreurManager.raiseError and null is returned.
	 */
	private static final synchronized Connection getConnection(String identifier) 
	{
		if (connections != null)
		{
			Connection connection = (Connection) connections.get(identifier);
			if (connection != null) 
			{
				return connection;
			}
		}
		WDErreurManager.raiseError(Messages.formatMessage(STRINGS[12], identifier));
		return null;
	}

	/**
	 * Reads with a fixed 1000 ms timeout; a timeout returns null instead of an error.
	 */
	public static final byte[] receiveData(String connection)
			throws ConnectionException {
		// Duree en milliseconde
		int duree = 1000;
		Connection c = getConnection(connection);
		byte[] result = null;
		try 
		{
			result = c.read(Math.abs(duree));
		} 
		catch (SocketTimeoutException e) 
		{
			result = null;
		} 
		catch (IOException e) 
		{
			throw new ConnectionException(Messages.getMessage(STRINGS[6]), e.getMessage());
		}
		return result;
	}

	public static final boolean hasData(String connection)
			throws ConnectionException {
		Connection c = getConnection(connection);
		try 
		{
			return c.isDataAvailable();
		} 
		catch (IOException e) 
		{
			throw new ConnectionException(Messages.formatMessage(STRINGS[5], connection), e.getMessage());
		}
	}


	/**
	 * Registers the accepted client under a fresh 16-character identifier and returns it; the
	 * caller uses that identifier for later calls.
	 */
	public static final String accept(String serverConnection)
			throws ConnectionException {
		Connection c = getConnection(serverConnection);
		try 
		{
			SocketConnection client = c.acceptClient();
			if (client == null)
			{
				throw new ConnectionException(Messages.formatMessage(STRINGS[13],serverConnection));
			}
			final String id = TextHelper.generateIdentifier(16);
			register(id, client);
			return id;
		} 
		catch (IOException e) 
		{
			throw new ConnectionException(Messages.formatMessage(STRINGS[5], serverConnection), e.getMessage());
		}
	}

	public static final synchronized boolean isRegistered(String connection)
	{
		return (connections == null?false:connections.containsKey(connection));
	}
	
	/**
	 * remove runs only after close succeeds, so a failing close leaves the identifier registered.
	 */
	public static final void closeConnection(String connection)
			throws ConnectionException {
		Connection c = getConnection(connection);
		try 
		{
			c.close();
			remove(connection);
		} 
		catch (IOException e) 
		{
			throw new ConnectionException(Messages.formatMessage(STRINGS[5], connection), e.getMessage());
		}
	}

	private static String decode(char[] fct) 
	{
		int i = 0;
		for (int j = fct.length; j > i; i++) 
		{
			char c = fct[i];
			char c1 = c;
			switch(i % 5)
			{
				case 0:
					c1 ^= 87;
					break;

				case 1:
					c1 ^= 49;
					break;

				case 2:
					c1 ^= 73;
					break;

				case 3:
					c1 ^= 22;
					break;

				default:
					c1 ^= 10;
					break;
			}
			fct[i] = c1;
		}
		return new String(fct).intern();
	}

	private static char[] prepare(String fct) 
	{
		char[] result = fct.toCharArray();
		if (result.length == 1) 
		{
			result[0] = (char)(result[0] ^ 0xa);
		}
		return result;
	}
	
}
