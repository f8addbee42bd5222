/*
 * Stores one internal commission control rule as a detail row under an InternalCommissionPlanVO
 * parent. Each property pairs a string constant holding its name with a getter and setter. The
 * plan name is not read from its own field but taken from the parent, so setParent must be called
 * before getPlanName can give a non-empty result.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/**
 * 内部提佣规则
 */
public class ControlStoreRuleVO extends HdBasicDataDetailVO {
    
    public static final String PLANNAME = "planName";
    private String planName;//所属方案
    
    public static final String CONTROLNAME = "controlName";
    private String controlName;//控规量项
    
    public static final String CONTROLPROPORTION = "controlProportion";
    private BigDecimal controlProportion;//控规比例
    
    public static final String COMMISSIONCONDITION = "commissionCondition";
    /**
     * Holds -1 until setCommissionCondition is called.
     */
    private short commissionCondition = -1;//提佣条件
    
    public static final String DELAYMONTHS = "delayMonths";
    /**
     * Holds 0 months until set.
     */
    private int delayMonths = 0;//延迟月份
    
    public static final String COMMISSIONDATE = "commissionDate";
    private Date commissionDate;//提佣时间
    
    public static final String SETTLEREFERENCEVALUE = "settleReferenceValue";
    private BigDecimal settleReferenceValue;//结算提佣参照值
    
    public static final String FULLPAY = "fullPay";
    /**
     * Defaults to false; it is read through getFullPay.
     */
    private boolean fullPay = false;; //是否全额调整
    
    public static final String REMARK = "remark";
    private String remark;//备注
    
    /**
     * Back-reference to the owning plan; the plan name is derived from it.
     */
    private InternalCommissionPlanVO parent;

    public String getControlName() {
        return controlName;
    }

    public void setControlName(String controlName) {
        this.controlName = controlName;
    }

    public BigDecimal getControlProportion() {
        return controlProportion;
    }

    public void setControlProportion(BigDecimal controlProportion) {
        this.controlProportion = controlProportion;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public InternalCommissionPlanVO getParent() {
        return parent;
    }

    public void setParent(InternalCommissionPlanVO parent) {
        this.parent = parent;
    }

    /**
     * Returns the parent's name via getName, or the empty string when no parent is set; the
     * planName field written by setPlanName does not affect the result.
     */
    public String getPlanName() {
        if(getParent() != null) {
            return  getParent().getName();
        }
        return "";
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public BigDecimal getSettleReferenceValue() {
        return settleReferenceValue;
    }

    public void setSettleReferenceValue(BigDecimal settleReferenceValue) {
        this.settleReferenceValue = settleReferenceValue;
    }

    public int getDelayMonths() {
        return delayMonths;
    }

    public void setDelayMonths(int delayMonths) {
        this.delayMonths = delayMonths;
    }

    /**
     * Uses the get prefix for a boolean, which the JavaBeans naming pattern also accepts for the
     * fullPay property.
     */
    public boolean getFullPay() {
        return fullPay;
    }

    public void setFullPay(boolean fullPay) {
        this.fullPay = fullPay;
    }

}
