/*
 * Holds one leaping-point row of an external commission plan: a coded parameter, a lower and an
 * upper bound, a remark, and the commission standard that applies. Each row is tied to one
 * ExternalPlanRuleVO and to its ExternalCommissionPlanVO parent, which keeps these rows under the
 * key externalLeapingPointRule. Nothing here compares a value against the bounds or checks that
 * the lower bound is below the upper one; the class only carries them.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

public class ExternalLeapingPointRuleVO extends HdBasicDataDetailVO {
	/** 计提方案 */
	public static final String PLANRULE="planRule";

	private ExternalPlanRuleVO planRule;
	/** 参数 */
	public static final String EXTERNALLEAPINGPOINTPARAM="externalLeapingPointParam";

	/**
	 * Starts at -1, so a parameter that was never set reads -1 rather than 0.
	 */
	private short externalLeapingPointParam = -1;
	/** >前值 */
	public static final String VALUEGREATERTHAN="valueGreaterThan";

	/**
	 * Both bounds are nullable BigDecimal values with no default, so a row may carry only one of
	 * them.
	 */
	private BigDecimal valueGreaterThan;
	/** 关系说明 */
	public static final String REMARK="remark";

	private String remark;
	/** <后值 */
	public static final String VALUELESSTHAN="valueLessThan";

	private BigDecimal valueLessThan;
	/** 佣金标准 */
	public static final String COMMISSIONVALUE="commissionValue";

	private BigDecimal commissionValue;

	private ExternalCommissionPlanVO parent;
	public ExternalPlanRuleVO getPlanRule() {
		return planRule;
	}
	public void setPlanRule(ExternalPlanRuleVO planRule) {
		this.planRule = planRule;
	}
	public short getExternalLeapingPointParam() {
		return externalLeapingPointParam;
	}
	public void setExternalLeapingPointParam(short externalLeapingPointParam) {
		this.externalLeapingPointParam = externalLeapingPointParam;
	}
	public BigDecimal getValueGreaterThan() {
		return valueGreaterThan;
	}
	public void setValueGreaterThan(BigDecimal valueGreaterThan) {
		this.valueGreaterThan = valueGreaterThan;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public BigDecimal getValueLessThan() {
		return valueLessThan;
	}
	public void setValueLessThan(BigDecimal valueLessThan) {
		this.valueLessThan = valueLessThan;
	}
	public BigDecimal getCommissionValue() {
		return commissionValue;
	}
	public void setCommissionValue(BigDecimal commissionValue) {
		this.commissionValue = commissionValue;
	}
	public ExternalCommissionPlanVO getParent() {
		return parent;
	}
	public void setParent(ExternalCommissionPlanVO parent) {
		this.parent = parent;
	}
}
