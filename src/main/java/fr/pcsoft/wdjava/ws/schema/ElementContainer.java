/*
 * Group of schema elements with an optional qualified name and attribute maps, which
 * ComplexType.resolveReferences reads to find array types and collect children.
 */
package fr.pcsoft.wdjava.ws.schema;

import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Container of schema elements.
 * 
 */
public abstract class ElementContainer implements ChildAcceptor
{

	public QualifiedName qname = null;

	private LinkedList<SchemaElement> children = null;

	public LinkedList<AttributeMap> attributes = null;

	@Override
	public final void addChild( SchemaElement c)
	{
		if( children == null)
		{
			children = new LinkedList<SchemaElement>();
		}
		children.add( c);
	}

	public final Iterator<SchemaElement> iterateChildren()
	{
		// Null, not an empty iterator, until the first addChild.
		return children != null ? children.iterator() : null;
	}
}
