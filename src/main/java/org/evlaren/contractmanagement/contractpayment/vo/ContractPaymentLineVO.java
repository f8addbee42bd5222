/*
 * Holds one row of a contract payment: the amount paid this time in original currency and in base
 * currency, and a link to a ContractPaymentPlanVVO, with a back-reference to the owning
 * ContractPaymentVVO. The two amounts are independent fields, and this class does not convert one
 * into the other.
 */
package org.evlaren.contractmanagement.contractpayment.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 本次支付明细行
 *
 */
public class ContractPaymentLineVO extends HdVoucherDetailVO
{
	/**
	 * 本次付款的原币金额
	 */
	public static final String PAYMENTOAMOUNT = "paymentOAmount";
	private BigDecimal paymentOAmount;
	
	/**
	 * 联合费用计划V
	 */
	public static final String PAYMENTPLANV = "paymentPlanV";
	private ContractPaymentPlanVVO paymentPlanV;
	
	
	
	public BigDecimal getPaymentOAmount() {
		return paymentOAmount;
	}

	public void setPaymentOAmount(BigDecimal paymentOAmount) {
		this.paymentOAmount = paymentOAmount;
	}

	public ContractPaymentPlanVVO getPaymentPlanV() {
		return paymentPlanV;
	}

	public void setPaymentPlanV(ContractPaymentPlanVVO paymentPlanV) {
		this.paymentPlanV = paymentPlanV;
	}

	public static final String PAYMENTNAMOUNT = "paymentNAmount";
	/**
	 * 本次付款本位币金额
	 */
	private BigDecimal paymentNAmount;
	public BigDecimal getPaymentNAmount()
    {
        return paymentNAmount;
    }

    public void setPaymentNAmount(BigDecimal paymentNAmount)
    {
        this.paymentNAmount = paymentNAmount;
    }


    
    /**
     * Back-reference to the owning payment voucher; unlike the other fields it has no name
     * constant.
     */
    private ContractPaymentVVO parent;

    public ContractPaymentVVO getParent() {
        return parent;
    }

    public void setParent(ContractPaymentVVO parent) {
        this.parent = parent;
    }
}
