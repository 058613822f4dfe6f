/*
 * Quintic ease-out curve (t-1)^5 + 1: 0 at t=0, 1 at t=1, fast at first, then slowing.
 */
package fr.pcsoft.wdjava.ui.champs.slidingmenu.support;

import android.view.animation.Interpolator;

final class QuintOutInterpolator implements Interpolator
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final float getInterpolation(float t)
	{
		float t1 = t - 1f;
		return t1 * (t1 * t1 * t1 * t1) + 1f;
	}
}
