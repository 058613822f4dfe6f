package fr.pcsoft.wdjava.database.hf.erreur;

import fr.pcsoft.wdjava.core.erreur.WDException;

/**
 * Error of the data engine (HF error code and message).
 */
public class HFException extends WDException
{
	public HFException(int code, String message)
	{
		super(code, message);
	}
}
