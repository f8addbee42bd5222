package org.evlaren.calculationmanagement.constant;

/**
 * 预算科目类型
 * 
 */
public class BudgetSubjectTypeCon {
	/** 管理费用 */
	public static final short management = 1;
	/** 营销费用 */
	public static final short marketing = 10;
}
