/*
 * Stand-in for the SQL Server database objects (functions and procedures of schema dbo, and the
 * catalogue's OBJECT_ID) that the program's SQL calls, as H2 aliases registered by
 * config/db/schema.sql; TSqlTranslator drops the dbo. prefix. Each does the work its callers expect;
 * those reading business tables use the tables and columns the program's own SQL names.
 */
package stubs.h2;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.h2.tools.SimpleResultSet;
import org.h2.value.Value;
import org.h2.value.ValueNull;

public class TSqlObjects {

	private static final String AUTHORIZED_PROJECTS = "SELECT DISTINCT pa.FPROJECT FOID FROM TPROJECTAUTHORIZE pa"
			+ " JOIN TPROJECTAUTHORIZESTAFFREL rel ON rel.FPROJECTAUTHORIZEOID = pa.FOID"
			+ " JOIN TUSER u ON u.FSTAFF = rel.FSTAFFOID WHERE u.FCODE = ?";

	private TSqlObjects() {
	}

	/** dbo.getStrInterCount(a, b, sep): how many items of list a (split at sep) list b holds too. */
	public static Integer getStrInterCount(String a, String b, String sep) {
		if (a == null || b == null || sep == null || sep.isEmpty()) {
			return 0;
		}
		Set<String> items = new HashSet<String>(Arrays.asList(b.split(java.util.regex.Pattern.quote(sep))));
		int count = 0;
		for (String item : new HashSet<String>(Arrays.asList(a.split(java.util.regex.Pattern.quote(sep))))) {
			if (!item.isEmpty() && items.contains(item)) {
				count++;
			}
		}
		return count;
	}

	/**
	 * dbo.fn_getDateDiff('Y'|'M'|'D', from, to): the span from..to as whole years, the months left
	 * over and then the days left over (2020-01-15 .. 2023-03-20: 3, 2, 5), times of day included.
	 */
	public static Integer fnGetDateDiff(String type, Value from, Value to) {
		if (type == null || from == ValueNull.INSTANCE || to == ValueNull.INSTANCE) {
			return null;
		}
		Calendar c = Calendar.getInstance();
		c.setTime(TSqlFunctions.toTimestamp(from, 0));
		long end = TSqlFunctions.toTimestamp(to, 0).getTime();
		int[] counts = new int[3];
		int[] fields = { Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH };
		for (int i = 0; i < 3; i++) {
			Calendar next = (Calendar) c.clone();
			while (next.getTimeInMillis() <= end) {
				next = (Calendar) c.clone();
				next.add(fields[i], ++counts[i]);
			}
			c.add(fields[i], --counts[i]);
		}
		return counts["YMD".indexOf(type.toUpperCase())];
	}

	/** dbo.checkProjectAuthorize(userCode, projectOid): 1 when the user's staff is granted the project. */
	public static Integer checkProjectAuthorize(Connection conn, String userCode, String project) throws SQLException {
		PreparedStatement ps = conn.prepareStatement("SELECT COUNT(*) FROM (" + AUTHORIZED_PROJECTS + ") p WHERE p.FOID = ?");
		try {
			ps.setString(1, userCode);
			ps.setString(2, project);
			ResultSet rs = ps.executeQuery();
			rs.next();
			return rs.getInt(1) > 0 ? 1 : 0;
		} finally {
			ps.close();
		}
	}

	/** dbo.getProjectAuthorizeTable(userCode): table (FOID) of the projects the user is granted. */
	public static ResultSet getProjectAuthorizeTable(Connection conn, String userCode) throws SQLException {
		if ("jdbc:columnlist:connection".equals(conn.getMetaData().getURL())) {
			SimpleResultSet columns = new SimpleResultSet();
			columns.addColumn("FOID", Types.VARCHAR, 200, 0);
			return columns;
		}
		PreparedStatement ps = conn.prepareStatement(AUTHORIZED_PROJECTS);
		ps.setString(1, userCode);
		return ps.executeQuery();
	}

	/** fk_switch(table, 0|1): turns the checking of the table's foreign keys off (0) or on (1). */
	public static void fkSwitch(Connection conn, String table, Integer on) throws SQLException {
		if (table == null || !table.matches("\\w+")) {
			throw new SQLException("Invalid object name '" + table + "'.");
		}
		Statement st = conn.createStatement();
		try {
			st.execute("ALTER TABLE IF EXISTS " + table + " SET REFERENTIAL_INTEGRITY " + (on != null && on != 0));
		} finally {
			st.close();
		}
	}

	/** OBJECT_ID(name): the id of a table or view of that name (dbo. and brackets allowed), else NULL. */
	public static Integer objectId(Connection conn, String name) throws SQLException {
		if (name == null) {
			return null;
		}
		String table = name.replace("[", "").replace("]", "");
		table = table.substring(table.lastIndexOf('.') + 1).toUpperCase();
		PreparedStatement ps = conn.prepareStatement("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE UPPER(TABLE_NAME) = ?");
		try {
			ps.setString(1, table);
			ResultSet rs = ps.executeQuery();
			rs.next();
			return rs.getInt(1) > 0 ? nameId(table) : null;
		} finally {
			ps.close();
		}
	}

	/** The object id of a table name (the id column of view SYSOBJECTS). */
	public static Integer nameId(String table) {
		return table == null ? null : table.toUpperCase().hashCode() & Integer.MAX_VALUE;
	}
}
