/*
 * Holds the header of a RentSignningStorp voucher: the RentSignningVO contract it refers to, the
 * customer, a stop type, a date, a room set, a reason text and a money amount. Its detail lines
 * are kept by the inherited line storage under the key "rentSignningStorpLine", and each
 * RentSignningStorpLineVO can point back here through its parent field. getCustomerNameStr derives
 * display text from the customer object.
 */
package org.evlaren.businessandpropertyman.rentmanager.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Set;

import org.evlaren.crm.customer.vo.CustomerVO;

public class RentSignningStorpVO extends PHDVoucherVO{

	
	
	public static final String SIGNNING = "signning";
	private RentSignningVO signning;
	
	public static final String CUSTOMERNAME = "customerName";
	private CustomerVO customerName;
	
	public static final String STOPTYPE = "stopType";
	/**
	 * Starts at -1, so an unset stop type reads as -1, not 0.
	 */
	private short stopType = -1;
	
	public static final String RENTDATE = "rentDate";
	private  java.sql.Date rentDate;
	
	public static final String ROOMINFO = "roomInfo";
	/**
	 * Raw Set with no element type, so callers cast whatever it holds.
	 */
	private Set roomInfo;
	
	public static final String REASONEXPLAIN = "reasonExplain";
	private String reasonExplain;
	
	public static final String QUALRENTMONEY = "qualRentMoney";
	private BigDecimal qualRentMoney;
	
	private String customerNameStr;
	
	
	
	
	
	public BigDecimal getQualRentMoney() {
		return qualRentMoney;
	}
	public void setQualRentMoney(BigDecimal qualRentMoney) {
		this.qualRentMoney = qualRentMoney;
	}
	/**
	 * Reads the lines from the base class by key. The key must match the one in
	 * setRentSignningStorpLine, or the getter and setter address different collections.
	 */
	@SuppressWarnings("unchecked")
	public Collection getRentSignningStorpLine() {
		return super.getLine("rentSignningStorpLine");
	}
	public void setRentSignningStorpLine(Collection rentSignningStorpLine) {
		setLine("rentSignningStorpLine", rentSignningStorpLine);
	}
	
	
	
	
	
	public RentSignningVO getSignning() {
		return signning;
	}
	public void setSignning(RentSignningVO signning) {
		this.signning = signning;
	}
	public CustomerVO getCustomerName() {
		return customerName;
	}
	public void setCustomerName(CustomerVO customerName) {
		this.customerName = customerName;
	}
	public short getStopType() {
		return stopType;
	}
	public void setStopType(short stopType) {
		this.stopType = stopType;
	}
	public java.sql.Date getRentDate() {
		return rentDate;
	}
	public void setRentDate(java.sql.Date rentDate) {
		this.rentDate = rentDate;
	}
	public Set getRoomInfo() {
		return roomInfo;
	}
	public void setRoomInfo(Set roomInfo) {
		this.roomInfo = roomInfo;
	}
	public String getReasonExplain() {
		return reasonExplain;
	}
	public void setReasonExplain(String reasonExplain) {
		this.reasonExplain = reasonExplain;
	}
	/**
	 * 客户名称Str
	 * @return
	 */
	public String getCustomerNameStr() {
		// Computed on each call from customerName rather than from a stored string: it returns ""
		// when no customer is set and otherwise the customer's name.
		if(this.customerName == null)
			return "";
		return customerName.getName();
	}
	public void setCustomerNameStr(String customerNameStr) {
		this.customerNameStr = customerNameStr;
	}
	
	/**
	 * Plain-text room number kept beside the roomInfo set; neither is derived from the other here.
	 */
	private String roomNo;

	public static final String ROOMNO = "roomNo";
	
	public String getRoomNo() {
		return roomNo;
	}
	public void setRoomNo(String roomNo) {
		this.roomNo = roomNo;
	}
	
	
}
