/*
 * Holds a budget item's settings on top of the general basic data fields: an account
 * classification, income/expense and subject types, control settings, warning and ban rates, a
 * structure code, and leaf and enabled flags. Each upper-case string constant spells exactly the
 * name of the property it sits beside. The three short-typed settings start at -1 rather than
 * Java's default 0 until a setter runs.
 */
package org.evlaren.calculationmanagement.calculationdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.groupmanagement.subject.vo.AccountClassifyVO;

public class BudgetItemsVO extends GeneralBasicDataVO {

	public static final String ACCOUNTCLASS = "accountClass";
	private AccountClassifyVO accountClass;

	public AccountClassifyVO getAccountClass() {
		return accountClass;
	}

	public void setAccountClass(AccountClassifyVO accountClass) {
		this.accountClass = accountClass;
	}

	public static final String BALANCEPAYMENTS = "balancePayments";
	private short balancePayments = -1;// 收支类型

	public static final String BUDGETSUBJECTTYPE = "budgetSubjectType";
	private short budgetSubjectType = -1;// 预算科目类型

	public static final String CONTROLNODE = "controlNode";
	private boolean controlNode;// 控制节点

	public static final String CONTROLDATE = "controlDate";
	private short controlDate = -1;// 预警节点控制时间
	/** 预警比率 */
	public static final String WARNINGRATE = "warningRate";
	/**
	 * warningRate and banRate are plain ints that default to 0, and their setters store any value
	 * without a range check.
	 */
	private int warningRate;
	
	public static final String STRUID = "struid";
	/** 科目的结构码 */
	private String struid;

	public static final String BANRATE = "banRate";
	/** 禁止执行比率 */
	private int banRate;

	private boolean leaf_field;

	/**
	 * Reads the leaf field, the same value isLeaf returns.
	 */
	public boolean isLeaf_field() {
		return leaf;
	}

	/**
	 * Writes the leaf field, so this setter and setLeaf overwrite each other and the later call
	 * decides what both isLeaf and isLeaf_field return.
	 */
	public void setLeaf_field(boolean leaf_field) {
		this.leaf = leaf_field;
	}

	public short getBalancePayments() {
		return balancePayments;
	}

	public void setBalancePayments(short balancePayments) {
		this.balancePayments = balancePayments;
	}

	public boolean isControlNode() {
		return controlNode;
	}

	public void setControlNode(boolean controlNode) {
		this.controlNode = controlNode;
	}

	public short getControlDate() {
		return controlDate;
	}

	public void setControlDate(short controlDate) {
		this.controlDate = controlDate;
	}

	public short getBudgetSubjectType() {
		return budgetSubjectType;
	}

	public void setBudgetSubjectType(short budgetSubjectType) {
		this.budgetSubjectType = budgetSubjectType;
	}

	public void setWarningRate(int warningRate) {
		this.warningRate = warningRate;
	}

	public void setStruid(String struid) {
		this.struid = struid;
	}

	public String getStruid() {
		return struid;
	}

	public int getWarningRate() {
		return warningRate;
	}

	public int getBanRate() {
		return banRate;
	}

	public void setBanRate(int banRate) {
		this.banRate = banRate;
	}

	public static final String LEAF = "leaf";
	private boolean leaf; // 是否末级

	public boolean isLeaf() {
		return leaf;
	}

	public static final String ENABLE = "enable";
	private boolean enable;

	public boolean isEnable() {
		return enable;
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

}
