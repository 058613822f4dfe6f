package fr.pcsoft.wdjava.ui.dessin.render;

/**
 * implémentation de base d'une ressource pouvant être nettoyée ou libérée.
 * @see Releasable
 * @see PathEffectHolder
 */
abstract class ReleasableBase implements Releasable {}
