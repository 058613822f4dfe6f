// Stands in for Google Play services' GoogleApiAvailability: it answers that the services are missing.
package com.google.android.gms.common;

import android.content.Context;

public final class GoogleApiAvailability
{
	private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

	public static GoogleApiAvailability getInstance()
	{
		return INSTANCE;
	}

	public int isGooglePlayServicesAvailable(Context context)
	{
		return ConnectionResult.SERVICE_MISSING;
	}

	public String getErrorString(int errorCode)
	{
		return errorCode == ConnectionResult.SUCCESS ? "SUCCESS" : "SERVICE_MISSING";
	}

	public boolean isUserResolvableError(int errorCode)
	{
		return false;
	}
}
