package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.api.WDAPIFichier;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Locations given as URLs or file paths.
 */
public final class FileUrlResolver
{
	private FileUrlResolver()
	{
	}

	/** URL of a location: an URL as it is, a path when the file exists (null otherwise). */
	public static URL getUrl(String location) throws MalformedURLException
	{
		if (location.contains("://"))
		{
			return new URL(location);
		}
		File f = WDAPIFichier.fichier(location);
		return f.exists() ? f.toURI().toURL() : null;
	}

	/** Parts of a location, as fExtraitChemin (3: its folder, ending with its separator). */
	public static String extractPath(String location, int options)
	{
		return WDAPIFichier.extraitChemin(location, options);
	}
}
