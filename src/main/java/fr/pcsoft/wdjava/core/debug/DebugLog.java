/*
 * Forwards error reports, with their throwable, to Logger.error.
 */
package fr.pcsoft.wdjava.core.debug;

public final class DebugLog
{
	private DebugLog()
	{
	}

	public static void logError(String message, Throwable e)
	{
		Logger.error(message, e);
	}
}
