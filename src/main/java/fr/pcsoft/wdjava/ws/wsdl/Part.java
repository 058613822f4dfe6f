package fr.pcsoft.wdjava.ws.wsdl;

/** A WSDL port of a service: its binding and its address. */
public final class Part
{
	public Port	binding							= null;

	public String					name								= "";

	public String					address								= "";

	public Part( String name )
	{
		this.name = name == null ? "" : name;
	}
}
