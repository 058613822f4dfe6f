package fr.pcsoft.wdjava.ws.soap;

import java.util.ArrayList;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/** Named child values of a SOAP element; a repeated element is several children of the same name. */
public abstract class SoapStore implements SoapValue, KvmSerializable
{
	protected ArrayList<SoapValue> values;
	protected String namespace = null;

	SoapStore(int capacity)
	{
		values = new ArrayList<SoapValue>(capacity);
	}

	/** Position of the first child named so at or after from, or -1. */
	public final int indexOf(String name, int from, boolean ignoreCase)
	{
		for (int i = Math.max(0, from); i < values.size(); i++)
		{
			String n = values.get(i).getSoapName();
			if (ignoreCase ? n.equalsIgnoreCase(name) : n.equals(name))
			{
				return i;
			}
		}
		return -1;
	}

	public final SoapValue getAt(int i)
	{
		return values.get(i);
	}

	public final int size()
	{
		return values.size();
	}

	/** Takes the place of an empty child of that name, or comes after the last child of that name. */
	public final void add(SoapValue v)
	{
		int last = -1;
		for (int i = indexOf(v.getSoapName(), 0, false); i >= 0; i = indexOf(v.getSoapName(), i + 1, false))
		{
			if (values.get(i).isNull())
			{
				values.set(i, v);
				return;
			}
			last = i;
		}
		values.add(last >= 0 ? last + 1 : values.size(), v);
	}

	public final void insert(SoapValue v, int i)
	{
		values.add(Math.min(i, values.size()), v);
	}

	public final SoapValue find(String name)
	{
		int i = indexOf(name, 0, false);
		return i >= 0 ? values.get(i) : null;
	}

	public final int count(String name)
	{
		int n = 0;
		for (SoapValue v : values)
		{
			n += v.getSoapName().equals(name) && !v.isNull() ? 1 : 0;
		}
		return n;
	}

	public final void removeAll(String name)
	{
		for (int i = values.size() - 1; i >= 0; i--)
		{
			if (values.get(i).getSoapName().equals(name))
			{
				values.remove(i);
			}
		}
	}

	public final void setNamespace(String ns)
	{
		namespace = ns;
	}

	@Override
	public final Object getProperty(int index)
	{
		return values.get(index).getValue();
	}

	@Override
	public final int getPropertyCount()
	{
		return values.size();
	}

	@Override
	public final void getPropertyInfo(int index, PropertyInfo info)
	{
		info.name = values.get(index).getSoapName();
		info.namespace = namespace;
		info.value = getProperty(index);
	}
}
