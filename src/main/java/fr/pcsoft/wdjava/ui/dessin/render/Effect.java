/*
 * Member-less type used for the shade and glow slots of DrawStyle.
 */
package fr.pcsoft.wdjava.ui.dessin.render;

public interface Effect
{
}
