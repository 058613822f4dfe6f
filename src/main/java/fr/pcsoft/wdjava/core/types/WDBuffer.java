/*
 * Holds raw bytes, never null (null becomes an empty array); text in and out is converted as
 * UTF-8, and the occurrence count is the byte length.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.nio.charset.StandardCharsets;

/**
 * Binary buffer.
 */
public class WDBuffer extends WDObjet
{
	protected byte[] m_tabOctets = new byte[0];

	public WDBuffer()
	{
	}

	public WDBuffer(byte[] valeur)
	{
		setValeur(valeur);
	}

	public WDBuffer(WDObjet valeur)
	{
		setValeur(valeur);
	}

	@Override
	public byte[] getDonneeBinaire()
	{
		return m_tabOctets;
	}

	@Override
	public String getString()
	{
		return new String(m_tabOctets, StandardCharsets.UTF_8);
	}

	@Override
	public void setValeur(byte[] valeur)
	{
		// The given array is kept itself, not copied, so later changes by the caller show here;
		// getDonneeBinaire likewise hands out this same array.
		m_tabOctets = valeur == null ? new byte[0] : valeur;
	}

	@Override
	public void setValeur(String valeur)
	{
		setValeur(valeur == null ? null : valeur.getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		if (valeur == null)
		{
			setValeur((byte[]) null);
			return;
		}
		byte[] b = valeur.getValeur().getDonneeBinaire();
		// Bytes taken from another object are cloned so the two variables do not share one array.
		setValeur(b == null ? null : b.clone());
	}

	@Override
	public WDObjet getProp(fr.pcsoft.wdjava.core.EWDPropriete propriete)
	{
		if (propriete == fr.pcsoft.wdjava.core.EWDPropriete.PROP_OCCURRENCE)
		{
			return new WDEntier(m_tabOctets.length);
		}
		return super.getProp(propriete);
	}
}
