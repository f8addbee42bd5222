/*
 * Holds one detail line of a car repair record: a repair type, the project content, an amount, a
 * short isEnsure flag and a link back to its CarRepairRecordVO parent. Each field has a plain
 * getter and setter.
 */
package org.evlaren.officesystem.carsmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.officesystem.basedata.vo.RepairTypeVO;

/**
 * @说明 车辆维修记录明细
 */
public class CarRepairRecordLineVO extends HdVoucherDetailVO {

	private static final long serialVersionUID = 9165060420565401784L;

	public static final String REPAIRTYPE = "repairType";
	private RepairTypeVO repairType;

	public static final String PROJECTCONTENT = "projectContent";
	private String projectContent;

	public static final String MONEY = "money";
	/**
	 * Unlike expenses on CarRepairLineVO, money starts as null, so code reading it must handle an
	 * unset amount.
	 */
	private BigDecimal money;

	public static final String ISENSURE = "isEnsure";
	/**
	 * Starts at -1 instead of the short default of 0, so a line never set can be told apart from
	 * one explicitly set to 0.
	 */
	private short isEnsure =-1;

	/**
	 * Has no property-path constant, and this class never fills it itself, so whoever builds the
	 * line must call setParent.
	 */
	private CarRepairRecordVO parent;

	public RepairTypeVO getRepairType() {
		return repairType;
	}

	public void setRepairType(RepairTypeVO repairType) {
		this.repairType = repairType;
	}

	public String getProjectContent() {
		return projectContent;
	}

	public void setProjectContent(String projectContent) {
		this.projectContent = projectContent;
	}

	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	public short getIsEnsure() {
		return isEnsure;
	}

	public void setIsEnsure(short isEnsure) {
		this.isEnsure = isEnsure;
	}

	public CarRepairRecordVO getParent() {
		return parent;
	}

	public void setParent(CarRepairRecordVO parent) {
		this.parent = parent;
	}

}
