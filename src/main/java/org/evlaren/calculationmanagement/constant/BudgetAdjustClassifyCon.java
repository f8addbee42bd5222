package org.evlaren.calculationmanagement.constant;

/**
 * 预算调整类别
 */
public class BudgetAdjustClassifyCon {
	/** 项目内调整 */
	public static final short budgetInner = 1;
	/** 项目外调整 */
	public static final short budgetOuter = 2;

}
