/*
 * Carries one cash-flow analysis record: three collections of child lines kept through the
 * inherited getLine/setLine storage under the string keys "cashflowLine", "cashflowYearLine" and
 * "summaryCashflowYearLine", a reference to the MeasureSchemeVO it was measured against, and six
 * numbered sets of irr, npv and n results held as BigDecimal fields. Nothing in the class computes
 * those results; callers fill them through the setters and read them back unchanged.
 * CashflowYearLineVO points back to this type through its parent field, so a year line and its
 * header are linked only when a caller sets that reference.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;

public class CashflowVO extends HdVoucherVO {

    /**
     * The line collections have no name constants, so the literal key here must stay identical to
     * the one in setCashflowLine; otherwise a collection would be written under one name and read
     * under another.
     */
    public Collection getCashflowLine() {
        return super.getLine("cashflowLine");
    }

    /**
     * The Collection is raw, so any element type is accepted without a check.
     */
    public void setCashflowLine(Collection cashflowLine) {
        setLine("cashflowLine", cashflowLine);
    }

    // measureScheme:
    public final static String MEASURESCHEME = "measureScheme";
    /**
     * Starts null and stays null until setMeasureScheme is called; no default scheme is looked up.
     */
    private MeasureSchemeVO measureScheme;

    public MeasureSchemeVO getMeasureScheme() {
        return measureScheme;
    }

    public void setMeasureScheme(MeasureSchemeVO measureScheme) {
        this.measureScheme = measureScheme;
    }

    // irr
    public final static String IRR1 = "irr1";
    /**
     * Result fields come in six triples (irrK, npvK and nK for K from 1 to 6), each with a
     * constant holding its property name. The triples are independent and no accessor derives one
     * value from another, so setting npv1 leaves irr1 and n1 untouched.
     */
    private BigDecimal irr1;

    public final static String NPV1 = "npv1";
    private BigDecimal npv1;

    public final static String N1 = "n1";
    /**
     * n1 is a BigDecimal rather than an int, so a fractional value such as 2.5 is stored as given.
     */
    private BigDecimal n1;

    public final static String IRR2 = "irr2";
    private BigDecimal irr2;

    public final static String NPV2 = "npv2";
    private BigDecimal npv2;

    public final static String N2 = "n2";
    private BigDecimal n2;

    // irr
    public final static String IRR3 = "irr3";
    private BigDecimal irr3;

    public final static String NPV3 = "npv3";
    private BigDecimal npv3;

    public final static String N3 = "n3";
    private BigDecimal n3;

    // irr
    public final static String IRR4 = "irr4";
    private BigDecimal irr4;

    public final static String NPV4 = "npv4";
    private BigDecimal npv4;

    public final static String N4 = "n4";
    private BigDecimal n4;

    // irr
    public final static String IRR5 = "irr5";
    private BigDecimal irr5;

    public final static String NPV5 = "npv5";
    private BigDecimal npv5;

    public final static String N5 = "n5";
    private BigDecimal n5;

    // irr
    public final static String IRR6 = "irr6";
    private BigDecimal irr6;

    public final static String NPV6 = "npv6";
    private BigDecimal npv6;

    public final static String N6 = "n6";
    private BigDecimal n6;

    public BigDecimal getIrr1() {
        return irr1;
    }

    public void setIrr1(BigDecimal irr1) {
        this.irr1 = irr1;
    }

    public BigDecimal getNpv1() {
        return npv1;
    }

    public void setNpv1(BigDecimal npv1) {
        this.npv1 = npv1;
    }

    public BigDecimal getN1() {
        return n1;
    }

    public void setN1(BigDecimal n1) {
        this.n1 = n1;
    }

    public BigDecimal getIrr2() {
        return irr2;
    }

    public void setIrr2(BigDecimal irr2) {
        this.irr2 = irr2;
    }

    public BigDecimal getNpv2() {
        return npv2;
    }

    public void setNpv2(BigDecimal npv2) {
        this.npv2 = npv2;
    }

    public BigDecimal getN2() {
        return n2;
    }

    public void setN2(BigDecimal n2) {
        this.n2 = n2;
    }

    public BigDecimal getIrr3() {
        return irr3;
    }

    public void setIrr3(BigDecimal irr3) {
        this.irr3 = irr3;
    }

    public BigDecimal getNpv3() {
        return npv3;
    }

    public void setNpv3(BigDecimal npv3) {
        this.npv3 = npv3;
    }

    public BigDecimal getN3() {
        return n3;
    }

    public void setN3(BigDecimal n3) {
        this.n3 = n3;
    }

    public BigDecimal getIrr4() {
        return irr4;
    }

    public void setIrr4(BigDecimal irr4) {
        this.irr4 = irr4;
    }

    public BigDecimal getNpv4() {
        return npv4;
    }

    public void setNpv4(BigDecimal npv4) {
        this.npv4 = npv4;
    }

    public BigDecimal getN4() {
        return n4;
    }

    public void setN4(BigDecimal n4) {
        this.n4 = n4;
    }

    public BigDecimal getIrr5() {
        return irr5;
    }

    public void setIrr5(BigDecimal irr5) {
        this.irr5 = irr5;
    }

    public BigDecimal getNpv5() {
        return npv5;
    }

    public void setNpv5(BigDecimal npv5) {
        this.npv5 = npv5;
    }

    public BigDecimal getN5() {
        return n5;
    }

    public void setN5(BigDecimal n5) {
        this.n5 = n5;
    }

    public BigDecimal getIrr6() {
        return irr6;
    }

    public void setIrr6(BigDecimal irr6) {
        this.irr6 = irr6;
    }

    public BigDecimal getNpv6() {
        return npv6;
    }

    public void setNpv6(BigDecimal npv6) {
        this.npv6 = npv6;
    }

    public BigDecimal getN6() {
        return n6;
    }

    public void setN6(BigDecimal n6) {
        this.n6 = n6;
    }

    /**
     * This uses the same key rule as getCashflowLine: "cashflowYearLine" is a separate slot, so
     * replacing this collection does not touch cashflowLine or the summary lines.
     */
    public Collection getCashflowYearLine() {
        return super.getLine("cashflowYearLine");
    }

    public void setCashflowYearLine(Collection cashflowYearLine) {
        setLine("cashflowYearLine", cashflowYearLine);
    }

    /**
     * The summary rows have their own key, so they are stored apart from the year rows even if
     * both hold the same kind of element.
     */
    public Collection getSummaryCashflowYearLine() {
        return super.getLine("summaryCashflowYearLine");
    }

    public void setSummaryCashflowYearLine(Collection summaryCashflowYearLine) {
        setLine("summaryCashflowYearLine", summaryCashflowYearLine);
    }
}
