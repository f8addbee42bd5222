/*
 * Stand-in for the SQL Server database the program was built for: Hibernate's SQL Server dialect, with
 * the column types of that dialect named as the embedded H2 database (MSSQLServer mode) reports them
 * for the same SQL Server types (bit is a boolean, datetime a timestamp, float a double precision, real
 * a real), so that the schema of config/db checks against the mappings. SQL, functions and paging are
 * SQL Server's, as before.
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
}
