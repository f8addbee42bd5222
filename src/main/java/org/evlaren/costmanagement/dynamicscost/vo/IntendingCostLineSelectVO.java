/*
 * Holds one estimated-cost detail row: the detailed subject, estimated cost, execution ratio,
 * product, cumulative allocated ratio, allocation type, the cost to allocate and the cost already
 * allocated. Its product lines are kept through the inherited getLine and setLine under the key
 * intendingCostProductLine rather than in a field. It matches IntendingCostLineVO field for field,
 * except that its parent is an IntendingCostSelectVO.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;
import org.evlaren.costmanagement.basedata.vo.ProjectProductVO;

/**
 * 预计成本明细行
 */
public class IntendingCostLineSelectVO  extends HdBasicDataDetailVO {

    //细项科目
    public static final String COSTSUBJECT = "costSubject";
    private CostSubjectPVO costSubject;

    //预估费用
    public static final String FINALCOST = "finalCost";
    private BigDecimal finalCost;

    //执行比例
    public static final String AMOUNT = "amount";
    /**
     * Ratio values such as amount and alreadyAmount sit beside the cost values shouldCost and
     * alreadyCost, and no code here derives either kind from the other.
     */
    private BigDecimal amount;

    //产品
    public static final String PRODUCT = "product";
    private ProjectProductVO product;

    //累计已分摊比例
    public static final String ALREADYAMOUNT = "alreadyAmount";
    private BigDecimal alreadyAmount;

    //分摊类型，-1 表示未设置
    public static final String APPORTIONTYPE = "apportionType";
    /**
     * -1 keeps an unset type distinct from the short default of 0; the setter accepts any value.
     */
    private short apportionType = -1;

    //应分摊成本
    public static final String SHOULDCOST = "shouldCost";
    private BigDecimal shouldCost;

    //已分摊成本
    public static final String ALREADYCOST = "alreadyCost";
    private BigDecimal alreadyCost;

    /**
     * 预算产品分录信息：od：intendingCostProductLine
     * @return
     */
    public Collection getIntendingCostProductLine() {
        // Reads from the inherited line store; the key here and in the setter must be the same
        // string.
        return super.getLine("intendingCostProductLine");
    }

    /**
     * Takes a raw Collection, so element types are not checked; the collection goes to the
     * inherited setLine.
     */
    public void setIntendingCostProductLine(Collection intendingCostProductLine) {
        setLine("intendingCostProductLine",intendingCostProductLine);
    }

    /**
     * 细项科目
     * @return
     */
    public CostSubjectPVO getCostSubject() {
        return costSubject;
    }

    public void setCostSubject(CostSubjectPVO costSubject) {
        this.costSubject = costSubject;
    }

    /**
     * 预估费用
     * @return
     */
    public BigDecimal getFinalCost() {
        return finalCost;
    }

    public void setFinalCost(BigDecimal finalCost) {
        this.finalCost = finalCost;
    }

    /**
     * 执行比例
     * @return
     */
    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * 产品
     * @return
     */
    public ProjectProductVO getProduct() {
        return product;
    }

    public void setProduct(ProjectProductVO product) {
        this.product = product;
    }

    /**
     * 累计已分摊比例
     * @return
     */
    public BigDecimal getAlreadyAmount() {
        return alreadyAmount;
    }

    public void setAlreadyAmount(BigDecimal alreadyAmount) {
        this.alreadyAmount = alreadyAmount;
    }

    /**
     * 分摊类型
     * @return
     */
    public short getApportionType() {
        return apportionType;
    }

    public void setApportionType(short apportionType) {
        this.apportionType = apportionType;
    }

    /**
     * 应分摊成本
     * @return
     */
    public BigDecimal getShouldCost() {
        return shouldCost;
    }

    public void setShouldCost(BigDecimal shouldCost) {
        this.shouldCost = shouldCost;
    }

    /**
     * 已分摊成本
     * @return
     */
    public BigDecimal getAlreadyCost() {
        return alreadyCost;
    }

    public void setAlreadyCost(BigDecimal alreadyCost) {
        this.alreadyCost = alreadyCost;
    }


    /**
     * Back reference to the owning select header; setParent only stores it and does not register
     * this row with that header.
     */
    private IntendingCostSelectVO parent;

    public IntendingCostSelectVO getParent() {
        return parent;
    }

    public void setParent(IntendingCostSelectVO parent) {
        this.parent = parent;
    }
}
