/*
 * AbstractCache whose timer is a RepeatRunnable on the main thread. startTimer seeds the batch
 * size from the visible rows; reset drops the timer, and startTimer then does nothing until
 * createTimer makes a new one.
 */
package fr.pcsoft.wdjava.ui.list.cache;

import fr.pcsoft.wdjava.ui.event.EventLoop;
import fr.pcsoft.wdjava.ui.champs.BoundControl;

public final class TimedCache extends AbstractCache
{
	private RepeatRunnable timer;

	@Override
	protected final void startTimer()
	{
		if( timer!=null )
		{
			if (timer.isActive())
				timer.deactivate();
			// Each start resets the batch limit, e.g. 12 visible rows give 20 and 35 give 35,
			// undoing any doubling from refreshPage.
			maxBatch = Math.max(20, getVisibleRowCount());
			timer.activate();
		}
	}

	@Override
	protected final void stopTimer()
	{
		if( timer!=null )
		{
			if(	timer.isActive() )
				timer.deactivate();
		}
	}

	@Override
	protected final void createTimer()
	{
		stopTimer();
		timer = new RepeatRunnable(this);
	}

	public TimedCache( BoundControl pChampLie )
	{
		super(pChampLie);
		timer			= null;
	}

	@Override
	public final void onClear() {
		if (timer == null)
			return;
		// wait until the timer has stopped
		while(true) {
			if(	!timer.isActive())
				break;
			try {
				EventLoop.processEvents();
			} catch (Exception e) {
				break;
			}
		}
	}
	
	@Override
	public final int adjustPosition(boolean changeKey)
	{
		return selectCurrent(changeKey);
	}

	@Override
	public final void setCurrentIndex(int index)
	{
		super.setCurrentIndex(index);
		// Notifies the component after the base trims the items and restarts loading.
		component.onValueChanged();
	}

	@Override
	public final void reset()
	{
		super.reset();
		stopTimer();
		timer = null;
	}	
}
