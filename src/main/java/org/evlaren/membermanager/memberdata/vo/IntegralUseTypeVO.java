/*
 * Describes a points use type: the points it consumes and a purchase-use flag; point clean reasons
 * link to one through their useType field.
 */
package org.evlaren.membermanager.memberdata.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * <p>
 * Title: 积分消费类型
 * </p>
 * <p>
 * Description: 登记各种积分类型的类型
 * </p>
 */
public class IntegralUseTypeVO extends GeneralBasicDataVO {
    /**
     * 整数积分
     */
    public static final String USEPOINT = "usePoint";
    /**
     * Starts at zero so an unset type reads as zero points; the setter does not guard against
     * null.
     */
    private BigDecimal usePoint = BigDecimal.ZERO;

    /**
     * 赠送积分
     */
    public static final String PURCHASEUSE = "purchaseUse";
    private boolean purchaseUse;

    /**
     * 返回 整数积分.
     */
    public BigDecimal getUsePoint() {
        return this.usePoint;
    }

    /**
     * 设置 整数积分.
     */
    public void setUsePoint(BigDecimal usePoint) {
        this.usePoint = usePoint;
    }

    /**
     * 返回 赠送积分.
     */
    public boolean isPurchaseUse() {
        return this.purchaseUse;
    }

    /**
     * 设置 赠送积分.
     */
    public void setPurchaseUse(boolean purchaseUse) {
        this.purchaseUse = purchaseUse;
    }
}
