/*
 * Describes one external commission rule of a plan: payment property, settlement base type, rule
 * type, reward calculation type and reward value, optionally narrowed to a sales channel.
 * Instances sit in the owning plan's externalRewardPlanRule line collection, and tier rows refer
 * to them through their planRule field. The class only stores values, and its coded short fields
 * read -1 until set.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.crm.crm_basedata.vo.SaleChannelVO;

public class ExternalRewardPlanRuleVO extends HdBasicDataDetailVO {

	/**
	 * 规则名称
	 */
	public static final String RULENAME="ruleName";
	/**规则名称*/
	private String ruleName;

	public String getRuleName() {
		return ruleName;
	}

	public void setRuleName(String val) {
		this.ruleName = val;
	}
	
	/**
	 * 付款属性
	 */
	public static final String PROPERTYTYPE="propertyType";
	/**付款属性*/
	private short propertyType=-1;

	public short getPropertyType() {
		return propertyType;
	}

	public void setPropertyType(short val) {
		this.propertyType = val;
	}
	
	/**
	 * 结算基数类型
	 */
	public static final String EXTERNALSETTLEBASETYPE="externalSettleBaseType";
	/**结算基数类型*/
	private short externalSettleBaseType=-1;

	public short getExternalSettleBaseType() {
		return externalSettleBaseType;
	}

	public void setExternalSettleBaseType(short val) {
		this.externalSettleBaseType = val;
	}
	
	/**
	 * 佣金规则类型
	 */
	public static final String COMMISSIONRULETYPE="commissionRuleType";
	/**佣金规则类型*/
	private short commissionRuleType=-1;

	public short getCommissionRuleType() {
		return commissionRuleType;
	}

	public void setCommissionRuleType(short val) {
		this.commissionRuleType = val;
	}
	
	/**
	 * 奖励计算类型
	 */
	public static final String REWARDCALCULATETYPE="rewardCalculateType";
	/**奖励计算类型*/
	private short rewardCalculateType=-1;

	public short getRewardCalculateType() {
		return rewardCalculateType;
	}

	public void setRewardCalculateType(short val) {
		this.rewardCalculateType = val;
	}
	
	/**
	 * 奖励值
	 */
	public static final String REWARDVALUE="rewardValue";
	/**奖励值*/
	private BigDecimal rewardValue;

	/**
	 * Stored as a BigDecimal with no scale applied here, and the plan's decimalPlaces value is not
	 * used by this accessor.
	 */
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
	 * Back-reference to the owning plan. Setting it only assigns this field and leaves the plan's
	 * rule collection unchanged.
	 */
	public ExternalRewardPlanVO getParent()
	{
		return parent;
	}
	public void setParent(ExternalRewardPlanVO val)
	{
		parent=val;
	}
	
	/**
	 * 销售渠道
	 */
	public static final String SALECHANNEL="saleChannel";
	/**销售渠道*/
	private SaleChannelVO saleChannel;

	/**
	 * A rule-level channel, held apart from the plan's own saleChannel field; neither class copies
	 * one into the other.
	 */
	public SaleChannelVO getSaleChannel() {
		return saleChannel;
	}

	public void setSaleChannel(SaleChannelVO val) {
		this.saleChannel = val;
	}
}
