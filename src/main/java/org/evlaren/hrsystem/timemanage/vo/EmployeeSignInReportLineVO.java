/*
 * Detail line of a sign-in report for one staff member, with their position and department. It
 * carries a whole count of sign-in days, decimal counts of salary, attendance and real-attendance
 * days, and a remark. Each public string constant names the property beside it.
 */
package org.evlaren.hrsystem.timemanage.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;

public class EmployeeSignInReportLineVO extends HdVoucherDetailVO {
	public static final String FIRMPOSITION="firmPosition";
	private FirmPositionVO firmPosition;
	
	public static final String SIGNINSTAFF = "signInStaff";

	private StaffVO signInStaff;
	public static final String SIGNINDAYS="signInDays";
	/**
	 * Whole days as an int, while the other day counts below are BigDecimal and can hold fractions
	 * such as 0.5.
	 */
	private int signInDays;
	public static final String DEPARTMENT="department";
	private DepartmentVO department;
	public static final String SALARYDAYS="salaryDays";
	/**
	 * salaryDays, realAttend and attendanceDays are stored independently; no method here derives
	 * one from another.
	 */
	private BigDecimal salaryDays;
	public static final String REALATTEND = "realAttend";
	private BigDecimal realAttend;
	public static final String ATTENDANCEDAYS="attendanceDays";
	private BigDecimal attendanceDays;
	public static final String REMARK="remark";
	private String remark;
	/**
	 * Links the line to its EmployeeSignInReportVO header and, unlike the other fields, has no
	 * property-name constant.
	 */
	private EmployeeSignInReportVO parent;
	
	public BigDecimal getRealAttend() {
		return realAttend;
	}
	public void setRealAttend(BigDecimal realAttend) {
		this.realAttend = realAttend;
	}
	public BigDecimal getAttendanceDays() {
		return attendanceDays;
	}
	public void setAttendanceDays(BigDecimal attendanceDays) {
		this.attendanceDays = attendanceDays;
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
	public int getSignInDays() {
		return signInDays;
	}
	public void setSignInDays(int signInDays) {
		this.signInDays = signInDays;
	}
	public DepartmentVO getDepartment() {
		return department;
	}
	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}

	public BigDecimal getSalaryDays() {
		return salaryDays;
	}
	public void setSalaryDays(BigDecimal salaryDays) {
		this.salaryDays = salaryDays;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public EmployeeSignInReportVO getParent() {
	    return parent;
	}
	public void setParent(EmployeeSignInReportVO parent) {
	    this.parent = parent;
	}

}
