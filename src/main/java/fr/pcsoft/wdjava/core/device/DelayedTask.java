/*
 * Runs execute on the main thread's handler after a first delay, then again every period, until
 * stop is called or running is cleared during execute.
 */
package fr.pcsoft.wdjava.core.device;

import fr.pcsoft.wdjava.thread.MainThreadRunner;

/**
 * Work repeated on the main thread every period until stopped.
 */
public abstract class DelayedTask implements Runnable
{
	private final int period;
	public boolean running = false;

	public DelayedTask(int periodMs)
	{
		period = periodMs;
	}

	public abstract void execute();

	public void start(int delayMs)
	{
		// Cancelling first means a second start restarts the cycle instead of adding a second
		// chain of runs.
		stop();
		running = true;
		// A negative delay is treated as 0.
		MainThreadRunner.getMainHandler().postDelayed(this, Math.max(0, delayMs));
	}

	public final void stop()
	{
		MainThreadRunner.getMainHandler().removeCallbacks(this);
		if (running)
		{
			running = false;
			onStop();
		}
	}

	protected void onStop()
	{
		running = false;
	}

	@Override
	public final void run()
	{
		if (!running)
			return;
		execute();
		// Reposted only if execute left running true, so execute can end the cycle by calling
		// stop.
		if (running)
			MainThreadRunner.getMainHandler().postDelayed(this, period);
	}
}
