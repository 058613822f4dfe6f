package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * Result of a procedure that returns nothing: reading it is an error naming the procedure.
 */
public class WDVoid extends WDObjet
{
	private final String m_strNomProc;

	public WDVoid(String nomProc)
	{
		m_strNomProc = nomProc;
	}

	@Override
	public String getString()
	{
		WDErreurManager.raise("La procédure " + m_strNomProc + " ne renvoie pas de valeur.");
		return "";
	}

	@Override
	public boolean getBoolean()
	{
		// an event procedure with no result lets the default processing go on
		return true;
	}
}
