/*
 * Holds one staff member's monthly work summary: the responsible department and person, the linked
 * monthly plan, the plan year and month, a total score, and a line collection the superclass keeps
 * under "staffMonthSummaryLine". Each String constant spells the name of the field that follows
 * it. Nothing here derives the total from the lines, so callers keep them consistent.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p>Title: 员工月工作流水账</p>
 * <p>Description: 员工月工作流水帐</p>
 */
public class StaffMonthSummaryVO
    extends HdVoucherVO {
  public StaffMonthSummaryVO() {
  }

  /**
   * The getter and setter must use the same literal key, or they would address different
   * collections.
   */
  public Collection getStaffMonthSummaryLine() {
    return super.getLine("staffMonthSummaryLine");
  }

  public void setStaffMonthSummaryLine(Collection staffMonthSummaryLine) {
    setLine("staffMonthSummaryLine", staffMonthSummaryLine);
  }

  public static final String RESPONSEDEPART = "responseDepart";
  private DepartmentVO responseDepart;


  public static final String STAFFMONTHPLAN = "staffMonthPlan";
  private StaffMonthPlanVO staffMonthPlan;

  public static final String TOTALSCORE = "totalScore";
  /**
   * Starts at BigDecimal.ZERO rather than null, so a fresh summary reports a zero total.
   */
  private BigDecimal totalScore = BigDecimal.ZERO;

  public static final String RESPONSEPEOPLE = "responsePeople";
  private StaffVO responsePeople;

  public static final String PLANYEAR = "planYear";
  /**
   * Year and month are plain ints that read 0 until set, and no range is checked.
   */
  private int planYear;

  public static final String PLANMONTH = "planMonth";
  private int planMonth;

  public DepartmentVO getResponseDepart() {
	return responseDepart;
}

public void setResponseDepart(DepartmentVO responseDepart) {
	this.responseDepart = responseDepart;
}

public StaffMonthPlanVO getStaffMonthPlan() {
	return staffMonthPlan;
}

public void setStaffMonthPlan(StaffMonthPlanVO staffMonthPlan) {
	this.staffMonthPlan = staffMonthPlan;
}

public BigDecimal getTotalScore() {
	return totalScore;
}

public void setTotalScore(BigDecimal totalScore) {
	this.totalScore = totalScore;
}

public StaffVO getResponsePeople() {
	return responsePeople;
}

public void setResponsePeople(StaffVO responsePeople) {
	this.responsePeople = responsePeople;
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



}
