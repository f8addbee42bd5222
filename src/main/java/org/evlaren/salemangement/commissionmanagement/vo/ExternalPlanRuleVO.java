/*
 * Holds one settlement rule of an external commission plan: rule name, property type, settlement
 * rule and base, calculation method, commission value, sales channel and remark. It keeps a
 * back-reference to the ExternalCommissionPlanVO that lists it under the key externalPlanRule.
 * ExternalLeapingPointRuleVO rows point at an instance of this class through planRule. The class
 * carries values only and applies no rule itself.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.crm.crm_basedata.vo.SaleChannelVO;

public class ExternalPlanRuleVO extends HdBasicDataDetailVO {
	/** 规则名称 */
	public static final String RULENAME="ruleName";

	private String ruleName;
	/** 物业类型 */
	public static final String PROPERTYTYPE="propertyType";

	/**
	 * Every coded short in this class starts at -1, so a rule created without setting them carries
	 * -1 in each rather than 0.
	 */
	private short propertyType = -1;
	/** 结算规则 */
	public static final String COMMISSIONRULETYPE="commissionRuleType";

	private short commissionRuleType = -1;
	/** 结算依据 */
	public static final String EXTERNALSETTLEBASETYPE="externalSettleBaseType";

	private short externalSettleBaseType = -1;
	/** 规则说明 */
	public static final String REMARK="remark";

	private String remark;
	/** 佣金计算方式 */
	public static final String COMMISSIONCALCULATETYPE="commissionCalculateType";

	private short commissionCalculateType = -1;
	/** 佣金值 */
	public static final String COMMISSIONVALUE="commissionValue";

	/**
	 * Paired with commissionCalculateType; this class does not check that the value fits the
	 * chosen method.
	 */
	private BigDecimal commissionValue;
	private ExternalCommissionPlanVO parent;

	public String getRuleName() {
		return ruleName;
	}
	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}
	public short getPropertyType() {
		return propertyType;
	}
	public void setPropertyType(short propertyType) {
		this.propertyType = propertyType;
	}
	public short getCommissionRuleType() {
		return commissionRuleType;
	}
	public void setCommissionRuleType(short commissionRuleType) {
		this.commissionRuleType = commissionRuleType;
	}
	public short getExternalSettleBaseType() {
		return externalSettleBaseType;
	}
	public void setExternalSettleBaseType(short externalSettleBaseType) {
		this.externalSettleBaseType = externalSettleBaseType;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public short getCommissionCalculateType() {
		return commissionCalculateType;
	}
	public void setCommissionCalculateType(short commissionCalculateType) {
		this.commissionCalculateType = commissionCalculateType;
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
	/** 销售渠道 */
	public static final String SALECHANNEL="saleChannel";

	/**
	 * Declared after the accessors but treated like the other fields. It holds a full
	 * SaleChannelVO reference and starts null.
	 */
	private SaleChannelVO saleChannel;
	public SaleChannelVO getSaleChannel() {
		return saleChannel;
	}
	public void setSaleChannel(SaleChannelVO saleChannel) {
		this.saleChannel = saleChannel;
	}
}
