package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.database.hf.mysql.BaseDialect;

import java.util.LinkedHashMap;
import java.util.Map;

/** Description of a table (a data file) for the SQL that creates it: its columns in order, and its dialect. */
public class Table
{
	public final String name;
	public final Map<String, Column> columns = new LinkedHashMap<String, Column>();
	private BaseDialect dialect;

	public Table(String name, BaseDialect dialect)
	{
		this.name = name;
		this.dialect = dialect;
	}

	public Column addColumn(Column column)
	{
		columns.put(column.name, column);
		return column;
	}

	public String getSqlName(boolean quoted, BaseDialect dialect)
	{
		return quoted && dialect != null ? dialect.quoteIdentifier(name) : name;
	}

	/** The table's dialect (the generic one when none was given). */
	public BaseDialect getDialect()
	{
		if (dialect == null)
		{
			dialect = new BaseDialect();
		}
		return dialect;
	}

	public boolean hasPrimaryKey()
	{
		for (Column c : columns.values())
		{
			if (c.isPrimaryKey())
			{
				return true;
			}
		}
		return false;
	}
}
