/*
 * Basic-data record that ties a StaffVO to start and back timestamps, a coded offline reason, a
 * coded user status, contract text and an offline remark.
 */
package org.evlaren.officesystem.personaloffice.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.system.organization.vo.StaffVO;

public class TraceBrandVO extends GeneralBasicDataVO {

	public static final String STARTTIME = "startTime";

	/** 字段说明：startTime */
	private java.sql.Timestamp startTime;

	public static final String BACKTIME = "backTime";

	/** 字段说明：backTime */
	private java.sql.Timestamp backTime;

	/**
	 * The constant's text is offlineReason with a lower-case l, matching the field, while the
	 * field note spells it offLineReason. Property names have to follow the code.
	 */
	public static final String OFFLINEREASON = "offlineReason";

	/** 字段说明：offLineReason */
	private short offlineReason = -1;

	public static final String CONTRACT = "contract";
	/** 字段说明：contract */
	private String contract;

	public static final String OFFLINEREMARK = "offlineRemark";

	/** 字段说明：offLineRemark */
	private String offlineRemark;

	public static final String USERSTATUS = "userStatus";

	/** 字段说明：userStatus */
	private short userStatus = -1;

	public static final String STAFF = "staff";

	/** 字段说明：staff */
	private StaffVO staff;

	public java.sql.Timestamp getStartTime() {
		return startTime;
	}

	public void setStartTime(java.sql.Timestamp startTime) {
		this.startTime = startTime;
	}

	public java.sql.Timestamp getBackTime() {
		return backTime;
	}

	public void setBackTime(java.sql.Timestamp backTime) {
		this.backTime = backTime;
	}

	public short getOfflineReason() {
		return offlineReason;
	}

	public void setOfflineReason(short offlineReason) {
		this.offlineReason = offlineReason;
	}

	public String getContract() {
		return contract;
	}

	public void setContract(String contract) {
		this.contract = contract;
	}

	public String getOfflineRemark() {
		return offlineRemark;
	}

	public void setOfflineRemark(String offlineRemark) {
		this.offlineRemark = offlineRemark;
	}

	public short getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(short userStatus) {
		this.userStatus = userStatus;
	}

	public StaffVO getStaff() {
		return staff;
	}

	public void setStaff(StaffVO staff) {
		this.staff = staff;
	}
}
