/*
 * Holds one leaping-point rule row of an internal commission plan: a coded parameter, a
 * greater-than and a less-than bound, a commission value and a remark. It points to a PlanRuleVO
 * through planRule and back to its owning InternalCommissionPlanVO through parent. Unlike
 * InternalLeapingPointRuleVO, it carries one commission value instead of a reward amount and
 * reward entity.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/**
 * <p>Title:LeapingPointRuleVO.java </p>
 *
 * <p>Description: [上报管理]</p>
 *
 */
public class LeapingPointRuleVO extends HdBasicDataDetailVO 
{
	/**计划规则*/
	public static final String PLANRULE = "planRule";
	private PlanRuleVO planRule;
	
	/**上报佣金规则参数*/
	public static final String INTERNALLEAPINGPOINTPARAM = "internalLeapingPointParam";
	/**
	 * Starts at -1, which is what the row reads until a parameter code is stored.
	 */
	private short internalLeapingPointParam = -1;
	
	/**参数值大于*/
	public static final String VALUEGREATERTHAN = "valueGreaterThan";
	/**
	 * Both bounds are null until set, and nothing here checks that one lies below the other.
	 */
	private java.math.BigDecimal valueGreaterThan;
	
	/**参数值小于*/
	public static final String VALUELESSTHAN = "valueLessThan";
	private java.math.BigDecimal valueLessThan;
	
	/**佣金数值*/
	public static final String COMMISSIONVALUE = "commissionValue";
	/**
	 * A single BigDecimal, null until set; no method here scales or rounds it.
	 */
	private java.math.BigDecimal commissionValue;
	
	/**备注*/
	public static final String REMARK = "remark";
	private String remark;
	
	/**父级*/
	private InternalCommissionPlanVO parent;
	
	/**
	 * 获取 [计划规则]
	 */	
	public PlanRuleVO getPlanRule() {
		return planRule;
	}
	/**
	 * 设置 [计划规则]
	 */
	public void setPlanRule(PlanRuleVO planRule) {
		this.planRule = planRule;
	}

	/**
	 * 获取 [上报佣金规则参数]
	 */
	public short getInternalLeapingPointParam() {
		return internalLeapingPointParam;
	}

	/**
	 * 设置 [上报佣金规则参数]
	 */
	public void setInternalLeapingPointParam(short internalLeapingPointParam) {
		this.internalLeapingPointParam = internalLeapingPointParam;
	}

	/**
	 * 获取 [参数值大于]
	 */
	public java.math.BigDecimal getValueGreaterThan() {
		return valueGreaterThan;
	}

	/**
	 * 设置 [参数值大于]
	 */
	public void setValueGreaterThan(java.math.BigDecimal valueGreaterThan) {
		this.valueGreaterThan = valueGreaterThan;
	}

	/**
	 * 获取 [参数值小于]
	 */
	public java.math.BigDecimal getValueLessThan() {
		return valueLessThan;
	}

	/**
	 * 设置 [参数值小于]
	 */
	public void setValueLessThan(java.math.BigDecimal valueLessThan) {
		this.valueLessThan = valueLessThan;
	}

	/**
	 * 获取 [佣金数值]
	 */
	public java.math.BigDecimal getCommissionValue() {
		return commissionValue;
	}

	/**
	 * 设置 [佣金数值]
	 */
	public void setCommissionValue(java.math.BigDecimal commissionValue) {
		this.commissionValue = commissionValue;
	}

	/**
	 * 获取 [备注]
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * 设置 [备注]
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	/**
	 * 获取 [父级]
	 */
	public InternalCommissionPlanVO getParent() {
		// Back-reference to the owning commission plan; it has no String name constant, unlike the
		// other properties.
		return parent;
	}
	/**
	 * 设置 [父级]
	 */
	public void setParent(InternalCommissionPlanVO parent) {
		this.parent = parent;
	}
}
