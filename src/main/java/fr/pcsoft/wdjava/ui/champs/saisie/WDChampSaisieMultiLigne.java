/*
 * Edit control whose isMultiLigne override always answers true.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

/** Multi-line edit control. */
public class WDChampSaisieMultiLigne extends WDChampSaisie
{
	@Override
	protected boolean isMultiLigne()
	{
		return true;
	}
}
