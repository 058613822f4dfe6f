package fr.pcsoft.wdjava.ui.champs.combo;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.font.Settings;

/**
 * Combo box: a Spinner. Its value is the selected index (1-based, -1 if none), or the stored value of the
 * selection when setRetourneValeurProgrammation(true). An element added as text + lien(stored value) shows the
 * text and keeps the stored value.
 */
public class WDCombo extends Champ
{
	public static final char LIEN_DEBUT = '\u0001';
	public static final char LIEN_FIN = '\u0002';

	protected final ArrayList<String[]> m_elements = new ArrayList<String[]>();
	protected int m_indice = -1;
	protected boolean m_triee = false;
	protected boolean m_retourneValeur = false;
	protected Object[] m_styleElement = null;
	protected Object[] m_styleSelection = null;
	protected Object[] m_styleBouton = null;
	private boolean m_affectation = false;
	/** Position that the spinner shows after the code set it (its first item when nothing is selected). */
	private int m_positionVue = -1;

	/** The mark that gLien puts around a stored value in an element's text. */
	public static String lien(String valeurMemorisee)
	{
		return LIEN_DEBUT + valeurMemorisee + LIEN_FIN;
	}

	@Override
	protected View creerVue(Context context)
	{
		Spinner s = new Spinner(context, Spinner.MODE_DROPDOWN);
		s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				// the spinner reports later the position the code gave it (or its first item): only a change is the user's
				if (!m_affectation && position != m_positionVue)
				{
					m_positionVue = position;
					m_indice = position + 1;
					m_modifie = true;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{
				m_indice = m_affectation ? m_indice : -1;
			}
		});
		return s;
	}

	public void setContenuInitial(String contenu)
	{
		m_elements.clear();
		if (contenu != null && !contenu.isEmpty())
		{
			for (String e : contenu.split("\r\n"))
			{
				ajouterElement(e);
			}
		}
	}

	/** Adds an element (text, possibly with a stored value made by lien) and returns its index (1-based). */
	public int ajouterElement(String element)
	{
		String affiche = element, memorise = null;
		int d = element.indexOf(LIEN_DEBUT);
		if (d >= 0)
		{
			int f = element.indexOf(LIEN_FIN, d + 1);
			memorise = element.substring(d + 1, f > d ? f : element.length());
			affiche = element.substring(0, d) + (f > d ? element.substring(f + 1) : "");
		}
		return ajouterElement(affiche, memorise);
	}

	public int ajouterElement(String affiche, String memorise)
	{
		String[] e = {affiche, memorise};
		int pos = m_elements.size();
		if (m_triee)
		{
			pos = 0;
			while (pos < m_elements.size() && m_elements.get(pos)[0].compareToIgnoreCase(affiche) <= 0)
			{
				pos++;
			}
		}
		m_elements.add(pos, e);
		if (m_indice < 0 && m_elements.size() == 1)
		{
			m_indice = 1;
		}
		else if (m_indice > pos)
		{
			m_indice++;
		}
		appliquerValeur();
		return pos + 1;
	}

	public void supprimerTout()
	{
		m_elements.clear();
		m_indice = -1;
		appliquerValeur();
	}

	public int getNbElements()
	{
		return m_elements.size();
	}

	/** Text of element i (1-based). */
	public String getElement(int indice)
	{
		return indice >= 1 && indice <= m_elements.size() ? m_elements.get(indice - 1)[0] : "";
	}

	public WDObjet getValeurMemorisee()
	{
		if (m_indice < 1 || m_indice > m_elements.size())
		{
			return new WDChaineU("");
		}
		String[] e = m_elements.get(m_indice - 1);
		return new WDChaineU(e[1] != null ? e[1] : e[0]);
	}

	/** Selected element (1-based; -1 none). */
	public int getIndiceSelectionne()
	{
		return m_indice;
	}

	/** Selects element i (1-based; -1 none). */
	public void selectionner(int indice)
	{
		m_indice = indice >= 1 && indice <= m_elements.size() ? indice : -1;
		appliquerValeur();
	}

	@Override
	public WDObjet getValeur()
	{
		return m_retourneValeur ? getValeurMemorisee() : new WDEntier(m_indice);
	}

	/** Selects the element whose stored value is the value, else the element of that index. */
	@Override
	public void setValeur(String valeur)
	{
		String v = valeur == null ? "" : valeur;
		for (int i = 0; i < m_elements.size(); i++)
		{
			if (v.equals(m_elements.get(i)[1]) || (m_retourneValeur && v.equals(m_elements.get(i)[0])))
			{
				selectionner(i + 1);
				return;
			}
		}
		selectionner(v.isEmpty() || m_retourneValeur ? -1 : (int) parseNumber(v));
	}

	@Override
	public void setValeurInitiale(String valeur)
	{
		m_valeurInitiale = valeur;
		if (valeur != null && !valeur.isEmpty())
		{
			setValeur(valeur);
		}
	}

	@Override
	protected void appliquerValeur()
	{
		if (!(m_vue instanceof Spinner))
		{
			return;
		}
		Spinner s = (Spinner) m_vue;
		ArrayList<String> textes = new ArrayList<String>();
		for (String[] e : m_elements)
		{
			textes.add(e[0]);
		}
		m_affectation = true;
		try
		{
			ArrayAdapter<String> a = new ArrayAdapter<String>(s.getContext(), android.R.layout.simple_spinner_item, textes);
			a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			s.setAdapter(a);
			if (m_indice >= 1 && m_indice <= textes.size())
			{
				s.setSelection(m_indice - 1, false);
			}
			m_positionVue = s.getSelectedItemPosition();
		}
		finally
		{
			m_affectation = false;
		}
	}

	public void setTriee(boolean triee)
	{
		m_triee = triee;
	}

	public void setRetourneValeurProgrammation(boolean retourne)
	{
		m_retourneValeur = retourne;
	}

	public boolean isRetourneValeurProgrammation()
	{
		return m_retourneValeur;
	}

	public void setStyleElement(int couleur, int couleurFond, Settings police, int hauteur)
	{
		m_styleElement = new Object[]{couleur, couleurFond, police, hauteur};
	}

	public void setStyleSelection(int couleur, int couleurFond, Settings police)
	{
		m_styleSelection = new Object[]{couleur, couleurFond, police};
	}

	public void setStyleBouton(Cadre cadre, int couleur)
	{
		m_styleBouton = new Object[]{cadre, couleur};
	}
}
