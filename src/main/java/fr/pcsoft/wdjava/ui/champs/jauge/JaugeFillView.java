/*
 * Draws the filled part of a gauge. draw() takes the gauge value, or the animator's value while it
 * runs, and clamps it to the gauge range. It then fills a rectangle from the left edge, or from
 * the bottom when vertical, with the fill drawable or else the fill paint. A BackgroundPainter,
 * when set, paints the background first.
 */
package fr.pcsoft.wdjava.ui.champs.jauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import fr.pcsoft.wdjava.ui.cadre.BackgroundPainter;
import fr.pcsoft.wdjava.ui.couleur.ColorUtils;

final class JaugeFillView
		extends android.view.View
{
	final WDJauge jauge;

	Drawable fillDrawable = null;

	android.graphics.Paint fillPaint = null;

	BackgroundPainter painter = null;

	@Override
	public final void draw(Canvas canvas)
	{
		super.draw(canvas);
		int lValue = jauge.value;

		if (jauge.animator != null && jauge.animator.isRunning())
		{
			lValue = jauge.animator.currentValue;
		}
		// Clamping keeps an out-of-range value from drawing past the view edges.
		lValue = Math.max(jauge.minValue, Math.min(jauge.maxValue, lValue));

		// Right pos
		int lRight;
		if (jauge.isVertical())
		{
			lRight = getWidth();
		}
		else
		{
			// The width is scaled by the value's share of the range: width 400, range 0..200,
			// value 50 gives 100. Math.max(1, ...) keeps the divisor non-zero when min equals max.
			lRight = (int) ((double) getWidth() * (double) (lValue - jauge.minValue) / Math.max(1, jauge.maxValue - jauge.minValue));
		}

		// Top pos (0 when horizontal)
		int lTop = 0;

		if (jauge.isVertical())
		{
			// The fill grows upward: height 300, range 0..200, value 50 gives a top of 300 - 75 =
			// 225.
			lTop = getHeight() - (int) ((double) getHeight() * (double) (lValue - jauge.minValue) / Math.max(1, jauge.maxValue - jauge.minValue));
		}

		int lBottom = getHeight();

		// A drawable takes precedence over the paint.
		if (fillDrawable != null)
		{
			fillDrawable.setBounds(0, lTop, lRight, lBottom);
			fillDrawable.draw(canvas);
		}
		else if (fillPaint != null)
		{
			canvas.drawRect(0, lTop, lRight, lBottom, fillPaint);
		}

	}

	public JaugeFillView(WDJauge jauge, Context context)
	{
		super(context);
		this.jauge = jauge;
	}

	/**
	 * @param pFillColor fill color, 0 to remove the fill
	 */
	public final void setFillColor(int pFillColor)
	{
		if (pFillColor == 0)
		{
			fillPaint = null;
		}
		else
		{
			if (fillPaint == null)
			{
				fillPaint = new Paint();
				fillPaint.setStyle(Paint.Style.FILL);
			}
			fillPaint.setColor(pFillColor);
		}
		invalidate();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final void onDraw(Canvas canvas)
	{
		// View.draw calls onDraw before the fill is drawn, so the painted background stays beneath
		// the fill.
		if (painter != null)
		{
			painter.paint(canvas, this, null);
		}
		super.onDraw(canvas);
	}

	@Override
	public final void setBackgroundColor(int pColor)
	{
		if (painter != null)
		{
			painter.setBackgroundColor(pColor);
			invalidate();
		}
		else
		{
			Drawable background = getBackground();
			// Si le background n'a pas une background structure moins on bypass
			if (background == null || background instanceof ColorDrawable)
			{
				if (ColorUtils.getAlpha(pColor)==0)
					setBackgroundDrawable(null);
				else
					super.setBackgroundColor(pColor);
			}
		}
	}

}
