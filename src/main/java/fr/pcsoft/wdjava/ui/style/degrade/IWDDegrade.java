package fr.pcsoft.wdjava.ui.style.degrade;

import android.graphics.drawable.GradientDrawable;

public interface IWDDegrade
{
	/** Colours of the gradient, as the generated code gives them (0xBBGGRR) */
	public int[] getCouleurs();
	public int getAngle();
	public GradientDrawable creerDrawable();
}
