package fr.pcsoft.wdjava.ui.dessin.render;

/**
 * Interface basique pour ressources pouvant être libérées ou nettoyées.
 */
public interface Releasable
{
   void release();
}
