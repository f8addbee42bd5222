/*
 * Holds a budget target header for one year and month: the target amount, a value, a total value,
 * an achieving rate, a target sum, version fields, and the editor's staff, department and date.
 * Its detail rows are not a field here. They are a collection kept by the superclass under the key
 * budgetTargetLine, reached through getBudgetTargetLine and setBudgetTargetLine. Every amount
 * starts at BigDecimal.ZERO, so a fresh object reads zero rather than null, but the setters accept
 * null without a check.
 */
package org.evlaren.operationmanagement.financelinemanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 主   题: 预算指标
 * 功能描述：预算指标值对象定义
 *
 */
public class BudgetTargetVO extends PHDVoucherVO {
	/**
	 * Each String constant spells the bean property name of the field after it, so code can refer
	 * to a property by name; targetSum has no such constant.
	 */
	public static final String YEAR = "year";
	private int year;
	public static final String MONTH = "month";
	/**
	 * Year and month are plain ints that default to 0, and no range check is made here, so a month
	 * of 0 or 13 is stored as given.
	 */
	private int month;
	public static final String TARGET = "target";
	private BigDecimal target  = BigDecimal.ZERO;
	public static final String TOTALVALUE = "totalValue";
	private BigDecimal totalValue = BigDecimal.ZERO;
	/**
	 * The achieving rate is stored as set; nothing in this class derives it from target or
	 * totalValue.
	 */
	public static final String ACHIEVINGRATE = "achievingRate";
	private BigDecimal achievingRate = BigDecimal.ZERO;
	public static final String VALUE = "value";
	private BigDecimal value = BigDecimal.ZERO;
	public static final String EDITORPEOPLE = "editorPeople";
	private StaffVO editorPeople;
	public static final String VERSIONNO = "versionNo";
	private String versionNo;
	public static final String VERSIONNUM = "versionNum";
	private int versionNum;
	public static final String EDITORDEPARTMENT = "editorDepartment";
	private DepartmentVO editorDepartment;
	public static final String EDITORDATE = "editorDate";
	private Date editorDate;
    //子表
	public Collection getBudgetTargetLine(){
		return super.getLine("budgetTargetLine");
	}	
	public void setBudgetTargetLine(Collection budgetTargetLine){
		super.setLine("budgetTargetLine", budgetTargetLine);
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
	public BigDecimal getValue() {
		return value;
	}
	public void setValue(BigDecimal value) {
		this.value = value;
	}
	public StaffVO getEditorPeople() {
		return editorPeople;
	}
	public void setEditorPeople(StaffVO editorPeople) {
		this.editorPeople = editorPeople;
	}
	public String getVersionNo() {
		return versionNo;
	}
	public void setVersionNo(String versionNo) {
		this.versionNo = versionNo;
	}
	public int getVersionNum() {
		return versionNum;
	}
	public void setVersionNum(int versionNum) {
		this.versionNum = versionNum;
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
	private BigDecimal targetSum  = BigDecimal.ZERO;
	public BigDecimal getTargetSum() {
		return targetSum;
	}
	public void setTargetSum(BigDecimal targetSum) {
		this.targetSum = targetSum;
	}

}
