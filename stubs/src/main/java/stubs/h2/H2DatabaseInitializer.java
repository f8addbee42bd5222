/*
 * Stand-in for the SQL Server database the program was built for: on first start it creates the
 * schema of the embedded H2 database (MSSQLServer mode), registers the T-SQL functions H2 lacks
 * (TSqlFunctions) and writes the rows a first start needs. Runs once, when table TMObjectId is
 * missing; a database that already holds it is left as it is. The scripts are classpath patterns
 * (config/db/schema.sql, config/db/&lt;part&gt;/schema.sql, ...), run in the order given, the files of one
 * pattern in the order of their paths. Then it hands the database's bit columns to TSqlTranslator.
 */
package stubs.h2;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

public class H2DatabaseInitializer implements InitializingBean {

	private DataSource dataSource;

	private List<String> scripts;

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public void setScripts(List<String> scripts) {
		this.scripts = scripts;
	}

	public void afterPropertiesSet() throws Exception {
		Connection conn = dataSource.getConnection();
		try {
			if (!hasTable(conn, "TMOBJECTID")) {
				PathMatchingResourcePatternResolver resolver = new PathMatchingResourcePatternResolver();
				for (String pattern : scripts) {
					List<String> paths = new ArrayList<String>();
					for (Resource r : resolver.getResources("classpath*:" + pattern)) {
						String url = r.getURL().toString();
						paths.add(url.substring(url.lastIndexOf("config/db/")));
					}
					Collections.sort(paths);
					for (String path : paths) {
						runScript(conn, path);
					}
				}
			}
			if (!conn.getAutoCommit()) {
				conn.commit();
			}
			TSqlTranslator.bitColumns(conn);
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
		PreparedStatement st = conn.prepareStatement("RUNSCRIPT FROM ? CHARSET 'UTF-8'");
		try {
			st.setString(1, "classpath:/" + script);
			st.execute();
		} finally {
			st.close();
		}
	}
}
