package fr.pcsoft.wdjava.core.types.database;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.HFDataSource;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.erreur.HFException;
import fr.pcsoft.wdjava.database.hf.requete.HFQuery;

/**
 * Data source variable: the result of SQL run with hExecuteRequeteSQL, or another source (query, file) assigned
 * to it. Its items are read by name (sd.get("Item")).
 */
public class WDSourceDonnees extends WDObjet
{
	private final String m_strNom;
	private HFDataSource m_source;

	public WDSourceDonnees(String nom)
	{
		m_strNom = nom;
	}

	public HFDataSource getSource()
	{
		if (m_source == null)
		{
			throw new HFException(70005, "La source de données " + m_strNom + " n'est associée à aucune requête ni aucun fichier.");
		}
		return m_source;
	}

	/** hExecuteRequeteSQL: the SQL becomes this source's query and is run. */
	public boolean executerSQL(String sql)
	{
		HFQuery q = new HFQuery(m_strNom, sql);
		m_source = q;
		WDHF_Contexte.getInstance().attach(q, false);
		return q.executer(null);
	}

	@Override
	public WDObjet getValeur()
	{
		return m_source != null ? m_source : this;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		WDObjet v = valeur instanceof WDSourceDonnees ? ((WDSourceDonnees) valeur).getSource() : valeur.getValeur();
		if (!(v instanceof HFDataSource))
		{
			throw new HFException(70005, "Seule une requête ou un fichier de données peut être affecté à " + m_strNom + ".");
		}
		m_source = (HFDataSource) v;
	}

	@Override
	public String getString()
	{
		return m_strNom;
	}
}
