/*
 * Reserves high parts of object IDs from the TMObjectId table: it reads the row for the fixed
 * series BFPID and stores the next value back. One shared instance holds the connection, which
 * must be set through setConnection before create is called. create then returns an ObjectIDClient
 * built on the high part it read.
 */
package org.evlaren.common.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.evlaren.core.exception.BfpException;

/**
 * 生成对象的OID
 */

public class ObjectIDServer {
	/**
	 * oidSeries生成时就已经固定下来了。
	 */
	private static final String oidSeries = getThisSeries();
	private String oidHigh = null;
	private Connection connection;

	protected ObjectIDServer() {
	}
	
	/**
	 * Create with a new one <code>ObjectIDClient</code>
	 * 读取数据库中的高位值，并将其加一后写回
	 * @return ObjectIDClient
	 */
	public synchronized ObjectIDClient create() throws BfpException {
		try {
			// The client keeps the value that was read, while the table gets the incremented one,
			// so the next create reads a different high part.
			oidHigh = selectOIDHigh();
			updateOIDHigh(Increase.increaseID(oidHigh));
			return new ObjectIDClient(oidSeries, oidHigh);

		} catch (SQLException exc) {
			System.out.println("<------->");
			System.out.println("Error in generate Oid");
			exc.printStackTrace();
			// SQL failures are printed and rethrown as a BfpException with a fixed code and the
			// SQL message as its remark.
			BfpException b = new BfpException("数据库异常");
			b.setCode("S-BFP-#OID#-000001");
			b.setName("数据库异常");
			b.setRemark(exc.getMessage());
			throw b;
		}

	}
	
	/** 
	 * Close the database connection 
	 */ 
	@Override
	protected void finalize() throws Throwable { 
		this.connection.close(); 
	}

	/**
	 * 返回和数据库的连接
	 * @return Connection
	 */
	public Connection getConnection() {
		return this.connection;
	}
	
	private static final String getThisSeries()
	{		
		return "BFPID";
	}	 
	
	private String selectOIDHigh() throws SQLException {
		String selectStatement = "select FOidHigh from TMObjectId where FSeries = ?";
		String result = null;
		PreparedStatement prepStmt = null;
		ResultSet rs = null;

		try {
			prepStmt = this.getConnection().prepareStatement(selectStatement);
			prepStmt.setString(1, oidSeries);
			rs = prepStmt.executeQuery();
			if (rs.next()) {
				result = rs.getString(1);
			} else {
				// A missing series row is raised as an SQLException, which create turns into its
				// BfpException.
				throw new SQLException("Row for FSeries " + oidSeries + " not found.");
			}
		} finally {
			if (rs != null) {
				rs.close();
			}

			if (prepStmt != null) {
				prepStmt.close();
			}
		}

		return result;
	}
	
	/** 
	 * Set the database connection to be used to get the next oid from 
	 * @param newConnection The connection 
	 */ 
	public void setConnection(Connection newConnection) { 
		this.connection = newConnection; 
	}
	
	/** 
	 * This class is a Singleton 
	 * @return ObjectIDServer 
	 */ 
	public static ObjectIDServer singleton() { 
		if (_singletonInstance == null) { 
			_singletonInstance = new ObjectIDServer(); 
		} 
		return _singletonInstance; 
	} 
	
	// Private Fields 
	private static ObjectIDServer _singletonInstance; 
	
	private void updateOIDHigh(String oidHigh) throws SQLException {
		String insertStatement = "update TMObjectId set FOidHigh = ? where FSeries = ?";
		PreparedStatement prepStmt = null;
		try {
			prepStmt = this.getConnection().prepareStatement(insertStatement);
			prepStmt.setString(1, oidHigh);
			prepStmt.setString(2, oidSeries);
			prepStmt.executeUpdate();
		} finally {
			if (prepStmt != null) {
				prepStmt.close();
			}
		}
	}
}
