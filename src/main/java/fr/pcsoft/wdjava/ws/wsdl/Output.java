package fr.pcsoft.wdjava.ws.wsdl;

public class Output extends NamedNode implements Named
{
	public Output( )
	{
		this( "" );
	}

	private Output( String name )
	{
		super( name );
	}
}
