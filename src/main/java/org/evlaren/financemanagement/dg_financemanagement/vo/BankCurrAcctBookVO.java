/*
 * Holds one entry of a bank current-account book summary: a bank and account, the period as year,
 * month and a combined year-and-month value, and the collected, paid, opening and closing amounts
 * with a date, counterparty and remark. It extends GeneralDataVO and does no computation, since
 * each accessor only reads or writes its own field. A public string constant equal to each field's
 * name lets the property be named as text.
 */
package org.evlaren.financemanagement.dg_financemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.GeneralDataVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.groupmanagement.groupdata.vo.BankVO;

public class BankCurrAcctBookVO extends GeneralDataVO {

	public static final String BANK = "bank";
	private BankVO bank;

	public static final String YEAR = "year";
	private int year;

	public static final String MONTH = "month";
	private int month;

	public static final String YEARANDMONTH = "yearAndMonth";
	/**
	 * Kept separately from year and month, and no setter derives one from the others, so all three
	 * have to be set together to stay consistent.
	 */
	private int yearAndMonth;

	public static final String BANKACCOUNT = "bankAccount";
	private BankAccountVO bankAccount;

	public static final String COLLECTTOTAL = "collectTotal";
	private BigDecimal collectTotal;

	public static final String PAYTOTAL = "payTotal";
	private BigDecimal payTotal;

	public static final String INITBALANCE = "initBalance";
	/**
	 * Every amount field starts null, and endBalance is never worked out from the other amounts
	 * here; each is returned exactly as set.
	 */
	private BigDecimal initBalance;

	public static final String ENDBALANCE = "endBalance";
	private BigDecimal endBalance;

	public static final String HAPPENDATE = "happenDate";
	private Date happenDate;

	public static final String CURRENTACCOUNTTYPE = "currentAccountType";
	/**
	 * Typed as String here, while the line class holds the same property as a short defaulting to
	 * -1, so values moved between the two classes need converting.
	 */
	private String currentAccountType;

	public static final String CURRENTACCOUNTNAME = "currentAccountName";
	private String currentAccountName;

	public static final String REMARK = "remark";
	// 摘要
	private String remark;

	public BankVO getBank() {
		return bank;
	}

	public void setBank(BankVO bank) {
		this.bank = bank;
	}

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

	public int getYearAndMonth() {
		return yearAndMonth;
	}

	public void setYearAndMonth(int yearAndMonth) {
		this.yearAndMonth = yearAndMonth;
	}

	public BankAccountVO getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(BankAccountVO bankAccount) {
		this.bankAccount = bankAccount;
	}

	public BigDecimal getCollectTotal() {
		return collectTotal;
	}

	public void setCollectTotal(BigDecimal collectTotal) {
		this.collectTotal = collectTotal;
	}

	public BigDecimal getPayTotal() {
		return payTotal;
	}

	public void setPayTotal(BigDecimal payTotal) {
		this.payTotal = payTotal;
	}

	public BigDecimal getInitBalance() {
		return initBalance;
	}

	public void setInitBalance(BigDecimal initBalance) {
		this.initBalance = initBalance;
	}

	public BigDecimal getEndBalance() {
		return endBalance;
	}

	public void setEndBalance(BigDecimal endBalance) {
		this.endBalance = endBalance;
	}

	public Date getHappenDate() {
		return happenDate;
	}

	public void setHappenDate(Date happenDate) {
		this.happenDate = happenDate;
	}

	public String getCurrentAccountType() {
		return currentAccountType;
	}

	public void setCurrentAccountType(String currentAccountType) {
		this.currentAccountType = currentAccountType;
	}

	public String getCurrentAccountName() {
		return currentAccountName;
	}

	public void setCurrentAccountName(String currentAccountName) {
		this.currentAccountName = currentAccountName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
