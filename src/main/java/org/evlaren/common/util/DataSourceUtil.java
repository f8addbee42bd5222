/*
 * Lazily created singleton that gets JDBC connections from the "dataSource" bean, looked up
 * through BeanFactoryUtil, and sets them to auto-commit. It also closes connections on request.
 * Every SQLException is rethrown wrapped in a BfpException.
 */
package org.evlaren.common.util;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import org.evlaren.core.exception.BfpException;

public class DataSourceUtil {

	//单例实例对象 
	private static DataSourceUtil _singletonInstance=null;
	/**
	 * Synchronized, so concurrent first calls still create only one instance.
	 */
	public static synchronized DataSourceUtil _singleton()
	{
		if (_singletonInstance==null){
			_singletonInstance = new DataSourceUtil();
		}
		
		return _singletonInstance; 
	} 
    
	/**
	 * 获得连接
	 * @return 连接
	 */
	public Connection getConnection() throws BfpException
	{
		DataSource dataSource = (DataSource)BeanFactoryUtil._singleton().getBean("dataSource");
		Connection connection = null;

		try
		{
			connection = dataSource.getConnection();
			connection.setAutoCommit(true);
			return connection;
		}
		catch (SQLException sqle)
		{
			// If setAutoCommit fails after the connection was obtained, the connection is closed
			// so it is not leaked. A close failure is ignored so the first error is the one
			// reported.
			if (connection != null)
			{
				try
				{
					connection.close();
				}
				catch (SQLException closeEx)
				{
					// keep the original exception
				}
			}
			throw new BfpException(sqle.getMessage(),sqle);
		}
	}
	
	/**
	 * 释放连接
	 * @param connection 需要释放的连接
	 */
	public void freeConnection(Connection connection)throws BfpException
	{
		// A null connection is ignored.
		if (connection != null)
		{
			try
			{
				connection.close();
			}
			catch (SQLException sqle)
			{
				throw new BfpException(sqle.getMessage(),sqle);
			}
		}
	}
}
