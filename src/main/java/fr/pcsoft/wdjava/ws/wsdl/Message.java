/*
 * A WSDL message and the parts it declares; parts stays null until filled, and getPartCount then
 * gives 0.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.LinkedList;

/** A WSDL message: its parts. */
public final class Message extends XmlNode
{
    public LinkedList<MessagePart>	parts		= null;
   
	boolean				complete	= false;

	public Message( QualifiedName key )
	{
		super(key);
	}

	public final int getPartCount( )
	{
		return parts != null ? parts.size( ) : 0;
	}
}
