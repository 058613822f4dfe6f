package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.exception.WDBaseException;

/**
 * A permission that the application does not hold.
 */
public class PermissionException extends WDBaseException
{
	public PermissionException(String message)
	{
		super(message);
	}
}
