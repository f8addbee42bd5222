/*
 * Holds one tier row of an external settlement commission plan: a parameter code, a lower and an
 * upper bound, and the reward for values in that band. Each row is linked both to a plan rule and
 * to the owning plan. The class only stores values and does no tier matching or validation.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/**
 * 对外结算佣金分层点位设置明细
 */
public class ExternalRewardLeapingPointRuleVO extends HdBasicDataDetailVO{

	/**
	 * 对外计算规则
	 */
	public static final String PLANRULE="planRule";
	/**外部计算规则*/
	private ExternalRewardPlanRuleVO planRule;

	public ExternalRewardPlanRuleVO getPlanRule() {
		return planRule;
	}

	public void setPlanRule(ExternalRewardPlanRuleVO val) {
		this.planRule = val;
	}
	
	/**
	 * 参数名称
	 */
	public static final String EXTERNALLEAPINGPOINTPARAM="externalLeapingPointParam";
	/**外部结算分层参数*/
	private short externalLeapingPointParam=-1;

	/**
	 * Returns the parameter code, which reads -1 until a setter call assigns one.
	 */
	public short getExternalLeapingPointParam() {
		return externalLeapingPointParam;
	}

	public void setExternalLeapingPointParam(short val) {
		this.externalLeapingPointParam = val;
	}
	
	/**
	 * 大于
	 */
	public static final String VALUEGREATERTHAN="valueGreaterThan";
	/**大于*/
	private BigDecimal valueGreaterThan;

	/**
	 * Lower bound of the tier, exclusive by its own comment, while valueLessThan is inclusive.
	 * With bands (0,100] and (100,200], a value of 100 falls only in the first band and 100.01
	 * only in the second.
	 */
	public BigDecimal getValueGreaterThan() {
		return valueGreaterThan;
	}

	public void setValueGreaterThan(BigDecimal val) {
		this.valueGreaterThan = val;
	}
	
	/**
	 * 小于等于
	 */
	public static final String VALUELESSTHAN="valueLessThan";
	/**小于等于*/
	private BigDecimal valueLessThan;

	public BigDecimal getValueLessThan() {
		return valueLessThan;
	}

	public void setValueLessThan(BigDecimal val) {
		this.valueLessThan = val;
	}
	
	/**
	 * 奖励值
	 */
	public static final String REWARDVALUE="rewardValue";
	/**奖励值*/
	private BigDecimal rewardValue;

	public BigDecimal getRewardValue() {
		return rewardValue;
	}

	public void setRewardValue(BigDecimal val) {
		this.rewardValue = val;
	}
	
	/**
	 * 备注
	 */
	public static final String REMARK="remark";
	/**备注*/
	private String remark;

	public String getRemark() {
		return remark;
	}

	public void setRemark(String val) {
		this.remark = val;
	}
	
	/**
	 * 主单据
	 */
	private ExternalRewardPlanVO parent;
	/**
	 * Back-reference to the owning plan, whose getExternalRewardLeapingPointRule collection holds
	 * these rows. Assigning it only sets this field and does not add the row to that collection.
	 */
	public ExternalRewardPlanVO getParent()
	{
		return parent;
	}
	public void setParent(ExternalRewardPlanVO val)
	{
		parent=val;
	}
}
