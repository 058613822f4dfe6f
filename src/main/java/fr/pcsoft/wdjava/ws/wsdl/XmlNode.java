/*
 * Base for WSDL components that have a qualified name and an owning DescriptionFile.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.xml.QualifiedName;

abstract public class XmlNode
{
	public DescriptionFile	owner	= null;
	public QualifiedName	qname	= null;
	
	public XmlNode( final QualifiedName aKey )
	{
		qname = aKey;
	}
}
