package fr.pcsoft.wdjava.ws.wsdl;

/** Input of a binding operation. */
public class Header extends NamedNode implements Identifiable
{
	public Header( )
	{
		this( "" );
	}

	private Header( String name )
	{
		super( name );
	}
}
