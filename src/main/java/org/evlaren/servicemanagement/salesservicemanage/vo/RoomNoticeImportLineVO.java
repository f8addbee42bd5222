/*
 * One imported room row of an occupancy notice. Most getters ignore the fields their setters fill
 * and instead read live values from the attached room or sale contract. Room status and the two
 * areas come from the room. Payment mode, unit prices, contract amount and customer come from the
 * sale contract. So room or saleContract must be set before those getters return anything but null
 * (or 0 for status). The parent link ties the row back to its RoomjoinNoticeVO header.
 */
package org.evlaren.servicemanagement.salesservicemanage.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class RoomNoticeImportLineVO extends HdVoucherDetailVO{
	public RoomNoticeImportLineVO() {
		super();
	}
	
	/**
	 * Each public String constant holds the property name of the field declared beneath it,
	 * spelled as in its getter and setter.
	 */
	public static final String ROOMSTATUS = "roomStatus";
	//房源状态
	private short roomStatus=-1;
	public static final String ROOM="room";
	//房号
	private RoomVO room;
	public static final String SALECONTRACT="saleContract";
	//销售合同
	private SaleContractVO saleContract;
	public static final String BUILDAREA="buildArea";
	//建筑面积
	private BigDecimal buildArea;
	public static final String INNERAREA="innerArea";
	//套内面积
	private BigDecimal innerArea;
	public static final String PAYMENTMODE="paymentMode";
	//付款方式
	private PaymentModeVO paymentMode;
	public static final String BUILDPRICE="buildPrice";
	//合同建筑单价
	private BigDecimal buildPrice;
	public static final String INNERPRICE="innerPrice";
	//合同套内单价
	private BigDecimal innerPrice;
	public static final String CONTRACTAMOUNT="contractAmount";
	//合同金额
	private BigDecimal contractAmount;
	public static final String CUSTOMER="customer";
	//购房对象
	private CustomerVO customer;
	//主表实例对象
	private RoomjoinNoticeVO parent;

	/**
	 * Reads the status from room each time and never consults the roomStatus field. With no room
	 * it returns 0, not the field's default of -1.
	 */
	public short getRoomStatus(){
		if(room!=null)
			return room.getRoomStatus();
		else return 0;
	}
	/**
	 * Only fills the field, which getRoomStatus does not read.
	 */
	public void setRoomStatus(short roomStatus){
		this.roomStatus=roomStatus;
	}
	public RoomVO getRoom(){
		return this.room;
	}
	public void setRoom(RoomVO room){
		this.room=room;
	}
	public SaleContractVO getSaleContract(){
		return this.saleContract;
	}
	public void setSaleContract(SaleContractVO saleContract){
		this.saleContract=saleContract;
	}
	/**
	 * Area is taken from room, so it is null until setRoom is given a non-null room.
	 */
	public BigDecimal getBuildArea() {
		if(this.room != null)
			return room.getBuildArea();
		else return null;
	}
	/**
	 * The value stored here is not what getBuildArea returns. The same holds for the innerArea,
	 * paymentMode, buildPrice, innerPrice, contractAmount and customer setters.
	 */
	public void setBuildArea(BigDecimal buildArea) {
		this.buildArea = buildArea;
	}
	public BigDecimal getInnerArea() {
		if(this.room != null)
			return room.getInnerArea();
		else return null;		
	}
	public void setInnerArea(BigDecimal innerArea) {
		this.innerArea = innerArea;
	}
	/**
	 * This getter and the four below it read through saleContract. Replacing the contract changes
	 * all five at once, and each returns null while no contract is set.
	 */
	public PaymentModeVO getPaymentMode() {
		if(this.saleContract != null)
			return saleContract.getPaymentMode();
		else return null;
	}
	public void setPaymentMode(PaymentModeVO paymentMode) {
		this.paymentMode = paymentMode;
	}
	public BigDecimal getBuildPrice() {
		if(this.saleContract != null)
			return saleContract.getContractBuildPrice();
		else return null;
	}
	public void setBuildPrice(BigDecimal buildPrice) {
		this.buildPrice = buildPrice;
	}
	public BigDecimal getInnerPrice() {
		if(this.saleContract != null)
			return saleContract.getContractInnerPrice();
		else return null;
	}
	public void setInnerPrice(BigDecimal innerPrice) {
		this.innerPrice = innerPrice;
	}
	public BigDecimal getContractAmount() {
		if(this.saleContract != null)
			return saleContract.getContractAmount();
		else return null;
	}
	public void setContractAmount(BigDecimal contractAmount) {
		this.contractAmount = contractAmount;
	}
	/**
	 * The customer comes from the contract, so setCustomer has no effect on what this returns.
	 */
	public CustomerVO getCustomer() {
		if(this.saleContract != null)
			return saleContract.getCustomer();
		else return null;
	}
	public void setCustomer(CustomerVO customer) {
		this.customer = customer;
	}
	/**
	 * Back-reference to the header notice. This class never sets it itself.
	 */
	public RoomjoinNoticeVO getParent() {
		return parent;
	}
	public void setParent(RoomjoinNoticeVO parent) {
		this.parent = parent;
	}
}
