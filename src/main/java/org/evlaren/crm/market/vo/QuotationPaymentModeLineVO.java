/*
 * Holds one payment-mode row of a quotation: the payment mode and a discount value, with a
 * back-reference to the owning QuotationVO. QuotationVO keeps these rows under the key
 * "quotationPaymentModeLine".
 */
package org.evlaren.crm.market.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;

public class QuotationPaymentModeLineVO extends HdVoucherDetailVO{
    //付款方式
    public static final String PAYMENTMODE = "paymentMode";
    private PaymentModeVO paymentMode;
    //折扣率或直降值
    public static final String DISCOUNT = "discount";
    /**
     * The same BigDecimal holds either a rate or a direct reduction, and nothing in this class
     * records which kind it is.
     */
    private BigDecimal discount;
    private QuotationVO parent;
    public PaymentModeVO getPaymentMode() {
        return paymentMode;
    }
    public void setPaymentMode(PaymentModeVO paymentMode) {
        this.paymentMode = paymentMode;
    }
    public BigDecimal getDiscount() {
        return discount;
    }
    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }
    public QuotationVO getParent() {
        return parent;
    }
    public void setParent(QuotationVO parent) {
        this.parent = parent;
    }
}
