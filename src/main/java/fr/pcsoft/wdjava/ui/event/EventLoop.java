package fr.pcsoft.wdjava.ui.event;

import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Runs the main thread's message loop from inside an event (modal dialogs, waits): the messages that are due are
 * taken from the main MessageQueue and dispatched, so that taps and callbacks the host delivers are handled.
 * On a device an empty queue blocks until a message comes; under Robolectric (paused looper) the wait stops
 * when no message is due, since nothing else can post one.
 */
public final class EventLoop
{
	public interface Condition
	{
		boolean estRemplie();
	}

	/** Under Robolectric the clock stands still: a wait stops after this many messages. */
	private static final int MAX_MESSAGES_SANS_HORLOGE = 10000;
	private static Field champMessages = null;
	private static Field champSuivant = null;
	private static Method methodeNext = null;
	/** Longest wait for the next frame (ms). */
	private static final long DELAI_TRAME = 100;

	/** Dispatches every message that is due now, without waiting. */
	public static void processEvents()
	{
		if (Looper.myLooper() != Looper.getMainLooper())
		{
			return;
		}
		for (int i = 0; i < MAX_MESSAGES_SANS_HORLOGE && traiterMessage(false); i++)
		{
			Thread.yield();
		}
	}

	/** Runs the loop until the condition holds; false if the wait had to stop before. */
	public static boolean attendre(Condition condition)
	{
		if (Looper.myLooper() != Looper.getMainLooper())
		{
			while (!condition.estRemplie())
			{
				SystemClock.sleep(20);
			}
			return true;
		}
		boolean bloquant = !isRobolectric();
		int reste = bloquant ? Integer.MAX_VALUE : MAX_MESSAGES_SANS_HORLOGE;
		while (!condition.estRemplie())
		{
			if (reste-- <= 0 || !traiterMessage(bloquant))
			{
				return condition.estRemplie();
			}
		}
		return true;
	}

	public static boolean isRobolectric()
	{
		return "robolectric".equals(Build.FINGERPRINT);
	}

	private static boolean traiterMessage(boolean bloquant)
	{
		try
		{
			if (methodeNext == null)
			{
				champMessages = MessageQueue.class.getDeclaredField("mMessages");
				champMessages.setAccessible(true);
				champSuivant = Message.class.getDeclaredField("next");
				champSuivant.setAccessible(true);
				methodeNext = MessageQueue.class.getDeclaredMethod("next");
				methodeNext.setAccessible(true);
			}
			MessageQueue queue = Looper.myQueue();
			if (!bloquant)
			{
				long attente = 0;
				synchronized (queue)
				{
					Message tete = (Message) champMessages.get(queue);
					if (tete != null && tete.getTarget() == null)
					{
						// a sync barrier holds the messages until the next frame (an asynchronous message): let its time come
						Message m = tete;
						do
						{
							m = (Message) champSuivant.get(m);
						}
						while (m != null && !m.isAsynchronous());
						if (m == null || m.getWhen() - SystemClock.uptimeMillis() > DELAI_TRAME)
						{
							return false;
						}
						attente = m.getWhen() - SystemClock.uptimeMillis();
					}
					else if (tete == null || tete.getWhen() > SystemClock.uptimeMillis())
					{
						return false;
					}
				}
				if (attente > 0)
				{
					// under Robolectric the clock stands still: sleeping moves it, as time passes on a device
					SystemClock.sleep(attente);
				}
			}
			Message msg = (Message) methodeNext.invoke(queue);
			if (msg == null)
			{
				return false;
			}
			msg.getTarget().dispatchMessage(msg);
			return true;
		}
		catch (ReflectiveOperationException e)
		{
			Log.e("EventLoop", "message loop unavailable", e);
			return false;
		}
	}
}
