/*
 * Shared state for the components of one schema: the target namespace that SchemaComponent puts on
 * every name, whether created values carry that namespace, registries of types and elements, and
 * the Definitions through which types are found.
 */
package fr.pcsoft.wdjava.ws.schema;

import fr.pcsoft.wdjava.ws.wsdl.Definitions;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Schema processing context.
 * <p>
 * (contains the target namespace, the definitions and the registered types and elements)</p>
 * 
 */
public final class SchemaContext
{

	
	public static final String constantText;
	static
	{
		
		
		
		
		
		
		
		char[] temp = "".toCharArray();
if(temp.length==1)
{
	temp[0]^=19;
}
for(int i=0,len=temp.length ;len> i;i++)
{
	char c = temp[i];
	int mod = i % 5;
	switch( mod)
	{
		
		
		case 0:
			c ^= 52;
			break;
		
		
		
		case 1:
			c ^= 60;
			break;
		
		
		
		case 2:
			c ^= 127;
			break;
		case 3:
			c ^= 10;
			break;
		
		default:
			c ^= 19;
	}
	temp[i]= c;
}
constantText = new String( temp).intern();
	}

	private String location = "";

	/**
	 * Types are resolved through repository.owner.root, which ComplexType and SchemaElement
	 * dereference without checking for null.
	 */
	public Definitions repository = null;

	public String targetNamespace = "";

	/**
	 * Created by the first addType; a type with an equal qualified name replaces the earlier
	 * entry.
	 */
	public Map<QualifiedName, AbstractType> types = null;

	public Map<QualifiedName, SchemaElement> elements = null;

	/**
	 * When true, ComplexType.createValue sets targetNamespace on the values it creates.
	 */
	public boolean elementsQualified = false;

	public SchemaContext( String location)
	{
		this.location = location;
	}

	public final void addType( AbstractType t)
	{
		if( types == null)
		{
			types = new HashMap<QualifiedName, AbstractType>();
		}
		types.put( t.getQName(), t);
	}
}
