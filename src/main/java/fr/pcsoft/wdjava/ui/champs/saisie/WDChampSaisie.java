/*
 * Binds an EditText to m_valeur in both directions. A TextWatcher copies each user edit into
 * m_valeur and sets m_modifie. appliquerValeur writes the value into the view with m_affectation
 * raised, so that write is not taken for a user edit. lireVue reads the text back and restores
 * CRLF line ends for multiline controls. appliquerStyle rebuilds the input type, line mode,
 * gravity, hint, length limit and text colour from the stored settings, and the setters that
 * affect these call it at once.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.couleur.ColorUtils;
import fr.pcsoft.wdjava.ui.font.Settings;

/** Edit control: an EditText whose text is the value; user edits set ..Modifié. */
public abstract class WDChampSaisie extends Champ
{
	protected int m_tailleMax = 0;
	protected boolean m_motDePasse = false;
	protected int m_typeSaisie = 0;
	protected String m_masqueSaisie = "";
	protected String m_masqueAffichage = "";
	protected int m_ellipse = 0;
	protected String m_indication = "";
	protected int[] m_modeAscenseur = null;
	protected boolean m_effacementAutomatique = false;
	protected boolean m_finSaisieAutomatique = false;
	protected boolean m_selectionEnAffichage = false;
	protected boolean m_clavierEnSaisie = true;
	protected int m_btnActionClavier = 0;
	protected int m_retraitGauche = 0;
	protected boolean m_miseABlancSiZero = false;
	protected boolean m_verifieOrthographe = false;
	protected int m_boutonSuppression = 0;
	protected int m_couleurSaisie = -16777215;
	protected Settings m_policeSaisie = null;
	/**
	 * Raised only during appliquerValeur's setText; the watcher and lireVue skip their work while
	 * it is set.
	 */
	private boolean m_affectation = false;

	protected abstract boolean isMultiLigne();

	@Override
	protected View creerVue(Context context)
	{
		EditText et = new EditText(context);
		et.setPadding(4, 0, 4, 0);
		et.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
				// A change that replaces exactly as many characters as it inserts is not counted
				// here; onTextChanged still catches it because before and count are non-zero.
				if (!m_affectation && count != after)
				{
					m_modifie = true;
				}
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				if (!m_affectation && (before > 0 || count > 0))
				{
					m_modifie = true;
				}
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				if (!m_affectation)
				{
					// Keeps the value current while the user types, without waiting for lireVue.
					m_valeur.setValeur(s.toString());
				}
			}
		});
		return et;
	}

	@Override
	protected String getTexteAffiche()
	{
		return m_valeur.getString().replace("\r\n", "\n");
	}

	@Override
	protected void appliquerValeur()
	{
		if (m_vue instanceof EditText)
		{
			m_affectation = true;
			try
			{
				((EditText) m_vue).setText(getTexteAffiche());
			}
			finally
			{
				m_affectation = false;
			}
		}
	}

	@Override
	protected boolean lireVue()
	{
		// Returns false and leaves the value untouched when there is no EditText or an assignment
		// is in progress.
		if (!(m_vue instanceof EditText) || m_affectation)
		{
			return false;
		}
		String texte = ((EditText) m_vue).getText().toString();
		if (isMultiLigne())
		{
			// Every \n becomes \r\n, then any \r\r\n is collapsed, so text that already had \r\n
			// keeps a single pair: "a\r\nb" gives "a\r\r\nb", then "a\r\nb".
			texte = texte.replace("\n", "\r\n").replace("\r\r\n", "\r\n");
		}
		m_valeur.setValeur(texte);
		return true;
	}

	@Override
	public void entreeChamp()
	{
		super.entreeChamp();
		// Clears the text only while it still equals the initial value, so text the user has typed
		// is kept on re-entry.
		if (m_effacementAutomatique && m_valeurInitiale != null && m_valeur.getString().equals(m_valeurInitiale))
		{
			setValeur("");
		}
	}

	@Override
	protected void appliquerEcouteurs()
	{
		super.appliquerEcouteurs();
		// Installed only when focus events are not listened to, because setOnFocusChangeListener
		// replaces any previous listener.
		if (m_vue != null && m_effacementAutomatique && !isEcoute(ECOUTE_FOCUS))
		{
			m_vue.setOnFocusChangeListener(new View.OnFocusChangeListener()
			{
				@Override
				public void onFocusChange(View v, boolean hasFocus)
				{
					if (hasFocus)
					{
						entreeChamp();
					}
				}
			});
		}
	}

	@Override
	protected void appliquerEtat()
	{
		super.appliquerEtat();
		if (m_vue != null)
		{
			boolean saisie = m_etat == 0;
			// Any state other than 0 makes the field non-focusable, in touch mode too, so it
			// cannot be typed into.
			m_vue.setFocusable(saisie);
			m_vue.setFocusableInTouchMode(saisie);
		}
	}

	@Override
	protected void appliquerStyle()
	{
		super.appliquerStyle();
		if (!(m_vue instanceof EditText))
		{
			return;
		}
		EditText et = (EditText) m_vue;
		int type = m_typeSaisie == 1 ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED
				: m_typeSaisie == 2 ? InputType.TYPE_CLASS_DATETIME : InputType.TYPE_CLASS_TEXT;
		// The password setting overrides a number or date type with the text password class.
		if (m_motDePasse)
		{
			type = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
		}
		if (isMultiLigne())
		{
			type |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
		}
		et.setInputType(type);
		et.setSingleLine(!isMultiLigne());
		// The horizontal part of getGravite is kept; multiline text sticks to the top, and
		// single-line text is centred vertically.
		et.setGravity(isMultiLigne() ? (getGravite() & ~android.view.Gravity.VERTICAL_GRAVITY_MASK) | android.view.Gravity.TOP : getGravite() & ~android.view.Gravity.VERTICAL_GRAVITY_MASK | android.view.Gravity.CENTER_VERTICAL);
		et.setHint(m_indication);
		// A size of 0 or less sets an empty filter array, which removes any earlier length limit.
		et.setFilters(m_tailleMax > 0 ? new InputFilter[]{new InputFilter.LengthFilter(m_tailleMax)} : new InputFilter[0]);
		// The typed-text colour falls back to the control's text colour, and then to black when
		// both are default.
		int couleur = ColorUtils.isDefaut(m_couleurSaisie) ? m_couleurTexte : m_couleurSaisie;
		et.setTextColor(ColorUtils.isDefaut(couleur) ? Color.BLACK : ColorUtils.toAndroid(couleur));
		if (m_policeSaisie != null)
		{
			m_policeSaisie.appliquer(et, getEchelle());
		}
	}

	/** Maximum length (0: none). */
	public void setTaille(int taille)
	{
		m_tailleMax = taille;
		appliquerStyle();
	}

	public void setMotDePasse(boolean motDePasse)
	{
		m_motDePasse = motDePasse;
		appliquerStyle();
	}

	/** 0 text, 1 number, 2 date */
	public void setTypeSaisie(int type)
	{
		m_typeSaisie = type;
		appliquerStyle();
	}

	public void setMasqueSaisie(WDObjet masque)
	{
		m_masqueSaisie = masque.getString();
	}

	public void setMasqueAffichage(WDObjet masque)
	{
		m_masqueAffichage = masque.getString();
	}

	public void setEllipse(int ellipse)
	{
		m_ellipse = ellipse;
	}

	public void setIndication(String indication)
	{
		m_indication = indication == null ? "" : indication;
		appliquerStyle();
	}

	public void setModeAscenseur(int horizontal, int vertical)
	{
		m_modeAscenseur = new int[]{horizontal, vertical};
	}

	/** The initial text is erased when the user enters the control. */
	public void setEffacementAutomatique(boolean effacement)
	{
		m_effacementAutomatique = effacement;
	}

	public void setFinSaisieAutomatique(boolean fin)
	{
		m_finSaisieAutomatique = fin;
	}

	public void setSelectionEnAffichage(boolean selection)
	{
		m_selectionEnAffichage = selection;
	}

	public void setClavierEnSaisie(boolean clavier)
	{
		m_clavierEnSaisie = clavier;
	}

	public void setParamBtnActionClavier(int action, String libelle)
	{
		m_btnActionClavier = action;
	}

	public void setRetraitGauche(int retrait)
	{
		m_retraitGauche = retrait;
	}

	public void setMiseABlancSiZero(boolean miseABlanc)
	{
		m_miseABlancSiZero = miseABlanc;
	}

	public void setVerifieOrthographe(boolean verifie)
	{
		m_verifieOrthographe = verifie;
	}

	public void setBoutonSuppression(int bouton)
	{
		m_boutonSuppression = bouton;
	}

	/** Colour and font of the typed text. */
	public void setStyleSaisie(int couleur, Settings police)
	{
		m_couleurSaisie = couleur;
		m_policeSaisie = police;
		appliquerStyle();
	}
}
