package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import android.content.Context;
import android.widget.LinearLayout;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier;

/**
 * Check box control: its value is a boolean when it has one option (shown as a CheckBox), else the bits of the
 * checked options; get(i) is option i.
 */
public class WDInterrupteur extends ChampAOptions
{
	public WDInterrupteur()
	{
		m_valeur = new WDEntier(0);
	}

	@Override
	protected LinearLayout creerConteneur(Context context)
	{
		return new LinearLayout(context);
	}

	@Override
	protected boolean isOptionSeuleSansConteneur()
	{
		return true;
	}

	@Override
	protected void surChangementOption(ChampOption option, boolean coche)
	{
		int bit = 1 << m_options.indexOf(option);
		int bits = m_valeur.getInt();
		m_valeur.setValeur(coche ? bits | bit : bits & ~bit);
	}

	@Override
	protected void cocherOptions()
	{
		int bits = m_valeur.getInt();
		for (int i = 0; i < m_options.size(); i++)
		{
			m_options.get(i).cocher((bits & (1 << i)) != 0);
		}
	}

	@Override
	public WDObjet getValeur()
	{
		if (m_options.size() <= 1)
		{
			return new WDBooleen(m_valeur.getInt() != 0);
		}
		return m_valeur;
	}

	@Override
	public void setValeur(String valeur)
	{
		String v = valeur == null ? "" : valeur.trim();
		boolean vrai = v.equalsIgnoreCase("vrai") || v.equalsIgnoreCase("true");
		m_valeur.setValeur(vrai ? 1 : (int) parseNumber(v));
		appliquerValeur();
	}

	/** Option i (1-based) checked or not. */
	@Override
	public WDObjet get(int indice)
	{
		return new WDBooleen(indice >= 1 && (m_valeur.getInt() & (1 << (indice - 1))) != 0);
	}
}
