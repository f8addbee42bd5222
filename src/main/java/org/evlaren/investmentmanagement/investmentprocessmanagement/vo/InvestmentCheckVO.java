/*
 * Records a check of an economic behaviour as a voucher value object. It links a measure scheme, a
 * department, an economic behaviour and one of its lines, free-text behaviour info and an
 * investment project. It implements IInvestmentVO, and getInvestmentProject exposes the
 * investProject field under that interface's wider return type. All values are plain fields with
 * name constants; nothing is computed or checked.
 */
package org.evlaren.investmentmanagement.investmentprocessmanagement.vo;

import com.fennorex.ris.core.vo.IInvestmentVO;

import org.evlaren.core.template.vo.HdVoucherVO;

/**
 * @bm.bizentity.description 经济行为检查
 */
public class InvestmentCheckVO extends HdVoucherVO implements IInvestmentVO {

	public static final java.lang.String MEASURESCHEME = "measureScheme";
	private org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO measureScheme;

	public static final java.lang.String DEPARTMENT = "department";
	private org.evlaren.system.organization.vo.DepartmentVO department;

	public static final java.lang.String BEHAVIOR = "behavior";
	private org.evlaren.investmentmanagement.dg_investment.vo.EconomicBehaviorVO behavior;

	/**
	 * behaviorLine is set independently of behavior, and nothing here checks that the line belongs
	 * to the chosen behaviour.
	 */
	public static final java.lang.String BEHAVIORLINE = "behaviorLine";
	private org.evlaren.investmentmanagement.dg_investment.vo.EconomicBehaviorLineVO behaviorLine;

	public static final java.lang.String BEHAVIORINFO = "behaviorInfo";
	/**
	 * behaviorInfo is free text and is not filled from behavior or behaviorLine.
	 */
	private java.lang.String behaviorInfo;

	/**
	 * The stored property is named "investProject", not "investmentProject", so lookups by
	 * property name must use INVESTPROJECT.
	 */
	public static final java.lang.String INVESTPROJECT = "investProject";
	private org.evlaren.investmentmanagement.investmentprocessmanagement.vo.InvestmentProjectVO investProject;

	public InvestmentCheckVO() {
	}

	public org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO getMeasureScheme() {
		return measureScheme;
	}

	public void setMeasureScheme(
			org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO value) {
		this.measureScheme = value;
	}

	public java.lang.String getBehaviorInfo() {
		return behaviorInfo;
	}

	public void setBehaviorInfo(java.lang.String value) {
		this.behaviorInfo = value;
	}

	public org.evlaren.system.organization.vo.DepartmentVO getDepartment() {
		return department;
	}

	public void setDepartment(org.evlaren.system.organization.vo.DepartmentVO value) {
		this.department = value;
	}

	public org.evlaren.investmentmanagement.dg_investment.vo.EconomicBehaviorVO getBehavior() {
		return behavior;
	}

	public void setBehavior(
			org.evlaren.investmentmanagement.dg_investment.vo.EconomicBehaviorVO value) {
		this.behavior = value;
	}

	public org.evlaren.investmentmanagement.dg_investment.vo.EconomicBehaviorLineVO getBehaviorLine() {
		return behaviorLine;
	}

	public void setBehaviorLine(
			org.evlaren.investmentmanagement.dg_investment.vo.EconomicBehaviorLineVO value) {
		this.behaviorLine = value;
	}

	public org.evlaren.investmentmanagement.investmentprocessmanagement.vo.InvestmentProjectVO getInvestProject() {
		return investProject;
	}

	public void setInvestProject(
			org.evlaren.investmentmanagement.investmentprocessmanagement.vo.InvestmentProjectVO value) {
		this.investProject = value;
	}

	/**
	 * Returns the same object as getInvestProject, widened to IInvestmentVO, which compiles only
	 * because InvestmentProjectVO is an IInvestmentVO. It returns null when no project is set.
	 */
	public IInvestmentVO getInvestmentProject() {
		return this.getInvestProject();
	}

}
