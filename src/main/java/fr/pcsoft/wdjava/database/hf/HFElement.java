package fr.pcsoft.wdjava.database.hf;

/**
 * An element of a data source that a control can be bound to (an item).
 */
public interface HFElement extends Field
{
}
