/*
 * Plain holder for one drawing style: font, fill and stroke resources, shade and glow effects,
 * plus weight, index and mode.
 */
package fr.pcsoft.wdjava.ui.dessin.render;

import fr.pcsoft.wdjava.ui.font.Settings;

/**
 * Style de dessin.
 */
@SuppressWarnings("unused")
public final class DrawStyle
{
   public Settings font  = null;

   private double    weight = 0;

   private int    index             = 0;

   public Releasable fill   = null;

   public Effect shade = null;

   private int       mode = -9999;

   public Releasable stroke = null;

   public Effect glow = null;
}
