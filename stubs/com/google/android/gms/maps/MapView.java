// Stands in for the Google Maps map view: it keeps the markers, the centre and the zoom and draws a plain grid with dots.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View
{
	/** A marker: position and title. */
	public static final class Marker
	{
		public final double latitude;
		public final double longitude;
		public final String title;

		Marker(double latitude, double longitude, String title)
		{
			this.latitude = latitude;
			this.longitude = longitude;
			this.title = title;
		}
	}

	private final List<Marker> markers = new ArrayList<Marker>();
	private double centreLatitude = 0;
	private double centreLongitude = 0;
	private float zoom = 12;
	private int mapType = 1;
	private boolean zoomControls = true;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MapView(Context context)
	{
		super(context);
		setBackgroundColor(0xFFE8E4D8);
	}

	/**
	 * In Google Maps, markers are added through a GoogleMap object, not on MapView itself.
	 */
	public Marker addMarker(double latitude, double longitude, String title)
	{
		Marker m = new Marker(latitude, longitude, title);
		markers.add(m);
		invalidate();
		return m;
	}

	public void clear()
	{
		markers.clear();
		invalidate();
	}

	public List<Marker> getMarkers()
	{
		return markers;
	}

	public void moveCamera(double latitude, double longitude)
	{
		centreLatitude = latitude;
		centreLongitude = longitude;
		invalidate();
	}

	public double getCentreLatitude()
	{
		return centreLatitude;
	}

	public double getCentreLongitude()
	{
		return centreLongitude;
	}

	public void setZoom(float zoom)
	{
		this.zoom = zoom;
		invalidate();
	}

	public void setMapType(int mapType)
	{
		this.mapType = mapType;
		setBackgroundColor(mapType == 2 ? 0xFF56704A : 0xFFE8E4D8);
	}

	public int getMapType()
	{
		return mapType;
	}

	public void setZoomControlsEnabled(boolean enabled)
	{
		zoomControls = enabled;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		int w = getWidth(), h = getHeight();
		paint.setColor(Color.LTGRAY);
		for (int x = 0; x < w; x += 40)
		{
			canvas.drawLine(x, 0, x, h, paint);
		}
		for (int y = 0; y < h; y += 40)
		{
			canvas.drawLine(0, y, w, y, paint);
		}
		// Web Mercator scale at this zoom: 256 px per world width
		double pxParDegre = 256 * Math.pow(2, zoom) / 360.0;
		paint.setColor(Color.RED);
		for (Marker m : markers)
		{
			float x = (float) (w / 2.0 + (m.longitude - centreLongitude) * pxParDegre);
			// Latitude uses the same linear factor as longitude, whereas Google Maps' Web Mercator
			// projection stretches latitude away from the equator.
			float y = (float) (h / 2.0 - (m.latitude - centreLatitude) * pxParDegre);
			canvas.drawCircle(x, y, 8, paint);
		}
		if (zoomControls)
		{
			paint.setColor(Color.DKGRAY);
			paint.setTextSize(24);
			canvas.drawText("+  -", w - 60, h - 12, paint);
		}
	}
}
