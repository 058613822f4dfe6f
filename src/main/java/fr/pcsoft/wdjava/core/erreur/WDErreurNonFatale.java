package fr.pcsoft.wdjava.core.erreur;

/**
 * Non-fatal error thrown when the automatic handling of non-fatal errors is on (CAS ERREUR).
 */
public class WDErreurNonFatale extends WDException
{
	public WDErreurNonFatale(int code, String message)
	{
		super(code, message);
	}
}
