/*
 * Holds an occupancy management voucher with attachments: a notice date, building, room join
 * notice, sale contract, room, customer, areas, prices, payment mode and handling department. Most
 * getters return a value from a linked object when that object is set and fall back to the stored
 * field otherwise. getSalecontract prefers the join notice's contract over the stored one. The
 * other getters test the stored salecontract, room or customer fields directly.
 */
package org.evlaren.servicemanagement.salesservicemanage.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/** 
* <p>标题：入住管理vo</p>
*/
    
@SuppressWarnings({ "unchecked", "serial" })
public class OccupancyManagementVO extends PVoucherWithAttachmentVO {

	public static final String NOTICEDATE = "noticedate";
	private Date noticedate;
	
	public BuildingVO getBuilding() {
		return building;
	}

	public void setBuilding(BuildingVO building) {
		this.building = building;
	}

	public Date getNoticedate() {
		return noticedate;
	}

	public void setNoticedate(Date noticedate) {
		this.noticedate = noticedate;
	}

	public static final String SALECONTRACT = "salecontract";
	private SaleContractVO salecontract;
	
	public SaleContractVO getSalecontract() {
		// Checks the join notice first. With roomjoinNotice set, its contract is returned even if
		// setSalecontract stored a different one. Otherwise the stored contract is returned, which
		// may be null.
		if(roomjoinNotice!=null){
			return roomjoinNotice.getSalecontract();
		}
		return salecontract;
	}

	public void setSalecontract(SaleContractVO salecontract) {
		this.salecontract = salecontract;
	}

	public static final String BUILDAREA = "buildArea";
	private BigDecimal buildArea;
	
	public BigDecimal getBuildArea() {
		// Tests the salecontract field rather than getSalecontract(). A contract reachable only
		// through roomjoinNotice therefore leaves this returning the stored buildArea. With a
		// stored contract, it reads the build area of that contract's room.
		if(salecontract!=null){
			return salecontract.getRoom().getBuildArea();
		}
		return buildArea;
	}

	public void setBuildArea(BigDecimal buildArea) {
		this.buildArea = buildArea;
	}

	public static final String CUSTOMER = "customer";
	private CustomerVO customer;
	
	public CustomerVO getCustomer() {
		// Returns the contract customer when a contract is stored, otherwise the customer field.
		// getRoom, getPaymentMode and getContractTotalPrices below follow the same
		// stored-contract-first pattern.
		if(salecontract!=null){
			return salecontract.getCustomer();
		}
		return customer;
	}

	public void setCustomer(CustomerVO customer) {
		this.customer = customer;
	}

	public static final String ROOM = "room";
	private RoomVO room;
	
	public RoomVO getRoom() {
		if(salecontract!=null){
			return salecontract.getRoom();
		}
		return room;
	}

	public void setRoom(RoomVO room) {
		this.room = room;
	}

	public static final String BUILDING = "building";
	private BuildingVO building;
	
	public static final String INNERAREA = "innerArea";
	private BigDecimal innerArea;
	
	public BigDecimal getInnerArea() {
		// Checks the room field rather than getRoom(), so a room known only from the contract is
		// not used. With room set it returns that room's inner area, otherwise the stored
		// innerArea.
		if(room!=null){
			return room.getInnerArea();
		}
		return innerArea;
	}

	public void setInnerArea(BigDecimal innerArea) {
		this.innerArea = innerArea;
	}

	public static final String CUSTOMERTEL = "customertel";
	private String customertel;
	
	public String getCustomertel() {
		// Reads the customer field directly, so a customer that only getCustomer() derives from
		// the contract does not supply the phone number.
		if(customer!=null){
			return customer.getOfficeTel();
		}
		return customertel;
	}

	public void setCustomertel(String customertel) {
		this.customertel = customertel;
	}

	public static final String CONTRACTBUILDPRICE = "contractBuildPrice";
	private BigDecimal contractBuildPrice;
	
	public BigDecimal getContractBuildPrice() {
		// Build and inner prices come from the stored room's prices when room is set, and
		// otherwise from the stored fields.
		if(room!=null){
			return room.getBuildPrice();
		}
		return contractBuildPrice;
	}

	public void setContractBuildPrice(BigDecimal contractBuildPrice) {
		this.contractBuildPrice = contractBuildPrice;
	}

	public static final String CONTRACTINNERPRICE = "contractInnerPrice";
	private BigDecimal contractInnerPrice;
	
	public BigDecimal getContractInnerPrice() {
		if(room!=null){
			return room.getInnerPrice();
		}
		return contractInnerPrice;
	}

	public void setContractInnerPrice(BigDecimal contractInnerPrice) {
		this.contractInnerPrice = contractInnerPrice;
	}

	public static final String PAYMENTMODE = "paymentMode";
	private PaymentModeVO paymentMode;
	
	public PaymentModeVO getPaymentMode() {
		if(salecontract!=null){
			return salecontract.getPaymentMode();
		}
		return paymentMode;
	}

	public void setPaymentMode(PaymentModeVO paymentMode) {
		this.paymentMode = paymentMode;
	}

	public static final String CONTRACTTOTALPRICES = "contractTotalPrices";
	private BigDecimal contractTotalPrices;
	
	public BigDecimal getContractTotalPrices() {
		if(salecontract!=null){
			return salecontract.getContractAmount();
		}
		return contractTotalPrices;
	}

	public void setContractTotalPrices(BigDecimal contractTotalPrices) {
		this.contractTotalPrices = contractTotalPrices;
	}

	public static final String GESTORDEPT = "gestorDept";
	private DepartmentVO gestorDept;
	
	public DepartmentVO getGestorDept() {
		return gestorDept;
	}

	public void setGestorDept(DepartmentVO gestorDept) {
		this.gestorDept = gestorDept;
	}

	public static final String ROOMJOINNOTICE = "roomjoinNotice";
	private RoomjoinNoticeVO roomjoinNotice;
	
	public RoomjoinNoticeVO getRoomjoinNotice() {
		return roomjoinNotice;
	}

	public void setRoomjoinNotice(RoomjoinNoticeVO roomjoinNotice) {
		this.roomjoinNotice = roomjoinNotice;
	}
}
