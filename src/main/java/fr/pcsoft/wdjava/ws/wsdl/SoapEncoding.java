/*
 * Holds the qualified names used to recognise SOAP 1.1 encoded arrays.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.xml.QualifiedName;

/** Names of the SOAP 1.1 encoding's arrays (soapenc:Array, its arrayType attribute and wsdl:arrayType). */
public final class SoapEncoding
{
	private static final String SOAP_ENCODING_NS = "http://schemas.xmlsoap.org/soap/encoding/";
	public static final QualifiedName ARRAY_CONTAINER = new QualifiedName(SOAP_ENCODING_NS, "Array");
	public static final QualifiedName ARRAY_TYPE_ATTRIBUTE = new QualifiedName(SOAP_ENCODING_NS, "arrayType");
	/**
	 * Shares its local name with ARRAY_TYPE_ATTRIBUTE but lives in the WSDL namespace, so the two
	 * never match each other.
	 */
	public static final QualifiedName ARRAY_TYPE = new QualifiedName("http://schemas.xmlsoap.org/wsdl/", "arrayType");

	private SoapEncoding()
	{
	}
}
