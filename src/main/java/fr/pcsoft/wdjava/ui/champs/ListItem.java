package fr.pcsoft.wdjava.ui.champs;

/** An element shown by a list control (row of a table, element of a combo...). */
public interface ListItem
{
	/** Text shown for the element. */
	public String getText();

	/** Index of the element in its list (from 0). */
	public void setIndex(int index, boolean notify);
}
