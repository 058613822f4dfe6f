/*
 * Runtime exception with only a message: its detail is empty and its error code is 0.
 */
package fr.pcsoft.wdjava.core.exception;

public class UnexpectedException extends WDBaseException
{
	public UnexpectedException(String message)
	{
		super(message);
	}
}
