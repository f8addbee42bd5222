package org.evlaren.officesystem.constant;

/**
 * Title: 系统控件 名称：用户状态
 * 
 */
public class userStatusCon {

	/**
	 * 在线 1
	 */
	public static final short online=1;
	
	/**
	 * 离线 2
	 */
	public static final short offline=2;
	
	/**
	 * 暂离 3
	 */
	public static final short afk=3;
}
