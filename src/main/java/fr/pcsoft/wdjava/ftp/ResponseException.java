package fr.pcsoft.wdjava.ftp;

/**
 * Exception générée en cas de mauvaise réponse du serveur FTP.
 */
public final class ResponseException extends fr.pcsoft.wdjava.core.exception.WDBaseException
{
	/**
	 * Création d'une exception de mauvaise réponse du serveur FTP.
	 * @param P_Message le message d'erreur.
	 */
	public ResponseException(final String P_Message)
	{
		super(P_Message);
	}

}
