package fr.pcsoft.wdjava.ui.champs;

import java.util.ArrayList;

/** A group of controls: visibility and state given to the group go to each member. */
public class WDGroupe extends Champ
{
	private final ArrayList<Champ> m_membres = new ArrayList<Champ>();

	public void init(String nom)
	{
		setNom(nom);
	}

	void ajouterMembre(Champ champ)
	{
		if (!m_membres.contains(champ))
		{
			m_membres.add(champ);
		}
	}

	public java.util.List<Champ> getMembres()
	{
		return m_membres;
	}

	@Override
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
		for (Champ c : m_membres)
		{
			c.setVisible(visible);
		}
	}

	@Override
	public void setEtat(int etat)
	{
		super.setEtat(etat);
		for (Champ c : m_membres)
		{
			c.setEtat(etat);
		}
	}
}
