/*
 * Single-level voucher for a booking receipt, with no detail lines. Its superclass is the general
 * voucher type, not the header-and-lines type that BankGatheringVVO and ContractGatheringVVO
 * extend. It ties a room, a customer and a BookingVoucherVO to the money received: currency,
 * gathering amount, exchange rate and natural amount. It also records how payment was made: a
 * balance mode, a balance number, a bank, an account and a payer name. Each public String constant
 * equals its field's name. The fields are plain values with no validation or derivation between
 * them.
 */
package org.evlaren.crm.finance.vo;

import com.fennorex.ris.core.vo.PGeneralVoucherVO;

import java.math.BigDecimal;

import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.sale.vo.BookingVoucherVO;
import org.evlaren.groupmanagement.groupdata.vo.BalanceModeVO;
import org.evlaren.groupmanagement.groupdata.vo.BankVO;
import org.evlaren.groupmanagement.groupdata.vo.CurrencyVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class BookingGatheringVVO extends PGeneralVoucherVO {
	/**
	 * Only calls the superclass constructor. All object fields start as null and gatheringType
	 * starts at -1.
	 */
	public BookingGatheringVVO(){super();}
	public final static String ROOM = "room";
	private RoomVO room;
	public final static String CUSTOMER = "customer";
	private CustomerVO customer;
	public final static String BOOKINGV = "bookingV";
	/**
	 * Reference to the booking voucher this receipt belongs to. BOOKINGV names it as the property
	 * string "bookingV".
	 */
	private BookingVoucherVO bookingV;
	public final static String CURRENCY = "currency";
	private CurrencyVO currency;
	public final static String GATHERINGAMOUNT = "gatheringAmount";
	private BigDecimal gatheringAmount;
	public final static String EXCHANGERATE = "exchangeRate";
	private BigDecimal exchangeRate;
	public final static String NATURALAMOUNT = "naturalAmount";
	/**
	 * Stored independently of gatheringAmount and exchangeRate. Setting either of those does not
	 * change this value, so a caller that changes one must update the others itself.
	 */
	private BigDecimal naturalAmount;
	public final static String GATHERINGTYPE = "gatheringType";
	/**
	 * Starts at -1 instead of Java's default of 0, so a freshly built object reports -1 until
	 * setGatheringType is called. Code reading this field should treat -1 as the value it has
	 * before any setter runs.
	 */
	private short gatheringType = -1;
	public final static String BALANCEMODE = "balanceMode";
	/**
	 * Reference to a BalanceModeVO. The string balanceNo below is stored separately, and nothing
	 * here links the two.
	 */
	private BalanceModeVO balanceMode;		
	public final static String BALANCENO = "balanceNo";
	private String balanceNo;
	public final static String BANK = "bank";
	private BankVO bank;
	public final static String BANKACCOUNT = "bankAccount";
	private String bankAccount;
	public final static String PAYER = "payer";
	/**
	 * Free-text name of whoever paid. It is a String, not a CustomerVO, so it can differ from the
	 * customer field.
	 */
	private String payer;
	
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
	 * @return bookingV
	 */
	public BookingVoucherVO getBookingV() {
		return bookingV;
	}
	/**
	 * @param bookingV 要设置的 bookingV
	 */
	public void setBookingV(BookingVoucherVO bookingV) {
		this.bookingV = bookingV;
	}
	/**
	 * @return currency
	 */
	public CurrencyVO getCurrency() {
		return currency;
	}
	/**
	 * @param currency 要设置的 currency
	 */
	public void setCurrency(CurrencyVO currency) {
		this.currency = currency;
	}
	/**
	 * @return gatheringAmount
	 */
	public BigDecimal getGatheringAmount() {
		return gatheringAmount;
	}
	/**
	 * @param gatheringAmount 要设置的 gatheringAmount
	 */
	public void setGatheringAmount(BigDecimal gatheringAmount) {
		this.gatheringAmount = gatheringAmount;
	}
	/**
	 * @return exchangeRate
	 */
	public BigDecimal getExchangeRate() {
		return exchangeRate;
	}
	/**
	 * @param exchangeRate 要设置的 exchangeRate
	 */
	public void setExchangeRate(BigDecimal exchangeRate) {
		this.exchangeRate = exchangeRate;
	}
	/**
	 * @return naturalAmount
	 */
	public BigDecimal getNaturalAmount() {
		return naturalAmount;
	}
	/**
	 * @param naturalAmount 要设置的 naturalAmount
	 */
	public void setNaturalAmount(BigDecimal naturalAmount) {
		this.naturalAmount = naturalAmount;
	}
	/**
	 * @return gatheringType
	 */
	public short getGatheringType() {
		return gatheringType;
	}
	/**
	 * @param gatheringType 要设置的 gatheringType
	 */
	public void setGatheringType(short gatheringType) {
		this.gatheringType = gatheringType;
	}
	/**
	 * @return balanceMode
	 */
	public BalanceModeVO getBalanceMode() {
		return balanceMode;
	}
	/**
	 * @param balanceMode 要设置的 balanceMode
	 */
	public void setBalanceMode(BalanceModeVO balanceMode) {
		this.balanceMode = balanceMode;
	}
	/**
	 * @return balanceNo
	 */
	public String getBalanceNo() {
		return balanceNo;
	}
	/**
	 * @param balanceNo 要设置的 balanceNo
	 */
	public void setBalanceNo(String balanceNo) {
		this.balanceNo = balanceNo;
	}

	/**
	 * @return bank
	 */
	public BankVO getBank() {
		return bank;
	}
	/**
	 * @param bank 要设置的 bank
	 */
	public void setBank(BankVO bank) {
		this.bank = bank;
	}
	/**
	 * @return bankAccount
	 */
	public String getBankAccount() {
		return bankAccount;
	}
	/**
	 * @param bankAccount 要设置的 bankAccount
	 */
	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}
	/**
	 * @return payer
	 */
	public String getPayer() {
		return payer;
	}
	/**
	 * @param payer 要设置的 payer
	 */
	public void setPayer(String payer) {
		this.payer = payer;
	}
}
