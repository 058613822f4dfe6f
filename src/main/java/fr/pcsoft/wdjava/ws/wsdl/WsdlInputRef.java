package fr.pcsoft.wdjava.ws.wsdl;

/** Input message of a portType operation. */
public class WsdlInputRef extends NamedElement implements Identifiable
{
	public WsdlInputRef()
	{
		super("");
	}

	public WsdlInputRef(String name)
	{
		super(name);
	}
}
