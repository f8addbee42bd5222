package org.evlaren.calculationmanagement.constant;

/**
 * 预算类型
 * 
 */
public class BudgetTypeCon  {
	/** 项目预算 */
	public static final short proejctBudget = 1;
	/** 部门预算 */
	public static final short departBudget = 2;
}
