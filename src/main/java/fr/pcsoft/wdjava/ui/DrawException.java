/*
 * Checked exception that carries only a message string.
 */
package fr.pcsoft.wdjava.ui;

public class DrawException extends Exception
{
	public DrawException(String message)
	{
		super(message);
	}
}
