package fr.pcsoft.wdjava.ws.wsdl;

/** Fault of a binding operation. */
public class Fault extends NamedNode
{
	public Fault( )
	{
		this( "" );
	}

	private Fault( String name )
	{
		super( name );
	}
}
