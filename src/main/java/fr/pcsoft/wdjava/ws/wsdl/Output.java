package fr.pcsoft.wdjava.ws.wsdl;

/** Output of a binding operation. */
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
