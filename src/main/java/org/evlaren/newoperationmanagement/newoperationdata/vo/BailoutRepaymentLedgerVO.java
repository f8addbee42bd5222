/*
 * Header of a bailout repayment ledger. It ties a bailout contract and a project to the money
 * received (arrival date, amount, receiving account and bank) and to an amount already repaid. Its
 * repayment lines live in the inherited line store under the key "bailoutRepaymentLedgerLine".
 * Each line is a BailoutRepaymentLedgerLineVO that points back here through its own parent field,
 * which the caller sets separately.
 */
package org.evlaren.newoperationmanagement.newoperationdata.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.bailoutmanage.dg_bailoutmanage.vo.BailoutContractVO;
import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 还款登记 表头
 *
 */
public class BailoutRepaymentLedgerVO extends HdVoucherVO{

	/**
	 * 借款合同
	 */
	public static final String BAILOUTCONTRACT = "bailoutContract";
	private BailoutContractVO bailoutContract;
	
	/**
	 * 项目
	 */
	public static final String PROJECT = "project";
	private ProjectVO project;
	
	/**
	 * 到账时间
	 */
	public static final String ARRIVALDATE = "arrivalDate";
	private Date arrivalDate;
	
	/**
	 * 到账金额
	 */
	public static final String ARRIVALMONEY = "arrivalMoney";
	private BigDecimal arrivalMoney;
	/**
	 * 收款账号
	 */
	public static final String ARRIVALACCOUNT = "arrivalAccount";
	/**
	 * arrivalAccount and arrivalBank are stored independently, so setting one does not fill in the
	 * other.
	 */
	private BankAccountVO arrivalAccount;
	/**
	 * 收款开户行 
	 */
	public static final String ARRIVALBANK = "arrivalBank";
	private String arrivalBank;
	/**
	 * 已还款金额
	 */
	public static final String HAVEREPAYAMOUNT = "haveRepayAmount";
	/**
	 * No code here compares haveRepayAmount with arrivalMoney or sums the line amounts into it, so
	 * whoever sets it owns that figure.
	 */
	private BigDecimal haveRepayAmount;
	
	/**
	 * Reads the inherited line store by a literal key, which must stay identical to the key in the
	 * setter below. The result is typed as line objects with no element check in this method.
	 */
	public Collection<BailoutRepaymentLedgerLineVO> getBailoutRepaymentLedgerLine() {
		return super.getLine("bailoutRepaymentLedgerLine");
	}

	/**
	 * The raw Collection parameter lets any element type through at compile time. Callers must
	 * pass BailoutRepaymentLedgerLineVO items for the getter's typing to hold.
	 */
	public void setBailoutRepaymentLedgerLine(
			Collection bailoutRepaymentLedgerLine) {
		setLine("bailoutRepaymentLedgerLine",bailoutRepaymentLedgerLine);
	}
	
	public BailoutContractVO getBailoutContract() {
		return bailoutContract;
	}
	
	public void setBailoutContract(BailoutContractVO bailoutContract) {
		this.bailoutContract = bailoutContract;
	}
	
	public ProjectVO getProject() {
		return project;
	}
	
	public void setProject(ProjectVO project) {
		this.project = project;
	}
	public Date getArrivalDate() {
		return arrivalDate;
	}
	
	public void setArrivalDate(Date arrivalDate) {
		this.arrivalDate = arrivalDate;
	}
	
	public BigDecimal getArrivalMoney() {
		return arrivalMoney;
	}
	
	public void setArrivalMoney(BigDecimal arrivalMoney) {
		this.arrivalMoney = arrivalMoney;
	}
	
	public BankAccountVO getArrivalAccount() {
		return arrivalAccount;
	}
	
	public void setArrivalAccount(BankAccountVO arrivalAccount) {
		this.arrivalAccount = arrivalAccount;
	}
	
	public String getArrivalBank() {
		return arrivalBank;
	}
	
	public void setArrivalBank(String arrivalBank) {
		this.arrivalBank = arrivalBank;
	}
	
	public BigDecimal getHaveRepayAmount() {
		return haveRepayAmount;
	}
	
	public void setHaveRepayAmount(BigDecimal haveRepayAmount) {
		this.haveRepayAmount = haveRepayAmount;
	}
}
