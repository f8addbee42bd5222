/*
 * Holds one line of an agent settlement: the building and room sold, the subscription and sale
 * contract behind it, the customer and dates, the sale amount and payment mode, and the period's
 * agent payout figures such as rate, amounts due and paid, cumulative totals and a control limit.
 * Every member is a plain accessor and no payout figure is derived from another here, so whoever
 * fills the line must keep them consistent. The line points back to its AgentSettlementVO through
 * parent.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * 代理结算单行
 *
 */
public class AgentSettlementLineVO extends HdVoucherDetailVO {
	public static final String BUILDING = "building";
	private BuildingVO building;
	public static final String ROOM = "room";
	private RoomVO room;

	//保存申购单id
	public static final String SUBOID = "subOid";
	/**
	 * The subscription and contract are each kept three ways: as raw ids (subOid, saleOid), as
	 * voucher ids, and as objects (subscribeV, saleContract). Nothing here keeps these copies in
	 * step.
	 */
	private String subOid;
	
	//保存销售合同id
	public static final String SALEOID = "saleOid";
	private String saleOid;
	
	public String getSubOid() {
		return subOid;
	}

	public void setSubOid(String subOid) {
		this.subOid = subOid;
	}

	public String getSaleOid() {
		return saleOid;
	}

	public void setSaleOid(String saleOid) {
		this.saleOid = saleOid;
	}

	//退单 是或者否，通过
	public static final String ORBACK = "orBack";
	/**
	 * Starts at -1, so a line whose flag was never set reads -1 rather than 0.
	 */
	private short orBack = -1;
	
	/**
	 * The constant's name differs from its value: the property it names is customerName, so bind
	 * by the value, not the constant's name.
	 */
	public static final String CUSTOMER = "customerName";
	
	
	private String customerName;
	public static final String SUBDATE = "subDate";
	private Date subDate;
	
	
	public static final String SUBSCRIBEV = "subscribeV";
	private SubscribeVVO subscribeV;


	public static final String SUBVOUCHERID = "subVoucherId";
	private String subVoucherId;
	
	public static final String SALEVOUCHERID = "saleVoucherId";
	private String saleVoucherId;
	
	
	public static final String SALEDATE = "saleDate";
	private Date saleDate;
	
	
	public static final String SALEAMOUNT = "saleAmount";
	private BigDecimal saleAmount;
	
	
	public static final String OLDAMOUNT = "oldAmount";
	/**
	 * Stored apart from saleAmount; nothing here compares or derives one from the other.
	 */
	private BigDecimal oldAmount;
	
	
	
	public static final String PAYMENTMODE = "paymentMode";
	private PaymentModeVO paymentMode;
	
	
	public static final String SALECONTRACT = "saleContract";
	private SaleContractVO saleContract;
	
	
	public static final String BENBACK = "benBack";
    private BigDecimal benBack;  //当前比率的实发额
	
	public static final String YAGENTAMOUNT = "yagentAmount";
    private BigDecimal yagentAmount; // 本期应发
    
	public static final String AGENTRATE = "agentRate";
    private BigDecimal agentRate;  // 本期发放比例

	public static final String AMOUNT = "amount";
    /**
     * benBack and amount carry the same comment, but they are independent fields, and writing one
     * does not update the other.
     */
    private BigDecimal amount;  //当前比例实发额
    
	public static final String CUMAMOUNT = "cumAmount";
    private BigDecimal cumAmount;  //累计实发额
	
	 
	public static final String TOTALBACK = "totalBack";
    private BigDecimal totalBack;  // 总返还

	public static final String CONTROLAMOUNT = "controlAmount";
    /**
     * Paired with controls; this class only carries the limit and never applies it.
     */
    private BigDecimal controlAmount;  // 控制额
    
    
	public static final String CONTROLS = "controls";
    /**
     * A primitive boolean, so it is false until set and can never be null, unlike the BigDecimal
     * figures beside it.
     */
    private boolean controls;  // 是否控制
    
  
	public static final String CUMNOAMOUNT = "cumNoAmount";
    private BigDecimal cumNoAmount;  //累计未还款额
    
	public short getOrBack() {
		return orBack;
	}

	public void setOrBack(short orBack) {
		this.orBack = orBack;
	}

	public SubscribeVVO getSubscribeV() {
		return subscribeV;
	}

	public void setSubscribeV(SubscribeVVO subscribeV) {
		this.subscribeV = subscribeV;
	}

	public SaleContractVO getSaleContract() {
		return saleContract;
	}

	public void setSaleContract(SaleContractVO saleContract) {
		this.saleContract = saleContract;
	}

	public String getSubVoucherId() {
		return subVoucherId;
	}

	public void setSubVoucherId(String subVoucherId) {
		this.subVoucherId = subVoucherId;
	}

	public String getSaleVoucherId() {
		return saleVoucherId;
	}

	public void setSaleVoucherId(String saleVoucherId) {
		this.saleVoucherId = saleVoucherId;
	}

	public BigDecimal getOldAmount() {
		return oldAmount;
	}

	public void setOldAmount(BigDecimal oldAmount) {
		this.oldAmount = oldAmount;
	}

	public BigDecimal getYagentAmount() {
		return yagentAmount;
	}

	public void setYagentAmount(BigDecimal yagentAmount) {
		this.yagentAmount = yagentAmount;
	}

	public BigDecimal getTotalBack() {
		return totalBack;
	}

	public void setTotalBack(BigDecimal totalBack) {
		this.totalBack = totalBack;
	}

	public BigDecimal getControlAmount() {
		return controlAmount;
	}

	public void setControlAmount(BigDecimal controlAmount) {
		this.controlAmount = controlAmount;
	}

	public boolean isControls() {
		return controls;
	}

	public void setControls(boolean controls) {
		this.controls = controls;
	}

	public BuildingVO getBuilding() {
		return building;
	}

	public void setBuilding(BuildingVO building) {
		this.building = building;
	}

	public RoomVO getRoom() {
		return room;
	}

	public void setRoom(RoomVO room) {
		this.room = room;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public Date getSubDate() {
		return subDate;
	}

	public void setSubDate(Date subDate) {
		this.subDate = subDate;
	}

	public Date getSaleDate() {
		return saleDate;
	}

	public void setSaleDate(Date saleDate) {
		this.saleDate = saleDate;
	}

	public BigDecimal getSaleAmount() {
		return saleAmount;
	}

	public void setSaleAmount(BigDecimal saleAmount) {
		this.saleAmount = saleAmount;
	}

	public PaymentModeVO getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(PaymentModeVO paymentMode) {
		this.paymentMode = paymentMode;
	}

	public BigDecimal getBenBack() {
		return benBack;
	}

	public void setBenBack(BigDecimal benBack) {
		this.benBack = benBack;
	}

	public BigDecimal getAgentRate() {
		return agentRate;
	}

	public void setAgentRate(BigDecimal agentRate) {
		this.agentRate = agentRate;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getCumAmount() {
		return cumAmount;
	}

	public void setCumAmount(BigDecimal cumAmount) {
		this.cumAmount = cumAmount;
	}

	public BigDecimal getCumNoAmount() {
		return cumNoAmount;
	}

	public void setCumNoAmount(BigDecimal cumNoAmount) {
		this.cumNoAmount = cumNoAmount;
	}

	public AgentSettlementVO getParent() {
		return parent;
	}

	public void setParent(AgentSettlementVO parent) {
		this.parent = parent;
	}

	
	private AgentSettlementVO parent;//头节点
}
