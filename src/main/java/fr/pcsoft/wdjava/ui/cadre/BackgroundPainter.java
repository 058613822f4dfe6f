/*
 * Paints a Cadre's drawable onto a canvas. The drawable is built on first paint with the view's
 * density and then cached; changing the fill colour drops the cache so the next paint rebuilds it.
 * Null bounds mean the view's full size.
 */
package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import fr.pcsoft.wdjava.ui.couleur.ColorUtils;

/** Paints a frame behind a view's content. */
public class BackgroundPainter
{
	private final Cadre cadre;
	private Drawable drawable = null;

	public BackgroundPainter(Cadre cadre)
	{
		this.cadre = cadre;
	}

	public void paint(Canvas canvas, View view, Rect bounds)
	{
		// A null result is not cached, so creerDrawable runs again at the next paint.
		if (drawable == null)
		{
			drawable = cadre.creerDrawable(view.getContext(), view.getResources().getDisplayMetrics().density);
		}
		if (drawable != null)
		{
			drawable.setBounds(bounds != null ? bounds : new Rect(0, 0, view.getWidth(), view.getHeight()));
			drawable.draw(canvas);
		}
	}

	/** Sets the fill colour (Android ARGB). */
	public void setBackgroundColor(int argb)
	{
		// Converts from Android ARGB to the frame's own colour format before storing it.
		cadre.setCouleurFond(ColorUtils.fromAndroid(argb));
		drawable = null;
	}
}
