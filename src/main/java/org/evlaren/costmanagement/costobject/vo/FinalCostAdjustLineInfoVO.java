/*
 * A detail line under a FinalCostAdjustLineVO parent. It pairs a product structure line with an
 * earlier cost, an adjustment, tax, an after-adjustment cost, a target cost, a finalcost flag,
 * original, current and adjusted unit price and count, and a product area. As an IProductSubject
 * its amount is worked out on read as cost plus adjust. None of the stored price, count, tax or
 * after-adjustment figures enter that sum. setNoTaxAmount discards its argument, so the amount
 * cannot be changed through the interface.
 */
package org.evlaren.costmanagement.costobject.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;

public class FinalCostAdjustLineInfoVO extends HdVoucherDetailVO implements IProductSubject {


    /**
     * 价格调增额
     */
    public static final String ADJUST = "adjust";

    private BigDecimal adjust;


    /**
     * 税额
     */
    public static final String COSTTAX = "costTax";

    private BigDecimal costTax;

    /**
     * 先期产品
     */
    public static final String PRODUCT = "product";

    private ProductStructLineVO product;

    /**
     * 先期金额
     */
    public static final String COST = "cost";

    private BigDecimal cost;

    /**
     * 最终成本数
     */
    public static final String FINALCOST = "finalcost";

    /**
     * A primitive boolean, so it is false until set.
     */
    private boolean finalcost;

    /**
     * 调价后成本
     */
    public static final String AFTERADJUSTCOST = "afterAdjustCost";

    /**
     * Stored as given and never recomputed from cost and adjust. It can therefore differ from
     * getAmount.
     */
    private BigDecimal afterAdjustCost;

    /**
     * 目标成本(CV)
     */
    public static final String TARGETCOST = "targetCost";

    private BigDecimal targetCost;   


    public BigDecimal getCostTax() {
        return costTax;
    }

    public void setCostTax(BigDecimal costTax) {
        this.costTax = costTax;
    }

    public BigDecimal getAdjust() {
        return adjust;
    }

    public void setAdjust(BigDecimal adjust) {
        this.adjust = adjust;
    }

    public ProductStructLineVO getProduct() {
        return product;
    }

    public void setProduct(ProductStructLineVO product) {
        this.product = product;
    }


    public BigDecimal getCost() {
        return cost;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    public boolean isFinalcost() {
        return finalcost;
    }

    public void setFinalcost(boolean finalcost) {
        this.finalcost = finalcost;
    }

    private FinalCostAdjustLineVO parent;

    /**
     * 返回 父对象
     */
    public FinalCostAdjustLineVO getParent() {
        return parent;
    }

    /**
     * 设置 父对象
     */
    public void setParent(FinalCostAdjustLineVO parent) {
        this.parent = parent;
    }

    public BigDecimal getAfterAdjustCost() {
        return afterAdjustCost;
    }

    public void setAfterAdjustCost(BigDecimal afterAdjustCost) {
        this.afterAdjustCost = afterAdjustCost;
    }

    public BigDecimal getTargetCost() {
        return targetCost;
    }

    public void setTargetCost(BigDecimal targetCost) {
        this.targetCost = targetCost;
    }

    /**
     * 原单价
     */
    public static final String ORIGINALUNITPRICE = "originalUnitPrice";

    /**
     * The original, current and adjusted unit prices and counts are each stored as set. No getter
     * derives any of them from the others.
     */
    private BigDecimal originalUnitPrice;


    /**
     * 原单价
     */
    public BigDecimal getOriginalUnitPrice() {
        return originalUnitPrice;
    }

    /**
     * 原单价
     */
    public void setOriginalUnitPrice(BigDecimal originalUnitPrice) {
        this.originalUnitPrice = originalUnitPrice;
    }

    /**
     * 原数量
     */
    public static final String ORIGINALCOUNT = "originalCount";

    private BigDecimal originalCount;

    /**
     * 原数量
     */
    public BigDecimal getOriginalCount() {
        return originalCount;
    }

    /**
     * 原数量
     */
    public void setOriginalCount(BigDecimal originalCount) {
        this.originalCount = originalCount;
    }

    /**
     * 现单价
     */
    public static final String CURRENTUNITPRICE = "currentUnitPrice";

    private BigDecimal currentUnitPrice;

    /**
     * 现单价
     */
    public BigDecimal getCurrentUnitPrice() {
        return currentUnitPrice;
    }

    /**
     * 现单价
     */
    public void setCurrentUnitPrice(BigDecimal currentUnitPrice) {
        this.currentUnitPrice = currentUnitPrice;
    }

    /**
     * 现数量
     */
    public static final String CURRENTCOUNT = "currentCount";

    private BigDecimal currentCount;

    /**
     * 现数量
     */
    public BigDecimal getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(BigDecimal currentCount) {
        this.currentCount = currentCount;
    }

    public static final String ADJUSTUNITPRICE = "adjustUnitPrice";

    private BigDecimal adjustUnitPrice;

    public BigDecimal getAdjustUnitPrice() {
        return adjustUnitPrice;
    }

    public void setAdjustUnitPrice(BigDecimal adjustUnitPrice) {
        this.adjustUnitPrice = adjustUnitPrice;
    }

    /**
     * 调整数量
     */
    public static final String ADJUSTCOUNT = "adjustCount";

    private BigDecimal adjustCount;

    /**
     * 调整数量
     */
    public BigDecimal getAdjustCount() {
        return adjustCount;
    }

    /**
     * 调整数量
     */
    public void setAdjustCount(BigDecimal adjustCount) {
        this.adjustCount = adjustCount;
    }

    /**
     * 面积
     */
    public static final String PRODUCTAREA = "productArea";

    private BigDecimal productArea;

    /**
     * 面积
     */
    public BigDecimal getProductArea() {
        return productArea;
    }

    public void setProductArea(BigDecimal productArea) {
        this.productArea = productArea;
    }

    /**
     * Returns the same product object as getProduct.
     */
    @Override
    public ProductStructLineVO getCostProduct() {
        return product;
    }

    /**
     * A null cost gives ZERO even when adjust is set, and a null adjust gives the cost alone. Cost
     * 1000 with adjust 50 returns 1050, while a null cost with adjust 50 returns 0.
     */
    @Override
    public BigDecimal getAmount() {
        if (cost != null) {
            if (adjust != null) {
                return cost.add(adjust);
            } else {
                return cost;
            }
        }
        return BigDecimal.ZERO;
    }

    /**
     * Follows exactly the same rule as getAmount, so the two always agree. costTax is not
     * subtracted.
     */
    @Override
    public BigDecimal getNoTaxAmount() {
        if (cost != null) {
            if (adjust != null) {
                return cost.add(adjust);
            } else {
                return cost;
            }
        }
        return BigDecimal.ZERO;
    }

    /**
     * The body is empty, so the value passed in is dropped and getAmount still reflects cost and
     * adjust. CostSubjectProductLineVO's setter, by contrast, writes into its cost.
     */
    @Override
    public void setNoTaxAmount(BigDecimal noTaxAmount) {
    }

}
