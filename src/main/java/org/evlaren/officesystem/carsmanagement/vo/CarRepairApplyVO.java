/*
 * Holds a car repair application on top of a voucher base class that supports attachments. It
 * carries the car, a driver under sendUserID, a mileage reading, the repair company as free text
 * and the staff member under voucherCreater. Each property has a public constant naming its path
 * plus a plain getter and setter, and no value is checked or derived.
 */
package org.evlaren.officesystem.carsmanagement.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;

import org.evlaren.system.organization.vo.StaffVO;

/**
 * @说明 车辆维修申请清单
 * 
 */
public class CarRepairApplyVO extends PVoucherWithAttachmentVO {
	private static final long serialVersionUID = -4388720478723040655L;

	/**
	 * carID and sendUserID hold whole CarsInfoVO and DriverInfoVO objects, not keys.
	 */
	public static final String CARID = "carID";
	private CarsInfoVO carID;

	public static final String SENDUSERID = "sendUserID";
	private DriverInfoVO sendUserID;

	public static final String MILEAGE = "mileage";
	private BigDecimal mileage;

	public static final String REPAIRCOMPANY = "repairCompany";
	private String repairCompany;

	public static final String VOUCHERCREATER = "voucherCreater";
	private StaffVO voucherCreater;

	public CarsInfoVO getCarID() {
		return carID;
	}

	public void setCarID(CarsInfoVO carID) {
		this.carID = carID;
	}

	public DriverInfoVO getSendUserID() {
		return sendUserID;
	}

	public void setSendUserID(DriverInfoVO sendUserID) {
		this.sendUserID = sendUserID;
	}

	public BigDecimal getMileage() {
		return mileage;
	}

	public void setMileage(BigDecimal mileage) {
		this.mileage = mileage;
	}

	public String getRepairCompany() {
		return repairCompany;
	}

	public void setRepairCompany(String repairCompany) {
		this.repairCompany = repairCompany;
	}

	public StaffVO getVoucherCreater() {
		return voucherCreater;
	}

	public void setVoucherCreater(StaffVO voucherCreater) {
		this.voucherCreater = voucherCreater;
	}

}
