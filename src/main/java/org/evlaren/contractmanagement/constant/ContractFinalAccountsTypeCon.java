/*
 * Two short codes separating a non-final from a final accounts record.
 */
package org.evlaren.contractmanagement.constant;

public class ContractFinalAccountsTypeCon {
	/**
	 * 非最终决算
	 */
	public static final short notfinal = 1;

	/**
	 * 最终决算
	 */
	public static final short finalAccounts = 2;
}
