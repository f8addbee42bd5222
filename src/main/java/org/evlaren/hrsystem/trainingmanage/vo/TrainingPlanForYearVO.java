/*
 * Header of a yearly training plan: the year as a number, plus the staff member who drew it up and
 * their department. Its rows are held by the superclass under the name "trainingPlanForYearLine".
 */
package org.evlaren.hrsystem.trainingmanage.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class TrainingPlanForYearVO extends HdVoucherVO{
    //培训计划行
	public Collection getTrainingPlanForYearLine() {
		return super.getLine("trainingPlanForYearLine");
	}
	public void setTrainingPlanForYearLine(Collection trainingPlanForYearLine) {
		setLine("trainingPlanForYearLine", trainingPlanForYearLine);
	}
	//编制时间
	public final static String YEAR="year";
	/**
	 * Stored as a plain int, not a date, so it reads 0 until setYear is called.
	 */
	private int year;
	//编制人
	public final static String CREATEMAN="createMan";
	private StaffVO createMan;
	//编制部门
	public final static String DEPARTMENT="department";
	private DepartmentVO department;
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public StaffVO getCreateMan() {
		return createMan;
	}
	public void setCreateMan(StaffVO createMan) {
		this.createMan = createMan;
	}
	public DepartmentVO getDepartment() {
		return department;
	}
	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}
	
}
