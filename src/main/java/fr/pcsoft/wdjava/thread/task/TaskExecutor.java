/*
 * Lazily created singleton whose fixed pool of three threads runs AsyncTasks through
 * executeOnExecutor, so at most three tasks run at once and the rest wait in the pool's queue.
 */
package fr.pcsoft.wdjava.thread.task;

import android.os.AsyncTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs background tasks on a small shared pool.
 */
public final class TaskExecutor
{
	private static TaskExecutor instance = null;
	private final ExecutorService pool = Executors.newFixedThreadPool(3);

	public static synchronized TaskExecutor getInstance()
	{
		if (instance == null)
			instance = new TaskExecutor();
		return instance;
	}

	@SuppressWarnings("unchecked")
	public <P> void execute(AsyncTask<P, ?, ?> task, P[] params)
	{
		task.executeOnExecutor(pool, params);
	}
}
