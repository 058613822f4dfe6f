package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.ArrayList;

import fr.pcsoft.wdjava.ui.champs.Champ;

/** Control made of options (check boxes, radio buttons) laid out in columns. */
public abstract class ChampAOptions extends Champ
{
	protected final ArrayList<ChampOption> m_options = new ArrayList<ChampOption>();
	protected int m_nbColonnes = 1;
	protected boolean[] m_paramOptions = null;
	protected String m_imageCoche = "";
	protected int m_modeImageCoche = 0;
	protected boolean m_valeurRenvoyeeParProgrammation = false;
	private boolean m_affectation = false;

	/** Container of the option views. */
	protected abstract LinearLayout creerConteneur(Context context);

	/** Called when the user checks or unchecks an option. */
	protected abstract void surChangementOption(ChampOption option, boolean coche);

	public void initialiserSousObjets()
	{
		m_options.clear();
	}

	public void ajouterOption(ChampOption option)
	{
		if (!option.isInitialise())
		{
			option.initialiserObjet();
		}
		option.setFenetre(m_fenetre);
		option.setConteneur(this);
		m_options.add(option);
	}

	/** The options' views follow the control (a plan change reaches them through it). */
	@Override
	public void appliquerVisible()
	{
		super.appliquerVisible();
		for (ChampOption o : m_options)
		{
			o.appliquerVisible();
		}
	}

	/** Lays the options out (columns of setParamOptions). */
	public void positionnerOptions()
	{
		if (m_vue instanceof LinearLayout)
		{
			((LinearLayout) m_vue).setOrientation(m_nbColonnes > 1 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
		}
	}

	/** (?, number of columns, ?, ?, ?) */
	public void setParamOptions(boolean p1, int nbColonnes, boolean p3, boolean p4, boolean p5)
	{
		m_nbColonnes = Math.max(1, nbColonnes);
		m_paramOptions = new boolean[]{p1, p3, p4, p5};
		positionnerOptions();
	}

	public void setImageCoche(String image, int mode)
	{
		m_imageCoche = image;
		m_modeImageCoche = mode;
	}

	public void setValeurRenvoyeeParProgrammation(boolean renvoyee)
	{
		m_valeurRenvoyeeParProgrammation = renvoyee;
	}

	public int getNbOptions()
	{
		return m_options.size();
	}

	@Override
	protected View creerVue(Context context)
	{
		if (m_options.size() == 1 && isOptionSeuleSansConteneur())
		{
			return creerVueOption(context, 0);
		}
		LinearLayout conteneur = creerConteneur(context);
		conteneur.setOrientation(m_nbColonnes > 1 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
		for (int i = 0; i < m_options.size(); i++)
		{
			View v = creerVueOption(context, i);
			v.setTag(m_nom + "[" + (i + 1) + "]");
			LinearLayout.LayoutParams lp = m_nbColonnes > 1
					? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
					: new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
			conteneur.addView(v, lp);
		}
		return conteneur;
	}

	/** A control with a single option shows that option's view alone (check box). */
	protected boolean isOptionSeuleSansConteneur()
	{
		return false;
	}

	private View creerVueOption(Context context, int i)
	{
		final ChampOption option = m_options.get(i);
		option.setFenetre(m_fenetre);
		CompoundButton v = (CompoundButton) option.construireVue(context, null);
		v.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton b, boolean coche)
			{
				if (!m_affectation)
				{
					m_modifie = true;
					surChangementOption(option, coche);
					if (isEcoute(ECOUTE_CLIC))
					{
						declencher(PCODE_CLIC);
					}
				}
			}
		});
		return v;
	}

	/** Shows the value: checks the options (without firing the user's events). */
	protected abstract void cocherOptions();

	@Override
	protected void appliquerValeur()
	{
		m_affectation = true;
		try
		{
			cocherOptions();
		}
		finally
		{
			m_affectation = false;
		}
	}

	/** Clicks are the options' check changes; only the focus is listened to on the view. */
	@Override
	protected void appliquerEcouteurs()
	{
		if (m_vue != null && isEcoute(ECOUTE_FOCUS))
		{
			m_vue.setOnFocusChangeListener(new View.OnFocusChangeListener()
			{
				@Override
				public void onFocusChange(View v, boolean hasFocus)
				{
					declencher(hasFocus ? PCODE_ENTREE : PCODE_SORTIE);
				}
			});
		}
	}

	@Override
	protected void appliquerEtat()
	{
		super.appliquerEtat();
		for (ChampOption o : m_options)
		{
			if (o.getView() != null)
			{
				o.getView().setEnabled(m_etat == 0);
			}
		}
	}

	@Override
	protected void appliquerStyle()
	{
		if (m_vue instanceof LinearLayout)
		{
			super.appliquerStyle();
		}
		for (ChampOption o : m_options)
		{
			o.appliquerStyle();
			o.appliquerLibelleOption();
		}
	}
}
