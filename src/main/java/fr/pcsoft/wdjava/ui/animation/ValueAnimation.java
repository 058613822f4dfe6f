package fr.pcsoft.wdjava.ui.animation;

import android.animation.ValueAnimator;

/** An animation from 0 to 1 over a duration: step(p) is called for each frame, finish() at the end. */
public abstract class ValueAnimation
{
	private ValueAnimator animator = null;

	/** Draws the step p (0..1); false stops the animation. */
	protected abstract boolean step(float p);

	protected void finish()
	{
		animator = null;
	}

	public void start(long duree)
	{
		cancel();
		final ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
		a.setDuration(duree);
		a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
		{
			@Override
			public void onAnimationUpdate(ValueAnimator va)
			{
				if (!step((Float) va.getAnimatedValue()))
				{
					va.cancel();
				}
			}
		});
		a.addListener(new android.animation.AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationEnd(android.animation.Animator an)
			{
				if (animator == a)
				{
					finish();
				}
			}
		});
		animator = a;
		a.start();
	}

	public void cancel()
	{
		if (animator != null)
		{
			ValueAnimator a = animator;
			animator = null;
			a.cancel();
		}
	}

	public boolean isRunning()
	{
		return animator != null && animator.isRunning();
	}
}
