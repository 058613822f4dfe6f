/*
 * Interface with no members, the type of the layout's center panel.
 */
package fr.pcsoft.wdjava.ui.champs.slidingmenu.support;

public interface MenuPanel
{
}
