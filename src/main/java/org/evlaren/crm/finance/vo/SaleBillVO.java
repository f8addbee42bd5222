/*
 * Single-level sale bill voucher, with no detail lines. It links a room and a customer to a bill
 * amount, a bill type code, a contract type code, a contract id and a bill id. It extends the
 * general voucher type, and each public String constant equals its field's name. Getters and
 * setters read and write the fields directly, without validation.
 */
package org.evlaren.crm.finance.vo;

import com.fennorex.ris.core.vo.PGeneralVoucherVO;

import java.math.BigDecimal;

import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class SaleBillVO extends PGeneralVoucherVO {
	public final static String ROOM = "room";
	private RoomVO room;
	public final static String CUSTOMER = "customer";
	private CustomerVO customer;
	public final static String BILLTYPE = "billType";
	/**
	 * billType and contractType below both start at -1 instead of 0. A freshly built bill
	 * therefore reports -1 for each until its setter is called.
	 */
	private short billType = -1;
	public final static String BILLAMOUNT = "billAmount";
	/**
	 * A BigDecimal that stays null until setBillAmount is called, so arithmetic on the getter's
	 * result needs a null check first.
	 */
	private BigDecimal billAmount;
	public final static String CONTRACTTYPE = "contractType";
	private short contractType =-1 ;
	public final static String CONTRACTID = "contractID";
	/**
	 * The contract is kept only as an id String. billID below is a separate string id, and nothing
	 * here ties it to this object's own identity.
	 */
	private String contractID;
	public final static String BILLID = "billID";
	private String billID;
	public SaleBillVO() {
		super();
	}
	
	/**
	 * @return room
	 */
	public RoomVO getRoom() {
		return room;
	}

	/**
	 * @param room 要设置的 room
	 */
	public void setRoom(RoomVO room) {
		this.room = room;
	}

	/**
	 * @return customer
	 */
	public CustomerVO getCustomer() {
		return customer;
	}

	/**
	 * @param customer 要设置的 customer
	 */
	public void setCustomer(CustomerVO customer) {
		this.customer = customer;
	}

	/**
	 * @return billType
	 */
	public short getBillType() {
		return billType;
	}

	/**
	 * @param billType 要设置的 billType
	 */
	public void setBillType(short billType) {
		this.billType = billType;
	}

	/**
	 * @return billAmount
	 */
	public BigDecimal getBillAmount() {
		return billAmount;
	}

	/**
	 * @param billAmount 要设置的 billAmount
	 */
	public void setBillAmount(BigDecimal billAmount) {
		this.billAmount = billAmount;
	}

	/**
	 * @return contractType
	 */
	public short getContractType() {
		return contractType;
	}

	/**
	 * @param contractType 要设置的 contractType
	 */
	public void setContractType(short contractType) {
		this.contractType = contractType;
	}

	/**
	 * @return contractID
	 */
	public String getContractID() {
		return contractID;
	}

	/**
	 * @param contractID 要设置的 contractID
	 */
	public void setContractID(String contractID) {
		this.contractID = contractID;
	}

	/**
	 * @return billID
	 */
	public String getBillID() {
		return billID;
	}

	/**
	 * @param billID 要设置的 billID
	 */
	public void setBillID(String billID) {
		this.billID = billID;
	}


	
}
