/*
 * Adapts a staff borrow voucher's detail line to the payment-certificate line interface: money
 * name and amounts are read through the parent StaffBorrowVO, the source class code is a constant,
 * and tax is zero or null. The parent must be set with setParentVO before the delegating getters
 * run, or they throw NullPointerException.
 */
package org.evlaren.financemanagement.dg_financemanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.groupmanagement.groupdata.vo.BalanceModeVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.groupmanagement.subject.vo.GroupAccountLineVO;
import org.evlaren.salemangement.financeinterface.vo.ICertificatePayVoucherLineVO;
import org.evlaren.salemangement.financeinterface.vo.ICertificatePayVoucherVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

/**
 * 员工借款核算线VO
 *
 */
public class StaffBorrowSubjectLineVO extends HdVoucherDetailVO
		implements ICertificatePayVoucherLineVO {

	// 父VO
	private StaffBorrowVO parentVO = null;

	public void setParentVO(StaffBorrowVO parent) {
		this.parentVO = parent;
	}

	public StaffBorrowVO getParentVO() {
		return parentVO;
	}

	public MoneyNameVO getMoneyName() {
		return this.getParentVO().getMoneyName();
	}

	public BalanceModeVO getBalanceMode() {
		return null;
	}

	public String getSrcBillMclasscode() {
		// 员工借款
		return "StaffBorrow";
	}

	public BigDecimal getAmount() {
		return this.getParentVO().getBorrowAmount();
	}

	/**
	 * No tax split is made, so the untaxed amount equals the borrowed amount; e.g. borrowing 1000
	 * gives getAmount 1000, getNoTaxAmount 1000 and getInputTax 0.
	 */
	public BigDecimal getNoTaxAmount() {
		return this.getParentVO().getBorrowAmount();
	}

	public BigDecimal getInputTax() {
		return BigDecimal.ZERO;
	}

	/**
	 * Returns the same parent as getParentVO, typed as the certificate voucher interface that
	 * StaffBorrowVO implements.
	 */
	@Override
	public ICertificatePayVoucherVO getParent() {
		return this.getParentVO();
	}

	// 银行账户
	public BankAccountVO bankAccount;

	public BankAccountVO getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(BankAccountVO bankAccount) {
		this.bankAccount = bankAccount;
	}

	public GroupAccountLineVO getGroupAccountLine() {
		return null;
	}

	public TaxsVO getTaxs() {
		return null;
	}
}
