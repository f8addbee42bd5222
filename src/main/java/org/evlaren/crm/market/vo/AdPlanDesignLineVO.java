/*
 * Holds one design-cost row of an advertising plan as a data holder extending HdVoucherDetailVO,
 * with a link back to the AdPlanVO that owns it. Each private field has a public string constant
 * whose value is exactly that field's name, plus a getter and a setter. No method checks or
 * derives anything: every setter stores its argument unchanged, null included, and every field
 * stays null until it is set.
 */
package org.evlaren.crm.market.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 广告方案单--广告设计明细行 value object
 */
public class AdPlanDesignLineVO extends HdVoucherDetailVO {

    //广告项目名称
    public final static String PROJECTNAME = "projectName";
    private String projectName;
    //策划日期
    public final static String PLANDATE = "planDate";
    /**
     * java.sql.Date is mutable and setPlanDate keeps the caller's own object rather than a copy,
     * so later changes to that object also show through getPlanDate.
     */
    private Date planDate;
    //规格
    public final static String DSIZE = "dsize";
    private String dsize;
    //单价
    public final static String PRICE = "price";
    private BigDecimal price;
    //金额
    public final static String AMOUNT = "amount";
    /**
     * Nothing in this class computes amount from price. A price of 50 leaves amount null until
     * setAmount is called, so the caller must keep the two consistent.
     */
    private BigDecimal amount;
    //设计单位
    public final static String DESIGNHOUSE = "designhouse";
    private String designhouse;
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
        this.planDate = planDate;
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

    public AdPlanVO getParent() {
        return parent;
    }

    /**
     * Sets only the row-to-plan link. The row is not added to any line collection of the AdPlanVO
     * here.
     */
    public void setParent(AdPlanVO parent) {
        this.parent = parent;
    }
}
