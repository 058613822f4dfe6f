/*
 * Keeps an HF data source bound to a current sort item and optional primary, secondary and
 * tertiary items, whose names are held in values and resolved against the query. openQuery,
 * setValue and the bind methods look items up by name. resolve reloads released items, reapplies
 * the filter and caches recordCount. refresh runs a request that has not been executed, attaches
 * it to the HF context and runs resolve between saving and restoring the read position.
 * findPosition turns the source's per-mille position into a record rank.
 */
package fr.pcsoft.wdjava.ui.hf.binding;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.binding.BindingContext;
import fr.pcsoft.wdjava.core.util.StringHelper;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.HFDataSource;
import fr.pcsoft.wdjava.database.hf.HFItem;
import fr.pcsoft.wdjava.database.hf.HFElement;
import fr.pcsoft.wdjava.database.hf.requete.HFQuery;

public abstract class HFBinding
	implements HFBindable
{
	public HFItem current;
	protected HFItem primary;
	public HFItem secondary;
	protected HFItem tertiary;
	public HFDataSource query;
	/**
	 * Item names by slot: 0 current, 1 primary, 2 secondary, 3 tertiary; the value getters fall
	 * back to slots 0 to 2 when the matching item is null.
	 */
	public String values[] = new String[4];
	/**
	 * Cached by resolve from getRecordCount and truncated to int; findPosition scales by it and
	 * getPosition2 returns it.
	 */
	public int recordCount = 0;
	protected WDChaine filter = new WDChaine();	
	public boolean ascending = true;
	@Override
	public final String getValue() {
		String vsResult = "";
		if (current != null) {
			vsResult = current.name;
		} else if (values != null) {
			vsResult = values[0];
		}
		return ascending ? vsResult : "" + vsResult;
	}

	@Override
	public boolean setValue(String pAttributeValue) {
		boolean vbResult = false;		
		values[0] = pAttributeValue;
		if (query != null) {
			// the descending marker is blank here: a blank marker marks no value
			vbResult = !"".isEmpty() && pAttributeValue.startsWith("");
			if (vbResult && pAttributeValue.length() > 0) {
				pAttributeValue = pAttributeValue.substring(1, pAttributeValue.length());	
			}
			// Returns false without changing the binding when the name (case ignored) and the
			// direction already match.
			if (current != null && current.name.equalsIgnoreCase(pAttributeValue) && ascending == !vbResult ) {
				return false;
			}
			// An empty name selects the query's default item; without a query the current item is
			// dropped.
			if (!pAttributeValue.equals("")) {
				ascending = !vbResult;
				current = query.findItem(pAttributeValue);
			} else {
				current = query.getDefaultItem();
			}
		} else {
			current = null;
		}
		prepare();
		// Fails only when a query exists but no item was found for the name.
		return !(current == null && query != null);
	}

	@Override
	public final String getPrimaryValue() {
		String vsResult = "";
		if (primary != null) {
			vsResult = primary.name;
		} else if (values != null) {
			vsResult = values[1];
		}
		return vsResult;
	}

	@Override
	public final String getSecondaryValue() {
		String vsResult = "";
		if (secondary != null) {
			vsResult = secondary.name;
		} else if (values != null) {
			vsResult = values[2];
		}
		return vsResult;
	}

	/**
	 * With pvbDirect the query key is first set to current. If the source is not positioned and
	 * has no filter, it reads the first record in the sort direction, and -1 is returned if that
	 * read fails.
	 */
	public final int findPosition(boolean pvbDirect) {
		if (pvbDirect) {
			query.setCurrentKey(current);
		}
		int vsPosition = -1;
		if (!query.isPositioned()) {
			Object[] voIndex = query.getFilter();
			if (voIndex == null) {
				if (!query.read(current, ascending,true,16384L)) {
					return vsPosition;
				}
			}
		}
		try {
			vsPosition = query.getPosition(current);
		}
		catch (WDException e)
		{
			// A missing-record error while positioned triggers one reread and retry; any other
			// error propagates to the caller.
			if (query.isPositioned() && e.getCode() == WDHF_Manager.ERR_PAS_D_ENREGISTREMENT) {
				if (!query.read(current, ascending,true,16384L)) {
					return vsPosition;
				}
				vsPosition = query.getPosition(current);
			}
			else {
				throw e;	
			}
		}
		
		// the position is given in per mille of the record count
		if (!ascending) {
			vsPosition = 1000 - vsPosition;
		}
		// Example: recordCount 200 and position 250 give 200*250/1000 = 50, then 49 ascending or
		// 51 descending.
		if (vsPosition >= 0) {
			vsPosition = recordCount * vsPosition / 1000;
			if (ascending) {
				vsPosition--;
			} else {
				vsPosition++;
			}
			// Below 1000 the estimate is replaced by an exact count, made by stepping opposite to
			// the sort direction until out of range; the position saved in vsIndex is then
			// restored.
			if ( vsPosition < 1000 ) {
				final int vsIndex = getIndex()	;
				query.move(current, !ascending,true,1L);
				vsPosition = 0;
				while (!query.isOutOfRange()) {
					vsPosition++;
					query.move(current, !ascending,true,1L);
				}
				query.restorePosition(vsIndex, 0);
			}
		} else {
			vsPosition = -1;
		}
		return vsPosition;
	}

	@Override
	public void refresh()
		throws WDException
	{
		// Does nothing without a query.
		if (query != null) {		
			if (query.isRequete()) {
				// A request is executed only once; a failed execution declares an HF error.
				if (!((HFQuery)query).executed)	{
					if (!((HFQuery)query).execute("", 0, null, false)) {
						WDErreurManager.declareError(WDAPIHF.hErreurInfo(1089).getString(), new String[] {WDAPIHF.hErreurInfo(1070).getString()});
					}	
				}
			}
			final WDHF_Contexte voHFContexte = WDHF_Contexte.getInstance();
			voHFContexte.attach(query, true);
			// The read position is saved before resolve and afterRefresh and restored afterwards,
			// unless the saved index is negative.
			final int vsIndex = getIndex();
			resolve();
			afterRefresh();
			if (vsIndex >= 0) {
				query.restorePosition(vsIndex, 0);
			}
		}
	}

	@Override
	public final int getPosition2() {
		return recordCount;
	}

	@Override
	public final Object getQuery() {
		return query;
	}

	public static void closeQuery(int pQueryId) {
		// Negative ids are ignored, as in setLockMode.
		if (pQueryId >= 0) {
			WDHF_Manager.releaseQuery(pQueryId);	
		}
	}

	public long getRecordCount() {
		return query == null ? 0l : query.count(0, "", null, true);
	}

	@Override
	public final WDObjet toObject(BindingContext pContext) {
		return pContext.getObject();
	}

	@Override
	public final void setLockMode(final int pQueryId, boolean pLockMode) {
		if (pQueryId >= 0) {
			// true maps to query mode 2, false to mode 0.
			WDHF_Manager.setQueryMode(pQueryId,  pLockMode ? 2 : 0);
		}
	}

	@Override
	public final void setQueryName(String pQueryCode) {
		openQuery(pQueryCode);
	}

	@Override
	public final void initialize(String pQueryCode, String[] pQueryValues,String pFilter, boolean pAscending) {
		// An empty code keeps the previous query. values becomes the given array itself, so later
		// bind calls write into the caller's array.
		if (!pQueryCode.equals("")) {
			query = WDHF_Manager.getDataSource(pQueryCode);	
		}
		values = pQueryValues;
		filter.setValeur(pFilter);
		ascending = pAscending;
	}

	@Override
	public boolean setObjectValue(WDObjet pValue, boolean pbSet) {
		if (filter != null) {
			filter.setValeur(pValue);
		}
		// The filter reaches the query only when pbSet is true and both query and current exist,
		// and an empty filter clears it; true is returned only in that case.
		if (pbSet) {
			if (query != null && current != null) {
				if (filter.opEgal("")) {
					query.clearFilter();	
				} else {
					query.applyFilter(current, filter);
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public void reset() {
		// Every reference is left null, values and filter included.
		values = null;
		query = null;
		primary = null;
		secondary = null;
		tertiary = null;
		current = null;
		filter = null;
	}

	@Override
	public boolean bindSecondary(String pSecondaryIndex)
	{
		values[2] = pSecondaryIndex;
		secondary = null;
		if ( query != null && !pSecondaryIndex.equals("")) {
			secondary = query.findItem(pSecondaryIndex);
		}
		prepare();
		return secondary != null;
	}

	@Override
	public boolean bindPrimary(String pPrimaryIndex) {
		prepare();
		values[1] = pPrimaryIndex;
		primary = null;
		if (query != null) {
			if (!pPrimaryIndex.equals("")) {
				primary = query.findItem(pPrimaryIndex);
			} else {
				// An empty name makes the primary item the current one.
				primary = current;
			}
		}
		return !(primary == null && query != null);
	}

	public final boolean isPrimaryBound() {
		return query != null && current != null && primary != null;
	}

	public boolean openQuery(String pQueryCode)
		throws WDException
	{
		prepare();
		if (!pQueryCode.equals("")) {		
			// The code is lowercased and passed through extractName before the lookup.
			query = WDHF_Manager.getDataSource(StringHelper.extractName(pQueryCode.toLowerCase()));
			if (!query.reload(null, 3)) {
				WDErreurManager.declareError(WDAPIHF.hErreurInfo(1089).getString(), new String[] {WDAPIHF.hErreurInfo(1070).getString()});
			}
			
			secondary = (HFItem) query.lookup(values[2]);
			if (values[0].equals("")) {
				current = query.getDefaultItem();
			} else {
				// setValue resolves the name, which also sets the direction and calls prepare
				// again.
				setValue(values[0]);
			}
			primary = (HFItem) query.lookup(values[1]);
			// Fails when there is no current item or a non-empty primary name was not found; the
			// filter is then not applied.
			if (current == null || primary == null && !values[1].equals("")) {
				return false;
			}
			if (filter != null && !filter.opEgal("")) {			
				query.applyFilter(current, filter);
			}
			return true;
		}
		// An empty code unbinds the query.
		query = null;
		return false;
	}

	
	@Override
	public final boolean hasSecondary() {
		return secondary != null;
	}

	// reloads the items that are missing or were released
	public void resolve()
	{		
		if (current == null || current.isReleased()) {
			if (values[0].equals("")) {
				current = query.getDefaultItem();
			} else {
				current = query.getItem(values[0]);
			}
		}
		if (primary == null || primary.isReleased()) {
			// The primary falls back to current when its name is empty or equals the current name;
			// empty secondary or tertiary names leave those fields as they are.
			if (values[1].equals(values[0]) || StringHelper.isEmpty(values[1])) {
				primary = current;
			} else {					
				primary = query.getItem(values[1]);
			}
		}
		if (secondary == null || secondary.isReleased()) {
			if (!values[2].equals("")) {
				secondary = query.getItem(values[2]);
			}
		}
		if (tertiary == null || tertiary.isReleased()) {
			if (!values[3].equals("")) {
				tertiary = query.getItem(values[3]);
			}
		}
		if (!filter.opEgal("")) {
			query.applyFilter(current, filter);	
		}
		recordCount = (int)getRecordCount();
	}	
	
	@Override
	public final String getName() {
		return getQueryName();
	}

	@Override
	public final String getQueryName() {
		return query != null ? query.getName() : "";
	}

	@Override
	public final int getIndex() {
		// Saves the query's read position for current; returns -1 without a query.
		return query != null ? query.savePosition(current) : -1;
	}

	@Override
	public final HFElement getSecondary() {
		return secondary;
	}

	@Override
	public final HFElement getPrimary() {
		return primary;
	}

	@Override
	public final String getText() {
		 return filter != null ?  filter.getString() : "";
	}
	
}
