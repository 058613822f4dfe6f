package fr.pcsoft.wdjava.ui.champs.table.colonne;

/** Table column of multi-line text cells. */
public class WDColonneTexteMultiLigne extends WDColonne
{
	@Override
	protected boolean isMultiLigne()
	{
		return true;
	}
}
