/*
 * Holds one geographic position together with a validity flag that decides whether it counts as
 * set. The empty constructor and setNull leave it unset. The coordinate constructors, setting the
 * latitude or longitude property, and parsing a text all make it valid. Its text form is
 * "latitude,longitude", empty while unset, and setValeur(String) reads that same form back.
 */
package fr.pcsoft.wdjava.geo;

import android.location.Location;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDReel;

/** geoPosition: a latitude and a longitude in decimal degrees (plus altitude and precision when known). */
public class WDGeoPosition extends WDObjet
{
	private double m_latitude = 0;
	private double m_longitude = 0;
	private double m_altitude = 0;
	private double m_precision = 0;
	/**
	 * False means no position: getString returns empty and PROP_EXISTE is false, whatever the
	 * coordinates hold.
	 */
	private boolean m_valide = false;

	public WDGeoPosition()
	{
	}

	public WDGeoPosition(double latitude, double longitude)
	{
		m_latitude = latitude;
		m_longitude = longitude;
		m_valide = true;
	}

	/**
	 * Android gives the altitude in metres and the accuracy as a radius in metres.
	 */
	public WDGeoPosition(Location location)
	{
		this(location.getLatitude(), location.getLongitude());
		m_altitude = location.getAltitude();
		m_precision = location.getAccuracy();
	}

	public double getLatitude()
	{
		return m_latitude;
	}

	public double getLongitude()
	{
		return m_longitude;
	}

	public boolean isValide()
	{
		return m_valide;
	}

	@Override
	public String getNomType()
	{
		return "geoPosition";
	}

	@Override
	public String getString()
	{
		return m_valide ? formatDouble(m_latitude) + "," + formatDouble(m_longitude) : "";
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (propriete)
		{
			case PROP_LATITUDE:
				return new WDReel(m_latitude);
			case PROP_LONGITUDE:
				return new WDReel(m_longitude);
			case PROP_EXISTE:
				return new WDBooleen(m_valide);
			default:
				return super.getProp(propriete);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		switch (propriete)
		{
			case PROP_LATITUDE:
				// Setting one coordinate alone marks the position valid; the other keeps its
				// current value, 0 on a fresh object.
				m_latitude = valeur.getDouble();
				m_valide = true;
				break;
			case PROP_LONGITUDE:
				m_longitude = valeur.getDouble();
				m_valide = true;
				break;
			default:
				super.setProp(propriete, valeur);
				break;
		}
	}

	/** Assignment from another position copies it; Null empties it. */
	@Override
	public void setValeur(WDObjet valeur)
	{
		// A position behind valeur is copied field by field, validity included; anything else,
		// null included, goes to the inherited assignment.
		WDObjet v = valeur == null ? null : valeur.getValeur();
		if (v instanceof WDGeoPosition)
		{
			WDGeoPosition p = (WDGeoPosition) v;
			m_latitude = p.m_latitude;
			m_longitude = p.m_longitude;
			m_altitude = p.m_altitude;
			m_precision = p.m_precision;
			m_valide = p.m_valide;
		}
		else
		{
			super.setValeur(valeur);
		}
	}

	@Override
	public void setNull()
	{
		m_latitude = m_longitude = m_altitude = m_precision = 0;
		m_valide = false;
	}

	@Override
	public void setValeur(String valeur)
	{
		// Splits at the first comma, so "45.5,3.2" takes the latitude from "45.5" and the
		// longitude from "3.2"; a null text, or one with no comma, empties the position.
		int i = valeur == null ? -1 : valeur.indexOf(',');
		if (i < 0)
		{
			setNull();
			return;
		}
		m_latitude = parseNumber(valeur.substring(0, i));
		m_longitude = parseNumber(valeur.substring(i + 1));
		m_valide = true;
	}
}
