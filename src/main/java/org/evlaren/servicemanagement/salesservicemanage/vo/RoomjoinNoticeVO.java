/*
 * Header of a room occupancy notice, built on a voucher type that supports attachments.
 * Contract-related values are read live from the linked sale contract: room, both areas, customer,
 * office phone, unit prices, payment mode and total price. So setSalecontract decides them, and
 * each is null without a contract. Scheduling and acceptance data are plain stored fields: notice
 * date, fee start date, acceptance window and place, delivery mode, status, required and missing
 * documents, and department. Four child collections live in the inherited line store under string
 * keys: plan lines, import lines, money lines and attachments.
 */
package org.evlaren.servicemanagement.salesservicemanage.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class RoomjoinNoticeVO extends PVoucherWithAttachmentVO {
	public RoomjoinNoticeVO(){
		super();
	}
	/**
	 * NOTICEDATE, SALECONTRACT and CUSTOMERTEL hold lowercase names that match their lowercase
	 * fields, while the other constants use camelCase. Keep each constant equal to its field's
	 * property name.
	 */
	public static final String NOTICEDATE="noticedate";
	//入伙日期
	private Date noticedate;

	public static final String SALECONTRACT="salecontract";
	//销售合同
	private SaleContractVO salecontract;
	public static final String ROOM="room";
	//所购房产
	private RoomVO room;
	public static final String INNERAREA="innerArea";
	//套内面积
	private BigDecimal innerArea;
	public static final String BUILDAREA="buildArea";
	//建筑面积
	private BigDecimal buildArea;
	public static final String CUSTOMER = "customer";
	//购房对象
	private SaleOpporunityVO customer;
	public static final String CUSTOMERTEL = "customertel";
	//联系电话
	private String customertel;
	public static final String CONTRACTBUILDPRICE = "contractBuildPrice";
	//合同建筑单价
	private BigDecimal contractBuildPrice;
	public static final String CONTRACTINNERPRICE = "contractInnerPrice";
	//合同套内单价
	private BigDecimal contractInnerPrice;
	public static final String PAYMENTMODE =  "paymentMode";
	//付款方式
	private PaymentModeVO paymentMode;
	public static final String CONTRACTTOTALPRICES = "contractTotalPrices";
	//合同总价
	private BigDecimal contractTotalPrices;
	public static final String GESTORDEPT = "gestorDept";
	//责任部门
	private DepartmentVO gestorDept;

	/**
	 * These accessors come before their field's declaration, which Java allows because fields are
	 * class members.
	 */
	public Date getAppointManageDate() {
		return appointManageDate;
	}

	public void setAppointManageDate(Date appointManageDate) {
		this.appointManageDate = appointManageDate;
	}

	public static final String APPOINTMANAGEDATE = "appointManageDate";
	//约定管理费收费起始日期
	private Date appointManageDate;
	public static final String BEGINDATE = "beginDate";
	//入住验收开始日期
	private Date beginDate;
	public static final String ENDDATE = "endDate";
	//入住验收截止日期
	private Date endDate;
	public static final String MANAGELOCATION = "manageLocation";
	//入住验收地点
	private String manageLocation;
	public static final String DELIVERYMODE = "deliveryMode";
	//交房方式
	private String deliveryMode;
	public static final String JOINSTATUS = "joinStatus";
	//入伙状态
	private short joinStatus = -1;
	public static final String SHOULDDATA = "shouldData";
	//应备资料
	private String shouldData;
	public static final String LACKDATA = "lackData";
	//缺少资料
	private String lackData;

	public String getLackData() {
		return lackData;
	}

	public void setLackData(String lackData) {
		this.lackData = lackData;
	}

	public String getShouldData() {
		return shouldData;
	}
	public void setShouldData(String shouldData) {
		this.shouldData = shouldData;
	}
	public short getJoinStatus() {
		return joinStatus;
	}
	public void setJoinStatus(short joinStatus) {
		this.joinStatus = joinStatus;
	}
	public String getDeliveryMode() {
		return deliveryMode;
	}
	public void setDeliveryMode(String deliveryMode) {
		this.deliveryMode = deliveryMode;
	}
	public String getManageLocation() {
		return manageLocation;
	}
	public void setManageLocation(String manageLocation) {
		this.manageLocation = manageLocation;
	}
	public Date getBeginDate() {
		return beginDate;
	}
	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	/**
	 * Attachments are stored as a line collection under the same key that getAttachmentProperty
	 * returns. Renaming one without the other would split them apart.
	 */
	public Collection getRoomjoinNoticeLineAttach() {
		return super.getLine("roomjoinNoticeLineAttach");
	}
	public void setRoomjoinNoticeLineAttach(Collection roomjoinNoticeLineAttach) {
		super.setLine("roomjoinNoticeLineAttach", roomjoinNoticeLineAttach);
	}
	public Date getNoticedate(){
		return this.noticedate;
	}
	public void setNoticedate(Date noticedate){
		this.noticedate=noticedate;
	}
	public SaleContractVO getSalecontract(){
		return this.salecontract;
	}
	public void setSalecontract(SaleContractVO salecontract){
		this.salecontract=salecontract;
	}
	/**
	 * The room comes from the contract, not from the room field that setRoom fills.
	 */
	public RoomVO getRoom(){
		if(salecontract != null)
			return salecontract.getRoom();
		else return null;
	}
	public void setRoom(RoomVO room){
		this.room=room;
	}
	/**
	 * Both the contract and its room must be present; a contract without a room gives null. The
	 * same check guards getBuildArea.
	 */
	public BigDecimal getInnerArea() {
		if(this.salecontract != null && salecontract.getRoom() != null)
			return salecontract.getRoom().getInnerArea();
		else return null;
	}
	public void setInnerArea(BigDecimal innerArea) {
		this.innerArea = innerArea;
	}
	public BigDecimal getBuildArea() {
		if(this.salecontract != null && salecontract.getRoom() != null)
			return salecontract.getRoom().getBuildArea();
		else return null;		
	}
	public void setBuildArea(BigDecimal buildArea) {
		this.buildArea = buildArea;
	}
	/**
	 * The customer here is the contract's sale opportunity, not its customer record.
	 */
	public SaleOpporunityVO getCustomer() {
		if(this.salecontract!=null)
			return salecontract.getSaleOpporunity();
		else return null;
	}
	public void setCustomer(SaleOpporunityVO customer) {
		this.customer = customer;
	}
	/**
	 * Returns the office telephone of the contract's customer record. It is null if either the
	 * contract or its customer is missing.
	 */
	public String getCustomertel() {
		if(this.salecontract!=null && this.salecontract.getCustomer()!=null)
			return this.salecontract.getCustomer().getOfficeTel();
		else return null;
	}
	public void setCustomertel(String customertel) {
		this.customertel = customertel;
	}
	public BigDecimal getContractBuildPrice() {
		if(this.salecontract!=null)
			return salecontract.getContractBuildPrice();
		else return null;
	}
	public void setContractBuildPrice(BigDecimal contractBuildPrice) {
		this.contractBuildPrice = contractBuildPrice;
	}
	public BigDecimal getContractInnerPrice() {
		if(this.salecontract!=null)
			return salecontract.getContractInnerPrice();
		else return null;
	}
	public void setContractInnerPrice(BigDecimal contractInnerPrice) {
		this.contractInnerPrice = contractInnerPrice;
	}
	public PaymentModeVO getPaymentMode() {
		if(this.salecontract!=null)
			return salecontract.getPaymentMode();
		else return null;
	}
	public void setPaymentMode(PaymentModeVO paymentMode) {
		this.paymentMode = paymentMode;
	}
	/**
	 * The total price is the contract amount; the stored contractTotalPrices field is not read.
	 */
	public BigDecimal getContractTotalPrices() {
		if(this.salecontract!=null)
			return salecontract.getContractAmount();
		else return null;
	}
	public void setContractTotalPrices(BigDecimal contractTotalPrices) {
		this.contractTotalPrices = contractTotalPrices;
	}
	public DepartmentVO getGestorDept() {
		return gestorDept;
	}
	public void setGestorDept(DepartmentVO gestorDept) {
		this.gestorDept = gestorDept;
	}
	/**
	 * Each child collection is read and written by its string key. For example,
	 * getRoomjoinNoticeLine returns whatever setRoomjoinNoticeLine stored under
	 * roomjoinNoticeLine, so the two keys in a pair must stay identical.
	 */
	public Collection getRoomjoinNoticeLine(){
		return super.getLine("roomjoinNoticeLine");
	}
	public void setRoomjoinNoticeLine(Collection roomjoinNoticeLine){
		super.setLine("roomjoinNoticeLine", roomjoinNoticeLine);
	}
	/**
	 * Returns the same key that the attachment accessors above pass to getLine and setLine.
	 */
	public String getAttachmentProperty() {
		return "roomjoinNoticeLineAttach";
	}
	public Collection getRoomNoticeImportLine() {
		return super.getLine("roomNoticeImportLine");
	}
	public void setRoomNoticeImportLine(Collection roomNoticeImportLine) {
		super.setLine("roomNoticeImportLine", roomNoticeImportLine);
	}
	public Collection getRoomNoticeMoneyLine() {
		return super.getLine("roomNoticeMoneyLine");
	}
	public void setRoomNoticeMoneyLine(Collection roomNoticeMoneyLine) {
		super.setLine("roomNoticeMoneyLine", roomNoticeMoneyLine);
	}		
}
