/*
 * Basic-data record for a redeemable gift holding three BigDecimal point values: the redemption
 * cost and a lower and upper bound, each with a name constant spelled like its field.
 */
package org.evlaren.membermanager.memberdata.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * <p>
 * Title: 会员礼品
 * </p>
 * <p>
 * Description: 登记可用积分兑换的礼品，及其所需积分和积分区间
 * </p>
 */
public class MemberGiftVO extends GeneralBasicDataVO {
    /**
     * 兑换积分
     */
    public static final String POINT = "point";
    /**
     * Starts at BigDecimal.ZERO rather than null, so sums and comparisons on a fresh record work;
     * setPoint can still store null.
     */
    private BigDecimal point = BigDecimal.ZERO;

    /**
     * 最小积分
     */
    public static final String MINPOINT = "minPoint";
    private BigDecimal minPoint = BigDecimal.ZERO;

    /**
     * 最大积分
     */
    public static final String MAXPOINT = "maxPoint";
    /**
     * This class does not compare minPoint with maxPoint; with both left at zero the range is the
     * single value 0.
     */
    private BigDecimal maxPoint = BigDecimal.ZERO;

    /**
     * 返回 兑换积分.
     */
    public BigDecimal getPoint() {
        return this.point;
    }

    /**
     * 设置 兑换积分.
     */
    public void setPoint(BigDecimal point) {
        this.point = point;
    }

    /**
     * 返回 最小积分.
     */
    public BigDecimal getMinPoint() {
        return this.minPoint;
    }

    /**
     * 设置 最小积分.
     */
    public void setMinPoint(BigDecimal minPoint) {
        this.minPoint = minPoint;
    }

    /**
     * 返回 最大积分.
     */
    public BigDecimal getMaxPoint() {
        return this.maxPoint;
    }

    /**
     * 设置 最大积分.
     */
    public void setMaxPoint(BigDecimal maxPoint) {
        this.maxPoint = maxPoint;
    }
}
