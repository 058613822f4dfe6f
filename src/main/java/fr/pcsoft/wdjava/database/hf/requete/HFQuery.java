/*
 * Runs a query within one database session and keeps every returned row in memory; the query is
 * either generated from a project query description or given as raw SQL. Declared parameters are
 * items in m_autres: executer fills them by position, the generation callback reads them, and they
 * are reset after each run. Result columns become the items in m_rubriques, reusing existing items
 * that keep their name and type. Browsing works on m_lignes, which is the raw result until charger
 * filters or sorts a copy. ouvrir runs the query once; liberer drops the rows so the next ouvrir
 * runs it again.
 */
package fr.pcsoft.wdjava.database.hf.requete;

import android.database.SQLException;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.database.WDConnexion;
import fr.pcsoft.wdjava.database.hf.Database;
import fr.pcsoft.wdjava.database.hf.HFAnalyse;
import fr.pcsoft.wdjava.database.hf.HFDataSource;
import fr.pcsoft.wdjava.database.hf.HFFichier;
import fr.pcsoft.wdjava.database.hf.HFItem;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * A query: a query of the project (its tree, over its files, with its parameters) or SQL given by the code.
 * Each run reads all its records; its columns are its items, its parameters too (assigned before the run).
 */
public class HFQuery extends HFDataSource
{
	public boolean executed, executionPending;
	private final WDDescRequeteWDR m_desc;
	private final String m_strSQL;
	private List<Object[]> m_resultat = new ArrayList<Object[]>();

	public HFQuery(String nom, WDDescRequeteWDR desc)
	{
		super(nom);
		m_desc = desc;
		m_strSQL = null;
		for (String p : desc.getParametres())
		{
			// A parameter item starts Null, so a parameter never assigned gives no value to the
			// generated SQL.
			m_autres.add(new HFItem(this, p, "parametre", false, false, null));
		}
	}

	public HFQuery(String nom, String sql)
	{
		super(nom);
		m_desc = null;
		m_strSQL = sql;
	}

	/** Runs the query; the values given go to the parameters in their order. The parameters are cleared after the run. */
	public boolean executer(WDObjet[] valeurs)
	{
		// Values beyond the declared parameters are ignored; when fewer values are given, the
		// remaining parameters stay as they are.
		for (int i = 0; valeurs != null && i < valeurs.length && i < m_autres.size(); i++)
		{
			m_autres.get(i).setValeur(valeurs[i]);
		}
		final Database session = Database.session();
		final List<HFFichier> fichiers = new ArrayList<HFFichier>();
		try
		{
			List<String> args = new ArrayList<String>();
			String sql;
			if (m_desc != null)
			{
				// The description calls back once per file it uses, to get that file's table name
				// in the session, and once per parameter; args collects the bound values in order.
				sql = m_desc.genererSQL(new WDDescRequeteWDR.Contexte()
				{
					@Override
					public String table(String nomFichier)
					{
						HFFichier f = WDHF_Manager.getFichier(nomFichier);
						fichiers.add(f);
						String t = f.attacher(session);
						if (t == null)
						{
							// This SQLException is unchecked, so it can leave the callback. It
							// stops generation and is reported below as ERR_SQL, carrying the
							// message of the failed attach.
							throw new SQLException(WDHF_Manager.getMessageErreur(false));
						}
						return t;
					}

					@Override
					public WDObjet parametre(String nom)
					{
						HFItem p = findItem(nom);
						// A Null or unknown parameter gives null to the generator.
						return p == null || p.isNull() ? null : p.getValeur();
					}
				}, args);
			}
			else
			{
				sql = m_strSQL;
				fichiers.addAll(WDHF_Manager.attacherFichiers(session, sql));
			}
			// Only a statement that starts with select or with, after trimming and ignoring case,
			// reads rows. Anything else runs as an update, leaves an empty result and no columns,
			// then calls envoyer on each file it touched.
			String debut = sql.trim().toLowerCase(Locale.ROOT);
			List<String> colonnes = new ArrayList<String>();
			if (debut.startsWith("select") || debut.startsWith("with"))
			{
				m_resultat = session.lire(sql, args.toArray(new String[0]), colonnes);
			}
			else
			{
				session.executer(sql, args.toArray());
				m_resultat = new ArrayList<Object[]>();
				for (HFFichier f : fichiers)
				{
					f.envoyer();
				}
			}
			// Must follow the assignment of m_resultat, because type inspects its values.
			colonnes(colonnes, fichiers);
			executed = true;
			// The view goes back to the whole unsorted result, with m_lignes the same list as
			// m_resultat, before moving to the first row.
			m_cle = null;
			m_lignes = m_resultat;
			m_ids = new ArrayList<Long>();
			positionner(0);
			return true;
		}
		catch (SQLException e)
		{
			WDHF_Manager.erreur(WDHF_Manager.ERR_SQL, "Erreur dans la requête " + m_strNom + " : " + e.getMessage(), m_strNom);
			return false;
		}
		finally
		{
			// Runs on success and failure alike: the session is closed and every parameter goes
			// back to not given, so each run needs its values again.
			session.fermer();
			for (HFItem p : m_autres)
			{
				p.raz();
			}
		}
	}

	// the columns become the items (an item of the same name is kept), typed as their file's item or by their values
	private void colonnes(List<String> noms, List<HFFichier> fichiers)
	{
		List<HFItem> anciens = new ArrayList<HFItem>(m_rubriques);
		m_rubriques.clear();
		for (int i = 0; i < noms.size(); i++)
		{
			String nom = noms.get(i), type = type(nom, fichiers, i);
			HFItem r = null;
			for (HFItem a : anciens)
			{
				// The last old item with the same name and type is kept, so callers holding it
				// still find it in the source; a change of type creates a new item.
				r = a.name.equals(nom) && a.getType().equals(type) ? a : r;
			}
			m_rubriques.add(r != null ? r : new HFItem(this, nom, type, false, false, null));
		}
	}

	private String type(String colonne, List<HFFichier> fichiers, int i)
	{
		WDDescRequeteWDR.Rubrique r = m_desc == null ? null : m_desc.getColonne(colonne);
		HFAnalyse.Fichier f = r == null ? null : HFAnalyse.getFichier(r.getNomFichier());
		HFAnalyse.Rubrique desc = f == null ? null : f.rubrique(r.getNomRubrique());
		// Without a description column, the first file of the run that has an item of that name
		// gives the type.
		for (int j = 0; desc == null && j < fichiers.size(); j++)
		{
			desc = HFAnalyse.getFichier(fichiers.get(j).getName()) == null ? null : HFAnalyse.getFichier(fichiers.get(j).getName()).rubrique(colonne);
		}
		if (desc != null)
		{
			return desc.type;
		}
		// Falls back on the first non-null value of column i: Long gives entier, Double reel,
		// byte[] image, anything else texte. An all-null column or an empty result gives texte.
		for (Object[] l : m_resultat)
		{
			if (l[i] != null)
			{
				return l[i] instanceof Long ? "entier" : l[i] instanceof Double ? "reel" : l[i] instanceof byte[] ? "image" : "texte";
			}
		}
		return "texte";
	}

	/** The records of the run, restricted to recherche = valeurs and sorted on cle (in memory). */
	@Override
	protected void charger(HFItem cle, boolean asc, HFItem recherche, String[] valeurs, boolean generique)
	{
		// An item that is not among the columns gives index -1, which means no filter or no sort.
		final int ic = cle == null ? -1 : m_rubriques.indexOf(cle), ir = recherche == null ? -1 : m_rubriques.indexOf(recherche);
		List<Object[]> l = new ArrayList<Object[]>();
		for (Object[] ligne : m_resultat)
		{
			String v = ir < 0 ? null : texte(ligne[ir]);
			// Compares text forms against valeurs[0] only: a prefix match when generique,
			// otherwise equality. For example, searching Dupont with generique also keeps
			// Dupontel.
			if (ir < 0 || (generique ? v.startsWith(valeurs[0]) : v.equals(valeurs[0])))
			{
				l.add(ligne);
			}
		}
		if (ic >= 0)
		{
			// When both sides are numbers they compare numerically, so 2 sorts before 10.
			// Otherwise the text forms compare, where "10" sorts before "2" and null counts as
			// empty.
			Comparator<Object[]> c = (a, b) -> a[ic] instanceof Number && b[ic] instanceof Number
				? Double.compare(((Number) a[ic]).doubleValue(), ((Number) b[ic]).doubleValue()) : texte(a[ic]).compareTo(texte(b[ic]));
			// List.sort is stable, so equal keys keep the result's order; m_lignes becomes a new
			// list, no longer the result itself.
			l.sort(asc ? c : c.reversed());
		}
		m_lignes = l;
		m_ids = new ArrayList<Long>();
	}

	private static String texte(Object o)
	{
		// Binary values read as empty text, so they match only an empty search and sort first in
		// ascending text order.
		return o == null ? "" : o instanceof Double ? WDObjet.formatDouble((Double) o) : o instanceof byte[] ? "" : o.toString();
	}

	@Override
	public long nbEnr()
	{
		// Counts the whole result, not the filtered view in m_lignes.
		return m_resultat.size();
	}

	/** Runs the query the first time it is read. */
	@Override
	public boolean ouvrir()
	{
		// executed stays true until liberer, so later opens reuse the rows already read.
		return executed || executer(null);
	}

	@Override
	public WDConnexion getConnection()
	{
		return WDHF_Contexte.getInstance().getConnexion(m_strNom);
	}

	/** A record of a query is only taken out of its result. */
	@Override
	protected boolean supprimer()
	{
		if (m_nPos < 0 || m_nPos >= m_lignes.size())
		{
			return false;
		}
		// The row is removed by identity from the result. When no filter is active, m_lignes is
		// that same list, so the second removal is skipped. Nothing is written to the database.
		m_resultat.remove(m_lignes.get(m_nPos));
		if (m_lignes != m_resultat)
		{
			m_lignes.remove(m_nPos);
		}
		return true;
	}

	@Override
	public boolean isRequete()
	{
		return true;
	}

	@Override
	public boolean reload(Object contexte, int mode)
	{
		// reload and execute both ignore their arguments and run with the parameters as they
		// stand, which the previous run has reset.
		return executer(null);
	}

	public boolean execute(String options, int mode, Object parametres, boolean pagine)
	{
		return executer(null);
	}

	/** Frees the records of the last run. */
	public void liberer()
	{
		m_resultat = new ArrayList<Object[]>();
		m_lignes = m_resultat;
		executed = false;
		// With executed false, the next ouvrir runs the query again; the position is set to -1.
		positionner(-1);
	}
}
