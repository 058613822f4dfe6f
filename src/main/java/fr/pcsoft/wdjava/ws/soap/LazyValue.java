/*
 * Wraps a value built by buildValue when first needed. A name and namespace set before that are
 * stored and applied once the value exists. Most methods go through get and so trigger the build;
 * isNull, getXmlType, release and reset never do.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.WDObjet;

/** A value built on first use (array and derived complex types, whose base is known once the description is read). */
public abstract class LazyValue implements SoapValue
{
	private SoapValue value = null;
	private String namespace = null;
	private String soapName = null;

	protected abstract SoapValue buildValue();

	/** The value itself, built now if needed. */
	public final SoapValue get()
	{
		if (value == null)
		{
			// Built only while value is null; once set, later calls reuse the same object.
			value = buildValue();
			// The namespace reaches only a built value that is a SoapStore; other kinds ignore it.
			if (namespace != null && value instanceof SoapStore)
			{
				((SoapStore) value).setNamespace(namespace);
			}
			if (soapName != null)
			{
				value.setSoapName(soapName);
			}
		}
		return value;
	}

	public final void setNamespace(String ns)
	{
		namespace = ns;
	}

	@Override
	public final void setSoapName(String s)
	{
		soapName = s;
		if (value != null)
		{
			// A name set after the build is also passed on, so both stay equal.
			value.setSoapName(s);
		}
	}

	@Override
	public final Object getValue()
	{
		return get().getValue();
	}

	@Override
	public final void loadFrom(WDObjet wdobjet)
	{
		get().loadFrom(wdobjet);
	}

	@Override
	public final boolean parse(Object obj)
	{
		return get().parse(obj);
	}

	@Override
	public final Class getValueClass()
	{
		return get().getValueClass();
	}

	@Override
	public final boolean isNull()
	{
		// A value not yet built counts as null without being built.
		return value == null || value.isNull();
	}

	@Override
	public final boolean isArray()
	{
		return get().isArray();
	}

	@Override
	public final String getXmlType()
	{
		// Reports only the stored name, so nothing is built; "" when none was set.
		return soapName != null ? soapName : "";
	}

	@Override
	public final void release()
	{
		if (value != null)
		{
			value.release();
		}
	}

	@Override
	public final WDObjet toWDObjet()
	{
		return get().toWDObjet();
	}

	@Override
	public final SoapValue copy()
	{
		// The copy is of the built value itself, so it is no longer lazy.
		return get().copy();
	}

	@Override
	public final boolean isNullable()
	{
		return true;
	}

	@Override
	public final String getSoapName()
	{
		// A stored name wins; without one, the value is built to ask it.
		return soapName != null ? soapName : get().getSoapName();
	}

	@Override
	public final void reset()
	{
		if (value != null)
		{
			value.reset();
		}
	}
}
