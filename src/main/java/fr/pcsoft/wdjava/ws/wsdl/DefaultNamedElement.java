/*
 * A NamedElement whose public constructor gives it an empty name.
 */
package fr.pcsoft.wdjava.ws.wsdl;

public class DefaultNamedElement extends NamedElement
{
	public DefaultNamedElement( )
	{
		this( "" );
	}

	private DefaultNamedElement( String name )
	{
		super( name );
	}
}
