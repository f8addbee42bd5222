/*
 * Holds one event-promotion cost row for an AdPlanPefromVVO: the date, the span, the person
 * handling it, the meeting and set-up fees, a total and a remark. It extends HdVoucherDetailVO,
 * and each private field has a public string constant holding its name, plus a getter and a
 * setter. Setters store values unchanged with no checks.
 */
package org.evlaren.crm.market.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 广告方案单--活动推广费 明细
 */
public class AdPlanPefromVExhibitLineVO extends HdVoucherDetailVO {
    //开展日期
    public final static String PUBLISHDATE = "publishDate";
    private Date publishDate;
    //起止日期
    public final static String LENGTH = "length";
    private String length;
    //经办人
    public final static String ENTREPRENEUR = "entrepreneur";
    private String entrepreneur;
    //会议费用
    public final static String METTINGAMOUNT = "mettingAmount";
    /**
     * The key here is mettingAmount, while AdPlanExhibitLineVO uses meetingAmount. Copying between
     * the two kinds of row by property name will therefore not carry this fee across.
     */
    private BigDecimal mettingAmount;
    //布置费用
    public final static String SETTINGAMOUNT = "settingAmount";
    private BigDecimal settingAmount;
    //总费用
    public final static String TOTALAMOUNT = "totalAmount";
    /**
     * totalAmount is stored as given. Setting 300 and 200 as the fees leaves it null until the
     * caller sets 500.
     */
    private BigDecimal totalAmount;
    //备注
    public final static String REMARK = "remark";
    private String remark;

    //父对象
    private AdPlanPefromVVO parent;

    //此类可直接扩展出setter/getter

    public Date getPublishDate() {
        return publishDate;
    }

    /**
     * Keeps the caller's mutable java.sql.Date object itself.
     */
    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getEntrepreneur() {
        return entrepreneur;
    }

    public void setEntrepreneur(String entrepreneur) {
        this.entrepreneur = entrepreneur;
    }

    public BigDecimal getMettingAmount() {
        return mettingAmount;
    }

    public void setMettingAmount(BigDecimal mettingAmount) {
        this.mettingAmount = mettingAmount;
    }

    public BigDecimal getSettingAmount() {
        return settingAmount;
    }

    public void setSettingAmount(BigDecimal settingAmount) {
        this.settingAmount = settingAmount;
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
     * Sets only the back link to the owning AdPlanPefromVVO.
     */
    public void setParent(AdPlanPefromVVO parent) {
        this.parent = parent;
    }
}
