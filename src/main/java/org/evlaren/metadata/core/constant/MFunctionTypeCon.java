/*
 * Short codes 1 to 12 that classify functions; codes 9 to 12 add general, execute, audit and query
 * variants alongside the earlier maintenance, query, audit and call kinds.
 */
package org.evlaren.metadata.core.constant;

/**
 * 功能类别
 * 
 */
public class MFunctionTypeCon {
	public static final short MAINTENANCE=1;
	public static final short QUERY=2;
	public static final short AUDIT=3;
	public static final short CALL=4;
	public static final short AUTO=5;
	public static final short OTHER=6;	
	public static final short BIZWORK=7;
	public static final short BIZWORKTEMPLATE=8;
	public static final short GENERAL=9;    //普通功能/取消
	public static final short SIMPLEEXECUTE=10; //执行功能
	public static final short GENERALAUDIT=11; //审核功能
	public static final short GENERALQUERY=12;
}
