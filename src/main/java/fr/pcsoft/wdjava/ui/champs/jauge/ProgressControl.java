package fr.pcsoft.wdjava.ui.champs.jauge;

import fr.pcsoft.wdjava.ui.UIComponent;

public interface ProgressControl extends UIComponent
{
	/**
	 * Positionne la partie selecte du progress
	 * 
	 * @param pValue
	 */
	public void setProgressValue(int pValue);
	
	/**
	 * Modifie la valeur maximale de la barre.
	 * @param pMaxValue
	 */
	public void setMaxProgress(int pMaxValue );
	
	/**
	 * Modifie la valeur minimale de la barre.
	 * @param pMinValue
	 */
	public void setMinProgress(int pMinValue);
	
	/**
	 * Positionne la valeur de cette barre de progression mais en modifiant temporairement
	 * sa valeur minimale et sa valeur maximale
	 * @param pValue
	 * @param pMinValue
	 * @param pMaxValue
	 */
	public void setProgressValue(int pValue,int pMinValue, int pMaxValue);
}
