/*
 * Builds web-service pieces by hand, with no WSDL parsed. Covers XSD-typed values converted to and
 * from runtime values, duration text, and the date and Base64 marshals over an XML pull parser and
 * serializer. Also covers repeated elements seen as a 1-based collection, and a SOAP request
 * posted to a local HTTP server whose fixed answer is read back into the envelope.
 */
package fr.pcsoft.wdjava.ws;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ws.schema.ComplexType;
import fr.pcsoft.wdjava.ws.schema.SchemaContext;
import fr.pcsoft.wdjava.ws.schema.SchemaElement;
import fr.pcsoft.wdjava.ws.schema.SimpleType;
import fr.pcsoft.wdjava.ws.soap.BinaryValue;
import fr.pcsoft.wdjava.ws.soap.DateTimeValue;
import fr.pcsoft.wdjava.ws.soap.DurationValue;
import fr.pcsoft.wdjava.ws.soap.IntegerValue;
import fr.pcsoft.wdjava.ws.soap.LongValue;
import fr.pcsoft.wdjava.ws.soap.SoapRequest;
import fr.pcsoft.wdjava.ws.soap.SoapTransport;
import fr.pcsoft.wdjava.ws.soap.StringValue;
import fr.pcsoft.wdjava.ws.soap.marshal.ByteArrayMarshal;
import fr.pcsoft.wdjava.ws.soap.marshal.DateTimeMarshal;
import fr.pcsoft.wdjava.ws.wsdl.Binding;
import fr.pcsoft.wdjava.ws.wsdl.DescriptionFile;
import fr.pcsoft.wdjava.ws.wsdl.Operation;
import fr.pcsoft.wdjava.ws.wsdl.Port;
import fr.pcsoft.wdjava.ws.wsdl.Service;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapObject;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/** Web-service fragments that work without a parsed WSDL: typed SOAP values, marshals, element collections, request and transport. */
@RunWith(RobolectricTestRunner.class)
public class WsFragmentsTest
{
	@Test
	public void valuesConvertBetweenLanguageAndXsd()
	{
		IntegerValue i = new IntegerValue();
		i.parse("42");
		assertEquals(42, i.toWDObjet().getInt());
		// A SoapObject given instead of text yields the value 0.
		i.parse(new SoapObject("", "vide"));
		assertEquals("0", i.toString());
		i.loadFrom(new WDEntier(-7));
		assertEquals("-7", i.toString());
		LongValue l = new LongValue();
		// 9000000000 is beyond the int maximum of 2147483647, so only a long value holds it.
		l.parse("9000000000");
		assertEquals(9000000000L, l.toWDObjet().getLong());
		StringValue s = new StringValue();
		// parse(null) marks the string as null; loading a string afterwards gives it the value
		// abc.
		s.parse(null);
		assertTrue(s.isNull());
		s.loadFrom(new WDChaineU("abc"));
		assertEquals("abc", s.toWDObjet().getString());
		// built-in XSD names give their kind of value, an unknown one a string
		assertTrue(SimpleType.forName("short").createValue() instanceof IntegerValue);
		assertTrue(SimpleType.forName("dateTime").createValue() instanceof DateTimeValue);
		assertTrue(SimpleType.forName("hexBinary").createValue() instanceof BinaryValue);
		assertTrue(SimpleType.forName("token").createValue() instanceof StringValue);
	}

	@Test
	public void durationParsesSignFractionAndRejectsMisplacedParts()
	{
		DurationValue d = new DurationValue();
		// Years count as 360 days and months as 30, so 1Y2M3D is 423 days. The .5 fraction is 500
		// ms, and the leading minus marks the whole duration negative.
		d.parse("-P1Y2M3DT4H5M6.5S");
		WDDuree w = (WDDuree) d.toWDObjet();
		assertEquals(360 + 60 + 3, w.getTotalDays());
		assertEquals(4, w.getHours());
		assertEquals(500, w.getMilliseconds());
		assertTrue(w.isNegative());
		// The fraction is read as decimal seconds, so .05 gives 50 ms rather than 5.
		d.parse("PT1.05S");
		assertEquals(50, ((WDDuree) d.toWDObjet()).getMilliseconds());
		// hours before the time separator: the value is reset
		d.parse("P2H");
		assertEquals(0, ((WDDuree) d.toWDObjet()).getHours());
	}

	@Test
	public void durationIsWrittenWithItsSignAndMilliseconds()
	{
		DurationValue d = new DurationValue();
		// The written form is checked only at its ends: a leading minus, and 50 ms written with
		// three digits as 1.050 seconds.
		d.loadFrom(new WDDuree(0, 0, 0, 1, 50, -1));
		assertTrue(d.toString(), d.toString().startsWith("-P") && d.toString().endsWith("M1.050S"));
	}

	/**
	 * nextTag leaves the parser on the root start tag before it is handed to a marshal.
	 */
	private static XmlPullParser parser(String xml) throws Exception
	{
		XmlPullParser p = XmlPullParserFactory.newInstance().newPullParser();
		p.setInput(new StringReader(xml));
		p.nextTag();
		return p;
	}

	@Test
	public void marshalsReadAndWriteXsdLexicalValues() throws Exception
	{
		DateTimeMarshal m = new DateTimeMarshal();
		// A GMT calendar reads the instants in UTC: .25 s is 250 ms, and 10:20:30+02:00 is
		// 08:20:30 UTC, which is hour 8.
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		c.setTime((Date) m.readInstance(parser("<d>2015-03-04T10:20:30.25Z</d>"), ""));
		assertEquals(10, c.get(Calendar.HOUR_OF_DAY));
		assertEquals(250, c.get(Calendar.MILLISECOND));
		c.setTime((Date) m.readInstance(parser("<d>2015-03-04T10:20:30+02:00</d>"), ""));
		assertEquals(8, c.get(Calendar.HOUR_OF_DAY));
		// a date with its zone and no time, and a time alone (the marshal is also registered for times)
		c = Calendar.getInstance();
		c.setTime((Date) m.readInstance(parser("<d>2015-01-02Z</d>"), ""));
		assertEquals(2, c.get(Calendar.DAY_OF_MONTH));
		c.setTime((Date) m.readInstance(parser("<d>07:08:09</d>"), ""));
		assertEquals(7, c.get(Calendar.HOUR_OF_DAY));
		assertEquals(9, c.get(Calendar.SECOND));

		ByteArrayMarshal b = new ByteArrayMarshal();
		StringWriter out = new StringWriter();
		XmlSerializer w = XmlPullParserFactory.newInstance().newSerializer();
		w.setOutput(out);
		w.startTag("", "b");
		b.writeInstance(w, "Hi!".getBytes(StandardCharsets.UTF_8));
		w.endTag("", "b");
		w.flush();
		// Base64 turns the 3 bytes of Hi! into the 4 characters SGkh, with no padding because 3
		// bytes fill one group exactly. Reading the written XML back gives the same bytes.
		assertEquals("<b>SGkh</b>", out.toString());
		assertArrayEquals("Hi!".getBytes(StandardCharsets.UTF_8), (byte[]) b.readInstance(parser(out.toString()), ""));
	}

	@Test
	public void repeatedElementIsAnIndexedCollection()
	{
		ComplexType liste = liste();
		WDWSEntiteXSD e = new WDWSEntiteXSD(liste, liste.createValue());
		// Because the item element repeats, get returns a collection, empty for a new entity.
		WDWSElementCollection items = (WDWSElementCollection) e.get("item");
		assertEquals(0, items.getCount());
		for (String v : new String[] {"a", "b"})
		{
			WDWSEntiteXSD n = (WDWSEntiteXSD) items.newElement();
			n.setValeur(new WDChaineU(v));
			items.addElement(n);
		}
		assertEquals(2, items.getCount());
		// Indexes start at 1, so index 2 is the second value added, b.
		assertEquals("b", items.get(2).getValeur().getString());
		// an index past the end fails with the runtime's error
		try
		{
			items.get(5);
			throw new AssertionError("no error");
		}
		catch (WDException expected)
		{
			// expected
		}
		// After clear, numbering starts again, so the one new element is index 1.
		items.clear();
		assertEquals(0, items.getCount());
		WDWSEntiteXSD n = (WDWSEntiteXSD) items.newElement();
		n.setValeur(new WDChaineU("c"));
		items.addElement(n);
		assertEquals(1, items.getCount());
		assertEquals("c", items.get(1).getValeur().getString());
	}

	/** A list type whose string element "item" repeats. */
	private static ComplexType liste()
	{
		SchemaContext ctx = new SchemaContext("");
		ComplexType liste = new ComplexType("Liste", ctx);
		SchemaElement item = new SchemaElement("item", ctx);
		// Sets the item's resolved type by hand to the built-in string type, with maxOccurs -1 for
		// the repetition.
		item.resolved = SimpleType.forName("string");
		item.maxOccurs = -1;
		liste.addChild(item);
		return liste;
	}

	/**
	 * Each call builds a fresh entity, so the collections returned are independent; with no values
	 * the collection is empty.
	 */
	private static WDWSElementCollection items(ComplexType liste, String... valeurs)
	{
		WDWSElementCollection items = (WDWSElementCollection) new WDWSEntiteXSD(liste, liste.createValue()).get("item");
		for (String v : valeurs)
		{
			WDWSEntiteXSD n = (WDWSEntiteXSD) items.newElement();
			n.setValeur(new WDChaineU(v));
			items.addElement(n);
		}
		return items;
	}

	@Test
	public void assignedCollectionReplacesTheElements()
	{
		ComplexType liste = liste();
		WDWSElementCollection items = items(liste, "a", "b", "c");
		// setElements replaces the three elements with the two given, keeping their order; an
		// empty source leaves none.
		items.setElements(items(liste, "x", "y"));
		assertEquals(2, items.getCount());
		assertEquals("x", items.get(1).getValeur().getString());
		assertEquals("y", items.get(2).getValeur().getString());
		items.setElements(items(liste));
		assertEquals(0, items.getCount());
	}

	@Test
	public void requestIsPostedAndItsAnswerRead() throws Exception
	{
		StringBuilder recu = new StringBuilder();
		// Port 0 picks a free loopback port. The handler records the SOAPAction header followed by
		// the body, then answers with a fixed envelope of known length.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/ws", ex -> {
			recu.append(ex.getRequestHeaders().getFirst("SOAPAction")).append(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			byte[] r = ("<v:Envelope xmlns:v=\"http://schemas.xmlsoap.org/soap/envelope/\"><v:Body><GetNewsResponse>"
				+ "<GetNewsResult>ok</GetNewsResult></GetNewsResponse></v:Body></v:Envelope>").getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, r.length);
			ex.getResponseBody().write(r);
			ex.close();
		});
		server.start();
		try
		{
			// Links operation, binding, description file, service and port by hand, with urn:news
			// as the target namespace.
			Operation op = new Operation("GetNews");
			op.portType = new Binding(new QualifiedName("urn:news", "B"));
			op.portType.owner = new DescriptionFile();
			op.portType.owner.targetNamespace = "urn:news";
			Service service = new Service("GetNews");
			service.operation = op;
			service.binding = new Port(new QualifiedName("urn:news", "P"));
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ws";
			SoapRequest request = new SoapRequest(service, url, "urn:news/GetNews");
			// Adds nb = 3 to the body, which the server must see as >3< in the posted XML.
			request.getBodyObject().addProperty("nb", 3);
			new SoapTransport(url).call(request.soapAction, request.envelope, null);
			// The header is checked with its double quotes, since SOAP 1.1 sends the action as a
			// quoted string; the parsed answer lands in envelope.bodyIn.
			assertTrue(recu.toString(), recu.toString().startsWith("\"urn:news/GetNews\""));
			assertTrue(recu.toString(), recu.toString().contains("GetNews") && recu.toString().contains(">3<"));
			assertEquals("ok", ((SoapObject) request.envelope.bodyIn).getProperty("GetNewsResult").toString());
		}
		finally
		{
			// Stopping with delay 0 frees the port at once, also when an assertion has failed.
			server.stop(0);
		}
	}
}
