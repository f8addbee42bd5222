/*
 * Value object for a group budget collection voucher. It adds a budget year and period, a version
 * string and number, and sets and joined name strings for departments and projects, plus two
 * control flags, to the general voucher fields. Each private field has a public name constant and
 * a plain getter and setter. These do no validation or defaulting, so ints read 0, booleans false
 * and references null until set.
 */
package org.evlaren.budgetmanagement.groupbudget.vo;

import java.util.Set;

import org.evlaren.core.template.vo.GeneralVoucherVO;

/**
 * 个人专用项目预算汇总
 * GroupBudgetCollectVO
 */
@SuppressWarnings({"serial","rawtypes"})
public class GroupBudgetCollectVO extends GeneralVoucherVO {
	// Each upper-case constant holds the exact name of the field below it, so code that addresses
	// properties by name can use the constant instead of a literal.
	public static final String BUDGETYEAR = "budgetYear";
	private int budgetYear;
	public static final String BUDGETPERIOD = "budgetPeriod";
	private int budgetPeriod;
	public static final String COLLECTDEPTS = "collectDepts";
	// This is a raw Set, so the class fixes no element type. The setter keeps the caller's set
	// instance rather than a copy.
	private Set collectDepts;
	public static final String VERSION = "version";
	private String version;
	public static final String COLLECTPROJECTS = "collectProjects";
	private Set collectProjects;
	public static final String VERSIONNUM = "versionNum";
	private int versionNum;
	public static final String COLLECTDEPTNAMES = "collectDeptNames";
	// The names are kept as one String while the departments are kept as a Set. Nothing in this
	// class keeps the two in step.
	private String collectDeptNames;
	public static final String COLLECTPROJECTNAMES = "collectProjectNames";
	private String collectProjectNames;
	public static final String ISGROUPCTRLC = "isGroupCtrlC";
	// Because the field name starts with "is", its boolean getter becomes isIsGroupCtrlC. Bean
	// introspection on that getter yields the property name isGroupCtrlC, which matches
	// ISGROUPCTRLC. The same holds for isGroupCtrlP.
	private boolean isGroupCtrlC;
	public static final String ISGROUPCTRLP = "isGroupCtrlP";
	private boolean isGroupCtrlP;
	
	/**
	 * @return budgetYear
	 */
	public int getBudgetYear() {
		return this.budgetYear;
	}
	/**
	 * @param budgetYear 要设置的 budgetYear
	 */
	public void setBudgetYear(int budgetYear) {
		this.budgetYear = budgetYear;
	}
	/**
	 * @return budgetPeriod
	 */
	public int getBudgetPeriod() {
		return this.budgetPeriod;
	}
	/**
	 * @param budgetPeriod 要设置的 budgetPeriod
	 */
	public void setBudgetPeriod(int budgetPeriod) {
		this.budgetPeriod = budgetPeriod;
	}
	/**
	 * @return collectDepts
	 */
	public Set getCollectDepts() {
		return this.collectDepts;
	}
	/**
	 * @param collectDepts 要设置的 collectDepts
	 */
	public void setCollectDepts(Set collectDepts) {
		// Stores the reference as given, so later changes to the caller's set show through
		// getCollectDepts, and the reverse also holds.
		this.collectDepts = collectDepts;
	}
	/**
	 * @return version
	 */
	public String getVersion() {
		return this.version;
	}
	/**
	 * @param version 要设置的 version
	 */
	public void setVersion(String version) {
		this.version = version;
	}
	/**
	 * @return collectProjects
	 */
	public Set getCollectProjects() {
		return this.collectProjects;
	}
	/**
	 * @param collectProjects 要设置的 collectProjects
	 */
	public void setCollectProjects(Set collectProjects) {
		// Like collectDepts, this shares the caller's set instance instead of copying it.
		this.collectProjects = collectProjects;
	}
	/**
	 * @return versionNum
	 */
	public int getVersionNum() {
		return this.versionNum;
	}
	/**
	 * @param versionNum 要设置的 versionNum
	 */
	public void setVersionNum(int versionNum) {
		this.versionNum = versionNum;
	}
	/**
	 * @return collectDeptNames
	 */
	public String getCollectDeptNames() {
		return this.collectDeptNames;
	}
	/**
	 * @param collectDeptNames 要设置的 collectDeptNames
	 */
	public void setCollectDeptNames(String collectDeptNames) {
		this.collectDeptNames = collectDeptNames;
	}
	/**
	 * @return collectProjectNames
	 */
	public String getCollectProjectNames() {
		return this.collectProjectNames;
	}
	/**
	 * @param collectProjectNames 要设置的 collectProjectNames
	 */
	public void setCollectProjectNames(String collectProjectNames) {
		this.collectProjectNames = collectProjectNames;
	}
	/**
	 * @return isGroupCtrlC
	 */
	public boolean isIsGroupCtrlC() {
		return this.isGroupCtrlC;
	}
	/**
	 * @param isGroupCtrlC 要设置的 isGroupCtrlC
	 */
	public void setIsGroupCtrlC(boolean isGroupCtrlC) {
		this.isGroupCtrlC = isGroupCtrlC;
	}
	/**
	 * @return isGroupCtrlP
	 */
	public boolean isIsGroupCtrlP() {
		return this.isGroupCtrlP;
	}
	/**
	 * @param isGroupCtrlP 要设置的 isGroupCtrlP
	 */
	public void setIsGroupCtrlP(boolean isGroupCtrlP) {
		this.isGroupCtrlP = isGroupCtrlP;
	}
	
}
