/*
 * Holds one leaping-point rule row of an internal reward plan: a coded parameter, a pair of
 * bounds, and a reward amount and reward entity. It points back to its owning InternalRewardPlanVO
 * through parent and to an InternalPlanRuleVO through planRule. Every method is a plain getter or
 * setter, so nothing here compares the bounds or checks that they are in order.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/**
 * <p>Title:InternalLeapingPointRuleVO.java </p>
 *
 * <p>Description: [内部认购上报规则]</p>
 *
 */
public class InternalLeapingPointRuleVO extends HdBasicDataDetailVO 
{
	/**计划规则*/
	public static final String PLANRULE = "planRule";
	private InternalPlanRuleVO planRule;
	
	/**上报佣金规则参数*/
	public static final String INTERNALLEAPINGPOINTPARAM = "internalLeapingPointParam";
	/**
	 * Starts at -1, so -1 is what a row reads before a parameter code is stored.
	 */
	private short internalLeapingPointParam = -1;
	
	/**参数值小于*/
	public static final String VALUELESSTHAN = "valueLessThan";
	/**
	 * Both BigDecimal bounds stay null until set, so readers must allow for either bound being
	 * null.
	 */
	private java.math.BigDecimal valueLessThan;
	
	/**奖励金额*/
	public static final String REWARDVALUE = "rewardValue";
	private java.math.BigDecimal rewardValue;

	/**奖励实体*/
	public static final String ENTITYREWARD = "entityReward";
	/**
	 * The reward entity is free text, separate from the numeric rewardValue.
	 */
	private String entityReward;

	/**参数值大于*/
	public static final String VALUEGREATERTHAN = "valueGreaterThan";
	private java.math.BigDecimal valueGreaterThan;

	/**备注*/
	public static final String REMARK = "remark";
	private String remark;
	
	/**父级*/
	private InternalRewardPlanVO parent;
	
	/**
	 * 获取 [计划规则]
	 */	
	public InternalPlanRuleVO getPlanRule() {
		return planRule;
	}
	/**
	 * 设置 [计划规则]
	 */
	public void setPlanRule(InternalPlanRuleVO planRule) {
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
	 * 获取 [奖励金额]
	 */
	public java.math.BigDecimal getRewardValue() {
		return rewardValue;
	}

	/**
	 * 设置 [奖励金额]
	 */
	public void setRewardValue(java.math.BigDecimal rewardValue) {
		this.rewardValue = rewardValue;
	}

	/**
	 * 获取 [奖励实体]
	 */
	public String getEntityReward() {
		return entityReward;
	}

	/**
	 * 设置 [奖励实体]
	 */
	public void setEntityReward(String entityReward) {
		this.entityReward = entityReward;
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
	public InternalRewardPlanVO getParent() {
		// The parent link has no String name constant, unlike the other properties of this row.
		return parent;
	}
	/**
	 * 设置 [父级]
	 */
	public void setParent(InternalRewardPlanVO parent) {
		this.parent = parent;
	}
}
