/*
 * Financing header that keeps two separate line collections, under the keys "financingLine" and
 * "financingPlan", plus the MeasureSchemeVO it belongs to.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;

public class FinancingVO extends HdVoucherVO {

    // Line
    public Collection getFinancingLine() {
        return super.getLine("financingLine");
    }

    public void setFinancingLine(Collection financingLine) {
        this.setLine("financingLine", financingLine);
    }

    // FinancingPlan
    public Collection getFinancingPlan() {
        // This Collection shares its name with the String financingPlan field on FinancingLineVO,
        // but it is a different value, kept in the header's line storage.
        return super.getLine("financingPlan");
    }

    public void setFinancingPlan(Collection financingPlan) {
        this.setLine("financingPlan", financingPlan);
    }

    // measureScheme
    public final static String MEASURESCHEME = "measureScheme";
    private MeasureSchemeVO measureScheme;

    public MeasureSchemeVO getMeasureScheme() {
        return this.measureScheme;
    }

    public void setMeasureScheme(MeasureSchemeVO measureScheme) {
        this.measureScheme = measureScheme;
    }

}
