package fr.pcsoft.wdjava.core.context;

/**
 * Event being processed in a context (event code of the language, e.g. 1138 list scroll).
 */
public class ContextEvent
{
	public final int eventCode;

	public ContextEvent(int code)
	{
		eventCode = code;
	}
}
