package fr.pcsoft.wdjava.ui.champs;

/** A list control (table, looper, list box) filled page by page from a data source by the list caches. */
public interface BindableList extends BindableControl
{
	public BindingItem createBindingItem();
	public boolean isSelectionParProgrammation();
	public void setSelectionParProgrammation(boolean programmation);
	public int getMaxItemCountPerRow();
	public int getRowCount();
	public int getRowCount(int mode);
	public void notifyDataSetChanged();
	public void invalidateDrawCache();
	public boolean isExecPCodeInit();
	public boolean isChangeSourcePositionOnSelection();
	public void setItemStoredValue(int index, Object value);
	public SelectionModel getSelectionModel();
	public int getMaxVisibleRowCount();
	public int getFirstVisibleElement();
	public void setFirstVisibleElement(int index);
	public void onValueChanged();
	public void removeBindingItemAt(int index);
	/** Height of an element in pixels. */
	public int getElementHeight();
}
