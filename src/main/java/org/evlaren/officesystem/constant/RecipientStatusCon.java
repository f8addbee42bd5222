package org.evlaren.officesystem.constant;

/**
 * Title: 系统控件 名称：收件人状态
 * 
 */
public class RecipientStatusCon {

	/**
	 * 主收件人 1
	 */
	public static final short main=1;
	
	/**
	 * 抄送人 2
	 */
	public static final short cc=2;
}
