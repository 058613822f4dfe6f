package fr.pcsoft.wdjava.ui.menu;

/** Direction in which a popup menu lays out its items. */
public enum Orientation
{
	HORIZONTAL,
	VERTICAL
}
