/*
 * Contract between a list-type control and a program data source named by a string. Its methods
 * name the source, load it (which may throw WDException), fill the control, and read the count,
 * items and expression values by index. Other methods report selection, checking, drags, swaps and
 * removals by index, and release ends the link.
 */
package fr.pcsoft.wdjava.ui.binding;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.binding.Expression;
import fr.pcsoft.wdjava.core.binding.SourceType;
import fr.pcsoft.wdjava.core.erreur.WDException;

/**
 * Link between a list-type control and a data source held by the program (array, collection).
 */
public interface DataBinding
{
	void setSource(String source);

	Object getSource();

	String getSourceName();

	SourceType getSourceType();

	boolean isReady();

	void load() throws WDException;

	void fill();

	void refresh(int firstRow);

	void release();

	int getCount();

	Object getItemAt(int index);

	WDObjet getValue(Expression expression);

	void resetPosition();

	void onAction(String action);

	boolean isSelected(int index);

	void setActive(boolean active);

	void setItemSelected(int index, boolean selected);

	void setItemChecked(int index, boolean checked);

	boolean isEditable();

	boolean canDelete(int index);

	boolean dragItem(int from, int to);

	boolean acceptControl(WDObjet control);

	void swapItems(int from, int to);

	void onItemRemoved(int index);

	void invalidate();

	void commit();
}
