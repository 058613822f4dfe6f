package fr.pcsoft.wdjava.ui.champs.slidingmenu.support;

/** Told when the content frame shows another item (0 left menu, 1 content, 2 right menu). */
interface StateListener
{
	void onStateChanged(int state);
}
