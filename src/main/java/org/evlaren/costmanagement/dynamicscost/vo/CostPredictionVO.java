/*
 * Holds the header of a cost prediction voucher: the predicting department, the prediction time,
 * and paired with-tax and no-tax figures for total, budget cost, budget change, incurred cost,
 * cumulative paid and payment applied, plus balance, variance and ratio values. It extends
 * PHDVoucherVO, so the detail rows are not held in a field here but passed through the inherited
 * getLine and setLine under the key costPredictionLine. Each public String constant holds the
 * exact name of the property declared under it, giving callers a fixed name for that property.
 * Every other member is a plain getter or setter with no checks, so nulls and any BigDecimal scale
 * pass through unchanged.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 成本预测，单据类型
 */
public class CostPredictionVO extends PHDVoucherVO {

    //预测时间
    public static final String PREDICTIONTIME = "predictionTime";
    /**
     * Explicitly null, the same as the Java default; it stays null until setPredictionTime is
     * called.
     */
    private Timestamp predictionTime = null;

    //预测机构
    public static final String PREDICTDEP = "predictDep";
    /**
     * Reference to the predicting department; the setter stores and the getter returns the same
     * object.
     */
    private DepartmentVO predictDep;

    //合计(含税)
    public static final String TOTAL = "total";
    /**
     * The with-tax amounts are BigDecimal and start as null, so callers must handle null before
     * doing arithmetic on them.
     */
    private BigDecimal total;

    //预算成本(含税)
    public static final String FINALCOST = "finalCost";
    private BigDecimal finalCost;

    //预算变动(含税)
    public static final String DYNAMICCOST = "dynamicCost";
    private BigDecimal dynamicCost;

    //已发生成本(含税)
    public static final String HAPPENCOST = "happenCost";
    private BigDecimal happenCost;

    //累计已付款(含税)
    public static final String PAYMENTEDCOST = "paymentedCost";
    private BigDecimal paymentedCost;

    //申请付款(含税)
    public static final String PAYMENTCOST = "paymentCost";
    private BigDecimal paymentCost;

    //是否在途
    public static final String ININTRANSIT = "inIntransit";
    /**
     * A primitive boolean, so it is false until set and can never be null, unlike the BigDecimal
     * amounts.
     */
    private boolean inIntransit;

    //合计(不含税)
    public static final String TOTAL_NOTAX = "total_noTax";
    /**
     * The no-tax fields mirror the with-tax fields above one for one; nothing here derives one
     * from the other, so callers must fill both sides of each pair.
     */
    private BigDecimal total_noTax;

    //预算成本(不含税)
    public static final String FINALCOST_NOTAX = "finalCost_noTax";
    private BigDecimal finalCost_noTax;

    //预算变动(不含税)
    public static final String DYNAMICCOST_NOTAX = "dynamicCost_noTax";
    private BigDecimal dynamicCost_noTax;

    //已发生成本(不含税)
    public static final String HAPPENCOST_NOTAX = "happenCost_noTax";
    private BigDecimal happenCost_noTax;

    //累计已付款(不含税)
    public static final String PAYMENTEDCOST_NOTAX = "paymentedCost_noTax";
    private BigDecimal paymentedCost_noTax;

    //申请付款(不含税)
    public static final String PAYMENTCOST_NOTAX = "paymentCost_noTax";
    private BigDecimal paymentCost_noTax;

    //是否为快照
    public static final String SNAPSHOT = "snapshot";
    /**
     * Defaults to false; this class only stores the flag and does not use it to block changes to
     * any other field.
     */
    private boolean snapshot;

    //差异
    public static final String DIFF = "diff";
    private BigDecimal diff;

    //节余/超支比例
    public static final String FINALBALANCERATE = "finalbalanceRate";
    /**
     * Rates are kept apart from their amounts (finalbalance, diff, thisFinalUpDiff) and nothing
     * here keeps them consistent, so updating one without the other leaves them out of step.
     */
    private BigDecimal finalbalanceRate;

    //节余/超支
    public static final String FINALBALANCE = "finalbalance";
    private BigDecimal finalbalance;

    //当月比例
    public static final String DIFFRATE = "diffRate";
    private BigDecimal diffRate;

    //本期合计差异比例
    public static final String THISFINALUPDIFFRATE = "thisFinalUpDiffRate";
    private BigDecimal thisFinalUpDiffRate;

    //本期合计差异
    public static final String THISFINALUPDIFF = "thisFinalUpDiff";
    private BigDecimal thisFinalUpDiff;



    /**
     * 合计(不含税)
     * @return
     */
    public BigDecimal getTotal_noTax() {
        return total_noTax;
    }
    public void setTotal_noTax(BigDecimal total_noTax) {
        this.total_noTax = total_noTax;
    }

    /**
     * 预算成本(不含税)
     * @return
     */
    public BigDecimal getFinalCost_noTax() {
        return finalCost_noTax;
    }
    public void setFinalCost_noTax(BigDecimal finalCost_noTax) {
        this.finalCost_noTax = finalCost_noTax;
    }

    /**
     * 预算变动(不含税)
     * @return
     */
    public BigDecimal getDynamicCost_noTax() {
        return dynamicCost_noTax;
    }
    public void setDynamicCost_noTax(BigDecimal dynamicCost_noTax) {
        this.dynamicCost_noTax = dynamicCost_noTax;
    }

    /**
     * 已发生成本(不含税)
     * @return
     */
    public BigDecimal getHappenCost_noTax() {
        return happenCost_noTax;
    }
    public void setHappenCost_noTax(BigDecimal happenCost_noTax) {
        this.happenCost_noTax = happenCost_noTax;
    }

    /**
     * 累计已付款(不含税)
     * @return
     */
    public BigDecimal getPaymentedCost_noTax() {
        return paymentedCost_noTax;
    }
    public void setPaymentedCost_noTax(BigDecimal paymentedCost_noTax) {
        this.paymentedCost_noTax = paymentedCost_noTax;
    }

    /**
     * 申请付款(不含税)
     * @return
     */
    public BigDecimal getPaymentCost_noTax() {
        return paymentCost_noTax;
    }
    public void setPaymentCost_noTax(BigDecimal paymentCost_noTax) {
        this.paymentCost_noTax = paymentCost_noTax;
    }

    /**
     * 成本预测单分录：od：costPredictionLine
     * @return
     */
    public Collection getCostPredictionLine() {
        // Reads from the inherited line store; the key must match the one used in
        // setCostPredictionLine, or rows written there would not be read back here.
        return super.getLine("costPredictionLine");
    }

    /**
     * Takes a raw Collection, so element types are not checked at compile time; the rows go to the
     * inherited setLine under costPredictionLine.
     */
    public void setCostPredictionLine(Collection costPredictionLine) {
        setLine("costPredictionLine",costPredictionLine);
    }

    /**
     * 预测机构
     * @return
     */
    public DepartmentVO getPredictDep() {
        return predictDep;
    }

    /**
     * Assigns the reference only, so the DepartmentVO passed in is shared with the caller, not
     * copied.
     */
    public void setPredictDep(DepartmentVO predictDep) {
        this.predictDep = predictDep;
    }

    /**
     * 合计
     * @return
     */
    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    /**
     * 预算成本
     * @return
     */
    public BigDecimal getFinalCost() {
        return finalCost;
    }

    public void setFinalCost(BigDecimal finalCost) {
        this.finalCost = finalCost;
    }

    /**
     * 预算变动
     * @return
     */
    public BigDecimal getDynamicCost() {
        return dynamicCost;
    }

    public void setDynamicCost(BigDecimal dynamicCost) {
        this.dynamicCost = dynamicCost;
    }

    /**
     * 已发生成本
     * @return
     */
    public BigDecimal getHappenCost() {
        return happenCost;
    }

    public void setHappenCost(BigDecimal happenCost) {
        this.happenCost = happenCost;
    }

    /**
     * 累计已付款
     * @return
     */
    public BigDecimal getPaymentedCost() {
        return paymentedCost;
    }

    public void setPaymentedCost(BigDecimal paymentedCost) {
        this.paymentedCost = paymentedCost;
    }

    /**
     * 申请付款
     * @return
     */
    public BigDecimal getPaymentCost() {
        return paymentCost;
    }

    public void setPaymentCost(BigDecimal paymentCost) {
        this.paymentCost = paymentCost;
    }

    /**
     * 差异
     * @return
     */
    public BigDecimal getDiff() {
        return diff;
    }

    public void setDiff(BigDecimal diff) {
        this.diff = diff;
    }

    /**
     * 节余/超支比例
     * @return
     */
    public BigDecimal getFinalbalanceRate() {
        return finalbalanceRate;
    }

    public void setFinalbalanceRate(BigDecimal finalbalanceRate) {
        this.finalbalanceRate = finalbalanceRate;
    }

    /**
     * 节余/超支
     * @return
     */
    public BigDecimal getFinalbalance() {
        return finalbalance;
    }

    public void setFinalbalance(BigDecimal finalbalance) {
        this.finalbalance = finalbalance;
    }

    /**
     * 当月比例
     * @return
     */
    public BigDecimal getDiffRate() {
        return diffRate;
    }

    public void setDiffRate(BigDecimal diffRate) {
        this.diffRate = diffRate;
    }

    /**
     * 本期合计差异比例
     * @return
     */
    public BigDecimal getThisFinalUpDiffRate() {
        return thisFinalUpDiffRate;
    }

    public void setThisFinalUpDiffRate(BigDecimal thisFinalUpDiffRate) {
        this.thisFinalUpDiffRate = thisFinalUpDiffRate;
    }

    /**
     * 本期合计差异
     * @return
     */
    public BigDecimal getThisFinalUpDiff() {
        return thisFinalUpDiff;
    }

    public void setThisFinalUpDiff(BigDecimal thisFinalUpDiff) {
        this.thisFinalUpDiff = thisFinalUpDiff;
    }

    /**
     * 预测时间
     * @return
     */
    public Timestamp getPredictionTime() {
        return predictionTime;
    }

    /**
     * Timestamp is mutable and is stored by reference, so later changes to the passed object show
     * through getPredictionTime.
     */
    public void setPredictionTime(Timestamp predictionTime) {
        this.predictionTime = predictionTime;
    }

    /**
     * 是否在途get/set
     * @return
     */
    public boolean isInIntransit() {
        // Uses the is prefix, the JavaBeans accessor form for a primitive boolean property named
        // inIntransit.
        return inIntransit;
    }

    public void setInIntransit(boolean inIntransit) {
        this.inIntransit = inIntransit;
    }

    /**
     * 是否为快照get/set
     * @return
     */
    public boolean isSnapshot() {
        return snapshot;
    }

    /**
     * Setting this flag only stores it; nothing in this class stops later changes to the amounts
     * of a voucher marked as a snapshot.
     */
    public void setSnapshot(boolean snapshot) {
        this.snapshot = snapshot;
    }
}
