/*
 * Web-service clients are cached per pair of names: a second lookup returns the same instance, and
 * after the project-close event the lookup builds a new one.
 */
package fr.pcsoft.wdjava.project;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import fr.pcsoft.wdjava.ws.WDWSClient;
import fr.pcsoft.wdjava.ws.WDWSManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProjectResourcesTest
{
	/** The web-service clients kept while the project runs are released when it closes. */
	@Test
	public void projectCloseReleasesWebServiceClients()
	{
		WDWSClient c = WDWSManager.getClientWS("ws_Sonabelapp", "client");
		assertSame(c, WDWSManager.getClientWS("ws_Sonabelapp", "client"));
		// This runs between the lookups, so the last one can only differ because closing the
		// project emptied the cache.
		new AppEventListener().onFermetureProjet();
		assertNotSame(c, WDWSManager.getClientWS("ws_Sonabelapp", "client"));
	}
}
