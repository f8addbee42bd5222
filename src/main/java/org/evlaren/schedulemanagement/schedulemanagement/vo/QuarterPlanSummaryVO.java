/*
 * Holds the header of a quarter plan summary: the planning department, the person filling it in,
 * the year, month and quarter, the summary and verify people and dates, a score, and a reference
 * to the QuarterPlanAdjustVO being summarised. It extends HdVoucherVO and keeps its rows through
 * the inherited getLine and setLine under the key quarterPlanSummaryLine. Rows can point back here
 * through QuarterPlanSummaryLineVO.setParent, which this class doesn't call.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class QuarterPlanSummaryVO extends HdVoucherVO {
    public static final String PLANDEPART = "planDepart";
	/**计划单位 */
	private DepartmentVO planDepart;
	
	public static final String RESPONSEPEOPLE = "responsePeople";
	/**填报人 */
	private StaffVO responsePeople;
	
	public static final String PLANYEAR = "planYear";
	/**年度 */
	private int planYear;
	
	public static final String PLANMONTH = "planMonth";
	/**月份 */
	private int planMonth;
	
	public static final String SUMMARYMAN = "summaryMan";
	/**总结人 */
	private StaffVO summaryMan;
	
	public static final String SUMMARYDATE = "summaryDate";
	/**总结日期 */
	private Date summaryDate;
	
	public static final String QUARTERPLANADJUST = "quarterPlanAdjust";
	/**季度重点计划调整 (被总结的调整) */
	private QuarterPlanAdjustVO quarterPlanAdjust;
	
	public static final String SCORE = "score";
	/**分数 */
	private BigDecimal score = BigDecimal.ZERO;
	
	public static final String VERIFYMAN = "verifyMan";
	/**验证人 */
	private StaffVO verifyMan;
	
	public static final String VERIFYDATE = "verifyDate";
	/**验证日期 */
	private Date verifyDate;
	
	/**
	 * Returns whatever the inherited getLine yields for quarterPlanSummaryLine; the key must stay
	 * identical to the one in setQuarterPlanSummaryLine.
	 */
	public Collection getQuarterPlanSummaryLine(){
		return super.getLine("quarterPlanSummaryLine");
	}
	
	public void setQuarterPlanSummaryLine(Collection quarterPlanSummaryLine){
		setLine("quarterPlanSummaryLine",quarterPlanSummaryLine);
	}

	
	public DepartmentVO getPlanDepart() {
		return planDepart;
	}

	public void setPlanDepart(DepartmentVO planDepart) {
		this.planDepart = planDepart;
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

	public StaffVO getSummaryMan() {
		return summaryMan;
	}

	public void setSummaryMan(StaffVO summaryMan) {
		this.summaryMan = summaryMan;
	}

	public Date getSummaryDate() {
		return summaryDate;
	}

	public void setSummaryDate(Date summaryDate) {
		this.summaryDate = summaryDate;
	}

	public QuarterPlanAdjustVO getQuarterPlanAdjust() {
		return quarterPlanAdjust;
	}

	public void setQuarterPlanAdjust(
			QuarterPlanAdjustVO quarterPlanAdjust) {
		this.quarterPlanAdjust = quarterPlanAdjust;
	}

	public BigDecimal getScore() {
		return score;
	}

	public void setScore(BigDecimal score) {
		this.score = score;
	}

	public StaffVO getVerifyMan() {
		return verifyMan;
	}

	public void setVerifyMan(StaffVO verifyMan) {
		this.verifyMan = verifyMan;
	}

	public Date getVerifyDate() {
		return verifyDate;
	}

	public void setVerifyDate(Date verifyDate) {
		this.verifyDate = verifyDate;
	}
	  public static final String PLANQUARTER = "planQuarter";
    /**
     * Starts at -1, so getPlanQuarter returns -1 on a new summary until a quarter is set.
     */
    private short planQuarter = -1;

    public short getPlanQuarter() {
        return planQuarter;
    }

    public void setPlanQuarter(short planQuarter) {
        this.planQuarter = planQuarter;
    }

}
