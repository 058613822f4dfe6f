package fr.pcsoft.wdjava.core.context;

/**
 * Gives the execution context of the current thread.
 */
public final class WDAppelContexte
{
	private static final ThreadLocal<WDContexte> ms_contexte = new ThreadLocal<WDContexte>()
	{
		@Override
		protected WDContexte initialValue()
		{
			return new WDContexte();
		}
	};

	private WDAppelContexte()
	{
	}

	public static WDContexte getContexte()
	{
		return ms_contexte.get();
	}
}
