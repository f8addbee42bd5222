/*
 * Stand-in for the SQL Server database the program was built for: on first start it creates the
 * schema of the embedded H2 database (MSSQLServer mode), registers the T-SQL functions H2 lacks
 * (TSqlFunctions) and writes the rows a first start needs. Runs once, when table TMObjectId is
 * missing; a database that already holds it is left as it is.
 */
package stubs.h2;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.sql.DataSource;

import org.springframework.beans.factory.InitializingBean;

public class H2DatabaseInitializer implements InitializingBean {

	private DataSource dataSource;

	private String schemaScript;

	private String dataScript;

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public void setSchemaScript(String schemaScript) {
		this.schemaScript = schemaScript;
	}

	public void setDataScript(String dataScript) {
		this.dataScript = dataScript;
	}

	public void afterPropertiesSet() throws Exception {
		Connection conn = dataSource.getConnection();
		try {
			if (!hasTable(conn, "TMOBJECTID")) {
				runScript(conn, schemaScript);
				runScript(conn, dataScript);
			}
			if (!conn.getAutoCommit()) {
				conn.commit();
			}
		} finally {
			conn.close();
		}
	}

	private boolean hasTable(Connection conn, String name) throws Exception {
		PreparedStatement ps = conn.prepareStatement(
				"select count(*) from INFORMATION_SCHEMA.TABLES where upper(TABLE_NAME) = ?");
		try {
			ps.setString(1, name);
			ResultSet rs = ps.executeQuery();
			rs.next();
			return rs.getInt(1) > 0;
		} finally {
			ps.close();
		}
	}

	private void runScript(Connection conn, String script) throws Exception {
		if (script == null || script.length() == 0) {
			return;
		}
		PreparedStatement st = conn.prepareStatement("RUNSCRIPT FROM ? CHARSET 'UTF-8'");
		try {
			st.setString(1, "classpath:/" + script);
			st.execute();
		} finally {
			st.close();
		}
	}
}
