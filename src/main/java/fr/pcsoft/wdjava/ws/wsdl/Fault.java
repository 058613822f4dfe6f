package fr.pcsoft.wdjava.ws.wsdl;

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
