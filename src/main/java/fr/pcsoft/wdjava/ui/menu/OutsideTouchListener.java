package fr.pcsoft.wdjava.ui.menu;

import android.view.MotionEvent;
import android.view.View;

final class OutsideTouchListener implements View.OnTouchListener {

	final PopupMenu popupMenu;
	
	@Override
	public final boolean onTouch(final View view,final MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE)
		{
			popupMenu.popupWindow.dismiss();
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Constructeur.
	 *
	 * @param menuI
	 * Le menu dont on a detecte le toucher exterieur.
	 */
	OutsideTouchListener(final PopupMenu menuI) {
		popupMenu = menuI;
	}
}
