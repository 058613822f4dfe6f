/*
 * Starts the app and checks that FocusNavigator does nothing without a component. Once given the
 * window, it must move focus to the window's next navigable control and then further on.
 */
package fr.pcsoft.wdjava.ui.focus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.sylatec.smapp.AppDriver;

import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FocusNavigatorTest
{
	/** Focus moves to the next navigable control of the shown window, then to the one after. */
	@Test
	public void focusMovesToNextNavigableControl()
	{
		Activity a = new AppDriver().start();
		WDFenetre fen = ((WDActivite) a).getFenetreActivite();
		FocusNavigator nav = FocusNavigator.getInstance();
		// The navigator is a shared instance, so its component is cleared first to get a known
		// starting state.
		nav.component = null;
		assertFalse(nav.focusNextChamp());
		nav.component = fen;
		// Read before focus moves, so it names the control that the first move should reach.
		View attendu = fen.getChampNavigableSuivant().getView();
		assertTrue(nav.focusNextChamp());
		View premier = a.getWindow().getCurrentFocus();
		assertSame(attendu, premier);
		assertTrue(nav.focusNextChamp());
		assertNotSame(premier, a.getWindow().getCurrentFocus());
	}
}
