package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

/**
 * Collection of the language (array, web-service array...): element access (1-based for get, 0-based for
 * getElementAt), addition, browsing with POUR TOUT.
 */
public interface IWDCollection
{
	WDObjet newElement();

	int addElement(WDObjet element);

	WDObjet get(int indice);

	WDObjet getElementByName(String nom);

	WDObjet getElementAt(long index);

	IWDParcours createParcours(WDObjet variable, WDObjet indicePremier, WDObjet indiceDernier, WDObjet inverse, boolean sensInverse, boolean referenceSeulement);

	void setElements(IWDCollection source);

	boolean isIndexed();

	int getTypeId();

	long getCount();

	Class getElementClass();

	WDObjet getOccurrence();

	void clear();

	void release();
}
