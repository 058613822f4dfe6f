package fr.pcsoft.wdjava.database.hf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fr.pcsoft.wdjava.database.cursor.CursorUtils;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A SQLite database: a data file (&lt;File&gt;.fic, one table of that name) or a query session, an in-memory
 * database to which the data files of a query are attached.
 */
public class Database
{
	private static final QueryParser ms_parser = new QueryParser();
	private final SQLiteDatabase m_db;
	private final Map<String, String> m_attaches = new HashMap<String, String>();

	private Database(SQLiteDatabase db)
	{
		m_db = db;
	}

	public static Database ouvrir(File f)
	{
		f.getParentFile().mkdirs();
		// a damaged file is reported, not deleted
		SQLiteDatabase db = SQLiteDatabase.openDatabase(f.getPath(), null, SQLiteDatabase.CREATE_IF_NECESSARY,
			d -> android.util.Log.w("HF", "Fichier de données endommagé : " + d.getPath()));
		db.disableWriteAheadLogging();
		return new Database(db);
	}

	public static Database session()
	{
		return new Database(SQLiteDatabase.create(null));
	}

	/** Attaches a data file to the session; gives its table, qualified. */
	public String attacher(File f, String table)
	{
		String alias = m_attaches.get(f.getAbsolutePath());
		if (alias == null)
		{
			alias = "f" + m_attaches.size();
			m_db.execSQL("ATTACH DATABASE ? AS " + alias, new Object[]{f.getAbsolutePath()});
			m_attaches.put(f.getAbsolutePath(), alias);
		}
		return alias + "." + ms_parser.identifiant(table);
	}

	/** Rows of a SELECT (values: null, Long, Double, byte[], String); the column names go to colonnes. */
	public List<Object[]> lire(String sql, String[] args, List<String> colonnes)
	{
		List<Object[]> lignes = new ArrayList<Object[]>();
		try (Cursor c = m_db.rawQuery(sql, args))
		{
			if (colonnes != null)
			{
				colonnes.clear();
				java.util.Collections.addAll(colonnes, c.getColumnNames());
			}
			while (c.moveToNext())
			{
				Object[] l = new Object[c.getColumnCount()];
				for (int i = 0; i < l.length; i++)
				{
					l[i] = CursorUtils.getValeur(c, i);
				}
				lignes.add(l);
			}
		}
		return lignes;
	}

	public void executer(String sql, Object[] args)
	{
		m_db.execSQL(sql, args);
	}

	public SQLiteDatabase getSQLite()
	{
		return m_db;
	}

	/** Creates the table of the description, or adds the items it lacks; creates the key indexes. */
	public void structurer(HFAnalyse.Fichier desc)
	{
		String table = ms_parser.identifiant(desc.nom);
		List<String> presentes = new ArrayList<String>();
		for (Object[] l : lire("PRAGMA table_info(" + table + ")", null, null))
		{
			presentes.add(HFAnalyse.cle((String) l[1]));
		}
		StringBuilder cols = new StringBuilder();
		for (HFAnalyse.Rubrique r : desc.rubriques)
		{
			if (r.composantes != null)
			{
				continue;
			}
			String col = ms_parser.identifiant(r.nom) + " " + HFItem.affinite(r.type);
			if (presentes.isEmpty())
			{
				cols.append(cols.length() > 0 ? ", " : "").append(col);
			}
			else if (!presentes.contains(HFAnalyse.cle(r.nom)))
			{
				m_db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + col);
			}
		}
		if (presentes.isEmpty())
		{
			m_db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + cols + ")");
		}
		for (HFAnalyse.Rubrique r : desc.rubriques)
		{
			if (r.cle)
			{
				StringBuilder on = new StringBuilder();
				for (String c : r.composantes == null ? new String[]{r.nom} : r.composantes)
				{
					on.append(on.length() > 0 ? ", " : "").append(ms_parser.identifiant(c));
				}
				String index = "INDEX IF NOT EXISTS " + ms_parser.identifiant("IDX_" + desc.nom + "_" + r.nom) + " ON " + table + " (" + on + ")";
				try
				{
					m_db.execSQL("CREATE " + (r.unique ? "UNIQUE " : "") + index);
				}
				catch (android.database.sqlite.SQLiteConstraintException e)
				{
					// records already hold duplicates: the key stays, without uniqueness
					m_db.execSQL("CREATE " + index);
				}
			}
		}
	}

	public void fermer()
	{
		m_db.close();
	}
}
