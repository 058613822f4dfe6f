/*
 * Named element whose type is found lazily: resolve looks refKey up through the root definitions
 * and caches a non-null result in resolved, and child counts and child lookups are forwarded to
 * that type. Attributes, occurrence bounds and the required flag are plain data, and ComplexType
 * reads attributes to find an array element's type.
 */
package fr.pcsoft.wdjava.ws.schema;

import fr.pcsoft.wdjava.core.debug.Assertion;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.Map;

/**
 * Element held by a container.
 * <p>
 * (its type is resolved from <i>refKey</i>)</p>
 * 
 */
public final class SchemaElement extends SchemaComponent
{

	public static final String[] constantTexts;
	static
	{
		constantTexts = new String[]{decodeString(stringToChars(""))
		,decodeString(stringToChars("")) };
	}

	public QualifiedName refKey = null;

	/**
	 * May be assigned directly, in which case refKey is never consulted.
	 */
	public SchemaNode resolved = null;

	public boolean required = false;

	public Map<QualifiedName, QualifiedName> attributes = null;

	/**
	 * Both occurrence bounds default to 1.
	 */
	public int minOccurs = 1;

	public int maxOccurs = 1;

	public SchemaElement( String name, SchemaContext ctx)
	{
		super( name, ctx);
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
					c ^= 125 ;
					break;
				
				
				
				case 1:
					c ^= 80 ;
					break;
				
				
				
				case 2:
					c ^= 43 ;
					break;
				case 3:
					c ^= 49 ;
					break;
				
				default: 
					c ^= 39 ;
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
			temp[0] ^= 39;
		}
		
		return temp;
	}

	@Override
	public final SchemaNode resolve()
	{
		if( resolved == null)
		{
			if( refKey != null)
			{
				// A null lookup result is not kept, so the next resolve call looks the key up
				// again.
				resolved = context.repository.owner.root.findType( refKey);
			}
		}
		Assertion.check( resolved != null, constantTexts[1]);
		return resolved;
	}

	@Override
	public final int getChildCount()
	{
		SchemaNode nc = resolve();
		// Triggers resolution; a SimpleType, NullType or any other result that is not an
		// AbstractType counts as having no children.
		return nc instanceof AbstractType ? ( (AbstractType) nc).getChildCount() : 0;
	}

	@Override
	public final SchemaElement getChild( int i)
	{
		SchemaNode nc = resolve();
		return nc instanceof AbstractType ? ( (AbstractType) nc).getChild( i) : null;
	}
}
