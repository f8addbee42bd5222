/*
 * Holds one tax-parameter row under a MeasureSchemeVO. It carries three BigDecimal amounts, each
 * with a string constant that spells its property name, plus a fourth amount and a link back to
 * the owning scheme.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class BasicLandAddedTaxParaVO extends HdVoucherDetailVO{
    /**
     * Keep each constant equal to its field's name, since it stands for that property by name.
     */
    public final static String ADDEDTAX = "addedTax";
    private BigDecimal addedTax;

    public final static String TAX = "tax";
    private BigDecimal tax;

    public final static String QUICKFACTOR = "quickFactor";
    private BigDecimal quickFactor;

    /**
     * Back-reference to the owning scheme; nothing in this class fills it, so whoever attaches the
     * row must set it.
     */
    private MeasureSchemeVO parent;

    /**
     * Unlike the other amounts, this one has no name constant.
     */
    private BigDecimal minddedTax;

    public BigDecimal getMinddedTax() {
        return minddedTax;
    }

    public void setMinddedTax(BigDecimal minddedTax) {
        this.minddedTax = minddedTax;
    }

    public BigDecimal getAddedTax() {
        return addedTax;
    }

    public void setAddedTax(BigDecimal addedTax) {
        this.addedTax = addedTax;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public BigDecimal getQuickFactor() {
        return quickFactor;
    }

    public void setQuickFactor(BigDecimal quickFactor) {
        this.quickFactor = quickFactor;
    }

    public MeasureSchemeVO getParent() {
        return parent;
    }

    public void setParent(MeasureSchemeVO parent) {
        this.parent = parent;
    }
}
