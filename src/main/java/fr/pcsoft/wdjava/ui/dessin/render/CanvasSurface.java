/*
 * Holds the canvas being drawn on; clear drops it, leaving the field null.
 */
package fr.pcsoft.wdjava.ui.dessin.render;

import android.graphics.Canvas;

public class CanvasSurface implements Surface
{
   public Canvas canvas   = null;

   public CanvasSurface(Canvas canvas)
   {
      this.canvas = canvas;
   }

   public void clear()
   {
      canvas = null;
   }
}
