/*
 * Holds one design-cost row with the same fields as AdPlanDesignLineVO, except that a publishDate
 * replaces planDate and the owning object is an AdPlanPefromVVO instead of an AdPlanVO. The class
 * extends HdVoucherDetailVO and pairs each private field with a string constant equal to its name,
 * plus a getter and a setter. Setters store arguments unchanged and validate nothing.
 */
package org.evlaren.crm.market.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 广告方案单--广告设计明细行 value object
 */
public class AdPlanPefromVDesignLineVO extends HdVoucherDetailVO {

    //刊登日期
    public final static String PUBLISHDATE = "publishDate";
    /**
     * The java.sql.Date stored here is the caller's mutable object, so changes made to it after
     * the call show through getPublishDate.
     */
    private Date publishDate;
    //广告项目名称
    public final static String PROJECTNAME = "projectName";
    private String projectName;
    //规格
    public final static String DSIZE = "dsize";
    private String dsize;
    //单价
    public final static String PRICE = "price";
    private BigDecimal price;
    //金额
    public final static String AMOUNT = "amount";
    /**
     * amount is not derived from price. With a price of 50 it stays null until setAmount is
     * called.
     */
    private BigDecimal amount;
    //设计单位
    public final static String DESIGNHOUSE = "designhouse";
    private String designhouse;
    //备注
    public final static String REMARK = "remark";
    private String remark;

    public Date getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
    }

    //父对象
    private AdPlanPefromVVO parent;

    //此类可直接扩展出setter/getter

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getDsize() {
        return dsize;
    }

    public void setDsize(String dsize) {
        this.dsize = dsize;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getDesignhouse() {
        return designhouse;
    }

    public void setDesignhouse(String designhouse) {
        this.designhouse = designhouse;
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
     * The parameter type is AdPlanPefromVVO, so an AdPlanVO cannot be attached to this row. The
     * link is one-way, and the row is not added to the parent here.
     */
    public void setParent(AdPlanPefromVVO parent) {
        this.parent = parent;
    }
}
