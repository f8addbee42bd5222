/*
 * Cost measurement header that keeps its lines in the inherited line storage under the key
 * "costMLine", together with the MeasureSchemeVO it belongs to.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;

public class CostMVO extends HdVoucherVO {
    // line
    public Collection getCostMLine() {
        // The key must stay the same as the one in setCostMLine.
        return super.getLine("costMLine");
    }

    public void setCostMLine(Collection costMLine) {
        this.setLine("costMLine", costMLine);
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
