/*
 * Represents one detail line of an internal commission calculation. It links a calculation line, a
 * contract, a control rule and an internal reward control line, and records the person,
 * proportion, condition, date and settled amount. Several getters do not return their own fields.
 * Sale description, room name and code, sales description and sale amount are read through
 * contractOid on every call, and the temporary settlement amount is computed from commissionOid. A
 * missing link makes those getters return an empty string or zero.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 对内激励费用计算明细
 */
public class InternalCommissionCalcDetailLineVO extends HdVoucherDetailVO {

	/**
	 * 对内计算Oid
	 */
	public static final String COMMISSIONOID="commissionOid";
	/**对内计算Oid*/
	private InternalCommissionCalcLineVO commissionOid;

	/**
	 * Calculation line this detail belongs to. getTempSettleAmount reads its ruleOid,
	 * rewardRuleOid and its should-value fields.
	 */
	public InternalCommissionCalcLineVO getCommissionOid() {
		return commissionOid;
	}

	public void setCommissionOid(InternalCommissionCalcLineVO val) {
		this.commissionOid = val;
	}
	
	/**
	 * 佣金人员
	 */
	public static final String COMMISSIONPERSON="commissionPerson";
	/**佣金人员*/
	private String commissionPerson;

	public String getCommissionPerson() {
		return commissionPerson;
	}

	public void setCommissionPerson(String val) {
		this.commissionPerson = val;
	}
	
	/**
	 * 合同Oid
	 */
	public static final String CONTRACTOID="contractOid";
	/**合同Oid*/
	private CommissionSubscribeVVO contractOid;

	/**
	 * Contract link; every contract-derived getter below checks it for null first.
	 */
	public CommissionSubscribeVVO getContractOid() {
		return contractOid;
	}

	public void setContractOid(CommissionSubscribeVVO val) {
		this.contractOid = val;
	}
	
	/**
	 * 控制名称
	 */
	public static final String CONTROLNAME="controlName";
	/**控制名称*/
	private ControlStoreRuleVO controlName;

	public ControlStoreRuleVO getControlName() {
		return controlName;
	}

	public void setControlName(ControlStoreRuleVO val) {
		this.controlName = val;
	}
	
	/**
	 * 控制比例
	 */
	public static final String CONTROLPROPORTION="controlProportion";
	/**控制比例*/
	private BigDecimal controlProportion;

	/**
	 * Line-level percentage used by getTempSettleAmount. It must be non-null when the rule branch
	 * runs, because BigDecimal.multiply throws NullPointerException on a null argument.
	 */
	public BigDecimal getControlProportion() {
		return controlProportion;
	}

	public void setControlProportion(BigDecimal val) {
		this.controlProportion = val;
	}
	
	/**
	 * 应结佣金中间变量
	 */
	public static final String SHOULDCOMMISSIONVALUE="shouldCommissionValue";
	/**应结佣金中间变量*/
	private BigDecimal shouldCommissionValue;

	/**
	 * Intermediate value stored on this detail line. getTempSettleAmount reads the calculation
	 * line's own shouldCommissionValue, not this field.
	 */
	public BigDecimal getShouldCommissionValue() {
		return shouldCommissionValue;
	}

	public void setShouldCommissionValue(BigDecimal val) {
		this.shouldCommissionValue = val;
	}
	
	/**
	 * 佣金条件
	 */
	public static final String COMMISSIONCONDITION="commissionCondition";
	/**佣金条件*/
	private short commissionCondition=-1;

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
	 * 结算金额
	 */
	public static final String SETTLEDAMOUNT="settledAmount";
	/**结算金额*/
	private BigDecimal settledAmount;

	public BigDecimal getSettledAmount() {
		return settledAmount;
	}

	public void setSettledAmount(BigDecimal val) {
		this.settledAmount = val;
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
	private InternalCommissionCalcVO parent;
	/**
	 * Back-reference to the owning calculation document, distinct from commissionOid, which links
	 * the calculation line.
	 */
	public InternalCommissionCalcVO getParent()
	{
		return parent;
	}
	public void setParent(InternalCommissionCalcVO val)
	{
		parent=val;
	}
	
	/**
	 * 内部激励控制名称
	 */
	public static final String REWARDCONTROLNAME="rewardControlName";
	/**内部激励控制名称*/
	private InRewardControlStoreRuleVO rewardControlName;

	public InRewardControlStoreRuleVO getRewardControlName() {
		return rewardControlName;
	}

	public void setRewardControlName(InRewardControlStoreRuleVO val) {
		this.rewardControlName = val;
	}
	
	/**
	 * 销售机会说明
	 */
	public static final String SALEOPPORUNITYDESC="saleOpporunityDesc";
	/**销售机会说明*/
	private String saleOpporunityDesc="";

	/**
	 * Returns the contract's description on every call and ignores the stored field; with no
	 * contract it returns an empty string.
	 */
	public String getSaleOpporunityDesc() {
		if(getContractOid()!=null)
			return getContractOid().getSaleOpporunityDesc();
		return "";
	}

	public void setSaleOpporunityDesc(String val) {
		this.saleOpporunityDesc = val;
	}
	
	/**
	 * 房号名称
	 */
	public static final String ROOMNAME="roomName";
	/**房号名称*/
	private String roomName;

	/**
	 * Two-level null check: it returns an empty string when either the contract or its room is
	 * missing, and otherwise the room's name.
	 */
	public String getRoomName() {
		if(getContractOid()!=null){
			if(getContractOid().getRoom()!=null)
				return getContractOid().getRoom().getName();
			return "";
		}
		return "";
	}

	public void setRoomName(String val) {
		this.roomName = val;
	}
	
	/**
	 * 销售说明
	 */
	public static final String SALESDESC="salesDesc";
	/**销售说明*/
	private String salesDesc;

	public String getSalesDesc() {
		if(getContractOid()!=null)
			return getContractOid().getSalesDesc();
		return "";
	}

	public void setSalesDesc(String val) {
		this.salesDesc = val;
	}
	
	/**
	 * 销售金额
	 */
	public static final String SALEROOMAMOUNT="saleRoomAmount";
	/**销售金额*/
	private BigDecimal saleRoomAmount=BigDecimal.ZERO;

	/**
	 * Sale amount comes from the contract, or BigDecimal.ZERO when no contract is linked; the
	 * stored field is not read.
	 */
	public BigDecimal getSaleRoomAmount() {
		if(getContractOid()!=null)
			return getContractOid().getSaleRoomAmount();
		return BigDecimal.ZERO;
	}

	public void setSaleRoomAmount(BigDecimal val) {
		this.saleRoomAmount = val;
	}
	
	/**
	 * 临时结算金额
	 */
	public static final String TEMPSETTLEAMOUNT="tempSettleAmount";
	/**临时结算金额*/
	private BigDecimal tempSettleAmount=BigDecimal.ZERO;

	/**
	 * Derives the amount on each call. The rule branch is tried first and wins when the
	 * calculation line has both ruleOid and rewardRuleOid. The reward branch returns the line's
	 * shouldRewardValue as is, with no scaling.
	 */
	public BigDecimal getTempSettleAmount() {
		// Rule branch: shouldCommissionValue times controlProportion, divided by 100, then
		// truncated to 4 decimals with ROUND_DOWN. For example, 1234.56789 at 12.5 gives
		// 15432.098625, then 154.32098625, then 154.3209. Dividing by exactly 100 always
		// terminates, so the unbounded divide cannot throw, and a negative product truncates
		// toward zero.
		if(getCommissionOid()!=null && getCommissionOid().getRuleOid()!=null)
			return getCommissionOid().getShouldCommissionValue().multiply(getControlProportion()).divide(new BigDecimal("100")).setScale(4,BigDecimal.ROUND_DOWN);
		else if(getCommissionOid()!=null && getCommissionOid().getRewardRuleOid()!=null)
			return getCommissionOid().getShouldRewardValue();
		// Reached when no calculation line is linked or it has neither rule link.
		return BigDecimal.ZERO;
	}

	public void setTempSettleAmount(BigDecimal val) {
		this.tempSettleAmount = val;
	}
	
	/**
	 * 封体合计行
	 */
	public static final String CLOSELINE="closeLine";
	/**封体合计行*/
	private short closeLine=-1;

	/**
	 * Coded flag for a closing total row that reads -1 until set; closeLineOid holds the related
	 * item as a plain string.
	 */
	public short getCloseLine() {
		return closeLine;
	}

	public void setCloseLine(short val) {
		this.closeLine = val;
	}
	
	/**
	 * 封体合计行关联项
	 */
	public static final String CLOSELINEOID="closeLineOid";
	/**封体合计行关联项*/
	private String closeLineOid;

	public String getCloseLineOid() {
		return closeLineOid;
	}

	public void setCloseLineOid(String val) {
		this.closeLineOid = val;
	}

	public static final String ROOMCODE="roomCode";
	/**房号编码*/
	private String roomCode;
	
	/**
	 * Uses the same null handling as getRoomName but returns the room code.
	 */
	public String getRoomCode(){
		if(getContractOid()!=null){
			if(getContractOid().getRoom()!=null)
				return getContractOid().getRoom().getCode();
			return "";
		}
		return "";
	}
	
	public void setRoomCode(String roomCode){
		this.roomCode=roomCode;
	}
	
	public static final String ORDERINDEX="orderIndex";
	/**序号*/
	private int orderIndex=0;
	/**
	 * Order index that starts at 0; nothing here keeps it unique across lines.
	 */
	public int getOrderIndex()
	{
		return orderIndex;
	}
	public void setOrderIndex(int val)
	{
		this.orderIndex=val;
	}
	
}
