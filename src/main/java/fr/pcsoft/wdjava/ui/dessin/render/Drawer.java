package fr.pcsoft.wdjava.ui.dessin.render;

/**
 * Schéma de l'implémentation de l'opérateur de dessin graphique.
 * @see CanvasDrawer
 */
public interface Drawer
{
   boolean drawImage(Image image, double w, double h);

   void release();

   Surface getSurface();

   void setSurface(Surface surface);
}
