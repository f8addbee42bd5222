/*
 * Holds one detail line of a car repair voucher: a car type, an isInsure flag, an expense amount,
 * a remark and a link back to its CarRepairVO parent, each with a plain getter and setter.
 */
package org.evlaren.officesystem.carsmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * @说明 车辆维修明细
 */
public class CarRepairLineVO extends HdVoucherDetailVO {
	public static final String CARTYPE = "carType";
	private String carType;

	public static final String ISINSURE = "isInsure";
	private boolean isInsure;

	public static final String EXPENSES = "expenses";
	/**
	 * Starts at zero rather than null, so a line whose expenses were never set reads 0.
	 */
	private BigDecimal expenses = new BigDecimal(0.0);

	public static final String REMARK = "remark";
	private String remark;

	/**
	 * The parent link has no property-path constant, unlike the other fields.
	 */
	private CarRepairVO parent;

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	/**
	 * The is-prefixed getter makes the boolean field readable as a JavaBeans property named
	 * isInsure.
	 */
	public boolean isIsInsure() {
		return isInsure;
	}

	public void setIsInsure(boolean isInsure) {
		this.isInsure = isInsure;
	}

	public BigDecimal getExpenses() {
		return expenses;
	}

	public void setExpenses(BigDecimal expenses) {
		this.expenses = expenses;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public CarRepairVO getParent() {
		return parent;
	}

	public void setParent(CarRepairVO parent) {
		this.parent = parent;
	}

}
