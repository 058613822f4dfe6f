package fr.pcsoft.wdjava.database.hf;

/**
 * What a bound control is linked to in its data source.
 */
public interface HFLink extends HFElement
{
}
