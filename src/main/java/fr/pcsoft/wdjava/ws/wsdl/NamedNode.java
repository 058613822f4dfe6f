/*
 * Same shape as NamedElement: a name kept non-null by setName, plus an optional message.
 */
package fr.pcsoft.wdjava.ws.wsdl;

public abstract class NamedNode
{
	String	name		= null;
	public Message	message		= null;
	
	public NamedNode( final String name )
	{
		setName( name );
	}
	
	final void setName( final String name )
	{
		this.name = name == null ? "" : name;
	}
	
	public final String getName( )
	{
		return name;
	}
}
