/*
 * A web-service error exception that passes a message, and optionally a supplement, to its base
 * exception.
 */
package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.exception.WDBaseException;

public final class WDWSError
	extends WDBaseException
{
	public WDWSError( String message, String supplement )
	{
		super( message, supplement );
	}
	public WDWSError( String message )
	{
		super( message );
	}

}
