/*
 * Keeps a map control's markers, centre, zoom buttons and map type in fields, so they can be set
 * before or after the map view exists. Each setter stores the value and, when m_vue is set, pushes
 * it to the MapView at once; creerVue replays all stored state onto a new MapView.
 * suivreDeplacement registers one listener on each enabled location provider. Each fix goes
 * through afficherPosition, so the stored centre and the camera both follow it, then goes to the
 * optional procedure.
 */
package fr.pcsoft.wdjava.ui.champs.carte;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.MapView;

import java.util.ArrayList;

import fr.pcsoft.wdjava.core.ProcedureCallback;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.ui.champs.Champ;

/** Map control: its view is the map service's view; markers and centre are kept here and replayed on it. */
public class WDChampCarteV2 extends Champ
{
	/**
	 * Each entry is {latitude, longitude}; a marker's number is its list position plus one.
	 */
	private final ArrayList<double[]> m_marqueurs = new ArrayList<double[]>();
	private double[] m_centre = null;
	private String m_imageMarqueur = "";
	private boolean m_zoomBoutons = true;
	private boolean m_zoomGeste = true;
	private int m_modeCarte = 1;
	private LocationListener m_suivi = null;

	public void setImageMarqueur(String image)
	{
		m_imageMarqueur = image;
	}

	public void setParamZoom(boolean boutons, boolean geste)
	{
		m_zoomBoutons = boutons;
		m_zoomGeste = geste;
		if (m_vue != null)
		{
			((MapView) m_vue).setZoomControlsEnabled(boutons);
		}
	}

	/** 1 plan, 2 satellite, ... */
	public void setModeCarte(int mode)
	{
		m_modeCarte = mode;
		if (m_vue != null)
		{
			((MapView) m_vue).setMapType(mode);
		}
	}

	@Override
	protected View creerVue(Context context)
	{
		MapView carte = new MapView(context);
		carte.setMapType(m_modeCarte);
		carte.setZoomControlsEnabled(m_zoomBoutons);
		// Markers added before the view existed are replayed here, in insertion order, with an
		// empty title.
		for (double[] m : m_marqueurs)
		{
			carte.addMarker(m[0], m[1], "");
		}
		if (m_centre != null)
		{
			carte.moveCamera(m_centre[0], m_centre[1]);
		}
		return carte;
	}

	/** Adds a marker; returns its number (1 for the first). */
	public int ajouterMarqueur(WDGeoPosition position)
	{
		m_marqueurs.add(new double[]{position.getLatitude(), position.getLongitude()});
		if (m_vue != null)
		{
			((MapView) m_vue).addMarker(position.getLatitude(), position.getLongitude(), "");
		}
		// The size after the add is the new marker's 1-based number: the third call returns 3.
		return m_marqueurs.size();
	}

	public int getNbMarqueurs()
	{
		return m_marqueurs.size();
	}

	/** Centres the map on the position. */
	public void afficherPosition(WDGeoPosition position)
	{
		m_centre = new double[]{position.getLatitude(), position.getLongitude()};
		if (m_vue != null)
		{
			((MapView) m_vue).moveCamera(m_centre[0], m_centre[1]);
		}
	}

	public double[] getCentre()
	{
		return m_centre;
	}

	/** Follows the device: each new position centres the map, then the procedure (if any) gets it. */
	public boolean suivreDeplacement(boolean suivre, String procedure, LocationManager lm)
	{
		// Any previous listener is removed first, so a repeat call replaces tracking instead of
		// stacking listeners, and suivre=false only stops it.
		if (m_suivi != null)
		{
			lm.removeUpdates(m_suivi);
			m_suivi = null;
		}
		if (!suivre)
		{
			return true;
		}
		// A null, empty or whitespace-only procedure name means positions only move the map.
		final ProcedureCallback proc = procedure == null || procedure.trim().isEmpty() ? null : new ProcedureCallback(procedure);
		m_suivi = new LocationListener()
		{
			@Override
			public void onLocationChanged(Location location)
			{
				WDGeoPosition p = new WDGeoPosition(location);
				afficherPosition(p);
				if (proc != null)
				{
					proc.executer(p);
				}
			}

			@Override
			public void onStatusChanged(String provider, int status, Bundle extras)
			{
				Log.d("WDChampCarteV2", provider + " status " + status);
			}

			@Override
			public void onProviderEnabled(String provider)
			{
				Log.d("WDChampCarteV2", provider + " enabled");
			}

			@Override
			public void onProviderDisabled(String provider)
			{
				Log.d("WDChampCarteV2", provider + " disabled");
			}
		};
		boolean demande = false;
		for (String p : lm.getProviders(true))
		{
			// Zero time and distance ask for every update; the main looper delivers callbacks on
			// the UI thread, where the MapView is touched.
			lm.requestLocationUpdates(p, 0, 0, m_suivi, Looper.getMainLooper());
			demande = true;
		}
		// False when no provider is enabled, so no updates were requested.
		return demande;
	}
}
