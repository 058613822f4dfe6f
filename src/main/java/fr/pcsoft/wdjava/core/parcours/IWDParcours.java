package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A POUR TOUT loop: while (p.testParcours()) { ... p.getVariableParcours() ... } finally p.finParcours().
 */
public interface IWDParcours
{
	boolean testParcours();

	WDObjet getVariableParcours();

	void finParcours();
}
