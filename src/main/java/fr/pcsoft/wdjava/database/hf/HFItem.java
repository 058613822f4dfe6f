package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.util.HashMap;
import java.util.Map;

/**
 * An item of a data source (file column, query column or query parameter): its value in the current record.
 * Reading and writing it reads and writes that value; Null is kept (a Null parameter drops its condition).
 */
public class HFItem extends WDObjet implements HFLink, HFContext
{
	public final String name;
	/** Records read through this item as key, by position. */
	public Map<Integer, Object[]> recordCache = new HashMap<Integer, Object[]>();
	/** Last record read through this item as key. */
	public Object[] currentRecord;
	final HFDataSource m_source;
	final String m_strType;
	final boolean m_bCle, m_bUnique;
	final String[] m_tabComposantes;
	private WDObjet m_valeur;
	private boolean m_bNull;

	public HFItem(HFDataSource source, String nom, String type, boolean cle, boolean unique, String[] composantes)
	{
		name = nom;
		m_source = source;
		m_strType = type;
		m_bCle = cle;
		m_bUnique = unique;
		m_tabComposantes = composantes;
		m_bNull = type.equals("parametre");
		m_valeur = nouvelleValeur(type);
	}

	static WDObjet nouvelleValeur(String type)
	{
		switch (type)
		{
			case "id":
			case "entier":
				return new WDEntier8();
			case "reel":
				return new WDReel();
			case "monetaire":
				return new WDMonetaire();
			case "booleen":
				return new WDBooleen();
			case "date":
				return new WDDate();
			case "dateheure":
				return new WDDateHeure();
			case "duree":
				return new WDDuree();
			case "image":
				return new WDBuffer();
			default:
				return new WDChaineU();
		}
	}

	/** SQLite storage class of the type. */
	static String affinite(String type)
	{
		switch (type)
		{
			case "id":
			case "entier":
			case "booleen":
			case "duree":
				return "INTEGER";
			case "reel":
			case "monetaire":
				return "REAL";
			case "image":
				return "BLOB";
			default:
				return "TEXT";
		}
	}

	/** Stored value, as SQLite takes it. */
	Object versBase()
	{
		if (m_bNull)
		{
			return null;
		}
		switch (affinite(m_strType))
		{
			case "INTEGER":
				return m_strType.equals("booleen") ? (m_valeur.getBoolean() ? 1L : 0L) : m_valeur.getLong();
			case "REAL":
				return m_valeur.getDouble();
			case "BLOB":
				return m_valeur.getDonneeBinaire();
			default:
				return m_valeur.getString();
		}
	}

	/** Value read from SQLite (null, Long, Double, byte[] or String). */
	void depuisBase(Object o)
	{
		m_valeur = nouvelleValeur(m_strType);
		m_bNull = o == null;
		if (o instanceof byte[])
		{
			m_valeur.setValeur((byte[]) o);
		}
		else if (o instanceof Long)
		{
			m_valeur.setValeur(((Long) o).longValue());
		}
		else if (o instanceof Double)
		{
			m_valeur.setValeur(((Double) o).doubleValue());
		}
		else if (o != null)
		{
			m_valeur.setValeur(o.toString());
		}
	}

	/** Back to the type's empty value (hRaz); a parameter goes back to "not given". */
	public void raz()
	{
		m_valeur = nouvelleValeur(m_strType);
		m_bNull = m_strType.equals("parametre");
	}

	public String getType()
	{
		return m_strType;
	}

	boolean isComposite()
	{
		return m_tabComposantes != null;
	}

	@Override
	public WDObjet getValeur()
	{
		if (isComposite())
		{
			StringBuilder sb = new StringBuilder();
			for (String c : m_tabComposantes)
			{
				sb.append(m_source.findItem(c).getString());
			}
			return new WDChaineU(sb.toString());
		}
		return m_valeur;
	}

	@Override
	public boolean isNull()
	{
		return m_bNull;
	}

	@Override
	public byte[] getDonneeBinaire()
	{
		return getValeur().getDonneeBinaire();
	}

	@Override
	public WDObjet getClone()
	{
		return getValeur().getClone();
	}

	@Override
	public void setValeur(String valeur)
	{
		m_bNull = false;
		m_valeur.setValeur(valeur);
	}

	@Override
	public void setValeur(long valeur)
	{
		m_bNull = false;
		m_valeur.setValeur(valeur);
	}

	@Override
	public void setValeur(double valeur)
	{
		m_bNull = false;
		m_valeur.setValeur(valeur);
	}

	@Override
	public void setValeur(boolean valeur)
	{
		m_bNull = false;
		m_valeur.setValeur(valeur);
	}

	@Override
	public void setValeur(byte[] valeur)
	{
		m_bNull = false;
		m_valeur.setValeur(valeur);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		if (m_strType.equals("parametre") && valeur != null && !valeur.isNull())
		{
			// a parameter takes the value and its kind (date, number, text)
			m_bNull = false;
			m_valeur = valeur.getValeur().getValeurCopie();
			return;
		}
		m_bNull = valeur == null || valeur.isNull();
		m_valeur.setValeur(valeur);
	}

	@Override
	public void setNull()
	{
		m_bNull = true;
		m_valeur = nouvelleValeur(m_strType);
	}

	@Override
	public String getName()
	{
		return name;
	}

	/** True once the item no longer belongs to its data source (closed, or its query re-run with other columns). */
	public boolean isReleased()
	{
		return m_source == null || m_source.findItem(name) != this;
	}

	public String getKeyName()
	{
		return name;
	}

	public int getItemHandle()
	{
		return m_source == null ? -1 : m_source.indexOf(this);
	}
}
