// Stands in for the SOAP library ksoap2: a SOAP fault.
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SoapFault extends IOException
{
	public final String faultcode;
	public final String faultstring;

	public SoapFault(String faultcode, String faultstring)
	{
		super(faultstring);
		this.faultcode = faultcode;
		this.faultstring = faultstring;
	}

	/** Reads a SOAP 1.1 (faultcode/faultstring) or 1.2 (Code/Reason) fault element. */
	static SoapFault read(XmlPullParser parser) throws IOException, XmlPullParserException
	{
		String code = "", text = "";
		int depth = parser.getDepth();
		while (parser.next() != XmlPullParser.END_DOCUMENT && parser.getDepth() > depth)
		{
			if (parser.getEventType() != XmlPullParser.START_TAG)
			{
				continue;
			}
			String name = parser.getName();
			// SOAP 1.2 Code and Reason values land in faultcode and faultstring here; ksoap2 reads
			// 1.2 faults into a separate SoapFault12 class.
			if (name.equals("faultcode") || name.equals("Value") && code.isEmpty())
			{
				code = parser.nextText();
			}
			else if (name.equals("faultstring") || name.equals("Text") && text.isEmpty())
			{
				text = parser.nextText();
			}
		}
		return new SoapFault(code, text);
	}
}
