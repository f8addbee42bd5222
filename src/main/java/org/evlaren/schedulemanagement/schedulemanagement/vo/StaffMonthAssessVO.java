/*
 * Holds one staff member's monthly assessment: plan department, year and month, position,
 * responsible person, plan source and total score. Each field is paired with a String constant
 * equal to its name for name-based property access. Two fields start from explicit defaults, so a
 * new instance does not read as null or 0 there.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralDataVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 员工月度考核VO
 */
public class StaffMonthAssessVO extends GeneralDataVO {

	public static final String PLANDEPT = "planDept";
	private DepartmentVO planDept;
	/**
	 * 计划年份
	 */
	public static final String PLANYEAR = "planYear";
	/**
	 * Plain int, so it reads 0 until set; planMonth below behaves the same way.
	 */
	private int planYear;
	/**
	 * 计划月份
	 */
	public static final String PLANMONTH = "planMonth";
	private int planMonth;
	/**
	 * 岗位
	 */
	public static final String POSITION = "position";
	private FirmPositionVO position;
	/**
	 * 总分数
	 */
	public static final String TOTALSCORE = "totalScore";
	/**
	 * Starts at BigDecimal.ZERO, so arithmetic on it works before any set, though setTotalScore
	 * can still store null.
	 */
	private BigDecimal totalScore = BigDecimal.ZERO;
	
	/**
	 * 责任人
	 */
	public static final String DUTYPERSON = "dutyPerson";
	private StaffVO dutyPerson;
	
	/**
	 * 计划来源
	 */
	public static final String PLANSOURCE = "planSource";
	/**
	 * Starts at -1 rather than the short default 0.
	 */
	private short planSource = -1;
	public DepartmentVO getPlanDept() {
		return planDept;
	}
	public void setPlanDept(DepartmentVO planDept) {
		this.planDept = planDept;
	}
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
	public FirmPositionVO getPosition() {
		return position;
	}
	public void setPosition(FirmPositionVO position) {
		this.position = position;
	}
	public BigDecimal getTotalScore() {
		return totalScore;
	}
	public void setTotalScore(BigDecimal totalScore) {
		this.totalScore = totalScore;
	}
	public StaffVO getDutyPerson() {
		return dutyPerson;
	}
	public void setDutyPerson(StaffVO dutyPerson) {
		this.dutyPerson = dutyPerson;
	}
	public short getPlanSource() {
		return planSource;
	}
	public void setPlanSource(short planSource) {
		this.planSource = planSource;
	}
}
