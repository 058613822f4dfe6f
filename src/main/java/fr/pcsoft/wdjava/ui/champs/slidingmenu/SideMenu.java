package fr.pcsoft.wdjava.ui.champs.slidingmenu;

/** A sliding menu as its container sees it. */
public interface SideMenu
{
	/** 0 left, 1 right. */
	int getPosition();

	/** The menu's view. */
	Object getUIComp();

	/** Sizes the menu for a screen of w x h pixels; returns its width. */
	int onLayout(int w, int h);

	void release();
}
