/*
 * Holds one repayment line of a bailout repayment ledger: a repayment date, the amount repaid, a
 * total figure, a free-text bank name and a bank account. It also keeps a back-reference to the
 * header BailoutRepaymentLedgerVO, which holds its lines in its inherited line store under the key
 * "bailoutRepaymentLedgerLine".
 */
package org.evlaren.newoperationmanagement.newoperationdata.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;

public class BailoutRepaymentLedgerLineVO extends HdVoucherDetailVO{
	
	/**
	 * Each public String constant spells its field's exact name, so a renamed field needs its
	 * constant changed to match.
	 */
	public static final String REPAYMENTDATE = "repaymentDate";
	private Date repaymentDate;
	
	public static final String REPAYAMOUNT = "repayAmount";
	private BigDecimal repayAmount;
	
	public static final String REPAYMENTTOTAL = "repaymentTotal";
	private BigDecimal repaymentTotal;
	
	public static final String REPAYMENTBANK = "repaymentBank";
	private String repaymentBank;
	
	public static final String REPAYMENTACCOUNT = "repaymentAccount";
	/**
	 * repaymentBank is free text while repaymentAccount is a BankAccountVO reference, and nothing
	 * here keeps the two consistent.
	 */
	private BankAccountVO repaymentAccount;
	
	/**
	 * Back-reference to the owning header, and unlike the other fields it has no name constant.
	 * setParent only stores it, so adding this line to the header's line collection is a separate
	 * step.
	 */
	private BailoutRepaymentLedgerVO parent;

	public Date getRepaymentDate() {
		return repaymentDate;
	}

	public void setRepaymentDate(Date repaymentDate) {
		this.repaymentDate = repaymentDate;
	}

	public BigDecimal getRepayAmount() {
		return repayAmount;
	}

	public void setRepayAmount(BigDecimal repayAmount) {
		this.repayAmount = repayAmount;
	}

	public BigDecimal getRepaymentTotal() {
		return repaymentTotal;
	}

	public void setRepaymentTotal(BigDecimal repaymentTotal) {
		this.repaymentTotal = repaymentTotal;
	}

	public String getRepaymentBank() {
		return repaymentBank;
	}

	public void setRepaymentBank(String repaymentBank) {
		this.repaymentBank = repaymentBank;
	}

	public BankAccountVO getRepaymentAccount() {
		return repaymentAccount;
	}

	public void setRepaymentAccount(BankAccountVO repaymentAccount) {
		this.repaymentAccount = repaymentAccount;
	}

	public BailoutRepaymentLedgerVO getParent() {
		return parent;
	}

	public void setParent(BailoutRepaymentLedgerVO parent) {
		this.parent = parent;
	}
 
}
