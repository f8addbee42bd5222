/*
 * Holds the header of a ticket management voucher, whose lines live in the superclass line store
 * rather than in a field. Several getters (customer, room, building, contract date, office tel,
 * payment mode, contract amount) prefer values read from the linked sale contract. They fall back
 * to their stored field only when no contract is set, so setting a contract hides whatever those
 * setters stored. The remaining fields, including customerOid, roomOid and the accumulated and
 * outstanding amounts, are plain stored values with no derivation.
 */
package org.evlaren.financemanagement.billmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.system.organization.vo.StaffVO;

public class TicketManagementVO extends PHDVoucherVO {

	/**
	 * Lines are kept by the superclass under the key "ticketManagementLine". The getter and setter
	 * must use the same key string, or lines written by one are not seen by the other.
	 */
	public Collection getTicketManagementLine() {
		return super.getLine("ticketManagementLine");
	}

	public void setTicketManagementLine(Collection ticketManagementLine) {
		setLine("ticketManagementLine", ticketManagementLine);
	}

	/**
	 * When non-null, this contract takes priority in the derived getters below; when null, each of
	 * them returns its own stored field.
	 */
	public static final String CONTRACT = "contract";
	private SaleContractVO contract;

	public static final String CHANGEDATE = "changeDate";
	private java.sql.Date changeDate;

	public static final String DRAWER = "drawer";
	private StaffVO drawer;

	public static final String INVOICEAMOUNT = "invoiceAmount";
	private BigDecimal invoiceAmount;

	public static final String INVOICENO = "invoiceNo";
	private String invoiceNo;

	public static final String CUSTOMER = "customer";
	private CustomerVO customer;

	public static final String ROOM = "room";
	private RoomVO room;

	/**
	 * Kept apart from customer: getCustomerOid never consults the contract, so it can differ from
	 * getCustomer when a contract is set.
	 */
	public static final String CUSTOMEROID = "customerOid";
	private CustomerVO customerOid;

	public static final String ROOMOID = "roomOid";
	private RoomVO roomOid;

	public static final String BUILDING = "building";
	private String building;

	public static final String CONTRACTDATE = "contractDate";
	private java.sql.Date contractDate;

	public static final String OFFICETEL = "officeTel";
	private String officeTel;

	public static final String PAYMENTMODE = "paymentMode";
	private String paymentMode;

	public static final String CONTRACTAMOUNT = "contractAmount";
	private BigDecimal contractAmount;

	public static final String ACCUMULATEDAMOUNT = "accumulatedAmount";
	private BigDecimal accumulatedAmount;

	public static final String OUTSTANDINGAMOUNT = "outstandingAmount";
	private BigDecimal outstandingAmount;

	public SaleContractVO getContract() {
		return contract;
	}

	public void setContract(SaleContractVO contract) {
		this.contract = contract;
	}

	public java.sql.Date getChangeDate() {
		return changeDate;
	}

	public void setChangeDate(java.sql.Date changeDate) {
		this.changeDate = changeDate;
	}

	public StaffVO getDrawer() {
		return drawer;
	}

	public void setDrawer(StaffVO drawer) {
		this.drawer = drawer;
	}

	public BigDecimal getInvoiceAmount() {
		return invoiceAmount;
	}

	public void setInvoiceAmount(BigDecimal invoiceAmount) {
		this.invoiceAmount = invoiceAmount;
	}

	public String getInvoiceNo() {
		return invoiceNo;
	}

	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	public CustomerVO getCustomer() {
		// With a contract, the customer comes from the contract's sale opportunity, and a value
		// passed to setCustomer is ignored until the contract is cleared.
		if(contract != null){
			return contract.getSaleOpporunity().getCustomer();
		}else{
			return customer;
		}
	}

	public void setCustomer(CustomerVO customer) {
		this.customer = customer;
	}

	public RoomVO getRoom() {
		// For example, with a contract whose room is R and after setRoom(S), this returns R; with
		// contract null it returns S.
		if(contract != null){
			return contract.getRoom();
		}else{
			return room;
		}
	}

	public void setRoom(RoomVO room) {
		this.room = room;
	}

	/**
	 * This reads the room through getRoom(), so a room known only through the contract also
	 * supplies the building name.
	 */
	public String getBuilding() {
		// The building field is returned only when getRoom yields null, for example when the
		// contract is unset and setRoom was never called.
		if(getRoom() != null){
			return getRoom().getBuilding().getName();
		}else{
			return building;
		}
	}

	public void setBuilding(String building) {
		this.building = building;
	}

	public java.sql.Date getContractDate() {
		if(contract != null){
			return contract.getVoucherDate();
		}else{
			return contractDate;
		}
	}

	public void setContractDate(java.sql.Date contractDate) {
		this.contractDate = contractDate;
	}

	/**
	 * This reads the customer through getCustomer(), so a customer derived from the contract is
	 * used here.
	 */
	public String getOfficeTel() {
		if(getCustomer() != null){
			return getCustomer().getOfficeTel();
		}else{
			return officeTel;
		}
	}

	public void setOfficeTel(String officeTel) {
		this.officeTel = officeTel;
	}

	public String getPaymentMode() {
		// With a contract, the contract's payment mode object is reduced to its name, so the value
		// stored by setPaymentMode is not returned.
		if(contract != null){
			return contract.getPaymentMode().getName();
		}else{
			return paymentMode;
		}
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public BigDecimal getContractAmount() {
		// With a contract, the amount is the contract's room amount, not any value set through
		// setContractAmount.
		if(contract != null){
			return contract.getRoomAmount();
		}else{
			return contractAmount;
		}
	}

	public void setContractAmount(BigDecimal contractAmount) {
		this.contractAmount = contractAmount;
	}

	/**
	 * Not computed from the lines here; whatever was last set is returned.
	 */
	public BigDecimal getAccumulatedAmount() {
		return accumulatedAmount;
	}

	public void setAccumulatedAmount(BigDecimal accumulatedAmount) {
		this.accumulatedAmount = accumulatedAmount;
	}

	public BigDecimal getOutstandingAmount() {
		return outstandingAmount;
	}

	public void setOutstandingAmount(BigDecimal outstandingAmount) {
		this.outstandingAmount = outstandingAmount;
	}

	public CustomerVO getCustomerOid() {
		return customerOid;
	}

	public void setCustomerOid(CustomerVO customerOid) {
		this.customerOid = customerOid;
	}

	public RoomVO getRoomOid() {
		return roomOid;
	}

	public void setRoomOid(RoomVO roomOid) {
		this.roomOid = roomOid;
	}

}
