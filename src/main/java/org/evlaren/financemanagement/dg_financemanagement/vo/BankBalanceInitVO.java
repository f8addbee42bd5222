/*
 * Holds the opening balance of one bank account for a given year and month, as a voucher-type
 * value object built on GeneralVoucherVO. Each field sits under a public string constant whose
 * value is that field's own name, so the property can be named as text.
 */
package org.evlaren.financemanagement.dg_financemanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralVoucherVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.groupmanagement.groupdata.vo.BankVO;

public class BankBalanceInitVO extends GeneralVoucherVO {
	public static final String YEAR = "year";
	private int year;

	public static final String MONTH = "month";
	private int month;

	public static final String BANK = "bank";
	private BankVO bank;

	public static final String BANKACCOUNT = "bankAccount";
	private BankAccountVO bankAccount;

	public static final String INITBALANCE = "initBalance";
	/**
	 * Starts null rather than zero until set, and the setters store every value as given, with no
	 * range check on year or month.
	 */
	private BigDecimal initBalance;

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public BankVO getBank() {
		return bank;
	}

	public void setBank(BankVO bank) {
		this.bank = bank;
	}

	public BankAccountVO getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(BankAccountVO bankAccount) {
		this.bankAccount = bankAccount;
	}

	public BigDecimal getInitBalance() {
		return initBalance;
	}

	public void setInitBalance(BigDecimal initBalance) {
		this.initBalance = initBalance;
	}
}
