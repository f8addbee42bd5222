/*
 * Describes a points reward type: the points it grants, a purchase-award flag and a calculation
 * formula, with a string constant naming each property.
 */
package org.evlaren.membermanager.memberdata.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * <p>
 * Title: 积分奖励类型
 * </p>
 * <p>
 * Description: 登记各种积分奖励的类型
 * </p>
 */
public class IntegralRewardTypeVO extends GeneralBasicDataVO {

    /**
     * 配奖积分
     */
    public static final String AWARDPOINT = "awardPoint";
    /**
     * Public like purchaseAward, so callers can reach it without the accessors; it starts at zero
     * but the setter accepts null.
     */
    public BigDecimal awardPoint = BigDecimal.ZERO;

    public static final String PURCHASEAWARD = "purchaseAward";
    public boolean purchaseAward;

    /**
     * 计算公式
     */
    public static final String CALCULFORMULA = "calculFormula";
    private String calculFormula;

    /**
     * 返回 整数积分.
     */
    public BigDecimal getAwardPoint() {
        return this.awardPoint;
    }

    /**
     * 设置 整数积分.
     */
    public void setAwardPoint(BigDecimal awardPoint) {
        this.awardPoint = awardPoint;
    }

    /**
     * 返回 赠送积分.
     */
    public boolean isPurchaseAward() {
        return this.purchaseAward;
    }

    /**
     * 设置 赠送积分.
     */
    public void setPurchaseAward(boolean purchaseAward) {
        this.purchaseAward = purchaseAward;
    }

    public String getCalculFormula() {
        // A missing formula reads as an empty string, so callers never get null here.
        return calculFormula == null ? "" : calculFormula;
    }

    /**
     * 设置 计算公式.
     */
    public void setCalculFormula(String calculFormula) {
        this.calculFormula = calculFormula;
    }

}
