package fr.pcsoft.wdjava.ui.dessin.render;

/**
 * Calque où sont effectué les rendus de dessin.
 * @see Drawer
 * @see CanvasSurface
 */
public interface Surface
{

}
