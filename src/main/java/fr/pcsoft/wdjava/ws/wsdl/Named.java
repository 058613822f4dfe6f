/*
 * Anything that reports a name; Binding.findOperation matches replies through it.
 */
package fr.pcsoft.wdjava.ws.wsdl;

public interface Named
{
	String getName( );
}
