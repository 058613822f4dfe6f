package fr.pcsoft.wdjava.ws.schema;

/**
 * Alias for all nodes which accept schema elements as direct children.
 * 
 */
public interface ChildAcceptor
{
	void addChild( SchemaElement c);
}
