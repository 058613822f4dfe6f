/*
 * Calls the operations of one named web service over SOAP, using the WSDL document that
 * WDWSManager keeps under that name. invoquerMethode turns a WDException thrown during a call into
 * a non-fatal error. appeler finds the operation's binding and port, fills the request body from
 * the code's arguments, sends it to the port's address, and converts the SOAP answer back into a
 * language value through the reply's schema component.
 */
package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ws.schema.ComplexType;
import fr.pcsoft.wdjava.ws.schema.SchemaComponent;
import fr.pcsoft.wdjava.ws.schema.SchemaNode;
import fr.pcsoft.wdjava.ws.soap.ComplexValue;
import fr.pcsoft.wdjava.ws.soap.SoapRequest;
import fr.pcsoft.wdjava.ws.soap.SoapStore;
import fr.pcsoft.wdjava.ws.soap.SoapTransport;
import fr.pcsoft.wdjava.ws.soap.SoapValue;
import fr.pcsoft.wdjava.ws.wsdl.DescriptionFile;
import fr.pcsoft.wdjava.ws.wsdl.Message;
import fr.pcsoft.wdjava.ws.wsdl.ParameterArray;
import fr.pcsoft.wdjava.ws.wsdl.Part;
import fr.pcsoft.wdjava.ws.wsdl.PortType;
import fr.pcsoft.wdjava.ws.wsdl.Service;
import fr.pcsoft.wdjava.ws.wsdl.WsdlDocument;

import java.io.IOException;

import org.ksoap2.serialization.SoapObject;
import org.xmlpull.v1.XmlPullParserException;

/** Client of one web service: calls its operations over SOAP. */
public final class WDWSClient
{
	private final String wsName;

	WDWSClient(String wsName)
	{
		this.wsName = wsName;
	}

	/**
	 * Calls an operation with the code's arguments. With a document/literal wrapper, the arguments fill the wrapper's
	 * elements in order. The answer is the wrapper's only element when it holds one that is not repeated, else the wrapper.
	 * A call that fails is a non-fatal error (the code tests ErreurDétectée after it) and answers an empty string.
	 */
	public WDObjet invoquerMethode(String methode, WDObjet... args)
	{
		try
		{
			return appeler(methode, args);
		}
		catch (WDException e)
		{
			WDErreurManager.erreurNonFatale(e.getCode(), e.getMessage());
			return new WDChaine("");
		}
	}

	private WDObjet appeler(String methode, WDObjet[] args)
	{
		WsdlDocument doc = WDWSManager.getDocument(wsName);
		Service op = null;
		Part endpoint = null;
		// Searches every description file, service and port. The op == null test keeps the first
		// binding operation with that name and a described operation, together with the port that
		// holds it.
		for (DescriptionFile d : doc.documents)
		{
			for (PortType service : d.servicesByKey == null ? java.util.Collections.<PortType>emptyList() : d.servicesByKey.values())
			{
				for (Part port : service.ports == null ? java.util.Collections.<Part>emptyList() : service.ports)
				{
					for (Service b : port.binding == null || port.binding.operations == null ? java.util.Collections.<Service>emptyList() : port.binding.operations)
					{
						if (op == null && b.name.equals(methode) && b.operation != null)
						{
							op = b;
							endpoint = port;
						}
					}
				}
			}
		}
		if (op == null)
		{
			WDErreurManager.raise(Messages.format("Méthode %1 inconnue du webservice %2.", methode, wsName));
		}

		// A null varargs array is read as no arguments.
		WDObjet[] a = args == null ? new WDObjet[0] : args;
		ParameterArray params = op.operation.getParameters();
		SoapRequest request = new SoapRequest(op, endpoint.address, op.soapAction);
		SoapObject body = request.getBodyObject();
		// Wrapped means a single complex parameter, unless the only argument is already an XSD
		// entity. For example, f(1, "a") against one wrapper with two fields loads 1 into field 0
		// and "a" into field 1.
		boolean wrapped = params.size() == 1 && params.getType(0) != null && !params.getType(0).isAtomic() && !(a.length == 1 && a[0].getValeur() instanceof WDWSEntiteXSD);
		// The loop stops at the first parameter without a type. Without a wrapper, argument i
		// loads parameter i, and a missing argument leaves that value as created.
		for (int i = 0; i < params.size() && params.getType(i) != null; i++)
		{
			SoapValue v = params.getType(i).createValue();
			v.setSoapName(params.names[i]);
			if (wrapped && v instanceof SoapStore)
			{
				SoapStore s = (SoapStore) v;
				for (int j = 0; j < a.length && j < s.size(); j++)
				{
					s.getAt(j).loadFrom(a[j]);
				}
			}
			else if (i < a.length)
			{
				v.loadFrom(a[i]);
			}
			body.addProperty(params.names[i], v.getValue());
		}
		try
		{
			// IO and XML parse failures are reported with the service's message followed by the
			// cause's text.
			new SoapTransport(endpoint.address).call(request.methodName, request.envelope, null);
		}
		catch (IOException | XmlPullParserException e)
		{
			WDErreurManager.raise(Messages.format("Erreur lors de l'appel de la méthode %1 du webservice %2.", methode, wsName) + "\n" + e.getMessage());
		}
		Object answer = request.envelope.bodyIn;
		Message out = op.operation.reply != null ? op.operation.reply.message : null;
		// Only the first part of the reply message is looked up in the schema.
		SchemaComponent part = out == null || out.getPartCount() == 0 ? null : doc.findElementOrType(out.parts.getFirst().element);
		if (part == null)
		{
			// Without a schema part, the answer is read as text: the first property of a
			// SoapObject, else the string form of the body.
			return new WDChaine(answer instanceof SoapObject && ((SoapObject) answer).getPropertyCount() > 0
				? String.valueOf(((SoapObject) answer).getProperty(0)) : String.valueOf(answer));
		}
		SoapValue r = part.resolve().createValue();
		r.setSoapName(part.getTypeName());
		r.parse(answer);
		SchemaNode t = part.resolve();
		// A complex type with one child that is not repeated, parsed to one value, gives that
		// value itself rather than an entity around it.
		if (r instanceof ComplexValue && t instanceof ComplexType && ((ComplexType) t).getChildCount() == 1
			&& ((ComplexType) t).getChild(0).maxOccurs == 1 && ((ComplexValue) r).size() == 1)
		{
			return ((ComplexValue) r).getAt(0).toWDObjet();
		}
		return r instanceof ComplexValue ? new WDWSEntiteXSD(part, r) : r.toWDObjet();
	}
}
