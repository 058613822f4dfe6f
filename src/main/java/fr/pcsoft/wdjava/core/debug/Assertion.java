/*
 * Forwards checks to Logger.assertTrue, which only logs a warning when a check fails.
 */
package fr.pcsoft.wdjava.core.debug;

public final class Assertion
{
	private Assertion()
	{
	}

	public static void check(boolean condition, String message)
	{
		Logger.assertTrue(condition, message);
	}
}
