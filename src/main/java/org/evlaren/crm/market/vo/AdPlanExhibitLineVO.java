/*
 * Holds one event-promotion cost row of an AdPlanVO: the plan date, the span, the person handling
 * it, the meeting and set-up fees, and a total. The class extends HdVoucherDetailVO, and each
 * private field is paired with a public string constant equal to the field's name, plus a getter
 * and a setter. Setters store their arguments unchanged with no validation, and the parent field
 * links back to the owning plan.
 */
package org.evlaren.crm.market.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 广告方案单--活动推广费 明细
 */
public class AdPlanExhibitLineVO extends HdVoucherDetailVO {
    //策划日期
    public final static String PLANDATE = "planDate";
    private Date planDate;
    //起止日期
    public final static String LENGTH = "length";
    /**
     * length is a String, so no parsing or start-before-end check is applied to the span it holds.
     */
    private String length;
    //经办人
    public final static String ENTREPRENEUR = "entrepreneur";
    private String entrepreneur;
    //会议费用
    public final static String MEETINGAMOUNT = "meetingAmount";
    private BigDecimal meetingAmount;
    //布置费用
    public final static String SETTINGAMOUNT = "settingAmount";
    private BigDecimal settingAmount;
    //总费用
    public final static String TOTALAMOUNT = "totalAmount";
    /**
     * totalAmount is stored independently. Setting meetingAmount to 300 and settingAmount to 200
     * leaves it null, and it reads 500 only if the caller passes 500 to setTotalAmount.
     */
    private BigDecimal totalAmount;
    //备注
    public final static String REAMRK = "reamrk";
    /**
     * The constant value and the accessor names getReamrk and setReamrk all use the spelling
     * reamrk, so a lookup by the name remark will not reach this field.
     */
    private String reamrk;

    //父对象
    private AdPlanVO parent;

    //此类可直接扩展出setter/getter

    public Date getPlanDate() {
        return planDate;
    }

    public void setPlanDate(Date planDate) {
        // Keeps the caller's mutable java.sql.Date object itself, not a copy.
        this.planDate = planDate;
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

    public BigDecimal getMeetingAmount() {
        return meetingAmount;
    }

    public void setMeetingAmount(BigDecimal meetingAmount) {
        this.meetingAmount = meetingAmount;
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

    public String getReamrk() {
        return reamrk;
    }

    public void setReamrk(String reamrk) {
        this.reamrk = reamrk;
    }

    public AdPlanVO getParent() {
        return parent;
    }

    public void setParent(AdPlanVO parent) {
        // Sets only the back link to the owning plan and does not register the row with that plan.
        this.parent = parent;
    }
}
