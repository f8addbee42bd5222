/*
 * Project-level cost subject kept in a tree like CostsTypeVO and, like it, usable as a
 * CostsDetailsVO payment kind through Authorizable. It adds a parent cost subject link, a project
 * link and control settings for type, proportion and amount.
 */
package org.evlaren.officesystem.financialservices.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.permission.vo.Authorizable;

/**
 * 费用管理(项目成本科目)
 *
 */
public class ProjectCostSubjectVO extends TreeBasicDataVO implements Authorizable {
    public static final String APPLY = "apply";
    private boolean apply;

    public static final String REIMBUR = "reimbur";
    private boolean reimbur;

    public static final String COSTSUBJECTP = "costSubjectP";
    private CostSubjectPVO costSubjectP;

    public static final String CONTROLTYPE = "controlType";
    /**
     * Starts at -1 rather than the short default of 0, so an unset control type can be told from
     * type 0. No code here chooses between controlProport and controlAmount based on it.
     */
    private short controlType = -1;

    public static final String CONTROLPROPORT = "controlProport";
    /**
     * Both control values are BigDecimal and null until set, and nothing here checks a
     * proportion's range or an amount's sign.
     */
    private java.math.BigDecimal controlProport;

    public static final String CONTROLAMOUNT = "controlAmount";
    private java.math.BigDecimal controlAmount;

    public static final String PROJECT = "project";
    /**
     * Stored project link; it is not compared here with ClaimsVO.project or any other project
     * field.
     */
    private ProjectVO project;

    public boolean isApply() {
        return apply;
    }

    public void setApply(boolean apply) {
        this.apply = apply;
    }

    public boolean isReimbur() {
        return reimbur;
    }

    public void setReimbur(boolean reimbur) {
        this.reimbur = reimbur;
    }

    public CostSubjectPVO getCostSubjectP() {
        return costSubjectP;
    }

    public void setCostSubjectP(CostSubjectPVO costSubjectP) {
        this.costSubjectP = costSubjectP;
    }

    public short getControlType() {
        return controlType;
    }

    public void setControlType(short controlType) {
        this.controlType = controlType;
    }

    public java.math.BigDecimal getControlProport() {
        return controlProport;
    }

    public void setControlProport(java.math.BigDecimal controlProport) {
        this.controlProport = controlProport;
    }

    public java.math.BigDecimal getControlAmount() {
        return controlAmount;
    }

    public void setControlAmount(java.math.BigDecimal controlAmount) {
        this.controlAmount = controlAmount;
    }

    public ProjectVO getProject() {
        return project;
    }

    public void setProject(ProjectVO project) {
        this.project = project;
    }

    /**
     * Returns the same field as isReimbur, giving a second getter for one value.
     */
    public boolean getReimbur() {
        return isReimbur();
    }
}
