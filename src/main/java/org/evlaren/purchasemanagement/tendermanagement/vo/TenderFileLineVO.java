/*
 * Records one tender document entry, extending HdVoucherDetailVO. It holds who prepared and
 * reviewed the document, the department it is entrusted to, a delivery date and a remark, and
 * links back to a TenderFileNewVO. Every accessor is a plain get or set with no checks.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class TenderFileLineVO extends HdVoucherDetailVO{
	public static final String PREPAREPEOPLE = "preparePeople";
	private StaffVO preparePeople;
	
	public static final String FILENAME = "fileName";
	private String fileName;
	
	public static final String REVIEWERS = "reviewers";
	/**
	 * Holds a single StaffVO despite the plural name.
	 */
	private StaffVO reviewers;
	
	public static final String TRUSTDEPARTMENT = "trustDepartment";
	/**
	 * Department the file is entrusted to, held as a DepartmentVO.
	 */
	private DepartmentVO trustDepartment;
	
	public static final String DELIVERTIME = "deliverTime";
	/**
	 * Uses java.sql.Date, which by convention carries a calendar date without time of day, unlike
	 * the Timestamp fields elsewhere in this package.
	 */
	private Date deliverTime;
	
	public static final String REMARK = "remark";
	private String remark;
	
	/**
	 * Back reference to the owning TenderFileNewVO; it has no name constant.
	 */
	private TenderFileNewVO parent;

	public StaffVO getPreparePeople() {
		return preparePeople;
	}

	public void setPreparePeople(StaffVO preparePeople) {
		this.preparePeople = preparePeople;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public StaffVO getReviewers() {
		return reviewers;
	}

	public void setReviewers(StaffVO reviewers) {
		this.reviewers = reviewers;
	}

	public DepartmentVO getTrustDepartment() {
		return trustDepartment;
	}

	public void setTrustDepartment(DepartmentVO trustDepartment) {
		this.trustDepartment = trustDepartment;
	}

	public Date getDeliverTime() {
		return deliverTime;
	}

	public void setDeliverTime(Date deliverTime) {
		this.deliverTime = deliverTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public TenderFileNewVO getParent() {
		return parent;
	}

	public void setParent(TenderFileNewVO parent) {
		this.parent = parent;
	}

}
