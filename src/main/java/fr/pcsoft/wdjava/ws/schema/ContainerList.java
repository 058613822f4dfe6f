/*
 * Optional list of element containers; iterator returns null rather than an empty iterator while
 * the list is unset.
 */
package fr.pcsoft.wdjava.ws.schema;

import java.util.Iterator;
import java.util.LinkedList;

public final class ContainerList
{

	public LinkedList<ElementContainer> children = null;

	public final Iterator<ElementContainer> iterator()
	{
		return children != null ? children.iterator() : null;
	}
}
