package fr.pcsoft.wdjava.ui.champs.slidingmenu.support;

/**
 * Listens for state changes of the content frame, which the layout registers in its constructor.
 * It picks the layout panel for state 0 (left), 1 (center) or 2 (right), each only when that panel
 * is non-null.
 */
final class MenuStateListener implements StateListener
{
	final SlidingMenuLayout layout;

	MenuStateListener(SlidingMenuLayout layout)
	{
		this.layout = layout;
	}

	@Override
	public final void onStateChanged(int state)
	{
		if (state == 0 && layout.leftPanel != null)
		{
			SidePanel panel = layout.leftPanel;
		}
		else if (state == 1 && layout.centerPanel != null)
		{
			MenuPanel panel = layout.centerPanel;
		}
		else if (state == 2 && layout.rightPanel != null)
		{
			SidePanel panel = layout.rightPanel;
		}
	}
}
