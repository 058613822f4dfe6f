package fr.pcsoft.wdjava.ui.champs;

/** An element that remembers the position of its record in the data source. */
public interface RecordItem extends BindingItem
{
	public int getRecordPosition();
	public void setRecordPosition(int position);
}
