package org.evlaren.salemangement.constant;

/**
 * @ClassName: 权益人类型
 * @Description: 权益人类型
 */
public class EquityTypeCon {
	/**
	 * 个人
	 */
	public static final short personal = 1;
	
	/**
	 * 公司
	 */
	public static final short company = 2;  

}
