/*
 * Holds one line of a discount application, the child rows of a DiscountApplyVO. The control name
 * is a reference to a ControlStoreRuleVO rather than text, while the proportion, condition, date,
 * discount amount and remark are stored on the line itself. Each property has a string constant
 * with its name and a plain getter and setter, with no defaults applied on read.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 转折申请子表
 */
public class DiscountApplyLineVO extends HdVoucherDetailVO {
    
    public static final String CONTROLPROPORTION = "controlProportion";
    private BigDecimal controlProportion;//管控比例
    
    public static final String CONTROLNAME = "controlName";
    /**
     * Despite its name this field holds the whole rule object, so callers reach the rule's own
     * proportion or condition through it; it may be null.
     */
    private ControlStoreRuleVO controlName;//管控 名称
    
    public static final String COMMISSIONCONDITION = "commissionCondition";
    /**
     * Holds -1 until a condition is set.
     */
    private short commissionCondition = -1;//提佣条件
    
    public static final String COMMISSIONDATE = "commissionDate";
    private Date commissionDate;//提佣时间
    
    public static final String DISCOUNTVALUE = "discountValue";
    private BigDecimal discountValue;//折规金额
    
    public static final String REMARK = "remark";
    private String remark;//备注
    
    /**
     * Owning application header, set by the caller rather than derived.
     */
    private DiscountApplyVO parent;

    public BigDecimal getControlProportion() {
        return controlProportion;
    }

    public void setControlProportion(BigDecimal controlProportion) {
        this.controlProportion = controlProportion;
    }

    public ControlStoreRuleVO getControlName() {
        return controlName;
    }

    public void setControlName(ControlStoreRuleVO controlName) {
        this.controlName = controlName;
    }

    public short getCommissionCondition() {
        return commissionCondition;
    }

    public void setCommissionCondition(short commissionCondition) {
        this.commissionCondition = commissionCondition;
    }

    public Date getCommissionDate() {
        return commissionDate;
    }

    public void setCommissionDate(Date commissionDate) {
        this.commissionDate = commissionDate;
    }

    public BigDecimal getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(BigDecimal discountValue) {
        this.discountValue = discountValue;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public DiscountApplyVO getParent() {
        return parent;
    }

    public void setParent(DiscountApplyVO parent) {
        this.parent = parent;
    }
}
