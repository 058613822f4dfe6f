/*
 * Checks small device-side helpers under Robolectric. `PackedDate` builds the same compact day
 * from a Calendar or a language date, and compares and tests weekdays. `Base64Decoder` skips line
 * breaks and rejects input that is cut short. `AsyncOperation` waits for a signal sent from
 * another thread or fails when the wait runs out. `SafeTask` keeps a thrown exception and rethrows
 * it from `getResult`. `DeviceUtils` reads the SDK level and storage figures from the shadowed
 * file system.
 */
package fr.pcsoft.wdjava.core.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.pcsoft.wdjava.core.exception.FeatureUnavailableException;
import fr.pcsoft.wdjava.core.exception.UnexpectedException;
import fr.pcsoft.wdjava.core.types.WDDate;

import android.os.Environment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class DeviceFragmentsTest
{
	/** Compact dates from a Calendar or a language date: key, order, weekday tests. */
	@Test
	public void packedDatesCompareAndTellTheirWeekday()
	{
		// `GregorianCalendar` months are zero-based and `WDDate` months are one-based, so month 2
		// here and month 3 in the `WDDate` name the same month, as the later equality checks.
		PackedDate samedi = new PackedDate(new GregorianCalendar(2015, 2, 7));
		PackedDate vendredi = new PackedDate(new WDDate(2015, 3, 6));
		assertEquals("20150307", samedi.toKey());
		assertTrue(samedi.isSaturday());
		assertTrue(vendredi.isFriday());
		assertFalse(vendredi.isSaturday());
		assertTrue(samedi.isAfter(vendredi));
		assertEquals(-1, vendredi.compareTo(samedi));
		assertEquals(samedi, new PackedDate(new WDDate(2015, 3, 7)));
		// A null first argument is skipped; being after `vendredi` is enough.
		assertTrue(samedi.isAfterEither(null, vendredi));
		GregorianCalendar c = new GregorianCalendar();
		vendredi.applyTo(c);
		assertEquals(6, c.get(GregorianCalendar.DAY_OF_MONTH));
		// In doubles, 0.1+0.2 is not exactly 0.3, so `nearlyEqual` must allow a small tolerance.
		assertTrue(DoubleUtils.nearlyEqual(0.1 + 0.2, 0.3));
	}

	@Test
	public void base64DecodesPaddedTextAndRejectsTruncated() throws Exception
	{
		assertArrayEquals("Hello".getBytes(StandardCharsets.US_ASCII), Base64Decoder.decode("SGVs\nbG8=".getBytes(StandardCharsets.US_ASCII)));
		assertArrayEquals("Hi!?".getBytes(StandardCharsets.US_ASCII), Base64Decoder.decode("SGkhPw==".getBytes(StandardCharsets.US_ASCII)));
		try
		{
			// Three characters are not a full four-character group, so decoding throws
			// `IOException`.
			Base64Decoder.decode("SGV".getBytes(StandardCharsets.US_ASCII));
			fail("truncated text decoded");
		}
		catch (IOException expected)
		{
			// expected
		}
	}

	/** An operation whose end is signalled from another thread; the caller waits for it, or times out. */
	@Test
	public void asyncOperationWaitsForItsSignalOrTimesOut() throws Exception
	{
		AsyncOperation<String> op = new AsyncOperation<String>()
		{
			@Override
			public void runTask()
			{
				final AsyncOperation<String> self = this;
				Thread w = new Thread(() -> {
					// The result is set before the signal, so the waiting caller reads "fini".
					self.result = "fini";
					self.sendMessage();
				});
				w.start();
				try
				{
					// under Robolectric the wait only dispatches messages already posted
					w.join();
				}
				catch (InterruptedException e)
				{
					throw new IllegalStateException(e);
				}
			}
		};
		op.execute(0, null, 10000);
		assertEquals("fini", op.result);
		AsyncOperation<String> muette = new AsyncOperation<String>()
		{
			@Override
			public void runTask()
			{
			}
		};
		try
		{
			// This operation never signals, so its 50 ms wait ends in `UnexpectedException`.
			muette.execute(2, null, 50);
			fail("no time out");
		}
		catch (UnexpectedException expected)
		{
			// expected
		}
		SafeTask<String> t = new SafeTask<String>()
		{
			@Override
			public String call() throws Exception
			{
				throw new IOException("échec");
			}
		};
		// `run` does not throw; the `IOException` is kept and rethrown unchanged by `getResult`.
		t.run();
		try
		{
			t.getResult();
			fail("error lost");
		}
		catch (IOException expected)
		{
			assertEquals("échec", expected.getMessage());
		}
	}

	@Test
	public void deviceQueries()
	{
		assertTrue(DeviceUtils.isSdkAtLeast(fr.pcsoft.wdjava.core.sdk.AndroidVersion.FROYO));
		assertEquals(35, DeviceUtils.getSdkVersion());
		// 100 blocks in total, 50 free and 40 available, with the shadow's 4096-byte blocks. Total
		// is 100×4096 = 409600 bytes, and available uses the 40 available blocks: 163840 bytes.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 50, 40);
		assertEquals(100L * 4096, DeviceUtils.getTotalStorageBytes());
		assertEquals(40L * 4096, DeviceUtils.getAvailableStorageBytes());
		try
		{
			DeviceUtils.checkGooglePlayServices();
			fail("services reported");
		}
		catch (FeatureUnavailableException expected)
		{
			// the stand-in reports the services missing
		}
	}
}
