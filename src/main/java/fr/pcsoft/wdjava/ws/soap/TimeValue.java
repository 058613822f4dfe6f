package fr.pcsoft.wdjava.ws.soap;

/** xsd:time, kept as HHMMSSmmm. */
public final class TimeValue extends DateTimeValue
{
	public TimeValue()
	{
		super("HHmmssSSS", "HH:mm:ss.SSS");
	}
}
