package org.evlaren.officesystem.constant;

/**
 * Title: 补充类
 * 
 */
public class useStatusCon {

	/**
	 * 在用 1
	 */
	public static final short onUse=1;
	
	/**
	 * 备用 2
	 */
	public static final short spare=2;
	
	/**
	 * 停用 3
	 */
	public static final short disabled=3;
	
	/**
	 * 已经出售 4
	 */
	public static final short selled=4;
	
	
	/**
	 * 已经外租 5
	 */
	public static final short hired=5;
	
}
