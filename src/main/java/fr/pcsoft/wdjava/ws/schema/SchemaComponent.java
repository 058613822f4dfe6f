package fr.pcsoft.wdjava.ws.schema;

import fr.pcsoft.wdjava.xml.QualifiedName;

/**
 * Base of the named schema components.
 * <p>
 * (keeps the qualified name and the schema context)</p>
 * 
 */
public abstract class SchemaComponent
{

	protected QualifiedName qname = null;

	protected SchemaContext context = null;

	SchemaComponent( String name, SchemaContext ctx)
	{
		if( name == null)
		{
			name = "";
		}
		qname = new QualifiedName( ctx.targetNamespace, name);
		context = ctx;
	}

	public final String getTypeName()
	{
		return qname.localName;
	}

	public abstract int getChildCount();

	public abstract SchemaElement getChild( int i);

	public abstract SchemaNode resolve();

	public final QualifiedName getQName()
	{
		return qname;
	}

	public final SchemaContext getContext()
	{
		return context;
	}
}
