/*
 * Keyed by qualified name. ports starts null, which readers must treat as having no ports.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.LinkedList;

/** A WSDL service: its ports. */
public final class PortType extends XmlNode
{
    public LinkedList<Part>	ports		= null;
    
	public PortType( QualifiedName key )
	{
		super(key);
	}
}
