/*
 * Wraps an Android Bitmap as a drawing Image that can be encoded to bytes or rebuilt from them.
 * encode writes JPEG when the requested type equals the last strings entry and PNG otherwise,
 * going through an in-memory stream. fromBytes decodes bytes with default options. Size and alpha
 * queries give 0 and false when no bitmap is held.
 */
package fr.pcsoft.wdjava.ui.dessin.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.ui.DrawException;
import fr.pcsoft.wdjava.ui.couleur.ColorSpec;
import fr.pcsoft.wdjava.ui.image.BitmapOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Image basée sur une bitmap Android.
 * @see android.graphics.Bitmap
 * @see Image
 */
public final class BitmapImage implements Image
{
   public BitmapImage(Bitmap b)
   {
      bitmap = b;
   }

   /**
    * Built once at class load through toChars then decodeChars. encode picks entries by position
    * from the end, so their order matters.
    */
   private static final String[] strings          =
         {
            decodeChars(toChars("")),
            decodeChars(toChars("")),
            decodeChars(toChars("")) };

   private Bitmap bitmap                   = null;

   /**
    * Background painted under a transparent bitmap before JPEG encoding; when null, no fill is
    * drawn.
    */
   private ColorSpec colorSpec               = null;

   public final byte[] encode(String sType) throws DrawException
   {
      byte[] bufferReturn = null;
      ByteArrayOutputStream outputStream = null;
      try
      {
         if ( bitmap == null )
         {
            // A missing bitmap throws instead of returning null, so null is left to mean a failed
            // compression.
            throw new DrawException(Messages.getMessage(strings[strings.length-2],""));
         }

         outputStream = new ByteArrayOutputStream();
         boolean compress;
         if (sType.equals(strings[strings.length-1]))
         {
            Bitmap source = bitmap;
            // JPEG has no alpha channel, so a transparent bitmap is first drawn onto an opaque
            // RGB_565 bitmap of the same size and density, over the optional background colour.
            if ((bitmap.hasAlpha()))
            {
               source = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
               source.setDensity(bitmap.getDensity());
               Canvas canvas = new Canvas(source);
               if (colorSpec != null)
                  canvas.drawColor(colorSpec.getColor());
               canvas.drawBitmap(bitmap, 0, 0, null);
            }
            // Clamping 100 into 0..100 gives 100, the highest JPEG quality.
            compress = source.compress(Bitmap.CompressFormat.JPEG, Math.min(100, Math.max(0, 100)), outputStream);
         }
         else
         {
            // PNG is lossless, so Android ignores the quality value 0.
            compress = bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
         }
         if (!compress)
         {
            bufferReturn = null;
         }
         else
         {
            bufferReturn = outputStream.toByteArray();
         }
      }
      finally
      {
         if ( outputStream != null )
         {
            try
            {
               outputStream.close();
            }
            catch (IOException ioException)
            {
            }
         }
      }
      return bufferReturn;
   }

   /**
    * Returns null, not an empty instance, when BitmapDecoder cannot decode the bytes.
    */
   public static final BitmapImage fromBytes(byte[] bBitmap)
   {
      BitmapImage bitmap = null;

      BitmapOptions options = new BitmapOptions();
      options.applyDefaults();
      Bitmap result = fr.pcsoft.wdjava.ui.image.BitmapDecoder.decode(bBitmap,options);
      if (result != null)
      {
         bitmap = new BitmapImage(result);
      }

      return bitmap;
   }

   /**
    * Décode les informations codées suite à une obfuscation de code.
    */
   private static String decodeChars(final char chars[]) {
      // XORs each character in place with one of five constants picked by its index modulo 5, then
      // interns the string so equal values share one instance.
      int usConst;
      for (int i=0;i<chars.length;i++)
      {
         char c = chars[i];
         switch (i%5)
         {
            case  0  : usConst = 40;break;
            case  1  : usConst = 88;break;
            case  2  : usConst = 95;break;
            case  3  : usConst = 13;break;
            default  : usConst = 23;break;
         }
         chars[i] = (char) (c ^ usConst);
      }
      return new String(chars).intern();
   }

   private static char[] toChars(String str)
   {
      // Only a one-character input gets an extra XOR with 23 before decoding.
      char[] c = str.toCharArray();
      if ( c.length == 1 )
         c[0] = (char) (c[0] ^ 23);
      return c;
   }
   @Override
   public Object getBitmap()
   {
      return bitmap;
   }

   @Override
   public int getWidth()
   {
      return bitmap != null ? bitmap.getWidth() : 0;
   }

   @Override
   public int getHeight()
   {
      return bitmap != null ? bitmap.getHeight() : 0;
   }

   @Override
   public boolean hasAlpha()
   {
      return bitmap != null ? bitmap.hasAlpha() : false;
   }
}
