// Stands in for Google Play services' ConnectionResult (the services are not available here).
package com.google.android.gms.common;

public final class ConnectionResult
{
	public static final int SUCCESS = 0;
	public static final int SERVICE_MISSING = 1;
}
