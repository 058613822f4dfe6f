/*
 * Wraps an XsdType as a built-in schema type. forName maps a type name to a shared instance for
 * the common types, a new instance for duration and the base64 kinds, and the string instance for
 * anything else. Instances compare by XsdType and are named by the XsdType's text in a fixed
 * namespace that isSimpleTypeNamespace also accepts. They are atomic, never none, and create
 * values through BaseValue.forType.
 */
package fr.pcsoft.wdjava.ws.schema;

import fr.pcsoft.wdjava.ws.description.types.XsdType;
import fr.pcsoft.wdjava.ws.soap.BaseValue;
import fr.pcsoft.wdjava.ws.soap.SoapValue;
import fr.pcsoft.wdjava.xml.QualifiedName;

/**
 * Wrapper for simple types definition (boolean, string, ...)
 * 
 */
public final class SimpleType implements SchemaNode
{

	
	
	private static final String[] constantTexts;
	static
	{
		constantTexts = new String[]{decodeString(stringToChars(""))
		,decodeString(stringToChars(""))
		,decodeString(stringToChars("")) };
	}

	/**
	 * Shared instances handed out by forName; hasSameName compares XsdType, so they also match
	 * fresh instances of the same kind.
	 */
	private static final SimpleType STRING_TYPE = new SimpleType( XsdType.STRING);

	private static final SimpleType INTEGER_TYPE = new SimpleType( XsdType.INTEGER);

	private static final SimpleType DATE_TIME_TYPE = new SimpleType( XsdType.DATE_TIME);

	private static final SimpleType DATE_TYPE = new SimpleType( XsdType.DATE);

	private static final SimpleType TIME_TYPE = new SimpleType( XsdType.TIME);

	private static final SimpleType LONG_TYPE = new SimpleType( XsdType.LONG);

	private static final SimpleType BOOLEAN_TYPE = new SimpleType( XsdType.BOOLEAN);

	private static final SimpleType DOUBLE_TYPE = new SimpleType( XsdType.DOUBLE);

	private XsdType type = XsdType.STRING;

	@Override
	public final String getTypeName()
	{
		// Builds a new QualifiedName on each call only to read its local name.
		return getQName().localName;
	}

	private SimpleType( XsdType t)
	{
		type = t;
	}

	/**
	 * Retrieves one of known primitives definition for a given name.
	 * <p>
	 * (String is the default type)</p>
	 */
	public static final SimpleType forName( String tn)
	{
		final XsdType t = XsdType.getTypeFromString( tn);
		SimpleType out;
		switch( t)
		{
			case INTEGER:
				out = INTEGER_TYPE;
				break;
	
			// Decimal maps to the double instance, so a decimal name comes back from getQName with
			// the double type's text and creates values for XsdType.DOUBLE.
			case DECIMAL:
			case DOUBLE:
				out = DOUBLE_TYPE;
				break;
	
			case DATE_TIME:
				out = DATE_TIME_TYPE;
				break;
	
			case DATE:
				out = DATE_TYPE;
				break;
	
			case TIME:
				out = TIME_TYPE;
				break;
	
			case LONG:
				out = LONG_TYPE;
				break;
	
			case BOOLEAN:
				out = BOOLEAN_TYPE;
				break;
	
			case DURATION:
			case BASE_64:
			case BASE_64_2:
				// A new object on each call: equal to others of its kind under hasSameName, but
				// not by reference.
				out = new SimpleType( t);
				break;
	
			default:
				// Every other XsdType, string included, falls back to the shared string instance.
				out = STRING_TYPE;
				break;
		}
		return out;
	}

	

	private static String decodeString(char[] temp)
	{
		
		
		
		
		
		
		
		for(int i=0,len=temp.length ; len > i ; i++)
		{
			char c = temp[i];
			int mod = i % 5 ;
			switch (mod)
			{
				
				
				case 0:
					c ^= 123 ;
					break;
				
				
				
				case 1:
					c ^= 77 ;
					break;
				
				
				
				case 2:
					c ^= 50 ;
					break;
				case 3:
					c ^= 127 ;
					break;
				
				default: 
					c ^= 117 ;
			}
			temp[i] = c;
		}
		return new String( temp).intern();
	}

	private static char[] stringToChars(String s)
	{
		char[] temp = s.toCharArray();
		if( temp.length == 1)
		{
			temp[0] ^= 117;
		}
		
		return temp;
	}

	/**
	 * Returns true if the namespace of the given QName is one of the known simple type namespaces.
	 * <p>
	 * (the comparison ignores case)</p>
	 */
	public static final boolean isSimpleTypeNamespace(QualifiedName name)
	{
		// name and its namespaceUri must be non-null; the namespace is compared, ignoring case,
		// with three constants, the first being the namespace getQName uses.
		final String ns = name.namespaceUri;
		return ns.equalsIgnoreCase( constantTexts[0]) || ns.equalsIgnoreCase( constantTexts[2])
			|| ns.equalsIgnoreCase( constantTexts[1]);
	}

	@Override
	public final boolean hasSameName(SchemaNode b)
	{
		// A null argument fails the instanceof test and yields false.
		return( b instanceof SimpleType) && type == ( (SimpleType) b).type;
	}

	@Override
	public final QualifiedName getQName()
	{
		return new QualifiedName( constantTexts[0], type.toString());
	}

	@Override
	public final SoapValue createValue()
	{
		return BaseValue.forType( type);
	}

	@Override
	public final boolean isAtomic()
	{
		return true;
	}

	@Override
	public final boolean isNone()
	{
		return false;
	}
}
