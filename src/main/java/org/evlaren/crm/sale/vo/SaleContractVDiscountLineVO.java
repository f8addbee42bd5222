/*
 * Holds one discount line of a sale contract: the discount rule applied, a decimal discount amount
 * and a free-text remark, plus a back-reference to the owning contract. The setters store their
 * values as given, with no checks.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.crm.market.vo.DiscountRuleVO;

public class SaleContractVDiscountLineVO extends HdVoucherDetailVO {

    public SaleContractVDiscountLineVO() {
    }

    //
    //DiscountRule
    //
    public DiscountRuleVO getDiscountRule() {
        return discountRule;
    }

    public void setDiscountRule(DiscountRuleVO discountRule) {
        this.discountRule = discountRule;
    }

    public static final String DISCOUNTRULE = "discountRule";
    private DiscountRuleVO discountRule;

    //
    //Discount
    //
    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public static final String DISCOUNT = "discount";
    /**
     * The discount is null until set, and no scale, sign or range is checked here.
     */
    private BigDecimal discount;

    //
    //Remark
    //
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public static final String REMARK = "remark";
    private String remark;
    /**
     * Link to the owning contract, separate from the named fields above; it is null until
     * setParent is called.
     */
    private SaleContractVO parent;

    public SaleContractVO getParent() {
        return parent;
    }

    public void setParent(SaleContractVO parent) {
        this.parent = parent;
    }

}
