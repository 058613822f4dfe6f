package fr.pcsoft.wdjava.ui.champs;

/** An element of a list bound to a data source. */
public interface BindingItem extends ListItem
{
	/** Value kept for the element (stored value). */
	public Object getStoredValue();
}
