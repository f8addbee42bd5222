package org.evlaren.officesystem.constant;

/**
 * Title: 通告类型类
 * 
 */
public class NoticeTypeCon {

	/**
	 * 公告 1
	 */
	public static final short bulletin=1;
	
	/**
	 * 通报 2
	 */
	public static final short secrecy=2;
}
