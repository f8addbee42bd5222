/*
 * Holds one staff member's row in a quarterly evaluation: staff and department, three month
 * scores, their average, an assessment level and a remark. It also keeps a back reference to the
 * owning StaffQuarterEvalVO. Each String constant spells its field's name.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class StaffQuarterEvalLineVO
    extends HdVoucherDetailVO {
  public StaffQuarterEvalLineVO() {
  }

  public static final String ASSESSSTAFF = "assessStaff";
  private StaffVO assessStaff;

  public static final String DEPARTMENT = "department";
  private DepartmentVO department;

  public static final String MONTHSCORE1 = "monthScore1";
  /**
   * The three month scores and the average all start at BigDecimal.ZERO, so an unfilled row reads
   * as zeros rather than null.
   */
  private BigDecimal monthScore1 = BigDecimal.ZERO;

  public static final String MONTHSCORE2 = "monthScore2";
  private BigDecimal monthScore2 = BigDecimal.ZERO;

  public static final String MONTHSCORE3 = "monthScore3";
  private BigDecimal monthScore3 = BigDecimal.ZERO;

  public static final String MONTHAVERAGE = "monthAverage";
  /**
   * The average is stored, not computed, and changing a month score does not update it. For
   * example, whoever sets scores of 80, 90 and 100 must also set 90 here.
   */
  private BigDecimal monthAverage = BigDecimal.ZERO;

  //评议等级
  public static final String ASSESSLEVEL = "assessLevel";
  private AssessLevelVO assessLevel;

  public static final String REMARK = "remark";
  private String remark;

  public StaffVO getAssessStaff() {
    return assessStaff;
  }

  public void setAssessStaff(StaffVO assessStaff) {
    this.assessStaff = assessStaff;
  }

  public DepartmentVO getDepartment() {
    return department;
  }

  public void setDepartment(DepartmentVO department) {
    this.department = department;
  }

  public BigDecimal getMonthScore1() {
    return monthScore1;
  }

  public void setMonthScore1(BigDecimal monthScore1) {
    this.monthScore1 = monthScore1;
  }

  public BigDecimal getMonthScore2() {
    return monthScore2;
  }

  public void setMonthScore2(BigDecimal monthScore2) {
    this.monthScore2 = monthScore2;
  }

  public BigDecimal getMonthScore3() {
    return monthScore3;
  }

  public void setMonthScore3(BigDecimal monthScore3) {
    this.monthScore3 = monthScore3;
  }

  public BigDecimal getMonthAverage() {
    return monthAverage;
  }

  public void setMonthAverage(BigDecimal monthAverage) {
    this.monthAverage = monthAverage;
  }

  public AssessLevelVO getAssessLevel() {
    return assessLevel;
  }

  public void setAssessLevel(AssessLevelVO assessLevel) {
    this.assessLevel = assessLevel;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  /**
   * Back reference to the evaluation that owns this row. setParent only stores it and does not add
   * the row to the parent's line collection.
   */
  private StaffQuarterEvalVO parent;

  public StaffQuarterEvalVO getParent() {
    return parent;
  }

  public void setParent(StaffQuarterEvalVO parent) {
    this.parent = parent;
  }

  /**
 * 此字段用于判断计划来源
 *
 */
public static final String DEPTMONTHPLAN = "deptMonthPlan";
  /**
   * A primitive boolean, so it reads false for any row where it was never set.
   */
  private boolean deptMonthPlan;

  public boolean isDeptMonthPlan() {
	return deptMonthPlan;
}

public void setDeptMonthPlan(boolean deptMonthPlan) {
	this.deptMonthPlan = deptMonthPlan;
}
}
