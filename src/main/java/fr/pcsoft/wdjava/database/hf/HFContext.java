package fr.pcsoft.wdjava.database.hf;

/**
 * A browse context of a data source: an item (browse on that key) or a saved position.
 */
public interface HFContext
{
}
