/*
 * Maps three property constants, by enum ordinal, to 1, 2 and 3; every other ordinal stays 0.
 */
package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.EWDPropriete;

final class PropertyIndexMap
{
	final static int[] propertyOrdinals;

	static
	{
		propertyOrdinals = new int[EWDPropriete.values().length];
		// Catching NoSuchFieldError lets the table still load if that constant is missing at run
		// time.
		try
		{
			propertyOrdinals[EWDPropriete.PROP_EXISTE.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			propertyOrdinals[EWDPropriete.PROP_TYPE.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			propertyOrdinals[EWDPropriete.PROP_OCCURRENCE.ordinal()] = 3;
		}
		catch (NoSuchFieldError e)
		{
		}
	}
}
