package fr.pcsoft.wdjava.database.hf;

/**
 * The current record of a data source, as bound controls see it.
 */
public interface HFRecord
{
	Object[] getRecordBuffer();
}
