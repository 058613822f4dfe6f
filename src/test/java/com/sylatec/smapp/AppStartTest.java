package com.sylatec.smapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.view.View;

import com.sylatec.smapp.wdgen.GWDFFEN_MENUPRINCIPAL;
import com.sylatec.smapp.wdgen.GWDPSONABELApp;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.core.application.WDProjet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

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

	/** At start the runtime registers for push messages: the activation procedure shows the service's error (Play services are missing here). */
	@Test
	public void startActivatesPushWithTheServiceError()
	{
		WDProjet.getInstance().finProgramme();
		new AppDriver().start();
		assertTrue(ShadowToast.showedToast("Erreur d\u0092enregistrement de services SONABELApp.NET : SERVICE_MISSING"));
	}

	/** The project's initialisation, before the first window: the local base, and the designer's tools on the designer's terminals only. */
	@Test
	public void startOpensTheLocalBaseAndKnowsTheDesignerTerminals()
	{
		GWDPSONABELApp.vWD_bestTerminalAdministrateur.setValeur(false);
		for (String serie : new String[] {"000000000000002", "R58M12ABCDE"})
		{
			ShadowBuild.setSerial(serie);
			WDProjet.getInstance().finProgramme();
			AppDriver app = new AppDriver();
			app.start();
			assertTrue(app.find("IMG_JET").isShown());
			assertEquals(new File(WDAPISys.sysRepCarteStockage().getString(), "mySter/mySter-hf"),
				WDAPIHF.getFichierSansCasseNiAccent("article").getConnection().getRepertoire());
			app.tap("BTN_mesNews");
			assertEquals(serie, !serie.startsWith("R"), app.find("BTN_Ajouter").isEnabled());
		}
	}
}
