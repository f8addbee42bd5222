/*
 * Row of the monthly leasing performance report that gives one project's asset area, the area
 * signed this month and the cumulative signed area. It points back to a
 * MonthlyLeasingPerformanceVO header. All values are stored as set, and none is computed here.
 */
package org.evlaren.businessandpropertyman.rentmanager.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 月度出租绩效详细表体。
 * 
 */
public class MonthlyLeasingPerformanceLineVO extends HdVoucherDetailVO {
    /**
     * 租期内资产面积
     */
    public static final String AREA = "area";
    /**
     * The asset area within the lease term; it is null until set.
     */
    private BigDecimal area;
    /**
     * 项目
     */
    public static final String PROJECT = "project";
    private ProjectVO project;
    /**
     * 当月签约面积
     */
    public static final String MONTHSIGNAREA = "monthSignArea";
    /**
     * The monthly figure is kept apart from the cumulative one, and this class does not add one
     * into the other.
     */
    private BigDecimal monthSignArea;
    /**
     * 累计签约面积
     */
    public static final String TOTALSIGNAREA = "totalSignArea";
    /**
     * Stored under "totalSignArea", while the header uses "totalSignAreaArea", so copying by
     * property name between the two needs a mapping.
     */
    private BigDecimal totalSignArea;
    /**
     * Owning report header; it stays null until setParent links it.
     */
    private MonthlyLeasingPerformanceVO parent;

    public BigDecimal getArea() {
        return area;
    }

    public void setArea(BigDecimal area) {
        this.area = area;
    }

    public ProjectVO getProject() {
        return project;
    }

    public void setProject(ProjectVO project) {
        this.project = project;
    }

    public BigDecimal getMonthSignArea() {
        return monthSignArea;
    }

    public void setMonthSignArea(BigDecimal monthSignArea) {
        this.monthSignArea = monthSignArea;
    }

    public BigDecimal getTotalSignArea() {
        return totalSignArea;
    }

    public void setTotalSignArea(BigDecimal totalSignArea) {
        this.totalSignArea = totalSignArea;
    }

    public MonthlyLeasingPerformanceVO getParent() {
        return parent;
    }

    public void setParent(MonthlyLeasingPerformanceVO parent) {
        this.parent = parent;
    }

}
