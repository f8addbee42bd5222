/*
 * Holds a maintenance-and-repair application voucher. The header holds the proposer, total
 * expenses, the car, the driver and the repair factory, and the body rows sit in the inherited
 * line storage under the key "carRepairLine". Fields are set and read directly, and each has a
 * constant whose value is the field's name.
 */
package org.evlaren.officesystem.carsmanagement.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;

/**
 *保养维修申请
 *
 */
@SuppressWarnings("rawtypes")
public class CarRepairVO extends HdVoucherVO {
	/**
	 * 获得表体：车辆维修记录行对象
	 * @return
	 */
	public Collection getCarRepairLine(){
		// Uses the key "carRepairLine", distinct from the record voucher's "carRepairRecordLine".
		// The setter must pass the same literal.
		return super.getLine("carRepairLine");
	}
	
	/**
	 * 设置表体：车辆维修记录行对象
	 * @param repairLine
	 */
	public void setCarRepairLine(Collection repairLine){
		setLine("carRepairLine",repairLine);
	}
	
	public static final String PROPOSER = "proposer";
	private String proposer;
	
	public static final String TOTALEXPENSES = "totalExpenses";
	/**
	 * Stored as given. No method here sums the body rows into this total, so keeping it in step
	 * with the lines is up to callers.
	 */
	private java.math.BigDecimal totalExpenses;
	
	public static final String CAR = "car";
	private CarsInfoVO car;
	
	public static final String DRIVER = "driver";
	private DriverInfoVO driver;
	
	public static final String REPAIRFACTORY = "repairFactory";
	private String repairFactory;

	/**
	 * @return 提案人
	 */
	public String getProposer() {
		return proposer;
	}

	/**
	 * @param proposer 提案人
	 */
	public void setProposer(String proposer) {
		this.proposer = proposer;
	}

	/**
	 * @return 费用合计
	 */
	public java.math.BigDecimal getTotalExpenses() {
		return totalExpenses;
	}

	/**
	 * @param totalExpenses 费用合计
	 */
	public void setTotalExpenses(java.math.BigDecimal totalExpenses) {
		this.totalExpenses = totalExpenses;
	}

	/**
	 * @return 申请车辆基础数据
	 */
	public CarsInfoVO getCar() {
		return car;
	}

	/**
	 * @param car 申请车辆基础数据
	 */
	public void setCar(CarsInfoVO car) {
		this.car = car;
	}

	/**
	 * @return 申请修理人员信息
	 */
	public DriverInfoVO getDriver() {
		return driver;
	}

	/**
	 * @param driver 申请修理人员信息
	 */
	public void setDriver(DriverInfoVO driver) {
		this.driver = driver;
	}

	/**
	 * @return 申请修理厂
	 */
	public String getRepairFactory() {
		return repairFactory;
	}

	/**
	 * @param repairFactory 申请修理厂
	 */
	public void setRepairFactory(String repairFactory) {
		this.repairFactory = repairFactory;
	}
}
