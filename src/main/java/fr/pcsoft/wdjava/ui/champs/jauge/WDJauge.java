/*
 * Draws a gauge as a FrameLayout holding a JaugeFillView, with a centred TextView for the caption
 * on top of it. Value, bounds and orientation are kept in package-visible fields. The value and
 * bound setters store them and call rafraichir, which posts an invalidate so the fill view
 * redraws. Bar and background images and colours are pushed to the fill view by appliquerImages
 * once the view exists, both from appliquerTout and from each style setter.
 */
package fr.pcsoft.wdjava.ui.champs.jauge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.couleur.ColorUtils;
import fr.pcsoft.wdjava.ui.utils.BitmapUtils;

/**
 * Gauge: its view is the gauge's fill view (with the caption over it); value, bounds and orientation are
 * read by JaugeFillView, the change of value is animated by ProgressAnimator when the control has an animation.
 */
public class WDJauge extends Champ implements ProgressControl
{
	/**
	 * Set at once, before any animation starts, so getValeur returns the target value even while
	 * the animator is running.
	 */
	int value = 0;
	int minValue = 0;
	int maxValue = 100;
	/**
	 * Created by setParamAnimationChamp only when the duration is positive; while it is null,
	 * value changes are drawn without animation.
	 */
	ProgressAnimator animator = null;
	JaugeFillView fillView = null;
	private boolean m_vertical = false;
	private boolean m_inverse = false;
	private String m_image = "";
	private String m_imageFond = "";
	private int m_couleurBarre = ColorUtils.TRANSPARENT;
	private int m_couleurFin = ColorUtils.TRANSPARENT;
	private int m_couleurFondJauge = ColorUtils.TRANSPARENT;
	private boolean m_degrade = false;
	private TextView m_texte = null;

	boolean isVertical()
	{
		return m_vertical;
	}

	int getProgressValue()
	{
		return value;
	}

	/** (min, max, value, vertical, reversed) */
	public void setParamJauge(int min, int max, int valeur, boolean vertical, boolean inverse)
	{
		minValue = min;
		maxValue = max;
		value = valeur;
		m_vertical = vertical;
		m_inverse = inverse;
		rafraichir();
	}

	/** Image of the bar (path, mode, ...). */
	public void setImage(String image, int mode, int p2, int p3)
	{
		m_image = image;
		appliquerImages();
	}

	public void setImageFond(String image, int mode, int p2, int p3)
	{
		m_imageFond = image;
		appliquerImages();
	}

	/** (caption colour, bar colour, end colour of the gradient, background colour, gradient) */
	public void setStyleJauge(int couleurTexte, int couleurBarre, int couleurFin, int couleurFond, boolean degrade)
	{
		m_couleurTexte = couleurTexte;
		m_couleurBarre = couleurBarre;
		m_couleurFin = couleurFin;
		m_couleurFondJauge = couleurFond;
		m_degrade = degrade;
		appliquerImages();
	}

	public void setBorneMax(WDObjet max)
	{
		setMaxProgress(max.getInt());
	}

	// ---- ProgressControl

	@Override
	public void setProgressValue(int valeur)
	{
		int avant = value;
		value = valeur;
		// Animates only when all of these hold: an animator and a fill view exist, the call runs
		// on the main thread, and m_animation[2], which is passed to start, is positive.
		if (animator != null && fillView != null && Looper.myLooper() == Looper.getMainLooper() && m_animation[2] > 0)
		{
			// A running animation restarts from its current point rather than jumping back. For
			// example, if 0 to 100 has reached 40 when 20 is set, the new run goes from 40 to 20.
			animator.startValue = animator.isRunning() ? animator.currentValue : avant;
			animator.start(m_animation[2]);
		}
		rafraichir();
	}

	@Override
	public void setMaxProgress(int max)
	{
		maxValue = max;
		rafraichir();
	}

	@Override
	public void setMinProgress(int min)
	{
		minValue = min;
		rafraichir();
	}

	@Override
	public void setProgressValue(int valeur, int min, int max)
	{
		minValue = min;
		maxValue = max;
		setProgressValue(valeur);
	}

	// ---- value

	@Override
	public void setValeur(String valeur)
	{
		setProgressValue((int) parseNumber(valeur));
	}

	@Override
	public WDObjet getValeur()
	{
		return new WDEntier(value);
	}

	@Override
	public void setParamAnimationChamp(int type, int param, int duree)
	{
		super.setParamAnimationChamp(type, param, duree);
		// Replaces any existing animator, so a zero duration turns animation off.
		animator = duree > 0 ? new ProgressAnimator(this) : null;
	}

	// ---- view

	@Override
	protected View creerVue(Context context)
	{
		FrameLayout cadre = new FrameLayout(context);
		fillView = new JaugeFillView(this, context);
		cadre.addView(fillView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		m_texte = new TextView(context);
		m_texte.setGravity(Gravity.CENTER);
		cadre.addView(m_texte, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return cadre;
	}

	@Override
	public void appliquerTout()
	{
		super.appliquerTout();
		appliquerImages();
	}

	@Override
	protected void appliquerValeur()
	{
		if (m_texte != null)
		{
			// When m_presenceLibelle is false the caption text is emptied, but the text view stays
			// over the bar.
			m_texte.setText(m_presenceLibelle ? m_libelle : "");
			if (!ColorUtils.isDefaut(m_couleurTexte))
			{
				m_texte.setTextColor(ColorUtils.toAndroid(m_couleurTexte));
			}
			if (m_police != null)
			{
				m_police.appliquer(m_texte, getEchelle());
			}
		}
	}

	private void appliquerImages()
	{
		if (fillView == null)
		{
			return;
		}
		Context c = fillView.getContext();
		Bitmap barre = BitmapUtils.chargerImage(c, m_image);
		// A bar image that does not load leaves no drawable, and a default bar colour is passed to
		// the fill view as 0.
		fillView.fillDrawable = barre != null ? new BitmapDrawable(c.getResources(), barre) : null;
		fillView.setFillColor(ColorUtils.isDefaut(m_couleurBarre) ? 0 : ColorUtils.toAndroid(m_couleurBarre));
		Bitmap fond = BitmapUtils.chargerImage(c, m_imageFond);
		// A background image wins over a background colour; with neither, the fill view's current
		// background is left as it is.
		if (fond != null)
		{
			fillView.setBackground(new BitmapDrawable(c.getResources(), fond));
		}
		else if (!ColorUtils.isDefaut(m_couleurFondJauge))
		{
			fillView.setBackgroundColor(ColorUtils.toAndroid(m_couleurFondJauge));
		}
	}

	private void rafraichir()
	{
		if (fillView != null)
		{
			// postInvalidate, unlike invalidate, can be called from a thread other than the main
			// one.
			fillView.postInvalidate();
		}
	}
}
