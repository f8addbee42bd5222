package org.evlaren.salemangement.constant;

/**
 * @ClassName: GatheringVoucherTypeCon
 * @Description: 收款单类型(收款单、换票单)
 */
public class GatheringVoucherTypeCon {
	/**
	 * 收款单
	 */
	public static final short  gathering = 1;
	
	/**
	 * 换票单
	 */
	public static final short  cancel = 2;
}
