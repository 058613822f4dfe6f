/*
 * Keeps an ordered list of sub-controls, each told its container when added. Each override first
 * applies the init event, the applied visibility or the state to this control, then repeats it on
 * every sub-control in insertion order.
 */
package fr.pcsoft.wdjava.ui.champs.superchamp;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.ui.champs.Champ;

/** Super control: groups sub-controls that the window places itself (window coordinates); hides and greys them with it. */
public class WDSuperChamp extends Champ
{
	private final ArrayList<Champ> m_sousChamps = new ArrayList<Champ>();
	protected int m_largeurUtile = 0;
	protected int m_hauteurUtile = 0;
	protected int m_couleurTexteAuto = -16777215;

	public void initialiserSousObjets()
	{
		// Empties the group; the sub-controls keep the container that was set on them.
		m_sousChamps.clear();
	}

	public void ajouter(String nom, Champ champ)
	{
		// Only the control is kept, in insertion order, which sets the order of the init,
		// visibility and state calls.
		champ.setConteneur(this);
		m_sousChamps.add(champ);
	}

	@Override
	public List<Champ> getSousChamps()
	{
		// Returns the list itself, so changes made through it alter the group.
		return m_sousChamps;
	}

	public void setTailleUtile(int largeur, int hauteur)
	{
		m_largeurUtile = largeur;
		m_hauteurUtile = hauteur;
	}

	public void setCouleurTexteAutomatique(int couleur)
	{
		m_couleurTexteAuto = couleur;
	}

	@Override
	public void declencherInit()
	{
		super.declencherInit();
		for (Champ c : m_sousChamps)
		{
			c.declencherInit();
		}
	}

	@Override
	public void appliquerVisible()
	{
		super.appliquerVisible();
		for (Champ c : m_sousChamps)
		{
			c.appliquerVisible();
		}
	}

	@Override
	public void setEtat(int etat)
	{
		super.setEtat(etat);
		for (Champ c : m_sousChamps)
		{
			c.setEtat(etat);
		}
	}
}
