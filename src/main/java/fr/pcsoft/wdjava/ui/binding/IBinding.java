package fr.pcsoft.wdjava.ui.binding;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.access.AccessMode;

/**
 * A list control's link to a data source read page by page (T: what the list's elements are bound to).
 * Indexes are element indexes in the list, from 0.
 */
public interface IBinding<T>
{
	AccessMode getAccessMode();

	Object getItem(int index);

	boolean selectObject(WDObjet storedValue);

	boolean selectItem(int index, int offset);

	boolean selectItemAt(int index);

	void syncSourcePosition(int index);

	boolean isElementVisible(int index);

	void setFirstVisibleIndex(int index, boolean force);

	void setCurrentIndex(int index);

	void selectAndScroll(int index, boolean first);

	void moveSelection(int to, int from);

	/** Puts the list on the current record of the source and returns its index (-1: not found). */
	int adjustPosition(boolean changeKey);

	/** The memory lists find the current record among the loaded elements; the others position on it. */
	default int selectCurrent(boolean scroll)
	{
		return adjustPosition(scroll);
	}

	void handleCommand(String command);

	void setEventsSuppressed(boolean suppressed);

	void resetPosition();

	void reconcileItems();

	/** Loads the content again: a direct access list reads its page again. */
	void restartLoading();

	void onClear();

	boolean isEnabled();
}
