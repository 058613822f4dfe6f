package fr.pcsoft.wdjava.database.hf.exception;

/**
 * Error of the data engine, as the list tasks name it (same as the erreur package's).
 */
public class HFException extends fr.pcsoft.wdjava.database.hf.erreur.HFException
{
	public HFException(int code, String message)
	{
		super(code, message);
	}
}
