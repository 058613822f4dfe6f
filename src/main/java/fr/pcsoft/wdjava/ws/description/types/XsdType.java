package fr.pcsoft.wdjava.ws.description.types;

/** Built-in XSD types that have their own value kind; toString gives the XSD name. */
public enum XsdType
{
	STRING("string"), INTEGER("int"), DECIMAL("decimal"), DOUBLE("double"), DATE_TIME("dateTime"), DATE("date"), TIME("time"),
	LONG("long"), BOOLEAN("boolean"), DURATION("duration"), BASE_64("base64Binary"), BASE_64_2("hexBinary");

	private final String xsdName;

	XsdType(String xsdName)
	{
		this.xsdName = xsdName;
	}

	@Override
	public String toString()
	{
		return xsdName;
	}

	/** The kind of an XSD built-in type name (string for the ones without a kind of their own). */
	public static XsdType getTypeFromString(String name)
	{
		switch (name)
		{
			case "int": case "short": case "byte": case "unsignedShort": case "unsignedByte":
				return INTEGER;
			case "long": case "integer": case "unsignedInt": case "unsignedLong": case "positiveInteger": case "nonNegativeInteger":
			case "negativeInteger": case "nonPositiveInteger":
				return LONG;
			case "float":
				return DOUBLE;
			default:
				for (XsdType t : values())
				{
					if (t.xsdName.equals(name))
					{
						return t;
					}
				}
				return STRING;
		}
	}
}
