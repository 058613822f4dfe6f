/*
 * Wraps a 32-bit integer for SOAP exchange: loadFrom takes it from a runtime object, parse takes
 * it from a received value, and toWDObjet returns it as a runtime integer.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.Conversions;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public final class IntegerValue extends BaseValue
{
	private int value = 0;

	@Override
	public final Object getValue()
	{
		return Integer.valueOf(this.value);
	}

	@Override
	public final void loadFrom(WDObjet wdobjet)
	{
		super.loadFrom(wdobjet);
		this.value = wdobjet.getInt();
	}

	@Override
	public final boolean parse(Object obj)
	{
		super.parse(obj);
		// A Number is narrowed with intValue, so 3.9 becomes 3. An empty SoapObject or null counts
		// as an empty element and gives 0. Anything else is converted from its text, and parse
		// returns true in every case.
		if (obj instanceof Number)
			this.value = ((Number) obj).intValue();
		else
			this.value = ((((obj instanceof SoapObject)) && (((SoapObject) obj)
					.getPropertyCount() == 0)) || (obj == null) ? 0 : Conversions
					.toInt(obj.toString()));

		return true;
	}

	@Override
	public final Class getValueClass()
	{
		return PropertyInfo.INTEGER_CLASS;
	}

	@Override
	public final void release()
	{
	}

	@Override
	public final WDObjet toWDObjet()
	{
		return new WDEntier(this.value);
	}

	@Override
	public final void reset()
	{
		this.value = 0;
	}

	@Override
	public final String toString()
	{
		return String.valueOf(this.value);
	}
}
