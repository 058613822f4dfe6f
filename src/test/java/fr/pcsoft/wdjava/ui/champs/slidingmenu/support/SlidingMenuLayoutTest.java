/*
 * Finds the sliding-menu layout in the started app's window and drives its open, close, save and
 * restore calls. Then it builds a bare layout to check that menus given right first and left
 * second land in the slider's matching slots.
 */
package fr.pcsoft.wdjava.ui.champs.slidingmenu.support;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.sylatec.smapp.AppDriver;

import fr.pcsoft.wdjava.ui.champs.slidingmenu.SideMenu;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlidingMenuLayoutTest
{
	/**
	 * Depth-first search returning the first SlidingMenuLayout in the view tree, or null. The loop
	 * condition stops at once for views that are not groups.
	 */
	private static SlidingMenuLayout chercher(View v)
	{
		if (v instanceof SlidingMenuLayout)
		{
			return (SlidingMenuLayout) v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
		{
			SlidingMenuLayout l = chercher(((ViewGroup) v).getChildAt(i));
			if (l != null)
			{
				return l;
			}
		}
		return null;
	}

	/** The main window's sliding menu is hosted by the layout: it opens, closes, keeps its state, and refuses a bad fraction. */
	@Test
	public void menuOpensClosesAndKeepsItsState()
	{
		Activity a = new AppDriver().start();
		SlidingMenuLayout l = chercher(a.getWindow().getDecorView());
		assertNotNull(l);
		// The window may carry its menu in slot 0 or slot 1, so the first non-null one is used.
		WDSlidingMenu menu = (WDSlidingMenu) (l.getMenu(0) != null ? l.getMenu(0) : l.getMenu(1));
		assertFalse(l.closeIfOpen());
		menu.setVisible(true);
		// State is saved while the menu is open. Restoring it after the close must open the menu
		// again, which the next closeIfOpen reports as true.
		Parcelable ouvert = l.onSaveInstanceState();
		assertTrue(l.closeIfOpen());
		assertFalse(l.closeIfOpen());
		l.onRestoreInstanceState(ouvert);
		assertTrue(l.closeIfOpen());
		try
		{
			l.setSlideFraction(1.5f);
			fail("fraction out of 0..1 taken");
		}
		catch (IllegalStateException expected)
		{
			// expected
		}
	}

	/**
	 * Stub menu whose position picks its slot and whose onLayout takes the whole width it is
	 * given.
	 */
	private static SideMenu menu(final int position, final View vue)
	{
		return new SideMenu()
		{
			public int getPosition()
			{
				return position;
			}

			public Object getUIComp()
			{
				return vue;
			}

			public int onLayout(int w, int h)
			{
				return w;
			}

			public void release()
			{
			}
		};
	}

	/** A right menu set before the left one: both menus end up in the slider, each in its slot. */
	@Test
	public void rightMenuThenLeftMenu()
	{
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		SlidingMenuLayout l = new SlidingMenuLayout(a, null);
		View droite = new View(a), gauche = new View(a);
		l.setMenu(menu(1, droite));
		l.setMenu(menu(0, gauche));
		assertSame(gauche, l.slider.leftView);
		assertSame(droite, l.slider.rightView);
		assertSame(l.slider, droite.getParent());
		assertSame(l.slider, gauche.getParent());
	}
}
