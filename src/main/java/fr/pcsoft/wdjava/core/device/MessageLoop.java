package fr.pcsoft.wdjava.core.device;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import fr.pcsoft.wdjava.ui.event.EventLoop;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Waits for a numbered message while the main thread's message loop keeps running.
 */
public final class MessageLoop
{
	private static Handler handler = null;
	private static int lastId = 0;
	private static final Set<Integer> received = Collections.synchronizedSet(new HashSet<Integer>());

	public static synchronized Handler getHandler()
	{
		if (handler == null)
		{
			handler = new Handler(Looper.getMainLooper()) {
				@Override
				public void handleMessage(Message msg)
				{
					received.add(msg.what);
				}
			};
		}
		return handler;
	}

	public static synchronized int nextMessageId()
	{
		return ++lastId;
	}

	/**
	 * Waits for the message (delay 0: no time limit) or for the stop condition.
	 *
	 * @return true if the message came.
	 */
	public static boolean waitForMessage(int delayMs, final int what, int options, final EventLoop.Condition stop)
	{
		getHandler();
		final long end = delayMs > 0 ? SystemClock.uptimeMillis() + delayMs : Long.MAX_VALUE;
		EventLoop.attendre(new EventLoop.Condition() {
			@Override
			public boolean estRemplie()
			{
				return received.contains(what) || SystemClock.uptimeMillis() >= end || (stop != null && stop.estRemplie());
			}
		});
		return received.remove(what);
	}
}
