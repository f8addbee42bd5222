/*
 * Instrument value object that adds two BigDecimal fields, override and maxIndication, each with a
 * constant holding its property name. Both fields stay null until set, unlike the short fields of
 * sibling value objects, which start at -1.
 */
package org.evlaren.businessandpropertyman.basedata.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class InstrumentVO extends GeneralBasicDataVO {
	//–£’˝¥Ì
    public static final String OVERRIDE = "override";
    private BigDecimal override;

    public BigDecimal getOverride() {
        return override;
    }
    public void setOverride(BigDecimal override) {
        this.override = override;
    }
	//◊Ó∂Ë÷∏ æ
    public static final String MAXINDICATION = "maxIndication";
    private BigDecimal maxIndication;

    public BigDecimal getMaxIndication() {
        return maxIndication;
    }
    public void setMaxIndication(BigDecimal maxIndication) {
        this.maxIndication =  maxIndication ;
    }
	
}
