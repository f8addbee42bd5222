/*
 * Holds one record of budget settings as plain mutable properties on top of GeneralDataVO: on/off
 * flags, code digit counts, year and period numbers, begin/end ranges, BigDecimal bounds, a start
 * date, a default account line and a set of budget projects. Each property is paired with a public
 * string constant whose value equals the field name, so a property can be named without a string
 * literal. Accessors only read and write fields. Nothing in this class checks values, ranges or
 * how paired fields relate, so no such rule is kept here.
 */
package org.evlaren.budgetmanagement.budgetset.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Set;

import org.evlaren.core.template.vo.GeneralDataVO;
import org.evlaren.groupmanagement.subject.vo.GroupAccountLineVO;

/**
 * 
 * 预算设置
 * 
 * */
public class BudgetSetVO extends GeneralDataVO {

	// 年度预算执行月份-年度预算
	public static final String YEARBUDGETMONTHN = "yearBudgetMonthN";
	/**
	 * The month is held as a String, not a number, so its format is whatever the writer stores;
	 * this class never parses it.
	 */
	private String yearBudgetMonthN;

	// 预算容许修订时间维度
	public static final String BUDGETALLOWEDITWEEK = "budgetAllowEditWeek";
	private String budgetAllowEditWeek;

	// 设置参照，具体的月份
	public static final String YEARBUDGETMONTHW = "yearBudgetMonthW";
	private String yearBudgetMonthW;

	// 年度预算修订范围-年度预算
	public static final String YEARBUDGETMODIFYNBEIGN = "yearBudgetModifyNbeign";
	/**
	 * Start of the year-budget revision range. With yearBudgetModifyNend it forms an int pair that
	 * both default to 0, and nothing here requires begin to be at most end.
	 */
	private int yearBudgetModifyNbeign;

	public static final String YEARBUDGETMODIFYNEND = "yearBudgetModifyNend";
	private int yearBudgetModifyNend;

	// 参照月预算调整时执行月预算维护 年度预算月份和执行年度月份一致，执行月不做调整
	public static final String CURRENTMONTHADJUST = "currentMonthAdjust";
	private boolean currentMonthAdjust;

	// 设置参照的修订范围
	public static final String YEARBUDGETMODIFYWBEIGN = "yearBudgetModifyWbeign";
	/**
	 * Follows the same begin/end pattern as the N pair, for the reference-setting range; a fresh
	 * object reports the range 0 to 0 until both setters are called.
	 */
	private int yearBudgetModifyWbeign;

	public static final String YEARBUDGETMODIFYWEND = "yearBudgetModifyWend";
	private int yearBudgetModifyWend;

	// 启用预算功能
	public static final String ISENABLEBUD = "isEnableBud";
	/**
	 * The explicit false matches the Java default for boolean, so a new settings object starts
	 * with the budget feature off.
	 */
	private boolean isEnableBud = false;

	// 是否收集审批记录
	public static final String ISCOLLECTAUDIT = "isCollectAudit";
	private boolean isCollectAudit;

	// 预算科目是否受科目组控制
	public static final String ISGROUPCTRLACCT = "isGroupCtrlAcct";
	private boolean isGroupCtrlAcct;

	// 是否允许增加预算项目类别
	public static final String ISADDLOWERC = "isAddLowerC";
	private boolean isAddLowerC;

	// 是否允许增加预算项目
	public static final String ISADDLOWERP = "isAddLowerP";
	private boolean isAddLowerP;

	// 一级编码位数
	public static final String FIRSTCODEDIGIT = "firstCodeDigit";
	/**
	 * The first-level and lower-level digit counts both default to 0, and a new, unset object
	 * returns 0 here rather than failing.
	 */
	private int firstCodeDigit;

	// 下级编码位数
	public static final String LOWERCODEDIGIT = "lowerCodeDigit";
	private int lowerCodeDigit;

	// 预算年度
	public static final String BUDYEARC = "budYearC";
	private int budYearC;

	// 预算期间
	public static final String BUDPERIODC = "budPeriodC";
	/**
	 * Starts at -1 rather than the Java default 0, so an unset period reads as -1. budPeriodP,
	 * yearBudgetWeekW, yearBudgetWeekN and yearBudgetMoneyCheckLevel start the same way, so a "not
	 * set" test on these short fields must compare with -1, not 0.
	 */
	private short budPeriodC = -1;

	// 启用预算期间
	public static final String ENABLEDPERIODC = "enabledPeriodC";
	private int enabledPeriodC;

	// 预算项目受科目组控制
	public static final String ISGROUPCTRLC = "isGroupCtrlC";
	private boolean isGroupCtrlC;

	// 年度预算对应所有期间
	public static final String ISBIGYEARBUD = "isBigYearBud";
	private boolean isBigYearBud;

	// 对应年度预算某期间
	public static final String BUDPERIODP = "budPeriodP";
	private short budPeriodP = -1;

	// 预算项目受科目组控制
	public static final String ISGROUPCTRLP = "isGroupCtrlP";
	private boolean isGroupCtrlP;

	// 修订年度预算时自动修订月度预算
	public static final String AUTOUPDATEMONTHBUDGETWHENREVISEYEARBUDGET = "autoUpdateMonthBudgetWhenReviseYearBudget";
	private boolean autoUpdateMonthBudgetWhenReviseYearBudget;

	// 启用预算日期
	public static final String ENABLEBUDGETDATE = "enableBudgetDate";
	/**
	 * Uses java.sql.Date, the JDBC date type, rather than java.util.Date. It stays null until
	 * setEnableBudgetDate is called.
	 */
	private Date enableBudgetDate;

	// 年度预算修订可允许超出控制指标开支范围
	public static final String MAXREVISERANGEOFYEARBUDGETCOUNT = "maxReviseRangeOfYearBudgetCount";
	/**
	 * The upper and lower revision bounds carry the same comment text but are separate BigDecimal
	 * fields. Both are null until set, so arithmetic on them needs a null check first.
	 */
	private BigDecimal maxReviseRangeOfYearBudgetCount;

	// 年度预算修订可允许超出控制指标开支范围
	public static final String MINREVISERANGEOFYEARBUDGETCOUNT = "minReviseRangeOfYearBudgetCount";
	private BigDecimal minReviseRangeOfYearBudgetCount;

	// 默认科目
	public static final String DEFAULTLOANSUBJECT = "defaultLoanSubject";
	/**
	 * Holds the very object passed to the setter, so later changes to that account line show
	 * through this settings object too.
	 */
	private GroupAccountLineVO defaultLoanSubject;

	// 预算项目
	public static final String BUDGETPROJECTS = "budgetProjects";
	/**
	 * Raw Set, so the compiler does not check its element type; it is null until setBudgetProjects
	 * is called.
	 */
	private Set budgetProjects;

	// 设置参照，周
	public static final String YEARBUDGETWEEKW = "yearBudgetWeekW";

	public Date getEnableBudgetDate() {
		return enableBudgetDate;
	}

	public void setEnableBudgetDate(Date enableBudgetDate) {
		this.enableBudgetDate = enableBudgetDate;
	}

	/**
	 * This field belongs to the YEARBUDGETWEEKW constant declared above the date accessors; the
	 * accessors sit between the constant and its field.
	 */
	private short yearBudgetWeekW = -1;

	// 年度预算周-年度预算
	public static final String YEARBUDGETWEEKN = "yearBudgetWeekN";
	private short yearBudgetWeekN = -1;

	// 预算最高控制层级
	public static final String YEARBUDGETMONEYCHECKLEVEL = "yearBudgetMoneyCheckLevel";
	/**
	 * Defaults to -1 like the other short fields, so an unset check level reads as -1, not 0.
	 */
	private short yearBudgetMoneyCheckLevel = -1;

	// 调剂容许执行月调整年度预算
	public static final String EXECUTEMONTHADJUST = "executeMonthAdjust";
	private boolean executeMonthAdjust;

	// 年度预算在%以内
	public static final String YEARBUDGETADJUSTBEGIN = "yearBudgetAdjustBegin";
	/**
	 * Begin of an adjustment range, paired with yearBudgetAdjustEnd; both are null until set, and
	 * nothing here compares them.
	 */
	private BigDecimal yearBudgetAdjustBegin;

	public static final String YEARBUDGETADJUSTEND = "yearBudgetAdjustEnd";
	private BigDecimal yearBudgetAdjustEnd;

	/**
	 * Returns -1 if the setter has never been called, per the field initializer.
	 */
	public short getYearBudgetWeekW() {
		return yearBudgetWeekW;
	}

	public void setYearBudgetWeekW(short yearBudgetWeekW) {
		this.yearBudgetWeekW = yearBudgetWeekW;
	}

	public short getYearBudgetWeekN() {
		return yearBudgetWeekN;
	}

	public void setYearBudgetWeekN(short yearBudgetWeekN) {
		this.yearBudgetWeekN = yearBudgetWeekN;
	}

	public String getBudgetAllowEditWeek() {
		return budgetAllowEditWeek;
	}

	public void setBudgetAllowEditWeek(String budgetAllowEditWeek) {
		this.budgetAllowEditWeek = budgetAllowEditWeek;
	}

	public short getYearBudgetMoneyCheckLevel() {
		return yearBudgetMoneyCheckLevel;
	}

	public void setYearBudgetMoneyCheckLevel(short yearBudgetMoneyCheckLevel) {
		this.yearBudgetMoneyCheckLevel = yearBudgetMoneyCheckLevel;
	}

	public boolean isCurrentMonthAdjust() {
		return currentMonthAdjust;
	}

	public void setCurrentMonthAdjust(boolean currentMonthAdjust) {
		this.currentMonthAdjust = currentMonthAdjust;
	}

	public boolean isExecuteMonthAdjust() {
		return executeMonthAdjust;
	}

	public void setExecuteMonthAdjust(boolean executeMonthAdjust) {
		this.executeMonthAdjust = executeMonthAdjust;
	}

	public BigDecimal getYearBudgetAdjustBegin() {
		return yearBudgetAdjustBegin;
	}

	public void setYearBudgetAdjustBegin(BigDecimal yearBudgetAdjustBegin) {
		this.yearBudgetAdjustBegin = yearBudgetAdjustBegin;
	}

	public BigDecimal getYearBudgetAdjustEnd() {
		return yearBudgetAdjustEnd;
	}

	public void setYearBudgetAdjustEnd(BigDecimal yearBudgetAdjustEnd) {
		this.yearBudgetAdjustEnd = yearBudgetAdjustEnd;
	}

	public String getYearBudgetMonthN() {
		return yearBudgetMonthN;
	}

	public void setYearBudgetMonthN(String yearBudgetMonthN) {
		this.yearBudgetMonthN = yearBudgetMonthN;
	}

	public String getYearBudgetMonthW() {
		return yearBudgetMonthW;
	}

	public void setYearBudgetMonthW(String yearBudgetMonthW) {
		this.yearBudgetMonthW = yearBudgetMonthW;
	}

	/**
	 * Returns 0 when the begin has never been set, which looks the same as an explicit 0.
	 */
	public int getYearBudgetModifyNbeign() {
		return yearBudgetModifyNbeign;
	}

	public void setYearBudgetModifyNbeign(int yearBudgetModifyNbeign) {
		this.yearBudgetModifyNbeign = yearBudgetModifyNbeign;
	}

	public int getYearBudgetModifyNend() {
		return yearBudgetModifyNend;
	}

	public void setYearBudgetModifyNend(int yearBudgetModifyNend) {
		this.yearBudgetModifyNend = yearBudgetModifyNend;
	}

	public int getYearBudgetModifyWbeign() {
		return yearBudgetModifyWbeign;
	}

	public void setYearBudgetModifyWbeign(int yearBudgetModifyWbeign) {
		this.yearBudgetModifyWbeign = yearBudgetModifyWbeign;
	}

	public int getYearBudgetModifyWend() {
		return yearBudgetModifyWend;
	}

	public void setYearBudgetModifyWend(int yearBudgetModifyWend) {
		this.yearBudgetModifyWend = yearBudgetModifyWend;
	}

	/**
	 * The field name already starts with "is", so the JavaBean boolean getter becomes
	 * isIsEnableBud. Introspection then derives the property name "isEnableBud", matching the
	 * ISENABLEBUD constant. The other is-prefixed flags follow the same doubled pattern, so
	 * renaming a field or getter breaks that match.
	 */
	public boolean isIsEnableBud() {
		return isEnableBud;
	}

	public void setIsEnableBud(boolean isEnableBud) {
		this.isEnableBud = isEnableBud;
	}

	public boolean isIsCollectAudit() {
		return isCollectAudit;
	}

	public void setIsCollectAudit(boolean isCollectAudit) {
		this.isCollectAudit = isCollectAudit;
	}

	public boolean isIsGroupCtrlAcct() {
		return isGroupCtrlAcct;
	}

	public void setIsGroupCtrlAcct(boolean isGroupCtrlAcct) {
		this.isGroupCtrlAcct = isGroupCtrlAcct;
	}

	public boolean isIsAddLowerC() {
		return isAddLowerC;
	}

	public void setIsAddLowerC(boolean isAddLowerC) {
		this.isAddLowerC = isAddLowerC;
	}

	public boolean isIsAddLowerP() {
		return isAddLowerP;
	}

	public void setIsAddLowerP(boolean isAddLowerP) {
		this.isAddLowerP = isAddLowerP;
	}

	public int getFirstCodeDigit() {
		return firstCodeDigit;
	}

	public void setFirstCodeDigit(int firstCodeDigit) {
		this.firstCodeDigit = firstCodeDigit;
	}

	public int getLowerCodeDigit() {
		return lowerCodeDigit;
	}

	public void setLowerCodeDigit(int lowerCodeDigit) {
		this.lowerCodeDigit = lowerCodeDigit;
	}

	public int getBudYearC() {
		return budYearC;
	}

	public void setBudYearC(int budYearC) {
		this.budYearC = budYearC;
	}

	/**
	 * Returns -1 when no period has been set, because of the field initializer.
	 */
	public short getBudPeriodC() {
		return budPeriodC;
	}

	public void setBudPeriodC(short budPeriodC) {
		this.budPeriodC = budPeriodC;
	}

	public int getEnabledPeriodC() {
		return enabledPeriodC;
	}

	public void setEnabledPeriodC(int enabledPeriodC) {
		this.enabledPeriodC = enabledPeriodC;
	}

	public boolean isIsGroupCtrlC() {
		return isGroupCtrlC;
	}

	public void setIsGroupCtrlC(boolean isGroupCtrlC) {
		this.isGroupCtrlC = isGroupCtrlC;
	}

	public boolean isIsBigYearBud() {
		return isBigYearBud;
	}

	public void setIsBigYearBud(boolean isBigYearBud) {
		this.isBigYearBud = isBigYearBud;
	}

	/**
	 * Like budPeriodC, this returns -1 until a period is set.
	 */
	public short getBudPeriodP() {
		return budPeriodP;
	}

	public void setBudPeriodP(short budPeriodP) {
		this.budPeriodP = budPeriodP;
	}

	public boolean isIsGroupCtrlP() {
		return isGroupCtrlP;
	}

	public void setIsGroupCtrlP(boolean isGroupCtrlP) {
		this.isGroupCtrlP = isGroupCtrlP;
	}

	/**
	 * This flag has no "is" prefix in its field name, so the getter takes the plain isX form and
	 * the property name equals the field name.
	 */
	public boolean isAutoUpdateMonthBudgetWhenReviseYearBudget() {
		return autoUpdateMonthBudgetWhenReviseYearBudget;
	}

	public void setAutoUpdateMonthBudgetWhenReviseYearBudget(
			boolean autoUpdateMonthBudgetWhenReviseYearBudget) {
		this.autoUpdateMonthBudgetWhenReviseYearBudget = autoUpdateMonthBudgetWhenReviseYearBudget;
	}

	public BigDecimal getMaxReviseRangeOfYearBudgetCount() {
		return maxReviseRangeOfYearBudgetCount;
	}

	/**
	 * Stores the given reference as is, and accepts null, which clears the bound.
	 */
	public void setMaxReviseRangeOfYearBudgetCount(
			BigDecimal maxReviseRangeOfYearBudgetCount) {
		this.maxReviseRangeOfYearBudgetCount = maxReviseRangeOfYearBudgetCount;
	}

	public BigDecimal getMinReviseRangeOfYearBudgetCount() {
		return minReviseRangeOfYearBudgetCount;
	}

	public void setMinReviseRangeOfYearBudgetCount(
			BigDecimal minReviseRangeOfYearBudgetCount) {
		this.minReviseRangeOfYearBudgetCount = minReviseRangeOfYearBudgetCount;
	}

	public GroupAccountLineVO getDefaultLoanSubject() {
		return defaultLoanSubject;
	}

	public void setDefaultLoanSubject(GroupAccountLineVO defaultLoanSubject) {
		this.defaultLoanSubject = defaultLoanSubject;
	}

	/**
	 * Returns the stored Set itself rather than a copy, so adding to or removing from the returned
	 * set changes this object's contents.
	 */
	public Set getBudgetProjects() {
		return budgetProjects;
	}

	/**
	 * Keeps the caller's Set without copying, so the caller and this object share it afterwards;
	 * passing null clears it.
	 */
	public void setBudgetProjects(Set budgetProjects) {
		this.budgetProjects = budgetProjects;
	}

}
