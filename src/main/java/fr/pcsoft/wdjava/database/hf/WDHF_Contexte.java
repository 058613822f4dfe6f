package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.types.database.WDConnexion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The data sources in use (files, queries, declared files) by name, and the connection of each file.
 */
public final class WDHF_Contexte
{
	private static final WDHF_Contexte ms_instance = new WDHF_Contexte();

	private final Map<String, HFDataSource> m_sources = new LinkedHashMap<String, HFDataSource>();
	/** Connection of the files that were given none: the application's data folder. */
	private final WDConnexion m_aucune = new WDConnexion();
	private WDConnexion m_connexion;
	private final Map<String, WDConnexion> m_connexionsFichier = new HashMap<String, WDConnexion>();
	private final Map<String, String> m_motsDePasse = new HashMap<String, String>();

	private WDHF_Contexte()
	{
	}

	public static WDHF_Contexte getInstance()
	{
		return ms_instance;
	}

	/** Makes the source known under its name; opens it when asked. */
	public synchronized void attach(HFDataSource source, boolean ouvrir)
	{
		m_sources.put(HFAnalyse.cle(source.getName()), source);
		if (ouvrir)
		{
			source.ouvrir();
		}
	}

	public synchronized HFDataSource getSource(String nom)
	{
		return m_sources.get(HFAnalyse.cle(nom));
	}

	public synchronized HFDataSource retirer(String nom)
	{
		HFDataSource s = m_sources.remove(HFAnalyse.cle(nom));
		if (s instanceof HFFichier)
		{
			((HFFichier) s).fermer();
		}
		return s;
	}

	public synchronized List<HFFichier> getFichiersOuverts()
	{
		List<HFFichier> l = new ArrayList<HFFichier>();
		for (HFDataSource s : m_sources.values())
		{
			if (s instanceof HFFichier)
			{
				l.add((HFFichier) s);
			}
		}
		return l;
	}

	/** Connection of a file: its own (hChangeConnexion on it), else the one of all files, else none. */
	public synchronized WDConnexion getConnexion(String fichier)
	{
		WDConnexion c = m_connexionsFichier.get(HFAnalyse.cle(fichier));
		return c != null ? c : m_connexion != null ? m_connexion : m_aucune;
	}

	/** hChangeConnexion: fichier null for all files. */
	public synchronized void setConnexion(String fichier, WDConnexion c)
	{
		if (fichier == null)
		{
			m_connexion = c;
			m_connexionsFichier.clear();
		}
		else
		{
			m_connexionsFichier.put(HFAnalyse.cle(fichier), c);
		}
	}

	/** hFermeConnexion: the files that used it go back to no connection. */
	public synchronized void fermerConnexion(WDConnexion c)
	{
		for (HFFichier f : getFichiersOuverts())
		{
			if (getConnexion(f.getName()) == c)
			{
				f.fermer();
			}
		}
		m_connexionsFichier.values().removeIf(x -> x == c);
		if (m_connexion == c)
		{
			m_connexion = null;
		}
		c.fermer();
	}

	public synchronized void setMotDePasse(String fichier, String motDePasse)
	{
		m_motsDePasse.put(HFAnalyse.cle(fichier), motDePasse);
	}
}
