package org.evlaren.contractmanagement.contractsettlement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.FundItemVO;

/**
 * 罚款行
 *
 */
public class ContractFinalPenaltyLineVO extends HdVoucherDetailVO {
    /**
     * 罚款项目
     */
    public static final String FUNDITEM = "fundItem";
    /**
     * Fund item that the penalty is charged under.
     */
    private FundItemVO fundItem;

    /**
     * 罚款日期
     */
    public static final String PENALTYDATE = "penaltyDate";
    /**
     * java.sql.Date, so the penalty date is kept without a time of day.
     */
    private java.sql.Date penaltyDate;

    /**
     * 罚款来源（业主及第三方等）
     */
    public static final String PENALTYSOURCE = "penaltySource";
    /**
     * Starts at -1 rather than Java's default 0, so a line that was never given a source reads -1
     * and not 0.
     */
    private short penaltySource = -1;

    /**
     * 备注
     */
    public static final String REMARK = "remark";
    private String remark;

    /**
     * 罚款金额原币
     */
    public static final String PENALTYOAMOUNT = "penaltyOAmount";
    /**
     * Original-currency amount. It pairs with penaltyNAmount, and neither amount is derived from
     * the other here.
     */
    private java.math.BigDecimal penaltyOAmount;

    /**
     * 罚款金额本位币
     */
    public static final String PENALTYNAMOUNT = "penaltyNAmount";
    private java.math.BigDecimal penaltyNAmount;

    /**
     * Back-reference to the owning final-accounts voucher, which holds this line under
     * CONTRACTFINALPENALTYLINE.
     */
    private ContractFinalAccountsVVO parent;

    /**
     * @return the fundItem
     */
    public FundItemVO getFundItem() {
        return fundItem;
    }

    /**
     * @param fundItem the fundItem to set
     */
    public void setFundItem(FundItemVO fundItem) {
        this.fundItem = fundItem;
    }

    /**
     * @return the penaltyDate
     */
    public java.sql.Date getPenaltyDate() {
        return penaltyDate;
    }

    /**
     * @param penaltyDate the penaltyDate to set
     */
    public void setPenaltyDate(java.sql.Date penaltyDate) {
        this.penaltyDate = penaltyDate;
    }

    /**
     * @return the penaltySource
     */
    public short getPenaltySource() {
        return penaltySource;
    }

    /**
     * @param penaltySource the penaltySource to set
     */
    public void setPenaltySource(short penaltySource) {
        // Takes a primitive short, so -1 is the only marker for no source; this field has no null.
        this.penaltySource = penaltySource;
    }

    /**
     * @return the remark
     */
    public String getRemark() {
        return remark;
    }

    /**
     * @param remark the remark to set
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * @return the penaltyOAmount
     */
    public java.math.BigDecimal getPenaltyOAmount() {
        return penaltyOAmount;
    }

    /**
     * @param penaltyOAmount the penaltyOAmount to set
     */
    public void setPenaltyOAmount(java.math.BigDecimal penaltyOAmount) {
        this.penaltyOAmount = penaltyOAmount;
    }

    /**
     * @return the penaltyNAmount
     */
    public java.math.BigDecimal getPenaltyNAmount() {
        return penaltyNAmount;
    }

    /**
     * @param penaltyNAmount the penaltyNAmount to set
     */
    public void setPenaltyNAmount(java.math.BigDecimal penaltyNAmount) {
        this.penaltyNAmount = penaltyNAmount;
    }

    /**
     * @return the parent
     */
    public ContractFinalAccountsVVO getParent() {
        return parent;
    }

    /**
     * @param parent the parent to set
     */
    public void setParent(ContractFinalAccountsVVO parent) {
        this.parent = parent;
    }
}
