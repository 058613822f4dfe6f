package fr.pcsoft.wdjava.ws.wsdl;

/** Input of an operation, matched by its name. */
public interface Identifiable
{
	String getName();
}
