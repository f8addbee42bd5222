/*
 * Carries one row of a bank current-account book: the amounts collected and paid on a voucher
 * date, the end balance, and the bank, account, project, counterparty and settlement details tied
 * to it. It is a plain data holder on GeneralDataVO, and every getter and setter returns or stores
 * its field unchanged, with no computation or validation. Each property has a public string
 * constant equal to the field's name, for code that must refer to the property as text. The class
 * holds no shared state and needs no call order.
 */
package org.evlaren.financemanagement.dg_financemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.GeneralDataVO;
import org.evlaren.groupmanagement.groupdata.vo.BalanceModeVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.groupmanagement.groupdata.vo.BankVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class BankCurrAcctBookLineVO extends GeneralDataVO {

	/**
	 * Each constant's value matches the name of the field below it exactly, so rename the field
	 * and its constant together or they stop matching.
	 */
	public static final String PROJECT = "project";
	private ProjectVO project;

	public static final String PARENTOID = "parentOid";
	/**
	 * Kept as a plain string identifier, not an object reference, so no parent object is loaded or
	 * held by this row.
	 */
	private String parentOid;

	public static final String VOUCHERDATE = "voucherDate";
	/**
	 * The setter keeps the caller's Date object itself, and java.sql.Date is mutable, so changing
	 * that object later changes this row's date too.
	 */
	private Date voucherDate;

	/**
	 * Like the other BigDecimal amounts here, this starts null rather than zero, so code summing
	 * rows has to handle unset values.
	 */
	public static final String COLLECTTOTAL = "collectTotal";
	private BigDecimal collectTotal;

	public static final String ACCTNAME = "acctName";
	private String acctName;

	public static final String PAYTOTAL = "payTotal";
	private BigDecimal payTotal;

	public static final String REMARK = "remark";
	private String remark;

	/*
	 * 0往来单位 1部门 2人员
	 */
	public static final String CURRENTACCOUNTTYPE = "currentAccountType";
	/**
	 * Starts at -1, outside the 0, 1 and 2 codes listed above, so a new row reads as having no
	 * counterparty type until one is set. The summary book class stores the same property as a
	 * String instead of a short.
	 */
	private short currentAccountType = -1;

	public static final String CURRENTACCOUNTNAME = "currentAccountName";
	private String currentAccountName;

	public static final String BANK = "bank";
	private BankVO bank;

	public static final String ENDBALANCE = "endBalance";
	/**
	 * Stored as given; setting collectTotal or payTotal does not update it, so it changes only
	 * through its own setter.
	 */
	private BigDecimal endBalance;
	
	public static final String BANKACCOUNT = "bankAccount";
	private BankAccountVO bankAccount;
	
	public static final String ACCTCODE = "acctCode";
	private String acctCode;
	
	public static final String VOUCHERID = "voucherID";
	private String voucherID;
	
	public static final String HANDLER = "handler";
	private String handler;
	
	public static final String BALANCEMODE = "balanceMode";
	private BalanceModeVO balanceMode;
	
	public static final String MODENUM = "modeNum";
	private String modeNum;
	
	public static final String CASHIER = "cashier";
	private String cashier;
	
	public static final String HEADAUDIT = "headAudit";
	private String headAudit;
	
	public static final String ISPAY = "isPay";
	/**
	 * A plain int with default 0; nothing in this class limits it to 0 or 1.
	 */
	private int  isPay;
	
	public ProjectVO getProject() {
		return project;
	}

	public void setProject(ProjectVO project) {
		this.project = project;
	}

	public String getParentOid() {
		return parentOid;
	}

	public void setParentOid(String parentOid) {
		this.parentOid = parentOid;
	}

	public Date getVoucherDate() {
		return voucherDate;
	}

	public void setVoucherDate(Date voucherDate) {
		this.voucherDate = voucherDate;
	}

	public BigDecimal getCollectTotal() {
		return collectTotal;
	}

	public void setCollectTotal(BigDecimal collectTotal) {
		this.collectTotal = collectTotal;
	}

	public String getAcctName() {
		return acctName;
	}

	public void setAcctName(String acctName) {
		this.acctName = acctName;
	}

	public BigDecimal getPayTotal() {
		return payTotal;
	}

	public void setPayTotal(BigDecimal payTotal) {
		this.payTotal = payTotal;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public short getCurrentAccountType() {
		return currentAccountType;
	}

	public void setCurrentAccountType(short currentAccountType) {
		this.currentAccountType = currentAccountType;
	}

	public String getCurrentAccountName() {
		return currentAccountName;
	}

	public void setCurrentAccountName(String currentAccountName) {
		this.currentAccountName = currentAccountName;
	}

	public BankVO getBank() {
		return bank;
	}

	public void setBank(BankVO bank) {
		this.bank = bank;
	}

	public BigDecimal getEndBalance() {
		return endBalance;
	}

	public void setEndBalance(BigDecimal endBalance) {
		this.endBalance = endBalance;
	}

	public BankAccountVO getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(BankAccountVO bankAccount) {
		this.bankAccount = bankAccount;
	}

	public String getAcctCode() {
		return acctCode;
	}

	public void setAcctCode(String acctCode) {
		this.acctCode = acctCode;
	}

	public String getVoucherID() {
		return voucherID;
	}

	public void setVoucherID(String voucherID) {
		this.voucherID = voucherID;
	}

	public String getHandler() {
		return handler;
	}

	public void setHandler(String handler) {
		this.handler = handler;
	}

	public BalanceModeVO getBalanceMode() {
		return balanceMode;
	}

	public void setBalanceMode(BalanceModeVO balanceMode) {
		this.balanceMode = balanceMode;
	}

	public String getModeNum() {
		return modeNum;
	}

	public void setModeNum(String modeNum) {
		this.modeNum = modeNum;
	}

	public String getCashier() {
		return cashier;
	}

	public void setCashier(String cashier) {
		this.cashier = cashier;
	}

	public String getHeadAudit() {
		return headAudit;
	}

	public void setHeadAudit(String headAudit) {
		this.headAudit = headAudit;
	}

	public int getIsPay() {
		return isPay;
	}

	public void setIsPay(int isPay) {
		this.isPay = isPay;
	}

}
