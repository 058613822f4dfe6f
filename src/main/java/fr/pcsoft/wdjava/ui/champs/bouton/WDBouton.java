/*
 * Shows a button control as an Android Button whose value is its caption. Setters store images,
 * alignment and resting styles and then call appliquerStyle. That method first applies the base
 * frame and colours, then the background image, black text when no colour is chosen, the caption
 * gravity and a left icon sized to fit the button. The hover and pressed frames and styles are
 * only stored in fields by the setters shown here.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.couleur.ColorUtils;
import fr.pcsoft.wdjava.ui.font.Settings;
import fr.pcsoft.wdjava.ui.utils.BitmapUtils;

/** Button: caption, icon image, background image or frame; type 3 is the window's Back key button. */
public class WDBouton extends Champ
{
	protected String m_image = "";
	protected int[] m_paramImage = null;
	protected String m_imageFond = "";
	protected int[] m_paramImageFond = null;
	protected int[] m_imageFond9 = null;
	protected int m_imageEtat = 1;
	protected int m_imageFondEtat = 1;
	protected int m_typeBouton = 0;
	protected int m_typeActionPredefinie = 0;
	protected boolean m_onOff = false;
	/**
	 * The caption is centred by default, whereas the base cadrage fields default to left and top.
	 */
	protected int m_alignH = 1;
	protected int m_alignV = 1;
	protected Cadre m_cadreSurvol = null;
	protected Cadre m_cadreEnfonce = null;
	protected Object[] m_styleSurvol = null;
	protected Object[] m_styleEnfonce = null;

	@Override
	protected View creerVue(Context context)
	{
		Button b = new Button(context);
		// Clears the platform's caps, minimum sizes and padding so the button's size comes only
		// from the layout params and the caption keeps its case.
		b.setAllCaps(false);
		b.setMinWidth(0);
		b.setMinHeight(0);
		b.setMinimumWidth(0);
		b.setMinimumHeight(0);
		b.setPadding(0, 0, 0, 0);
		return b;
	}

	@Override
	protected String getTexteAffiche()
	{
		// Windows line breaks become single breaks, so each shows as one new line.
		return m_libelle.replace("\r\n", "\n");
	}

	/** A button's value is its caption. */
	@Override
	public void setValeur(String valeur)
	{
		// The value is stored and then also made the caption, because getTexteAffiche shows the
		// caption.
		super.setValeur(valeur);
		setLibelle(valeur);
	}

	@Override
	public boolean isBoutonRetour()
	{
		return m_typeBouton == 3;
	}

	public void setImageEtat(int nb)
	{
		m_imageEtat = nb;
	}

	public void setImageFondEtat(int nb)
	{
		m_imageFondEtat = nb;
	}

	/** 0 normal, 1 validation, 2 cancel, 3 Back key. */
	public void setTypeBouton(int type)
	{
		m_typeBouton = type;
	}

	public void setTypeActionPredefinie(int action)
	{
		m_typeActionPredefinie = action;
	}

	public void setBoutonOnOff(boolean onOff)
	{
		m_onOff = onOff;
	}

	/** 0 top, 1 centre, 2 bottom */
	public void setLibelleVAlign(int align)
	{
		m_alignV = align;
		appliquerStyle();
	}

	/** 0 left, 1 centre, 2 right */
	public void setLibelleHAlign(int align)
	{
		m_alignH = align;
		appliquerStyle();
	}

	/** Icon shown with the caption. */
	public void setImage(String image, int mode, int nbEtats)
	{
		m_image = image == null ? "" : image;
		m_paramImage = new int[]{mode, nbEtats};
		appliquerStyle();
	}

	public void setImageFond9Images()
	{
		m_imageFond9 = new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1};
	}

	public void setImageFond9Images(int[] modes, int haut, int droite, int bas, int gauche)
	{
		m_imageFond9 = modes;
	}

	public void setImageFondTroisImage()
	{
		m_imageFond9 = null;
	}

	public void setImageFond(String image, int mode, int x, int y, int nbEtats)
	{
		m_imageFond = image == null ? "" : image;
		m_paramImageFond = new int[]{mode, x, y, nbEtats};
		appliquerStyle();
	}

	public void setStyleLibelleRepos(int couleur, Settings police, int p3, int p4)
	{
		m_couleurTexte = couleur;
		m_police = police;
		appliquerStyle();
	}

	public void setStyleLibelleSurvol(int couleur, Settings police, int p3, int p4)
	{
		m_styleSurvol = new Object[]{couleur, police};
	}

	public void setStyleLibelleEnfonce(int couleur, Settings police, int p3, int p4)
	{
		m_styleEnfonce = new Object[]{couleur, police};
	}

	public void setCadreRepos(Cadre cadre)
	{
		m_cadreExterieur = cadre;
		appliquerStyle();
	}

	public void setCadreSurvol(Cadre cadre)
	{
		m_cadreSurvol = cadre;
	}

	public void setCadreEnfonce(Cadre cadre)
	{
		m_cadreEnfonce = cadre;
	}

	@Override
	protected void appliquerStyle()
	{
		// The base frame and colour go on first, so a background image set below replaces them.
		super.appliquerStyle();
		if (!(m_vue instanceof Button))
		{
			return;
		}
		Button b = (Button) m_vue;
		Context ctx = b.getContext();
		Bitmap fond = BitmapUtils.chargerImage(ctx, m_imageFond);
		// When chargerImage gives null, the background chosen by the base stays.
		if (fond != null)
		{
			b.setBackground(new BitmapDrawable(b.getResources(), fond));
		}
		if (ColorUtils.isDefaut(m_couleurTexte))
		{
			// Without a chosen colour the base leaves the theme's colour, so black is forced here.
			b.setTextColor(Color.BLACK);
		}
		// Values other than 0 or 2 centre the caption. For example, m_alignH = 0 and m_alignV = 2
		// give LEFT | BOTTOM.
		int h = m_alignH == 0 ? Gravity.LEFT : m_alignH == 2 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
		int v = m_alignV == 0 ? Gravity.TOP : m_alignV == 2 ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
		b.setGravity(h | v);
		Bitmap icone = BitmapUtils.chargerImage(ctx, m_image);
		Drawable d = null;
		if (icone != null)
		{
			d = new BitmapDrawable(b.getResources(), icone);
			// The icon side is the button height minus 4 pixels, capped at 32 units and at least
			// 1. At a scale of 2 with m_hauteur = 20: 40 - 4 = 36, against a cap of 64, gives 36.
			int cote = Math.max(1, Math.min(px(m_hauteur) - 4, px(32)));
			d.setBounds(0, 0, cote, cote);
		}
		// Passing null here also removes an icon shown before, once the image can no longer be
		// loaded.
		b.setCompoundDrawables(d, null, null, null);
	}
}
