/*
 * Holds a company-wide budget collection voucher. It carries the budget year and period, the
 * departments being collected and their display names, a version label with its number, and two
 * line collections, one per account and one per department. It also keeps income, expense and
 * profit figures as Strings, plus a validation flag. Most fields are paired with a public String
 * constant naming them.
 */
package org.evlaren.budgetmanagement.companybudgetset.vo;

import java.util.Collection;
import java.util.Set;

import org.evlaren.core.template.vo.GeneralVoucherVO;

public class CmpBudgetCollectVO extends GeneralVoucherVO {

	/**
	 * Each constant's value equals the field name after it; renaming one without the other breaks
	 * any lookup of the property by that name.
	 */
	public static final String BUDGETYEAR="budgetYear";
	private int budgetYear;
	public static final String BUDGETPERIOD="budgetPeriod";
	private int budgetPeriod;
	public static final String COLLECTDEPTS = "collectDepts";
	/**
	 * Raw Set, so element types are not checked, and it stays null until setCollectDepts is
	 * called.
	 */
	private Set collectDepts;
	public static final String COLLECTDEPTNAMES = "collectDeptNames";
	private String collectDeptNames;
	public static final String VERSIONNUM = "versionNum";
	private int versionNum;
	public static final String VERSION = "version";
	/**
	 * The text kind of version is kept apart from the numeric versionNum;
	 * ICmpBudgetCollectDomain.checkCmpWaitByDept receives a version String alongside this VO.
	 */
	private String version;// 版本种类
	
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
	public Set getCollectDepts() {
		return collectDepts;
	}
	public void setCollectDepts(Set collectDepts) {
		this.collectDepts = collectDepts;
	}
	public String getCollectDeptNames() {
		return collectDeptNames;
	}
	public void setCollectDeptNames(String collectDeptNames) {
		this.collectDeptNames = collectDeptNames;
	}
	public int getVersionNum() {
		return versionNum;
	}
	public void setVersionNum(int versionNum) {
		this.versionNum = versionNum;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	/**
	 * Unlike the fields above, neither line collection has a name constant, and both are raw
	 * Collections that start null.
	 */
	private Collection accountCollectLine;
	public Collection getAccountCollectLine() {
		return accountCollectLine;
	}
	public void setAccountCollectLine(Collection accountCollectLine) {
		this.accountCollectLine = accountCollectLine;
	}
	
	private Collection deptCollectLine;
	public Collection getDeptCollectLine() {
		return deptCollectLine;
	}
	public void setDeptCollectLine(Collection deptCollectLine) {
		this.deptCollectLine = deptCollectLine;
	}
	/**
	 * The sums and the profit are Strings, not BigDecimal, so arithmetic on them needs parsing
	 * first; findInOutSumResult in the domain also returns a String.
	 */
	public static final String INCOMESUM = "incomeSum";//公式收入总和
	private String incomeSum;
	public static final String EXPENDSUM = "expendSum";//公式支出总和
	private String expendSum;
	public static final String PROFIT = "profit";//公式利润
	private String profit;
	public String getIncomeSum() {
		return incomeSum;
	}
	public void setIncomeSum(String incomeSum) {
		this.incomeSum = incomeSum;
	}
	public String getExpendSum() {
		return expendSum;
	}
	public void setExpendSum(String expendSum) {
		this.expendSum = expendSum;
	}
	public String getProfit() {
		return profit;
	}
	public void setProfit(String profit) {
		this.profit = profit;
	}
	/**
	 * The constant keeps the field's own spelling vaLidate and the accessor is isVaLidate, so
	 * name-based access must use exactly that casing.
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
