/*
 * One month's entry in a sales-fee target: the month, its fee and a remark. It points back to the
 * owning SalesFeeTargetVO, which keeps these lines under "salesFeeTargetLine". Values are stored
 * and returned unchanged.
 */
package org.evlaren.operationmanagement.marketingmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 销售费用目标明细
 */
public class SalesFeeTargetLineVO extends HdVoucherDetailVO {
    /**
     * 月份
     */
    public static final String MONTH = "month";
    /**
     * Starts at 0 until setMonth is called.
     */
    private int month;

    /**
     * 费用
     */
    public static final String FEE = "fee";
    private BigDecimal fee = BigDecimal.ZERO;

    /**
     * 备注
     */
    public static final String REMARK = "remark";
    private String remark;

    /**
     * Has no name constant and is set only through setParent. Adding the line to a header's
     * collection does not fill it in.
     */
    private SalesFeeTargetVO parent;

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public BigDecimal getFee() {
        return fee;
    }

    public void setFee(BigDecimal fee) {
        this.fee = fee;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public SalesFeeTargetVO getParent() {
        return parent;
    }

    public void setParent(SalesFeeTargetVO parent) {
        this.parent = parent;
    }
}
