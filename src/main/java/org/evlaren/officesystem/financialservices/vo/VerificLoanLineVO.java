/*
 * Holds one line of a cost-payment voucher that writes off part of a single loan. Each line
 * references the SingleBorrowerVO being cleared and keeps a back-reference to its owning
 * CostPayVO. It stores the loan amount, the balance before the write-off, the document date, the
 * write-off amount and a remark, all exactly as set.
 */
package org.evlaren.officesystem.financialservices.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * <p>单笔借款核销单行</p>
 *
 */
public class VerificLoanLineVO extends HdVoucherDetailVO {
	
	
	
	/**<p>单笔借款</p>*/
	public static final String SINGLE = "single";
	private SingleBorrowerVO single; 
	
	/**<p>借款金额</p>*/
	public static final String LOANAMOUNT = "loanAmount";
	private BigDecimal loanAmount; 
	/**<p>核销前残额</p>*/
	public static final String VERIFICBALANCE = "verificBalance";
	/**
	 * Stored separately, not read from single.getLoanBalance(), so it keeps whatever value was set
	 * even if the referenced loan changes.
	 */
	private BigDecimal verificBalance; 
	/**<p>单据日期</p>*/
	public static final String SINGLEDATE = "singleDate";
	private Date singleDate;    
	/**<p>核销金额</p>*/
	public static final String VERIFICAMOUNT = "verificAmount";
	/**
	 * Not checked against verificBalance here, so nothing in this class stops a write-off larger
	 * than the balance.
	 */
	private BigDecimal verificAmount;    
	/**<p>备注</p>*/
	public static final String REMARK = "remark";
	private String remark;   
	
	
	
	/**
	 * Owning voucher; it is null until setParent is called.
	 */
	private CostPayVO parent;

	public SingleBorrowerVO getSingle() {
		return single;
	}

	public void setSingle(SingleBorrowerVO single) {
		this.single = single;
	}

	public BigDecimal getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(BigDecimal loanAmount) {
		this.loanAmount = loanAmount;
	}

	public BigDecimal getVerificBalance() {
		return verificBalance;
	}

	public void setVerificBalance(BigDecimal verificBalance) {
		this.verificBalance = verificBalance;
	}

	public Date getSingleDate() {
		return singleDate;
	}

	public void setSingleDate(Date singleDate) {
		this.singleDate = singleDate;
	}

	public BigDecimal getVerificAmount() {
		return verificAmount;
	}

	

	public void setVerificAmount(BigDecimal verificAmount) {
		this.verificAmount = verificAmount;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public CostPayVO getParent() {
		return parent;
	}

	public void setParent(CostPayVO parent) {
		this.parent = parent;
	}

	
}
