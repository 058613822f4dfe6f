package fr.pcsoft.wdjava.database.hf.mysql;

import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.SchemaDialect;
import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.database.hf.requete.parsing.DialectQueryParser;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;
import fr.pcsoft.wdjava.database.hf.schema.SchemaBuilder;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/** Generic SQL dialect over a JDBC connection; the engines' dialects override what differs. */
public class BaseDialect implements SchemaDialect
{
	protected Connection connection = null;
	protected int errorCode = 0;
	protected String errorMessage = "";
	/** JDBC sub-protocol of the engine. */
	protected String driverName = "";

	/** CREATE TABLE statement and the statements that follow it (the generic builder's by default). */
	public String[] buildStatements(Table table)
	{
		return buildCreateStatements(table);
	}

	public String[] buildCreateStatements(Table table)
	{
		return SchemaBuilder.buildStatements(table);
	}

	/** Statement that follows CREATE TABLE for a column: its index. */
	public String buildExtraStatement(Table table, Column column)
	{
		return fr.pcsoft.wdjava.database.hf.ColumnHelper.buildIndexStatement(table, column);
	}

	/** SQL literal of a value: a number or a boolean as is, a text quoted. */
	public String formatValue(Column column, Object value, int flags)
	{
		if (value == null)
		{
			return "NULL";
		}
		if (value instanceof Boolean)
		{
			return (Boolean) value ? "1" : "0";
		}
		if (value instanceof Number)
		{
			return value.toString();
		}
		return "'" + SchemaBuilder.convertValue(value, column.type).toString().replace("'", "''") + "'";
	}

	public long queryMaxValue(Table table, Column column)
	{
		try (Statement stmt = connection.createStatement();
			ResultSet rs = stmt.executeQuery("SELECT MAX(" + column.getSqlName(true, this) + ") FROM " + table.getSqlName(true, this)))
		{
			return rs.next() ? rs.getLong(1) : 0;
		}
		catch (SQLException e)
		{
			setError(e);
			return -1;
		}
	}

	public String buildConstraint(String table, String column, String constraintName, String param, int rowNum)
	{
		return SchemaBuilder.buildConstraint(table, column, constraintName, param, rowNum);
	}

	public String buildRangeConstraint(String table, String column, String constraintName, String param, long start, long end)
	{
		return SchemaBuilder.buildRangeConstraint(table, column, constraintName, param, start, end);
	}

	/** True when the query (a constraint built above) finds a row, reading at most nbRows. */
	public boolean exists(String query, int nbRows)
	{
		try (Statement stmt = connection.createStatement())
		{
			stmt.setMaxRows(Math.max(0, nbRows));
			try (ResultSet rs = stmt.executeQuery(query))
			{
				return rs.next();
			}
		}
		catch (SQLException e)
		{
			setError(e);
			return false;
		}
	}

	public String withPrefix(String indexName)
	{
		return SchemaBuilder.withPrefix(indexName);
	}

	/** Automatic identifiers (types 24 and 38) are the engine's auto-increment columns. */
	public boolean isAutoIncrement(Table table, Column column)
	{
		return column.type == 24 || column.type == 38;
	}

	public boolean hasAutoIncrement(Table table, Column column)
	{
		return isAutoIncrement(table, column);
	}

	public boolean isEnabled()
	{
		return connection != null;
	}

	/** Driver's code of the last error. */
	protected final int getDriverErrorCode()
	{
		return errorCode;
	}

	public int mapErrorCode()
	{
		return getDriverErrorCode();
	}

	public String getDriverName()
	{
		return driverName;
	}

	public Object getNullValue()
	{
		return null;
	}

	protected Object readColumnValue(Column column, ResultSet set, int index) throws SQLException
	{
		return set.getObject(index);
	}

	public boolean supportsAlter()
	{
		return connection != null;
	}

	public boolean isUnique()
	{
		return true;
	}

	/** Longest name the engine takes (0: no limit). */
	public int getMaxNameLength()
	{
		return 0;
	}

	/** Name of an engine type for an item type (its number when the dialect has no name for it). */
	public String getTypeName(int type)
	{
		return String.valueOf(type);
	}

	public String buildReference(String dependent, String constraintName)
	{
		return constraintName + " (" + dependent + ")";
	}

	public String buildColumnType(String type, String constraint, String before, String after, int length)
	{
		return type + (length > 0 ? "(" + length + ")" : "") + constraint + before + after;
	}

	public String buildLengthSpec(String type, String constraint, String before, String after, long length, long precision)
	{
		return buildColumnType(type, constraint, before, after, (int) length);
	}

	protected String getIdentifierDelimiter()
	{
		return "\"";
	}

	public String quoteIdentifier(String name)
	{
		return getIdentifierDelimiter() + name + getIdentifierDelimiter();
	}

	public String getSchemaPrefix()
	{
		return "";
	}

	public QueryParser createQueryParser()
	{
		return new DialectQueryParser(this);
	}

	public boolean openConnection(String host, String port, String user, String schema, String password)
	{
		try
		{
			connection = DriverManager.getConnection("jdbc:" + getDriverName() + "://" + host + (port.isEmpty() ? "" : ":" + port) + "/" + schema, user, password);
			return true;
		}
		catch (SQLException e)
		{
			setError(e);
			return false;
		}
	}

	/** Runs a statement whose values are given as parameters. */
	public boolean executeStatement(String statement, Object[] params)
	{
		try (PreparedStatement stmt = connection.prepareStatement(statement))
		{
			for (int i = 0; params != null && i < params.length; i++)
			{
				stmt.setObject(i + 1, params[i]);
			}
			stmt.execute();
			return true;
		}
		catch (SQLException e)
		{
			setError(e);
			return false;
		}
	}

	private void setError(SQLException e)
	{
		errorCode = e.getErrorCode();
		errorMessage = e.getLocalizedMessage();
	}
}
