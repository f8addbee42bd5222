/*
 * Header of a bank gathering voucher. It holds a bank, an account string, a currency, a gathering
 * amount, an exchange rate, a natural amount and a fund flag, and the superclass keeps the detail
 * lines. The lines are stored and fetched through the inherited getLine and setLine under the key
 * "bankGatheringVLine", so the getter and the setter must use the same string or the lines would
 * not be found. Every field is stored exactly as given. No setter checks a value or works out one
 * amount from another, so the amounts and the rate stay consistent only if callers set them that
 * way.
 */
package org.evlaren.crm.finance.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.groupmanagement.groupdata.vo.BankVO;
import org.evlaren.groupmanagement.groupdata.vo.CurrencyVO;

public class BankGatheringVVO extends PHDVoucherVO {

	/**
	 * Returns the untyped Collection that the superclass holds under the line key. This class does
	 * not check the element type, although BankGatheringVLineVO rows point back to this class as
	 * their parent.
	 */
	public Collection getBankGatheringVLine()
	{
		return super.getLine("bankGatheringVLine");
	}
	/**
	 * Replaces the stored lines under the same key the getter reads. It does not touch each row's
	 * parent reference.
	 */
	public void setBankGatheringVLine(Collection coll )
	{
		setLine("bankGatheringVLine", coll);
	}
	public BankGatheringVVO()
	{
		super();
	}
	
	/**
	 * Each name constant below equals the field it precedes. Unlike ContractGatheringVVO, this
	 * class has no constant for the line key, so the literal appears twice above.
	 */
	public final static String BANK = "bank";
	private BankVO bank;
	public final static String BANKACCOUNT = "bankAccount";
	private String bankAccount;
	public final static String CURRENCY = "currency";
	private CurrencyVO currency;
	public final static String GATHERINGAMOUNT = "gatheringAmount";
	private BigDecimal gatheringAmount;
	public final static String EXCHANGERATE = "exchangeRate";
	private BigDecimal exchangeRate;
	public final static String NATURALAMOUNT = "naturalAmount";
	private BigDecimal naturalAmount;
	public final static String FUND = "fund";
	/**
	 * A primitive boolean, so it is false until setFund is called and it can never be null.
	 */
	private boolean fund;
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
	 * @return fund
	 */
	public boolean isFund() {
		return fund;
	}

	/**
	 * @param fund 要设置的 fund
	 */
	public void setFund(boolean fund) {
		this.fund = fund;
	}

 
 
}
