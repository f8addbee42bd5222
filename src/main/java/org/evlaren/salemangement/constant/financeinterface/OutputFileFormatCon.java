package org.evlaren.salemangement.constant.financeinterface;

/**
 * 输出文件格式
 * 
 *
 */
public class OutputFileFormatCon {
	/**
	 * xml
	 */
	public static final short xml = 1;
	
	/**
	 * txt
	 */
	public static final short txt = 2;
	
	/**
	 * excel
	 */
	public static final short excel = 3;
	
	/**
	 * webService
	 */
	public static final short webService = 4;
}
