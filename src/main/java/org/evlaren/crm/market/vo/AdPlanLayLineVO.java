/*
 * Holds one set-up cost row of an AdPlanVO: the project name and a date, area and quantity as
 * BigDecimal values, design and production fees, and a total. It extends HdVoucherDetailVO and
 * pairs each private field with a public string constant holding that field's name, plus a getter
 * and a setter. Every setter stores its argument unchanged and performs no checks, and every
 * field, including the parent link, is null until set.
 */
package org.evlaren.crm.market.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 广告方案单--布置
 */
public class AdPlanLayLineVO extends HdVoucherDetailVO {
    //广告项目名称
    public final static String PROJECTNAME = "projectName";
    private String projectName;
    //制作日期
    public final static String PLANDATE = "planDate";
    private Date planDate;
    //面积
    public final static String AREA = "area";
    /**
     * area is a BigDecimal here, so it can be used in arithmetic directly. No check rejects zero,
     * negative or null values.
     */
    private BigDecimal area;
    //数量
    public final static String QUANTITY = "quantity";
    /**
     * quantity is also a BigDecimal, so fractional counts such as 2.5 are accepted without
     * complaint.
     */
    private BigDecimal quantity;
    //设计费
    public final static String DESIGNAMOUNT = "designAmount";
    private BigDecimal designAmount;
    //制作费
    public final static String PUBLISHAMOUNT = "publishAmount";
    private BigDecimal publishAmount;
    //总费用
    public final static String TOTALAMOUNT = "totalAmount";
    /**
     * Nothing here combines designAmount and publishAmount into totalAmount. Fees of 800 and 1200
     * leave totalAmount null until the caller sets 2000.
     */
    private BigDecimal totalAmount;
    //备注
    public final static String REMARK = "remark";
    private String remark;

    //父对象
    private AdPlanVO parent;

    //此类可直接扩展出setter/getter

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Date getPlanDate() {
        return planDate;
    }

    public void setPlanDate(Date planDate) {
        // The stored date is the caller's mutable java.sql.Date object, so changing that object
        // afterwards also changes this row's date.
        this.planDate = planDate;
    }

    public BigDecimal getArea() {
        return area;
    }

    public void setArea(BigDecimal area) {
        this.area = area;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getDesignAmount() {
        return designAmount;
    }

    public void setDesignAmount(BigDecimal designAmount) {
        this.designAmount = designAmount;
    }

    public BigDecimal getPublishAmount() {
        return publishAmount;
    }

    public void setPublishAmount(BigDecimal publishAmount) {
        this.publishAmount = publishAmount;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public AdPlanVO getParent() {
        return parent;
    }

    /**
     * Sets only the one-way link from the row to its plan.
     */
    public void setParent(AdPlanVO parent) {
        this.parent = parent;
    }

}
