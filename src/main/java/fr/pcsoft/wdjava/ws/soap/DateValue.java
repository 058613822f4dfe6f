package fr.pcsoft.wdjava.ws.soap;

/** xsd:date, kept as YYYYMMDD. */
public final class DateValue extends DateTimeValue
{
	public DateValue()
	{
		super("yyyyMMdd", "yyyy-MM-dd");
	}
}
