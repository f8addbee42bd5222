package org.evlaren.salemangement.constant.financeinterface;

/**
 * 合同性质
 * 
 *
 */
public class ContractScopeCon {
	/**
	 * 无
	 */
	public static final short none = 1;
	
	/**
	 * 母合同
	 */
	public static final short masterAgreement = 2;
	
	/**
	 * 补充协议
	 */
	public static final short supplementalAgreement = 3;
	
}
