/*
 * Holds one set-up cost row for an AdPlanPefromVVO: the project name, a date, area and quantity as
 * BigDecimal values, design and production fees, and a total. It extends HdVoucherDetailVO and
 * pairs each private field with a public string constant equal to its name, plus a getter and a
 * setter. Setters store values unchanged without checks, and fields are null until set.
 */
package org.evlaren.crm.market.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 广告方案单--布置
 */
public class AdPlanPefromVLayLineVO extends HdVoucherDetailVO {
    //广告项目名称
    public final static String PROJECTNAME = "projectName";
    private String projectName;
    //开展日期
    public final static String PUBLISHDATE = "publishDate";
    private Date publishDate;
    //面积
    public final static String AREA = "area";
    /**
     * area and quantity are BigDecimal values that accept zero, negative or null without
     * complaint.
     */
    private BigDecimal area;
    //数量
    public final static String QUANTITY = "quantity";
    private BigDecimal quantity;
    //设计费
    public final static String DESIGNEAMOUNT = "designeAmount";
    /**
     * The key and the accessors here use designeAmount, while AdPlanLayLineVO uses designAmount.
     * Copying between the two kinds of row by property name will not carry the design fee across.
     */
    private BigDecimal designeAmount;
    //制作费
    public final static String PUBLISHAMOUNT = "publishAmount";
    private BigDecimal publishAmount;
    //开展费用
    public final static String TOTALAMOUNT = "totalAmount";
    /**
     * totalAmount is not computed here. Fees of 800 and 1200 leave it null until
     * setTotalAmount(2000) is called.
     */
    private BigDecimal totalAmount;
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

    public Date getPublishDate() {
        return publishDate;
    }

    /**
     * The setter keeps the caller's mutable Date object, not a copy.
     */
    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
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

    public BigDecimal getDesigneAmount() {
        return designeAmount;
    }

    public void setDesigneAmount(BigDecimal designeAmount) {
        this.designeAmount = designeAmount;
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

    public AdPlanPefromVVO getParent() {
        return parent;
    }

    /**
     * Sets only the one-way row-to-plan reference.
     */
    public void setParent(AdPlanPefromVVO parent) {
        this.parent = parent;
    }
}
