/*
 * Holds the header of a monthly plan summary as a voucher value object. Its fields cover the
 * owning department, responsible staff, plan year and month, the summariser and approver with
 * their dates, a linked monthly plan adjustment, a score and a total weight. The detail lines are
 * not held in a field of this class. They go into the base type's named line storage under the key
 * monthPlanSummaryLine. All other accessors only read or write their field.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Raw types are suppressed because the line collection is an untyped Collection.
 */
@SuppressWarnings({  "rawtypes" })
public class MonthPlanSummaryVO extends HdVoucherVO {
	
	public static final String PLANDEPART = "planDepart";
	private DepartmentVO planDepart; /*月计划归属部门*/
	public static final String RESPONSEPEOPLE = "responsePeople";
	private StaffVO responsePeople; /*责任人*/
	public static final String PLANYEAR = "planYear";
	// Year and month are plain ints that are 0 until set, and no check limits the month to 1–12.
	private int planYear; /*计划年*/
	public static final String PLANMONTH = "planMonth";
	private int planMonth; /*计划月*/
	public static final String SUMMARYMAN = "summaryMan";
	private StaffVO summaryMan; /*总结人*/
	public static final String SUMMARYDATE = "summaryDate";
	private Date summaryDate; /*总结日期*/
	public static final String MONTHPLANEDIT = "monthPlanEdit";
	private MonthPlanAdjustVO monthPlanEdit; /*月度计划调整*/
	public static final String VERIFYMAN = "verifyMan";
	private StaffVO verifyMan; /*审批人*/
	public static final String VERIFYDATE = "verifyDate";
	private Date verifyDate; /*审批日期*/
	public static final String SCORE = "score";
	// Defaults to zero, but the setter accepts null, so getScore can return null afterwards.
	private BigDecimal score = BigDecimal.ZERO; /*计划评分*/
	public static final String WEIGHSUM = "weightSum";
	// A stored total, not computed from the lines; changing a line's weight leaves this value
	// untouched until setWeightSum is called.
	private int weightSum = 0; /*总权重*/
	

	public MonthPlanSummaryVO() {
		super();
	}

	// Reads from the base type's line storage by key, so this getter and the setter below must use
	// the identical string or the lines will not be found.
	public Collection getMonthPlanSummaryLine() {

		return super.getLine("monthPlanSummaryLine");

	}

	// Stores the collection under the same key that getMonthPlanSummaryLine reads.
	public void setMonthPlanSummaryLine(Collection monthPlanSummaryLine) {

		setLine("monthPlanSummaryLine", monthPlanSummaryLine);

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

	public MonthPlanAdjustVO getMonthPlanEdit() {
		return monthPlanEdit;
	}

	public void setMonthPlanEdit(MonthPlanAdjustVO monthPlanEdit) {
		this.monthPlanEdit = monthPlanEdit;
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

	public BigDecimal getScore() {
		return score;
	}

	public void setScore(BigDecimal score) {
		this.score = score;
	}

	public int getWeightSum() {
		return weightSum;
	}

	public void setWeightSum(int weightSum) {
		this.weightSum = weightSum;
	}

}
