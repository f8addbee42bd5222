/*
 * One staff member's row in a department fill report. It holds department and staff identifiers,
 * time and day counts, pay amounts and a back link to DepartPersonFillReportVO. Every BigDecimal
 * field starts at BigDecimal.ZERO rather than null. The average amount is the one derived value:
 * if no nonzero average has been stored, getAvgAmount works it out from actTime and shouldDay.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class DepartPersonFillReportLineVO extends HdVoucherDetailVO {

	public static final String DEPART = "depart";
	private String depart;

	public static final String STAFFID = "staffID";
	private String staffID;

	public static final String NAME = "name";
	private String name;

	public static final String ACTTIME = "actTime";
	private BigDecimal actTime = BigDecimal.ZERO;

	public static final String SHOULDDAY = "shouldDay";
	private BigDecimal shouldDay = BigDecimal.ZERO;
	
	public static final String ACTDAY = "actDay";
	private BigDecimal actDay = BigDecimal.ZERO;
	
	public static final String WAGE = "wage";
	private BigDecimal wage = BigDecimal.ZERO;
	
	public static final String PROFITSSHARE = "profitsShare";
	private BigDecimal profitsShare = BigDecimal.ZERO;

	public static final String REMARK = "remark";
	private String remark;
	
	public static final String AVGAMOUNT = "avgAmount";
	/**
	 * A stored nonzero value takes priority over the value getAvgAmount would compute.
	 */
	private BigDecimal avgAmount = BigDecimal.ZERO;
	
	private DepartPersonFillReportVO parent;
	
	public String getDepart() {
		return depart;
	}

	public void setDepart(String depart) {
		this.depart = depart;
	}

	public String getStaffID() {
		return staffID;
	}

	public void setStaffID(String staffID) {
		this.staffID = staffID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public BigDecimal getActTime() {
		return actTime;
	}

	public void setActTime(BigDecimal actTime) {
		this.actTime = actTime;
	}

	public BigDecimal getShouldDay() {
		return shouldDay;
	}

	public void setShouldDay(BigDecimal shouldDay) {
		this.shouldDay = shouldDay;
	}

	public BigDecimal getActDay() {
		return actDay;
	}

	public void setActDay(BigDecimal actDay) {
		this.actDay = actDay;
	}
	
	public BigDecimal getWage() {
		return wage;
	}

	public void setWage(BigDecimal wage) {
		this.wage = wage;
	}

	public BigDecimal getProfitsShare() {
		return profitsShare;
	}

	public void setProfitsShare(BigDecimal profitsShare) {
		this.profitsShare = profitsShare;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Returns the stored avgAmount if it is non-null and nonzero, or if shouldDay is zero.
	 * Otherwise it returns NumberUtils.div(actTime, shouldDay, 2), which is not stored and is
	 * worked out again on each call. Example: avgAmount 0, actTime 20 and shouldDay 22 give
	 * div(20, 22, 2). Example: avgAmount 15.5 is returned as stored, whatever the day counts are.
	 * Example: avgAmount 0 and shouldDay 0 return 0 without dividing. shouldDay must not be null,
	 * because compareTo is called on it.
	 */
	public BigDecimal getAvgAmount() {
		if ((avgAmount != null && BigDecimal.ZERO.compareTo(avgAmount) != 0)
				|| BigDecimal.ZERO.compareTo(this.getShouldDay()) == 0) {
			return avgAmount;
		}
		return NumberUtils.div(this.getActTime(), this.getShouldDay(), 2);
	}

	public void setAvgAmount(BigDecimal avgAmount) {
		this.avgAmount = avgAmount;
	}

	public DepartPersonFillReportVO getParent() {
		return parent;
	}

	public void setParent(DepartPersonFillReportVO parent) {
		this.parent = parent;
	}

	public static final String BONUSMONEY = "bonusMoney";
	/**
	 * Declared after the methods, but it starts at BigDecimal.ZERO like the other amounts.
	 */
	private BigDecimal bonusMoney = BigDecimal.ZERO;

	public static final String SUMMARYINCOMEMONEY = "summaryIncomeMoney";
	private BigDecimal summaryIncomeMoney = BigDecimal.ZERO;

	public BigDecimal getBonusMoney() {
		return bonusMoney;
	}

	public void setBonusMoney(BigDecimal bonusMoney) {
		this.bonusMoney = bonusMoney;
	}

	public BigDecimal getSummaryIncomeMoney() {
		return summaryIncomeMoney;
	}

	public void setSummaryIncomeMoney(BigDecimal summaryIncomeMoney) {
		this.summaryIncomeMoney = summaryIncomeMoney;
	}

}
