/*
 * One reviewer line of a TenderExegeticVO, extending HdVoucherDetailVO. It holds a staff member,
 * that person's company and department, and a back link to its parent. The parent's getStaffs
 * reads getStaff and the inherited getOprStatus from these lines.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class TenderExegeticLineVO extends HdVoucherDetailVO{
	public static final String STAFF = "staff";
	/**
	 * May stay null; TenderExegeticVO.getStaffs skips any line whose staff is null.
	 */
	private StaffVO staff;
	public StaffVO getStaff() {
		return staff;
	}
	public void setStaff(StaffVO staff) {
		this.staff = staff;
	}
	
	public static final String STAFFCOMPANY = "staffCompany";
	/**
	 * Held separately from staff, so nothing keeps it in step with the staff member's own company.
	 */
	private CompanyVO staffCompany;
	public CompanyVO getStaffCompany() {
		return staffCompany;
	}
	public void setStaffCompany(CompanyVO staffCompany) {
		this.staffCompany = staffCompany;
	}
	
	public static final String DEPARTMENT = "department";
	private DepartmentVO department;
	
	public DepartmentVO getDepartment() {
		return department;
	}

	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}

	/**
	 * Back reference to the owning TenderExegeticVO; it has no name constant and starts null.
	 */
	private TenderExegeticVO parent;
	
	public TenderExegeticVO getParent() {
		return parent;
	}
	public void setParent(TenderExegeticVO parent) {
		this.parent = parent;
	}
	
}
