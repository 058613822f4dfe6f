/*
 * Closes all managed connections when the project closes; the other events are ignored.
 */
package fr.pcsoft.wdjava.network;

import fr.pcsoft.wdjava.core.application.EcouteurProjet;

final class ProjectListener implements EcouteurProjet
{
	@Override
	public final void onCharsetChanged(String charset) {
	}

	@Override
	public final void onChangementTitre(String title) {
	}

	@Override
	public final void onFermetureProjet() {
		ConnectionManager.closeAll();
	}

	@Override
	public final void onLowMemory() {
	}
}
