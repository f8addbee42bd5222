/*
 * Fund transfer voucher built on GeneralVoucherVO, holding the two sides of a transfer:
 * transferring person, source and target company, bank account, accounting subject, unit name, the
 * amounts, and the actual business date. Each field is paired with a public constant holding its
 * property name and with a plain getter and setter. No method derives one field from another or
 * checks that they agree, so callers must keep the in and out sides consistent themselves.
 */
package org.evlaren.financemanagement.dg_financemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.GeneralVoucherVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 
 * <p>文件描述: 资金调拨</p>
 * 
 */
public class FundDispatchVO extends GeneralVoucherVO{

	private static final long serialVersionUID = -2064676145662683303L;
	/**
	 * 调拨人
	 */
	public static final String DISPATCHER = "dispatcher";
	/**
	 * Each constant's text matches its field name exactly, so the two must be renamed together.
	 */
	private StaffVO dispatcher;
	/**
	 * 调出公司
	 */
	public static final String OUTCOMPANY = "outCompany";
	private CompanyVO outCompany;
	/**
	 * 调入公司
	 */
	public static final String INCOMPANY = "inCompany";
	private CompanyVO inCompany;
	/**
	 * 调拨金额
	 */
	public static final String DISPATCHAMOUNT = "dispatchAmount";
	/**
	 * The transfer amount is stored apart from inAmount and outAmount; nothing here computes or
	 * compares them.
	 */
	private BigDecimal dispatchAmount;
	/**
	 * 转入金额
	 */
	public static final String INAMOUNT = "inAmount";
	private BigDecimal inAmount;
	/**
	 * 转出金额
	 */
	public static final String OUTAMOUNT = "outAmount";
	private BigDecimal outAmount;
	
	/**
	 * 实际业务日期
	 */
	public static final String HANDLEDATE = "handleDate";
	/**
	 * Actual business date as java.sql.Date, held separately from any voucher date kept by the
	 * parent class.
	 */
	private Date handleDate;
	
	/** 
	 * 转入账号
	 */
	public static final String INACCOUNT = "inAccount";
	/**
	 * Incoming and outgoing bank accounts are independent references; nothing here prevents them
	 * from being the same account.
	 */
	private BankAccountVO inAccount;
	
	/** 
	 * 转出账号
	 */
	public static final String OUTACCOUNT = "outAccount";
	private BankAccountVO outAccount;
	
	
	/*
	 * 转出科目
	 */
	public static final String OUTSUBJECT = "outSubject";
	/**
	 * The subjects are account-line objects, while the units below are plain strings, not linked
	 * records.
	 */
	private CmpAndProAccountLineVO outSubject;
	
	/*
	 * 转出单位
	 */
	public static final String OUTUNIT = "outUnit";
	/**
	 * Free-text unit names, stored apart from the company references above.
	 */
	private String outUnit;
	
	/*
	 * 转入单位
	 */
	public static final String INUNIT = "inUnit";
	private String inUnit;
	
	/*
	 * 转入科目
	 */
	public static final String INSUBJECT = "inSubject";
	private CmpAndProAccountLineVO inSubject;
	
	public String getOutUnit() {
		return outUnit;
	}

	public void setOutUnit(String outUnit) {
		this.outUnit = outUnit;
	}

	public String getInUnit() {
		return inUnit;
	}

	public void setInUnit(String inUnit) {
		this.inUnit = inUnit;
	}

	public BankAccountVO getInAccount() {
		return inAccount;
	}

	public void setInAccount(BankAccountVO inAccount) {
		this.inAccount = inAccount;
	}

	public BankAccountVO getOutAccount() {
		return outAccount;
	}

	public void setOutAccount(BankAccountVO outAccount) {
		this.outAccount = outAccount;
	}

	public StaffVO getDispatcher() {
		return dispatcher;
	}

	public void setDispatcher(StaffVO dispatcher) {
		this.dispatcher = dispatcher;
	}

	public CompanyVO getOutCompany() {
		return outCompany;
	}

	public void setOutCompany(CompanyVO outCompany) {
		this.outCompany = outCompany;
	}

	public CompanyVO getInCompany() {
		return inCompany;
	}

	public void setInCompany(CompanyVO inCompany) {
		this.inCompany = inCompany;
	}

	public BigDecimal getDispatchAmount() {
		return dispatchAmount;
	}

	public void setDispatchAmount(BigDecimal dispatchAmount) {
		this.dispatchAmount = dispatchAmount;
	}

	public BigDecimal getInAmount() {
		return inAmount;
	}

	public void setInAmount(BigDecimal inAmount) {
		this.inAmount = inAmount;
	}

	public BigDecimal getOutAmount() {
		return outAmount;
	}

	public void setOutAmount(BigDecimal outAmount) {
		this.outAmount = outAmount;
	}

	public Date getHandleDate() {
		return handleDate;
	}

	public void setHandleDate(Date handleDate) {
		this.handleDate = handleDate;
	}

	public CmpAndProAccountLineVO getOutSubject() {
		return outSubject;
	}

	public void setOutSubject(CmpAndProAccountLineVO outSubject) {
		this.outSubject = outSubject;
	}

	public CmpAndProAccountLineVO getInSubject() {
		return inSubject;
	}

	public void setInSubject(CmpAndProAccountLineVO inSubject) {
		this.inSubject = inSubject;
	}

	
	
}
