package org.evlaren.salemangement.constant.financeinterface;

/**
 * 数据库类型
 * 
 *
 */
public class DatabaseTypeCon {
	
	/**
	 * sqlserver
	 */
	public static final short sqlserver = 1;
	
	/**
	 * mysql
	 */
	public static final short mysql = 2;
	
	/**
	 * oracle
	 */
	public static final short oracle = 3;
}
