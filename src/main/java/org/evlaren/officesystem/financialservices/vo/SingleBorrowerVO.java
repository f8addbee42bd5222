/*
 * Holds the data of a single-loan voucher: department, borrower, amounts paid out and repaid,
 * expected repayment date, remaining balance and a status code. It extends OAVoucherVO, and each
 * property has a matching public string constant with its name. The two child-line collections are
 * not kept in fields here. They are stored in the superclass through getLine and setLine under the
 * keys "singleBorrowerLine" and "loanRepayment". That first key is also what getAttachmentProperty
 * reports. Three of the amount getters return zero rather than null.
 */
package org.evlaren.officesystem.financialservices.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.officesystem.utils.OAVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Needed because the line accessors below take and return a raw Collection, with no element type.
 */
@SuppressWarnings("rawtypes")
public class SingleBorrowerVO extends OAVoucherVO {
	
	/** 
	* <p>申请部门 </p>
	*/
	public static final String APPLICATIONSECTOR = "applicationSector";
	private DepartmentVO applicationSector; 
	/** 
	* <p>实支金额 </p>
	*/
	public static final String AMOUNTSPENT = "amountSpent";
	private BigDecimal amountSpent;
	/** 
	* <p>归还金额</p>
	*/
	public static final String REPAYMENT = "repayment";
	private BigDecimal repayment; 
	/** 
	* <p>借款人</p>
	*/
	public static final String LOAN = "loan";
	private StaffVO loan;
	/** 
	* <p>借款理由</p>
	*/
	public static final String LOANREASON = "loanReason";
	private LoanReasonVO loanReason;
	/** 
	* <p>借款人类别</p>
	*/
	public static final String BORROWERCATEGORY = "borrowerCategory";
	private CostsTypeVO  borrowerCategory; 
	/** 
	* <p>借款事由</p>
	*/
	public static final String REASON = "reason";
	private String reason; 
	/** 
	* <p>预计还款时间</p>
	*/
	public static final String ANTICIPATREPAYMENT = "anticipatRepayment";
	private Date anticipatRepayment; 
	/** 
	* <p>实支金额</p>
	*/
	public static final String AMOUNTACTUAL = "amountActual";
	private BigDecimal amountActual; 
	/** 
	* <p>累计归还金额</p>
	*/
	public static final String CUMULATIVEREPAYMENT = "cumulativeRepayment";
	private BigDecimal  cumulativeRepayment; 
	/** 
	* <p>实际领取时间</p>
	*/
	public static final String RECIPIENTAMOUNT = "recipientAmount";
	/**
	 * Holds a java.sql.Date, not an amount, even though the name suggests one; the getter and
	 * setter use the same type.
	 */
	private Date recipientAmount; 
	/** 
	* <p>借款残额</p>
	*/
	public static final String LOANBALANCE = "loanBalance";
	private BigDecimal loanBalance; 
	/** 
	* <p>费用发生对象</p>
	*/
	public static final String EXPENDITUREWERE = "expenditureWere";
	private StaffVO expenditureWere; 
	/** 
	* <p>借款状态</p>
	* <p>Default:-1</p>
	*/
	public static final String BORROWERSTATUS = "borrowerStatus";
	/**
	 * A short cannot be null, so -1 is what getBorrowerStatus returns until setBorrowerStatus is
	 * called.
	 */
	private short borrowerStatus=-1;
	
	
	
	
	
	
	
	public short getBorrowerStatus() {
		return borrowerStatus;
	}

	public void setBorrowerStatus(short borrowerStatus) {
		this.borrowerStatus = borrowerStatus;
	}

	public BigDecimal getRepayment() {
		return repayment;
	}

	public void setRepayment(BigDecimal repayment) {
		this.repayment = repayment;
	}

	public BigDecimal getCumulativeRepayment() {
		return cumulativeRepayment;
	}

	public void setCumulativeRepayment(BigDecimal cumulativeRepayment) {
		this.cumulativeRepayment = cumulativeRepayment;
	}

	/**
	 * The key string must match the one used in setSingleBorrowerLine and getAttachmentProperty;
	 * if the spelling differs, they refer to different entries in the superclass.
	 */
	public Collection getSingleBorrowerLine() {
		return super.getLine("singleBorrowerLine");
	}

	public void setSingleBorrowerLine(Collection singleBorrowerLine) {
		setLine("singleBorrowerLine", singleBorrowerLine);
	}

	public DepartmentVO getApplicationSector() {
		return this.applicationSector;
	}

	public void setApplicationSector(DepartmentVO applicationSector) {
		this.applicationSector = applicationSector;
	}

	public BigDecimal getAmountSpent() {
		// A null amount reads as BigDecimal.ZERO, so callers can do arithmetic without a null
		// check; for example, getAmountSpent().add(new BigDecimal("50")) on an unset voucher gives
		// 50. getRepayment and getCumulativeRepayment have no such default and can return null.
		return amountSpent==null?BigDecimal.ZERO:amountSpent;
	}

	public void setAmountSpent(BigDecimal amountSpent) {
		this.amountSpent = amountSpent;
	}

	public CostsTypeVO getBorrowerCategory() {
		return borrowerCategory;
	}

	public void setBorrowerCategory(CostsTypeVO borrowerCategory) {
		this.borrowerCategory = borrowerCategory;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public BigDecimal getAmountActual() {
		// Uses the same null-to-zero default as getAmountSpent.
		return amountActual==null?BigDecimal.ZERO:amountActual;
	}

	public Date getAnticipatRepayment() {
		return anticipatRepayment;
	}

	public void setAnticipatRepayment(Date anticipatRepayment) {
		this.anticipatRepayment = anticipatRepayment;
	}
	
	public void setAmountActual(BigDecimal amountActual) {
		this.amountActual = amountActual;
	}

	public Date getRecipientAmount() {
		return recipientAmount;
	}

	public void setRecipientAmount(Date recipientAmount) {
		this.recipientAmount = recipientAmount;
	}

	public BigDecimal getLoanBalance() {
		// Uses the same null-to-zero default, so an unset balance reads as 0 and not null.
		return loanBalance==null?BigDecimal.ZERO:loanBalance;
	}

	public void setLoanBalance(BigDecimal loanBalance) {
		this.loanBalance = loanBalance;
	}

	public StaffVO getLoan() {
		return loan;
	}

	public void setLoan(StaffVO loan) {
		this.loan = loan;
	}

	public LoanReasonVO getLoanReason() {
		return loanReason;
	}

	public void setLoanReason(LoanReasonVO loanReason) {
		this.loanReason = loanReason;
	}
	
	/**
	 * Stored in the superclass under its own key "loanRepayment", separate from the
	 * singleBorrowerLine collection.
	 */
	public Collection getLoanRepayment() {
		return super.getLine("loanRepayment");
	}

	public void setLoanRepayment(Collection loanRepayment) {
		setLine("loanRepayment", loanRepayment);
	}

	/**
	 * Returns the same key the singleBorrowerLine accessors use, so that collection is the one
	 * reported as the attachment property.
	 */
	@Override
	public String getAttachmentProperty() {
		return "singleBorrowerLine";
	}

	public StaffVO getExpenditureWere() {
		return expenditureWere;
	}

	public void setExpenditureWere(StaffVO expenditureWere) {
		this.expenditureWere = expenditureWere;
	}
}
