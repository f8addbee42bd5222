/*
 * Header of the asset area ledger that holds a year, a header area and a total signed area, and
 * keeps its rows in the inherited line store. The header values are plain stored fields, and
 * nothing here sums them from the rows.
 */
package org.evlaren.businessandpropertyman.rentmanager.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;

/**
 * 租赁期内资产总台账口径总头。
 * 
 */
public class AssetAreaRegistrationVO extends HdVoucherVO {
    public static final String YEAR = "year";
    /**
     * The year is kept as a String, while MonthlyLeasingPerformanceVO keeps its year as an int, so
     * values copied between the two need converting.
     */
    private String year;
    public static final String AREA = "area";
    private BigDecimal area;
    public static final String TOTALSIGNAREA = "totalSignArea";
    private BigDecimal totalSignArea;

    public BigDecimal getTotalSignArea() {
        return totalSignArea;
    }

    public void setTotalSignArea(BigDecimal totalSignArea) {
        this.totalSignArea = totalSignArea;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Reads the rows from the inherited line store under the key "assetAreaRegistrationLine"; the
     * setter below writes under the same literal, so renaming one without the other would split
     * the rows across two keys.
     */
    public Collection getAssetAreaRegistrationLine() {
        return super.getLine("assetAreaRegistrationLine");
    }

    public void setAssetAreaRegistrationLine(Collection assetAreaRegistrationLine) {
        super.setLine("assetAreaRegistrationLine", assetAreaRegistrationLine);
    }

    public BigDecimal getArea() {
        return area;
    }

    public void setArea(BigDecimal area) {
        this.area = area;
    }

}
