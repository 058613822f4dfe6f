/*
 * Builds gradients for the generated code. The returned IWDDegrade keeps the given colours and
 * angle, and turns them into a platform GradientDrawable each time one is asked for.
 */
package fr.pcsoft.wdjava.ui.style.degrade;

import android.graphics.drawable.GradientDrawable;

import fr.pcsoft.wdjava.ui.couleur.ColorUtils;

public final class WDDegradeFactory
{
	public static IWDDegrade creerDegrade_GEN(final int[] couleurs, final int angle, final float[] positions)
	{
		return new IWDDegrade()
		{
			@Override
			public int[] getCouleurs()
			{
				return couleurs;
			}

			@Override
			public int getAngle()
			{
				return angle;
			}

			@Override
			public GradientDrawable creerDrawable()
			{
				// Colours are converted one by one from the generated code's format to Android's.
				int[] argb = new int[couleurs.length];
				for (int i = 0; i < argb.length; i++)
				{
					argb[i] = ColorUtils.toAndroid(couleurs[i]);
				}
				// Only 90, 180 and 270 get their own direction; any other angle, 0 or 45 included,
				// runs left to right.
				GradientDrawable.Orientation o = angle == 90 ? GradientDrawable.Orientation.TOP_BOTTOM
						: angle == 180 ? GradientDrawable.Orientation.RIGHT_LEFT
						: angle == 270 ? GradientDrawable.Orientation.BOTTOM_TOP : GradientDrawable.Orientation.LEFT_RIGHT;
				return new GradientDrawable(o, argb);
			}
		};
	}
}
