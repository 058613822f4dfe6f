/*
 * Keeps a notification's settable properties in an EnumMap keyed by property, and keeps the id
 * passed to setId. getProp builds a fresh string or boolean object from the stored value on each
 * read, with defaults while a property is unset: empty text, false for vibration and LED, and true
 * for application activation and deletable. setProp stores a value for eleven listed properties
 * and passes any other property to the parent. Assignment from another notification and getClone
 * copy its map entries and id, while setValeur(String) replaces only the message.
 */
package fr.pcsoft.wdjava.notification;

import java.util.EnumMap;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** Notification variable: its properties (titre, message, contenu, son, icône, ...) and, once shown, its id. */
public class WDNotification extends WDObjet
{
	/**
	 * Holds only the properties set so far; a missing key means the getter's default applies.
	 */
	private final EnumMap<EWDPropriete, WDObjet> m_proprietes = new EnumMap<EWDPropriete, WDObjet>(EWDPropriete.class);
	private int m_id = 0;

	/** Id given by notifAjoute (0 while not shown). */
	public int getId()
	{
		return m_id;
	}

	public void setId(int id)
	{
		m_id = id;
	}

	public String getTexte(EWDPropriete propriete)
	{
		WDObjet v = m_proprietes.get(propriete);
		// An unset text property reads as "", so getString on a fresh notification gives an empty
		// message.
		return v == null ? "" : v.getString();
	}

	/** The boolean property, or defaut while unset. */
	public boolean getOption(EWDPropriete propriete, boolean defaut)
	{
		WDObjet v = m_proprietes.get(propriete);
		return v == null ? defaut : v.getBoolean();
	}

	@Override
	public String getNomType()
	{
		return "Notification";
	}

	@Override
	public String getString()
	{
		return getTexte(EWDPropriete.PROP_MESSAGE);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (propriete)
		{
			case PROP_TITRE:
			case PROP_MESSAGE:
			case PROP_CONTENU:
			case PROP_SON:
			case PROP_ICONE:
			case PROP_GROUPE:
			case PROP_TEXTEDEROULANT:
				return new WDChaineU(getTexte(propriete));
			case PROP_VIBRATION:
			case PROP_AFFICHAGELED:
				// Vibration and LED read as false until set.
				return new WDBooleen(getOption(propriete, false));
			case PROP_ACTIVEAPPLICATION:
			case PROP_SUPPRIMABLE:
				// Application activation and deletable read as true until set, unlike the two
				// options above.
				return new WDBooleen(getOption(propriete, true));
			default:
				return super.getProp(propriete);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		switch (propriete)
		{
			case PROP_TITRE:
			case PROP_MESSAGE:
			case PROP_CONTENU:
			case PROP_SON:
			case PROP_ICONE:
			case PROP_GROUPE:
			case PROP_TEXTEDEROULANT:
			case PROP_VIBRATION:
			case PROP_AFFICHAGELED:
			case PROP_SUPPRIMABLE:
			case PROP_ACTIVEAPPLICATION:
				// Stores what getValeurCopie returns rather than valeur itself; each of these keys
				// is read back only through getTexte or getOption.
				m_proprietes.put(propriete, valeur.getValeurCopie());
				break;
			default:
				super.setProp(propriete, valeur);
				break;
		}
	}

	/** Assignment from another notification copies its properties. */
	@Override
	public void setValeur(WDObjet valeur)
	{
		// A null argument leaves v null, fails the instanceof test and goes to the parent.
		WDObjet v = valeur == null ? null : valeur.getValeur();
		if (v instanceof WDNotification)
		{
			// Cleared first, so properties unset in the source do not survive the assignment.
			m_proprietes.clear();
			// putAll copies the map entries, so both notifications then hold the same value
			// objects.
			m_proprietes.putAll(((WDNotification) v).m_proprietes);
			m_id = ((WDNotification) v).m_id;
		}
		else
		{
			super.setValeur(valeur);
		}
	}

	@Override
	public void setValeur(String valeur)
	{
		// Only the message changes; the other properties and the id stay as they were.
		m_proprietes.put(EWDPropriete.PROP_MESSAGE, new WDChaineU(valeur));
	}

	@Override
	public WDObjet getClone()
	{
		WDNotification n = new WDNotification();
		// The clone holds the same value objects as this notification, and it takes the id too.
		n.m_proprietes.putAll(m_proprietes);
		n.m_id = m_id;
		return n;
	}
}
