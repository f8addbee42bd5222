package org.evlaren.officesystem.constant;

/**
 * Title:  系统控件  名称：费用报销类型
 */
public class categoryTypeCon {

	
	/**
	 * 费用报销 1
	 */
	public static final short reimbursement=1;
	
	/**
	 * 费用明细  2
	 */
	public static final short costCategory=2;
}
