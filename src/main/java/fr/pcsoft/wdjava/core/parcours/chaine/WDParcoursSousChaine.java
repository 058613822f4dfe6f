/*
 * Cuts a text at the earliest match of any separator and gives one part on each testParcours call.
 * The 1-based start position and the part number go into the optional position and counter
 * variables.
 */
package fr.pcsoft.wdjava.core.parcours.chaine;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

/**
 * POUR TOUT CHAINE s DE texte SEPAREE PAR sep: each part in turn (empty parts included).
 */
public class WDParcoursSousChaine implements IWDParcours
{
	private final WDObjet m_variable;
	private final WDObjet m_position;
	private final WDObjet m_compteur;
	private final String m_strTexte;
	private final String[] m_tabSeparateurs;
	private int m_nDebut;
	private int m_nNumero;

	private WDParcoursSousChaine(WDObjet variable, WDObjet position, WDObjet compteur, String texte, String[] separateurs)
	{
		m_variable = variable;
		m_position = position;
		m_compteur = compteur;
		m_strTexte = texte;
		m_tabSeparateurs = separateurs;
	}

	public static IWDParcours pourTout(WDObjet variable, WDObjet position, WDObjet compteur, WDObjet texte, String separateur, int options)
	{
		return new WDParcoursSousChaine(variable, position, compteur, texte.getString(), new String[]{separateur});
	}

	public static IWDParcours pourTout(WDObjet variable, WDObjet position, WDObjet compteur, WDObjet texte, String[] separateurs, int options)
	{
		return new WDParcoursSousChaine(variable, position, compteur, texte.getString(), separateurs);
	}

	@Override
	public boolean testParcours()
	{
		// Empty text gives no loop turn at all.
		if (m_nDebut > m_strTexte.length() || m_strTexte.isEmpty())
		{
			return false;
		}
		int fin = -1, longueur = 0;
		for (String sep : m_tabSeparateurs)
		{
			// Empty separators are skipped. For "a;b,c" with ";" and ",", the first match is ";"
			// at 1, so the part is "a" and the next start is 2.
			int i = sep.isEmpty() ? -1 : m_strTexte.indexOf(sep, m_nDebut);
			if (i >= 0 && (fin < 0 || i < fin))
			{
				fin = i;
				longueur = sep.length();
			}
		}
		String partie = fin < 0 ? m_strTexte.substring(m_nDebut) : m_strTexte.substring(m_nDebut, fin);
		if (m_position != null)
		{
			m_position.setValeur(m_nDebut + 1);
		}
		// With no separator left, the start is moved past the end so the next test fails. For
		// "a;", the parts are "a" and then "" (start 2 is not beyond length 2), and the loop stops
		// at start 3.
		m_nDebut = fin < 0 ? m_strTexte.length() + 1 : fin + longueur;
		m_nNumero++;
		if (m_compteur != null)
		{
			m_compteur.setValeur(m_nNumero);
		}
		m_variable.setValeur(partie);
		return true;
	}

	@Override
	public WDObjet getVariableParcours()
	{
		return m_variable;
	}

	@Override
	public void finParcours()
	{
		// Makes the next testParcours return false.
		m_nDebut = m_strTexte.length() + 1;
	}
}
