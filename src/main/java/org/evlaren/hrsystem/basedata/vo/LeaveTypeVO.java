/*
 * Leave type record that adds to the general basic data a leave category code, a control-type code
 * and two flags: whether the leave is paid and whether it counts as leave.
 */
package org.evlaren.hrsystem.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class LeaveTypeVO extends GeneralBasicDataVO {

	/**
	 * 
	 * 假期分类 0普通假期1法定假期2带薪假期 3婚假4产假5护理假6丧假7年假8旷工假9调休假10无薪病假 11哺乳假12放射病假13商业事假
	 * 14疾病假15工伤假16产前假17产后假18事假
	 */
	public static final String TYPEOFLEAVE = "typeOfLeave";
	/**
	 * -1 lies outside the listed codes 0-18, so it marks a category not yet chosen rather than
	 * ordinary leave (0).
	 */
	private short typeOfLeave = -1;

	public short getTypeOfLeave() {
		return typeOfLeave;
	}

	public void setTypeOfLeave(short typeOfLeave) {
		this.typeOfLeave = typeOfLeave;
	}

	/**
	 * 
	 * 假期管控分类：0自控 1预留数控 2外部管控
	 */
	public static final String HOILDCONTROLTYPE = "hoildControlType";
	/**
	 * Uses the same -1 default, which lies outside the control codes 0-2.
	 */
	private short hoildControlType = -1;

	public short getHoildControlType() {
		return hoildControlType;
	}

	public void setHoildControlType(short hoildControlType) {
		this.hoildControlType = hoildControlType;
	}

	/**
	 * 
	 * 是否带薪假期
	 */
	public static final String HOLIDAYWITHSALARY = "holidayWithSalary";
	/**
	 * Both flags default to false.
	 */
	private boolean holidayWithSalary;

	public boolean isHolidayWithSalary() {
		return holidayWithSalary;
	}

	public void setHolidayWithSalary(boolean holidayWithSalary) {
		this.holidayWithSalary = holidayWithSalary;
	}

	/**
	 * 
	 * 是否算假
	 */
	public static final String HOLIDAY = "holiday";
	private boolean holiday;

	public boolean isHoliday() {
		return holiday;
	}

	public void setHoliday(boolean holiday) {
		this.holiday = holiday;
	}
}
