/*
 * Holds the header of a service assessment: a year, a month, the department examined and the
 * person evaluating. Its rows are kept in the inherited line store under
 * "projectPlanAssessmentLine" and are read and replaced as a whole collection. Year and month are
 * plain ints with no range check, so any int value is stored as given.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 
 * <p>
 * Title: ProjectPlanAssessmentVO
 * </p>
 * <p>
 * Description: <b>工程管理服务评价</b>
 * </p>
 * 
 */
@SuppressWarnings("serial")
public class ProjectPlanAssessmentVO extends HdVoucherVO {

	/**
	 * Rows have no field of their own; they are read from the inherited line store under
	 * "projectPlanAssessmentLine".
	 */
	public Collection getProjectPlanAssessmentLine() {
		return super.getLine("projectPlanAssessmentLine");
	}

	public void setProjectPlanAssessmentLine(Collection projectPlanAssessmentLine) {
		setLine("projectPlanAssessmentLine", projectPlanAssessmentLine);
	}

	public static final String YEAR = "year";
	/**
	 * 年份YEAR
	 */
	private int year;
	public static final String MONTHLY = "monthly";
	/**
	 * 月份MONTHLY
	 */
	private int monthly;

	public static final String EXAMINATIONDEPARTMEN = "examinationDepartmen";
	/**
	 * 考核部门EXAMINATIONDEPARTMEN
	 */
	private DepartmentVO examinationDepartmen;
	public static final String EVALUATIONPERSON = "evaluationPerson";
	/**
	 * 评价人EVALUATIONPERSON
	 */
	private StaffVO evaluationPerson;

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getMonthly() {
		return monthly;
	}

	public void setMonthly(int monthly) {
		this.monthly = monthly;
	}

	public DepartmentVO getExaminationDepartmen() {
		return examinationDepartmen;
	}

	public void setExaminationDepartmen(DepartmentVO examinationDepartmen) {
		this.examinationDepartmen = examinationDepartmen;
	}

	public StaffVO getEvaluationPerson() {
		return evaluationPerson;
	}

	public void setEvaluationPerson(StaffVO evaluationPerson) {
		this.evaluationPerson = evaluationPerson;
	}
}
