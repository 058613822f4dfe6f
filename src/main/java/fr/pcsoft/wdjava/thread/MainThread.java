package fr.pcsoft.wdjava.thread;

import android.os.Handler;

/**
 * Access to the main thread's shared handler.
 */
public final class MainThread
{
	public static Handler getHandler()
	{
		return MainThreadRunner.getMainHandler();
	}
}
