package fr.pcsoft.wdjava.ui.champs;

/** Selected elements of a list control (indices from 0). Mode 99: no selection. */
public interface SelectionModel
{
	public void clear();
	public boolean isMultiple();
	public int getLastSelected();
	public void select(int from, int to);
	public void deselectRange(int from, int to);
	public int getMode();
	public boolean isSelected(int index);
}
