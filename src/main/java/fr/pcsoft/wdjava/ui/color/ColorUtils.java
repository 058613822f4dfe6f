package fr.pcsoft.wdjava.ui.color;

import android.graphics.Color;

public final class ColorUtils
{
	public static int getAlpha(int androidColor)
	{
		return Color.alpha(androidColor);
	}
}
