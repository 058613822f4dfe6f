/*
 * Holds a fixed list of values, kept as the given array without copying (null becomes empty), read
 * 1-based and written as text joined by commas.
 */
package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;

/**
 * List of values written [a, b, c] (e.g. the several strings searched by Remplace).
 */
public class WDSerie extends WDObjet
{
	private final WDObjet[] m_valeurs;

	public WDSerie(WDObjet[] valeurs)
	{
		m_valeurs = valeurs == null ? new WDObjet[0] : valeurs;
	}

	public int getNbValeurs()
	{
		return m_valeurs.length;
	}

	public WDObjet[] getValeurs()
	{
		return m_valeurs;
	}

	@Override
	public WDObjet get(int indice)
	{
		// Index 1 is the first value; outside 1..n the array access throws
		// ArrayIndexOutOfBoundsException.
		return m_valeurs[indice - 1];
	}

	@Override
	public WDObjet getOccurrence()
	{
		return new WDEntier(m_valeurs.length);
	}

	@Override
	public String getString()
	{
		StringBuilder sb = new StringBuilder();
		for (WDObjet v : m_valeurs)
		{
			sb.append(sb.length() > 0 ? "," : "").append(v.getString());
		}
		return sb.toString();
	}
}
