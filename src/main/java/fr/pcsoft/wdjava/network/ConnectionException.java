/*
 * Exception thrown by ConnectionManager, passing a message and an optional description to
 * WDBaseException.
 */
package fr.pcsoft.wdjava.network;

import fr.pcsoft.wdjava.core.exception.WDBaseException;

public final class ConnectionException extends WDBaseException
{
	public ConnectionException(String msg)
	{
		super(msg);
	}
	
	public ConnectionException(String msg,String desc)
	{
		super(msg,desc);
	}
}
