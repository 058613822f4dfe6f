// Stands in for the SOAP library ksoap2: a property's name and value.
package org.ksoap2.serialization;

public class PropertyInfo
{
	public static final Class STRING_CLASS = String.class;
	public static final Class INTEGER_CLASS = Integer.class;
	public static final Class LONG_CLASS = Long.class;

	public String name;
	public String namespace;
	public Object value;

	public PropertyInfo()
	{
	}

	PropertyInfo(String namespace, String name, Object value)
	{
		this.namespace = namespace;
		this.name = name;
		this.value = value;
	}
}
