/*
 * Lazy value for a ComplexType that has a base type: buildValue creates the base type's value and
 * names it after the base type when its XML type is empty, so owner.baseType must be set.
 */
package fr.pcsoft.wdjava.ws.schema;

import fr.pcsoft.wdjava.core.device.TextHelper;
import fr.pcsoft.wdjava.ws.soap.LazyValue;
import fr.pcsoft.wdjava.ws.soap.SoapValue;

final class DeferredValue extends LazyValue
{

	final ComplexType owner;

	DeferredValue( ComplexType _owner)
	{
		owner = _owner;
	}

	@Override
	protected final SoapValue buildValue()
	{
		SoapValue v = owner.baseType.createValue();
		if( TextHelper.isEmpty( v.getXmlType()))
		{
			v.setSoapName( owner.baseType.getTypeName());
		}
		return v;
	}

}
