package fr.pcsoft.wdjava.project;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ws.WDWSManager;

/** Resources the project keeps while it runs (web-service clients and descriptions), released when it closes. */
public final class ProjectResources
{
	private static AppEventListener listener = null;

	private ProjectResources()
	{
	}

	/** Has the resources released when the project closes (once). */
	public static synchronized void register()
	{
		if (listener == null && WDProjet.getInstance() != null)
		{
			listener = new AppEventListener();
			WDProjet.getInstance().ajouterEcouteurProjet(listener);
		}
	}

	static synchronized void release()
	{
		WDWSManager.release();
		listener = null;
	}
}
