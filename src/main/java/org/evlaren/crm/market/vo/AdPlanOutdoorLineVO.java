/*
 * Holds one outdoor-advertising cost row of an AdPlanVO: the project name, the ad period and area
 * as strings, and the production, design, installation and eletricity fees with a total. The class
 * extends HdVoucherDetailVO and pairs each private field with a public string constant holding its
 * name, plus a getter and a setter. It has no date fields. Setters store their values unchanged
 * with no checks, and all fields stay null until set.
 */
package org.evlaren.crm.market.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 广告方案单--户外广告
 */
public class AdPlanOutdoorLineVO extends HdVoucherDetailVO {
    //广告项目名称
    public final static String PROJECTNAME = "projectName";
    private String projectName;
    //广告期限
    public final static String PERIOD = "period";
    /**
     * period is plain text, so no date parsing or range check applies to it.
     */
    private String period;
    //面积
    public final static String AREA = "area";
    /**
     * area is a String here, unlike the BigDecimal area of AdPlanLayLineVO, so it must be parsed
     * before any arithmetic and may hold any text.
     */
    private String area;
    //制作费
    public final static String PUBLISHAMOUNT = "publishAmount";
    private BigDecimal publishAmount;
    //备注
    public final static String REMARK = "remark";
    private String remark;
    //设计费
    public final static String DESIGNAMOUNT = "designAmount";
    private BigDecimal designAmount;
    //安装费
    public final static String INSTALLAMOUNT = "installAmount";
    private BigDecimal installAmount;
    //电费
    public final static String ELETRICITYAMOUNT = "eletricityAmount";
    /**
     * The constant value and the accessors getEletricityAmount and setEletricityAmount all use the
     * spelling eletricity, so a lookup by the name electricityAmount will not reach this field.
     */
    private BigDecimal eletricityAmount;
    //费用合计
    public final static String TOTALAMOUNT = "totalAmount";
    /**
     * totalAmount is not summed from the four fee fields. Fees of 1000, 300, 200 and 50 leave it
     * null unless the caller sets 1550.
     */
    private BigDecimal totalAmount;

    //父对象
    private AdPlanVO parent;

    //此类可直接扩展出setter/getter

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public BigDecimal getPublishAmount() {
        return publishAmount;
    }

    public void setPublishAmount(BigDecimal publishAmount) {
        this.publishAmount = publishAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getDesignAmount() {
        return designAmount;
    }

    public void setDesignAmount(BigDecimal designAmount) {
        this.designAmount = designAmount;
    }

    public BigDecimal getInstallAmount() {
        return installAmount;
    }

    public void setInstallAmount(BigDecimal installAmount) {
        this.installAmount = installAmount;
    }

    public BigDecimal getEletricityAmount() {
        return eletricityAmount;
    }

    public void setEletricityAmount(BigDecimal eletricityAmount) {
        this.eletricityAmount = eletricityAmount;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public AdPlanVO getParent() {
        return parent;
    }

    /**
     * Sets only the row-to-plan reference and does not register the row with that plan.
     */
    public void setParent(AdPlanVO parent) {
        this.parent = parent;
    }
}
