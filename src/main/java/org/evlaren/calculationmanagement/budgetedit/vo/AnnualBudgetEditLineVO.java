/*
 * One line of an annual budget edit: a subject, a month and an amount under its parent edit. It
 * meets IBudgetSubjectVO by forwarding: getBudgetSubject returns the subject, getABudgetMonth the
 * month as text, and getWhetherNewLine the basicVer string.
 */
package org.evlaren.calculationmanagement.budgetedit.vo;

import java.math.BigDecimal;

import org.evlaren.calculationmanagement.calculationdata.vo.BudgetItemsVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 年度预算编制-行
 */
public class AnnualBudgetEditLineVO extends HdVoucherDetailVO implements IBudgetSubjectVO {
	/**
	 * 预算科目
	 */
	public static final String SUBJECT="subject";
	private BudgetItemsVO subject;
	/**
	 * 预算月份
	 */
	public static final String MONTH="month";
	private int month;
	/**
	 * 预算金额
	 */
	public static final String BUDGETAMOUNT="budgetAmount";
	/**
	 * Unlike the book's amounts, this has no zero default and stays null until set.
	 */
	private BigDecimal budgetAmount;
	private AnnualBudgetEditVO parent;
	/**
	 * 是否新增行
	 */
	public static final String BASICVER="basicVer";
	private String basicVer; 
	
	
	public String getBasicVer() {
		return basicVer;
	}
	public void setBasicVer(String basicVer) {
		this.basicVer = basicVer;
	}
	public BudgetItemsVO getSubject() {
		return subject;
	}
	public void setSubject(BudgetItemsVO subject) {
		this.subject = subject;
	}
	public int getMonth() {
		return month;
	}
	public void setMonth(int month) {
		this.month = month;
	}
	@Override
	public BigDecimal getBudgetAmount() {
		return budgetAmount;
	}
	public void setBudgetAmount(BigDecimal budgetAmount) {
		this.budgetAmount = budgetAmount;
	}
	public AnnualBudgetEditVO getParent() {
		return parent;
	}
	public void setParent(AnnualBudgetEditVO parent) {
		this.parent = parent;
	}
	@Override
	public BudgetItemsVO getBudgetSubject() {
		return this.getSubject();
	}
	@Override
	public String getABudgetMonth() {
		// Gives plain decimal text with no padding, for example 3 becomes "3" and an unset month
		// "0".
		return (new StringBuilder()).append(this.getMonth()).toString();
	}
	@Override
	public String getWhetherNewLine() {
		return this.getBasicVer();
	}
}
