package fr.pcsoft.wdjava.database.cursor;

import android.database.Cursor;

/**
 * Reads the columns of the current row of a cursor (by name; a missing column or a Null reads as null/0/false).
 */
public final class CursorUtils
{
	private CursorUtils()
	{
	}

	public static String getString(Cursor c, String colonne)
	{
		int i = c.getColumnIndex(colonne);
		return i < 0 || c.isNull(i) ? null : c.getString(i);
	}

	public static long getLong(Cursor c, String colonne)
	{
		int i = c.getColumnIndex(colonne);
		return i < 0 || c.isNull(i) ? 0L : c.getLong(i);
	}

	public static boolean getBoolean(Cursor c, String colonne)
	{
		return getLong(c, colonne) != 0;
	}

	/** Value of column i as stored: null, Long, Double, byte[] or String. */
	public static Object getValeur(Cursor c, int i)
	{
		switch (c.getType(i))
		{
			case Cursor.FIELD_TYPE_NULL:
				return null;
			case Cursor.FIELD_TYPE_INTEGER:
				return c.getLong(i);
			case Cursor.FIELD_TYPE_FLOAT:
				return c.getDouble(i);
			case Cursor.FIELD_TYPE_BLOB:
				return c.getBlob(i);
			default:
				return c.getString(i);
		}
	}
}
