/*
 * Holds a department budget set voucher: the responsible department, budget year and period,
 * budget and overrun totals, a version label and number, and a validation flag. Its lines are not
 * a field of this class. They go through HdVoucherVO's getLine and setLine under the key
 * deptBudgetSetLine.
 */
package org.evlaren.budgetmanagement.companybudgetset.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class DeptBudgetSetVO extends HdVoucherVO{

	/**
	 * Getter and setter must pass the same key string; if they differ, lines stored by
	 * setDeptBudgetSetLine are not returned here.
	 */
	public Collection getDeptBudgetSetLine() {
		return super.getLine("deptBudgetSetLine");
	}
	
	public void setDeptBudgetSetLine(Collection deptBudgetSetLine) {
		setLine("deptBudgetSetLine", deptBudgetSetLine);
	}
	
	/**
	 * As in CmpBudgetCollectVO, each constant holds the name of the field declared after it.
	 */
	public static final String DUTYDEPT="dutyDept";
	private DepartmentVO dutyDept;
	public static final String BUDGETYEAR="budgetYear";
	private int budgetYear;
	public static final String BUDGETPERIOD="budgetPeriod";
	private int budgetPeriod;
	public static final String BUDGETTOTAL="budgetTotal";
	/**
	 * Both totals are BigDecimal fields that start null, so check them before doing arithmetic.
	 */
	private BigDecimal budgetTotal;
	public static final String OVERTOTAL="overTotal";
	private BigDecimal overTotal;
	public static final String VERSION="version";
	/**
	 * The version label is text, while versionNum is an int;
	 * IDeptBudgetSetDomain.findDeptSetVOInfo takes the version as a short.
	 */
	private String version;
	public static final String VERSIONNUM = "versionNum";
	private int versionNum;
	
	public DepartmentVO getDutyDept() {
		return dutyDept;
	}
	public void setDutyDept(DepartmentVO dutyDept) {
		this.dutyDept = dutyDept;
	}
	public int getBudgetYear() {
		return budgetYear;
	}
	public void setBudgetYear(int budgetYear) {
		this.budgetYear = budgetYear;
	}
	public int getBudgetPeriod() {
		return budgetPeriod;
	}
	public void setBudgetPeriod(int budgetPeriod) {
		this.budgetPeriod = budgetPeriod;
	}
	public BigDecimal getBudgetTotal() {
		return budgetTotal;
	}
	public void setBudgetTotal(BigDecimal budgetTotal) {
		this.budgetTotal = budgetTotal;
	}
	public BigDecimal getOverTotal() {
		return overTotal;
	}
	public void setOverTotal(BigDecimal overTotal) {
		this.overTotal = overTotal;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public int getVersionNum() {
		return versionNum;
	}
	public void setVersionNum(int versionNum) {
		this.versionNum = versionNum;
	}
	
	/**
	 * Same vaLidate spelling and isVaLidate accessor as in CmpBudgetCollectVO.
	 */
	public static final String VALIDATE= "vaLidate";//是否通过校验
	private boolean vaLidate;
	public boolean isVaLidate() {
		return vaLidate;
	}

	public void setVaLidate(boolean vaLidate) {
		this.vaLidate = vaLidate;
	}

}
