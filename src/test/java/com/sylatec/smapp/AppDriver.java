package com.sylatec.smapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Drives the app under Robolectric as the host would: starts the launcher, follows the activities it starts and finishes, taps controls by name. */
public final class AppDriver
{
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

	/** Starts the manifest's launcher activity and follows it until the first window shows. */
	public Activity start()
	{
		Application app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
		try
		{
			Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
			stack.add(Robolectric.buildActivity(cls, main).setup());
		}
		catch (ClassNotFoundException e)
		{
			throw new IllegalStateException(e);
		}
		settle();
		return current();
	}

	public Activity current()
	{
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** Runs what is due on the main thread, then opens the activities started and closes the ones finished, until nothing changes. */
	public void settle()
	{
		for (int i = 0; i < 50; i++)
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
			Intent next = null;
			if (!stack.isEmpty())
			{
				next = shadowOf(current()).getNextStartedActivity();
			}
			if (next == null)
			{
				next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			}
			if (next != null && next.getComponent() != null)
			{
				try
				{
					Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
					if (!stack.isEmpty())
					{
						stack.get(stack.size() - 1).pause();
					}
					stack.add(Robolectric.buildActivity(cls, next).setup());
				}
				catch (ClassNotFoundException e)
				{
					throw new IllegalStateException(e);
				}
				continue;
			}
			boolean popped = false;
			for (int j = stack.size() - 1; j >= 0; j--)
			{
				if (stack.get(j).get().isFinishing())
				{
					ActivityController<? extends Activity> c = stack.remove(j);
					c.pause().stop().destroy();
					popped = true;
				}
			}
			if (popped && !stack.isEmpty())
			{
				stack.get(stack.size() - 1).resume();
				continue;
			}
			return;
		}
	}

	/** Delivers a push message to the app as the cloud messaging service does: a broadcast with its title, message and content. */
	public void push(String title, String message, String content)
	{
		Application a = RuntimeEnvironment.getApplication();
		a.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(a.getPackageName())
			.putExtra("title", title).putExtra("message", message).putExtra("content", content));
		settle();
	}

	/** The view of the control named `name` in the shown window (its tag is its name), or null. */
	public View find(String name)
	{
		Activity a = current();
		return a == null ? null : a.getWindow().getDecorView().findViewWithTag(name);
	}

	/** Taps the control named `name` in the shown window, then follows what it opened or closed. */
	public void tap(String name)
	{
		View v = find(name);
		if (v == null)
		{
			throw new IllegalArgumentException("no control " + name + " in " + current());
		}
		v.performClick();
		settle();
	}

	/** One line per control of the shown window: name, kind, text, visible. */
	public String dump()
	{
		StringBuilder sb = new StringBuilder();
		Activity a = current();
		if (a != null)
		{
			sb.append("window ").append(a.getClass().getName()).append(" \"").append(a.getTitle()).append("\"\n");
			dump(a.getWindow().getDecorView(), sb);
		}
		return sb.toString();
	}

	private static void dump(View v, StringBuilder sb)
	{
		if (v.getTag() instanceof String)
		{
			sb.append("  ").append(v.getTag()).append(" | ").append(v.getClass().getSimpleName());
			if (v instanceof TextView)
			{
				sb.append(" | \"").append(((TextView) v).getText().toString().replace("\n", "\\n").replace("\r", "")).append('"');
			}
			if (v instanceof CompoundButton)
			{
				sb.append(" | checked=").append(((CompoundButton) v).isChecked());
			}
			sb.append(" | visible=").append(v.isShown()).append('\n');
		}
		if (v instanceof ViewGroup)
		{
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++)
			{
				dump(g.getChildAt(i), sb);
			}
		}
	}

	/** Writes a PNG of the shown window. */
	public void png(File file) throws IOException
	{
		View root = current().getWindow().getDecorView();
		int w = root.getWidth() > 0 ? root.getWidth() : 480;
		int h = root.getHeight() > 0 ? root.getHeight() : 800;
		root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, w, h);
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bmp));
		try (FileOutputStream out = new FileOutputStream(file))
		{
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
