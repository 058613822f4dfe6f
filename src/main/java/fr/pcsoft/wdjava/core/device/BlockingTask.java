package fr.pcsoft.wdjava.core.device;

/**
 * Task run on another thread; the caller waits on it until it is done.
 */
public abstract class BlockingTask<T> extends ResultTask<T>
{
	private boolean done = false;

	@Override
	public void run()
	{
		try
		{
			super.run();
		}
		finally
		{
			synchronized (this)
			{
				done = true;
				notifyAll();
			}
		}
	}

	public final synchronized boolean isDone()
	{
		return done;
	}
}
