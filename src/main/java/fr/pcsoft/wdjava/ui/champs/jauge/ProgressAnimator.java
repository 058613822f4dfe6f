/*
 * Animates the gauge toward its progress value by interpolating from startValue and storing the
 * result in currentValue, which the fill view reads while the animation runs. Each step then
 * redraws the fill view.
 */
package fr.pcsoft.wdjava.ui.champs.jauge;

import fr.pcsoft.wdjava.thread.MainThreadRunner;
import fr.pcsoft.wdjava.ui.animation.ValueAnimation;

final class ProgressAnimator extends ValueAnimation
{
	final WDJauge jauge;

	int startValue = 0;
	int currentValue = 0;

	ProgressAnimator(WDJauge j)
	{
		jauge = j;
	}


	private final void invalidateView()
	{
		// invalidate() is only allowed on the UI thread, so other threads use postInvalidate().
		if (MainThreadRunner.isMainThread())
		{
			jauge.fillView.invalidate();
		}
		else
		{
			jauge.fillView.postInvalidate();
		}
	}


	@Override
	protected final boolean step(float p)
	{
		// Linear blend, e.g. start 10, target 50, p 0.25 gives 7.5 + 12.5 = 20.
		currentValue = Math.round((1f - p) * ((float) startValue) + (p * ((float) jauge.getProgressValue())));

		invalidateView();
		return true;
	}

	@Override
	protected final void finish()
	{
		super.finish();
		invalidateView();
	}

}
