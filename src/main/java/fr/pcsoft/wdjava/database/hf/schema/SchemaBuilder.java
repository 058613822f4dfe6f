/*
 * Builds a generic set of schema statements from a table: one create statement followed by an
 * index statement for each indexed column, plus matching constraint strings and value conversion.
 * All SQL text comes from a static fragment table decoded at class load. Column types are grouped
 * into five type fragments. Default values are formatted by the table's own dialect, and index
 * statements are produced by ColumnHelper.
 */
package fr.pcsoft.wdjava.database.hf.schema;

import fr.pcsoft.wdjava.core.Conversions;
import fr.pcsoft.wdjava.database.hf.SchemaDialect;
import fr.pcsoft.wdjava.database.hf.ColumnHelper;
import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.database.hf.Column;

import java.util.LinkedList;
import java.util.List;

final public class SchemaBuilder implements SchemaDialect {
	
	/**
	 * Has 13 entries, indexes 0 to 12, filled during class initialization through toChars and
	 * decrypt.
	 */
	private static final String[] SQL_PARTS = {decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars(""))};
	
	final public static String[] buildStatements(Table table) {
		List<String> statements = new LinkedList<>();
		StringBuffer createStatement = new StringBuffer(SQL_PARTS[1]);
		// Names are built with a null dialect here, unlike the dialect-specific builder.
		createStatement.append(table.getSqlName(true,null)).append("");
		
		StringBuffer curStmt;
		for(Column col : table.columns.values()) {
			// Composite-key columns get no definition but can still yield an index statement
			// below.
			if(!col.isCompositeKey()){
				curStmt = new StringBuffer("");
				curStmt.append(col.getSqlName(true,null)).append(" ");
				switch(col.type) {
					case	2:
					case	11:
					case	12:
					case	14:
					case	17:
					case	29:
					case	34:
					case	35:
					case	39:
					case	40:
						curStmt.append(SQL_PARTS[8]);
						break;
						
					case	3:
					case	4:
					case	5:
					case	9:
					case	25:
					case	26:
					case	27:
					case	36:
					case	37:
						curStmt.append(SQL_PARTS[3]);
						break;
						
					case	6:
					case	7:
					case	41:
						curStmt.append(SQL_PARTS[7]);
						break;
						
					case	24:
					case	38:
						curStmt.append(SQL_PARTS[5]);
						break;
						
					case	28:
					case	30:
						curStmt.append(SQL_PARTS[2]);
						break;

					default:
						break;
				}
				// Primary-key columns never get a default. notNull is checked separately, so a
				// column may carry both clauses.
				if(col.defaultValue != null
						&& !col.isPrimaryKey()) {
					curStmt.append(SQL_PARTS[6]).append(table.getDialect().formatValue(col, col.defaultValue, 0));
				}
				if(col.notNull) {
					curStmt.append(SQL_PARTS[4]);
				}
				createStatement.append(curStmt.toString());
				createStatement.append(SQL_PARTS[0]);
			}
			
			if(col.isIndexed()) {
				String constraint = ColumnHelper.buildIndexStatement(table, col);
				// Null or empty index statements are skipped, so the list only gets usable
				// entries.
				if(constraint != null
						&& !constraint.equals("")) {
					statements.add(constraint);
				}
			}
		}
		String stmt = createStatement.toString().trim();
		if(stmt.lastIndexOf(',')==stmt.length() - 1) {
			stmt = stmt.substring(0, stmt.length() - 1);
		}
		stmt = stmt + "";
		// The create statement is put at the front after the loop, so it always comes before the
		// index statements.
		statements.add(0,stmt);
		return statements.toArray(new String[statements.size()]);
	}

	// Converts a value to the form used for the given column type.
	final public static Object convertValue(Object value, int type) {
		switch(type) {
			case 11:
				// Only types 11, 14 and 34 are converted. Any other type, including a null value,
				// is returned unchanged. A null value with these three types throws
				// NullPointerException from toString.
				value = Conversions.decodeText(value.toString());
				break;
				
			case 14:
				value = Conversions.decodeChars(value.toString());
				break;
				
			case 34:
				value = Conversions.decodeData(value.toString());
				break;

			default:
				break;
		}
		return value;
	}
	
	final public static String withPrefix(String name) {
		return SQL_PARTS[12] + name;
	}
	
	final public static String buildConstraint(String table, String column, String constraintName, String param, int rowNum) {
		StringBuffer sql = new StringBuffer("");
		sql.append(SQL_PARTS[9]).append(table).append(SQL_PARTS[10]).append(column).append(constraintName).append(param);
		if(rowNum >= 0) {
			// A rowNum of 0 is appended, and only negative values omit the suffix.
			sql.append(SQL_PARTS[11]).append(rowNum);
		}
		return sql.toString();
	}
	
	final public static String buildRangeConstraint(String table, String column, String constraintName, String param, long start, long end) {
		StringBuffer sql = new StringBuffer("");
		sql.append(SQL_PARTS[9]).append(table).append(SQL_PARTS[10]).append(column).append(constraintName).append(param);
		// Start and end are joined with fragment 0, the same separator written after each column
		// definition.
		sql.append(SQL_PARTS[11]).append(start).append(SQL_PARTS[0]).append(end);
		return sql.toString();
	}
	
	// XOR-decodes an entry of the string table.
	private static String decrypt(char[] source) {
		int len = source.length;
		for(int key, i = 0; len > i; i++)
		{
			char currentChar= source[i];
			// Same in-place cycling scheme as the other dialect, with a different five-key
			// sequence. Index 5 reuses 0x72.
			switch(i % 5)
			{
				case 0:
	                key = 0x72;
	                break;
				case 1:
	                key = 0x51;
	                break;
				case 2:
	                key = 0x77;
	                break;
				case 3:
	                key = 0x1d;
	                break;
	           default:
	                key = 0x38;
			}
	        source[i] = (char)(key ^ currentChar);
		}
		return new String(source).intern();
	}
	private static char[] toChars(String str) {
		char[] chars = str.toCharArray();
		if(chars.length == 1) {
			// A single character gets 0x38 here and 0x72 in decrypt, a net key of 0x4a.
			chars[0] = (char)(chars[0] ^ 0x38);
		}
		return chars;
	}

}
