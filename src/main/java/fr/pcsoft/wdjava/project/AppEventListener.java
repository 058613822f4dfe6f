/*
 * Application listener that ignores title, charset and low-memory notifications and releases the
 * project resources when the project closes.
 */
package fr.pcsoft.wdjava.project;

import fr.pcsoft.wdjava.core.application.ApplicationListener;

final class AppEventListener implements ApplicationListener
{
	@Override
	public final void onChangementTitre(String titre)
	{
			
	}

	@Override
	public final void onCharsetChanged(String charset)
	{
			
	}

	@Override
	public final void onLowMemory()
	{
			
	}

	@Override
	public final void onFermetureProjet()
	{
		ProjectResources.release();
	}
}
