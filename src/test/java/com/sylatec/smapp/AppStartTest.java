package com.sylatec.smapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.view.View;

import com.sylatec.smapp.wdgen.GWDFFEN_MENUPRINCIPAL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A1: the launcher shows the splash, creates the project and opens FEN_MENUPRINCIPAL with its tiles. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest
{
	@Test
	public void launcherOpensMainWindowWithItsTiles()
	{
		assertEquals(35, Build.VERSION.SDK_INT);
		AppDriver app = new AppDriver();
		app.start();
		assertTrue(app.current() instanceof GWDFFEN_MENUPRINCIPAL.WDActiviteFenetre);
		for (String tile : new String[] {"BTN_mesCompteurs", "BTN_mesFactures", "BTN_mesNews", "BTN_mesNews2", "BTN_mesNews1", "BTN_Recouvrem", "BTN_Recouvrem1"})
		{
			View v = app.find(tile);
			assertNotNull(tile, v);
		}
		assertTrue(app.find("BTN_mesNews").isShown());
		assertTrue(app.find("IMG_LogoONEA").isShown());
	}
}
