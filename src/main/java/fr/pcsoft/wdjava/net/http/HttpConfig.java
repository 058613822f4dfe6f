package fr.pcsoft.wdjava.net.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/** HTTP settings shared by the runtime's requests. */
public final class HttpConfig
{
	/** Time out of a request, in milliseconds. */
	private static int timeout = 20000;

	private HttpConfig()
	{
	}

	public static int getTimeout()
	{
		return timeout;
	}

	public static void setTimeout(int millis)
	{
		timeout = millis;
	}

	public static HostnameVerifier getHostnameVerifier()
	{
		return HttpsURLConnection.getDefaultHostnameVerifier();
	}

	/** The platform's checking socket factory, whatever the security options. */
	public static SSLSocketFactory getSSLSocketFactory(int securityFlags)
	{
		return HttpsURLConnection.getDefaultSSLSocketFactory();
	}
}
