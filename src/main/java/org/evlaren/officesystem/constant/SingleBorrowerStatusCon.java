package org.evlaren.officesystem.constant;

/**
 * Title:  领单状态
 */
public class SingleBorrowerStatusCon {

	/**
	 * 理赔数额待明确 1
	 */
	public static final short askfor=1;
	
	/**
	 * 已审核 2
	 */
	public static final short audit=2;
	
	/**
	 * 已赔付 3
	 */
	public static final short paid=3;
	
	/**
	 * 部分归还
	 */
	public static final short partReturned=4;
	
	/**
	 * 全部归还
	 */
	public static final short allReturn=5;
	
}
