/*
 * Holds one record of HR system settings: probation and recruitment counts, overtime and
 * attendance rounding options, tax and seniority rules, pay day and holiday threshold, plus two
 * child collections. Scalar settings live in private fields behind plain getters and setters. The
 * seniority pay rows and the setting lines are kept instead through the inherited getLine and
 * setLine under string keys. Each public String constant equals the name of the field it sits
 * beside.
 */
package org.evlaren.hrsystem.hrsystemsetting.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.GeneralHdVO;

public class HRSystemSettingVO extends GeneralHdVO {

	/**
	 * The constants carry property names as strings, so renaming a field without its constant
	 * leaves the two out of step.
	 */
	public static final String PROBATION = "probation";
	private int probation;

	public static final String RECRUITAPPWEEK = "recruitAppWeek";
	private int recruitAppWeek;

	public static final String ISALLOWREPEAT = "isAllowRepeat";
	/**
	 * Under JavaBeans naming the getter isIsAllowRepeat exposes a property called isAllowRepeat,
	 * which matches the ISALLOWREPEAT constant; renaming the getter changes that property name.
	 */
	private boolean isAllowRepeat;

	public static final String STAFFMOREBUDGET = "staffMoreBudget";
	private boolean staffMoreBudget;

	public int getRecruitAppWeek() {
		return recruitAppWeek;
	}

	public void setRecruitAppWeek(int recruitAppWeek) {
		this.recruitAppWeek = recruitAppWeek;
	}

	public boolean isStaffMoreBudget() {
		return staffMoreBudget;
	}

	public void setStaffMoreBudget(boolean staffMoreBudget) {
		this.staffMoreBudget = staffMoreBudget;
	}
	/** 加班单位 */
	public static final String OVERTIMEUNITS = "overtimeUnits";
	/**
	 * Starts at -1 rather than Java's default 0, so it reads -1 until a setter runs;
	 * clearOvertime, noNumberIsFree, seniorityStandard and seniorityCalcStandard do the same.
	 */
	private short overtimeUnits = -1;
	/** 加班折算精确度 */
	public static final String OVERTIMEPRECISION = "overtimePrecision";
	/**
	 * Int fields with no initializer, like this one, dayPrecision, workTime, baseTax and
	 * payoffDay, read 0 until set.
	 */
	private int overtimePrecision;
	/** 加班时间清零 */
	public static final String CLEAROVERTIME = "clearOvertime";
	private short clearOvertime = -1;
	/** 考勤折算精确度 */
	public static final String DAYPRECISION = "dayPrecision";
	private int dayPrecision;
	/** 考勤工作小时数 */
	public static final String WORKTIME = "workTime";
	private int workTime;
	/** 基本免税额度 */
	public static final String BASETAX = "baseTax";
	private int baseTax;
	/** “无号码值”标为免税 */
	public static final String NONUMBERISFREE = "noNumberIsFree";
	private short noNumberIsFree = -1;
	/** 工龄标准 */
	public static final String SENIORITYSTANDARD = "seniorityStandard";
	private short seniorityStandard = -1;
	
	public short getSeniorityStandard() {
		return seniorityStandard;
	}
	public void setSeniorityStandard(short seniorityStandard) {
		this.seniorityStandard = seniorityStandard;
	}
	/**
	 * Returns a field declared further down; its -1 initializer has already run before any method
	 * can be called, so declaration order does not matter here.
	 */
	public short getSeniorityCalcStandard() {
		return seniorityCalcStandard;
	}
	public void setSeniorityCalcStandard(short seniorityCalcStandard) {
		this.seniorityCalcStandard = seniorityCalcStandard;
	}
	public int getPayoffDay() {
		return payoffDay;
	}
	public void setPayoffDay(int payoffDay) {
		this.payoffDay = payoffDay;
	}
	/** 工龄计算标准 */
	public static final String SENIORITYCALCSTANDARD = "seniorityCalcStandard";
	private short seniorityCalcStandard = -1;
	/** 发薪日 */
	public static final String PAYOFFDAY = "payoffDay";
	private int payoffDay;
	/** 假期计算标准 */
	public static final String MINDAYSFORHOLIDAY = "minDaysForHoliday";
	/**
	 * Starts at BigDecimal.ZERO so a new object returns a non-null value; the setter stores
	 * whatever it is given, null included.
	 */
	private BigDecimal minDaysForHoliday = BigDecimal.ZERO;
	/** 允许录入实到天数 */
	public static final String ALLOWINPUTSIGNIN = "allowInputSignIn";
	private boolean allowInputSignIn;
    /** 工龄工资明细 */
	public Collection getSeniorityPay() {
		// This class has no field for the collection; reads and writes go through the inherited
		// line storage under the literal key seniorityPay, so getter and setter must keep the same
		// key.
		return super.getLine("seniorityPay");
	}

	public void setSeniorityPay(Collection seniorityPay) {
		setLine("seniorityPay", seniorityPay);
	}

	public Collection getHrSystemSettingLine() {
		// Same scheme under the key hrSystemSettingLine; the collection is raw, so callers cast
		// its elements themselves.
		return super.getLine("hrSystemSettingLine");
	}

	public void setHrSystemSettingLine(Collection hrSystemSettingLine) {
		setLine("hrSystemSettingLine", hrSystemSettingLine);
	}

	public int getProbation() {
		return probation;
	}

	public void setProbation(int probation) {
		this.probation = probation;
	}

	public boolean isIsAllowRepeat() {
		return isAllowRepeat;
	}

	public void setIsAllowRepeat(boolean isAllowRepeat) {
		this.isAllowRepeat = isAllowRepeat;
	}
	
	public short getOvertimeUnits() {
		return overtimeUnits;
	}
	public void setOvertimeUnits(short overtimeUnits) {
		this.overtimeUnits = overtimeUnits;
	}
	public int getOvertimePrecision() {
		return overtimePrecision;
	}
	public void setOvertimePrecision(int overtimePrecision) {
		this.overtimePrecision = overtimePrecision;
	}
	public short getClearOvertime() {
		return clearOvertime;
	}
	public void setClearOvertime(short clearOvertime) {
		this.clearOvertime = clearOvertime;
	}
	public int getDayPrecision() {
		return dayPrecision;
	}
	public void setDayPrecision(int dayPrecision) {
		this.dayPrecision = dayPrecision;
	}
	public int getWorkTime() {
		return workTime;
	}
	public void setWorkTime(int workTime) {
		this.workTime = workTime;
	}
	public int getBaseTax() {
		return baseTax;
	}
	public void setBaseTax(int baseTax) {
		this.baseTax = baseTax;
	}
	public short getNoNumberIsFree() {
		return noNumberIsFree;
	}
	public void setNoNumberIsFree(short noNumberIsFree) {
		this.noNumberIsFree = noNumberIsFree;
	}
	public boolean isAllowInputSignIn() {
		return allowInputSignIn;
	}
	public void setAllowInputSignIn(boolean allowInputSignIn) {
		this.allowInputSignIn = allowInputSignIn;
	}
	public BigDecimal getMinDaysForHoliday() {
		return minDaysForHoliday;
	}
	public void setMinDaysForHoliday(BigDecimal minDaysForHoliday) {
		this.minDaysForHoliday = minDaysForHoliday;
	}

}
