/*
 * Describes one payment item of a contract: amounts, rate, date, currency and several coded
 * fields, plus a link to the owning ContractVO. Every field is stored exactly as set, and no
 * amount is computed from another. The only derived value is getMoneyNameName, which reads the
 * currency object's name on each call. Coded short fields start at -1, so an unset code differs
 * from 0.
 */
package org.evlaren.contractmanagement.contractregister.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;

//合同付款项
public class ContractPaymentItemsVO extends HdVoucherDetailVO {

    //计算依据
    public static final String COMPUTATIONBASIS = "computationBasis";
    /**
     * -1 marks an unset basis; countType and paymentPeriod use the same default.
     */
    private short computationBasis = -1;


    //预计付款金额
    public static final String ESTIMATEPAYMENTAMOUNT = "estimatePaymentAmount";
    /**
     * Stored independently of originalPaymentAmount and paymentRate; nothing here checks that they
     * agree.
     */
    private BigDecimal estimatePaymentAmount;


    public static final String BUCKLEINADVANCE = "buckleInAdvance";
    /**
     * Primitive boolean, so it reads false until set and is never null.
     */
    private boolean buckleInAdvance;

    public static final String CONTRACTEXECPAY = "contractExecPay";
    /**
     * Held as a plain String, not as a reference object like moneyName.
     */
    private String contractExecPay;

    //付款日期
    public static final String PAYMENTDATE = "paymentDate";
    /**
     * Uses java.sql.Date, not java.util.Date, so a caller holding a java.util.Date must convert it
     * first.
     */
    private Date paymentDate;

    //付款比例
    public static final String PAYMENTRATE = "paymentRate";
    /**
     * Kept as a bare value. Setting it leaves originalPaymentAmount and naturalPaymentAmount
     * unchanged, so any rate-to-amount calculation has to be done by the caller.
     */
    private BigDecimal paymentRate;

    // 金额
    public static final String ORIGINALPAYMENTAMOUNT = "originalPaymentAmount";
    private BigDecimal originalPaymentAmount;

    // 核算金额
    public static final String NATURALPAYMENTAMOUNT = "naturalPaymentAmount";
    /**
     * A separate BigDecimal from originalPaymentAmount; both stay null until set.
     */
    private BigDecimal naturalPaymentAmount;

    // 说明
    public static final String REMARK = "remark";
    private String remark;

    // 币种
    public static final String MONEYNAME = "moneyName";
    private MoneyNameVO moneyName;

    //收付结案类型
    public static final String COUNTTYPE = "countType";
    private short countType = -1;


    public static final String PAYMENTPERIOD = "paymentPeriod";
    private short paymentPeriod = -1;


    /**
     * The owning contract; unlike the data fields, it has no name constant.
     */
    private ContractVO parent;

    private String moneyNameName;

    public String getContractExecPay() {
        return contractExecPay;
    }

    public void setContractExecPay(String contractExecPay) {
        this.contractExecPay = contractExecPay;
    }

    public Date getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }

    public BigDecimal getPaymentRate() {
        return paymentRate;
    }

    public void setPaymentRate(BigDecimal paymentRate) {
        this.paymentRate = paymentRate;
    }

    public BigDecimal getOriginalPaymentAmount() {
        return originalPaymentAmount;
    }

    public void setOriginalPaymentAmount(BigDecimal originalPaymentAmount) {
        this.originalPaymentAmount = originalPaymentAmount;
    }

    public BigDecimal getNaturalPaymentAmount() {
        return naturalPaymentAmount;
    }

    public void setNaturalPaymentAmount(BigDecimal naturalPaymentAmount) {
        this.naturalPaymentAmount = naturalPaymentAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public MoneyNameVO getMoneyName() {
        return moneyName;
    }

    public void setMoneyName(MoneyNameVO moneyName) {
        this.moneyName = moneyName;
    }


    public short getCountType() {
        return countType;
    }

    public void setCountType(short countType) {
        this.countType = countType;
    }

    public short getPaymentPeriod() {
        return paymentPeriod;
    }

    public void setPaymentPeriod(short paymentPeriod) {
        this.paymentPeriod = paymentPeriod;
    }

    public ContractVO getParent() {
        return parent;
    }

    public void setParent(ContractVO parent) {
        this.parent = parent;
    }

    /**
     * Reads moneyName on each call, so it follows later setMoneyName calls. Returns null when no
     * currency is set, otherwise whatever getName returns.
     */
    public String getMoneyNameName() {
        if (moneyName != null) {
            return moneyName.getName();
        }
        return null;
    }


    public short getComputationBasis() {
        return computationBasis;
    }

    public void setComputationBasis(short computationBasis) {
        this.computationBasis = computationBasis;
    }

    public BigDecimal getEstimatePaymentAmount() {
        return estimatePaymentAmount;
    }

    public void setEstimatePaymentAmount(BigDecimal estimatePaymentAmount) {
        this.estimatePaymentAmount = estimatePaymentAmount;
    }

    public boolean isBuckleInAdvance() {
        return buckleInAdvance;
    }

    public void setBuckleInAdvance(boolean buckleInAdvance) {
        this.buckleInAdvance = buckleInAdvance;
    }
}
