/*
 * Holds one detail row of a budget target: an amount, a remark, the FinanceSubjectVO it is booked
 * against, and a reference to the owning BudgetTargetVO. The amount starts at BigDecimal.ZERO and
 * the other fields start null.
 */
package org.evlaren.operationmanagement.financelinemanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 主   题: 预算指标分项
 * 功能描述：预算指标分项值对象定义
 *
 */
public class BudgetTargetLineVO extends HdVoucherDetailVO {
	public static final String VALUE = "value";
	private BigDecimal value =BigDecimal.ZERO;
	public static final String REMARK = "remark";
	private String remark;
	public static final String BUDGETSUBJECT = "budgetSubject";
	private FinanceSubjectVO budgetSubject;
	public BigDecimal getValue() {
		return value;
	}
	public void setValue(BigDecimal value) {
		this.value = value;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public FinanceSubjectVO getBudgetSubject() {
		return budgetSubject;
	}
	public void setBudgetSubject(FinanceSubjectVO budgetSubject) {
		this.budgetSubject = budgetSubject;
	}
	/**
	 * Setting the parent does not add this row to the parent's budgetTargetLine collection, so
	 * callers must link both sides themselves.
	 */
	private BudgetTargetVO parent;
	public BudgetTargetVO getParent() {
		return parent;
	}
	public void setParent(BudgetTargetVO parent) {
		this.parent = parent;
	}

}
