/*
 * Base for named schema types: two types match when their qualified names are equal, each type
 * resolves to itself, and types are non-atomic unless a subclass overrides isAtomic.
 */
package fr.pcsoft.wdjava.ws.schema;

/**
 * Abstract Type for complex and simple defs.
 * 
 */
public abstract class AbstractType extends SchemaComponent implements SchemaNode
{

	AbstractType( String name, SchemaContext ctx)
	{
		super( name, ctx);
	}

	@Override
	public final boolean hasSameName(SchemaNode b)
	{
		return qname.equals( b.getQName());
	}

	@Override
	public final SchemaNode resolve()
	{
		return this;
	}

	@Override
	public boolean isAtomic()
	{
		return false;
	}
}
