package fr.pcsoft.wdjava.core.ressources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import fr.pcsoft.wdjava.core.application.WDAppManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Files and images shipped with the application: the assets, the resources, then the file system.
 */
public final class ResourceLoader
{
	private ResourceLoader()
	{
	}

	private static String nomSimple(String nom)
	{
		String n = nom.replace('\\', '/');
		int q = n.indexOf('?');
		if (q >= 0)
		{
			n = n.substring(0, q);
		}
		return n.substring(n.lastIndexOf('/') + 1);
	}

	/** Stream of a shipped file (asset by its path or its name), or of a file on disk; null when there is none. */
	public static InputStream openResource(String nom)
	{
		if (nom == null || nom.isEmpty())
		{
			return null;
		}
		Context c = WDAppManager.getContext();
		if (c != null)
		{
			for (String n : new String[]{nom.replace('\\', '/'), nomSimple(nom)})
			{
				try
				{
					return c.getAssets().open(n.startsWith("/") ? n.substring(1) : n);
				}
				catch (IOException e)
				{
					// not in the assets under this name
					continue;
				}
			}
		}
		File f = new File(nom.replace('\\', '/'));
		try
		{
			return f.isFile() ? new FileInputStream(f) : null;
		}
		catch (IOException e)
		{
			return null;
		}
	}

	/** Image by resource name (drawable) or by file name in the assets; null when there is none. */
	public static Drawable getDrawable(String nom)
	{
		Context c = WDAppManager.getContext();
		if (c == null || nom == null || nom.isEmpty())
		{
			return null;
		}
		String n = nomSimple(nom);
		int p = n.lastIndexOf('.');
		String id = (p > 0 ? n.substring(0, p) : n).toLowerCase(java.util.Locale.ROOT).replaceAll("[^a-z0-9_]", "_");
		int res = c.getResources().getIdentifier(id, "drawable", c.getPackageName());
		if (res != 0)
		{
			return c.getResources().getDrawable(res, c.getTheme());
		}
		InputStream in = openResource(nom);
		if (in == null)
		{
			return null;
		}
		try
		{
			return Drawable.createFromStream(in, n);
		}
		finally
		{
			try
			{
				in.close();
			}
			catch (IOException e)
			{
				// nothing more to release
				in = null;
			}
		}
	}
}
