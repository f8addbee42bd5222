package org.evlaren.officesystem.constant;

/**
 * Title:  理赔状态
 */
public class ClaimsStatusCon {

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
	
}
