/*
 * Header of the monthly leasing performance report that holds the year and month, the asset area,
 * the month's signed area, the cumulative signed area and a yearly rate. It keeps its rows in the
 * inherited line store under one key. Every total is a plain stored field, not summed from the
 * rows in this class.
 */
package org.evlaren.businessandpropertyman.rentmanager.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;

/**
 * 月度出租绩效总头。
 * 
 */
public class MonthlyLeasingPerformanceVO extends HdVoucherVO {
    /**
     * 年
     */
    public static final String YEAR = "year";
    /**
     * An int defaulting to 0; no range check is made on the year, or on the month below.
     */
    private int year;
    /**
     * 月
     */
    public static final String MONTH = "month";
    private int month;
    /**
     * 租期内资产面积
     */
    public static final String AREA = "area";
    private BigDecimal area;
    /**
     * 当月签约面积
     */
    public static final String MONTHSIGNAREA = "monthSignArea";
    private BigDecimal monthSignArea;
    /**
     * 累计签约面积
     */
    public static final String TOTALSIGNAREAAREA = "totalSignAreaArea";
    /**
     * Note that the property name "totalSignAreaArea" differs from the line field "totalSignArea".
     */
    private BigDecimal totalSignAreaArea;
    /**
     * 年出租率
     */
    public static final String YEARSALERATE = "yearSaleRate";
    /**
     * The yearly rate is stored as given, and nothing here computes it from the areas.
     */
    private BigDecimal yearSaleRate;

    /**
     * The rows are read and written under the literal key "monthlyLeasingPerformanceLine"; the
     * getter and setter must keep it identical.
     */
    public Collection getMonthlyLeasingPerformanceLine() {
        return super.getLine("monthlyLeasingPerformanceLine");
    }

    public void setMonthlyLeasingPerformanceLine(Collection monthlyLeasingPerformanceLine) {
        super.setLine("monthlyLeasingPerformanceLine", monthlyLeasingPerformanceLine);
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public BigDecimal getArea() {
        return area;
    }

    public void setArea(BigDecimal area) {
        this.area = area;
    }

    public BigDecimal getMonthSignArea() {
        return monthSignArea;
    }

    public void setMonthSignArea(BigDecimal monthSignArea) {
        this.monthSignArea = monthSignArea;
    }

    public BigDecimal getTotalSignAreaArea() {
        return totalSignAreaArea;
    }

    public void setTotalSignAreaArea(BigDecimal totalSignAreaArea) {
        this.totalSignAreaArea = totalSignAreaArea;
    }

    public BigDecimal getYearSaleRate() {
        return yearSaleRate;
    }

    public void setYearSaleRate(BigDecimal yearSaleRate) {
        this.yearSaleRate = yearSaleRate;
    }

}
