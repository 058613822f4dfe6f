/*
 * Queues actions from any thread in one static list, locked on itself, and runs them in a batch
 * when runPending is called.
 */
package fr.pcsoft.wdjava.core.sync;

import java.util.ArrayList;
import java.util.List;

/**
 * Actions put off until the running processing ends (list refreshes...), run by runPending().
 */
public final class DeferredActions
{
	private static final List<Runnable> ms_actions = new ArrayList<Runnable>();

	private DeferredActions()
	{
	}

	public static void post(Runnable action)
	{
		synchronized (ms_actions)
		{
			ms_actions.add(action);
		}
	}

	public static void runPending()
	{
		List<Runnable> actions;
		synchronized (ms_actions)
		{
			if (ms_actions.isEmpty())
			{
				return;
			}
			// Copying then clearing under the lock and running outside it means actions posted
			// during the run wait for the next call.
			actions = new ArrayList<Runnable>(ms_actions);
			ms_actions.clear();
		}
		for (Runnable r : actions)
		{
			r.run();
		}
	}
}
