package fr.pcsoft.wdjava.ws.wsdl;

public final class Part
{
	public Port	element							= null;

	public String					name								= "";

	public String					type								= "";

	public Part( String name )
	{
		this.name = name == null ? "" : name;
	}
}
