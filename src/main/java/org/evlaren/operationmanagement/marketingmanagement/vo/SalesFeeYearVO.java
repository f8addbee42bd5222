/*
 * Yearly sales-fee plan for one project: the project, the year and the fee target. It extends
 * GeneralVoucherVO, has no lines, and its accessors store and return values unchanged.
 */
package org.evlaren.operationmanagement.marketingmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralVoucherVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 销售费用按年计划单
 */
public class SalesFeeYearVO extends GeneralVoucherVO {

    /**
     * 项目
     */
    public static final String PROJECT = "project";
    private ProjectVO project;

    /**
     * 年份
     */
    public static final String YEAR = "year";
    /**
     * Starts at 0 until setYear is called.
     */
    private int year;

    /**
     * 费用目标
     */
    public static final String FEETARGET = "feeTarget";
    /**
     * Defaults to BigDecimal.ZERO, so an unset target reads as zero rather than null.
     */
    private BigDecimal feeTarget = BigDecimal.ZERO;

    public ProjectVO getProject() {
        return project;
    }

    public void setProject(ProjectVO project) {
        this.project = project;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public BigDecimal getFeeTarget() {
        return feeTarget;
    }

    public void setFeeTarget(BigDecimal feeTarget) {
        this.feeTarget = feeTarget;
    }
}
