package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;

/** xsd:base64Binary / hexBinary: a buffer, written by the byte array marshal. */
public final class BinaryValue extends BaseValue
{
	private byte[] value = new byte[0];

	@Override
	public final Object getValue()
	{
		return value;
	}

	@Override
	public final void loadFrom(WDObjet wdobjet)
	{
		super.loadFrom(wdobjet);
		value = wdobjet.getDonneeBinaire();
	}

	/** The bytes read by the marshal, or the base64 text of an untyped answer. */
	@Override
	public final boolean parse(Object obj)
	{
		super.parse(obj);
		value = obj instanceof byte[] ? (byte[]) obj
			: obj instanceof String ? java.util.Base64.getMimeDecoder().decode((String) obj) : new byte[0];
		return true;
	}

	@Override
	public final Class getValueClass()
	{
		return byte[].class;
	}

	@Override
	public final void release()
	{
		value = new byte[0];
	}

	@Override
	public final WDObjet toWDObjet()
	{
		return new WDBuffer(value);
	}

	@Override
	public final void reset()
	{
		value = new byte[0];
	}
}
