/*
 * Reads a data source record by record: the first test reads the first record by the key, later
 * tests read the next one. The loop stops on the first failed read.
 */
package fr.pcsoft.wdjava.core.parcours.hf;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.database.hf.HFDataSource;
import fr.pcsoft.wdjava.database.hf.HFItem;

/**
 * POUR TOUT over a data file or query: from its first record (through a key, if given) to the last.
 */
public class WDParcoursFichier implements IWDParcours
{
	private final HFDataSource m_source;
	private final HFItem m_cle;
	private final boolean m_bAsc;
	private boolean m_bDebut = true, m_bFini;

	private WDParcoursFichier(HFDataSource source, HFItem cle, boolean asc)
	{
		m_source = source;
		m_cle = cle;
		m_bAsc = asc;
	}

	public static IWDParcours pourTout(WDObjet source, WDObjet cle, boolean asc)
	{
		HFDataSource s = WDAPIHF.source(source);
		// With no key given, the source's default item is used.
		return new WDParcoursFichier(s, cle == null ? s.getDefaultItem() : WDAPIHF.rubrique(s, cle), asc);
	}

	@Override
	public boolean testParcours()
	{
		if (!m_bFini)
		{
			// Once a read fails, the finished flag stays set, so later tests return false without
			// reading again.
			m_bFini = !(m_bDebut ? m_source.lirePremier(m_cle, m_bAsc) : m_source.lireSuivant(1));
			m_bDebut = false;
		}
		return !m_bFini;
	}

	@Override
	public WDObjet getVariableParcours()
	{
		// The loop variable is the data source itself, not a copy of a record.
		return m_source;
	}

	@Override
	public void finParcours()
	{
		m_bFini = true;
	}
}
