/*
 * Edit control whose isMultiLigne override always answers false.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

/** Single-line edit control. */
public class WDChampSaisieSimple extends WDChampSaisie
{
	@Override
	protected boolean isMultiLigne()
	{
		return false;
	}
}
