/*
 * Holds five short codes, one to five, that classify an alteration record's property; the class
 * carries no behavior.
 */
package org.evlaren.contractmanagement.constant;

public class AlterationPropertyCon {
	/**
	 * 正常变更
	 */
	public static final short normal = 1;
	
	/**
	 * 结算变更
	 */
	public static final short settlement = 2;
	
	/**
	 * 设计变更
	 */
	public static final short designChange = 3;
	
	/**
	 * 现场签证
	 */
	public static final short sitevisa = 4;
	
	/**
	 * 进度结算
	 */
	public static final short progressSettlement = 5;
}
