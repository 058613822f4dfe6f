/*
 * Holds one Android colour value, fixed when built and read back by getColor.
 */
package fr.pcsoft.wdjava.ui.couleur;

public class ColorSpec
{
	private final int color;

	public ColorSpec(int androidColor)
	{
		color = androidColor;
	}

	public int getColor()
	{
		return color;
	}
}
