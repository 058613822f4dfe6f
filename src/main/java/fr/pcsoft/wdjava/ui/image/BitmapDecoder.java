package fr.pcsoft.wdjava.ui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.InputStream;

import fr.pcsoft.wdjava.ui.utils.BitmapUtils;

/** Decodes images from bytes, files or the app's assets (image names of the project). */
public final class BitmapDecoder
{
	public static Bitmap decode(byte[] data, BitmapOptions options)
	{
		return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}

	/** A file path (\ read as /), else the asset that the project's image name stands for; null if none. */
	public static Bitmap decode(String path, BitmapOptions options, Context context)
	{
		if (path == null || path.isEmpty())
			return null;
		File f = new File(path.replace('\\', '/'));
		if (f.isFile())
			return BitmapFactory.decodeFile(f.getPath(), options);
		if (context == null)
			return null;
		try (InputStream in = context.getAssets().open(BitmapUtils.getNomAsset(path)))
		{
			return BitmapFactory.decodeStream(in, null, options);
		}
		catch (Exception e)
		{
			return null;
		}
	}
}
