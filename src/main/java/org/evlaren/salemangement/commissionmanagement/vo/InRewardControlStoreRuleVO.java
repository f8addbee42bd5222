/*
 * Holds one internal reward control line: a name, a control proportion, a commission condition
 * code and date, and a remark, tied to an InternalRewardPlanVO parent. Calculation detail lines
 * link to it through their rewardControlName field.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/**
 * 佣金内部激励结算
 */
public class InRewardControlStoreRuleVO extends HdBasicDataDetailVO{

	/**
	 * 控制名称
	 */
	public static final String CONTROLNAME="controlName";
	/**控制名称*/
	private String controlName;

	public String getControlName() {
		return controlName;
	}

	public void setControlName(String val) {
		this.controlName = val;
	}
	
	/**
	 * 控制比例（%）
	 */
	public static final String CONTROLPROPORTION="controlProportion";
	/**控制比例*/
	private BigDecimal controlProportion;

	/**
	 * Holds a percentage per its comment, so 12.5 stands for 12.5%; no range is enforced here.
	 */
	public BigDecimal getControlProportion() {
		return controlProportion;
	}

	public void setControlProportion(BigDecimal val) {
		this.controlProportion = val;
	}
	
	/**
	 * 佣金条件
	 */
	public static final String COMMISSIONCONDITION="commissionCondition";
	/**佣金条件*/
	private short commissionCondition=-1;

	/**
	 * Condition code that reads -1 until set.
	 */
	public short getCommissionCondition() {
		return commissionCondition;
	}

	public void setCommissionCondition(short val) {
		this.commissionCondition = val;
	}
	
	/**
	 * 佣金日期
	 */
	public static final String COMMISSIONDATE="commissionDate";
	/**佣金日期*/
	private Date commissionDate;

	public Date getCommissionDate() {
		return commissionDate;
	}

	public void setCommissionDate(Date val) {
		this.commissionDate = val;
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
	private InternalRewardPlanVO parent;
	/**
	 * Owning internal plan. Unlike the external rows, the parent type here is
	 * InternalRewardPlanVO.
	 */
	public InternalRewardPlanVO getParent()
	{
		return parent;
	}
	public void setParent(InternalRewardPlanVO val)
	{
		parent=val;
	}
}
