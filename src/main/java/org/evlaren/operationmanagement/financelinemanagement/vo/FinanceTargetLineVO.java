/*
 * Bean for one monthly line of a finance target: a month number, a target figure, a remark and the
 * owning FinanceTargetVO.
 */
package org.evlaren.operationmanagement.financelinemanagement.vo;

import java.math.BigDecimal;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 财务目标明细(按月)
 */
public class FinanceTargetLineVO extends HdVoucherDetailVO {

	/**
	 * 月份
	 */
	public static final String MONTH = "month";
	/**
	 * A primitive int that accepts any value and reads 0 until set.
	 */
	private int month;

	/**
	 * 目标值
	 */
	public static final String TARGETVALUE = "targetValue";
	/**
	 * Starts at BigDecimal.ZERO, so a new line reads zero rather than null. setTargetValue can
	 * still store null.
	 */
	private BigDecimal targetValue = BigDecimal.ZERO;

	/**
	 * 备注
	 */
	public static final String REMARK = "remark";
	private String remark;

	/**
	 * 所属财务目标
	 */
	private FinanceTargetVO parent;

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public BigDecimal getTargetValue() {
		return targetValue;
	}

	public void setTargetValue(BigDecimal targetValue) {
		this.targetValue = targetValue;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Only this property has no name constant among the class's properties.
	 */
	public FinanceTargetVO getParent() {
		return parent;
	}

	public void setParent(FinanceTargetVO parent) {
		this.parent = parent;
	}
}
