package org.evlaren.officesystem.constant;

/**
 * Title: 是否提供担保
 * 
 */
public class isEnsureCon {

	/**
	 * 否
	 */
	public static final short no=0;
	/**
	 * 是 
	 */
	public static final short yes=1;
}
