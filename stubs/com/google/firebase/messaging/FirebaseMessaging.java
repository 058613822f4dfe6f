// Stands in for Firebase Cloud Messaging's FirebaseMessaging: the phone's cloud messaging service is not
// available here (as Google Play services are not), so the token request fails with the service's error.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

public final class FirebaseMessaging
{
	private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

	public static FirebaseMessaging getInstance()
	{
		return INSTANCE;
	}

	public Task<String> getToken()
	{
		return new Task<String>(null, new IOException("SERVICE_NOT_AVAILABLE"));
	}
}
