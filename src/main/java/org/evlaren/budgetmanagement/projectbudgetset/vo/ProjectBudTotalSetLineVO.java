/*
 * Account row of a project total budget. It links an account line with its code and name, holds
 * the total target and the not-yet-spread balance, and places the row in the account tree through
 * struId and parentId. Each string constant names a property and must equal its field name. parent
 * points back to the owning ProjectBudTotalSetVO and has no constant.
 */
package org.evlaren.budgetmanagement.projectbudgetset.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

/**
 * One account row of a ProjectBudTotalSetVO: the total target of the account and the balance not
 * yet spread over the year lines. struId and parentId place the row in the account tree.
 */
public class ProjectBudTotalSetLineVO extends HdVoucherDetailVO {

    public static final String ACCTOID = "acctOid";
    /**
     * Holds a ProjectAccountLineVO reference, not a string. acctCode and acctName are separate
     * copies kept beside it, and nothing in this class keeps them in step with it.
     */
    private ProjectAccountLineVO acctOid;

    public static final String ACCTCODE = "acctCode";
    private String acctCode;

    public static final String ACCTNAME = "acctName";
    private String acctName;

    public static final String TOTALTARGET = "totalTarget";
    /**
     * Both amounts stay null until set, and BigDecimal arithmetic on a null value throws, so check
     * them first.
     */
    private BigDecimal totalTarget;

    public static final String BALANCE = "balance";
    /**
     * Stored, not computed here. For example, a target of 100 with 60 already spread over the year
     * lines gives a balance of 40.
     */
    private BigDecimal balance;

    public static final String STRUID = "struId";
    /**
     * struId and parentId are plain strings, and this class does not check that parentId names an
     * existing row.
     */
    private String struId;

    public static final String PARENTID = "parentId";
    private String parentId;

    /**
     * Back reference to the owning voucher. It is the only field without a name constant.
     */
    private ProjectBudTotalSetVO parent;

    public ProjectAccountLineVO getAcctOid() {
        return acctOid;
    }

    public void setAcctOid(ProjectAccountLineVO acctOid) {
        this.acctOid = acctOid;
    }

    public String getAcctCode() {
        return acctCode;
    }

    public void setAcctCode(String acctCode) {
        this.acctCode = acctCode;
    }

    public String getAcctName() {
        return acctName;
    }

    public void setAcctName(String acctName) {
        this.acctName = acctName;
    }

    public BigDecimal getTotalTarget() {
        return totalTarget;
    }

    public void setTotalTarget(BigDecimal totalTarget) {
        this.totalTarget = totalTarget;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public String getStruId() {
        return struId;
    }

    public void setStruId(String struId) {
        this.struId = struId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public ProjectBudTotalSetVO getParent() {
        return parent;
    }

    public void setParent(ProjectBudTotalSetVO parent) {
        this.parent = parent;
    }
}
