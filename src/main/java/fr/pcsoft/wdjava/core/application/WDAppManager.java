/*
 * Keeps process-wide static state: the application context, a weak reference to the activity in
 * front, a count of started activities, and a weak list of known activities. init stores the
 * application context and, when it is an Application, registers lifecycle callbacks that keep this
 * state current. getContext falls back to reflection when init was never called.
 * setActiviteEnCours records the front activity and adds it to the list without duplicates;
 * terminerActivites later walks that list to finish the activities still alive. Weak references
 * let destroyed activities be garbage collected.
 */
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Android side of the application: its context and the activity in front.
 * init(context) is called at start (the launcher); activities are followed through the lifecycle callbacks.
 */
public final class WDAppManager
{
	private static Context ms_context;
	/**
	 * Starts empty so getActiviteEnCours returns null before any activity is seen.
	 */
	private static WeakReference<Activity> ms_activite = new WeakReference<Activity>(null);
	/**
	 * Goes up on each start and down on each stop; zero is what isInBackground reports as
	 * background.
	 */
	private static int ms_nbActivitesVisibles;
	/**
	 * Guarded by its own monitor rather than the class lock, because both the lifecycle callbacks
	 * and terminerActivites modify it.
	 */
	private static final java.util.List<WeakReference<Activity>> ms_activites = new java.util.ArrayList<WeakReference<Activity>>();

	private WDAppManager()
	{
	}

	public static synchronized void init(Context context)
	{
		// The application context is stored instead of an activity, so the static field does not
		// keep an activity alive; the given context is used when getApplicationContext returns
		// null.
		Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		// Repeated calls with the same application return here, so the callbacks are not
		// registered a second time.
		if (ms_context == application)
		{
			return;
		}
		ms_context = application;
		if (context instanceof Activity)
		{
			ms_activite = new WeakReference<Activity>((Activity) context);
		}
		if (ms_context instanceof Application)
		{
			((Application) ms_context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks()
			{
				@Override
				public void onActivityCreated(Activity a, Bundle b)
				{
					setActiviteEnCours(a);
				}

				@Override
				public void onActivityStarted(Activity a)
				{
					ms_nbActivitesVisibles++;
				}

				@Override
				public void onActivityResumed(Activity a)
				{
					setActiviteEnCours(a);
				}

				@Override
				public void onActivityPaused(Activity a)
				{
					// the activity stays the current one until another one resumes
					garderSiAucune(a);
				}

				@Override
				public void onActivityStopped(Activity a)
				{
					// Clamped at zero so that a stop without a matching start does not make the
					// count negative.
					ms_nbActivitesVisibles = Math.max(0, ms_nbActivitesVisibles - 1);
				}

				@Override
				public void onActivitySaveInstanceState(Activity a, Bundle b)
				{
					garderSiAucune(a);
				}

				@Override
				public void onActivityDestroyed(Activity a)
				{
					synchronized (ms_activites)
					{
						// Iterates backwards so that removals do not shift entries not yet
						// visited; entries whose activity was already collected are dropped as
						// well.
						for (int i = ms_activites.size() - 1; i >= 0; i--)
						{
							Activity x = ms_activites.get(i).get();
							if (x == null || x == a)
							{
								ms_activites.remove(i);
							}
						}
					}
					if (ms_activite.get() == a)
					{
						ms_activite = new WeakReference<Activity>(null);
					}
				}
			});
		}
	}

	public static Context getContext()
	{
		if (ms_context == null)
		{
			// started without the launcher (tests): take the running application
			try
			{
				// Calls ActivityThread.currentApplication through reflection; if the result is not
				// a Context, ms_context stays null and null is returned.
				Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
				if (app instanceof Context)
				{
					init((Context) app);
				}
			}
			catch (ReflectiveOperationException e)
			{
				return null;
			}
		}
		return ms_context;
	}

	public static ContentResolver getContentResolver()
	{
		Context c = getContext();
		return c == null ? null : c.getContentResolver();
	}

	public static void setActiviteEnCours(Activity activite)
	{
		// When init was never called, the first activity reported initialises the manager.
		if (ms_context == null && activite != null)
		{
			init(activite);
		}
		ms_activite = new WeakReference<Activity>(activite);
		if (activite != null)
		{
			synchronized (ms_activites)
			{
				for (WeakReference<Activity> r : ms_activites)
				{
					// The front activity was already updated above; this check only prevents a
					// duplicate entry in the list.
					if (r.get() == activite)
					{
						return;
					}
				}
				ms_activites.add(new WeakReference<Activity>(activite));
			}
		}
	}

	public static Activity getActiviteEnCours()
	{
		return ms_activite.get();
	}

	public static boolean isInBackground()
	{
		// True before any activity has started, because the count is still zero.
		return ms_nbActivitesVisibles == 0;
	}

	/** Fails with PermissionException when one of the permissions is not granted. */
	public static void checkPermissions(String[] permissions)
	{
		Context c = getContext();
		for (String p : permissions)
		{
			// With a null context the first permission fails; an empty array passes without any
			// check.
			if (c == null || c.checkCallingOrSelfPermission(p) != PackageManager.PERMISSION_GRANTED)
			{
				throw new PermissionException("Permission requise : " + p);
			}
		}
	}

	/** Finishes every activity of the application (end of the program). */
	public static void terminerActivites()
	{
		java.util.List<Activity> liste = new java.util.ArrayList<Activity>();
		// Live activities are copied under the lock and finished outside it, so the list is not
		// held while finish runs.
		synchronized (ms_activites)
		{
			for (WeakReference<Activity> r : ms_activites)
			{
				if (r.get() != null)
				{
					liste.add(r.get());
				}
			}
		}
		Activity courante = ms_activite.get();
		// init can set the front activity without adding it to the list, so it is added here to be
		// finished too.
		if (courante != null && !liste.contains(courante))
		{
			liste.add(courante);
		}
		for (Activity a : liste)
		{
			if (!a.isFinishing())
			{
				a.finish();
			}
		}
	}

	/**
	 * Used on pause and on save-state; it only fills an empty front slot, for example after the
	 * front activity was destroyed.
	 */
	private static void garderSiAucune(Activity a)
	{
		if (ms_activite.get() == null)
		{
			ms_activite = new WeakReference<Activity>(a);
		}
	}
}
