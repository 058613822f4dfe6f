/*
 * Holds a control frame's settings and builds its Drawable on demand. creerDrawable combines an
 * optional image with a GradientDrawable for the border and fill. The image is loaded once and
 * kept until release. With neither border nor fill, it returns the image drawable alone, or null.
 * Colours are converted with ColorUtils.toAndroid only when the drawable is built.
 */
package fr.pcsoft.wdjava.ui.cadre;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

import fr.pcsoft.wdjava.ui.couleur.ColorUtils;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;
import fr.pcsoft.wdjava.ui.utils.BitmapUtils;

/** A control's frame: border (types other than 1), fill (colour, gradient or image) and rounded corners. Colours as the generated code gives them. */
public class Cadre
{
	private final int type;
	private int couleurBord;
	private int couleurFond;
	private final IWDDegrade degrade;
	private final int rayonX;
	private final int epaisseur;
	private final String image;
	/**
	 * Cached image; release clears it so the next creerDrawable loads it again.
	 */
	private Bitmap bitmap = null;

	Cadre(int type, int couleurBord, int couleurFond, IWDDegrade degrade, int rayonX, int epaisseur, String image)
	{
		this.type = type;
		this.couleurBord = couleurBord;
		this.couleurFond = couleurFond;
		this.degrade = degrade;
		this.rayonX = rayonX;
		this.epaisseur = epaisseur;
		this.image = image;
	}

	public final int getType()
	{
		return type;
	}

	public final String getImage()
	{
		return image;
	}

	public final int getCouleurFond()
	{
		return couleurFond;
	}

	public void setCouleur(int couleur)
	{
		couleurBord = couleur;
	}

	public void setCouleurFond(int couleur)
	{
		couleurFond = couleur;
	}

	public boolean isDynamic()
	{
		return false;
	}

	public void release()
	{
		bitmap = null;
	}

	/** The drawable that paints this frame; scale converts layout units to pixels. Null when it paints nothing. */
	public Drawable creerDrawable(Context context, float scale)
	{
		Drawable fond = null;
		if (image != null && !image.isEmpty())
		{
			if (bitmap == null)
			{
				// A failed load leaves bitmap null, so the load is tried again on the next call.
				bitmap = BitmapUtils.chargerImage(context, image);
			}
			if (bitmap != null)
			{
				fond = new BitmapDrawable(context.getResources(), bitmap);
			}
		}
		// A border needs a type other than 1, a positive width and a colour that is not the
		// default.
		boolean bord = type != 1 && epaisseur > 0 && !ColorUtils.isDefaut(couleurBord);
		// The frame is filled when a gradient exists or the fill colour is not transparent.
		boolean plein = degrade != null || couleurFond != ColorUtils.TRANSPARENT;
		if (!bord && !plein)
		{
			return fond;
		}
		GradientDrawable g = degrade != null ? degrade.creerDrawable() : new GradientDrawable();
		if (degrade == null)
		{
			// With a border but no fill, ARGB 0 keeps the inside transparent.
			g.setColor(plein ? ColorUtils.toAndroid(couleurFond) : 0);
		}
		if (bord)
		{
			// For example, width 2 at scale 1.5 rounds to 3 px; the stroke is never thinner than 1
			// px.
			g.setStroke(Math.max(1, Math.round(epaisseur * scale)), ColorUtils.toAndroid(couleurBord));
		}
		// Type 1 gets square corners; other types scale rayonX, so 4 at scale 2.0 gives an 8 px
		// radius.
		g.setCornerRadius(type == 1 ? 0 : rayonX * scale);
		// The gradient is the bottom layer and the image is drawn over it.
		return fond == null ? g : new LayerDrawable(new Drawable[]{g, fond});
	}
}
