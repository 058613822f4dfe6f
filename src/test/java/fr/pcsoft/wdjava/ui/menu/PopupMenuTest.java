/*
 * Builds a vertical popup menu with a text item and an icon item, then checks their views and
 * lookup by id. It also checks outside-touch handling and a click that reaches a listener which
 * releases the menu.
 */
package fr.pcsoft.wdjava.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PopupMenuTest
{
	/** Items of text and icon in order; a click reaches the listener (which may release the menu); a touch outside closes it. */
	@Test
	public void itemsShowAndClicksReachTheListener()
	{
		Context c = RuntimeEnvironment.getApplication();
		final PopupMenu menu = new PopupMenu(c, Orientation.VERTICAL);
		MenuItem ouvrir = new MenuItem(1, null);
		ouvrir.text = "Ouvrir";
		MenuItem icone = new MenuItem(2, new ColorDrawable(Color.RED));
		menu.addItem(c, ouvrir);
		menu.addItem(c, icone);
		assertEquals(2, menu.itemsLayout.getChildCount());
		// findItemView finds an item's view by its id. The views sit in itemsLayout in the order
		// added, and an unknown id such as 3 gives null.
		ViewGroup v1 = (ViewGroup) menu.findItemView(1);
		assertSame(v1, menu.itemsLayout.getChildAt(0));
		assertEquals("Ouvrir", ((TextView) v1.getChildAt(0)).getText().toString());
		ViewGroup v2 = (ViewGroup) menu.findItemView(2);
		assertTrue(v2.getChildAt(0) instanceof ImageView);
		assertNull(menu.findItemView(3));
		assertTrue(menu.popupWindow.isOutsideTouchable());
		// An ACTION_OUTSIDE event at 0,0 is enough for OutsideTouchListener to report the touch as
		// handled.
		MotionEvent dehors = MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0);
		assertTrue(new OutsideTouchListener(menu).onTouch(menu.rootLayout, dehors));
		final List<MenuItem> clics = new ArrayList<MenuItem>();
		menu.listener = item -> {
			clics.add(item);
			menu.release();
		};
		// The listener releases the menu from inside the click, so popupWindow is already null
		// when performClick returns.
		v2.performClick();
		assertEquals(1, clics.size());
		assertSame(icone, clics.get(0));
		assertNull(menu.popupWindow);
	}
}
