package org.evlaren.groupmanagement.groupdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 计量单位
 */
public class MeasureUnitVO extends GeneralBasicDataVO {

    /**
     * Property name constant for the scale (number of decimal places of quantities in this unit).
     */
    public final static String SCALE = "scale";
    // 精度(小数位数); an Integer, as the queries read it (null when a left-joined unit is absent)
    private Integer scale;

    public Integer getScale() {
        return scale;
    }

    public void setScale(Integer scale) {
        this.scale = scale;
    }
}
