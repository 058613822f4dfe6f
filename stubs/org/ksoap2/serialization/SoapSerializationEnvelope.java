// Stands in for the SOAP library ksoap2: writes SoapObjects and reads the answer into SoapObjects.
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope
{
	/** .NET services: children are qualified with their parent's namespace. */
	public boolean dotNet = false;
	/** No xsi:type on written values. */
	public boolean implicitTypes = false;
	private final ArrayList<Object[]> mappings = new ArrayList<Object[]>();

	public SoapSerializationEnvelope(int version)
	{
		super(version);
	}

	public void addMapping(String namespace, String name, Class clazz, Marshal marshal)
	{
		mappings.add(new Object[] { namespace, name, clazz, marshal });
	}

	/** {namespace, type name, class, marshal} of a value. */
	public Object[] getInfo(Object type, Object instance)
	{
		for (Object[] m : mappings)
		{
			if (((Class) m[2]).isInstance(instance))
			{
				return m;
			}
		}
		if (instance instanceof SoapObject)
		{
			return new Object[] { ((SoapObject) instance).getNamespace(), ((SoapObject) instance).getName(), null, null };
		}
		String name = instance instanceof Integer ? "int" : instance instanceof Long ? "long" : instance instanceof Boolean ? "boolean"
			: instance instanceof Double ? "double" : "string";
		return new Object[] { xsd, name, null, null };
	}

	/** RPC style: the operation's element holds the parts, unqualified unless dotNet. */
	@Override
	public void writeBody(XmlSerializer writer) throws IOException
	{
		SoapObject body = (SoapObject) bodyOut;
		writer.startTag(body.getNamespace(), body.getName());
		writeProperties(writer, body, dotNet ? body.getNamespace() : "");
		writer.endTag(body.getNamespace(), body.getName());
	}

	/** Document style writes the body object's properties (the parts) qualified with its namespace. */
	public void writeObjectBody(XmlSerializer writer, SoapObject obj) throws IOException
	{
		writeProperties(writer, obj, obj == bodyOut || dotNet ? obj.getNamespace() : "");
	}

	public void writeObjectBody(XmlSerializer writer, KvmSerializable obj) throws IOException
	{
		writeProperties(writer, obj, dotNet && obj instanceof SoapObject ? ((SoapObject) obj).getNamespace() : "");
	}

	private void writeProperties(XmlSerializer writer, KvmSerializable obj, String defaultNs) throws IOException
	{
		PropertyInfo info = new PropertyInfo();
		for (int i = 0; i < obj.getPropertyCount(); i++)
		{
			obj.getPropertyInfo(i, info);
			writeProperty(writer, info.namespace != null ? info.namespace : defaultNs, info.name, obj.getProperty(i));
		}
	}

	private void writeProperty(XmlSerializer writer, String ns, String name, Object value) throws IOException
	{
		writer.startTag(ns, name);
		if (value == null)
		{
			writer.attribute(xsi, "nil", "true");
		}
		else
		{
			Object[] info = getInfo(null, value);
			if (!implicitTypes && !(value instanceof KvmSerializable))
			{
				// The prefix is always d, bound to the xsd namespace, even for mapped types in
				// another namespace; ksoap2 writes the prefix bound to the type's own namespace.
				writer.attribute(xsi, "type", "d:" + info[1]);
			}
			if (info[3] != null)
			{
				((Marshal) info[3]).writeInstance(writer, value);
			}
			else if (value instanceof KvmSerializable)
			{
				writeObjectBody(writer, (KvmSerializable) value);
			}
			else
			{
				writer.text(value.toString());
			}
		}
		writer.endTag(ns, name);
	}

	@Override
	public void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException
	{
		bodyIn = readElement(parser);
	}

	/** An element with children gives a SoapObject, a text element its text, an empty one an empty SoapObject, a nil one null. */
	private Object readElement(XmlPullParser parser) throws IOException, XmlPullParserException
	{
		String ns = parser.getNamespace(), name = parser.getName();
		if ("true".equals(parser.getAttributeValue(xsi, "nil")))
		{
			skip(parser);
			return null;
		}
		String type = parser.getAttributeValue(xsi, "type");
		if (type != null)
		{
			type = type.substring(type.indexOf(':') + 1);
			for (Object[] m : mappings)
			{
				// Only the local part after the colon is compared, so the prefix's namespace is
				// ignored; ksoap2 looks mappings up by namespace and name together.
				if (type.equals(m[1]))
				{
					return ((Marshal) m[3]).readInstance(parser, ns);
				}
			}
		}
		SoapObject obj = null;
		StringBuilder text = new StringBuilder();
		while (parser.next() != XmlPullParser.END_TAG)
		{
			if (parser.getEventType() == XmlPullParser.START_TAG)
			{
				if (obj == null)
				{
					obj = new SoapObject(ns, name);
				}
				obj.addProperty(parser.getName(), readElement(parser));
			}
			else if (parser.getEventType() == XmlPullParser.TEXT)
			{
				text.append(parser.getText());
			}
		}
		// An untyped text element gives a plain String here, whereas ksoap2 wraps such a value in
		// a SoapPrimitive.
		return obj != null ? obj : text.length() > 0 ? text.toString() : new SoapObject(ns, name);
	}
}
