/*
 * Holds one detail line of an external commission settlement: the subscription contract it
 * settles, the commission holder, the settlement base, the calculated commission and reward
 * amounts, the applied control rules and the settled amount. It links back to its
 * ExternalCommissionSettleVO header through parent, and that header lists these lines under the
 * key externalCommissionSettleLine. The getters for sales office, room name, room code, sales unit
 * and subscription amount do not return their own fields. Each one reads through contractOid and
 * falls back to an empty string or zero, so a line without a contract yields those defaults rather
 * than failing.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class ExternalCommissionSettleLineVO extends HdVoucherDetailVO {
	/** 认购合同 */
	public static final String CONTRACTOID="contractOid";

	/**
	 * Null means no contract is linked. Every contract-derived getter below checks this before
	 * dereferencing it.
	 */
	private CommissionSubscribeVVO contractOid;
	/** 佣金持有人 */
	public static final String COMMISSIONPOSITION="commissionPosition";

	/**
	 * Coded shorts in this class start at -1 instead of 0, so a line built without setting them
	 * carries -1.
	 */
	private short commissionPosition = -1;
	/** 佣金持有人姓名 */
	public static final String COMMISSIONPERSON="commissionPerson";

	private String commissionPerson;
	/** 结算依据 */
	public static final String EXTERNALSETTLEBASE="externalSettleBase";

	private BigDecimal externalSettleBase;
	/** 结算依据类型 */
	public static final String EXTERNALSETTLEBASETYPE="externalSettleBaseType";

	private short externalSettleBaseType = -1;
	/** 佣金计算方式 */
	public static final String COMMISSIONCALCULATETYPE="commissionCalculateType";

	private short commissionCalculateType = -1;
	/** 佣金计算值 */
	public static final String COMMISSIONVALUE="commissionValue";

	private BigDecimal commissionValue;
	/** 佣金应结算金额 */
	public static final String SHOULDCOMMISSIONVALUE="shouldCommissionValue";

	private BigDecimal shouldCommissionValue;
	/** 奖励应结算金额 */
	public static final String SHOULDREWARDVALUE="shouldRewardValue";

	private BigDecimal shouldRewardValue;
	/** 备注 */
	public static final String REMARK="remark";

	private String remark;

	/**
	 * A back-reference to the settlement header. Unlike the value fields, it has no name constant.
	 */
	private ExternalCommissionSettleVO parent;
	/** 控制名称 */
	public static final String CONTROLNAME="controlName";

	/**
	 * Despite the name, this holds the whole control-rule object, not a name string.
	 */
	private ExCommControlStoreRuleVO controlName;
	/** 控制结算比例(%) */
	public static final String CONTROLPROPORTION="controlProportion";

	private BigDecimal controlProportion;
	/** 奖励控制名称 */
	public static final String REWARDCONTROLNAME="rewardControlName";

	private ExRewardControlStoreRuleVO rewardControlName;
	/** 应结金额 */
	public static final String SHOULDSETTLEAMOUNT="shouldSettleAmount";

	/**
	 * shouldSettleAmount and settleAmount are set independently. Nothing in this class derives
	 * either one from the other, or from shouldCommissionValue and shouldRewardValue.
	 */
	private BigDecimal shouldSettleAmount;
	/** 结算金额 */
	public static final String SETTLEAMOUNT="settleAmount";

	private BigDecimal settleAmount;
	/** 外部佣金计算明细 */
	public static final String CALCDETAILOID="calcDetailOid";

	private String calcDetailOid;
	/** 售楼处(销售机会) */
	public static final String SALEOPPORUNITYDESC="saleOpporunityDesc";

	/**
	 * Starts as the empty string, but getSaleOpporunityDesc never reads this field.
	 */
	private String saleOpporunityDesc = "";
	/** 房间名称 */
	public static final String ROOMNAME="roomName";

	private String roomName;
	/** 房间号 */
	public static final String ROOMCODE="roomCode";

	private String roomCode;
	/** 销售单位 */
	public static final String SALESDESC="salesDesc";

	private String salesDesc;
	/** 认购金额 */
	public static final String SALEROOMAMOUNT="saleRoomAmount";

	/**
	 * Starts at zero, though getSaleRoomAmount returns the contract's amount and never this field.
	 */
	private BigDecimal saleRoomAmount = BigDecimal.ZERO;

	public CommissionSubscribeVVO getContractOid() {
		return contractOid;
	}
	public void setContractOid(CommissionSubscribeVVO contractOid) {
		this.contractOid = contractOid;
	}
	public short getCommissionPosition() {
		return commissionPosition;
	}
	public void setCommissionPosition(short commissionPosition) {
		this.commissionPosition = commissionPosition;
	}
	public String getCommissionPerson() {
		return commissionPerson;
	}
	public void setCommissionPerson(String commissionPerson) {
		this.commissionPerson = commissionPerson;
	}
	public BigDecimal getExternalSettleBase() {
		return externalSettleBase;
	}
	public void setExternalSettleBase(BigDecimal externalSettleBase) {
		this.externalSettleBase = externalSettleBase;
	}
	public short getExternalSettleBaseType() {
		return externalSettleBaseType;
	}
	public void setExternalSettleBaseType(short externalSettleBaseType) {
		this.externalSettleBaseType = externalSettleBaseType;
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
	public BigDecimal getShouldCommissionValue() {
		return shouldCommissionValue;
	}
	public void setShouldCommissionValue(BigDecimal shouldCommissionValue) {
		this.shouldCommissionValue = shouldCommissionValue;
	}
	public BigDecimal getShouldRewardValue() {
		return shouldRewardValue;
	}
	public void setShouldRewardValue(BigDecimal shouldRewardValue) {
		this.shouldRewardValue = shouldRewardValue;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public ExternalCommissionSettleVO getParent() {
		return parent;
	}
	public void setParent(ExternalCommissionSettleVO parent) {
		this.parent = parent;
	}
	public ExCommControlStoreRuleVO getControlName() {
		return controlName;
	}
	public void setControlName(ExCommControlStoreRuleVO controlName) {
		this.controlName = controlName;
	}
	public BigDecimal getControlProportion() {
		return controlProportion;
	}
	public void setControlProportion(BigDecimal controlProportion) {
		this.controlProportion = controlProportion;
	}
	public ExRewardControlStoreRuleVO getRewardControlName() {
		return rewardControlName;
	}
	public void setRewardControlName(ExRewardControlStoreRuleVO rewardControlName) {
		this.rewardControlName = rewardControlName;
	}
	public BigDecimal getShouldSettleAmount() {
		return shouldSettleAmount;
	}
	public void setShouldSettleAmount(BigDecimal shouldSettleAmount) {
		this.shouldSettleAmount = shouldSettleAmount;
	}
	public BigDecimal getSettleAmount() {
		return settleAmount;
	}
	public void setSettleAmount(BigDecimal settleAmount) {
		this.settleAmount = settleAmount;
	}
	public String getCalcDetailOid() {
		return calcDetailOid;
	}
	public void setCalcDetailOid(String calcDetailOid) {
		this.calcDetailOid = calcDetailOid;
	}
	/**
	 * Returns the linked contract's sales office text, or an empty string when no contract is
	 * linked. The value given to setSaleOpporunityDesc is not consulted.
	 */
	public String getSaleOpporunityDesc() {
		if (getContractOid() != null){
			return getContractOid().getSaleOpporunityDesc();
		}
		else{
			return "";
		}
			
	}
	/**
	 * Only the field changes. The matching getter keeps reading from contractOid, so calling this
	 * does not change what getSaleOpporunityDesc returns.
	 */
	public void setSaleOpporunityDesc(String saleOpporunityDesc) {
		this.saleOpporunityDesc = saleOpporunityDesc;
	}
	/**
	 * Two null checks guard the chain. A missing contract, or a contract without a room, both
	 * yield an empty string; only a contract with a room returns that room's name.
	 */
	public String getRoomName() {
		if (getContractOid() != null){
			if (getContractOid().getRoom() != null){
				return getContractOid().getRoom().getName(); 
			}
			else{
				return "";
			}
		}
		else{
			return "";
		}
			
	}
	/**
	 * Stored only; getRoomName takes its value from the contract's room.
	 */
	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}
	/**
	 * Mirrors getSaleOpporunityDesc: returns the contract's sales unit text, or an empty string
	 * when no contract is linked.
	 */
	public String getSalesDesc() {
		if (getContractOid() != null){
			return getContractOid().getSalesDesc();
		}
		else{
			return "";
		}
	}
	public void setSalesDesc(String salesDesc) {
		this.salesDesc = salesDesc;
	}
	/**
	 * Without a contract this returns BigDecimal.ZERO rather than null, so in that case callers
	 * can add the result directly.
	 */
	public BigDecimal getSaleRoomAmount() {
		if (getContractOid() != null){
			return getContractOid().getSaleRoomAmount();
		}
		else{
			return BigDecimal.ZERO;
		}
			
	}
	/**
	 * Stored only; getSaleRoomAmount ignores it.
	 */
	public void setSaleRoomAmount(BigDecimal saleRoomAmount) {
		this.saleRoomAmount = saleRoomAmount;
	}
	/**
	 * Uses the same guards as getRoomName, but returns the room's code instead of its name.
	 */
	public String getRoomCode() {
		if (getContractOid() != null){
			if (getContractOid().getRoom() != null){
				return getContractOid().getRoom().getCode();
			}
			else{
				return "";
			}
		}
		else{
			return "";
		}
			
	}
	/**
	 * Stored only; getRoomCode reads the contract's room.
	 */
	public void setRoomCode(String roomCode) {
		this.roomCode = roomCode;
	}
}
