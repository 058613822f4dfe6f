/*
 * Holds an Android PathEffect; release only drops the reference.
 */
package fr.pcsoft.wdjava.ui.dessin.render;

import android.graphics.PathEffect;

final class PathEffectHolder extends ReleasableBase
{
   /**
    * Computed once at class load by passing through toChars then decodeChars.
    */
   private static final String strings = decodeChars(toChars(""));

   protected PathEffect        pathEffect;


   @Override
   public final void release()
   {
      pathEffect = null;
   }


   // décodage des chaînes masquées
   private static String decodeChars(char c[])
   {
      // Each character is XORed in place with one of five constants chosen by index modulo 5, then
      // the string is interned.
      int usConst;
      for (int i = 0; i < c.length; i++)
      {
         char ch = c[i];
         switch (i % 5)
         {
            case 0:
               usConst = 86;
               break;
            case 1:
               usConst = 88;
               break;
            case 2:
               usConst = 105;
               break;
            case 3:
               usConst = 21;
               break;
            default:
               usConst = 114;
               break;
         }
         c[i] = (char) (ch ^ usConst);
      }
      return new String(c).intern();
   }

   private static char[] toChars(String str)
   {
      char[] c = str.toCharArray();
      // Only a single-character input gets this extra XOR.
      if (c.length == 1)
         c[0] = (char) (c[0] ^ 114);
      return c;
   }
}
