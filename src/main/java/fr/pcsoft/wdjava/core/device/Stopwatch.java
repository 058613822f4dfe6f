/*
 * Tracks milliseconds; while running, getElapsed treats elapsed as a start timestamp and subtracts
 * it from the current time.
 */
package fr.pcsoft.wdjava.core.device;

public final class Stopwatch
{
	public int count = 0;
	public long elapsed = 0;
	public boolean running = false;

	public Stopwatch(int windevId)
	{
		count = windevId;
	}

	public final long getElapsed()
	{
		return running ? System.currentTimeMillis() - elapsed:elapsed;
	}
}
