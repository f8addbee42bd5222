/*
 * Stand-in for SQL Server in front of H2: a DataSource that hands out the target's connections with
 * every SQL text passed through TSqlTranslator first (statements, prepared statements, calls,
 * batches), so the program's T-SQL forms that H2 does not parse reach H2 in its own form; words that
 * H2 reserves and SQL Server does not are plain names in these sessions.
 */
package stubs.h2;

import java.io.PrintWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;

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
						if ("createStatement".equals(n) && result instanceof Statement) {
							return wrap((Statement) result, proxy);
						}
						return result;
					}
				});
	}

	private static Statement wrap(final Statement target, final Object connection) {
		return (Statement) Proxy.newProxyInstance(TSqlDataSource.class.getClassLoader(), new Class[] { Statement.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						String n = method.getName();
						if ((n.startsWith("execute") || "addBatch".equals(n)) && args != null && args.length > 0
								&& args[0] instanceof String) {
							args[0] = TSqlTranslator.translate((String) args[0]);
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
						return call(target, method, args);
					}
				});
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
