package fr.pcsoft.wdjava.ui.champs.zr;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.table.ChampLignes;

/**
 * Repeated zone filled by program (zoneRepeteeAjouteLigne): each row holds one value per attribute; a row is shown
 * by giving its values to the attributes' controls and placing their views in the row. A click on a control of a
 * row makes that row the current one before the control's event runs; a click on the row selects it.
 */
public class WDZoneRepetee extends ChampLignes
{
	private final ArrayList<WDAttributZR> m_attributs = new ArrayList<WDAttributZR>();
	private final LinkedHashMap<String, Champ> m_champs = new LinkedHashMap<String, Champ>();
	private final ArrayList<WDObjet[]> m_lignes = new ArrayList<WDObjet[]>();
	private int m_ligneCourante = -1;
	private int m_largeurLigne = 0;
	private int[] m_paramAffichage = null;
	private boolean m_recyclage = false;
	private int m_deplacementParDnd = 0;
	private Object[] m_swipe = null;
	private Object[] m_scrollRapide = null;
	private Cadre m_cadreSelection = null;
	private int[] m_couleursCellule = null;

	// ---- description

	/** (mode, columns, row width, row height) */
	public void setParamAffichage(int mode, int nbColonnes, int largeurLigne, int hauteurLigne)
	{
		m_paramAffichage = new int[]{mode, nbColonnes};
		m_largeurLigne = largeurLigne;
		m_hauteurLigne = hauteurLigne;
	}

	public void setScrollRapide(boolean actif, Object parametre)
	{
		m_scrollRapide = new Object[]{actif, parametre};
	}

	public void setDeplacementParDnd(int mode)
	{
		m_deplacementParDnd = mode;
	}

	public void setSwipe(int mode, String fenetreGauche, boolean b1, boolean b2, String fenetreDroite, boolean b3, boolean b4)
	{
		m_swipe = new Object[]{mode, fenetreGauche, b1, b2, fenetreDroite, b3, b4};
	}

	public void setRecyclageChamp(boolean recyclage)
	{
		m_recyclage = recyclage;
	}

	public void setCadreCelluleSelection(Cadre cadre)
	{
		m_cadreSelection = cadre;
	}

	/** (background, alternate background, text, selected background) */
	public void setCouleurCellule(int fond, int fondAlterne, int texte, int fondSelection)
	{
		m_couleursCellule = new int[]{fond, fondAlterne, texte, fondSelection};
		m_couleurFondSelection = fondSelection;
	}

	/** Attributes and controls are added by the generated initialiserSousObjets. */
	public void initialiserSousObjets()
	{
		m_attributs.clear();
		m_champs.clear();
	}

	public void ajouterAttributZR(WDAttributZR attribut)
	{
		attribut.setZone(this);
		m_attributs.add(attribut);
	}

	public void ajouterChamp(String nom, Champ champ)
	{
		champ.setConteneur(this);
		m_champs.put(nom, champ);
	}

	/** One attribute (on the value) for each row control that has none yet, after the explicit ones. */
	public void creerAttributAuto()
	{
		for (Champ c : m_champs.values())
		{
			boolean lie = false;
			for (WDAttributZR a : m_attributs)
			{
				lie |= a.getChampAssocie() == c;
			}
			if (!lie)
			{
				WDAttributZR a = new WDAttributZR();
				a.setNom(c.getNom());
				a.setChampAssocie(c);
				a.terminerInitialisation();
				ajouterAttributZR(a);
			}
		}
	}

	// ---- rows

	@Override
	public int getNbLignes()
	{
		return m_lignes.size();
	}

	/** Current row (1-based; -1 none): the selected one, or the one whose control was clicked. */
	public int getLigneCourante()
	{
		return m_ligneCourante > 0 ? m_ligneCourante : m_selection;
	}

	/** Adds a row with one value per attribute, in the attributes' order; its number. */
	public int ajouterLigne(WDObjet[] valeurs)
	{
		WDObjet[] ligne = new WDObjet[m_attributs.size()];
		for (int i = 0; valeurs != null && i < Math.min(valeurs.length, ligne.length); i++)
		{
			ligne[i] = copier(valeurs[i]);
		}
		m_lignes.add(ligne);
		rafraichir();
		return m_lignes.size();
	}

	/** The value is copied: a record's item or a reused variable changes afterwards. */
	private static WDObjet copier(WDObjet valeur)
	{
		if (valeur == null)
		{
			return null;
		}
		WDObjet v = valeur.getValeur();
		if (v instanceof WDBuffer)
		{
			return new WDBuffer(v.getDonneeBinaire());
		}
		return v.getClass().getName().startsWith("fr.pcsoft.wdjava.core.types.") ? v.getClone() : v.getValeurCopie();
	}

	public void supprimerTout()
	{
		m_lignes.clear();
		m_selection = -1;
		m_ligneCourante = -1;
		rafraichir();
	}

	WDObjet getValeurAttribut(WDAttributZR attribut, int ligne)
	{
		int a = m_attributs.indexOf(attribut);
		return a >= 0 && ligne >= 1 && ligne <= m_lignes.size() ? m_lignes.get(ligne - 1)[a] : null;
	}

	boolean setValeurAttribut(WDAttributZR attribut, int ligne, WDObjet valeur)
	{
		int a = m_attributs.indexOf(attribut);
		if (a < 0 || ligne < 1 || ligne > m_lignes.size())
		{
			return false;
		}
		m_lignes.get(ligne - 1)[a] = copier(valeur);
		rafraichir();
		return true;
	}

	@Override
	public void selectionnerLigne(int i)
	{
		m_ligneCourante = -1;
		super.selectionnerLigne(i);
	}

	// ---- view

	/** Row i: the row's values go to the attributes' controls, whose views are then placed in the row. */
	@Override
	protected View creerVueLigne(final int i, Context context)
	{
		FrameLayout ligne = new FrameLayout(context);
		ligne.setLayoutParams(new ListView.LayoutParams(m_largeurLigne > 0 ? px(m_largeurLigne) : ViewGroup.LayoutParams.MATCH_PARENT, px(m_hauteurLigne)));
		WDObjet[] valeurs = m_lignes.get(i);
		for (int a = 0; a < m_attributs.size(); a++)
		{
			WDAttributZR att = m_attributs.get(a);
			if (valeurs[a] != null && att.getChampAssocie() != null)
			{
				att.getChampAssocie().setProp(att.getProprieteAssociee(), valeurs[a]);
			}
		}
		for (final Champ c : m_champs.values())
		{
			View v = c.construireVue(context, ligne);
			c.detacherVue();
			if (v != null && c.isEcoute(ECOUTE_CLIC))
			{
				v.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View vue)
					{
						if (m_etat == 0 && c.getEtat().getInt() == 0)
						{
							m_ligneCourante = i + 1;
							c.declencher(PCODE_CLIC);
						}
					}
				});
			}
		}
		return ligne;
	}
}
