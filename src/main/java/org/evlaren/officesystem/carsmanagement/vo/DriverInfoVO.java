/*
 * Holds a driver's master data: license number, permitted vehicle classes, last inspection and
 * first-issue dates, and the staff member behind the driver. Each field has a constant carrying
 * its exact name, and nothing is derived between them.
 */
package org.evlaren.officesystem.carsmanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.system.organization.vo.IStaffVO;

/**
 * 车辆驾驶信息实体
 *
 */
public class DriverInfoVO extends GeneralBasicDataVO{
	/**
	 * 序列化标记
	 */
	private static final long serialVersionUID = -3192410993385343784L;
	
	public static final String CERTNUMBER = "certNumber";
	private String certNumber;
	
	public static final String ALLOWCAR = "allowCar";
	private String allowCar;
	
	/**
	 * The constant keeps the spelling "inpectTime", so it matches the field and accessor names
	 * exactly.
	 */
	public static final String INPECTTIME = "inpectTime";
	private java.sql.Date inpectTime;
	
	public static final String ONDATE = "onDate";
	private java.sql.Date onDate;
	
	public static final String DRIVERNAME = "driverName";
	/**
	 * Despite the name, this holds a staff object typed by the IStaffVO interface, not a name
	 * string. Any implementation of that interface can be stored.
	 */
	private IStaffVO driverName;

	/**
	 * @return 员工信息对象
	 */
	public IStaffVO getDriverName() {
		return driverName;
	}

	/**
	 * @param driverName 员工信息对象
	 */
	public void setDriverName(IStaffVO driverName) {
		this.driverName = driverName;
	}

	/**
	 * @return 驾照号
	 */
	public String getCertNumber() {
		return certNumber;
	}

	/**
	 * @param certNumber 驾照号
	 */
	public void setCertNumber(String certNumber) {
		this.certNumber = certNumber;
	}

	/**
	 * @return 准驾车类型
	 */
	public String getAllowCar() {
		return allowCar;
	}

	/**
	 * @param allowCar 准驾车类型
	 */
	public void setAllowCar(String allowCar) {
		this.allowCar = allowCar;
	}

	/**
	 * @return 上次年检日期
	 */
	public java.sql.Date getInpectTime() {
		return inpectTime;
	}

	/**
	 * @param inpectTime 上次年检日期
	 */
	public void setInpectTime(java.sql.Date inpectTime) {
		this.inpectTime = inpectTime;
	}

	/**
	 * @return 初领证日期
	 */
	public java.sql.Date getOnDate() {
		return onDate;
	}

	/**
	 * @param onDate 初领证日期
	 */
	public void setOnDate(java.sql.Date onDate) {
		this.onDate = onDate;
	}
}
