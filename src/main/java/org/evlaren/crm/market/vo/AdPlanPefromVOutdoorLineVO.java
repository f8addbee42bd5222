/*
 * Holds one outdoor-advertising cost row for an AdPlanPefromVVO: the project name, the period and
 * area as strings, and the design, installation, eletricity and production fees with a total. The
 * class extends HdVoucherDetailVO, and each private field is paired with a public string constant
 * holding its name, plus a getter and a setter. Its constant values match those of
 * AdPlanOutdoorLineVO. It has no date fields, and setters store values unchanged with no checks.
 */
package org.evlaren.crm.market.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 广告方案单--户外广告
 */
public class AdPlanPefromVOutdoorLineVO extends HdVoucherDetailVO {
    //广告项目名称
    public final static String PROJECTNAME = "projectName";
    private String projectName;
    //广告期限
    public final static String PERIOD = "period";
    /**
     * period is free text, so no date parsing or range check is applied.
     */
    private String period;
    //面积
    public final static String AREA = "area";
    /**
     * area is a String, so it has to be parsed before any arithmetic and may hold any text,
     * including an empty string.
     */
    private String area;
    //设计费
    public final static String DESIGNAMOUNT = "designAmount";
    private BigDecimal designAmount;
    //安装费
    public final static String INSTALLAMOUNT = "installAmount";
    private BigDecimal installAmount;
    //电费
    public final static String ELETRICITYAMOUNT = "eletricityAmount";
    private BigDecimal eletricityAmount;
    //费用合计
    public final static String TOTALAMOUNT = "totalAmount";
    /**
     * totalAmount is stored independently of the four fees. Values of 300, 200, 50 and 1000 leave
     * it null until the caller sets 1550.
     */
    private BigDecimal totalAmount;
    //制作费
    public final static String PUBLISHAMOUNT = "publishAmount";
    private BigDecimal publishAmount;
    //备注
    public final static String REMARK = "remark";
    private String remark;

    //父对象
    private AdPlanPefromVVO parent;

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

    public AdPlanPefromVVO getParent() {
        return parent;
    }

    /**
     * Sets only the back link and does not register the row with the parent.
     */
    public void setParent(AdPlanPefromVVO parent) {
        this.parent = parent;
    }
}
