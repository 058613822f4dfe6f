package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.database.hf.mysql.BaseDialect;

import java.util.Map;

/** Description of a column (an item) for the SQL that creates its table. */
public class Column implements Field
{
	public final String name;
	/** Item type (24 and 38: automatic identifiers; 11, 14 and 34: memos). */
	public int type;
	public int size;
	public Object defaultValue = null;
	public boolean notNull = false;
	public boolean primaryKey = false;
	public boolean unique = false;
	/** 0: not a key, 1: key with duplicates, 2: full-text key. */
	public int keyType = 0;
	/** Items of a composite key, by name. */
	public Map<String, Column> components = null;

	public Column(String name, int type, int size)
	{
		this.name = name;
		this.type = type;
		this.size = size;
	}

	@Override
	public String getName()
	{
		return name;
	}

	public String getSqlName(boolean quoted, BaseDialect dialect)
	{
		return quoted && dialect != null ? dialect.quoteIdentifier(name) : name;
	}

	public boolean isCompositeKey()
	{
		return components != null && !components.isEmpty();
	}

	public boolean isPrimaryKey()
	{
		return primaryKey;
	}

	public boolean isUniqueKey()
	{
		return unique;
	}

	public boolean isIndexed()
	{
		return primaryKey || unique || keyType != 0;
	}

	/** A composite key is no column of its own. */
	public boolean isExcluded()
	{
		return isCompositeKey();
	}

	/** The default value of a primary key is not written. */
	public boolean isValueOmitted()
	{
		return primaryKey;
	}

	/** Memos take no NOT NULL clause. */
	public boolean isImplicitlyNullable()
	{
		return type == 11 || type == 14 || type == 34;
	}
}
