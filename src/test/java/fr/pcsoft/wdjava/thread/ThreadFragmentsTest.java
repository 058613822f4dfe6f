/*
 * Covers how work reaches the UI thread, from the test's own main thread and from a worker. Also
 * covers how a managed thread ends: its end callbacks run once, it reports itself to its registry,
 * its callback list is cleared, and stopAllThreads ends one that is still blocked.
 */
package fr.pcsoft.wdjava.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import fr.pcsoft.wdjava.core.device.BlockingTask;
import fr.pcsoft.wdjava.database.hf.Database;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadFragmentsTest
{
	/** Work handed to the UI thread: run at once there, posted from elsewhere, or run while the caller waits for its result. */
	@Test
	public void workRunsOnTheUiThread() throws Exception
	{
		final List<String> fait = new ArrayList<String>();
		assertTrue(MainThreadRunner.isMainThread());
		// The test runs on the main looper's thread, so runOrPost runs this at once while
		// postRunnable only queues it, leaving one entry until idle.
		MainThreadRunner.runOrPost(() -> fait.add("direct"));
		MainThreadRunner.postRunnable(() -> fait.add("posté"));
		assertEquals(1, fait.size());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("posté", fait.get(1));
		final Object[] resultat = new Object[2];
		Thread worker = new Thread(() -> {
			MainThreadRunner.runOrPost(() -> fait.add(MainThreadRunner.isMainThread() ? "ui" : "worker"));
			resultat[0] = MainThreadRunner.runBlocking(new BlockingTask<String>()
			{
				@Override
				public String call()
				{
					return MainThreadRunner.isMainThread() ? "sur ui" : "ailleurs";
				}
			});
		});
		worker.start();
		// runBlocking makes the worker wait until the main looper runs its task, so the looper is
		// pumped here in 100 ms steps; without this the worker would never finish. The worker's
		// runOrPost is posted rather than run, so its entry, made on the UI thread, reads ui.
		while (worker.isAlive())
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			worker.join(10);
		}
		assertEquals("sur ui", resultat[0]);
		assertEquals("ui", fait.get(2));
	}

	/** The end of a managed thread: its end callbacks run, it leaves its container and releases its context. */
	@Test
	public void managedThreadEndRunsCallbacksAndLeavesContainer() throws Exception
	{
		final List<ThreadHost> partis = new ArrayList<ThreadHost>();
		final int[] rappels = {0};
		ManagedThread t = nouveauThread();
		t.registry = partis::add;
		t.callbacks = new ArrayList<ThreadCallback>();
		t.callbacks.add(() -> rappels[0]++);
		// Called before start so the thread has a context to release when it ends.
		t.getContext();
		t.start();
		t.join(5000);
		assertEquals(1, rappels[0]);
		assertEquals(1, partis.size());
		assertSame(t, partis.get(0));
		assertNull(t.callbacks);
		assertTrue(!ThreadRegistry.hasPendingShutdown());
	}

	/** Closing the project stops the managed threads still running. */
	@Test
	public void stopAllThreadsEndsRunningThreads() throws Exception
	{
		final CountDownLatch fin = new CountDownLatch(1);
		ManagedThread t = nouveauThread();
		t.callbacks = new ArrayList<ThreadCallback>();
		t.callbacks.add(() -> {
			try
			{
				fin.await();
			}
			catch (InterruptedException e)
			{
				// stopped
			}
		});
		t.start();
		ThreadRegistry.stopAllThreads();
		// Liveness is read before the latch opens, so a thread found dead here was ended by
		// stopAllThreads. countDown afterwards lets a surviving thread finish, so join does not
		// wait the full 5 s.
		boolean vivant = t.isAlive();
		fin.countDown();
		t.join(5000);
		assertFalse(vivant);
	}

	private static ManagedThread nouveauThread()
	{
		return new ManagedThread()
		{
			@Override
			public <T extends Database> T getDatabase()
			{
				return null;
			}

			@Override
			public ThreadHost getOwner()
			{
				return null;
			}
		};
	}
}
