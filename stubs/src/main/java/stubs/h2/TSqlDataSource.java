/*
 * Stand-in for SQL Server in front of H2: a DataSource that hands out the target's connections with
 * every SQL text passed through TSqlTranslator first (statements, prepared statements, calls,
 * batches), so the program's T-SQL forms that H2 does not parse reach H2 in its own form; words that
 * H2 reserves and SQL Server does not are plain names in these sessions. A column reference is
 * named as the query writes it, where H2 gives the declared name in another case (an alias keeps its
 * case already, DATABASE_TO_UPPER=FALSE): the callers read rows by those names (TSqlTranslator.columnNames).
 */
package stubs.h2;

import java.io.PrintWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

public class TSqlDataSource implements DataSource {

	private DataSource targetDataSource;

	public void setTargetDataSource(DataSource targetDataSource) {
		this.targetDataSource = targetDataSource;
	}

	public DataSource getTargetDataSource() {
		return targetDataSource;
	}

	public Connection getConnection() throws SQLException {
		return wrap(targetDataSource.getConnection());
	}

	public Connection getConnection(String username, String password) throws SQLException {
		return wrap(targetDataSource.getConnection(username, password));
	}

	/** Words H2 reserves that the program's SQL uses as names (aliases rowNum, row, year, value, ...). */
	private static Connection wrap(final Connection target) throws SQLException {
		Statement st = target.createStatement();
		try {
			st.execute("SET NON_KEYWORDS DAY, MONTH, YEAR, ROW, ROWNUM, RANGE, VALUE");
		} finally {
			st.close();
		}
		return (Connection) Proxy.newProxyInstance(TSqlDataSource.class.getClassLoader(), new Class[] { Connection.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						String n = method.getName();
						if (("prepareStatement".equals(n) || "prepareCall".equals(n) || "nativeSQL".equals(n))
								&& args != null && args[0] instanceof String) {
							args[0] = TSqlTranslator.translate((String) args[0]);
						}
						if ("equals".equals(n)) {
							return proxy == args[0];
						}
						if ("hashCode".equals(n)) {
							return System.identityHashCode(proxy);
						}
						if ("unwrap".equals(n) && ((Class<?>) args[0]).isInstance(target)) {
							return target;
						}
						Object result = call(target, method, args);
						if (result instanceof Statement) {
							return wrap((Statement) result, method.getReturnType(), proxy, "createStatement".equals(n) ? null : (String) args[0]);
						}
						return result;
					}
				});
	}

	/** A statement whose SQL texts pass the translation and whose results name their columns as the SQL writes them. */
	private static Statement wrap(final Statement target, Class<?> type, final Object connection, final String prepared) {
		return (Statement) Proxy.newProxyInstance(TSqlDataSource.class.getClassLoader(), new Class[] { type },
				new InvocationHandler() {
					private Names names = new Names(prepared);

					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						String n = method.getName();
						if ((n.startsWith("execute") || "addBatch".equals(n)) && args != null && args.length > 0
								&& args[0] instanceof String) {
							args[0] = TSqlTranslator.translate((String) args[0]);
							names = n.startsWith("execute") ? new Names((String) args[0]) : names;
						}
						if ("getConnection".equals(n)) {
							return connection;
						}
						if ("equals".equals(n)) {
							return proxy == args[0];
						}
						if ("hashCode".equals(n)) {
							return System.identityHashCode(proxy);
						}
						Object result = call(target, method, args);
						return result instanceof ResultSet || result instanceof ResultSetMetaData ? named(result, names) : result;
					}
				});
	}

	/** A result set, or its metadata, whose column labels and names are the ones its SQL writes (where they differ in case only). */
	private static Object named(final Object target, final Names names) {
		Class<?> type = target instanceof ResultSet ? ResultSet.class : ResultSetMetaData.class;
		return Proxy.newProxyInstance(TSqlDataSource.class.getClassLoader(), new Class[] { type }, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
				String n = method.getName();
				if ("equals".equals(n)) {
					return proxy == args[0];
				}
				if ("hashCode".equals(n)) {
					return System.identityHashCode(proxy);
				}
				Object result = call(target, method, args);
				if (result instanceof ResultSetMetaData) {
					return named(result, names);
				}
				if (("getColumnLabel".equals(n) || "getColumnName".equals(n)) && result instanceof String) {
					return names.of((ResultSetMetaData) target, (Integer) args[0], (String) result);
				}
				return result;
			}
		});
	}

	/** The names a query's SQL writes for its columns, told once. */
	private static final class Names {
		private final String sql;

		private List<String> written;

		Names(String sql) {
			this.sql = sql;
		}

		String of(ResultSetMetaData metaData, int column, String label) throws SQLException {
			if (written == null) {
				List<String> names = sql == null ? null : TSqlTranslator.columnNames(sql);
				written = names == null || names.size() != metaData.getColumnCount() ? new ArrayList<String>() : names;
			}
			String name = column <= written.size() ? written.get(column - 1) : null;
			return name != null && name.equalsIgnoreCase(label) ? name : label;
		}
	}

	private static Object call(Object target, Method method, Object[] args) throws Throwable {
		try {
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	public PrintWriter getLogWriter() throws SQLException {
		return targetDataSource.getLogWriter();
	}

	public void setLogWriter(PrintWriter out) throws SQLException {
		targetDataSource.setLogWriter(out);
	}

	public void setLoginTimeout(int seconds) throws SQLException {
		targetDataSource.setLoginTimeout(seconds);
	}

	public int getLoginTimeout() throws SQLException {
		return targetDataSource.getLoginTimeout();
	}

	public java.util.logging.Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		if (iface.isInstance(targetDataSource)) {
			return iface.cast(targetDataSource);
		}
		return targetDataSource.unwrap(iface);
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return iface.isInstance(targetDataSource) || targetDataSource.isWrapperFor(iface);
	}
}
