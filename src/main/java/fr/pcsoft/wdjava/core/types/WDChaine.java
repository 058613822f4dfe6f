package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Ansi string (kept as a Java string like the Unicode one).
 */
public class WDChaine extends WDChaineU
{
	public WDChaine()
	{
	}

	public WDChaine(String valeur)
	{
		super(valeur);
	}

	public WDChaine(WDObjet valeur)
	{
		super(valeur);
	}
}
