/*
 * Holds one plan rule row of an internal commission plan. It has a rule name, four coded short
 * settings for property type, commission rule type, settlement base and commission calculation, a
 * commission value, a remark and a leader role. The parent field links the row back to its
 * InternalCommissionPlanVO, and LeapingPointRuleVO rows reach a rule of this type through their
 * planRule. Compared with InternalPlanRuleVO, it has a commission value and calculation code in
 * place of a reward amount, reward entity and reward calculation code.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.system.permission.vo.RoleVO;

/**
 * <p>Title:PlanRuleVO.java </p>
 *
 * <p>Description: [计划规则设置]</p>
 *
 */
public class PlanRuleVO extends HdBasicDataDetailVO 
{
	/**规则名称*/
	public static final String RULENAME = "ruleName";
	private String ruleName;
	
	/**应用属性*/
	public static final String PROPERTYTYPE = "propertyType";
	/**
	 * Each coded short starts at -1, so a code that was never stored reads -1, never null.
	 */
	private short propertyType = -1; 
	
	/**佣金规则类型*/
	public static final String COMMISSIONRULETYPE = "commissionRuleType";
	private short commissionRuleType = -1; 
	
	/**计算基础*/
	public static final String INTERNALSETTLEBASETYPE = "internalSettleBaseType";
	private short internalSettleBaseType = -1; 

	/**计算方式*/
	public static final String COMMISSIONCALCULATETYPE = "commissionCalculateType";
	/**
	 * The key text "commissionCalculateType" differs from the reward-based rule's
	 * "rewardCalculateType", so code that addresses properties by these constants must use the one
	 * for this class.
	 */
	private short commissionCalculateType = -1; 

	/**提成数值*/
	public static final String COMMISSIONVALUE = "commissionValue";
	/**
	 * Null until set, since BigDecimal is an object type.
	 */
	private java.math.BigDecimal commissionValue;

	/**备注*/
	public static final String REMARK = "remark";
	private String remark;

	/**主管职务*/
	public static final String LEADERPOSITION = "leaderPosition";
	/**
	 * Refers to a role object rather than storing the role's name.
	 */
	private RoleVO leaderPosition;

	/**父级*/
	private InternalCommissionPlanVO parent;
	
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
	public short getCommissionCalculateType() {
		return commissionCalculateType;
	}

	/**
	 * 设置 [计算方式]
	 */
	public void setCommissionCalculateType(short commissionCalculateType) {
		this.commissionCalculateType = commissionCalculateType;
	}

	/**
	 * 获取 [提成数值]
	 */
	public java.math.BigDecimal getCommissionValue() {
		return commissionValue;
	}

	/**
	 * 设置 [提成数值]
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
	 * 获取 [父级]
	 */
	public InternalCommissionPlanVO getParent() {
		// Back-reference to the owning plan, with no String name constant.
		return parent;
	}
	/**
	 * 设置 [父级]
	 */
	public void setParent(InternalCommissionPlanVO parent) {
		this.parent = parent;
	}
}
