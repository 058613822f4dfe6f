// Stands in for the SOAP library org.ksoap2clone (a SOAP client library under a changed name): an object written as properties.
package org.ksoap2clone.serialization;

public interface KvmSerializable
{
	Object getProperty(int index);

	int getPropertyCount();

	void getPropertyInfo(int index, PropertyInfo info);
}
