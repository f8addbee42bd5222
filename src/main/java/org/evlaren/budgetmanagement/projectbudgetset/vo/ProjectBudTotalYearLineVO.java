/*
 * Detail line recording an amount for one year against a ProjectAccountLineVO, with a parent
 * reference back to its ProjectBudTotalSetVO header. Each field except parent has a String
 * constant holding its name.
 */
package org.evlaren.budgetmanagement.projectbudgetset.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

public class ProjectBudTotalYearLineVO extends HdVoucherDetailVO {

    public static final String YEAR = "year";

    private int year;

    public static final String AMOUNT = "amount";

    private BigDecimal amount;

    public static final String ACCTOID = "acctOid";

    /**
     * Despite the name acctOid, the field holds a whole ProjectAccountLineVO object rather than an
     * id, and ACCTOID repeats that name.
     */
    private ProjectAccountLineVO acctOid;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public ProjectAccountLineVO getAcctOid() {
        return acctOid;
    }

    public void setAcctOid(ProjectAccountLineVO acctOid) {
        this.acctOid = acctOid;
    }

    private ProjectBudTotalSetVO parent;

    public ProjectBudTotalSetVO getParent() {
        return parent;
    }

    public void setParent(ProjectBudTotalSetVO parent) {
        this.parent = parent;
    }
}
