/*
 * Named schema type whose values are always plain XSD strings: it is atomic, never none and has no
 * children, so a ComplexType holding an element of this type gets a single string value for it.
 */
package fr.pcsoft.wdjava.ws.schema;

import fr.pcsoft.wdjava.ws.description.types.XsdType;
import fr.pcsoft.wdjava.ws.soap.BaseValue;
import fr.pcsoft.wdjava.ws.soap.SoapValue;
import fr.pcsoft.wdjava.xml.QualifiedName;

/**
 * Descriptor for <b>XsdType.STRING</b> content.
 * 
 */
public final class StringType extends AbstractType
{

	

	public QualifiedName refKey = null;

	public StringType( String name, SchemaContext ctx)
	{
		super( name, ctx);
	}

	@Override
	public final SoapValue createValue()
	{
		return BaseValue.forType( XsdType.STRING);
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

	@Override
	public final SchemaElement getChild( int idx)
	{
		return null;
	}

	@Override
	public final int getChildCount()
	{
		return 0;
	}
}
