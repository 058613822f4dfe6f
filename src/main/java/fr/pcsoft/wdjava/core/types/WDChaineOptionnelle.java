package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Optional string: the [ ] part of a concatenation, added only when the other side does not already carry it at the join.
 */
public class WDChaineOptionnelle extends WDChaineU
{
	public WDChaineOptionnelle(String valeur)
	{
		super(valeur);
	}

	public WDChaineOptionnelle(WDObjet valeur)
	{
		super(valeur);
	}

	@Override
	public WDObjet opPlus(WDObjet o)
	{
		String s = o.getString();
		return new WDChaineU(s.startsWith(m_strValeur) ? s : m_strValeur + s);
	}
}
