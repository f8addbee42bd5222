/*
 * Describes one attendance arrangement for a staff member and an attendance type. Its detail rows
 * are not a field here but go through the inherited line storage under the key attendanceSetLine.
 */
package org.evlaren.officesystem.humanresource.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataVO;
import org.evlaren.system.organization.vo.StaffVO;

/*
 * 考勤安排
 */
public class AttendanceSetVO extends HdBasicDataVO{
	/*
	 * 考勤安排明细
	 */
	public Collection getAttendanceSetLine() {
		// The same literal key appears in setAttendanceSetLine, and the two must stay equal.
		return super.getLine("attendanceSetLine");
	}
	
	public void setAttendanceSetLine(Collection attendanceSetLine2) {
		setLine("attendanceSetLine", attendanceSetLine2);
		
	}
	/*
	 * 人员姓名
	 */
	public final static String STAFF = "staff";
	private StaffVO staff;
	/*
	 * 考勤类别
	 */
	public final static String ATTENDANCETYPE = "attendanceType";
	private AttendanceTypeVO attendanceType;
	/**
	 * oid has its own accessors and, unlike staff and attendanceType, no name constant.
	 */
	private String oid;
	public StaffVO getStaff() {
		return staff;
	}
	public void setStaff(StaffVO staff) {
		this.staff = staff;
	}
	public AttendanceTypeVO getAttendanceType() {
		return attendanceType;
	}
	public void setAttendanceType(AttendanceTypeVO attendanceType) {
		this.attendanceType = attendanceType;
	}
	public String getOid() {
		return oid;
	}
	public void setOid(String oid) {
		this.oid = oid;
	}
}
