/*
 * Holds one attendance voucher: whose attendance it is, their department, the day, the registered
 * exception type and who registered it. Each public string constant gives the property name of the
 * field declared below it, for name-based lookups.
 */
package org.evlaren.hrsystem.timemanage.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.hrsystem.basedata.vo.RegisterExceptionTypeVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class AttendanceManageVO extends HdVoucherVO {
	public static final String ATTENDEE = "attendee";

	private StaffVO attendee;

	public static final String DEPARTMENT = "department";

	private DepartmentVO department;

	public static final String ATTENDANCEDATE = "attendanceDate";

	/**
	 * The day is a java.sql.Date with no separate time field on this voucher.
	 */
	private Date attendanceDate;

	public static final String REGEXCTYPE = "regExcType";

	private RegisterExceptionTypeVO regExcType;

	public static final String REGISTER = "register";

	/**
	 * Both register and attendee are StaffVO, so the person who logged the record is stored apart
	 * from the person it describes.
	 */
	private StaffVO register;

	public StaffVO getAttendee() {
		return attendee;
	}

	public void setAttendee(StaffVO attendee) {
		this.attendee = attendee;
	}

	public DepartmentVO getDepartment() {
		return department;
	}

	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}

	public Date getAttendanceDate() {
		return attendanceDate;
	}

	public void setAttendanceDate(Date attendanceDate) {
		this.attendanceDate = attendanceDate;
	}

	public RegisterExceptionTypeVO getRegExcType() {
		return regExcType;
	}

	public void setRegExcType(RegisterExceptionTypeVO regExcType) {
		this.regExcType = regExcType;
	}

	public StaffVO getRegister() {
		return register;
	}

	public void setRegister(StaffVO register) {
		this.register = register;
	}

}
