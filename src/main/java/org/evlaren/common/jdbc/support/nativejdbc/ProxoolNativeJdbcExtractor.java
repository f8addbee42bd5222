/*
 * Unwraps a Proxool pooled connection to the driver's own connection for Spring JDBC code that
 * needs native access. A connection that is a cglib Factory proxy is unwrapped through its first
 * callback, and any other connection is returned as given.
 */
package org.evlaren.common.jdbc.support.nativejdbc;

import java.sql.Connection;
import java.sql.SQLException;

import org.logicalcobwebs.cglib.proxy.Factory;
import org.logicalcobwebs.proxool.WrappedConnection;
import org.springframework.jdbc.support.nativejdbc.NativeJdbcExtractorAdapter;

public class ProxoolNativeJdbcExtractor extends NativeJdbcExtractorAdapter {

	protected Connection doGetNativeConnection(Connection con)
	        throws SQLException {
		if (con instanceof Factory) {
			Factory factory = (Factory) con;
			WrappedConnection wc = (WrappedConnection) factory.getCallback(0);
			Connection nativeCon = wc.getProxyConnection().getConnection();
			// If the pool reports no underlying connection, the connection reached through the
			// database metadata is used instead.
			return (nativeCon == null ? con.getMetaData().getConnection()
			        : nativeCon);
		}
		return con;
	}

}
