/*
 * Monthly sales-fee plan record for one project, year and month. It holds a fee target, monthly
 * and yearly fee totals, and the sales-fee share. It extends GeneralVoucherVO and has no detail
 * lines. Every accessor just stores or returns its field; nothing is computed here.
 */
package org.evlaren.operationmanagement.marketingmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralVoucherVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 销售费用按月计划单
 */
public class SalesFeeMonthVO extends GeneralVoucherVO {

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
     * year and month are ints with no initializer, so both read 0 until set.
     */
    private int year;

    /**
     * 月份
     */
    public static final String MONTH = "month";
    private int month;

    /**
     * 费用目标
     */
    public static final String FEETARGET = "feeTarget";
    /**
     * Money fields start at BigDecimal.ZERO, so an unfilled record reports zero fees rather than
     * null.
     */
    private BigDecimal feeTarget = BigDecimal.ZERO;

    /**
     * 费用（月度汇总)
     */
    public static final String FEE = "fee";
    private BigDecimal fee = BigDecimal.ZERO;

    /**
     * 费用（年度汇总)
     */
    public static final String FEEY = "feeY";
    /**
     * The yearly total is kept separately from fee. No code here accumulates monthly values into
     * it.
     */
    private BigDecimal feeY = BigDecimal.ZERO;

    /**
     * 销售费用占比
     */
    public static final String MARKETFEE = "marketFee";
    /**
     * Stored as given, with no scale or rounding applied and no derivation from fee and feeTarget.
     */
    private BigDecimal marketFee = BigDecimal.ZERO;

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

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public BigDecimal getFeeTarget() {
        return feeTarget;
    }

    public void setFeeTarget(BigDecimal feeTarget) {
        this.feeTarget = feeTarget;
    }

    public BigDecimal getFee() {
        return fee;
    }

    public void setFee(BigDecimal fee) {
        this.fee = fee;
    }

    public BigDecimal getFeeY() {
        return feeY;
    }

    public void setFeeY(BigDecimal feeY) {
        this.feeY = feeY;
    }

    public BigDecimal getMarketFee() {
        return marketFee;
    }

    public void setMarketFee(BigDecimal marketFee) {
        this.marketFee = marketFee;
    }
}
