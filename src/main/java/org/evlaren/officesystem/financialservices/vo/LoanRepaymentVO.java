/*
 * Repayment detail row owned by a SingleBorrowerVO. It stores the repayment date, a handler
 * string, the amount and a remark, with no checks on any of them.
 */
package org.evlaren.officesystem.financialservices.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 个人借款(还款明细)
 *
 */
public class LoanRepaymentVO extends HdVoucherDetailVO {
    public static final String REPAYDATE = "repayDate";
    private Date repayDate;

    public static final String HANDLER = "handler";
    private String handler;

    public static final String REPAYAMOUNT = "repayAmount";
    /**
     * Null until set. No method here limits its sign or size, and no total across rows is kept.
     */
    private BigDecimal repayAmount;

    public static final String REMARK = "remark";
    private String remark;

    /**
     * Back-reference to the owning record, with no name constant. setParent only assigns the
     * field; it does not add this row to any collection of the parent.
     */
    private SingleBorrowerVO parent;

    public Date getRepayDate() {
        return repayDate;
    }

    public void setRepayDate(Date repayDate) {
        this.repayDate = repayDate;
    }

    public String getHandler() {
        return handler;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public BigDecimal getRepayAmount() {
        return repayAmount;
    }

    public void setRepayAmount(BigDecimal repayAmount) {
        this.repayAmount = repayAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public SingleBorrowerVO getParent() {
        return parent;
    }

    public void setParent(SingleBorrowerVO parent) {
        this.parent = parent;
    }
}
