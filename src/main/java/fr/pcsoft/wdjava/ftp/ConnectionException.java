package fr.pcsoft.wdjava.ftp;

/**
 * Exception générée en cas de problème de connexion
 */
public final class ConnectionException extends fr.pcsoft.wdjava.core.exception.WDBaseException
{
	/**
	 * Création d'une exception de connexion. 
	 * @param P_Message le message d'erreur.
	 */
	public ConnectionException(final String P_Message)
	{
		super(P_Message);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int getErrorCode()
	{
		return -1;
	}
}
