/*
 * Declares the contract for binding HF records to a data source, on top of Binding<HFRecord>. It
 * covers opening and initializing a query from its name, item names, filter and sort direction,
 * and binding primary and secondary items by name. It also covers reading back names, values,
 * filter text and a saved read position.
 */
package fr.pcsoft.wdjava.ui.hf.binding;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.binding.Binding;
import fr.pcsoft.wdjava.database.hf.HFRecord;
import fr.pcsoft.wdjava.database.hf.HFElement;
import fr.pcsoft.wdjava.database.hf.Field;

public interface HFBindable
	extends Binding<HFRecord>
{
	int findIndex(Field pColumn, String pValue, int pSearchType, int pOccurrence);

	void setLockMode(final int pQueryId, boolean pLockMode);

	void initialize(String pQueryName, String[] pQueryValues,	String pFilter, boolean pbAscending);

	boolean setObjectValue(WDObjet pValue, boolean pbSet);

	boolean bindSecondary(String pSecondaryIndex);
	
	boolean bindPrimary(String pPrimaryIndex);
	
	boolean setValue(String pAttributeValue);

	String getQueryName();

	int getIndex();

	String getPrimaryValue();

	HFElement getSecondary();

	String getValue();

	String getSecondaryValue();

	HFElement getPrimary();

	String getText();
}
