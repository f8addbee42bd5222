/*
 * Income measurement header that keeps its lines in the inherited line storage under the key
 * "incomeMLine", plus a reference to its MeasureSchemeVO; the parent field of IncomeMLineVO points
 * back to this type.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;

public class IncomeMVO extends HdVoucherVO {


    // line
    public Collection getIncomeMLine() {
        return super.getLine("incomeMLine");
    }

    public void setIncomeMLine(Collection incomeMLine) {
        this.setLine("incomeMLine", incomeMLine);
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
