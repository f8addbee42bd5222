/*
 * Holds one detail line of an external commission settlement, linked to its header through parent.
 * It carries a commission side (settle base type, base, calculate type, value and should value)
 * and a matching reward side, plus references to the plan, reward-plan and leaping-point rules.
 * Most properties are paired with a public constant that holds the property name as a string.
 * Several display getters ignore their own fields and read through contractOid and its room
 * instead, returning an empty string or zero when either is null. getBalanceAmount is computed on
 * each call from the sale amount and the two should values, never from the stored balanceAmount.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
*
* 重要的佣金设定-结算单  字表  
**/

public class ExternalCommissionCalcLineVO extends HdVoucherDetailVO{
	
	/**
	 * Each constant's string equals the name of the field it sits above; renaming a field without
	 * its constant leaves the two out of step.
	 */
	public static final String COMMISSIONPOSITION = "commissionPosition";
	/**
	 * Short codes in this class start at -1 rather than Java's default of 0, so a line whose
	 * setter never ran reads -1, not 0.
	 */
	private short commissionPosition = -1;
	public static final String CONTRACTOID = "contractOid";
	/**
	 * The linked subscription record. The getters for sale opportunity, sales description, sale
	 * amount, room name, room code and room low price all read through it, so replacing it changes
	 * what those getters return.
	 */
	private CommissionSubscribeVVO contractOid;
	public static final String COMMISSIONPERSON = "commissionPerson";
	private String commissionPerson;
	public static final String EXTERNALSETTLEBASETYPE = "externalSettleBaseType";
	private short externalSettleBaseType = -1;
	public static final String EXTERNALSETTLEBASE = "externalSettleBase";
	private BigDecimal externalSettleBase;
	public static final String COMMISSIONCALCULATETYPE = "commissionCalculateType";
	private short commissionCalculateType = -1;
	public static final String COMMISSIONVALUE = "commissionValue";
	private BigDecimal commissionValue;
	public static final String SHOULDCOMMISSIONVALUE = "shouldCommissionValue";
	private BigDecimal shouldCommissionValue;
	public static final String BALANCEAMOUNT = "balanceAmount";
	private BigDecimal balanceAmount;
	public static final String SHOULDREWARDVALUE = "shouldRewardValue";
	private BigDecimal shouldRewardValue;
	public static final String REMARK = "remark";
	private String remark;
	//主表引用
	private ExternalCommissionCalcVO parent;
	public static final String REWARDSETTLEBASETYPE = "rewardSettleBaseType";
	private short rewardSettleBaseType = -1;
	public static final String REWARDSETTLEBASE = "rewardSettleBase";
	private BigDecimal rewardSettleBase;
	public static final String REWARDCALCULATETYPE = "rewardCalculateType";
	private short rewardCalculateType = -1;
	public static final String REWARDVALUE = "rewardValue";
	private BigDecimal rewardValue;

	public static final String RULEOID= "ruleOid";
	/**
	 * Rule references for the commission plan, the reward plan and their leaping-point rules; this
	 * line only holds them and computes nothing from them.
	 */
	private ExternalPlanRuleVO ruleOid;
	public static final String REWARDRULEOID= "rewardRuleOid";
	private ExternalRewardPlanRuleVO rewardRuleOid;
	
	public static final String LEAPINGOID="leapingOid";
	private ExternalLeapingPointRuleVO leapingOid;
	public static final String REWARDLEAPINGOID="rewardLeapingOid";
	private ExternalRewardLeapingPointRuleVO rewardLeapingOid;	
	public static final String SALEOPPORUNITYDESC = "saleOpporunityDesc";	//销售机会名称
	/**
	 * Initialised to an empty string, but getSaleOpporunityDesc never reads this field, so neither
	 * the initial value nor a set value is what callers see.
	 */
	private String saleOpporunityDesc ="";
	public static final String ROOMNAME = "roomName";	//房源名称
	private String roomName;
	public static final String ROOMCODE = "roomCode";	//房号
	private String roomCode;
	
	public static final String SALESDESC = "salesDesc";
	private String salesDesc;
	public static final String SALEROOMAMOUNT = "saleRoomAmount";	//成交总价
	/**
	 * Starts at zero, but getSaleRoomAmount reads the linked contract and never this field.
	 */
	private BigDecimal saleRoomAmount=BigDecimal.ZERO;
	public static final String CUSTOMERMOBILE = "customerMobile";
	private String customerMobile;
	public static final String BUILDAREA = "buildArea";	//建筑面积
	/**
	 * Area, deposit, received total and the dates below are kept as plain text; nothing in this
	 * class parses them or checks their format.
	 */
	private String buildArea;
	public static final String FIRSTPAY = "firstPay";	//意向金
	private String firstPay;
	public static final String TOTALAMOUNT = "totalAmount";	//累计已收款
	private String totalAmount;
	public static final String SUBDATE = "subDate";	//认购日期
	private String subDate;
	public static final String SIGNDATE = "signDate";	//签约日期
	private String signDate;
	public static final String SALECHANNEL = "saleChannel";	//代理公司
	private String saleChannel;	//代理公司
	public static final String INTRODUCER = "introducer";	//后台客服
	private String introducer;	//后台客服
	public static final String ROOMLOWPRICE = "roomLowPrice";	//最低成交单价
	private BigDecimal roomLowPrice=BigDecimal.ZERO;
	public static final String ROOMCALLOWPRICE = "roomCalLowPrice";	//计点最低单价
	/**
	 * Unlike roomLowPrice, this price is returned exactly as stored, starting at zero.
	 */
	private BigDecimal  roomCalLowPrice=BigDecimal.ZERO;
	public static final String CARDNO = "cardNo";	
	private String cardNo;
	public static final String PAYOFFDATE = "payOffDate";	//实付款日期
	private String payOffDate;
	
	public ExternalCommissionCalcLineVO(){
		super();
	}
	
	public short getCommissionPosition(){
		return this.commissionPosition;
	}
	public void setCommissionPosition(short commissionPosition){
		this.commissionPosition = commissionPosition;
	}
	public CommissionSubscribeVVO getContractOid(){
		return this.contractOid;
	}
	public void setContractOid(CommissionSubscribeVVO contractOid){
		this.contractOid = contractOid;
	}
	public String getCommissionPerson(){
		return this.commissionPerson;
	}
	public void setCommissionPerson(String commissionPerson){
		this.commissionPerson = commissionPerson;
	}
	public short getExternalSettleBaseType(){
		return this.externalSettleBaseType;
	}
	public void setExternalSettleBaseType(short externalSettleBaseType){
		this.externalSettleBaseType = externalSettleBaseType;
	}
	public BigDecimal getExternalSettleBase(){
		return this.externalSettleBase;
	}
	public void setExternalSettleBase(BigDecimal externalSettleBase){
		this.externalSettleBase = externalSettleBase;
	}
	public short getCommissionCalculateType(){
		return this.commissionCalculateType;
	}
	public void setCommissionCalculateType(short commissionCalculateType){
		this.commissionCalculateType = commissionCalculateType;
	}
	public BigDecimal getCommissionValue(){
		return this.commissionValue;
	}
	public void setCommissionValue(BigDecimal commissionValue){
		this.commissionValue = commissionValue;
	}
	public BigDecimal getShouldCommissionValue(){
		return this.shouldCommissionValue;
	}
	public void setShouldCommissionValue(BigDecimal shouldCommissionValue){
		this.shouldCommissionValue = shouldCommissionValue;
	}
	
	public BigDecimal getShouldRewardValue(){
		return this.shouldRewardValue;
	}
	public void setShouldRewardValue(BigDecimal shouldRewardValue){
		this.shouldRewardValue = shouldRewardValue;
	}
	
	public String getRemark(){
		return this.remark;
	}
	public void setRemark(String remark){
		this.remark = remark;
	}
	/**
	 * Back-reference to the header voucher. setParent only stores it and does not add this line to
	 * the header's line collection.
	 */
	public ExternalCommissionCalcVO getParent() {
		return parent;
	}
	
	public void setParent(ExternalCommissionCalcVO parent) {
		this.parent = parent;
	}
	
		
	public ExternalPlanRuleVO getRuleOid() {
		return ruleOid;
	}
	
	public void setRuleOid(ExternalPlanRuleVO ruleOid) {
		this.ruleOid = ruleOid;
	}

	public ExternalRewardPlanRuleVO getRewardRuleOid() {
		return rewardRuleOid;
	}
	
	public void setRewardRuleOid(ExternalRewardPlanRuleVO rewardRuleOid) {
		this.rewardRuleOid = rewardRuleOid;
	}
	
	public ExternalLeapingPointRuleVO getLeapingOid() {
		return leapingOid;
	}

	public void setLeapingOid(ExternalLeapingPointRuleVO leapingOid) {
		this.leapingOid = leapingOid;
	}

	public ExternalRewardLeapingPointRuleVO getRewardLeapingOid() {
		return rewardLeapingOid;
	}

	public void setRewardLeapingOid(ExternalRewardLeapingPointRuleVO rewardLeapingOid) {
		this.rewardLeapingOid = rewardLeapingOid;
	}

	public short getRewardSettleBaseType() {
		return rewardSettleBaseType;
	}

	public void setRewardSettleBaseType(short rewardSettleBaseType) {
		this.rewardSettleBaseType = rewardSettleBaseType;
	}

	public BigDecimal getRewardSettleBase() {
		return rewardSettleBase;
	}

	public void setRewardSettleBase(BigDecimal rewardSettleBase) {
		this.rewardSettleBase = rewardSettleBase;
	}

	public short getRewardCalculateType() {
		return rewardCalculateType;
	}

	public void setRewardCalculateType(short rewardCalculateType) {
		this.rewardCalculateType = rewardCalculateType;
	}

	public BigDecimal getRewardValue() {
		return rewardValue;
	}

	public void setRewardValue(BigDecimal rewardValue) {
		this.rewardValue = rewardValue;
	}
	public String getSaleOpporunityDesc() {
		// Returns the linked contract's opportunity description, or an empty string when no
		// contract is linked; the value passed to setSaleOpporunityDesc is never consulted.
		if(getContractOid()!=null){
			return getContractOid().getSaleOpporunityDesc();
		}else{
			return "";
		}
	}
	public void setSaleOpporunityDesc(String saleOpporunityDesc) {
		this.saleOpporunityDesc = saleOpporunityDesc;
	}
	
	
	public String getRoomName() {
		// Two null checks: with no contract, or with a contract that has no room, the result is an
		// empty string; otherwise it is the room's name.
		if(getContractOid()!=null){
			if(getContractOid().getRoom()!=null){
				return getContractOid().getRoom().getName();
			}else{
				return "";
			}
		}else{
			return "";
		}
	}
	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}
	public String getSalesDesc() {
		// Same pattern as the opportunity description: the contract's value, or an empty string
		// when there is no contract, never the salesDesc field.
		if(getContractOid()!=null){
			return getContractOid().getSalesDesc();
		}else{
			return "";
		}
	}
	public void setSalesDesc(String salesDesc) {
		this.salesDesc = salesDesc;
	}
	public BigDecimal getSaleRoomAmount() {
		// Falls back to BigDecimal.ZERO when no contract is linked. With a contract it returns
		// whatever the contract holds, unchecked.
		if(getContractOid()!=null){
			return getContractOid().getSaleRoomAmount();
		}else{
			return BigDecimal.ZERO;
		}
	}
	public void setSaleRoomAmount(BigDecimal saleRoomAmount) {
		this.saleRoomAmount = saleRoomAmount;
	}
	public String getRoomCode() {
		// Mirrors getRoomName but returns the room's code, with an empty string for a missing
		// contract or room.
		if(getContractOid()!=null){
			if(getContractOid().getRoom()!=null){
				return getContractOid().getRoom().getCode();
			}else{
				return "";
			}
		}else{
			return "";
		}
	}
	public void setRoomCode(String roomCode) {
		this.roomCode = roomCode;
	}
	public String getCustomerMobile() {
		return customerMobile;
	}
	public void setCustomerMobile(String customerMobile) {
		this.customerMobile = customerMobile;
	}
	public String getBuildArea() {
		return buildArea;
	}
	public void setBuildArea(String buildArea) {
		this.buildArea = buildArea;
	}
	public String getFirstPay() {
		return firstPay;
	}
	public void setFirstPay(String firstPay) {
		this.firstPay = firstPay;
	}
	public String getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
	public String getSubDate() {
		return subDate;
	}
	public void setSubDate(String subDate) {
		this.subDate = subDate;
	}
	public String getSignDate() {
		return signDate;
	}
	public void setSignDate(String signDate) {
		this.signDate = signDate;
	}
	public String getSaleChannel() {
		return saleChannel;
	}
	public void setSaleChannel(String saleChannel) {
		this.saleChannel = saleChannel;
	}
	public String getIntroducer() {
		return introducer;
	}
	public void setIntroducer(String introducer) {
		this.introducer = introducer;
	}
	public BigDecimal getRoomLowPrice() {
		// Same fallback as the room getters, written as one condition. The short-circuit && stops
		// getRoom() from being called on a null contract.
		if(getContractOid()!=null && getContractOid().getRoom()!=null){
			return getContractOid().getRoom().getRoomLowPrice();
		}else{
			return BigDecimal.ZERO;
		}
	}
	public void setRoomLowPrice(BigDecimal roomLowPrice) {
		this.roomLowPrice = roomLowPrice;
	}
	public BigDecimal getRoomCalLowPrice() {
		return roomCalLowPrice;
	}
	public void setRoomCalLowPrice(BigDecimal roomCalLowPrice) {
		this.roomCalLowPrice = roomCalLowPrice;
	}

	public BigDecimal getBalanceAmount() {
		// Each operand starts at zero and is replaced only when its source is non-null, so a
		// missing part counts as zero instead of throwing.
		BigDecimal roomAmount=BigDecimal.ZERO;
		BigDecimal commissionAmount=BigDecimal.ZERO;
		BigDecimal rewardAmount=BigDecimal.ZERO;
		if (this.getShouldCommissionValue()!=null){
			commissionAmount=this.getShouldCommissionValue();
		}
		// getSaleRoomAmount already returns zero when there is no contract, but it passes a null
		// contract amount straight through, and this check covers that case.
		if (this.getSaleRoomAmount()!=null) roomAmount=this.getSaleRoomAmount();
		if (this.getShouldRewardValue()!=null) rewardAmount=this.getShouldRewardValue();
		// Worked example: a sale amount of 1,000,000, a should commission of 30,000 and a should
		// reward of 5,000 give 1,000,000 - 30,000 - 5,000 = 965,000. With no contract linked, the
		// sale amount is zero and the same values give -35,000.
		return roomAmount.subtract(commissionAmount).subtract(rewardAmount);
	}

	/**
	 * Stores into balanceAmount, which getBalanceAmount never reads, so a set value does not
	 * change what the getter returns.
	 */
	public void setBalanceAmount(BigDecimal balanceAmount) {
		this.balanceAmount = balanceAmount;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getPayOffDate() {
		return payOffDate;
	}

	public void setPayOffDate(String payOffDate) {
		this.payOffDate = payOffDate;
	}
	
	
}
