/*
 * Summary record of a quarter plan collection for one department, year, month and quarter. It
 * keeps the departments already gathered both as a set and as a name string. The set and the
 * string have independent setters, so nothing here keeps them in step, and a caller that changes
 * one must update the other.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.util.Set;

import org.evlaren.core.template.vo.GeneralVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class QuarterPlanCollectVO extends GeneralVoucherVO {
	
	public static final String PLANYEAR = "planYear";
	/**
	 * 计划年
	 */
	private int planYear;

	public int getPlanYear() {
		return planYear;
	}

	public void setPlanYear(int planYear) {
		this.planYear = planYear;
	}
	
	public static final String PLANMONTH = "planMonth";
	/**
	 * 计划月
	 */
	private int planMonth;

	public int getPlanMonth() {
		return planMonth;
	}

	public void setPlanMonth(int planMonth) {
		this.planMonth = planMonth;
	}
	
	public static final String COLLDEPARTMENTSSTR = "collDepartmentsStr";
	/**
	 * 已汇总部门名称
	 */
	private String collDepartmentsStr;

	public String getCollDepartmentsStr() {
		return collDepartmentsStr;
	}

	public void setCollDepartmentsStr(String collDepartmentsStr) {
		this.collDepartmentsStr = collDepartmentsStr;
	}

	/**
	 * Raw Set, so its element type is not fixed here and callers cast what they read.
	 */
	public static final String COLLDEPARTMENTS = "collDepartments";
	/**
	 * 已汇总部门
	 */
	private Set collDepartments;

	public Set getCollDepartments() {
		return collDepartments;
	}

	public void setCollDepartments(Set collDepartments) {
		this.collDepartments = collDepartments;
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
	 * Starts at -1, outside the 1 to 4 range above, so an unset quarter reads -1, while planYear
	 * and planMonth read 0 until set.
	 */
	public static final String PLANQUARTER = "planQuarter";
	/**
	 * 计划季度，1表示第一季度，2表示第二季度，3表示第三季度，4表示第四季度
	 */
	private short planQuarter = -1;

	public short getPlanQuarter() {
		return planQuarter;
	}

	public void setPlanQuarter(short planQuarter) {
		this.planQuarter = planQuarter;
	}
	
	
}
