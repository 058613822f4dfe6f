/*
 * Fills its elements from a cursor the first time size, count, an element, get or add is used,
 * then keeps them. invalider empties the list so the rows are read again on the next use.
 */
package fr.pcsoft.wdjava.core.poo.cursor;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.BaseCollection;

/**
 * Collection whose elements are the rows of an Android cursor, read on first use.
 */
public abstract class CursorCollection extends BaseCollection
{
	private final CursorCollectionOwner m_owner;
	private boolean m_bCharge;

	protected CursorCollection(CursorCollectionOwner owner)
	{
		m_owner = owner;
	}

	protected abstract CursorCollectionItem createItem(Cursor row);

	protected abstract Cursor openCursor(CursorCollectionOwner owner);

	public abstract int getElementType();

	@Override
	protected WDObjet creerElement()
	{
		return newElement();
	}

	@Override
	public abstract WDObjet newElement();

	private void charger()
	{
		if (m_bCharge)
		{
			return;
		}
		// The flag is set before the cursor opens, so a null cursor leaves the collection empty
		// until invalider is called.
		m_bCharge = true;
		Cursor c = openCursor(m_owner);
		if (c == null)
		{
			return;
		}
		try
		{
			while (c.moveToNext())
			{
				m_elements.add(createItem(c));
			}
		}
		finally
		{
			// The cursor is closed even if createItem throws.
			c.close();
		}
	}

	/** Reads the rows again on next use. */
	public void invalider()
	{
		m_elements.clear();
		m_bCharge = false;
	}

	@Override
	public int getSize()
	{
		charger();
		return super.getSize();
	}

	@Override
	public long getCount()
	{
		charger();
		return super.getCount();
	}

	@Override
	public WDObjet getElementAt(int index)
	{
		charger();
		return super.getElementAt(index);
	}

	@Override
	public WDObjet get(int indice)
	{
		charger();
		return super.get(indice);
	}

	@Override
	public int addElement(WDObjet element)
	{
		charger();
		// Loading first puts the cursor rows ahead of the added element.
		return super.addElement(element);
	}
}
