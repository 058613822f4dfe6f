package fr.pcsoft.wdjava.ws.soap;

/** SOAP version of a binding. */
public enum SoapVersion
{
	VERSION_11, VERSION_12
}
