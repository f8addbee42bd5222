/*
 * Holds one floor row of a trial balance: a floor given as text and its coefficient, with a
 * back-reference to the owning TrialBalanceVO.
 */
package org.evlaren.crm.market.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class TrialBalanceFloorLineVO extends HdVoucherDetailVO {
    /**
     *     楼层
     */
    public static final String FLOOR = "floor";
    private String floor;
    /**
     *     楼层系数
     */
    public static final String COEFFICIENT = "coefficient";
    /**
     * Stays null until set. Nothing in this class applies the coefficient to a price or checks its
     * range.
     */
    private BigDecimal coefficient;
    private TrialBalanceVO parent;
    public String getFloor() {
        return floor;
    }
    public void setFloor(String floor) {
        this.floor = floor;
    }
    public BigDecimal getCoefficient() {
        return coefficient;
    }
    public void setCoefficient(BigDecimal coefficient) {
        this.coefficient = coefficient;
    }
    public TrialBalanceVO getParent() {
        return parent;
    }
    public void setParent(TrialBalanceVO parent) {
        this.parent = parent;
    }
}
