/*
 * Drawing surface backed by a mutable Bitmap and a Canvas that writes into it. create and load
 * both end in wrap, which makes the bitmap mutable and builds the canvas on that same object, so
 * drawing on the canvas changes the stored bitmap. toImage then exposes the result as a
 * BitmapImage.
 */
package fr.pcsoft.wdjava.ui.dessin.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.ui.couleur.ColorUtils;
import fr.pcsoft.wdjava.ui.image.BitmapOptions;
import fr.pcsoft.wdjava.ui.utils.BitmapUtils;

public final class BitmapSurface extends CanvasSurface
{

   public BitmapSurface(Canvas canvas, Bitmap bitmap)
   {
      super(canvas);
      this.bitmap = bitmap;
   }

   /**
    * Bitmap sur laquelle écrit le canvas de la surface.
    */
   public Bitmap bitmap = null;

   public static final BitmapSurface create(int w, int h, int dpi, int color)
   {
      Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
      bitmap.setDensity(dpi);
      int a = ColorUtils.getAlpha(color);
      // A fresh ARGB_8888 bitmap starts fully transparent, so the fill is skipped when the
      // colour's alpha is 0.
      if ( a > 0 )
      {
         Canvas cs = new Canvas(bitmap);
         Paint pt = new Paint();
         pt.setColor(color);
         pt.setStyle(android.graphics.Paint.Style.FILL);
         cs.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), pt);
      }
      return wrap(bitmap);
   }

   public static final BitmapSurface load(String path)
   {
      BitmapSurface result = null;
      BitmapOptions options = new BitmapOptions();
      options.applyDefaults();

      // Returns null when the file cannot be decoded.
      Bitmap bitmap = fr.pcsoft.wdjava.ui.image.BitmapDecoder.decode(path, options,WDAppManager.getContext());
      if (bitmap != null)
      {
         result = wrap(bitmap);
      }
      return result;
   }

   public static final BitmapSurface wrap(Bitmap bitmap)
   {
      Bitmap mutable = BitmapUtils.toMutable(bitmap);
      return new BitmapSurface(new Canvas(mutable), mutable);
   }

   public final Image toImage(boolean copy)
   {
      Bitmap result;
      // Without a copy, the image shares the surface's bitmap, so later drawing on the surface
      // also changes the image.
      if (copy)
         result = BitmapUtils.copy(bitmap);
      else
         result = bitmap;
      return new BitmapImage(result);
   }

   /**
    * libère les objets utilisées par la classe.
    */
   public final void clear()
   {
      super.clear();
      if (bitmap != null)
         bitmap = null;
   }

   public final boolean hasAlpha()
   {
      return bitmap != null ? bitmap.hasAlpha() : false;
   }
}
