/*
 * Holds one expected-balance detail row: an amount with and without tax, a balance remark, a
 * balance ratio, the responsible staff member, the voucher date and a link back to its owning cost
 * prediction row. It extends HdVoucherDetailVO and keeps every value in a plain field behind an
 * unchecked getter and setter; parent is the one property without a name constant.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 预计结余行
 */
public class ExpectOutBalanceLineVO extends HdVoucherDetailVO{

    //金额
    public static final String BALANCE = "balance";
    private BigDecimal balance;

    //金额(不含税)
    public static final String BALANCE_NOTAX = "balance_noTax";
    /**
     * Not derived from balance; the caller must set both amounts.
     */
    private BigDecimal balance_noTax;

    //结余说明
    public static final String THISFINALDIFFREMARK = "thisFinalDiffRemark";
    private String thisFinalDiffRemark;

    //结余比例
    public static final String BALANCERATE = "balanceRate";
    /**
     * Stored independently of balance, so nothing recomputes it when balance changes.
     */
    private BigDecimal balanceRate;

    //责任人
    public static final String GESTOR = "gestor";
    private StaffVO gestor;

    //单据日期
    public static final String VOUCHERDATE = "voucherDate";
    private Timestamp voucherDate;

    //成本预测分录
    private CostPredictionLineVO parent;

    /**
     * 金额
     * @return
     */
    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    /**
     * 结余说明
     * @return
     */
    public String getThisFinalDiffRemark() {
        return thisFinalDiffRemark;
    }

    public void setThisFinalDiffRemark(String thisFinalDiffRemark) {
        this.thisFinalDiffRemark = thisFinalDiffRemark;
    }

    /**
     * 结余比例
     * @return
     */
    public BigDecimal getBalanceRate() {
        return balanceRate;
    }

    public void setBalanceRate(BigDecimal balanceRate) {
        this.balanceRate = balanceRate;
    }

    /**
     * 责任人
     * @return
     */
    public StaffVO getGestor() {
        return gestor;
    }

    public void setGestor(StaffVO gestor) {
        this.gestor = gestor;
    }

    /**
     * 单据日期
     * @return
     */
    public Timestamp getVoucherDate() {
        return voucherDate;
    }

    public void setVoucherDate(Timestamp voucherDate) {
        this.voucherDate = voucherDate;
    }

    public CostPredictionLineVO getParent() {
        return parent;
    }

    /**
     * Only stores the reference; it does not add this row to the parent's rows, so both links have
     * to be set separately to stay in step.
     */
    public void setParent(CostPredictionLineVO parent) {
        this.parent = parent;
    }


    /**
     * 金额(不含税)
     * @return
     */
    public BigDecimal getBalance_noTax() {
        return balance_noTax;
    }
    public void setBalance_noTax(BigDecimal balance_noTax) {
        this.balance_noTax = balance_noTax;
    }
}
