/*
 * Pairs a MeasureSchemeVO with a property amount held as a String, each with a name constant; the
 * voucher base class supplies everything else.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import org.evlaren.core.template.vo.GeneralVoucherVO;

public class CalculationResultVO extends GeneralVoucherVO {

    public final static String MEASURESCHEME="measureScheme";
    private MeasureSchemeVO measureScheme;

    public final static String PROPERTYMONEY="propertyMoney";
    /**
     * Kept as text, so callers must parse it; nothing here checks that it is numeric.
     */
    private String propertyMoney;

    public MeasureSchemeVO getMeasureScheme() {
        return measureScheme;
    }

    public void setMeasureScheme(MeasureSchemeVO measureScheme) {
        this.measureScheme = measureScheme;
    }

    public String getPropertyMoney() {
        return propertyMoney;
    }

    public void setPropertyMoney(String propertyMoney) {
        this.propertyMoney = propertyMoney;
    }
}
