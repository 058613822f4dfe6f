/*
 * Keeps a date or time as a string of digits whose width is that of pattern. Values are read from
 * a marshalled Date or from XSD text, then written back through toString in xsdPattern. DateValue
 * and TimeValue differ only in the two patterns they pass.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;

import java.text.SimpleDateFormat;
import java.util.Date;

/** xsd:dateTime, kept as the language's digits YYYYMMDDHHMMSSmmm. */
public class DateTimeValue extends BaseValue
{
	/**
	 * Its length sets the digit width and the kind toWDObjet returns: 17 for date-time, 8 for
	 * date, 9 for time.
	 */
	private final String pattern;
	private final String xsdPattern;
	private String digits = "";

	public DateTimeValue()
	{
		this("yyyyMMddHHmmssSSS", "yyyy-MM-dd'T'HH:mm:ss.SSS");
	}

	DateTimeValue(String pattern, String xsdPattern)
	{
		this.pattern = pattern;
		this.xsdPattern = xsdPattern;
	}

	@Override
	public final Object getValue()
	{
		return this;
	}

	@Override
	public final void loadFrom(WDObjet wdobjet)
	{
		super.loadFrom(wdobjet);
		setDigits(wdobjet.getString());
	}

	/** A Date (read by the marshal) or the XSD text; the time zone is dropped. */
	@Override
	public final boolean parse(Object obj)
	{
		super.parse(obj);
		if (obj instanceof Date)
		{
			// SimpleDateFormat formats in the default time zone.
			digits = new SimpleDateFormat(pattern).format((Date) obj);
		}
		else
		{
			// The regex drops a trailing Z or ±hh:mm after the seconds: for a time, "12:30:45Z"
			// becomes "12:30:45", then digits "123045", padded to "123045000".
			setDigits((obj instanceof String ? (String) obj : "").replaceFirst("(:\\d\\d(\\.\\d+)?)(Z|[+-]\\d\\d:\\d\\d)$", "$1"));
		}
		return true;
	}

	private void setDigits(String s)
	{
		// Non-digits are removed, the rest is cut to the pattern's width and padded with zeros on
		// the right; an empty string stays empty, which is how nothing is represented.
		String d = s.replaceAll("[^0-9]", "");
		StringBuilder b = new StringBuilder(d.length() > pattern.length() ? d.substring(0, pattern.length()) : d);
		while (b.length() > 0 && b.length() < pattern.length())
		{
			b.append('0');
		}
		digits = b.toString();
	}

	@Override
	public final Class getValueClass()
	{
		// Gives the runtime class, so a date or time reports its subclass.
		return getClass();
	}

	@Override
	public final void release()
	{
		digits = "";
	}

	/** A date, a date-time, or (for a time) its digits. */
	@Override
	public final WDObjet toWDObjet()
	{
		if (pattern.length() == 8)
		{
			return new WDDate(digits);
		}
		// A time has no date type of its own, so its digits go out as a string.
		if (pattern.length() != 17)
		{
			return new WDChaine(digits);
		}
		WDDateHeure d = new WDDateHeure();
		d.setValeur(digits);
		return d;
	}

	@Override
	public final void reset()
	{
		digits = "";
	}

	@Override
	public final String toString()
	{
		try
		{
			// Unparsable digits give "" instead of an exception.
			return digits.isEmpty() ? "" : new SimpleDateFormat(xsdPattern).format(new SimpleDateFormat(pattern).parse(digits));
		}
		catch (java.text.ParseException e)
		{
			return "";
		}
	}
}
