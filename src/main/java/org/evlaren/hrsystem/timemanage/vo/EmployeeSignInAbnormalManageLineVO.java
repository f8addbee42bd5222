/*
 * Detail line of a sign-in exception voucher: one dated sign-in with its status, an operation
 * status text and a remark, plus a back-reference to its header voucher.
 */
package org.evlaren.hrsystem.timemanage.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class EmployeeSignInAbnormalManageLineVO extends HdVoucherDetailVO {
	public static final String SIGNINDATE="signInDate";
	private Date signInDate;
	
	public static final String REMARK="remark";
	private String remark;

	public static final String OPERATIONSTATUS="operationStatus";
	private String operationStatus;
	public String getOperationStatus() {
		return operationStatus;
	}
	public void setOperationStatus(String operationStatus) {
		this.operationStatus = operationStatus;
	}
	public static final String SIGNINSTATUS="signInStatus";
	/**
	 * Starts at -1 instead of the short default 0.
	 */
	private short signInStatus=-1;
	/**
	 * Back-reference to the header voucher; unlike the other fields it has no property-name
	 * constant.
	 */
	private EmployeeSignInAbnormalManageVO parent;
	public Date getSignInDate() {
		return signInDate;
	}
	public void setSignInDate(Date signInDate) {
		this.signInDate = signInDate;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}

	public short getSignInStatus() {
		return signInStatus;
	}
	public void setSignInStatus(short signInStatus) {
		this.signInStatus = signInStatus;
	}
	public EmployeeSignInAbnormalManageVO getParent() {
		return parent;
	}
	public void setParent(EmployeeSignInAbnormalManageVO parent) {
		this.parent = parent;
	}

}
