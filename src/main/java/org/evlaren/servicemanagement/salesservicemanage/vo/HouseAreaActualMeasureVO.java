package org.evlaren.servicemanagement.salesservicemanage.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.util.Collection;

/**
 * 实测面积确认 header VO
 * 该类负责THOUSEAREAACTUALMEASURE数据表记录
 */
public class HouseAreaActualMeasureVO extends PHDVoucherVO {
    //~ Static fields/initializers ======================================================================================

    public static final String MEASUREDATE = "measureDate";

    //~ Instance fields =================================================================================================

    /** 实测日期 */
    private Date measureDate;

    //~ Methods =========================================================================================================

    /**
     * 获取行集合
     *
     * @return houseAreaActualMeasureLine Collection
     * @jc:lines lineProperty="parent" associatedProperty="houseAreaActualMeasureLine" lineClass="HouseAreaActualMeasureLineVO"
     */
    public Collection getHouseAreaActualMeasureLine() {
        return super.getLine("houseAreaActualMeasureLine");
    }

    /**
     * 设置行集合
     *
     * @param houseAreaActualMeasureLine Collection
     */
    public void setHouseAreaActualMeasureLine(Collection houseAreaActualMeasureLine) {
        this.setLine("houseAreaActualMeasureLine", houseAreaActualMeasureLine);
    }

    /**
     * @return the measureDate
     */
    public Date getMeasureDate() {
        return measureDate;
    }

    /**
     * @param measureDate the measureDate to set
     */
    public void setMeasureDate(Date measureDate) {
        this.measureDate = measureDate;
    }
}
