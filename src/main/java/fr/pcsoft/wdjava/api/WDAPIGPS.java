/*
 * Gets device positions from the Android LocationManager, either once or as a steady feed to a
 * procedure of the language. A single read first takes the newest last known fix among enabled
 * providers. Failing that, it registers a temporary listener on every enabled provider and waits
 * in the event loop until a fix arrives or 30 s pass. Tracking keeps one listener in a static
 * field, so each tracking call first removes the previous one. Every listener is registered on the
 * main looper, so its callbacks run on the main thread.
 */
package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import fr.pcsoft.wdjava.core.ProcedureCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.ui.event.EventLoop;

/** GPS functions over the host's LocationManager. */
public final class WDAPIGPS
{
	private static final String TAG = "WDAPIGPS";
	private static final long DELAI_POSITION = 30000;
	/**
	 * Listener of the running tracking, null when none; arreterSuivi removes it before a new one
	 * is set, so one tracking registration at most is active.
	 */
	private static LocationListener ms_suivi = null;

	private WDAPIGPS()
	{
	}

	static LocationManager getLocationManager()
	{
		Context c = WDAppManager.getContext();
		// Null when no context is available; callers then report a non-fatal error and return an
		// empty position.
		return c == null ? null : (LocationManager) c.getSystemService(Context.LOCATION_SERVICE);
	}

	/** The most recent last known position of the enabled providers, or null. */
	static Location getDernierePosition(LocationManager lm)
	{
		Location meilleure = null;
		// Only enabled providers are asked; with none enabled the loop does not run and null is
		// returned.
		for (String p : lm.getProviders(true))
		{
			try
			{
				Location l = lm.getLastKnownLocation(p);
				// Keeps the fix with the largest timestamp: gps at time 1000 and network at time
				// 5000 gives the network fix.
				if (l != null && (meilleure == null || l.getTime() > meilleure.getTime()))
				{
					meilleure = l;
				}
			}
			catch (SecurityException e)
			{
				// A provider the app may not read is skipped, so the other providers can still
				// answer.
				Log.w(TAG, p + ": " + e.getMessage());
			}
		}
		return meilleure;
	}

	/** gpsRécupèrePosition: the current position (the last known one, else the next fix within 30 s). */
	public static WDObjet gpsRecuperePosition()
	{
		LocationManager lm = getLocationManager();
		if (lm == null)
		{
			WDErreurManager.erreurNonFatale(1, "Service de localisation indisponible.");
			return new WDGeoPosition();
		}
		Location l = getDernierePosition(lm);
		if (l == null)
		{
			l = attendrePosition(lm);
		}
		if (l == null)
		{
			WDErreurManager.erreurNonFatale(1, "Position GPS indisponible.");
			return new WDGeoPosition();
		}
		return new WDGeoPosition(l);
	}

	private static Location attendrePosition(LocationManager lm)
	{
		// One-element arrays let the anonymous listener and timer hand back results that this
		// method reads after the wait.
		final Location[] recue = new Location[1];
		final boolean[] fini = new boolean[1];
		LocationListener ecoute = new Ecouteur()
		{
			@Override
			public void onLocationChanged(Location location)
			{
				recue[0] = location;
				fini[0] = true;
			}
		};
		try
		{
			boolean demande = false;
			for (String p : lm.getProviders(true))
			{
				// A minimum time and distance of 0 let the first update from any provider end the
				// wait.
				lm.requestLocationUpdates(p, 0, 0, ecoute, Looper.getMainLooper());
				demande = true;
			}
			if (!demande)
			{
				// No listener was registered, so no fix can come; returning here avoids waiting
				// out the whole delay.
				return null;
			}
			// After DELAI_POSITION the timer ends the wait even without a fix, leaving recue[0]
			// null.
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					fini[0] = true;
				}
			}, DELAI_POSITION);
			// Blocks until fini is set, either by a received fix or by the timer.
			EventLoop.attendre(new EventLoop.Condition()
			{
				@Override
				public boolean estRemplie()
				{
					return fini[0];
				}
			});
		}
		catch (SecurityException e)
		{
			Log.w(TAG, e.getMessage());
		}
		finally
		{
			// Runs on every exit path, including the early return and a SecurityException, so the
			// temporary listener never stays registered.
			lm.removeUpdates(ecoute);
		}
		return recue[0];
	}

	/** gpsSuitDéplacement(procédure, délai ms, distance m): the procedure gets each new position; "" stops. */
	public static void gpsSuitDeplacement(WDObjet procedure, int delai, double distance)
	{
		LocationManager lm = getLocationManager();
		if (lm == null)
		{
			WDErreurManager.erreurNonFatale(1, "Service de localisation indisponible.");
			return;
		}
		// Stops the previous tracking first, so an empty procedure name only stops it.
		arreterSuivi(lm);
		String nom = procedure == null ? "" : procedure.getString().trim();
		if (nom.isEmpty())
		{
			return;
		}
		final ProcedureCallback proc = new ProcedureCallback(nom);
		ms_suivi = new Ecouteur()
		{
			@Override
			public void onLocationChanged(Location location)
			{
				proc.executer(new WDGeoPosition(location));
			}
		};
		try
		{
			for (String p : lm.getProviders(true))
			{
				// A negative delay or distance is raised to 0, which asks for every update.
				lm.requestLocationUpdates(p, Math.max(0, delai), (float) Math.max(0, distance), ms_suivi, Looper.getMainLooper());
			}
		}
		catch (SecurityException e)
		{
			WDErreurManager.erreurNonFatale(1, "Localisation non autorisée : " + e.getMessage());
		}
	}

	private static void arreterSuivi(LocationManager lm)
	{
		if (ms_suivi != null)
		{
			lm.removeUpdates(ms_suivi);
			ms_suivi = null;
		}
	}

	/** Listener whose status callbacks (required before API 29) only log. */
	private abstract static class Ecouteur implements LocationListener
	{
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras)
		{
			// Status callbacks only log, so listeners built on this class implement just
			// onLocationChanged.
			Log.d(TAG, provider + " status " + status);
		}

		@Override
		public void onProviderEnabled(String provider)
		{
			Log.d(TAG, provider + " enabled");
		}

		@Override
		public void onProviderDisabled(String provider)
		{
			Log.d(TAG, provider + " disabled");
		}
	}
}
