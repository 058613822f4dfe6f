package fr.pcsoft.wdjava.core;

/**
 * Bridge from a procedure callback to the native layer (which only takes a Java object it calls back).
 */
public final class WDCallback
{
	private WDCallback()
	{
	}

	public static Object toNativeCallback(ProcedureCallback callback)
	{
		return callback;
	}
}
