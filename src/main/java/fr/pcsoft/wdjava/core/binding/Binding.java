package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Link between a control and a data source (T: the source's record type).
 */
public interface Binding<T>
{
	String getName();

	Object getQuery();

	void setQueryName(String nom);

	int getPosition2();

	boolean hasSecondary();

	WDObjet toObject(BindingContext contexte);

	void refresh();

	void reset();

	/** Takes into account a change of the source or of its items. */
	void prepare();

	/** Called once the source has been refreshed (records counted again). */
	void afterRefresh();
}
