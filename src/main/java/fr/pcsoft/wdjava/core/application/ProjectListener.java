/*
 * Sub-interface of EcouteurProjet that adds no methods of its own.
 */
package fr.pcsoft.wdjava.core.application;

public interface ProjectListener extends EcouteurProjet
{
}
