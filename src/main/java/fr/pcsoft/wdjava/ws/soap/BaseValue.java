/*
 * Holds the state every simple SOAP value shares: the element name and a nil flag. forType picks
 * the concrete class for an XSD kind, and subclasses call the loadFrom and parse here first so the
 * flag stays current.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ws.description.types.XsdType;

/** A simple SOAP value: its element name and whether it holds anything. */
public abstract class BaseValue implements SoapValue, Cloneable
{
	/**
	 * Starts as "" because setSoapName turns null into "", so getSoapName and getXmlType never
	 * return null.
	 */
	private String soapName = "";
	/**
	 * A new value counts as null until something is loaded or parsed into it.
	 */
	private boolean nil = true;

	/** A new value of the kind of an XSD built-in type. */
	public static SoapValue forType(XsdType type)
	{
		// The case number comes from TypeIndexMap's table for the ordinal, not the ordinal itself;
		// every unlisted case gives a StringValue.
		switch (TypeIndexMap.typeIndex[type.ordinal()])
		{
			case 1:
				return new IntegerValue();
			case 4:
				return new DateTimeValue();
			case 5:
				return new DateValue();
			case 6:
				return new TimeValue();
			case 7:
				return new LongValue();
			case 9:
			case 10:
				return new BinaryValue();
			case 11:
				return new DurationValue();
			default:
				return new StringValue();
		}
	}

	@Override
	public void loadFrom(WDObjet wdobjet)
	{
		// Only the flag is set here: a null object or one whose isNull is true leaves the value
		// nil.
		nil = wdobjet == null || wdobjet.isNull();
	}

	@Override
	public boolean parse(Object obj)
	{
		nil = obj == null;
		return true;
	}

	/** Names the value after its element. */
	@Override
	public void setSoapName(String s)
	{
		soapName = s == null ? "" : s;
	}

	@Override
	public boolean isNull()
	{
		return nil;
	}

	@Override
	public boolean isArray()
	{
		return false;
	}

	@Override
	public String getXmlType()
	{
		return soapName;
	}

	@Override
	public SoapValue copy()
	{
		try
		{
			// BaseValue implements Cloneable, so Object.clone makes a field-by-field copy and the
			// catch cannot run.
			return (SoapValue) clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	@Override
	public boolean isNullable()
	{
		return true;
	}

	@Override
	public String getSoapName()
	{
		return soapName;
	}
}
