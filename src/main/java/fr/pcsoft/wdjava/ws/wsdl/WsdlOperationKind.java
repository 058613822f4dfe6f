package fr.pcsoft.wdjava.ws.wsdl;

/** Transmission primitive of a WSDL 1.1 operation, from the order of its input and output. */
public enum WsdlOperationKind
{
	NONE, ONE_WAY, REQUEST_RESPONSE, SOLICIT_RESPONSE, NOTIFICATION
}
