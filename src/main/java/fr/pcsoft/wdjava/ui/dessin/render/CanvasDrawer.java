/*
 * Draws images onto a CanvasSurface's canvas, turning logical sizes into pixels with a scale
 * factor. When DPI support is requested, that factor comes from the canvas density. The drawer
 * owns its surface: replacing it or calling release clears the old one.
 */
package fr.pcsoft.wdjava.ui.dessin.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;

/**
 * Implémentations des opérateurs de rendus de dessin vectoriels sur canvas Android.
 * @see android.graphics.Canvas
 */
@SuppressWarnings("unused")
final public class CanvasDrawer implements Drawer
{
   private Paint      paint  = new Paint();
   public float scale = 1;

   /**
    * surface de dessin
    */
   private CanvasSurface surface = null;
   private PathEffectHolder effect;

   public boolean drawImage(final Image image, double dWidth, double dHeight)
   {
      if (image == null)
         return false;
      int iWidth, iHeight;
      // A negative size means the full image dimension. Otherwise the size is scaled and capped at
      // the image: with scale 2, dWidth 50 and an image width of 300, this gives min(100, 300) =
      // 100.
      double d = dWidth < 0 ? image.getWidth() : Math.min(toPixels(dWidth), image.getWidth());
      iWidth = (int) d;
      d = dHeight < 0 ? image.getHeight() : Math.min(toPixels(dHeight), image.getHeight());
      iHeight = (int) d;

      int iX0, iX1, iY0, iY1;
      iX0 = toPixels(0);
      iY0 = toPixels(0);
      iX1 = iX0 + iWidth;
      iY1 = iY0 + iHeight;

      boolean bSuccess = false;
      if (image != null)
      {
         Canvas canvas = surface.canvas;
         canvas.save();
         // The clip crops the bitmap to the requested size; save and restore keep the clip from
         // affecting later drawing.
         canvas.clipRect(iX0, iY0, iX1, iY1);
         // getBitmap must return an Android Bitmap, as BitmapImage does.
         canvas.drawBitmap((Bitmap) image.getBitmap(), iX0, iY0, null);
         canvas.restore();
         bSuccess = true;
      }
      return bSuccess;
   }

   public final Surface getSurface()
   {
      return this.surface;
   }

   public final void setSurface(final Surface t)
   {
      if (this.surface != null)
         this.surface.clear();
      this.surface = (CanvasSurface) t;
   }

   /**
    * convertit une valeur en pixels selon l'échelle
    */
   private int toPixels(double f)
   {
      return (int) (this.scale * f);
   }

   public CanvasDrawer(final Surface t, boolean dpisupport)
   {
      setSurface(t);
      // For example, a density of 320 over the default 160 gives a scale of 2.
      if (dpisupport)
         this.scale = surface.canvas.getDensity() / (float) DisplayMetrics.DENSITY_DEFAULT;
   }
   public final void release()
   {
      if (effect != null)
      {
         effect.release();
         effect = null;
      }
      paint = null;
      if (surface != null)
      {
         surface.clear();
         surface = null;
      }
   }
}
