/*
 * Holds the header of one project sales target version: cycle, version name and number, year and
 * month, and total target amount, area and collected amount. Its rows go through the inherited
 * line store under "projectSalesBudgetLine", and ProjectSalesBudgetLineVO's parent field points to
 * this type. Unlike the row class, these amount getters return null when unset. The int fields
 * read 0 until set.
 */
package org.evlaren.salemangement.marketingpromotion.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.Collection;

/**
 * 项目目标
 */
public class ProjectSalesBudgetVO extends PHDVoucherVO {
    // 周期
    public static final String SALESCYCLE = "salesCycle";
    /**
     * An int here, while the rows keep their cycle as a BigDecimal.
     */
    private int salesCycle;
    // 版本名称
    public static final String VERSIONNAME = "versionName";
    private String versionName;
    // 版本号
    public static final String VERSIONNO = "versionNo";
    private int versionNo;

    /**
     * Reads from the inherited line store. The setter below must use the same key string so that
     * the rows round-trip.
     */
    public Collection getProjectSalesBudgetLine() {
        return super.getLine("projectSalesBudgetLine");
    }

    public void setProjectSalesBudgetLine(Collection projectSalesBudgetLine) {
        setLine("projectSalesBudgetLine", projectSalesBudgetLine);
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(int versionNo) {
        this.versionNo = versionNo;
    }

    public int getSalesCycle() {
        return salesCycle;
    }

    public void setSalesCycle(int salesCycle) {
        this.salesCycle = salesCycle;
    }

    // 目标签约额(万元)
    public static final String SALESAMOUNT = "salesAmount";
    /**
     * No null-to-zero guard here, unlike the row getter, so callers must handle null.
     */
    private BigDecimal salesAmount;

    public BigDecimal getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(BigDecimal salesAmount) {
        this.salesAmount = salesAmount;
    }

    // 年
    public static final String YEAR = "year";
    /**
     * Both year and month are plain ints that read 0 until set.
     */
    private int year;
    // 月
    public static final String MONTH = "month";
    private int month;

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

    // 面积(平方米)
    public static final String SALESAREA = "salesArea";
    private BigDecimal salesArea;

    public BigDecimal getSalesArea() {
        return salesArea;
    }

    public void setSalesArea(BigDecimal salesarea) {

        this.salesArea = salesarea;
    }

    // 回款额(万元)
    public static final String BACKAMOUNT = "backAmount";
    private BigDecimal backAmount;

    public BigDecimal getBackAmount() {

        return backAmount;
    }

    public void setBackAmount(BigDecimal backAmount) {

        this.backAmount = backAmount;
    }

}
