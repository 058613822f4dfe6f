/*
 * Element container kind that adds nothing to ElementContainer.
 */
package fr.pcsoft.wdjava.ws.schema;

public final class DefaultContainer extends ElementContainer
{

}
