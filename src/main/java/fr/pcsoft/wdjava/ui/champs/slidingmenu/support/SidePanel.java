package fr.pcsoft.wdjava.ui.champs.slidingmenu.support;

/** A side (menu) panel of the sliding-menu layout. */
public interface SidePanel extends MenuPanel
{
}
