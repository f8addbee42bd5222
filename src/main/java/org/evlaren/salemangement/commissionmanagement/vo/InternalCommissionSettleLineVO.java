/*
 * Holds one line of an internal commission settlement: who earns the commission, the settlement
 * base and its type, the commission rate and the amount due, control-store and reward control
 * rules, an extra discount, the total due and the amount settled this time, plus the key of the
 * calculation detail line it came from. The line points back to its owning
 * InternalCommissionSettleVO through parent. Several display values (sale opportunity, room name
 * and code, sales staff, room amount) are read from the linked CommissionSubscribeVVO on each
 * call, with an empty string or zero when no contract is linked.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

@SuppressWarnings("serial")
public class InternalCommissionSettleLineVO extends HdVoucherDetailVO {

	public static final String COMMISSIONPERSON = "commissionPerson";
	private String commissionPerson;

	// 内部结算基础类型
	public static final String INTERNALSETTLEBASETYPE = "internalSettleBaseType";
	/**
	 * Starts at -1 rather than 0, as commissionPosition and commissionCalculateType do.
	 */
	private short internalSettleBaseType = -1;

	// 合同
	public static final String CONTRACTOID = "contractOid";
	/**
	 * Holds the contract object itself, and the derived getters below all read through it.
	 */
	private CommissionSubscribeVVO contractOid;

	// 提成职位
	public static final String COMMISSIONPOSITION = "commissionPosition";
	private short commissionPosition = -1;

	// 内部结算基数
	public static final String INTERNALSETTLEBASE = "internalSettleBase";
	private BigDecimal internalSettleBase;

	// 提成比例
	public static final String COMMISSIONVALUE = "commissionValue";
	private BigDecimal commissionValue;
	
	// 应提成值
	public static final String SHOULDCOMMISSIONVALUE = "shouldCommissionValue";
	private BigDecimal shouldCommissionValue;
	
	// 提成计算类型
	public static final String COMMISSIONCALCULATETYPE = "commissionCalculateType";
	private short commissionCalculateType = -1;
	
	// 管控名称
	public static final String CONTROLNAME = "controlName";
	/**
	 * Holds the rule object, not a name string.
	 */
	private ControlStoreRuleVO controlName;

	// 管控比例
	public static final String CONTROLPROPORTION = "controlProportion";
	private BigDecimal controlProportion;

	// 额外优惠值
	public static final String EXTRADISCOUNTVALUE = "extraDiscountValue";
	private BigDecimal extraDiscountValue;

	// 备注
	public static final String REMARK = "remark";
	private String remark;

	// 父对象
	private InternalCommissionSettleVO parent;

	// 奖励管控名称
	public static final String REWARDCONTROLNAME = "rewardControlName";
	private InRewardControlStoreRuleVO rewardControlName;

	//应提成总额
	public static final String SHOULDSETTLEAMOUNT = "shouldSettleAmount";
	private BigDecimal shouldSettleAmount;
	
	//本次提成
	public static final String SETTLEAMOUNT = "settleAmount";
	private BigDecimal settleAmount;
	
	// 提成计算明细行主键
	public static final String CALCDETAILOID = "calcDetailOid";
	/**
	 * Stored as a plain key string, unlike the contract and rule links, which hold objects.
	 */
	private String calcDetailOid;

	// 销售机会
	public static final String SALEOPPORUNITYDESC = "saleOpporunityDesc";
	private String saleOpporunityDesc = "";
	
	// 房号名称
	public static final String ROOMNAME = "roomName";
	private String roomName ;
	
	// 房号代码
	public static final String ROOMCODE = "roomCode";
	private String roomCode ;
	
	// 销售人员
	public static final String SALESDESC = "salesDesc";
	private String salesDesc ;

	// 房源总额
	public static final String SALEROOMAMOUNT = "saleRoomAmount";
	private BigDecimal saleRoomAmount = BigDecimal.ZERO;

	public String getCommissionPerson() {
		return commissionPerson;
	}

	public void setCommissionPerson(String commissionPerson) {
		this.commissionPerson = commissionPerson;
	}

	public short getInternalSettleBaseType() {
		return internalSettleBaseType;
	}

	public void setInternalSettleBaseType(short internalSettleBaseType) {
		this.internalSettleBaseType = internalSettleBaseType;
	}
	
	public short getCommissionPosition() {
		return commissionPosition;
	}

	public void setCommissionPosition(short commissionPosition) {
		this.commissionPosition = commissionPosition;
	}

	public BigDecimal getInternalSettleBase() {
		return internalSettleBase;
	}

	public void setInternalSettleBase(BigDecimal internalSettleBase) {
		this.internalSettleBase = internalSettleBase;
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

	public short getCommissionCalculateType() {
		return commissionCalculateType;
	}

	public void setCommissionCalculateType(short commissionCalculateType) {
		this.commissionCalculateType = commissionCalculateType;
	}

	public ControlStoreRuleVO getControlName() {
		return controlName;
	}

	public void setControlName(ControlStoreRuleVO controlName) {
		this.controlName = controlName;
	}

	public BigDecimal getControlProportion() {
		return controlProportion;
	}

	public void setControlProportion(BigDecimal controlProportion) {
		this.controlProportion = controlProportion;
	}

	public BigDecimal getExtraDiscountValue() {
		return extraDiscountValue;
	}

	public void setExtraDiscountValue(BigDecimal extraDiscountValue) {
		this.extraDiscountValue = extraDiscountValue;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Back-reference to the owning settlement; it has no name constant, unlike the other fields,
	 * and is set only through setParent.
	 */
	public InternalCommissionSettleVO getParent() {
		return parent;
	}

	public void setParent(InternalCommissionSettleVO parent) {
		this.parent = parent;
	}

	public InRewardControlStoreRuleVO getRewardControlName() {
		return rewardControlName;
	}

	public void setRewardControlName(InRewardControlStoreRuleVO rewardControlName) {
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

	/**
	 * Stored apart from shouldSettleAmount; nothing here checks that the amount settled stays
	 * within the amount due.
	 */
	public void setSettleAmount(BigDecimal settleAmount) {
		this.settleAmount = settleAmount;
	}

	public String getCalcDetailOid() {
		return calcDetailOid;
	}

	public void setCalcDetailOid(String calcDetailOid) {
		this.calcDetailOid = calcDetailOid;
	}

	public CommissionSubscribeVVO getContractOid() {
		return contractOid;
	}

	public void setContractOid(CommissionSubscribeVVO contractOid) {
		this.contractOid = contractOid;
	}

	/**
	 * Asks the linked contract on every call and returns an empty string when none is linked;
	 * whatever the contract returns is passed through as is, null included.
	 */
	public String getSaleOpporunityDesc() {
		if(this.getContractOid() != null)
			return this.getContractOid().getSaleOpporunityDesc();
		else 
			return "";
	}

	public void setSaleOpporunityDesc(String saleOpporunityDesc) {
		this.saleOpporunityDesc = saleOpporunityDesc;
	}

	/**
	 * Returns an empty string when either the contract or its room is missing; each else pairs
	 * with the nearest if, so the inner one covers a missing room and the outer one a missing
	 * contract.
	 */
	public String getRoomName() {
		if(this.getContractOid() != null)
			if(this.getContractOid().getRoom() != null)
				return this.getContractOid().getRoom().getName() ;
			else return "" ;
		else return "" ;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	/**
	 * Reads the sales description from the contract, with an empty string when none is linked.
	 */
	public String getSalesDesc() {
		if(this.getContractOid() != null)
			return this.getContractOid().getSalesDesc();
		else return "" ;
	}

	public void setSalesDesc(String salesDesc) {
		this.salesDesc = salesDesc;
	}

	/**
	 * Falls back to BigDecimal.ZERO, not null, when no contract is linked, so a sum over lines
	 * adds nothing for lines without a contract.
	 */
	public BigDecimal getSaleRoomAmount() {
		if(this.getContractOid() != null)
			return this.getContractOid().getSaleRoomAmount();
		else return BigDecimal.ZERO ;
	}

	public void setSaleRoomAmount(BigDecimal saleRoomAmount) {
		this.saleRoomAmount = saleRoomAmount;
	}

	/**
	 * Same two-level check as getRoomName, but returns the room's code.
	 */
	public String getRoomCode() {
		if(this.getContractOid() != null)
			if(this.getContractOid().getRoom() != null)
				return this.getContractOid().getRoom().getCode() ;
			else return "" ;
		else return "" ;
	}

	public void setRoomCode(String roomCode) {
		this.roomCode = roomCode;
	}

}
