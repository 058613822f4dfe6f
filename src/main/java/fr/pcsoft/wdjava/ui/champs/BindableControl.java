package fr.pcsoft.wdjava.ui.champs;

/** A control whose elements come from a bound collection. */
public interface BindableControl
{
	public String getName();
	public int getItemCount();
	public BindingItem getItemAt(int index);
	public BindingItem addBindingItem(int index);
	public void removeAllBindingItem();
	public void initLiaisonsBinding();
}
