/*
 * Payment detail row of a CostPayVO voucher. It inherits the payment kind and entity reference
 * from CostsDetailsVO and adds two separate amount fields, paymentAmount and payAmount, plus a
 * remark and a back-reference to the owning voucher.
 */
package org.evlaren.officesystem.financialservices.vo;

import java.math.BigDecimal;

/**
 * 费用报销支付(支付明细)
 *
 */
public class CostPayLineVO extends CostsDetailsVO {
    public static final String PAYMENTAMOUNT = "paymentAmount";
    private BigDecimal paymentAmount;

    public static final String REMARK = "remark";
    private String remark;

    public static final String PAYAMOUNT = "payAmount";
    private BigDecimal payAmount;

    /**
     * Back-reference to the owning CostPayVO, with no name constant. setParent only assigns it;
     * nothing here keeps it in step with that voucher's costPayLine collection.
     */
    private CostPayVO parent;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public CostPayVO getParent() {
        return parent;
    }

    public void setParent(CostPayVO parent) {
        this.parent = parent;
    }

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }
}
