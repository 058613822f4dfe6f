package fr.pcsoft.wdjava.ui.display;

import fr.pcsoft.wdjava.ui.event.EventLoop;

public final class DisplayRefresh
{
	/** Lets the pending drawing and layout messages run (the language's "MultiTâche(-1)"). */
	public static void refresh()
	{
		EventLoop.processEvents();
	}
}
