/*
 * Builds SQL text for one database dialect from table and column descriptions, and runs a few
 * schema queries over the inherited connection. The SQL keywords it emits come from a fragment
 * table that the static initializer fills once through toKeyChars and decodeChars.
 * buildCreateStatements maps each column's numeric type code to a fragment and collects per-column
 * extra statements after the table statement. buildColumnType, buildLengthSpec, buildReference and
 * wrapLiteral build smaller pieces the same way. queryMaxValue and openConnection record or report
 * SQL errors instead of throwing them.
 */
package fr.pcsoft.wdjava.database.hf.mysql;

import fr.pcsoft.wdjava.core.device.TextHelper;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.SchemaDialect;
import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.database.hf.requete.parsing.DialectQueryParser;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;

public final class SqlSchemaBuilder extends BaseDialect
                                    implements SchemaDialect 
{
	/**
	 * Pattern passed to TextHelper.format in quoteIdentifier, with the unquoted name and the
	 * original name as its two arguments.
	 */
	private static final String identifierFormat;

	/**
	 * Methods read this table by fixed index, so moving or resizing an entry changes every
	 * statement that uses that index.
	 */
	private static final String[] sqlFragments = new String[42];

	// Decodes the encoded string table once, when the class is loaded
	static
	{
		identifierFormat = decodeChars(toKeyChars(""));
		sqlFragments[0] = decodeChars(toKeyChars(""));
		sqlFragments[1] = decodeChars(toKeyChars(""));
		sqlFragments[2] = decodeChars(toKeyChars(""));
		sqlFragments[3] = decodeChars(toKeyChars(""));
		sqlFragments[4] = decodeChars(toKeyChars(""));
		sqlFragments[5] = decodeChars(toKeyChars(""));
		sqlFragments[6] = decodeChars(toKeyChars(""));
		sqlFragments[7] = decodeChars(toKeyChars(""));
		sqlFragments[8] = decodeChars(toKeyChars(""));
		sqlFragments[9] = decodeChars(toKeyChars(""));
		sqlFragments[10] = decodeChars(toKeyChars(""));
		sqlFragments[11] = decodeChars(toKeyChars(""));
		sqlFragments[12] = decodeChars(toKeyChars(""));
		sqlFragments[13] = decodeChars(toKeyChars(""));
		sqlFragments[14] = decodeChars(toKeyChars(""));
		sqlFragments[15] = decodeChars(toKeyChars(""));
		sqlFragments[16] = decodeChars(toKeyChars(""));
		sqlFragments[17] = decodeChars(toKeyChars(""));
		sqlFragments[18] = decodeChars(toKeyChars(""));
		sqlFragments[19] = decodeChars(toKeyChars(""));
		sqlFragments[20] = decodeChars(toKeyChars(""));
		sqlFragments[21] = decodeChars(toKeyChars(""));
		sqlFragments[22] = decodeChars(toKeyChars(""));
		sqlFragments[23] = decodeChars(toKeyChars(""));
		sqlFragments[24] = decodeChars(toKeyChars(""));
		sqlFragments[25] = decodeChars(toKeyChars(""));
		sqlFragments[26] = decodeChars(toKeyChars(""));
		sqlFragments[27] = decodeChars(toKeyChars(""));
		sqlFragments[28] = decodeChars(toKeyChars(""));
		sqlFragments[29] = decodeChars(toKeyChars(""));
		sqlFragments[30] = decodeChars(toKeyChars(""));
		sqlFragments[31] = decodeChars(toKeyChars(""));
		sqlFragments[32] = decodeChars(toKeyChars(""));
		sqlFragments[33] = decodeChars(toKeyChars(""));
		sqlFragments[34] = decodeChars(toKeyChars(""));
		sqlFragments[35] = decodeChars(toKeyChars(""));
		sqlFragments[36] = decodeChars(toKeyChars(""));
		sqlFragments[37] = decodeChars(toKeyChars(""));
		sqlFragments[38] = decodeChars(toKeyChars(""));
		sqlFragments[39] = decodeChars(toKeyChars(""));
		sqlFragments[40] = decodeChars(toKeyChars(""));
		sqlFragments[41] = decodeChars(toKeyChars(""));
	}

	/**
	 * Returns the table statement at index 0, followed by the extra statements from
	 * buildExtraStatement in column order. For example, two columns with one extra statement give
	 * an array of length 2.
	 */
	@Override
	public final String[] buildCreateStatements(Table table) 
	{
		int index = 0;
		ArrayList statements = new ArrayList();
		StringBuffer sql = new StringBuffer(sqlFragments[32]);
		sql.append(table.getSqlName(true, this)).append("");
		// Excluded columns add nothing to the table statement, but they still reach
		// buildExtraStatement below.
		for (Column column : table.columns.values()) 
		{
			if (!column.isExcluded()) 
			{
				StringBuffer columnSql = new StringBuffer("");
				columnSql.append(column.getSqlName(true, this)).append(" ");
				// Codes in one case, or codes mapped to the same fragment such as 11, 14 and 34,
				// give identical column SQL. A code with no case adds no type fragment, so the
				// column text keeps only its name.
				switch (column.type) 
				{
				case 2:
				case 39:
					// Codes 2 and 39 put the column size right after their fragment, as code 28
					// does with fragment 19.
					columnSql.append(sqlFragments[18]).append(column.size).append("");
					break;
				case 7:
				case 41:
					columnSql.append(sqlFragments[8]);
					break;
				case 26:
					columnSql.append(sqlFragments[21]);
					break;
				case 9:
					columnSql.append(sqlFragments[7]);
					break;
				case 25:
					columnSql.append(sqlFragments[5]);
					break;
				case 27:
					columnSql.append(sqlFragments[5]);
					break;
				case 3:
					columnSql.append(sqlFragments[7]);
					break;
				case 24:
					columnSql.append(sqlFragments[4]);
					break;
				case 11:
					columnSql.append(sqlFragments[16]);
					break;
				case 34:
					columnSql.append(sqlFragments[16]);
					break;
				case 14:
					columnSql.append(sqlFragments[16]);
					break;
				case 12:
					columnSql.append(sqlFragments[20]);
					break;
				case 6:
					columnSql.append(sqlFragments[15]);
					break;
				case 17:
					columnSql.append(sqlFragments[22]);
					break;
				case 29:
				case 40:
					columnSql.append(sqlFragments[11]);
					break;
				case 5:
					columnSql.append(sqlFragments[21]);
					break;
				case 35:
					columnSql.append(sqlFragments[5]);
					break;
				case 28:
					columnSql.append(sqlFragments[19]).append(column.size).append("");
					break;
				case 38:
					columnSql.append(sqlFragments[6]);
					break;
				case 30:
					columnSql.append(sqlFragments[12]);
					break;
				case 4:
					columnSql.append(sqlFragments[9]);
					break;
				case 36:
					columnSql.append(sqlFragments[13]);
					break;
				case 37:
					columnSql.append(sqlFragments[10]);
					break;
				}
				// The default is written through formatValue with a final argument of 0 and is
				// skipped when the column marks its value as omitted.
				if ((column.defaultValue != null) && (!column.isValueOmitted())) 
				{
					columnSql.append(sqlFragments[17]).append(formatValue(column, column.defaultValue, 0));
				}
				if ((column.notNull) && (!column.isImplicitlyNullable())) 
				{
					columnSql.append(sqlFragments[14]);
				}
				sql.append(columnSql.toString());
				sql.append(sqlFragments[33]);
			}
			// Runs for every column, excluded or not; a null or empty result adds no statement.
			String extra = buildExtraStatement(table, column);
			if ((extra != null) && (!extra.equals(""))) 
			{
				statements.add(extra);
			}
		}
		// Trimming first stops trailing whitespace from hiding a final comma, and only that one
		// character is removed.
		String tableSql = sql.toString().trim();
		// Drop the separator left after the last column
		if (tableSql.lastIndexOf(',') == tableSql.length() - 1) 
		{
			tableSql = tableSql.substring(0, tableSql.length() - 1);
		}
		// Inserting at 0 puts the table statement ahead of the extra statements, which were added
		// while the columns were walked.
		statements.add(0, tableSql + "");
		statements.trimToSize();
		String[] result = new String[statements.size()];
		for (Iterator i = statements.iterator(); i.hasNext();) 
		{
			result[(index++)] = ((String)i.next());
		}
		return result;
	}

	/**
	 * Builds a query from fragments 35 and 36 around the column and table names and returns the
	 * first value of the first row as a long. No row gives 0, and an SQL NULL also gives 0 through
	 * getLong. An SQLException gives -1 and copies its code and message into errorCode and
	 * errorMessage, so callers must check for -1 rather than catch.
	 */
	@Override
	public final long queryMaxValue(Table table, Column column) 
	{
		long retour = -1L;
		Statement select = null;
		try 
		{
			StringBuffer request = new StringBuffer();
			request.append(sqlFragments[35]).append(column.getSqlName(true, this)).append(sqlFragments[36]).append(table.getSqlName(true, this));

			select = connection.createStatement();
			select.executeQuery(request.toString());
			if (select.getResultSet().next()) 
			{
				retour = select.getResultSet().getLong(1);
			}
			else 
			{
				retour = 0L;
			}
		}
		catch (SQLException e) 
		{
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
		}
		finally 
		{
			if (select != null) 
			{
				try 
				{
					select.close();
				}
				catch (SQLException e) 
				{
					errorCode = e.getErrorCode();
					errorMessage = e.getLocalizedMessage();
					// A failed close discards the result and any pending exception
					return -1L;
				}
			}
		}
		return retour;
	}

	@Override
	public final Object getNullValue() 
	{
		return null;
	}

	/**
	 * Reads every column with getTimestamp at the given index, whatever the column's type.
	 */
	@Override
	protected final Object readColumnValue(Column column, ResultSet set, int index) throws SQLException 
	{
		return set.getTimestamp(index);
	}

	@Override
	public final boolean hasAutoIncrement(Table table, Column dependent) 
	{
		return false;
	}

	@Override
	public final boolean supportsAlter() 
	{
		return false;
	}

	@Override
	public final boolean isUnique() 
	{
		return false;
	}

	@Override
	public final int getMaxNameLength() 
	{
		return 0;
	}

	/**
	 * Only type codes 34, 11 and 14 wrap raw between a pair of fragments. Any other code returns
	 * an empty string, not raw.
	 */
	public static String wrapLiteral(String raw, int type) 
	{
		StringBuffer buff = new StringBuffer();
		switch (type) 
		{
		case 34:
			buff.append(sqlFragments[28]).append(raw).append(sqlFragments[26]);
			break;
		case 11:
			buff.append(sqlFragments[27]).append(raw).append(sqlFragments[29]);
			break;
		case 14:
			buff.append(sqlFragments[31]).append(raw).append(sqlFragments[30]);
		}
		return buff.toString();
	}

	/**
	 * Codes 50 and 51 share fragment 23, and codes 54 and 55 share fragment 24. Every other code
	 * is resolved by the superclass.
	 */
	@Override
	public final String getTypeName(int type) 
	{
		switch (type) 
		{
		case 50:
		case 51:
			return sqlFragments[23];
		case 54:
		case 55:
			return sqlFragments[24];
		}
		return super.getTypeName(type);
	}

	@Override
	public final String buildReference(String dependent, String constraintName) 
	{
		// constraintName appears twice and dependent once, between fragments 0, 3, 2 and 1 in that
		// order.
		return new StringBuffer(sqlFragments[0]).append(constraintName).append(sqlFragments[3]).append(dependent).append(sqlFragments[2]).append(constraintName).append(sqlFragments[1])
				.toString();
	}

	/**
	 * A length of 0 or more is written after fragment 41, and a negative length uses fragment 40
	 * with no number. For example, a length of 12 gives fragment 41, then "12", then type,
	 * fragment 39, constraint, before and after.
	 */
	@Override
	public final String buildColumnType(String type, String constraint, String before, String after, int length) 
	{
		StringBuffer columnType = new StringBuffer("");
		if (length >= 0) 
		{
			columnType.append(sqlFragments[41]).append(length);
		}
		else 
		{
			columnType.append(sqlFragments[40]);
		}
		columnType.append(type).append(sqlFragments[39]).append(constraint).append(before).append(after);
		return columnType.toString();
	}

	@Override
	public final String buildLengthSpec(String type, String constraint, String before, String after, long length, long precision) 
	{
		// Only a zero length delegates, passing precision cast to int as the length. For example,
		// length 0 with precision 5 builds a type with length 5, while length 3 returns an empty
		// string.
		return length == 0L ? buildColumnType(type, constraint, before, after, (int)precision) : "";
	}

	/**
	 * Only a one-character input is changed here, by XOR with 0x79. Longer inputs come back as
	 * their characters unchanged for decodeChars.
	 */
	private static char[] toKeyChars(String input) 
	{
		char[] buffer = input.toCharArray();
		if (buffer.length == 1) 
		{
			buffer[0] = ((char)(buffer[0] ^ 0x79));
		}
		return buffer;
	}

	// XORs each character with a repeating five-value key
	private static String decodeChars(char[] data) 
	{
		int len = data.length;
		for (int i = 0; len > i; i++) 
		{
			char ch = data[i];
			int mask;
			// The key cycles by position as 33, 112, 127, 29, 121, so a one-character input is
			// XORed with 0x79 here after toKeyChars and then with 33. The array is changed in
			// place.
			switch (i % 5) 
			{
			case 0:
				mask = 33;
				break;
			case 2:
				mask = 127;
				break;
			case 1:
				mask = 112;
				break;
			case 3:
				mask = 29;
				break;
			default:
				mask = 121;
			}
			data[i] = ((char)(ch ^ mask));
		}
		// Interning makes equal decoded fragments share one String instance.
		return new String(data).intern();
	}

	/**
	 * Strips one character from each end only when the name starts and ends with a non-empty
	 * delimiter and is longer than one character. A name that is only the delimiter is passed
	 * through unchanged.
	 */
	@Override
	public final String quoteIdentifier(String name) 
	{
		String delim = getIdentifierDelimiter();
		String unquoted = name;
		if (delim != null && !delim.equals("") && name.startsWith(delim) && name.endsWith(delim) && (name.length() > 1)) 
		{
			unquoted = name.substring(1, name.length() - 1);
		}
		return TextHelper.format(identifierFormat, new String[]
		{
			unquoted, name
		});
	}

	/**
	 * Asks for read-uncommitted isolation only after the superclass connects and only if the
	 * driver's metadata supports it.
	 */
	@Override
	public final boolean openConnection(String host, String port, String user, String schema, String password) 
	{
		boolean connected = super.openConnection(host, port, user, schema, password);
		if (connected) 
		{
			try 
			{
				if ((connection != null) && (connection.getMetaData().supportsTransactionIsolationLevel(Connection.TRANSACTION_READ_UNCOMMITTED))) 
				{
					connection.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
				}
			}
			catch (SQLException sq) 
			{
				// Failure to set the isolation level is reported with two messages joined by a
				// newline, but the connection is kept and the method still returns true.
				WDErreurManager.reportError(Messages.getMessage(sqlFragments[37], host, schema) + '\n' + Messages.getMessage(sqlFragments[38], schema, String.valueOf(sq.getErrorCode()), sq.getMessage()));
			}
		}
		return connected;
	}

	@Override
	public final boolean executeStatement(String statement, Object[] params) 
	{
		// Delegates unchanged to the superclass.
		return super.executeStatement(statement, params);
	}

	@Override
	public final String getSchemaPrefix() 
	{
		// Returns decoded fragment 34 as the schema prefix.
		return sqlFragments[34];
	}

	@Override
	public final QueryParser createQueryParser() 
	{
		// Each call returns a new parser bound to this dialect instance.
		return new DialectQueryParser(this);
	}
}
