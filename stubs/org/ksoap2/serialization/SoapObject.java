// Stands in for the SOAP library ksoap2: an element with named properties.
package org.ksoap2.serialization;

import java.util.ArrayList;

public class SoapObject implements KvmSerializable
{
	private final String namespace;
	private final String name;
	private final ArrayList<PropertyInfo> properties = new ArrayList<PropertyInfo>();

	public SoapObject(String namespace, String name)
	{
		this.namespace = namespace;
		this.name = name;
	}

	public String getNamespace()
	{
		return namespace;
	}

	public String getName()
	{
		return name;
	}

	public SoapObject addProperty(String name, Object value)
	{
		properties.add(new PropertyInfo(null, name, value));
		return this;
	}

	@Override
	public Object getProperty(int index)
	{
		return properties.get(index).value;
	}

	/** First property of that name, or null. */
	public Object getProperty(String name)
	{
		// For an unknown name this returns null, whereas ksoap2 throws a RuntimeException.
		for (PropertyInfo p : properties)
		{
			if (p.name.equals(name))
			{
				return p.value;
			}
		}
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return properties.size();
	}

	@Override
	public void getPropertyInfo(int index, PropertyInfo info)
	{
		PropertyInfo p = properties.get(index);
		info.name = p.name;
		info.namespace = p.namespace;
		info.value = p.value;
	}
}
