/*
 * Stand-in for the SQL Server database the program was built for: Hibernate's SQL Server dialect, with
 * the column types of that dialect named as the embedded H2 database (MSSQLServer mode) reports them
 * for the same SQL Server types (bit is a boolean, datetime a timestamp, float a double precision, real
 * a real), so that the schema of config/db checks against the mappings. SQL and functions are SQL
 * Server's, as before. Paging is H2's OFFSET/FETCH over the one result: SQL Server's TOP n, the first
 * rows skipped in JDBC, asked H2 for a result of 20 rows for page 1 and one of 40 for page 2, and without
 * an ORDER BY H2 gives the DISTINCT rows of those two in other orders (page 2 repeated rows of page 1). A
 * query with an ORDER BY is paged as it stands (the rows of SQL Server's TOP n less the first), one
 * without as a derived table, which H2 reads whole before it pages it.
 */
package stubs.h2;

import java.sql.Types;

import org.hibernate.dialect.SQLServerDialect;

public class H2SQLServerDialect extends SQLServerDialect {

	public H2SQLServerDialect() {
		registerColumnType(Types.BIT, "boolean");
		registerColumnType(Types.DATE, "timestamp");
		registerColumnType(Types.TIME, "timestamp");
		registerColumnType(Types.FLOAT, "real");
		registerColumnType(Types.DOUBLE, "double precision");
		registerColumnType(Types.NUMERIC, "decimal($p,$s)");
	}

	public boolean supportsLimitOffset() {
		return true;
	}

	public boolean useMaxForLimit() {
		return false;
	}

	public String getLimitString(String querySelect, int offset, int limit) {
		String page = " offset " + offset + " rows fetch next " + limit + " rows only";
		return TSqlTranslator.topLevelKeyword(querySelect, "order", 0) >= 0 ? querySelect + page : "select * from (" + querySelect + ") h2page" + page;
	}
}
