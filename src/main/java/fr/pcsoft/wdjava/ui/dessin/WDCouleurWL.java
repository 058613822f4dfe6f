/*
 * Holds a colour as one int read as 0xBBGGRR and acts as an integer number. The Rouge, Vert and
 * Bleu properties each read or write one byte and leave the other bytes unchanged, while other
 * properties go to WDObjet.
 */
package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;

/** Colour variable: 0xBBGGRR with Rouge, Vert and Bleu properties. */
public class WDCouleurWL extends WDObjet
{
	private int m_couleur = 0;

	public WDCouleurWL()
	{
	}

	public WDCouleurWL(int couleur)
	{
		m_couleur = couleur;
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public boolean isEntier()
	{
		return true;
	}

	@Override
	public long getLong()
	{
		return m_couleur;
	}

	@Override
	public double getDouble()
	{
		return m_couleur;
	}

	@Override
	public String getString()
	{
		return String.valueOf(m_couleur);
	}

	@Override
	public void setValeur(long valeur)
	{
		// Keeps the low 32 bits of the value.
		m_couleur = (int) valeur;
	}

	@Override
	public void setValeur(String valeur)
	{
		// The text is parsed as a number, then cut to an int.
		m_couleur = (int) parseNumber(valeur);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (propriete)
		{
			case PROP_ROUGE:
				// Red is the low byte: 0x3366CC gives red 204, green 102 and blue 51.
				return new WDEntier(m_couleur & 0xFF);
			case PROP_VERT:
				return new WDEntier((m_couleur >> 8) & 0xFF);
			case PROP_BLEU:
				return new WDEntier((m_couleur >> 16) & 0xFF);
			default:
				return super.getProp(propriete);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		// Only the low byte of the new value is kept, so 300 sets 44.
		int v = valeur.getInt() & 0xFF;
		switch (propriete)
		{
			case PROP_ROUGE:
				m_couleur = (m_couleur & ~0xFF) | v;
				break;
			case PROP_VERT:
				m_couleur = (m_couleur & ~0xFF00) | (v << 8);
				break;
			case PROP_BLEU:
				m_couleur = (m_couleur & ~0xFF0000) | (v << 16);
				break;
			default:
				super.setProp(propriete, valeur);
				break;
		}
	}
}
