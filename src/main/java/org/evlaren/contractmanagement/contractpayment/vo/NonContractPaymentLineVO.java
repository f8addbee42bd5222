/*
 * Holds one non-contract payment line: a paid amount, a temporary amount, the
 * NonContractCostLineVO it refers to as foreign, and its parent NonContractPaymentVO.
 */
package org.evlaren.contractmanagement.contractpayment.vo;

import java.math.BigDecimal;

import org.evlaren.contractmanagement.contractregister.vo.NonContractCostLineVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class NonContractPaymentLineVO extends HdVoucherDetailVO {

	public static final String PAIDAMOUNT = "paidAmount";

	private BigDecimal paidAmount;

	
	private NonContractPaymentVO parent;
	
	private BigDecimal tempAmount;
	
	private NonContractCostLineVO foreign;
	
	
	
	public NonContractCostLineVO getForeign() {
		return foreign;
	}

	public void setForeign(NonContractCostLineVO foreign) {
		this.foreign = foreign;
	}

	public BigDecimal getTempAmount() {
		return tempAmount;
	}

	public void setTempAmount(BigDecimal tempAmount) {
		this.tempAmount = tempAmount;
	}

	public BigDecimal getPaidAmount() {
		// A null paid amount is replaced by zero and stored on first read, so this getter never
		// returns null, even after setPaidAmount(null).
		if (this.paidAmount == null) {
			this.paidAmount = new BigDecimal(0.0);
		}
		return this.paidAmount;
	}

	public void setPaidAmount(BigDecimal paidAmount) {
		this.paidAmount = paidAmount;
	}

	
	public NonContractPaymentVO getParent() {
		return parent;
	}

	public void setParent(NonContractPaymentVO parent) {
		this.parent = parent;
	}
	
	

}
