/*
 * Stores one control rule of an external commission plan, as a detail row under an
 * ExternalCommissionPlanVO parent. Each property pairs a string constant holding its name with a
 * getter and setter that store and return the value unchanged. Unlike ControlStoreRuleVO, nothing
 * here is derived from the parent.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/**
 * 外佣方案管控规则
 */
public class ExCommControlStoreRuleVO extends HdBasicDataDetailVO {
    
    public static final String CONTROLPROPORTION = "controlProportion";
    private BigDecimal controlProportion;//管控比例
    
    public static final String CONTROLNAME = "controlName";
    /**
     * Plain text name; ExternalCommissionCalcDetailLineVO refers to whole rule objects of this
     * type through its own controlName field.
     */
    private String controlName;//管控名称
    
    public static final String COMMISSIONCONDITION = "commissionCondition";
    /**
     * Holds -1 until a condition is set.
     */
    private short commissionCondition = -1;//提佣条件
    
    public static final String COMMISSIONDATE = "commissionDate";
    private Date commissionDate;//提佣时间
    
    public static final String REMARK = "remark";
    private String remark;//备注
    
    /**
     * Back-reference to the owning plan; null until setParent is called.
     */
    private ExternalCommissionPlanVO parent;

    public BigDecimal getControlProportion() {
        return controlProportion;
    }

    public void setControlProportion(BigDecimal controlProportion) {
        this.controlProportion = controlProportion;
    }

    public String getControlName() {
        return controlName;
    }

    public void setControlName(String controlName) {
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ExternalCommissionPlanVO getParent() {
        return parent;
    }

    public void setParent(ExternalCommissionPlanVO parent) {
        this.parent = parent;
    }
}
