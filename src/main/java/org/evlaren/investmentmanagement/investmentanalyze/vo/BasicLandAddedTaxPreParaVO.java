/*
 * Holds one prepayment row under a MeasureSchemeVO, pairing a ProductTypeVO with a BigDecimal
 * ratio, each with a constant equal to its property name, plus a link back to the owning scheme.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.investmentmanagement.dg_investment.vo.ProductTypeVO;

public class BasicLandAddedTaxPreParaVO extends HdVoucherDetailVO {
    public final static String PRODUCTTYPE="productType";
    private ProductTypeVO productType;

    public final static String PREPAYRATIO="prepayRatio";
    private BigDecimal prepayRatio;

    /**
     * Back-reference only: it has no name constant, and nothing in this class sets it.
     */
    private MeasureSchemeVO parent;

    public ProductTypeVO getProductType() {
        return productType;
    }

    public void setProductType(ProductTypeVO productType) {
        this.productType = productType;
    }

    public BigDecimal getPrepayRatio() {
        return prepayRatio;
    }

    public void setPrepayRatio(BigDecimal prepayRatio) {
        this.prepayRatio = prepayRatio;
    }

    public MeasureSchemeVO getParent() {
        return parent;
    }

    public void setParent(MeasureSchemeVO parent) {
        this.parent = parent;
    }
}
