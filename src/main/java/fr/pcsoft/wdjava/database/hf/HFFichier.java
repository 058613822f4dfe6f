package fr.pcsoft.wdjava.database.hf;

import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteStatement;

import fr.pcsoft.wdjava.core.types.database.WDConnexion;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;
import fr.pcsoft.wdjava.ui.champs.jauge.ProgressControl;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * A data file: the SQLite database &lt;name&gt;.fic of its connection's folder (or the path given to hDeclareExterne),
 * holding one table. It is created (or completed) from its description when it is first used. On a client/server
 * connection, the server's copy is fetched when the file is opened and sent back after each change.
 */
public class HFFichier extends HFDataSource
{
	private static final QueryParser ms_parser = new QueryParser();
	final HFAnalyse.Fichier m_desc;
	private final File m_externe;
	private Database m_db;
	private WDConnexion m_cnxOuverte;
	private File m_repOuvert;

	public HFFichier(String nom, HFAnalyse.Fichier desc, File externe)
	{
		super(nom);
		m_desc = desc;
		m_externe = externe;
		for (HFAnalyse.Rubrique r : desc.rubriques)
		{
			(r.composantes == null ? m_rubriques : m_autres).add(new HFItem(this, r.nom, r.type, r.cle, r.unique, r.composantes));
		}
	}

	@Override
	public WDConnexion getConnection()
	{
		return WDHF_Contexte.getInstance().getConnexion(m_strNom);
	}

	/** The .fic file on this device: its name without accents (as the code copies them), in any case. */
	public File getFichier()
	{
		if (m_externe != null)
		{
			return m_externe;
		}
		final String nom = fr.pcsoft.wdjava.core.text.StringUtils.sansAccent(m_desc.nom) + ".fic";
		File rep = getConnection().getRepertoire();
		File[] l = rep.listFiles((d, n) -> n.equalsIgnoreCase(nom));
		return l != null && l.length > 0 ? l[0] : new File(rep, nom);
	}

	private boolean clientServeur()
	{
		return m_externe == null && getConnection().isClientServeur();
	}

	/** Opens the file, creating it or adding the items it lacks (hOuvre, hCreationSiInexistant, first access). */
	@Override
	public boolean ouvrir()
	{
		WDConnexion c = getConnection();
		if (m_db != null && c == m_cnxOuverte && c.getRepertoire().equals(m_repOuvert))
		{
			return true;
		}
		fermer();
		File f = getFichier();
		try
		{
			boolean recu = false;
			if (clientServeur())
			{
				byte[] contenu = c.telecharger(f.getName());
				if (contenu != null)
				{
					f.getParentFile().mkdirs();
					Files.write(f.toPath(), contenu);
					recu = true;
				}
			}
			m_db = Database.ouvrir(f);
			m_db.structurer(m_desc);
			m_cnxOuverte = c;
			m_repOuvert = c.getRepertoire();
			return recu || envoyer();
		}
		catch (IOException | SQLException e)
		{
			fermer();
			WDHF_Manager.erreur(e instanceof IOException ? WDHF_Manager.ERR_CONNEXION : WDHF_Manager.ERR_ACCES,
				"Le fichier " + f + " ne peut pas être ouvert : " + e.getMessage(), m_strNom);
			return false;
		}
	}

	public boolean existe()
	{
		return getFichier().exists();
	}

	public void fermer()
	{
		if (m_db != null)
		{
			m_db.fermer();
			m_db = null;
		}
		m_cnxOuverte = null;
		// a closed file has no current record nor filter
		m_nPos = -1;
		m_bEnDehors = true;
		clearFilter();
	}

	/** Attaches the file to a query session; gives its table, qualified (null when it can't be opened). */
	public String attacher(Database session)
	{
		return ouvrir() ? session.attacher(getFichier(), m_desc.nom) : null;
	}

	/** After a change: on a client/server connection the file goes back to the server. */
	public boolean envoyer()
	{
		if (!clientServeur())
		{
			return true;
		}
		try
		{
			getConnection().envoyer(getFichier().getName(), Files.readAllBytes(getFichier().toPath()));
			return true;
		}
		catch (IOException e)
		{
			WDHF_Manager.erreur(WDHF_Manager.ERR_CONNEXION, "Le fichier " + m_strNom + " n'a pas pu être envoyé au serveur : " + e.getMessage(), m_strNom);
			return false;
		}
	}

	private String table()
	{
		return ms_parser.identifiant(m_desc.nom);
	}

	private List<String> colonnes(HFItem r)
	{
		List<String> l = new ArrayList<String>();
		for (String c : r.isComposite() ? r.m_tabComposantes : new String[]{r.name})
		{
			l.add(ms_parser.identifiant(c));
		}
		return l;
	}

	@Override
	protected void charger(HFItem cle, boolean asc, HFItem recherche, String[] valeurs, boolean generique)
	{
		StringBuilder sql = new StringBuilder("SELECT rowid");
		for (HFItem r : m_rubriques)
		{
			sql.append(", ").append(ms_parser.identifiant(r.name));
		}
		sql.append(" FROM ").append(table());
		List<String> args = new ArrayList<String>();
		if (recherche != null)
		{
			List<String> cols = colonnes(recherche);
			int n = Math.min(cols.size(), valeurs.length);
			for (int i = 0; i < n; i++)
			{
				sql.append(i == 0 ? " WHERE " : " AND ");
				if (generique && i == n - 1)
				{
					sql.append("substr(").append(cols.get(i)).append(", 1, ?) = ?");
					args.add(String.valueOf(valeurs[i].length()));
				}
				else
				{
					sql.append(cols.get(i)).append(" = ?");
				}
				args.add(valeurs[i]);
			}
		}
		sql.append(" ORDER BY ");
		if (cle != null)
		{
			sql.append(String.join(asc ? ", " : " DESC, ", colonnes(cle))).append(asc ? ", " : " DESC, ");
		}
		sql.append("rowid").append(asc ? "" : " DESC");
		m_lignes = new ArrayList<Object[]>();
		m_ids = new ArrayList<Long>();
		for (Object[] l : m_db.lire(sql.toString(), args.toArray(new String[0]), null))
		{
			m_ids.add((Long) l[0]);
			m_lignes.add(java.util.Arrays.copyOfRange(l, 1, l.length));
		}
	}

	@Override
	public long nbEnr()
	{
		return ouvrir() ? (Long) m_db.lire("SELECT COUNT(*) FROM " + table(), null, null).get(0)[0] : 0;
	}

	/** hAjoute: the items become a new record (automatic identifiers are given the next value). */
	public boolean ajouter()
	{
		if (!ouvrir())
		{
			return false;
		}
		StringBuilder cols = new StringBuilder(), val = new StringBuilder();
		for (HFItem r : m_rubriques)
		{
			if (r.m_strType.equals("id") && r.getLong() == 0)
			{
				r.setValeur((Long) m_db.lire("SELECT IFNULL(MAX(" + ms_parser.identifiant(r.name) + "), 0) + 1 FROM " + table(), null, null).get(0)[0]);
			}
			cols.append(cols.length() > 0 ? ", " : "").append(ms_parser.identifiant(r.name));
			val.append(val.length() > 0 ? ", ?" : "?");
		}
		m_lCourant = ecrire("INSERT INTO " + table() + " (" + cols + ") VALUES (" + val + ")", -1);
		return m_lCourant >= 0 && envoyer();
	}

	/** hModifie: the current record takes the items' values. */
	public boolean modifier()
	{
		if (!ouvrir())
		{
			return false;
		}
		if (m_lCourant < 0)
		{
			WDHF_Manager.erreur(WDHF_Manager.ERR_PAS_D_ENREGISTREMENT, "Aucun enregistrement en cours dans " + m_strNom + ".", m_strNom);
			return false;
		}
		StringBuilder set = new StringBuilder();
		for (HFItem r : m_rubriques)
		{
			set.append(set.length() > 0 ? ", " : "").append(ms_parser.identifiant(r.name)).append(" = ?");
		}
		return ecrire("UPDATE " + table() + " SET " + set + " WHERE rowid = ?", m_lCourant) >= 0 && envoyer();
	}

	// runs an INSERT (rowid < 0: gives the new rowid) or an UPDATE of that rowid, with the items' values; -1 on failure
	private long ecrire(String sql, long rowid)
	{
		try (SQLiteStatement st = m_db.getSQLite().compileStatement(sql))
		{
			int i = 1;
			for (HFItem r : m_rubriques)
			{
				DatabaseUtils.bindObjectToProgram(st, i++, r.versBase());
			}
			if (rowid < 0)
			{
				return st.executeInsert();
			}
			st.bindLong(i, rowid);
			st.executeUpdateDelete();
			return rowid;
		}
		catch (SQLiteConstraintException e)
		{
			WDHF_Manager.erreur(WDHF_Manager.ERR_DOUBLON, "Doublon dans " + m_strNom + " : " + e.getMessage(), m_strNom);
		}
		catch (SQLException e)
		{
			WDHF_Manager.erreur(WDHF_Manager.ERR_SQL, e.getMessage(), m_strNom);
		}
		return -1;
	}

	@Override
	protected boolean supprimer()
	{
		if (!ouvrir() || m_lCourant < 0)
		{
			return false;
		}
		m_db.executer("DELETE FROM " + table() + " WHERE rowid = ?", new Object[]{m_lCourant});
		if (m_nPos >= 0 && m_nPos < m_lignes.size())
		{
			m_lignes.remove(m_nPos);
			m_ids.remove(m_nPos);
		}
		m_lCourant = -1;
		return envoyer();
	}

	/** hReindexe: rebuilds the indexes, the gauge (if any) going from 0 to 100. */
	public boolean reindexer(ProgressControl jauge)
	{
		if (jauge != null)
		{
			jauge.setProgressValue(0, 0, 100);
		}
		if (!ouvrir())
		{
			return false;
		}
		m_db.executer("REINDEX", new Object[0]);
		if (jauge != null)
		{
			jauge.setProgressValue(100, 0, 100);
		}
		return true;
	}

	/** hTransactionLibere: ends a transaction left open on the file. */
	public boolean libererTransaction()
	{
		if (m_db != null && m_db.getSQLite().inTransaction())
		{
			m_db.getSQLite().endTransaction();
		}
		return true;
	}
}
