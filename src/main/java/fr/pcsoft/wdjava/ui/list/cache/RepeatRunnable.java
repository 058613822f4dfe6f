/*
 * Self-reposting runnable on the main thread that calls its owner's loadData every delayMs while
 * active. activate runs the first tick at once on the calling thread. run checks active only after
 * loadData, so a stopTimer reached through refreshPage at end of file stops the repost.
 */
package fr.pcsoft.wdjava.ui.list.cache;

import fr.pcsoft.wdjava.thread.MainThreadRunner;

final class RepeatRunnable implements Runnable
{
	final TimedCache	owner;
	protected boolean	active;
	
	RepeatRunnable(TimedCache pElement) {
		owner		= pElement;
		active		= false;
	}

	public final boolean isActive()
	{
		return active;
	}
	
	public final void deactivate()
	{
		active = false;
		// Also drops any tick already posted, so none runs after deactivation.
		MainThreadRunner.getMainHandler().removeCallbacks(this);
	}

	public final void activate()
	{
		active = true;
		run();
	}
	
	@Override
	public final void run() {
		owner.loadData();
		if( active )
			MainThreadRunner.getMainHandler().postDelayed(this, owner.delayMs);
	}
}
