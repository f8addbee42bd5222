package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * Header of an outline evaluation for one year. Its lines are kept in the base voucher's line
 * store under the name "comPlanOutlineEvaluateLine".
 */
public class ComPlanOutlineEvaluateVO extends HdVoucherVO {

	/**
	 * 年度
	 */
	public final static String YEAR = "year";

	private int year;

	/**
	 * 评价类型
	 */
	public final static String EVALUATETYPE = "evaluateType";

	/**
	 * Starts at -1, so a header whose type was never set can be told apart from any type value
	 * that was assigned.
	 */
	private short evaluateType = -1;

	/**
	 * 年度计划纲要
	 */
	public final static String COMPLANOUTLINE = "comPlanOutline";

	private ComPlanOutlineVO comPlanOutline;

	/**
	 * 单位
	 */
	public final static String COMPANYUNIT = "companyUnit";

	private CompanyVO companyUnit;

	/**
	 * 主责部门
	 */
	public final static String RESPONSEDEPART = "responseDepart";

	private DepartmentVO responseDepart;

	/**
	 * 合计
	 */
	public final static String ASSESSSUM = "assessSum";

	/**
	 * Stored as given, and may be null. Nothing in this class recalculates it from the lines'
	 * assess values.
	 */
	private BigDecimal assessSum;

	/**
	 * @return 返回 comPlanOutlineEvaluateLine.
	 */
	public Collection getComPlanOutlineEvaluateLine() {
		// The key must match the one in setComPlanOutlineEvaluateLine, or lines written by one
		// method are not seen by the other.
		return super.getLine("comPlanOutlineEvaluateLine");
	}

	/**
	 * 设置 comPlanOutlineEvaluateLine.
	 * 
	 * @param comPlanOutlineEvaluateLine
	 */
	public void setComPlanOutlineEvaluateLine(
			Collection comPlanOutlineEvaluateLine) {
		// Stores the collection under the same key that getComPlanOutlineEvaluateLine reads.
		super.setLine("comPlanOutlineEvaluateLine",
				comPlanOutlineEvaluateLine);
	}

	/**
	 * 获取年度.
	 * 
	 * @return Returns the year.
	 */
	public int getYear() {
		return year;
	}

	/**
	 * 设置年度.
	 * 
	 * @param year
	 *            The year to set.
	 */
	public void setYear(int year) {
		this.year = year;
	}

	/**
	 * 获取评价类型.
	 * 
	 * @return Returns the evaluateType.
	 */
	public short getEvaluateType() {
		return evaluateType;
	}

	/**
	 * 设置评价类型.
	 * 
	 * @param evaluateType
	 *            The evaluateType to set.
	 */
	public void setEvaluateType(short evaluateType) {
		this.evaluateType = evaluateType;
	}

	/**
	 * 获取年度计划纲要.
	 * 
	 * @return Returns the comPlanOutline.
	 */
	public ComPlanOutlineVO getComPlanOutline() {
		return comPlanOutline;
	}

	/**
	 * 设置年度计划纲要.
	 * 
	 * @param comPlanOutline
	 *            The comPlanOutline to set.
	 */
	public void setComPlanOutline(ComPlanOutlineVO comPlanOutline) {
		this.comPlanOutline = comPlanOutline;
	}

	/**
	 * 获取单位.
	 * 
	 * @return Returns the companyUnit.
	 */
	public CompanyVO getCompanyUnit() {
		return companyUnit;
	}

	/**
	 * 设置单位.
	 * 
	 * @param companyUnit
	 *            The companyUnit to set.
	 */
	public void setCompanyUnit(CompanyVO companyUnit) {
		this.companyUnit = companyUnit;
	}

	/**
	 * 获取主责部门.
	 * 
	 * @return Returns the responseDepart.
	 */
	public DepartmentVO getResponseDepart() {
		return responseDepart;
	}

	/**
	 * 设置主责部门.
	 * 
	 * @param responseDepart
	 *            The responseDepart to set.
	 */
	public void setResponseDepart(DepartmentVO responseDepart) {
		this.responseDepart = responseDepart;
	}

	/**
	 * 获取合计.
	 * 
	 * @return Returns the assessSum.
	 */
	public BigDecimal getAssessSum() {
		return assessSum;
	}

	/**
	 * 设置合计.
	 * 
	 * @param assessSum
	 *            The assessSum to set.
	 */
	public void setAssessSum(BigDecimal assessSum) {
		this.assessSum = assessSum;
	}
}
