/*
 * Wraps another object and sends reads, writes, member and property access to it. The type tests
 * work on the wrapped object's value, not on the wrapper.
 */
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Variable holding an object (class instance, web-service entity, image, position...): every use goes to the object.
 */
public class WDInstance extends WDObjet
{
	private WDObjet m_objet;

	/**
	 * objet must not be null, because every method calls it without checking.
	 */
	public WDInstance(WDObjet objet)
	{
		m_objet = objet;
	}

	@Override
	public WDObjet getValeur()
	{
		return m_objet.getValeur();
	}

	public WDObjet getObjet()
	{
		return m_objet;
	}

	@Override
	public <T> T checkType(Class<T> classe)
	{
		// Gives the wrapped object itself if it is of the class asked for; otherwise the wrapped
		// object does the check.
		return classe.isInstance(m_objet) ? classe.cast(m_objet) : m_objet.checkType(classe);
	}

	@Override
	public String getNomType()
	{
		return m_objet.getNomType();
	}

	@Override
	public boolean isNull()
	{
		return m_objet.isNull();
	}

	@Override
	public boolean isNumerique()
	{
		return getValeur().isNumerique();
	}

	@Override
	public boolean isEntier()
	{
		return getValeur().isEntier();
	}

	@Override
	public boolean isBooleen()
	{
		return getValeur().isBooleen();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_objet.setValeur(valeur);
	}

	@Override
	public void setNull()
	{
		m_objet.setNull();
	}

	@Override
	public WDObjet getClone()
	{
		// The clone is a new wrapper around a clone of the object, so it keeps the wrapper
		// behavior.
		return new WDInstance(m_objet.getClone());
	}

	@Override
	public WDObjet getValeurCopie()
	{
		// A copy of the value is the bare clone, with no wrapper around it.
		return m_objet.getClone();
	}

	@Override
	public WDObjet get(String nom)
	{
		return m_objet.get(nom);
	}

	@Override
	public WDObjet get(int indice)
	{
		return m_objet.get(indice);
	}

	@Override
	public WDObjet getOccurrence()
	{
		return m_objet.getOccurrence();
	}

	@Override
	public WDObjet getProp(fr.pcsoft.wdjava.core.EWDPropriete propriete)
	{
		return m_objet.getProp(propriete);
	}

	@Override
	public void setProp(fr.pcsoft.wdjava.core.EWDPropriete propriete, WDObjet valeur)
	{
		m_objet.setProp(propriete, valeur);
	}
}
