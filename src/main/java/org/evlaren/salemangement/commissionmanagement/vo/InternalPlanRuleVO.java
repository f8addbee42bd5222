/*
 * Holds one plan rule row of an internal reward plan. It has a rule name, four coded short
 * settings for property type, commission rule type, settlement base and reward calculation, a
 * reward amount with its reward entity, a leader role and a remark. The parent field links the row
 * back to its InternalRewardPlanVO, and InternalLeapingPointRuleVO rows point at a rule like this
 * through their planRule. No method derives or checks a value.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.system.permission.vo.RoleVO;

/**
 * <p>Title:InternalPlanRuleVO.java </p>
 *
 * <p>Description: [计划规则设置]</p>
 *
 */
public class InternalPlanRuleVO extends HdBasicDataDetailVO 
{
	/**规则名称*/
	public static final String RULENAME = "ruleName";
	private String ruleName;
	
	/**应用属性*/
	public static final String PROPERTYTYPE = "propertyType";
	/**
	 * Each coded short starts at -1, so a row that never had a code stored reads -1 for it, never
	 * null.
	 */
	private short propertyType = -1; 
	
	/**佣金规则类型*/
	public static final String COMMISSIONRULETYPE = "commissionRuleType";
	private short commissionRuleType = -1; 
	
	/**计算基础*/
	public static final String INTERNALSETTLEBASETYPE = "internalSettleBaseType";
	private short internalSettleBaseType = -1; 

	/**计算方式*/
	public static final String REWARDCALCULATETYPE = "rewardCalculateType";
	/**
	 * The calculation code is held apart from rewardValue; nothing here combines the two.
	 */
	private short rewardCalculateType = -1; 

	/**奖励金额*/
	public static final String REWARDVALUE = "rewardValue";
	/**
	 * Null until set, since BigDecimal is an object type.
	 */
	private java.math.BigDecimal rewardValue;

	/**奖励实体*/
	public static final String ENTITYREWARD = "entityReward";
	private String entityReward;

	/**主管职务*/
	public static final String LEADERPOSITION = "leaderPosition";
	/**
	 * The leader position is a RoleVO reference, so the row links to a role object rather than
	 * storing a role name.
	 */
	private RoleVO leaderPosition;

	/**备注*/
	public static final String REMARK = "remark";
	private String remark;
	
	/**父级*/
	private InternalRewardPlanVO parent;
	
	/**
	 * 获取 [规则名称]
	 */
	public String getRuleName() {
		return ruleName;
	}

	/**
	 * 设置 [规则名称]
	 */
	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	/**
	 * 获取 [应用属性]
	 */
	public short getPropertyType() {
		return propertyType;
	}

	/**
	 * 设置 [应用属性]
	 */
	public void setPropertyType(short propertyType) {
		this.propertyType = propertyType;
	}

	/**
	 * 获取 [佣金规则类型]
	 */
	public short getCommissionRuleType() {
		return commissionRuleType;
	}

	/**
	 * 设置 [佣金规则类型]
	 */
	public void setCommissionRuleType(short commissionRuleType) {
		this.commissionRuleType = commissionRuleType;
	}

	/**
	 * 获取 [计算基础]
	 */
	public short getInternalSettleBaseType() {
		return internalSettleBaseType;
	}

	/**
	 * 设置 [计算基础]
	 */
	public void setInternalSettleBaseType(short internalSettleBaseType) {
		this.internalSettleBaseType = internalSettleBaseType;
	}

	/**
	 * 获取 [计算方式]
	 */
	public short getRewardCalculateType() {
		return rewardCalculateType;
	}

	/**
	 * 设置 [计算方式]
	 */
	public void setRewardCalculateType(short rewardCalculateType) {
		this.rewardCalculateType = rewardCalculateType;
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
	 * 获取 [主管职务]
	 */	
	public RoleVO getLeaderPosition() {
		return leaderPosition;
	}
	/**
	 * 设置 [主管职务]
	 */
	public void setLeaderPosition(RoleVO leaderPosition) {
		this.leaderPosition = leaderPosition;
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
		// Back-reference to the owning plan; unlike the other properties, it has no String name
		// constant.
		return parent;
	}
	/**
	 * 设置 [父级]
	 */
	public void setParent(InternalRewardPlanVO parent) {
		this.parent = parent;
	}
}
