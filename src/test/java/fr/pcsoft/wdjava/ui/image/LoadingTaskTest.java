/*
 * Runs a loading task with a stub loader and checks where its steps run: the loader's run on a
 * background thread, and then onPostExecute with the loader's image. The task's tag comes from the
 * loader key until the task is done.
 */
package fr.pcsoft.wdjava.ui.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ProgressBar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingTaskTest
{
	/** The loader runs off the UI thread; its image comes back on the UI thread and the task lets go of its loader. */
	@Test
	public void loaderRunsInBackgroundAndDeliversItsImage() throws Exception
	{
		final ColorDrawable image = new ColorDrawable(Color.BLUE);
		final Thread[] fil = new Thread[1];
		final Drawable[] recue = new Drawable[1];
		LoadingTask t = new LoadingTask(new Loader()
		{
			@Override
			public void run()
			{
				fil[0] = Thread.currentThread();
			}

			@Override
			public Drawable getDrawable()
			{
				return image;
			}

			@Override
			public String getKey()
			{
				return "roue2.gif";
			}
		})
		{
			// The progress-bar hooks are left empty because no bar is shown in this test.
			@Override
			public void show(ProgressBar barre)
			{
			}

			@Override
			public void hide(ProgressBar barre)
			{
			}

			@Override
			public void onPostExecute(Drawable result)
			{
				recue[0] = result;
				super.onPostExecute(result);
			}
		};
		assertEquals("roue2.gif", t.getTag());
		t.start(false);
		// Waits at most 100 rounds of 20 ms. Each round sleeps so the background loader can run,
		// then idles the main looper so the posted result is delivered.
		for (int i = 0; i < 100 && recue[0] == null; i++)
		{
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		assertSame(image, recue[0]);
		assertTrue(fil[0] != Looper.getMainLooper().getThread());
		assertNull(t.getTag());
	}
}
