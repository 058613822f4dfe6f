/*
 * Builds the ksoap2 envelope for one web-service call from a parsed service description. The SOAP
 * version and the document or RPC style come from the binding and the operation. The shared
 * marshals are registered on each new envelope, and the body object is named after the service in
 * the target namespace. getBodyObject exposes that body so callers can fill in the parameters.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.sdk.AndroidVersion;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.ws.wsdl.Service;
import fr.pcsoft.wdjava.ws.wsdl.SoapStyle;
import fr.pcsoft.wdjava.ws.soap.marshal.ByteArrayMarshal;
import fr.pcsoft.wdjava.ws.soap.marshal.DateTimeMarshal;
import fr.pcsoft.wdjava.ws.soap.marshal.StringMarshal;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public final class SoapRequest
{
	public static final String[] messages = new String[] {
			decode(toMaskedChars("")), decode(toMaskedChars("")),
			decode(toMaskedChars("")) };

	private String namespace;
	public String methodName;
	public String url = null;
	public String soapAction = null;
	private static final DateTimeMarshal dateTimeMarshal = new DateTimeMarshal();

	private static final ByteArrayMarshal byteArrayMarshal = new ByteArrayMarshal();

	private static final StringMarshal stringMarshal = new StringMarshal();
	public SoapSerializationEnvelope envelope;

	public SoapRequest(Service service, String url,
			String soapAction)
	{
		// Raises an error through the error manager when the project is not compatible with the
		// Froyo API level.
		if (!WDProjet.getInstance().isVersionCompatible(
				AndroidVersion.FROYO.apiLevel))
			WDErreurManager.raise(Messages.getText(messages[0]));
		this.namespace = service.operation.portType.owner.targetNamespace;
		this.methodName = service.soapAction;
		// When the service has no SOAP action, the method name falls back to the namespace
		// followed by the service name.
		if (this.methodName == null)
			this.methodName = (this.namespace
					+ (this.namespace.endsWith("") ? "" : "") + service.name);
		int version = service.binding.soapVersion == SoapVersion.VERSION_12 ? SoapEnvelope.VER12 : SoapEnvelope.VER11;
		// An operation-level style overrides the binding style; document style uses
		// SoapBodyEnvelope, which receives this request.
		if ((service.style != null ? service.style
				: service.binding.serviceStyle) == SoapStyle.DOCUMENT)
			this.envelope = new SoapBodyEnvelope(this, version);
		else
			this.envelope = new SoapSerializationEnvelope(version);
		// The marshals are static and shared, but they must be registered on every new envelope so
		// that dates, byte arrays and strings serialize.
		dateTimeMarshal.register(this.envelope);
		byteArrayMarshal.register(this.envelope);
		stringMarshal.register(this.envelope);
		this.envelope.bodyOut = new SoapObject(this.namespace,
				service.name);
		// Switches ksoap2 to its .NET encoding mode depending on the operation's documentation
		// text.
		if ((service.operation != null ? service.operation.documentation
				: "").indexOf(messages[1]) > 0)
			this.envelope.dotNet = true;
		// With implicitTypes set, ksoap2 leaves out xsi:type attributes on the body elements.
		this.envelope.implicitTypes = true;
		this.url = url;
		this.soapAction = soapAction;
	}

	/**
	 * The constructor sets bodyOut to a SoapObject, which this cast expects.
	 */
	public final SoapObject getBodyObject()
	{
		return (SoapObject) this.envelope.bodyOut;
	}

	/**
	 * Changes each character in place by XOR with a key that cycles every five positions, then
	 * interns the result.
	 */
	private static String decode(char[] chars)
	{
		int length = chars.length;
		for (int j = 0; length > j; j++)
		{
			char c = chars[j];
			int i;
			switch (j % 5)
			{
			default:
				i = 46;
				break;
			case 0:
				i = 108;
				break;
			case 1:
				i = 18;
				break;
			case 2:
				i = 36;
				break;
			case 3:
				i = 18;
			}
			chars[j] = (char)(i ^ c);
		}
		return new String(chars).intern();
	}

	private static char[] toMaskedChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1)
			chars[0] = (char) (chars[0] ^ 0x2E);
		return chars;
	}
}
