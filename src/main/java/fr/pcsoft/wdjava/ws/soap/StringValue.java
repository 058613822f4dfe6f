/*
 * Holds a string for SOAP exchange; loadFrom or parse fills it, and getValue, toString and
 * toWDObjet return it unchanged.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public final class StringValue extends BaseValue
{
	private String value = "";

	@Override
	public final Object getValue()
	{
		return this.value;
	}

	@Override
	public final void loadFrom(WDObjet wdobjet)
	{
		super.loadFrom(wdobjet);
		this.value = wdobjet.getString();
	}

	@Override
	public final boolean parse(Object obj)
	{
		super.parse(obj);
		// An empty SoapObject or null gives the empty string; any other object contributes its
		// toString text.
		this.value = ((((obj instanceof SoapObject)) && (((SoapObject) obj)
				.getPropertyCount() == 0)) || (obj == null) ? ""
				: obj.toString());

		return true;
	}

	@Override
	public final Class getValueClass()
	{
		return PropertyInfo.STRING_CLASS;
	}

	@Override
	public final void release()
	{
		// Unlike reset, release leaves null, so getValue and toString return null afterwards until
		// the value is loaded again.
		this.value = null;
	}

	@Override
	public final WDObjet toWDObjet()
	{
		return new WDChaine(this.value);
	}

	@Override
	public final void reset()
	{
		this.value = "";
	}

	@Override
	public final String toString()
	{
		return this.value;
	}
}
