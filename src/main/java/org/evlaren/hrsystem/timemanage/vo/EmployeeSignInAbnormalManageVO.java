/*
 * Header of a sign-in exception voucher for one year and month, scoped to a department, a position
 * and a staff member. Its detail lines are not a field of this class. They live in the template's
 * line store under the key "employeeSignInAbnormalManageLine", read and written by the pair of
 * line accessors.
 */
package org.evlaren.hrsystem.timemanage.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;

public class EmployeeSignInAbnormalManageVO extends HdVoucherVO {

	public static final String YEAR = "year";

	/**
	 * Year and month are plain ints that default to 0; nothing in this class checks their range.
	 */
	private int year;

	public static final String MONTH = "month";

	private int month;



	public static final String DEPARTMENT = "department";

	private DepartmentVO department;

	public static final String FIRMPOSITION = "firmPosition";

	private FirmPositionVO firmPosition;
	
	public static final String SIGNINSTAFF="signInStaff";
	private StaffVO signInStaff;


	/**
	 * The getter and setter must use the same key string, or lines written by one are not seen by
	 * the other.
	 */
	public Collection getEmployeeSignInAbnormalManageLine() {
		return super.getLine("employeeSignInAbnormalManageLine");
	}

	public void setEmployeeSignInAbnormalManageLine(
			Collection employeeSignInAbnormalManageLine) {
		setLine("employeeSignInAbnormalManageLine",
				employeeSignInAbnormalManageLine);
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}


	public DepartmentVO getDepartment() {
		return department;
	}

	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}

	public FirmPositionVO getFirmPosition() {
		return firmPosition;
	}

	public void setFirmPosition(FirmPositionVO firmPosition) {
		this.firmPosition = firmPosition;
	}

	public StaffVO getSignInStaff() {
		return signInStaff;
	}

	public void setSignInStaff(StaffVO signInStaff) {
		this.signInStaff = signInStaff;
	}

}
