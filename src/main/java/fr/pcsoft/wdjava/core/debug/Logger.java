package fr.pcsoft.wdjava.core.debug;

import android.util.Log;

/**
 * Runtime log (Android log, tag "WDJava").
 */
public final class Logger
{
	static final String TAG = "WDJava";

	private Logger()
	{
	}

	public static void log(String message)
	{
		Log.d(TAG, String.valueOf(message));
	}

	public static void trace(String message)
	{
		Log.v(TAG, String.valueOf(message));
	}

	public static void error(String message, Throwable e)
	{
		Log.e(TAG, String.valueOf(message), e);
	}

	public static void logError(String message, Throwable e)
	{
		error(message, e);
	}

	public static void logException(String message, Throwable e)
	{
		error(message, e);
	}

	/** Logs the message when the condition fails (a runtime check, not a language error). */
	public static void assertTrue(boolean condition, String message)
	{
		if (!condition)
		{
			Log.w(TAG, "assertion: " + message);
		}
	}

	public static void check(boolean condition, String message)
	{
		assertTrue(condition, message);
	}
}
