/*
 * Header voucher for a day summary, whose lines are kept by PHDVoucherVO under the key
 * operationDaySummaryLine. Alongside a summary type, a department and a set of people, it holds
 * four BigDecimal amounts that start at zero. departmentStr here is a plain stored value, not
 * derived from department as it is on OperationDaySummaryLineVO.
 */
package org.evlaren.schedulemanagement.operationtrack.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Set;

import org.evlaren.system.organization.vo.DepartmentVO;

public class OperationDaySummaryVO extends PHDVoucherVO{

	public OperationDaySummaryVO() {
		super();
	}


	public Collection getOperationDaySummaryLine( ){
		return super.getLine("operationDaySummaryLine") ;
	}

	public void setOperationDaySummaryLine(Collection operationDaySummaryLine) {
		this.setLine("operationDaySummaryLine", operationDaySummaryLine);
	}

	
	
	
	public static final String SUMMARYTYPE="summaryType";
	/**
	 * Reads -1 until setSummaryType is called.
	 */
	private short summaryType = -1;
	
	public static final String DEPARTMENT="department";
	private DepartmentVO department;
	
	public static final String DEPARTMENTSTR="departmentStr";
	private String departmentStr;
	
	public static final String WARNPEOPLE="warnPeople";
	/**
	 * A raw Set with no default, so getWarnPeople returns null until a set is assigned.
	 */
	private Set warnPeople;

	
	
	public short getSummaryType() {
		return summaryType;
	}


	public void setSummaryType(short summaryType) {
		this.summaryType = summaryType;
	}


	public DepartmentVO getDepartment() {
		return department;
	}


	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}



	public String getDepartmentStr() {
		return departmentStr;
	}


	public void setDepartmentStr(String departmentStr) {
		this.departmentStr = departmentStr;
	}


	public Set getWarnPeople() {
		return warnPeople;
	}


	public void setWarnPeople(Set warnPeople) {
		this.warnPeople = warnPeople;
	}
	
	
	public static final String DAYINCOME="dayIncome";
	/**
	 * Starts at BigDecimal.ZERO so a new summary reads zero rather than null for this and the
	 * three amounts below. The setters store their argument as given, null included, so that
	 * default holds only until the first set.
	 */
	private BigDecimal dayIncome = BigDecimal.ZERO;
	
	public static final String DAYOUT="dayOut";
	private BigDecimal dayOut = BigDecimal.ZERO;
	
	public static final String PROJECTSUMINCOME="projectSumIncome";
	private BigDecimal projectSumIncome = BigDecimal.ZERO;
	
	public static final String PROJECTSUMOUT="projectSumOut";
	private BigDecimal projectSumOut = BigDecimal.ZERO;


	public BigDecimal getDayIncome() {
		return dayIncome;
	}


	public void setDayIncome(BigDecimal dayIncome) {
		this.dayIncome = dayIncome;
	}


	public BigDecimal getDayOut() {
		return dayOut;
	}


	public void setDayOut(BigDecimal dayOut) {
		this.dayOut = dayOut;
	}


	public BigDecimal getProjectSumIncome() {
		return projectSumIncome;
	}


	public void setProjectSumIncome(BigDecimal projectSumIncome) {
		this.projectSumIncome = projectSumIncome;
	}


	public BigDecimal getProjectSumOut() {
		return projectSumOut;
	}


	public void setProjectSumOut(BigDecimal projectSumOut) {
		this.projectSumOut = projectSumOut;
	}

}
