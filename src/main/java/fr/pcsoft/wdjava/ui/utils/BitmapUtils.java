package fr.pcsoft.wdjava.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;

public final class BitmapUtils
{
	private static final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();

	public static Bitmap toMutable(Bitmap bitmap)
	{
		return bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
	}

	public static Bitmap copy(Bitmap bitmap)
	{
		return bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, true);
	}

	/** Asset name of an image path of the generated code: "C:\\...\\roue2.gif?E5" gives "roue2.gif" (asset names have no accents). */
	public static String getNomAsset(String chemin)
	{
		String nom = chemin;
		int q = nom.indexOf('?');
		if (q >= 0)
		{
			nom = nom.substring(0, q);
		}
		int s = Math.max(nom.lastIndexOf('\\'), nom.lastIndexOf('/'));
		return fr.pcsoft.wdjava.core.text.StringUtils.sansAccent(nom.substring(s + 1));
	}

	/** Loads an image: an existing file, else the asset of that name. Null if there is none. */
	public static Bitmap chargerImage(Context context, String chemin)
	{
		if (chemin == null || chemin.isEmpty())
		{
			return null;
		}
		Bitmap bmp = cache.get(chemin);
		if (bmp != null)
		{
			return bmp;
		}
		File f = new File(chemin.replace('\\', '/'));
		if (f.isFile())
		{
			bmp = BitmapFactory.decodeFile(f.getPath());
		}
		else
		{
			try (InputStream in = context.getAssets().open(getNomAsset(chemin)))
			{
				bmp = BitmapFactory.decodeStream(in);
			}
			catch (Exception e)
			{
				bmp = null;
			}
		}
		if (bmp != null)
		{
			cache.put(chemin, bmp);
		}
		return bmp;
	}
}
