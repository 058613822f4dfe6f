/*
 * Singleton placeholder type that creates no value: createValue returns null, isNone is always
 * true, and it matches only itself by identity. Its name is a fixed constant, which getQName
 * returns with an empty namespace URI in a new QualifiedName on each call.
 */
package fr.pcsoft.wdjava.ws.schema;

import fr.pcsoft.wdjava.ws.soap.SoapValue;
import fr.pcsoft.wdjava.xml.QualifiedName;

/**
 * Specialized dummy Type which creates no value.
 * 
 */
public final class NullType implements SchemaNode
{

	private static final String constantText;
	static
	{
		
		
		
		
		
		
		
		char[] temp = "".toCharArray();
	if(temp.length==1)
	{
		temp[0] ^= 121;
	}
	for(int i=0,len=temp.length ;len > i;i++)
	{
		char c = temp[i];
		int mod = i % 5;
		switch( mod)
		{
			
			
			case 0:
				c ^= 24;
				break;
			
			
			
			case 1:
				c ^= 16;
				break;
			
			
			
			case 2:
				c ^= 97;
				break;
			case 3:
				c ^= 86;
				break;
			
			default:
				c ^= 121;
		}
		temp[i]=c;
	}
	constantText = new String( temp).intern();
}

	/**
	 * The only instance, since the constructor is private; hasSameName relies on that to compare
	 * by reference.
	 */
	public static final NullType INSTANCE = new NullType();

	private NullType()
	{
	}

	@Override
	public final boolean hasSameName(SchemaNode b)
	{
		return b == INSTANCE;
	}

	@Override
	public final String getTypeName()
	{
		return constantText;
	}

	@Override
	public final QualifiedName getQName()
	{
		return new QualifiedName( "", constantText);
	}

	@Override
	public final SoapValue createValue()
	{
		return null;
	}

	@Override
	public final boolean isAtomic()
	{
		return false;
	}

	@Override
	public final boolean isNone()
	{
		return true;
	}
}
