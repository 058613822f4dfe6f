/*
 * Wraps an optional map from qualified attribute names to qualified values, which ComplexType
 * reads when it looks for an array type.
 */
package fr.pcsoft.wdjava.ws.schema;

import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.Map;

/**
 * Association Map for attributes.
 * 
 */
public final class AttributeMap
{

	
	public static final String constantText;
	static
	{
		
		
		
		
		
		
		
		char[] temp = "".toCharArray();
if( temp.length == 1)
{
	temp[0] ^= 17;
}
for(int i=0,len=temp.length ; len > i ; i++)
{
	char c = temp[i];
	int mod = i % 5 ;
	switch (mod)
	{
		
		
		case 0:
			c ^= 6 ;
			break;
		
		
		
		case 1:
			c ^= 31 ;
			break;
		
		
		
		case 2:
			c ^= 52 ;
			break;
		case 3:
			c ^= 91 ;
			break;
		
		default: 
			c ^= 17 ;
	}
	temp[i] = c;
}
constantText = new String( temp).intern();
	}

	/**
	 * Null until assigned, and lookup then returns null for every key instead of throwing.
	 */
	public Map<QualifiedName, QualifiedName> entries = null;

	public final QualifiedName lookup( QualifiedName key)
	{
		return entries != null ? entries.get( key) : null;
	}
}
