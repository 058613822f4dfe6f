// Stands in for the SOAP library ksoap2: an object written as properties.
package org.ksoap2.serialization;

public interface KvmSerializable
{
	Object getProperty(int index);

	int getPropertyCount();

	void getPropertyInfo(int index, PropertyInfo info);
}
