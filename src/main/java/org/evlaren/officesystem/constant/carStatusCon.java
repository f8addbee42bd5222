package org.evlaren.officesystem.constant;

/**
 * Title: 系统控件 名称：公务车时间段状态类
 * 
 */
public class carStatusCon {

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
	
	/**
	 * 维修 4
	 */
	public static final short repair=4;
}
