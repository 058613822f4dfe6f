/*
 * Holds a Unicode text that is never null: null given to a constructor or setter, or setNull,
 * leaves "".
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Unicode string.
 */
public class WDChaineU extends WDObjet
{
	protected String m_strValeur = "";

	public WDChaineU()
	{
	}

	public WDChaineU(String valeur)
	{
		m_strValeur = valeur == null ? "" : valeur;
	}

	public WDChaineU(WDObjet valeur)
	{
		setValeur(valeur);
	}

	@Override
	public String getString()
	{
		return m_strValeur;
	}

	@Override
	public void setValeur(String valeur)
	{
		m_strValeur = valeur == null ? "" : valeur;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		setValeur(valeur == null ? "" : valeur.getString());
	}

	@Override
	public void setNull()
	{
		m_strValeur = "";
	}

	@Override
	public WDObjet get(int indice)
	{
		// s[i]: i-th character (1-based)
		return new WDChaineU(indice >= 1 && indice <= m_strValeur.length() ? m_strValeur.substring(indice - 1, indice) : "");
	}

	@Override
	public WDObjet getProp(fr.pcsoft.wdjava.core.EWDPropriete propriete)
	{
		if (propriete == fr.pcsoft.wdjava.core.EWDPropriete.PROP_OCCURRENCE)
		{
			// The occurrence count is the number of Java chars, so a character outside the basic
			// plane counts as two.
			return new WDEntier(m_strValeur.length());
		}
		return super.getProp(propriete);
	}
}
