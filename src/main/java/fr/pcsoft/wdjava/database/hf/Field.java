package fr.pcsoft.wdjava.database.hf;

/**
 * A named column of a data source (an item, or a column of a schema).
 */
public interface Field
{
	String getName();
}
