package fr.pcsoft.wdjava.database.hf.requete.parsing;

import fr.pcsoft.wdjava.core.erreur.WDException;

/**
 * A query whose description can't be turned into SQL.
 */
public class WDInvalidSQLException extends WDException
{
	public WDInvalidSQLException(String message)
	{
		super(70150, message);
	}
}
