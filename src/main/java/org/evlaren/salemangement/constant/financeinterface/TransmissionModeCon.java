package org.evlaren.salemangement.constant.financeinterface;

/**
 * 数据传输方式
 * 
 *
 */
public class TransmissionModeCon {
	/**
	 * WebService
	 */
	public static final short webservice = 1;
	/**
	 * 到Excel
	 */
	public static final short excel = 2;
	/**
	 * 到xml ftp
	 */
	public static final short xml = 3;
	/**
	 * 到txt ftp
	 */
	public static final short txt = 4;
}
