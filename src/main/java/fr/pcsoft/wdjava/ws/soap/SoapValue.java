/*
 * Contract shared by SOAP values: loadFrom copies from a runtime object, parse reads a received
 * value, toWDObjet converts back, and reset or release clear what is held.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.WDObjet;

public interface SoapValue
{
	public abstract Object getValue();

	public abstract void loadFrom(WDObjet wdobjet);

	public abstract void setSoapName(String s);

	public abstract boolean parse(Object obj);

	public abstract Class getValueClass();

	public abstract boolean isNull();

	public abstract boolean isArray();

	public abstract String getXmlType();

	public abstract void release();

	public abstract WDObjet toWDObjet();

	public abstract SoapValue copy();

	public abstract boolean isNullable();

	public abstract String getSoapName();

	public abstract void reset();
}
