/*
 * Holds a group monthly plan collection voucher: the plan year and month, the responsible
 * department, the set of collected departments, and a text form of those departments. The set and
 * the text are separate fields that the setters never sync, so code that changes one must update
 * the other itself.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.util.Set;

import org.evlaren.core.template.vo.GeneralVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class GroupMonthPlanCollectVO extends GeneralVoucherVO {

	/**
	 * 计划年份
	 */
	public static final String PLANYEAR = "planYear";
	/**
	 * Year and month are plain ints that default to 0, with no range check in the setters.
	 */
	private int planYear;
	/**
	 * 计划月份
	 */
	public static final String PLANMONTH = "planMonth";
	private int planMonth;

	/**
	 * 被归集业务单位名称
	 */
	public static final String COLLDEPARTMENTSSTR = "collDepartmentsStr";
	/**
	 * Kept apart from collDepartments; setting the set does not rebuild this string.
	 */
	private String collDepartmentsStr;

	public int getPlanYear() {
		return planYear;
	}

	public void setPlanYear(int planYear) {
		this.planYear = planYear;
	}

	public int getPlanMonth() {
		return planMonth;
	}

	public void setPlanMonth(int planMonth) {
		this.planMonth = planMonth;
	}

	public String getCollDepartmentsStr() {
		return collDepartmentsStr;
	}

	public void setCollDepartmentsStr(String collDepartmentsStr) {
		this.collDepartmentsStr = collDepartmentsStr;
	}

	/**
	 * 计划责任部门
	 */
	public static final String DEPARTMENT = "department";
	private DepartmentVO department;

	/**
	 * 被归集业务部门
	 */
	public static final String COLLDEPARTMENTS = "collDepartments";
	/**
	 * A raw Set whose element type is not enforced here, so callers must cast each element when
	 * they read it.
	 */
	private Set collDepartments;

	public DepartmentVO getDepartment() {
		return department;
	}

	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}

	public Set getCollDepartments() {
		return collDepartments;
	}

	public void setCollDepartments(Set collDepartments) {
		this.collDepartments = collDepartments;
	}

}
