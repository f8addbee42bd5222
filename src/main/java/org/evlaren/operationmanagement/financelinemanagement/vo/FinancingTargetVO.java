/*
 * Holds a financing figure for one year and month: the target, a value, a total value, an
 * achieving rate, a financing value and a target sum, plus who edited it, in which department and
 * when. It extends a general voucher base and has no detail-row collection. All amounts start at
 * BigDecimal.ZERO and are stored as given. No method relates them, so totalValue, achievingRate
 * and targetSum stay whatever the caller last set.
 */
package org.evlaren.operationmanagement.financelinemanagement.vo;

import com.fennorex.ris.core.vo.PGeneralVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 主   题: 融资指标、融资质量指标、预算指标、利润指标
 * 功能描述：融资指标、融资质量指标、预算指标、利润指标值对象定义
 *
 */
public class FinancingTargetVO extends PGeneralVoucherVO {
	/**
	 * Each constant spells the bean property name of the field after it; targetSum has no
	 * constant.
	 */
	public static final String YEAR = "year";
	private int year;
	public static final String MONTH = "month";
	/**
	 * Month is an int that defaults to 0 with no range check, so any int, including 0 or 13, is
	 * stored.
	 */
	private int month;
	public static final String TARGET = "target";
	private BigDecimal target = BigDecimal.ZERO;
	public static final String VALUE = "value";
	private BigDecimal value= BigDecimal.ZERO;
	public static final String TOTALVALUE = "totalValue";
	private BigDecimal totalValue= BigDecimal.ZERO;
	public static final String ACHIEVINGRATE = "achievingRate";
	private BigDecimal achievingRate= BigDecimal.ZERO;
	public static final String EDITORPEOPLE = "editorPeople";
	private StaffVO editorPeople;
	public static final String EDITORDEPARTMENT = "editorDepartment";
	private DepartmentVO editorDepartment;
	public static final String EDITORDATE = "editorDate";
	private Date editorDate;
	public static final String FINANCINGVALUE = "financingValue";
	/**
	 * financingValue is a separate field from value; setting either leaves the other unchanged.
	 */
	private BigDecimal financingValue= BigDecimal.ZERO;
	public BigDecimal getFinancingValue() {
		return financingValue;
	}
	public void setFinancingValue(BigDecimal financingValue) {
		this.financingValue = financingValue;
	}
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public int getMonth() {
		return month;
	}
	public void setMonth(int month) {
		this.month = month;
	}
	public BigDecimal getTarget() {
		return target;
	}
	public void setTarget(BigDecimal target) {
		this.target = target;
	}
	public BigDecimal getValue() {
		return value;
	}
	public void setValue(BigDecimal value) {
		this.value = value;
	}
	public BigDecimal getTotalValue() {
		return totalValue;
	}
	public void setTotalValue(BigDecimal totalValue) {
		this.totalValue = totalValue;
	}
	public BigDecimal getAchievingRate() {
		return achievingRate;
	}
	public void setAchievingRate(BigDecimal achievingRate) {
		this.achievingRate = achievingRate;
	}
	public StaffVO getEditorPeople() {
		return editorPeople;
	}
	public void setEditorPeople(StaffVO editorPeople) {
		this.editorPeople = editorPeople;
	}
	public DepartmentVO getEditorDepartment() {
		return editorDepartment;
	}
	public void setEditorDepartment(DepartmentVO editorDepartment) {
		this.editorDepartment = editorDepartment;
	}
	public Date getEditorDate() {
		return editorDate;
	}
	public void setEditorDate(Date editorDate) {
		this.editorDate = editorDate;
	}

	private BigDecimal  targetSum = BigDecimal.ZERO;;

	public BigDecimal getTargetSum() {
		return targetSum;
	}
	public void setTargetSum(BigDecimal targetSum) {
		this.targetSum = targetSum;
	}
}
