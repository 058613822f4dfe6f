package fr.pcsoft.wdjava.ws.wsdl;

/** SOAP binding style. */
public enum SoapStyle
{
	DOCUMENT, RPC
}
