/*
 * Keeps the checked option as a 1-based index in m_valeur. A user check stores indexOf + 1.
 * Applying the value checks that option's button in the RadioGroup by its view id, or clears the
 * group when the index is out of range or the view is missing.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;

/** Radio button control: a RadioGroup; its value is the index (1-based) of the checked option, 0 if none. */
public class WDSelecteur extends ChampAOptions
{
	public WDSelecteur()
	{
		m_valeur = new WDEntier(0);
	}

	@Override
	protected LinearLayout creerConteneur(Context context)
	{
		return new RadioGroup(context);
	}

	@Override
	protected void surChangementOption(ChampOption option, boolean coche)
	{
		// Only a check updates the value; the uncheck of another option leaves it unchanged.
		if (coche)
		{
			m_valeur.setValeur(m_options.indexOf(option) + 1);
		}
	}

	@Override
	protected void cocherOptions()
	{
		int indice = m_valeur.getInt();
		if (m_vue instanceof RadioGroup)
		{
			RadioGroup g = (RadioGroup) m_vue;
			if (indice >= 1 && indice <= m_options.size() && m_options.get(indice - 1).getView() != null)
			{
				g.check(m_options.get(indice - 1).getView().getId());
			}
			else
			{
				g.clearCheck();
			}
		}
	}

	@Override
	public WDObjet getValeur()
	{
		int indice = m_valeur.getInt();
		// With returned values on, an index of 2 returns option 2's own value when it has one; a
		// null value falls back to the index itself.
		if (m_valeurRenvoyeeParProgrammation && indice >= 1 && indice <= m_options.size())
		{
			ChampOption o = m_options.get(indice - 1);
			WDObjet renvoyee = o instanceof WDBoutonRadio ? ((WDBoutonRadio) o).getValeurRenvoyee() : null;
			if (renvoyee != null)
			{
				return renvoyee;
			}
		}
		return m_valeur;
	}

	@Override
	public void setValeur(String valeur)
	{
		m_valeur.setValeur((int) parseNumber(valeur));
		appliquerValeur();
	}
}
