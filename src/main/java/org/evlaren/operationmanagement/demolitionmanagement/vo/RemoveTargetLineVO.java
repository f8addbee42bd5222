/*
 * Line type extending HdVoucherDetailVO that holds one month's count, area and remark, plus a
 * back-reference to the RemoveTargetVO it belongs to.
 */
package org.evlaren.operationmanagement.demolitionmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 功能描述：拆迁目标明细vo类
 */
public class RemoveTargetLineVO extends HdVoucherDetailVO {

	static public final String MONTH = "month";

	private int month;

	static public final String REMOVENUMBER = "removeNumber";

	/**
	 * removeNumber is an int here, so an unset count reads as 0, while removeArea is a BigDecimal
	 * that stays null until set.
	 */
	private int removeNumber;

	static public final String REMOVEAREA = "removeArea";

	private BigDecimal removeArea;

	static public final String REMARK = "remark";

	private String remark;

	/**
	 * parent has no name constant, and in this class it changes only through setParent.
	 */
	private RemoveTargetVO parent;

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public int getRemoveNumber() {
		return removeNumber;
	}

	public void setRemoveNumber(int removeNumber) {
		this.removeNumber = removeNumber;
	}

	public BigDecimal getRemoveArea() {
		return removeArea;
	}

	public void setRemoveArea(BigDecimal removeArea) {
		this.removeArea = removeArea;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public RemoveTargetVO getParent() {
		return parent;
	}

	public void setParent(RemoveTargetVO parent) {
		this.parent = parent;
	}
}
