/*
 * Header of an operating measure that holds IRR, NPV and recovery period results for a
 * MeasureSchemeVO and keeps its OperatingMeasureLineVO lines in the HdVoucherVO line storage under
 * the key operatingMeasureLine. The result fields are stored here, not computed.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;

public class OperatingMeasureVO extends HdVoucherVO {

    // 内部收益率IRR
    public static final String IRR = "iRR";
    private BigDecimal iRR;

    // 测算方案
    public static final String MEASURESCHEME = "measureScheme";
    private MeasureSchemeVO measureScheme;

    // 净现值NPV
    public static final String NPV = "nPV";
    private BigDecimal nPV;

    // 投资回收期recoveryPeriod
    public static final String RECOVERYPERIOD = "recoveryPeriod";
    private BigDecimal recoveryPeriod;

    //子表集合
    public Collection getOperatingMeasureLine() {
        return super.getLine("operatingMeasureLine");
    }

    public void setOperatingMeasureLine(Collection operatingMeasureLine) {
        setLine("operatingMeasureLine" ,operatingMeasureLine);
    }

    // *setters getters

    public BigDecimal getiRR() {
        return iRR;
    }

    public void setiRR(BigDecimal iRR) {
        this.iRR = iRR;
    }

    public BigDecimal getnPV() {
        return nPV;
    }

    public void setnPV(BigDecimal nPV) {
        this.nPV = nPV;
    }

    public MeasureSchemeVO getMeasureScheme() {
        return measureScheme;
    }

    public void setMeasureScheme(MeasureSchemeVO measureScheme) {
        this.measureScheme = measureScheme;
    }

    public BigDecimal getRecoveryPeriod() {
        return recoveryPeriod;
    }

    public void setRecoveryPeriod(BigDecimal recoveryPeriod) {
        this.recoveryPeriod = recoveryPeriod;
    }
}
