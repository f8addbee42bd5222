/*
 * Currency basic data that adds a natural flag and a display symbol, each with a constant holding
 * its property name.
 */
package org.evlaren.groupmanagement.groupdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 货币
 */
public class CurrencyVO extends GeneralBasicDataVO {
    public final static String NATURAL = "natural";
    /**
     * Starts false, as any boolean field does, until the setter marks the currency.
     */
    private boolean natural;

    public final static String SYMBOL = "symbol";
    private String symbol;

    public boolean isNatural() {
        return natural;
    }

    public void setNatural(boolean natrual) {
        this.natural = natrual;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
