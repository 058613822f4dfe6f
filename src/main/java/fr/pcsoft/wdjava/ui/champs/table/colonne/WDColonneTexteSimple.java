package fr.pcsoft.wdjava.ui.champs.table.colonne;

/** Table column of single-line text cells. */
public class WDColonneTexteSimple extends WDColonne
{
	@Override
	protected boolean isMultiLigne()
	{
		return false;
	}
}
