package fr.pcsoft.wdjava.ui.dessin.render;

import fr.pcsoft.wdjava.ui.DrawException;

/**
 * Image utilisée par l'opérateur de dessin graphique.
 * @see BitmapImage
 */
public interface Image
{
   int getWidth();

   int getHeight();

   boolean hasAlpha();

   byte[] encode(String format) throws DrawException;

   Object getBitmap();
}
