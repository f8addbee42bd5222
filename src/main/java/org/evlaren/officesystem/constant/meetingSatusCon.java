package org.evlaren.officesystem.constant;

/**
 * Title: 系统控件 名称：会议室时间段状态类
 * 
 */
public class meetingSatusCon {

	/**
	 * 空闲中 1
	 */
	public static final short free=1;
	
	/**
	 * 预定 2
	 */
	public static final short date=2;
	
	/**
	 * 使用中 3
	 */
	public static final short use=3;
}
