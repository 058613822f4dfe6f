package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.database.hf.mysql.BaseDialect;

/** SQL helpers for one column of a table. */
public final class ColumnHelper
{
	private ColumnHelper()
	{
	}

	/** CREATE [UNIQUE] INDEX statement of a key column ("" for a column that is no key). */
	public static String buildIndexStatement(Table table, Column column)
	{
		if (!column.isIndexed())
		{
			return "";
		}
		BaseDialect d = table.getDialect();
		return "CREATE " + (column.isPrimaryKey() || column.isUniqueKey() ? "UNIQUE " : "") + "INDEX "
			+ d.quoteIdentifier(d.withPrefix(table.name + "_" + column.name)) + " ON " + table.getSqlName(true, d) + " ("
			+ column.getSqlName(true, d) + ")";
	}
}
