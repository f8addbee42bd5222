/*
 * Header of a multifactor analysis that ties a MeasureSchemeVO to its detail lines, which it
 * stores in and reads from the HdVoucherVO line storage under the key multifactorAnalysisLine.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;

public class MultifactorAnalysisVO extends HdVoucherVO {

    // 测算方案
    public static final String MEASURESCHEME = "measureScheme";
    private MeasureSchemeVO measureScheme;

    // 子表多因素分析集合
    public Collection getMultifactorAnalysisLine() {
        // The getter and setter share the same literal key, so changing one without the other
        // loses the lines.
        return super.getLine("multifactorAnalysisLine");
    }

    public void setMultifactorAnalysisLine(Collection multifactorAnalysisLine) {
        setLine("multifactorAnalysisLine",multifactorAnalysisLine );
    }

    // *setter getter

    public MeasureSchemeVO getMeasureScheme() {
        return measureScheme;
    }

    public void setMeasureScheme(MeasureSchemeVO measureScheme) {
        this.measureScheme = measureScheme;
    }
}
