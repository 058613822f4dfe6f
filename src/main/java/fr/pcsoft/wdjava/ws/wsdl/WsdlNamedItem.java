package fr.pcsoft.wdjava.ws.wsdl;

/** Item of the description finished once the whole document is read. */
public interface WsdlNamedItem
{
	void resolveReferences();
}
