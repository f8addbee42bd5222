/*
 * Holds one detail row of a sales and marketing plan. Each row links to a plan line, an
 * advertising media and its media line, and carries the plan content, budget, actual
 * implementation amount and a remark. The parent field points back to the owning SaleMarketPlanVO.
 * Every member is a plain stored value with no derived getters, so budget and actual stay null
 * until set.
 */
package org.evlaren.salemangement.marketingpromotion.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class LastMonthPlanSummaryVO extends HdVoucherDetailVO {

    // 销售与营销计划行引用
    public static final String SALEMARKETPLANLINE = "saleMarketPlanLine";
    /**
     * Reference object kept as given; only the link is stored, not a copy of its values.
     */
    private SaleMarketPlanLineVO saleMarketPlanLine;
    // 广告媒体
    public static final String ADVERTISINGMEDIA = "advertisingMedia";
    private AdvertisingMediaVO advertisingMedia;
    // 广告媒体明细
    public static final String ADVERTISINGMEDIALINE = "advertisingMediaLine";
    private AdvertisingMediaLineVO advertisingMediaLine;
    // 计划内容
    public static final String PLANCONTENT = "planContent";
    private String planContent;
    // 预算
    public static final String BUDGET = "budget";
    private BigDecimal budget;
    // 备注
    public static final String REMARK = "remark";
    private String remark;
    // 是否上月计划
    public static final String ISLASTMONTHPLAN = "isLastMonthPlan";
    /**
     * Starts false, so a new row counts as not last month's plan until set.
     */
    private boolean isLastMonthPlan = false;
    // 实施情况
    public static final String ACTUAL = "actual";
    /**
     * Unlike the month fields of ProjectSalePlanLineVO, this getter returns null rather than zero
     * when unset.
     */
    private BigDecimal actual;

    public SaleMarketPlanLineVO getSaleMarketPlanLine() {
        return saleMarketPlanLine;
    }

    public void setSaleMarketPlanLine(SaleMarketPlanLineVO saleMarketPlanLine) {
        this.saleMarketPlanLine = saleMarketPlanLine;
    }

    public AdvertisingMediaVO getAdvertisingMedia() {
        return advertisingMedia;
    }

    public void setAdvertisingMedia(AdvertisingMediaVO advertisingMedia) {
        this.advertisingMedia = advertisingMedia;
    }

    public AdvertisingMediaLineVO getAdvertisingMediaLine() {
        return advertisingMediaLine;
    }

    public void setAdvertisingMediaLine(AdvertisingMediaLineVO advertisingMediaLine) {
        this.advertisingMediaLine = advertisingMediaLine;
    }

    public String getPlanContent() {
        return planContent;
    }

    public void setPlanContent(String planContent) {
        this.planContent = planContent;
    }

    public BigDecimal getBudget() {
        return budget;
    }

    public void setBudget(BigDecimal budget) {
        this.budget = budget;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The doubled prefix gives the JavaBeans property name isLastMonthPlan, which matches the
     * ISLASTMONTHPLAN constant.
     */
    public boolean isIsLastMonthPlan() {
        return isLastMonthPlan;
    }

    public void setIsLastMonthPlan(boolean isLastMonthPlan) {
        this.isLastMonthPlan = isLastMonthPlan;
    }

    public BigDecimal getActual() {
        return actual;
    }

    public void setActual(BigDecimal actual) {
        this.actual = actual;
    }

    /**
     * Back link to the owning plan header; it has no property-name constant, unlike the data
     * fields.
     */
    private SaleMarketPlanVO parent;

    public SaleMarketPlanVO getParent() {
        return parent;
    }

    public void setParent(SaleMarketPlanVO parent) {
        this.parent = parent;
    }

}
