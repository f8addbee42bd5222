/*
 * Holds one contract-plan row of a purchase programme: the project, its planned contract amount,
 * the estimated amount still untendered, this tender's amount, and a linked contract plan's id and
 * text. Each field except parent has a public constant holding its property name. The getters and
 * setters store values without checks, so null or negative amounts pass through unchanged. Nothing
 * here ties the three amounts together.
 */
package org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class BasePurchaseProgrammeContractPlanLineVO extends HdVoucherDetailVO{

    //项目工程
    public static final String PROJECT = "project";
    private ProjectVO project;
    //计划合同额
    public static final String PLANAMOUNT = "planAmount";
    private BigDecimal planAmount;
    //预估剩余未招标合同额
    public static final String SURPLUSAMOUNT = "surplusAmount";
    private BigDecimal surplusAmount;
    //本次招标合同额
    public static final String AMOUNT = "amount";
    private BigDecimal amount;
    //合同方案关联id
    public static final String CONTRACTPLANOID = "contractPlanOid";
    /**
     * Only the id string is kept, not a referenced object; contractPlan holds separate text, and
     * setting one never updates the other.
     */
    private String contractPlanOid;
    //合同方案
    public static final String CONTRACTPLAN = "contractPlan";
    private String contractPlan;
    //所属采购方案
    private BasePurchaseProgrammeVO parent;

    public ProjectVO getProject() {
        return project;
    }

    public void setProject(ProjectVO project) {
        this.project = project;
    }

    public BigDecimal getPlanAmount() {
        return planAmount;
    }

    public void setPlanAmount(BigDecimal planAmount) {
        this.planAmount = planAmount;
    }

    public BigDecimal getSurplusAmount() {
        return surplusAmount;
    }

    public void setSurplusAmount(BigDecimal surplusAmount) {
        this.surplusAmount = surplusAmount;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getContractPlanOid() {
        return contractPlanOid;
    }

    public void setContractPlanOid(String contractPlanOid) {
        this.contractPlanOid = contractPlanOid;
    }


    /**
     * Back-reference to the owning voucher; setting it only assigns the field and does not add
     * this row to any of the parent's line collections.
     */
    public BasePurchaseProgrammeVO getParent() {
        return parent;
    }

    public void setParent(BasePurchaseProgrammeVO parent) {
        this.parent = parent;
    }

    public String getContractPlan() {
        return contractPlan;
    }

    public void setContractPlan(String contractPlan) {
        this.contractPlan = contractPlan;
    }
}
