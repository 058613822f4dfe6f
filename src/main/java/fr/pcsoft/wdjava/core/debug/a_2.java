package fr.pcsoft.wdjava.core.debug;

/**
 * Short-named error log used by the encryption helpers.
 */
public final class a_2
{
	private a_2()
	{
	}

	public static void b(String message, Throwable e)
	{
		Logger.error(message, e);
	}
}
