/*
 * Generates table-creation SQL, constraint strings and small catalog queries for one database
 * dialect, all built from a static fragment table that is decoded once when the class loads.
 * buildStatements walks a table's columns once, writing column definitions into one buffer and key
 * clauses into a second, then joins them into one statement. queryMaxValue and isAutoIncrement run
 * a query on the inherited connection. On SQLException they store the driver's code and message in
 * the inherited errorCode and errorMessage fields instead of throwing.
 */
package fr.pcsoft.wdjava.database.hf.mysql;

import fr.pcsoft.wdjava.database.hf.SchemaDialect;
import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.database.hf.Column;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

final public class MySqlDialect extends BaseDialect implements SchemaDialect {

	/**
	 * Each literal passes through toChars and then decrypt during class initialization, so every
	 * method below sees fully decoded fragments. The array holds 39 entries, and the highest index
	 * used below is 38.
	 */
	private static final String[] SQL_PARTS = {decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars(""))};
	
	@Override
	final public String[] buildStatements(Table table) {
		// Column definitions go into sbuf and key clauses into keyClauses. They are joined only
		// after the loop, so every column definition comes before any key clause.
		StringBuffer sbuf = new StringBuffer(SQL_PARTS[8]);
		sbuf.append(table.getSqlName(true, this)).append("");
		int len;
		StringBuffer keyClauses = new StringBuffer();
		// Acts as a flag. It is set to 1 once the first key clause has been opened with fragment
		// 7, and every later key takes fragment 11.
		int primaryKeyOpened = 0;
		for(Column col : table.columns.values()) {
			// Composite-key columns add no column definition. They are handled only in the
			// key-clause part below.
			if(!col.isCompositeKey()){
				boolean defaultAllowed = true;
				StringBuffer curStmt = new StringBuffer("");
				curStmt.append(col.getSqlName(true, this)).append(" ");
				switch(col.type) {
					case	2:
					case	39:
						len = col.size;
						// For types 2 and 39 the size picks the form: size 100 gives fragment 17
						// followed by 100, while size 300 gives fragment 19 and disables the
						// default value.
						if(len <= 256) {
							curStmt.append(SQL_PARTS[17]).append(len).append("");
						}else {
							defaultAllowed = false;
							curStmt.append(SQL_PARTS[19]);
						}
						break;
						
					case	3:
						curStmt.append(SQL_PARTS[38]);
						break;

					case	4:
						curStmt.append(SQL_PARTS[37]);
						break;

					case	5:
						curStmt.append(SQL_PARTS[32]);
						break;

					case	6:
						curStmt.append(SQL_PARTS[21]);
						break;

					case	7:
					case	41:
						curStmt.append(SQL_PARTS[35]);
						break;

					case	9:
						curStmt.append(SQL_PARTS[30]);
						break;

					case	11:
						curStmt.append(SQL_PARTS[22]);
						break;

					case	12:
						curStmt.append(SQL_PARTS[18]);
						break;

					case	14:
						curStmt.append(SQL_PARTS[29]);
						break;

					case	17:
						curStmt.append(SQL_PARTS[25]);
						break;

					case	24:
						// Types 24 and 38, and long type-2/39 columns, never receive a default
						// clause.
						defaultAllowed = false;
						curStmt.append(SQL_PARTS[24]);
						break;

					case	25:
						curStmt.append(SQL_PARTS[33]);
						break;

					case	26:
						curStmt.append(SQL_PARTS[34]);
						break;

					case	27:
						curStmt.append(SQL_PARTS[36]);
						break;

					case	28:
						curStmt.append(SQL_PARTS[17]).append(col.size).append("");
						break;

					case	29:
					case	40:
						curStmt.append(SQL_PARTS[26]);
						break;

					case	30:
						curStmt.append(SQL_PARTS[23]);
						break;
						
					case	34:
						curStmt.append(SQL_PARTS[20]);
						break;

					case	35:
						curStmt.append(SQL_PARTS[32]);
						break;
						
					case	36:
						curStmt.append(SQL_PARTS[27]);
						break;
						
					case	37:
						curStmt.append(SQL_PARTS[37]);
						break;

					case	38:
						defaultAllowed = false;
						curStmt.append(SQL_PARTS[16]);
						break;

					default:
						break;
				}
				// Default and not-null are exclusive here: a column with both an allowed default
				// and notNull gets only the default fragment.
				if(col.defaultValue != null
						&& defaultAllowed) {
					curStmt.append(SQL_PARTS[31]).append(formatValue(col, col.defaultValue, 0));
				}else if(col.notNull) {
					curStmt.append(SQL_PARTS[28]);
				}
				sbuf.append(curStmt.toString());
				// Fragment 2 follows every column definition, including the last. Any trailing
				// comma is removed after the loop.
				sbuf.append(SQL_PARTS[2]);
			}
			
			if(col.isPrimaryKey()) {
				if(primaryKeyOpened == 0) {
					keyClauses.append(SQL_PARTS[7]);
					primaryKeyOpened = 1;
				}else {
					keyClauses.append(SQL_PARTS[11]);
				}
			}else if(col.isUniqueKey()) {
				// A unique key opens the key clauses with fragment 7 only if no key has been
				// opened yet and the table has no primary key at all. Otherwise it is appended
				// with fragment 11.
				if(primaryKeyOpened == 0
						&& !table.hasPrimaryKey()) {
					keyClauses.append(SQL_PARTS[7]);
					primaryKeyOpened = 1;
				}else {
					keyClauses.append(SQL_PARTS[11]);
				}
			}else if(col.keyType == 1) {
				// keyType 1 and keyType 2 are checked only for columns that are neither primary
				// nor unique keys.
				keyClauses.append(SQL_PARTS[11]);
			}else{			
				if(col.keyType == 2) {
					keyClauses.append(SQL_PARTS[10]);
				}
			}
			
			if(col.isCompositeKey()) {
				keyClauses.append(col.getSqlName(true, this)).append("");
				// Component names are written in the key-set iteration order of col.components,
				// with fragment 2 between them. With three components, two separators are written.
				Iterator<?> obsIte = col.components.keySet().iterator();
				int count = 0;
				while(obsIte.hasNext()) {
					if(count > 0) {
						keyClauses.append(SQL_PARTS[2]);
					}
					keyClauses.append((String) obsIte.next());
					count++;
				}
				keyClauses.append("");
			}else if(col.isIndexed()
					|| col.isPrimaryKey()) {
				keyClauses.append("").append(col.getSqlName(true, this));
				int colType = col.type;
				// Mirrors the column branch above: a type-2/39 column longer than 256 gets its
				// size and fragment 9 in the key entry, e.g. size 300 appends 300 then fragment 9.
				if((colType == 2 || colType == 39)
						&& col.size > 256) {
					keyClauses.append("").append(col.size).append(SQL_PARTS[9]);
				}else {
					keyClauses.append("");
				}
			}
		}
		String stmt = sbuf.toString().trim();
		// Only one trailing comma is removed, and only after the trim, so trailing whitespace
		// before it does not block the check.
		if(stmt.lastIndexOf(',')==stmt.length() - 1) {
			stmt = stmt.substring(0, stmt.length() - 1);
		}
		stmt = stmt + keyClauses.toString().trim() + "";
		// This dialect always returns exactly one statement.
		return new String[]{stmt};
	}
	

	@Override
	final public long queryMaxValue(Table table, Column column) {
		// Stays -1 when the query throws, and becomes 0 when the result has no row. JDBC getLong
		// also yields 0 for an SQL NULL.
		long count = -1;
		Statement stmt = null;
		try {
			StringBuffer sql = new StringBuffer();
			sql.append(SQL_PARTS[5]).append(column.getSqlName(true, this)).append(SQL_PARTS[6]).append(table.getSqlName(true,this));
			stmt = connection.createStatement();
			stmt.executeQuery(sql.toString());
			ResultSet rs = stmt.getResultSet();
			if(rs.next()) {
				count = rs.getLong(1);
			}else {
				count = 0;
			}
		}catch(SQLException e) {
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
		}finally {
			if(stmt != null) {
				try {
					stmt.close();
				}catch(SQLException e) {
					errorCode = e.getErrorCode();
					errorMessage = e.getLocalizedMessage();
					// a failed close reports no value
					return -1;
				}
			}
		}
		return count;
	}
	@Override
	final public String buildConstraint(String table,String column, String constraintName, String param, int rowNum) {
		StringBuffer sql = new StringBuffer("");
		sql.append(SQL_PARTS[0]).append(table).append(SQL_PARTS[1]).append(column).append(constraintName).append(param);
		// Unlike exists, a rowNum of 0 is still appended, because only negative values skip the
		// suffix.
		if(rowNum >= 0) {
			sql.append(SQL_PARTS[3]).append(rowNum);
		}
		return sql.toString();
	}

	@Override
	final public boolean exists(String constraintName, int nbRows) {
		if(nbRows > 0){
			// The suffix is added only for a positive row count, so 0 and negative counts check
			// the bare name.
			constraintName += SQL_PARTS[3]+nbRows;
		}
		return super.exists(constraintName,nbRows);
	}

	@Override
	final public String buildRangeConstraint(String table, String column, String constraintName, String param, long start, long end) {
		StringBuffer sql = new StringBuffer("");
		sql.append(SQL_PARTS[0]).append(table).append(SQL_PARTS[1]).append(column).append(constraintName).append(param);
		// Both bounds are always written, separated by fragment 2, the same separator used between
		// columns.
		sql.append(SQL_PARTS[3]).append(start).append(SQL_PARTS[2]).append(end);
		return sql.toString();
	}

	@Override 
	final public String withPrefix(String indexName) {
		return SQL_PARTS[15] + indexName;
	}
	
	@Override
	final public boolean isAutoIncrement(Table table, Column column) {
		Statement stmt = null;
		try {
			StringBuffer sql = new StringBuffer();
			sql.append(SQL_PARTS[13]).append(column.getSqlName(true, this)).append(SQL_PARTS[1]).append(table.getSqlName(true,this)).append(SQL_PARTS[14]);
			stmt = connection.createStatement();
			stmt.executeQuery(sql.toString());
			ResultSet rs = stmt.getResultSet();
			// Reads only the metadata of the first result column. The finally block still closes
			// the statement after this return.
			return rs.getMetaData().isAutoIncrement(1);
		}catch(SQLException e) {
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
		}finally {
			if(stmt != null) {
				try {
					stmt.close();
				}catch(SQLException e) {
					errorCode = e.getErrorCode();
					errorMessage = e.getLocalizedMessage();
				}
			}
		}
		return false;
	}

	@Override
	final public boolean isEnabled() {
		return true;
	}

	// Maps the driver's last error code to an HF error code.
	@Override
	final public int mapErrorCode() {
		// The switch has only a default branch, so every driver code yields 99.
		switch(getDriverErrorCode()) {
			default:
				return 99;
		}
	}
	@Override
	final public String getDriverName() {
		return SQL_PARTS[4];
	}

	// XOR-decodes an entry of the string table.
	private static String decrypt(char[]source) {
		// The key cycles with period five, so index 5 uses 0x36 again and index 6 uses 0x14. The
		// array is changed in place before the String is built.
		int len = source.length;
		for(int key, i = 0; len > i; i++)
		{
			char currentChar= source[i];
			switch(i % 5)
			{
				case 0:
	                key = 0x36;
	                break;
				case 1:
	                key = 0x14;
	                break;
				case 2:
	                key = 0x72;
	                break;
				case 3:
	                key = 0x36;
	                break;
	           default:
	                key = 0x1d;
			}
	        source[i] = (char)(key ^ currentChar);
		}
		return new String(source).intern();
	}
	private static char[] toChars(String str) {
		char[] chars = str.toCharArray();
		// A one-character input is XORed with 0x1d here and then with 0x36 in decrypt, a net key
		// of 0x2b. Longer inputs are passed through unchanged.
		if(chars.length == 1) {
			chars[0] = (char)(chars[0] ^ 0x1d);
		}
		return chars;
	}
}
