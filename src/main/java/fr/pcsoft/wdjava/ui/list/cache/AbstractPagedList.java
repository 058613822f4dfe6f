/*
 * Binds a list control to an HF data source and keeps the control's items, each of which stores
 * the position of a record, in step with that source. prepare() copies the binding's query,
 * current context, ascending flag and secondary item into table, column, ordering and anchor,
 * which the paging subclasses read through the protected helpers; it runs after resolve, reset,
 * openQuery and fillFrom. getRecordCount estimates the size of lazy sources, may start a delayed
 * task to complete the count, and leaves the result in recordCount, which getElementCount reports
 * unless markEmpty was called. removeItems releases each removed item's record from the source and
 * its record cache before dropping the item, and reset stops any pending task and then sets the
 * control reference to null.
 */
package fr.pcsoft.wdjava.ui.list.cache;

import fr.pcsoft.wdjava.core.device.DelayedTask;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.database.hf.HFContext;
import fr.pcsoft.wdjava.database.hf.HFDataSource;
import fr.pcsoft.wdjava.database.hf.HFItem;
import fr.pcsoft.wdjava.database.hf.HFLink;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.erreur.HFException;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.ui.binding.IBinding;
import fr.pcsoft.wdjava.ui.hf.binding.HFBinding;
import fr.pcsoft.wdjava.ui.champs.BindableList;
import fr.pcsoft.wdjava.ui.champs.BindingItem;
import fr.pcsoft.wdjava.ui.champs.RecordItem;

public abstract class AbstractPagedList extends HFBinding implements IBinding<HFLink> {
    protected boolean eventsSuppressed = false;
    /**
     * The single pending count task, if any; getRecordCount cancels it before starting a new one,
     * and reset cancels it too, so at most one is held at a time.
     */
    private DelayedTask refreshTimer = null;
    protected BindableList component;
    /** The binding's state under the names the caches use: source, browse key, order, stored item. */
    protected HFDataSource table;
    protected HFItem column;
    protected boolean ordering = true;
    protected HFItem anchor;
    /**
     * Set by markEmpty, this makes getElementCount report zero whatever recordCount holds, until
     * markNotEmpty clears it.
     */
    private boolean empty = false;

    public abstract int adjustPosition(boolean changeKey);

    public abstract int getFirstVisibleIndex();

    public abstract int getVisibleRowCount();

    public abstract void onLayoutChanged();

    protected abstract void refreshPage(boolean fromStart, boolean forward);

    public AbstractPagedList(BindableList component) {
        this.component = component;
    }

    @Override
    public final void setEventsSuppressed(boolean eventsSuppressed) {
        this.eventsSuppressed = eventsSuppressed;
    }

    @Override
    public final void refresh() throws WDException {
        super.refresh();
        // The control's bindings are re-initialised only when a source is attached; with no query
        // only the parent refresh runs.
        if (this.query != null) {
            this.component.initLiaisonsBinding();
        }
    }

    @Override
    public void resolve() {
        super.resolve();
        // prepare must follow the parent resolve so that the cache fields pick up the newly
        // resolved source and context.
        prepare();
    }

    @Override
    public boolean setValue(String chaine) {
        if (super.setValue(chaine)) {
            // When the control runs its initialisation code, a successful value change also passes
            // an empty command to handleCommand; the result is true either way.
            if (this.component.isExecPCodeInit()) {
                handleCommand("");
                return true;
            }
            return true;
        }
        return false;
    }

    @Override
    public void reset() {
        super.reset();
        // prepare runs after the parent reset so the cache fields mirror the cleared binding, and
        // the pending task is stopped before the control reference is dropped.
        prepare();
        cancelTimer();
        this.component = null;
    }

    /**
     * Counts the records of the source. When the count is not known yet or is large,
     * a delayed task is started to complete it.
     */
    @Override
    public final long getRecordCount() {
        long count = 0;
        if (this.query == null) {
            return 0L;
        }
        // Sources that are not lazy use the parent's count unchanged.
        if (!this.query.isLazy()) {
            return super.getRecordCount();
        }
        // The earlier task is stopped and the stored count zeroed before a new estimate starts.
        cancelTimer();
        this.recordCount = 0;
        try {
            if (this.query.isRequete()) {
                // For a query whose count the connection already knows: a positive count is
                // recounted with countRecords and stored, otherwise a row-count task starts after
                // a delay of 300; a negative known count is returned as its magnitude, e.g. -5
                // gives 5.
                if (this.query.getConnection().isCountKnown(this.query.getHandle())) {
                    long rowCount = this.query.getConnection().getKnownCount(this.query.getHandle());
                    if (rowCount > 0) {
                        rowCount = this.query.countRecords(1, "", null, true);
                        this.recordCount = (int) rowCount;
                    } else {
                        this.refreshTimer = new RowCountTask(this);
                        this.refreshTimer.start(300);
                    }
                    return Math.abs(rowCount);
                }
                // The count is not known yet, so a read-ahead task starts at once and the stored
                // count reset above is returned.
                this.refreshTimer = new ReadAheadTask(this);
                this.refreshTimer.start(0);
                return this.recordCount;
            } else if (this.query.getConnection().hasIndex(this.query.getHandle(), this.current.getKeyName())) {
                // For a table indexed on the browse key, the estimate is capped at 1000 and the
                // result is the estimate plus one, e.g. 250 gives 251; an estimate of 0 instead
                // reads the first record and returns 1 only if that read lands on a record.
                long estimatedCount = this.query.getConnection().estimateCount(this.query.getHandle(), this.current.getKeyName(), 1000L, 2);
                if (estimatedCount < 1000) {
                    if (estimatedCount == 0) {
                        this.query.readFirst(this.current, true, true, 16384L);
                        if (!this.query.isOut()) {
                            count = 1;
                        }
                        return count;
                    }
                    return Math.max(0L, estimatedCount + 1);
                }
                // With 1000 or more estimated records, a prefetch task started after a delay of
                // 300 refines the count, while 1001 is returned for now.
                this.refreshTimer = new PrefetchTask(this);
                this.refreshTimer.start(300);
                return estimatedCount + 1;
            } else {
                // Without an index on the key, the records are counted outright.
                return this.query.countRecords(0, "", null, true);
            }
        } catch (HFException errHF) {
            WDErreurManager.handleHFError(errHF);
            return 0L;
        } catch (WDJNIException exception) {
            WDHF_Manager.handleJNIException(exception, this.query.getConnection());
            return 0L;
        }
    }

    final void cancelTimer() {
        // The task is stopped only while it is still running, but the reference is always dropped,
        // so a second call does nothing.
        if (this.refreshTimer != null) {
            if (this.refreshTimer.running) {
                this.refreshTimer.stop();
            }
            this.refreshTimer = null;
        }
    }

    /**
     * Maps a list index to the record position stored in its item; anything that is not a
     * RecordItem, null included, yields -1.
     */
    protected final int getItemPosition(int index) {
        BindingItem itm = this.component.getItemAt(index);
        if (itm instanceof RecordItem) {
            return ((RecordItem) itm).getRecordPosition();
        }
        return -1;
    }

    protected final void addItem(int index, int recordPosition) {
        BindingItem item = this.component.addBindingItem(index);
        // A null item from the control is skipped; a non-null item is cast to RecordItem.
        if (item != null) {
            ((RecordItem) item).setRecordPosition(recordPosition);
        }
    }

    @Override
    public final boolean selectItem(int position, int decalage) {
        // position is a list index and index is the record it holds; -1 means no record, and
        // nothing is selected.
        int index = getItemPosition(position);
        if (index >= 0) {
            setLockMode(index, false);
            // A non-zero decalage moves the source by that many records, forward when positive and
            // backward when negative, e.g. -3 moves back three.
            if (decalage != 0) {
                this.query.moveBy(this.current, decalage > 0, true, Math.abs(decalage));
            }
            if (this.query.isFound()) {
                // read the item's record in the list's own context, then restore the source's context
                HFContext curPos = this.query.getContext();
                this.query.setContext(this.current);
                this.query.goToRecord(index, 2);
                this.query.setContext(curPos);
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final boolean selectItemAt(int index) {
        return selectItem(index, 0);
    }

    @Override
    public final void syncSourcePosition(int position) {
        // The source follows the selection only when the control asks for it, and only for items
        // that hold a record.
        if (this.component.isChangeSourcePositionOnSelection()) {
            int index = getItemPosition(position);
            if (index >= 0 && this.query != null) {
                this.query.goToRecord(index, 2);
            }
        }
    }

    @Override
    public boolean openQuery(String descriptif) throws WDException {
        boolean ret = super.openQuery(descriptif);
        // prepare runs even when opening fails, so the cache fields always reflect the binding's
        // current state.
        prepare();
        if (ret) {
            this.component.initLiaisonsBinding();
            if (this.component.isExecPCodeInit()) {
                handleCommand("");
            }
        }
        return ret;
    }

    @Override
    public final boolean bindPrimary(String lien) {
        if (super.bindPrimary(lien)) {
            if (this.component.isExecPCodeInit()) {
                handleCommand("");
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean bindSecondary(String lien) {
        if (super.bindSecondary(lien)) {
            int index = 0;
            // Stored values are refreshed only when the control runs its initialisation code and a
            // secondary item is set.
            if (!this.component.isExecPCodeInit() || this.secondary == null) {
                return true;
            }
            while (true) {
                int i = index;
                // Each item with a record is read into the source and takes the secondary item's
                // value as its stored value; the item count is read again on every pass.
                if (i < this.component.getItemCount()) {
                    int position = getItemPosition(i);
                    if (position != -1) {
                        this.query.goToRecord(position, 2);
                        this.component.setItemStoredValue(i, this.secondary.getValeur());
                    }
                    index = i + 1;
                } else {
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    public int getVisibleElementCount(boolean lastPage) {
        int maxItemCountPerRow = this.component.getMaxItemCountPerRow();
        // Example: 3 items per row, 4 visible rows and 10 elements; on the last page 3*3 plus a
        // last row of 1 gives 10, otherwise 12 is capped at 10.
        return Math.min(lastPage ? maxItemCountPerRow * (getVisibleRowCount() - 1) + lastRowItemCount() : maxItemCountPerRow * getVisibleRowCount(), getElementCount());
    }

    @Override
    public final boolean isElementVisible(int position) {
        int first = getFirstVisibleIndex();
        // Visible means within the half-open range starting at the first visible index and
        // spanning the visible element count.
        return position >= first && position < first + getVisibleElementCount(isLastPage());
    }

    protected abstract boolean isLastPage();

    @Override
    public void prepare() {
        this.table = this.query;
        this.column = this.current;
        this.ordering = this.ascending;
        this.anchor = this.secondary;
    }

    @Override
    public void afterRefresh() {
        updateItemCount();
    }

    protected final boolean isReady() {
        // All three references are needed by the paging code; component becomes null after reset.
        return this.table != null && this.column != null && this.component != null;
    }

    /** Number of elements of the list: the records counted so far. */
    public final int getElementCount() {
        return this.empty ? 0 : this.recordCount;
    }

    final void markEmpty() {
        this.empty = true;
    }

    final void markNotEmpty() {
        this.empty = false;
    }

    /** Tells the control that the number of elements changed. */
    final void updateItemCount() {
        if (this.component != null) {
            this.component.notifyDataSetChanged();
        }
    }

    /** Position of the current record of the source (-1: none). */
    protected final int getCurrentRecord() {
        return this.table != null ? this.table.savePosition(this.column) : -1;
    }

    final boolean goToRecord(int record, boolean toRead) {
        // A negative record or a missing table returns false without moving; toRead selects read
        // mode 2, otherwise mode 0.
        return record >= 0 && this.table != null && this.table.goToRecord(record, toRead ? 2 : 0);
    }

    final void releaseRecord(int record) {
        if (record >= 0 && this.table != null) {
            this.table.releaseRecord(record, this.table.isLazy(), false);
        }
    }

    /** Fills the list from the element at this index. */
    protected final void fillFrom(int first) {
        // prepare runs first so that setCurrentIndex works against the current source and context.
        prepare();
        setCurrentIndex(first);
    }

    protected final void clearContent() {
        // Every item is removed from the start, and each one's record is released on the way.
        removeItems(this.component.getItemCount(), true);
    }

    /** Index of the element of the current record, -1 if it is not loaded (scroll: counted in the source). */
    protected final int locateCurrent(boolean scroll) {
        int record = getCurrentRecord();
        // Compares each item's stored record with the current record; a current record of -1 skips
        // the scan, and with scroll set findPosition(false) locates it in the source instead.
        for (int i = 0; record >= 0 && i < this.component.getItemCount(); i++) {
            if (getItemPosition(i) == record) {
                return i;
            }
        }
        return scroll && record >= 0 ? findPosition(false) : -1;
    }

    protected final int firstItemPosition() {
        return getItemPosition(0);
    }

    protected final int lastItemPosition() {
        return getItemPosition(this.component.getItemCount() - 1);
    }

    protected final int lastRowItemCount() {
        int maxItemCountPerRow = this.component.getMaxItemCountPerRow();
        // Example: 10 elements at 3 per row leave a last row of 1, while 9 elements give a full
        // last row of 3.
        int rowItems = getElementCount() % maxItemCountPerRow;
        return rowItems != 0 ? rowItems : maxItemCountPerRow;
    }

    protected final int getContentHeight() {
        // Rows are rounded up, then multiplied by the element height: 10 elements at 3 per row
        // with height 50 give 4*50 = 200.
        return ((int) Math.ceil((double) getElementCount() / this.component.getMaxItemCountPerRow())) * this.component.getElementHeight();
    }

    /**
     * Removes up to count items from the start or the end of the list and
     * returns the number of items removed.
     */
    public final int removeItems(int count, boolean fromStart) {
        // Removals run with programmatic selection switched on, and the finally block restores the
        // previous flag even when a removal throws.
        boolean selectionProg = this.component.isSelectionParProgrammation();
        this.component.setSelectionParProgrammation(true);
        int removed = 0;
        try {
            // Stops after count items or when the list is empty, so asking for 5 with 3 items
            // returns 3.
            for (; removed < count && this.component.getItemCount() > 0; removed++) {
                int position = !fromStart ? this.component.getItemCount() - 1 : 0;
                int index = getItemPosition(position);
                if (index < 0) {
                    this.component.removeBindingItemAt(position);
                } else if (this.query == null || index < 0) {
                    this.component.removeBindingItemAt(position);
                } else {
                    // The record is released and dropped from the context's record cache before
                    // its item leaves the control.
                    this.query.releaseRecord(index, this.query.isLazy(), false);
                    if (this.current.recordCache != null) {
                        this.current.recordCache.remove(index);
                    }
                    this.component.removeBindingItemAt(position);
                }
            }
            return removed;
        } finally {
            this.component.setSelectionParProgrammation(selectionProg);
        }
    }
}
