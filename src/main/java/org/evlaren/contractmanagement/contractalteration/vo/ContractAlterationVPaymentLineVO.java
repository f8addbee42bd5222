/*
 * Describes one payment term line of a contract alteration: the payment name, count type,
 * computation basis, payment period, ratio, amount, estimated amount, plan date, an
 * advance-deduction flag and a relevance flag. It only holds values, derives none from another,
 * and points back to its owning ContractAlterationVVO through parent.
 */
package org.evlaren.contractmanagement.contractalteration.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;

/**
 * 合同变更声明 信息结点 
 */
public class ContractAlterationVPaymentLineVO  extends HdVoucherDetailVO {
 
    public static final String COMPUTATIONBASIS="computationBasis";
    /**
     * The short codes start at -1 rather than Java's default 0, so a code that was never set
     * differs from code 0; countType and paymentPeriod follow the same rule.
     */
    private short computationBasis=-1;
    
    
    public short getComputationBasis() {
        return computationBasis;
    }

    public void setComputationBasis(short computationBasis) {
        this.computationBasis = computationBasis;
    }
    
    public static final String ESTIMATEPAYMENTAMOUNT="estimatePaymentAmount";
    private BigDecimal estimatePaymentAmount;

    public BigDecimal getEstimatePaymentAmount() {
        return estimatePaymentAmount;
    }

    public void setEstimatePaymentAmount(BigDecimal estimatePaymentAmount) {
        this.estimatePaymentAmount = estimatePaymentAmount;
    }
    
    public static final String BUCKLEINADVANCE="buckleInAdvance";
    /**
     * A primitive boolean, so it defaults to false and can never be null.
     */
    private boolean buckleInAdvance;
    


    public boolean isBuckleInAdvance() {
        return buckleInAdvance;
    }

    public void setBuckleInAdvance(boolean buckleInAdvance) {
        this.buckleInAdvance = buckleInAdvance;
    }
    
    /* 1.款项名称 */
    public static final String MONEYNAME="moneyName";
    private MoneyNameVO moneyName;
    
    public MoneyNameVO getMoneyName() {
        return moneyName;
    }

    public void setMoneyName(MoneyNameVO moneyName) {
        this.moneyName = moneyName;
    }

    /* 2.计数种类 */
    public static final String COUNTTYPE="countType";
    private short countType=-1;
    
    public short getCountType() {
        return countType;
    }

    public void setCountType(short countType) {
        this.countType = countType;
    }
    
    /* 3.付款比例 */
    public static final String PAYMENTRATIO="paymentRatio";
    private BigDecimal paymentRatio;
    
    public BigDecimal getPaymentRatio() {
        return paymentRatio;
    }

    public void setPaymentRatio(BigDecimal paymentRatio) {
        this.paymentRatio = paymentRatio;
    }
    
    /* 4.付款金额 */
    public static final String PAYMENTAMOUNT="paymentAmount";
    /**
     * Kept separately from paymentRatio; this class does not multiply the ratio by any base to
     * fill it.
     */
    private BigDecimal paymentAmount;

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }
    
    /* 5.付款周期*/
    public static final String PAYMENTPERIOD="paymentPeriod";
    private short paymentPeriod=-1;

    public short getPaymentPeriod() {
        return paymentPeriod;
    }

    public void setPaymentPeriod(short paymentPeriod) {
        this.paymentPeriod = paymentPeriod;
    }

    /* 6.计划时间*/
    public static final String PLANDATE="planDate";
    /**
     * Uses the SQL date type, so the plan date is a date-only value.
     */
    private Date planDate;
    
    public Date getPlanDate() {
        return planDate;
    }

    public void setPlanDate(Date planDate) {
        this.planDate = planDate;
    }
    
    /* 7.备注*/
    public static final String REMARK="remark";
    private String remark;
    
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    
    private ContractAlterationVVO parent;
    
    public ContractAlterationVVO getParent(){
        return parent;
    }

    public void setParent(ContractAlterationVVO parent){
        this.parent=parent;
    }
    
    public static final String ISRELEVANCE="isRelevance";
    /**
     * Because the getter is named getIsRelevance, JavaBeans introspection calls the property
     * isRelevance, which matches the ISRELEVANCE constant; a getter named isRelevance() would give
     * the property name relevance.
     */
    private boolean isRelevance;
    
    public boolean getIsRelevance(){
        return isRelevance;
    }

    public void setIsRelevance(boolean isRelevance){
        this.isRelevance=isRelevance;
    }

}
