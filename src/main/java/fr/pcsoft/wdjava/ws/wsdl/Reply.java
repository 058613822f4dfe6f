/*
 * A NamedElement that also implements Named; the no-argument constructor gives it an empty name.
 */
package fr.pcsoft.wdjava.ws.wsdl;

public class Reply extends NamedElement implements Named
{
	public Reply( )
	{
		super("" );
	}
	
	public Reply( String name )
	{
		super( name );
	}
}
