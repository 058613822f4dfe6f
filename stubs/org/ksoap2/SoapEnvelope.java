// Stands in for the SOAP library ksoap2: the envelope.
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapEnvelope
{
	public static final int VER11 = 110;
	public static final int VER12 = 120;
	public static final String ENV11 = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String ENV12 = "http://www.w3.org/2003/05/soap-envelope";
	public static final String XSD = "http://www.w3.org/2001/XMLSchema";
	public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	public final int version;
	public final String env;
	public String xsd = XSD;
	public String xsi = XSI;
	public Object bodyOut;
	public Object bodyIn;

	public SoapEnvelope(int version)
	{
		this.version = version;
		this.env = version == VER12 ? ENV12 : ENV11;
	}

	public void write(XmlSerializer writer) throws IOException
	{
		writer.setPrefix("i", xsi);
		writer.setPrefix("d", xsd);
		writer.setPrefix("v", env);
		writer.startTag(env, "Envelope");
		// No Header element is written here, whereas ksoap2 writes a Header, possibly empty,
		// before Body.
		writer.startTag(env, "Body");
		writeBody(writer);
		writer.endTag(env, "Body");
		writer.endTag(env, "Envelope");
	}

	public void writeBody(XmlSerializer writer) throws IOException
	{
		if (bodyOut != null)
		{
			writer.text(bodyOut.toString());
		}
	}

	/** Reads Envelope, skips Header, and hands the content of Body to parseBody. */
	public void parse(XmlPullParser parser) throws IOException, XmlPullParserException
	{
		parser.nextTag();
		parser.require(XmlPullParser.START_TAG, env, "Envelope");
		parser.nextTag();
		if (parser.getName().equals("Header"))
		{
			skip(parser);
			parser.nextTag();
		}
		parser.require(XmlPullParser.START_TAG, env, "Body");
		parser.nextTag();
		if (parser.getEventType() == XmlPullParser.START_TAG)
		{
			if (parser.getName().equals("Fault"))
			{
				// The Fault element is thrown at once here, whereas ksoap2 stores it in bodyIn and
				// throws it only when the response is read.
				throw SoapFault.read(parser);
			}
			parseBody(parser);
		}
	}

	public void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException
	{
		bodyIn = parser.nextText();
	}

	protected static void skip(XmlPullParser parser) throws IOException, XmlPullParserException
	{
		for (int depth = 1; depth > 0; )
		{
			int e = parser.next();
			depth += e == XmlPullParser.START_TAG ? 1 : e == XmlPullParser.END_TAG ? -1 : 0;
		}
	}
}
