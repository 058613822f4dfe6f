package fr.pcsoft.wdjava.ui.couleur;

import android.graphics.Color;

public final class ColorUtils
{
	public static final int TRANSPARENT = -1;

	public static int getAlpha(int androidColor)
	{
		return Color.alpha(androidColor);
	}

	/** Converts a colour of the generated code (0xBBGGRR, -1 none, 0xFn000000 theme colours) to an Android ARGB colour. */
	public static int toAndroid(int c)
	{
		if (c == TRANSPARENT)
		{
			return Color.TRANSPARENT;
		}
		int hi = c >>> 24;
		if (hi >= 0xF0)
		{
			if ((c & 0xFFFFFF) != 0)
			{
				// light variant of a theme colour: the fill of input fields and selections
				return Color.WHITE;
			}
			switch (hi)
			{
				case 0xF2:
					return Color.WHITE;
				case 0xF1:
				case 0xF3:
					return 0xFFA0A0A0;
				default:
					return Color.BLACK;
			}
		}
		return Color.argb(255 - hi, c & 0xFF, (c >> 8) & 0xFF, (c >> 16) & 0xFF);
	}

	/** Android ARGB back to 0xBBGGRR. */
	public static int fromAndroid(int argb)
	{
		return Color.red(argb) | (Color.green(argb) << 8) | (Color.blue(argb) << 16);
	}

	/** True for the "automatic" or absent colours that leave the view's default. */
	public static boolean isDefaut(int c)
	{
		return c == -16777215 || c == TRANSPARENT;
	}
}
