package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.text.StringUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Base of the classes and structures of the language. The generated class lists its members by index
 * (getMembreByIndex, the parent's members following with the index shifted) and by lower-case unaccented name
 * (getMembreByName).
 */
public abstract class WDClasse extends WDObjet
{
	/** Description of one member, filled by getMembreByIndex. */
	public static class Membre
	{
		public WDObjet m_refMembre;
		public String m_strNomMembre;
		public String m_strNomMembreWL;
		public boolean m_bStatique;
		public boolean m_bSerialisable;
	}

	protected boolean getMembreByIndex(int indice, Membre membre)
	{
		return false;
	}

	protected WDObjet getMembreByName(String nom)
	{
		return null;
	}

	protected WDPropriete getProprieteByName(String nom)
	{
		return null;
	}

	/** Members in declaration order (own members first, then the parent's). */
	public List<Membre> getMembres()
	{
		List<Membre> liste = new ArrayList<Membre>();
		for (int i = 0; ; i++)
		{
			Membre m = new Membre();
			if (!getMembreByIndex(i, m))
			{
				return liste;
			}
			if (m.m_strNomMembreWL == null && m.m_strNomMembre != null)
			{
				m.m_strNomMembreWL = m.m_strNomMembre.startsWith("mWD_") ? m.m_strNomMembre.substring(4) : m.m_strNomMembre;
			}
			liste.add(m);
		}
	}

	public static String cleMembre(String nom)
	{
		return StringUtils.sansAccent(nom.trim()).toLowerCase(Locale.ROOT);
	}

	/** Member or property by name (case and accents ignored), or null. */
	public WDObjet getMembre(String nom)
	{
		String cle = cleMembre(nom);
		WDObjet m = getMembreByName(cle);
		if (m == null)
		{
			for (Membre x : getMembres())
			{
				if (x.m_strNomMembreWL != null && cleMembre(x.m_strNomMembreWL).equals(cle))
				{
					return x.m_refMembre;
				}
			}
			WDPropriete p = getProprieteByName(cle);
			if (p != null)
			{
				return p.getValeur();
			}
		}
		return m;
	}

	@Override
	public WDObjet get(String nom)
	{
		WDObjet m = getMembre(nom);
		if (m == null)
		{
			WDErreurManager.raise("Le membre " + nom + " n'existe pas dans " + getNomType() + ".");
		}
		return m;
	}

	/** A new object of the same class, with its initial values. */
	public WDClasse creerInstance()
	{
		try
		{
			Constructor<? extends WDClasse> c = getClass().getDeclaredConstructor();
			c.setAccessible(true);
			return c.newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(getClass().getName(), e);
		}
	}

	/** Copy of the members of another object, member by member (same name), by value. */
	public void copierMembres(WDClasse source)
	{
		for (Membre m : getMembres())
		{
			if (m.m_bStatique || m.m_refMembre == null)
			{
				continue;
			}
			WDObjet valeur = source.getMembre(m.m_strNomMembreWL);
			if (valeur != null && valeur != m.m_refMembre)
			{
				m.m_refMembre.setValeur(valeur);
			}
		}
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		WDObjet v = valeur == null ? null : valeur.getValeur();
		if (v instanceof WDClasse)
		{
			copierMembres((WDClasse) v);
			return;
		}
		WDErreurManager.raise("Affectation impossible d'une valeur de type " + (v == null ? "Null" : v.getNomType())
			+ " dans " + getNomType() + ".");
	}

	@Override
	public WDObjet getClone()
	{
		WDClasse copie = creerInstance();
		copie.copierMembres(this);
		return copie;
	}

	@Override
	public WDObjet getValeurCopie()
	{
		return getClone();
	}

	/** VariableRAZ: back to the initial values. */
	public void raz()
	{
		copierMembres(creerInstance());
	}

	@Override
	public String getNomType()
	{
		String n = getClass().getSimpleName();
		return n.startsWith("GWDC") ? n.substring(4) : n;
	}
}
