/*
 * Shares the row-list machinery of list controls. creerVue builds a ListView whose adapter asks
 * the subclass for the row count and each row's view, styles each row and turns taps into
 * surClicLigne. The selection is kept 1-based in m_selection, with -1 for none. selectionnerLigne
 * validates it, redraws through rafraichir and scrolls to it, and getValeur and setValeur expose
 * it as the control's value. The row selection event runs through appelPCode into selectionLigne.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.couleur.ColorUtils;

/**
 * Base of the controls shown as a list of rows (repeated zone, table): a ListView whose rows the subclass builds,
 * the selected row (1-based, its value), the row selection event and the settings they share.
 */
public abstract class ChampLignes extends Champ
{
	/**
	 * 1-based selected row, -1 for none; it is also the control's value.
	 */
	protected int m_selection = -1;
	protected int m_hauteurLigne = 0;
	protected int m_modeSelection = 0;
	/**
	 * Null until setModeAscenseur stores the (vertical, horizontal) pair.
	 */
	protected int[] m_modeAscenseur = null;
	protected boolean m_saisieEnCascade = false;
	protected boolean m_enregistrementSortieLigne = true;
	protected boolean m_separateursVerticaux = false;
	protected int m_couleurSeparateurVertical = ColorUtils.TRANSPARENT;
	protected int m_epaisseurSeparateur = 0;
	protected int m_couleurSeparateur = ColorUtils.TRANSPARENT;
	protected boolean m_dessinerLigneVide = false;
	protected Cadre m_cadreFondLigne = null;
	protected boolean m_btnEnrouleDeroule = false;
	protected String m_imagePlusMoins = "";
	protected int m_couleurFondSelection = ColorUtils.TRANSPARENT;
	/**
	 * Created by creerVue; rafraichir does nothing while it is null.
	 */
	private BaseAdapter m_adaptateur = null;
	protected ListView m_liste = null;

	/** Number of rows. */
	public abstract int getNbLignes();

	/** Builds the view of row i (0-based). */
	protected abstract View creerVueLigne(int i, Context context);

	public void setModeAscenseur(int vertical, int horizontal)
	{
		m_modeAscenseur = new int[]{vertical, horizontal};
	}

	public void setModeSelection(int mode)
	{
		m_modeSelection = mode;
	}

	public void setSaisieEnCascade(boolean cascade)
	{
		m_saisieEnCascade = cascade;
	}

	public void setEnregistrementSortieLigne(boolean enregistrement)
	{
		m_enregistrementSortieLigne = enregistrement;
	}

	public void setStyleSeparateurVerticaux(boolean visibles, int couleur)
	{
		m_separateursVerticaux = visibles;
		m_couleurSeparateurVertical = couleur;
	}

	/** (thickness, colour) of the lines between rows */
	public void setStyleSeparateurHorizontaux(int epaisseur, int couleur)
	{
		m_epaisseurSeparateur = epaisseur;
		m_couleurSeparateur = couleur;
		appliquerSeparateurs();
	}

	public void setDessinerLigneVide(boolean dessiner)
	{
		m_dessinerLigneVide = dessiner;
	}

	public void setCadreFondLigne(Cadre cadre)
	{
		m_cadreFondLigne = cadre;
	}

	public void setBtnEnrouleDeroule(boolean btn)
	{
		m_btnEnrouleDeroule = btn;
	}

	public void setImagePlusMoins(String image)
	{
		m_imagePlusMoins = image;
	}

	// ---- view

	@Override
	protected View creerVue(Context context)
	{
		ListView lv = new ListView(context);
		m_adaptateur = new BaseAdapter()
		{
			@Override
			public int getCount()
			{
				// The count is read from the subclass on each call, so after the rows change, a
				// rafraichir is enough for the list to follow.
				return getNbLignes();
			}

			@Override
			public Object getItem(int position)
			{
				return position;
			}

			@Override
			public long getItemId(int position)
			{
				return position;
			}

			@Override
			public View getView(final int position, View convertView, ViewGroup parent)
			{
				// A fresh row view is built on every call; convertView is not reused.
				View ligne = creerVueLigne(position, parent.getContext());
				ligne.setMinimumHeight(px(m_hauteurLigne));
				// The selection colour wins over the row frame, and only when it is not
				// transparent. Position is 0-based and m_selection 1-based, so row 2 is position
				// 1.
				if (position + 1 == m_selection && m_couleurFondSelection != ColorUtils.TRANSPARENT)
				{
					ligne.setBackgroundColor(ColorUtils.toAndroid(m_couleurFondSelection));
				}
				else if (m_cadreFondLigne != null)
				{
					Drawable fond = m_cadreFondLigne.creerDrawable(parent.getContext(), getEchelle());
					if (fond != null)
					{
						ligne.setBackground(fond);
					}
				}
				ligne.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// Taps are ignored while the state is 2 or 4; otherwise the 0-based
						// position is passed on as 1-based.
						if (m_etat != 2 && m_etat != 4)
						{
							surClicLigne(position + 1);
						}
					}
				});
				return ligne;
			}
		};
		lv.setAdapter(m_adaptateur);
		// Lets focusable views inside the rows take focus.
		lv.setItemsCanFocus(true);
		m_liste = lv;
		// Applies separator settings that were made before the list existed.
		appliquerSeparateurs();
		return lv;
	}

	private void appliquerSeparateurs()
	{
		if (m_liste != null)
		{
			ListView lv = m_liste;
			// A divider is drawn only with a positive thickness and a non-transparent colour;
			// otherwise it is removed and its height set to 0.
			boolean avec = m_epaisseurSeparateur > 0 && m_couleurSeparateur != ColorUtils.TRANSPARENT;
			lv.setDivider(avec ? new ColorDrawable(ColorUtils.toAndroid(m_couleurSeparateur)) : null);
			lv.setDividerHeight(avec ? Math.max(1, m_epaisseurSeparateur) : 0);
		}
	}

	/** Redraws the rows (after a change of the rows or of their controls). */
	public void rafraichir()
	{
		if (m_adaptateur == null)
		{
			return;
		}
		// Adapter notifications are made on the main thread; off it, the call is posted to the
		// ListView's queue.
		if (Looper.myLooper() == Looper.getMainLooper())
		{
			m_adaptateur.notifyDataSetChanged();
		}
		else
		{
			m_liste.post(new Runnable()
			{
				@Override
				public void run()
				{
					m_adaptateur.notifyDataSetChanged();
				}
			});
		}
	}

	// ---- selection

	/** The user tapped row i (1-based): selects it and runs the row selection event. */
	protected void surClicLigne(int i)
	{
		selectionnerLigne(i);
		// The row is selected before the event so the event code reads the new selection; without
		// the listening flag, only the selection changes.
		if (isEcoute(ECOUTE_SELECTION))
		{
			declencher(PCODE_SELECTION_LIGNE);
		}
	}

	/** Selects row i (1-based; -1 none) without running the event. */
	public void selectionnerLigne(int i)
	{
		// Out-of-range values become -1. With 5 rows, 6 or 0 clear the selection, while 3 selects
		// the third row and scrolls to position 2.
		m_selection = i >= 1 && i <= getNbLignes() ? i : -1;
		rafraichir();
		if (m_selection > 0 && m_liste != null)
		{
			m_liste.setSelection(m_selection - 1);
		}
	}

	public int getLigneSelectionnee()
	{
		return m_selection;
	}

	/** Overridden by the generated code with the row selection code. */
	public void selectionLigne()
	{
		// The default body only records the last event.
		m_dernierEvenement = PCODE_SELECTION_LIGNE;
	}

	@Override
	public void appelPCode(int nCode)
	{
		if (nCode == PCODE_SELECTION_LIGNE)
		{
			selectionLigne();
		}
		else
		{
			super.appelPCode(nCode);
		}
	}

	/** The value of a list control is its selected row. */
	@Override
	public WDObjet getValeur()
	{
		return new WDEntier(m_selection);
	}

	@Override
	public void setValeur(String valeur)
	{
		// The parsed number is truncated to int before it is validated as a row.
		selectionnerLigne((int) parseNumber(valeur));
	}

	@Override
	protected void appliquerValeur()
	{
		// Applying the value only redraws, since selectionnerLigne has already stored it.
		rafraichir();
	}
}
