// Stands in for the SOAP library ksoap2: one HTTP exchange.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * ksoap2 declares ServiceConnection as an interface, implemented over HttpURLConnection by
 * ServiceConnectionSE; here it is one concrete class.
 */
public class ServiceConnection
{
	private final HttpURLConnection connection;

	public ServiceConnection(String url, int timeout) throws IOException
	{
		connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(timeout);
		connection.setReadTimeout(timeout);
		connection.setUseCaches(false);
		connection.setDoOutput(true);
		connection.setDoInput(true);
	}

	public void setHostnameVerifier(HostnameVerifier verifier)
	{
		if (connection instanceof HttpsURLConnection)
		{
			((HttpsURLConnection) connection).setHostnameVerifier(verifier);
		}
	}

	public void setSSLSocketFactory(SSLSocketFactory factory)
	{
		if (connection instanceof HttpsURLConnection && factory != null)
		{
			((HttpsURLConnection) connection).setSSLSocketFactory(factory);
		}
	}

	public void setRequestProperty(String key, String value)
	{
		connection.setRequestProperty(key, value);
	}

	public OutputStream openOutputStream() throws IOException
	{
		connection.setRequestMethod("POST");
		return connection.getOutputStream();
	}

	/** The answer, or the error stream when the server answers an error (a SOAP fault comes with HTTP 500). */
	public InputStream openInputStream() throws IOException
	{
		try
		{
			return connection.getInputStream();
		}
		catch (IOException e)
		{
			InputStream err = connection.getErrorStream();
			if (err == null)
			{
				throw e;
			}
			return err;
		}
	}

	public void disconnect()
	{
		connection.disconnect();
	}
}
