package fr.pcsoft.wdjava.ftp;

/** Closes the FTP connections when the project ends. */
final class ProjectListener implements fr.pcsoft.wdjava.core.application.ProjectListener
{
	@Override
	public final void onFermetureProjet()
	{
		ConnectionManager.closeAllConnections();
	}

	@Override
	public final void onChangementTitre(String titre)
	{
		// the title of windows does not concern FTP connections
	}

	@Override
	public final void onCharsetChanged(String charset)
	{
		// commands and paths keep the connection's encoding
	}

	@Override
	public final void onLowMemory()
	{
		// an open connection holds no cache to free
	}
}
