package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.erreur.HFException;
import fr.pcsoft.wdjava.core.types.database.WDConnexion;

import java.util.ArrayList;
import java.util.List;

/**
 * A data source (data file or query): its items, the records read and the current record. The records read
 * through a key are kept in order; positions are indexes in them.
 */
public abstract class HFDataSource extends WDObjet implements HFRecord
{
	protected final String m_strNom;
	/** Columns, in the order of the values of a record. */
	protected final List<HFItem> m_rubriques = new ArrayList<HFItem>();
	/** Composite keys and parameters. */
	protected final List<HFItem> m_autres = new ArrayList<HFItem>();
	protected List<Object[]> m_lignes = new ArrayList<Object[]>();
	protected List<Long> m_ids = new ArrayList<Long>();
	protected int m_nPos = -1;
	/** Row id of the record in the buffer (files), -1 when none. */
	protected long m_lCourant = -1;
	protected boolean m_bTrouve, m_bEnDehors = true;
	protected HFItem m_cle;
	protected boolean m_bAsc = true;
	private HFItem m_filtre;
	private String m_strFiltre;
	private final int m_nHandle;
	int m_nModeBlocage;

	protected HFDataSource(String nom)
	{
		m_strNom = nom;
		m_nHandle = WDHF_Manager.enregistrer(this);
	}

	/** Reads the records browsed through cle (null: natural order) into m_lignes/m_ids, restricted to recherche = valeurs. */
	protected abstract void charger(HFItem cle, boolean asc, HFItem recherche, String[] valeurs, boolean generique);

	public abstract long nbEnr();

	/** Makes the data available (opens the file, runs the query if needed). */
	public abstract boolean ouvrir();

	public abstract WDConnexion getConnection();

	/** Deletes the current record. */
	protected abstract boolean supprimer();

	// ---- items

	public HFItem findItem(String nom)
	{
		if (nom == null || nom.isEmpty())
		{
			return null;
		}
		String cle = HFAnalyse.cle(nom);
		for (List<HFItem> l : java.util.Arrays.asList(m_rubriques, m_autres))
		{
			for (HFItem r : l)
			{
				if (HFAnalyse.cle(r.name).equals(cle))
				{
					return r;
				}
			}
		}
		return null;
	}

	public HFItem getRubriqueSansCasseNiAccent(String nom)
	{
		HFItem r = findItem(nom);
		if (r == null)
		{
			throw new HFException(70005, "La rubrique " + nom + " n'existe pas dans " + m_strNom + ".");
		}
		return r;
	}

	int indexOf(HFItem r)
	{
		return m_rubriques.indexOf(r);
	}

	/** The item of this source with the name of f (f may be an item with no file). */
	protected HFItem item(Field f)
	{
		return f == null ? null : f instanceof HFItem && ((HFItem) f).m_source == this ? (HFItem) f : findItem(f.getName());
	}

	/** Default key: the first key item, else none (natural order). */
	public HFItem getDefaultItem()
	{
		for (HFItem r : m_rubriques)
		{
			if (r.m_bCle)
			{
				return r;
			}
		}
		return null;
	}

	@Override
	public WDObjet get(String nom)
	{
		return getRubriqueSansCasseNiAccent(nom);
	}

	@Override
	public String getString()
	{
		return m_strNom;
	}

	public String getName()
	{
		return m_strNom;
	}

	// ---- reading

	public boolean lirePremier(HFItem cle, boolean asc)
	{
		return lire(cle, asc, m_filtre, m_filtre == null ? null : new String[]{m_strFiltre}, false);
	}

	/** Reads the first record whose key equals the values (generique: starts with them). */
	public boolean lireRecherche(HFItem cle, String[] valeurs, boolean generique)
	{
		return lire(cle, true, cle, valeurs, generique);
	}

	private boolean lire(HFItem cle, boolean asc, HFItem recherche, String[] valeurs, boolean generique)
	{
		m_cle = cle;
		m_bAsc = asc;
		m_lignes = new ArrayList<Object[]>();
		m_ids = new ArrayList<Long>();
		try
		{
			if (ouvrir())
			{
				charger(cle, asc, recherche, valeurs, generique);
			}
		}
		catch (android.database.SQLException e)
		{
			WDHF_Manager.erreur(WDHF_Manager.ERR_SQL, e.getMessage(), m_strNom);
		}
		return positionner(0);
	}

	public boolean lireSuivant(long n)
	{
		return m_nPos < 0 ? lirePremier(m_cle, m_bAsc) : positionner((int) Math.max(-1, Math.min(m_lignes.size(), m_nPos + n)));
	}

	/** Puts the record at p in the items; outside the records read: hEnDehors. */
	protected boolean positionner(int p)
	{
		m_nPos = p;
		m_bEnDehors = p < 0 || p >= m_lignes.size();
		m_bTrouve = !m_bEnDehors;
		if (m_bTrouve)
		{
			Object[] l = m_lignes.get(p);
			for (int i = 0; i < m_rubriques.size(); i++)
			{
				m_rubriques.get(i).depuisBase(l[i]);
			}
			m_lCourant = p < m_ids.size() ? m_ids.get(p) : -1;
			if (m_cle != null)
			{
				m_cle.currentRecord = l;
				m_cle.recordCache.put(p, l);
			}
		}
		return m_bTrouve;
	}

	public boolean isTrouve()
	{
		return m_bTrouve;
	}

	public boolean isEnDehors()
	{
		return m_bEnDehors;
	}

	/** hRaz: items back to their empty values, no current record. */
	public void raz()
	{
		for (HFItem r : m_rubriques)
		{
			r.raz();
		}
		m_lCourant = -1;
	}

	// ---- the same browsing, as the bound lists call it

	public HFItem newContext()
	{
		return getDefaultItem();
	}

	public HFItem lookup(String nom)
	{
		return findItem(nom);
	}

	public HFItem getItem(String nom)
	{
		return findItem(nom);
	}

	public HFItem findField(String nom)
	{
		return findItem(nom);
	}

	public void setCurrentKey(Field f)
	{
		m_cle = item(f);
	}

	public void useKey(Field f)
	{
		m_cle = item(f);
	}

	public boolean read(Field f, boolean asc, boolean bloque, long options)
	{
		return lirePremier(item(f), asc);
	}

	public boolean readFirst(Field f, boolean asc, boolean bloque, long options)
	{
		return lirePremier(item(f), asc);
	}

	public boolean seek(Field f, boolean asc, boolean bloque, int options)
	{
		return lirePremier(item(f), asc);
	}

	public boolean readNext(Field f, boolean asc, boolean bloque, long n)
	{
		return lireSuivant(asc == m_bAsc ? n : -n);
	}

	public boolean move(Field f, boolean asc, boolean bloque, long n)
	{
		return lireSuivant(asc == m_bAsc ? n : -n);
	}

	public boolean moveBy(Field f, boolean asc, boolean bloque, int n)
	{
		return lireSuivant(asc == m_bAsc ? n : -n);
	}

	public boolean skip(Field f, boolean asc, boolean bloque, int n)
	{
		return lireSuivant(asc == m_bAsc ? n : -n);
	}

	/** Search from a value: the first record whose key starts with it. */
	public boolean writeValue(Field f, WDObjet valeur, boolean asc, int options)
	{
		return lireRecherche(item(f), new String[]{valeur.getString()}, true);
	}

	/** Puts the current record back in the items. */
	public boolean flush(Field f)
	{
		return positionner(m_nPos);
	}

	public boolean isOut()
	{
		return m_bEnDehors;
	}

	public boolean isOutOfRange()
	{
		return m_bEnDehors;
	}

	public boolean isEndOfFile()
	{
		return m_bEnDehors;
	}

	public boolean isAtEnd()
	{
		return m_bEnDehors;
	}

	public boolean isFound()
	{
		return m_bTrouve;
	}

	public boolean hasCurrent()
	{
		return m_bTrouve;
	}

	public boolean isPositioned()
	{
		return m_nPos >= 0 && !m_bEnDehors;
	}

	public int savePosition(Field f)
	{
		return m_nPos;
	}

	public boolean restorePosition(int position, int options)
	{
		return positionner(position);
	}

	public boolean positionOn(int position, int options)
	{
		return positionner(position);
	}

	public boolean restore(int position, int options)
	{
		return positionner(position);
	}

	public boolean goToRecord(int position, int options)
	{
		return positionner(position);
	}

	/** Position of the current record in per mille of the records read. */
	public int getPosition(Field f)
	{
		if (m_nPos < 0)
		{
			throw new HFException(70019, "Aucun enregistrement en cours dans " + m_strNom + ".");
		}
		return m_lignes.isEmpty() ? 0 : (int) ((m_nPos + 1) * 1000L / m_lignes.size());
	}

	public int getPositionPerMille(Field f)
	{
		return getPosition(f);
	}

	public long count(int options, String filtre, Object contexte, boolean tous)
	{
		return nbEnr();
	}

	public long countRecords(int options, String filtre, Object contexte, boolean tous)
	{
		return nbEnr();
	}

	public Object[] getFilter()
	{
		return m_filtre == null ? null : new Object[]{m_filtre, m_strFiltre};
	}

	/** Only the records whose item equals the value are read from now on. */
	public void applyFilter(Field f, WDObjet valeur)
	{
		m_filtre = item(f);
		m_strFiltre = valeur.getString();
	}

	public void clearFilter()
	{
		m_filtre = null;
	}

	public boolean reload(Object contexte, int mode)
	{
		return ouvrir();
	}

	public boolean isRequete()
	{
		return false;
	}

	public boolean isQuery()
	{
		return isRequete();
	}

	public boolean isLazy()
	{
		return false;
	}

	public int getHandle()
	{
		return m_nHandle;
	}

	/** The browse state (key, records read, position), to put back with setContext. */
	public HFContext getContext()
	{
		return new Position();
	}

	public void setContext(HFContext contexte)
	{
		if (contexte instanceof Position)
		{
			((Position) contexte).restaurer();
		}
		else if (contexte instanceof HFItem)
		{
			m_cle = item((HFItem) contexte);
		}
	}

	public boolean deleteRecord(long options, long reserve)
	{
		return supprimer();
	}

	/** Forgets the record kept at this position by the items. */
	public void releaseRecord(int position, boolean differe, boolean garder)
	{
		for (HFItem r : m_rubriques)
		{
			r.recordCache.remove(position);
		}
	}

	@Override
	public Object[] getRecordBuffer()
	{
		return isPositioned() ? m_lignes.get(m_nPos) : null;
	}

	private final class Position implements HFContext
	{
		final HFItem m_cleP = m_cle;
		final boolean m_bAscP = m_bAsc;
		final List<Object[]> m_lignesP = m_lignes;
		final List<Long> m_idsP = m_ids;
		final int m_nPosP = m_nPos;

		void restaurer()
		{
			m_cle = m_cleP;
			m_bAsc = m_bAscP;
			m_lignes = m_lignesP;
			m_ids = m_idsP;
			positionner(m_nPosP);
		}
	}
}
