/*
 * Holds one row of an internal commission calculation: the contract it belongs to, the commission
 * person, the settle base, calculation type and resulting values for both the commission side and
 * the reward side, the rule objects applied, and a back reference to its InternalCommissionCalcVO
 * parent. Most members are stored fields with plain getters and setters, and each public string
 * constant holds the exact name of the field declared right after it. Five getters (sale
 * opportunity description, room name, sales description, sale room amount and room code) read
 * through contractOid on every call instead of returning their own field, and fall back to an
 * empty string or zero when the contract or its room is absent. The short-typed code fields start
 * at -1 and orderIndex at 0 until a setter runs.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * <p>
 * 内部佣金计算明细VO
 * </p>
 *
 */
public class InternalCommissionCalcLineVO extends HdVoucherDetailVO {
	
	public static final String CONTRACTOID = "contractOid";
	/**
	 * The linked contract; the derived getters further down read their values through it on each
	 * call, so replacing or clearing it changes what those getters return.
	 */
	private CommissionSubscribeVVO contractOid;
	public CommissionSubscribeVVO getContractOid() {
		return this.contractOid;
	}
	public void setContractOid(CommissionSubscribeVVO contractOid) {
		this.contractOid = contractOid;
	}
	
	public static final String COMMISSIONPOSITION = "commissionPosition";
	/**
	 * Starts at -1 instead of the primitive default 0, so an unset position reads as -1 until
	 * setCommissionPosition is called.
	 */
	private short commissionPosition = -1;
	public short getCommissionPosition() {
		return this.commissionPosition;
	}
	public void setCommissionPosition(short commissionPosition) {
		this.commissionPosition = commissionPosition;
	}
	
	public static final String COMMISSIONPERSON = "commissionPerson";
	private String commissionPerson;
	public String getCommissionPerson() {
		return commissionPerson;
	}
	public void setCommissionPerson(String commissionPerson) {
		this.commissionPerson = commissionPerson;
	}
	
	/**
	 * This field, internalSettleBase, commissionCalculateType and commissionValue make up the
	 * commission side; rewardSettleBaseType, rewardSettleBase, rewardCalculateType and rewardValue
	 * further down hold the same four items for the reward side.
	 */
	public static final  String INTERNALSETTLEBASETYPE = "internalSettleBaseType";
	/**
	 * Defaults to -1 until set, like the other short-typed code fields in this class.
	 */
	private short internalSettleBaseType = -1;
	public short getInternalSettleBaseType() {
		return internalSettleBaseType;
	}
	public void setInternalSettleBaseType(short internalSettleBaseType) {
		this.internalSettleBaseType = internalSettleBaseType;
	}
	
	public static final String INTERNALSETTLEBASE = "internalSettleBase";
	private BigDecimal internalSettleBase;
	public BigDecimal getInternalSettleBase() {
		return internalSettleBase;
	}
	public void setInternalSettleBase(BigDecimal internalSettleBase) {
		this.internalSettleBase = internalSettleBase;
	}
	
	public static final String COMMISSIONCALCULATETYPE = "commissionCalculateType";
	private short commissionCalculateType = -1;
	public short getCommissionCalculateType() {
		return commissionCalculateType;
	}
	public void setCommissionCalculateType(short commissionCalculateType) {
		this.commissionCalculateType = commissionCalculateType;
	}
	
	public static final String COMMISSIONVALUE = "commissionValue";
	private BigDecimal commissionValue;
	public BigDecimal getCommissionValue() {
		return commissionValue;
	}
	public void setCommissionValue(BigDecimal commissionValue) {
		this.commissionValue = commissionValue;
	}
	
	public static final String SHOULDCOMMISSIONVALUE = "shouldCommissionValue";
	/**
	 * Null until set; unlike saleRoomAmount, no getter here supplies a zero fallback for it.
	 */
	private BigDecimal shouldCommissionValue;
	public BigDecimal getShouldCommissionValue() {
		return shouldCommissionValue;
	}
	public void setShouldCommissionValue(BigDecimal shouldCommissionValue) {
		this.shouldCommissionValue = shouldCommissionValue;
	}
	
	
	public static final String SHOULDREWARDVALUE = "shouldRewardValue";
	private BigDecimal shouldRewardValue;
	public BigDecimal getShouldRewardValue() {
		return shouldRewardValue;
	}
	public void setShouldRewardValue(BigDecimal shouldRewardValue) {
		this.shouldRewardValue = shouldRewardValue;
	}
	
	public static final String SHOULDENTITYREWARD = "shouldEntityReward";
	private String shouldEntityReward;
	public String getShouldEntityReward() {
		return shouldEntityReward;
	}
	public void setShouldEntityReward(String shouldEntityReward) {
		this.shouldEntityReward = shouldEntityReward;
	}
	
	public static final  String ORDERINDEX = "orderIndex";
	/**
	 * Defaults to 0; its getter and setter sit at the end of the class.
	 */
	private int orderIndex = 0;
	
	
	
	public static final String REMARK = "remark";
	private String remark;
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * Back reference to the owning InternalCommissionCalcVO; it is the only field here without a
	 * name constant.
	 */
	private InternalCommissionCalcVO parent;
	public InternalCommissionCalcVO getParent() {
		return parent;
	}
	public void setParent(InternalCommissionCalcVO parent) {
		this.parent = parent;
	}
	public static final String REWARDSETTLEBASETYPE = "rewardSettleBaseType";
	private short rewardSettleBaseType = -1;
	public short getRewardSettleBaseType() {
		return rewardSettleBaseType;
	}
	public void setRewardSettleBaseType(short rewardSettleBaseType) {
		this.rewardSettleBaseType = rewardSettleBaseType;
	}
	
	public static final String REWARDSETTLEBASE = "rewardSettleBase";
	private BigDecimal rewardSettleBase;
	public BigDecimal getRewardSettleBase() {
		return rewardSettleBase;
	}
	public void setRewardSettleBase(BigDecimal rewardSettleBase) {
		this.rewardSettleBase = rewardSettleBase;
	}
	
	public static final String REWARDCALCULATETYPE = "rewardCalculateType";
	private short rewardCalculateType = -1;
	public short getRewardCalculateType() {
		return rewardCalculateType;
	}
	public void setRewardCalculateType(short rewardCalculateType) {
		this.rewardCalculateType = rewardCalculateType;
	}
	
	public static final String REWARDVALUE = "rewardValue";
	private BigDecimal rewardValue;
	public BigDecimal getRewardValue() {
		return rewardValue;
	}
	public void setRewardValue(BigDecimal rewardValue) {
		this.rewardValue = rewardValue;
	}
	
	public static final String RULEOID = "ruleOid";
	/**
	 * Rule objects used for this row: ruleOid and leapingOid hold the commission-side rule types,
	 * rewardRuleOid and rewardLeapingOid the internal rule types for the reward side.
	 */
	private PlanRuleVO ruleOid;
	public PlanRuleVO getRuleOid() {
		return ruleOid;
	}
	public void setRuleOid(PlanRuleVO ruleOid) {
		this.ruleOid = ruleOid;
	}
	
	public static final String REWARDRULEOID = "rewardRuleOid";
	private InternalPlanRuleVO rewardRuleOid;
	public InternalPlanRuleVO getRewardRuleOid() {
		return rewardRuleOid;
	}
	public void setRewardRuleOid(InternalPlanRuleVO rewardRuleOid) {
		this.rewardRuleOid = rewardRuleOid;
	}
	public static final String LEAPINGOID = "leapingOid";
	private LeapingPointRuleVO leapingOid;
	public LeapingPointRuleVO getLeapingOid() {
		return leapingOid;
	}
	public void setLeapingOid(LeapingPointRuleVO leapingOid) {
		this.leapingOid = leapingOid;
	}
	public static final String REWARDLEAPINGOID = "rewardLeapingOid";
	private InternalLeapingPointRuleVO rewardLeapingOid;
	public InternalLeapingPointRuleVO getRewardLeapingOid() {
		return rewardLeapingOid;
	}
	public void setRewardLeapingOid(InternalLeapingPointRuleVO rewardLeapingOid) {
		this.rewardLeapingOid = rewardLeapingOid;
	}
	/**
	 * 销售机会描述
	 */
	public static final String SALEOPPORUNITYDESC = "saleOpporunityDesc";
	private String saleOpporunityDesc = "";
	/**
	 * Reads the description from contractOid on every call, so the result follows whichever
	 * contract is currently linked; with no contract it returns an empty string.
	 */
	public String getSaleOpporunityDesc() {
		if(getContractOid()!=null){
			return this.getContractOid().getSaleOpporunityDesc();
		}
		else{
			return "";
		}
	}
	public void setSaleOpporunityDesc(String saleOpporunityDesc) {
		this.saleOpporunityDesc = saleOpporunityDesc;
	}
	public static final String ROOMNAME = "roomName";
	private String roomName;
	/**
	 * Walks two levels, contractOid and then its room; if either is null the result is an empty
	 * string, so a contract with no room and a row with no contract both yield the same empty
	 * value.
	 */
	public String getRoomName() {
		if(getContractOid()!=null){
			if(getContractOid().getRoom()!=null){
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
	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}
	public static final String SALESDESC = "salesDesc";
	private String salesDesc;
	/**
	 * Taken from contractOid on every call; an empty string when no contract is linked.
	 */
	public String getSalesDesc() {
		if(getContractOid()!=null){
			return getContractOid().getSalesDesc();
		}
		else{
			return "";
		}
	}
	public void setSalesDesc(String salesDesc) {
		this.salesDesc = salesDesc;
	}
	public static final String  SALEROOMAMOUNT= "saleRoomAmount";
	private BigDecimal saleRoomAmount = BigDecimal.ZERO;
	/**
	 * Yields BigDecimal.ZERO rather than null when no contract is linked; otherwise it returns
	 * whatever the contract reports.
	 */
	public BigDecimal getSaleRoomAmount() {
		
		if(getContractOid()!=null){
			return this.getContractOid().getSaleRoomAmount();
		}
		else{
			return BigDecimal.ZERO;
		}
	}
	public void setSaleRoomAmount(BigDecimal saleRoomAmount) {
		this.saleRoomAmount = saleRoomAmount;
	}
	public static final String ROOMCODE = "roomCode";
	private String roomCode;
	/**
	 * Same two-level walk as getRoomName, returning the room's code instead of its name, with an
	 * empty string when the contract or its room is missing.
	 */
	public String getRoomCode() {
		if(getContractOid()!=null){
			if(getContractOid().getRoom()!=null){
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
	public void setRoomCode(String roomCode) {
		this.roomCode = roomCode;
	}
	
	public static final String MONTHSALEAMOUNT = "monthSaleAmount";
	/**
	 * Unlike saleRoomAmount, this amount is stored directly and not derived from the contract; it
	 * and monthReturnAmount start at zero.
	 */
	private BigDecimal monthSaleAmount = BigDecimal.ZERO;

	
	public BigDecimal getMonthSaleAmount() {
		
		return monthSaleAmount;
	}
	public void setMonthSaleAmount(BigDecimal monthSaleAmount) {
		this.monthSaleAmount = monthSaleAmount;
	}
	
	public static final String MONTHRETURNAMOUNT = "monthReturnAmount";
	private BigDecimal monthReturnAmount = BigDecimal.ZERO;
	public BigDecimal getMonthReturnAmount() {
		return monthReturnAmount;
	}
	public void setMonthReturnAmount(BigDecimal monthReturnAmount) {
		this.monthReturnAmount = monthReturnAmount;
	}
	public static final String CHANNELNAME = "channelName";
	private String channelName;
	public String getChannelName() {
		return channelName;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	public static final String LOWPRICE = "lowPrice";
	/**
	 * Null until set.
	 */
	private BigDecimal lowPrice;
	public BigDecimal getLowPrice() {
		return lowPrice;
	}
	public void setLowPrice(BigDecimal lowPrice) {
		this.lowPrice = lowPrice;
	}
	
	public static final String CLOSELINE = "closeLine";
	/**
	 * Defaults to -1 until set; closeLineOid below is a separate string reference with no default.
	 */
	private short closeLine = -1;
	public static final String CLOSELINEOID = "closeLineOid";
	private String closeLineOid;
	public String getCloseLineOid() {
		return closeLineOid;
	}
	public void setCloseLineOid(String closeLineOid) {
		this.closeLineOid = closeLineOid;
	}
	public short getCloseLine() {
		return closeLine;
	}
	public void setCloseLine(short closeLine) {
		this.closeLine = closeLine;
	}
	/**
	 * Accessors for orderIndex, which starts at 0.
	 */
	public int getOrderIndex() {
		return orderIndex;
	}
	public void setOrderIndex(int orderIndex) {
		this.orderIndex = orderIndex;
	}
}
