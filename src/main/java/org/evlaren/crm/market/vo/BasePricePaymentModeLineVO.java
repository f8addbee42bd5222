/*
 * Payment-mode line of a base-price document, pairing a PaymentModeVO with a discount value and
 * pointing back to its BasePriceVO header.
 */
package org.evlaren.crm.market.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;

public class BasePricePaymentModeLineVO extends HdVoucherDetailVO {
    public static final String DISCOUNT = "discount";
    /**
     * BigDecimal, null until set. Nothing here says whether it is a rate or an amount, and no
     * range check is made.
     */
    private BigDecimal discount;
    public BigDecimal getDiscount() {
        return this.discount;
    }
    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }
    public static final String PAYMENTMODE = "paymentMode";
    private PaymentModeVO paymentMode;
    public PaymentModeVO getPaymentMode() {
        return this.paymentMode;
    }
    public void setPaymentMode(PaymentModeVO paymentMode) {
        this.paymentMode = paymentMode;
    }
    private BasePriceVO parent;
    public BasePriceVO getParent() {
        return this.parent;
    }
    public void setParent(BasePriceVO parent) {
        this.parent = parent;
    }
}
