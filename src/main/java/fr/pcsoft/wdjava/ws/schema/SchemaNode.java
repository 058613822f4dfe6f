package fr.pcsoft.wdjava.ws.schema;

import fr.pcsoft.wdjava.ws.soap.SoapValue;
import fr.pcsoft.wdjava.xml.QualifiedName;

/**
 * Schema type definition.
 * <p>
 * <code>SimpleType</code> and <code>ComplexType</code> implement this type.</p>
 * 
 */
public interface SchemaNode
{

	boolean hasSameName( SchemaNode b);

	boolean isAtomic();

	String getTypeName();

	SoapValue createValue();

	QualifiedName getQName();

	boolean isNone();
}
