/*
 * Holds one staff member's share of a sale plan: the number of units, sale amount, area and
 * collection amount. It has a back-reference to the owning SalePlanVO, which keeps these rows
 * under the key "salePlanLine". Unlike the other rows in this package, it extends GeneralVoucherVO
 * rather than HdVoucherDetailVO.
 */
package org.evlaren.crm.market.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralVoucherVO;
import org.evlaren.system.organization.vo.StaffVO;

public class SalePlanLineVO extends GeneralVoucherVO{
    //职员
    public static final String STAFF = "staff";
    private StaffVO staff;
    //销售计划套数
    public static final String SALECOUNT = "saleCount";
    /**
     * An int defaults to 0, so a row whose count was never set reads as zero units, while the
     * BigDecimal fields below stay null.
     */
    private int saleCount;
    //销售计划金额
    public static final String SALEMONEY = "saleMoney";
    private BigDecimal saleMoney;
    //销售面积
    public static final String SALEAREA = "saleArea";
    private BigDecimal saleArea;
    //收款计划金额
    public static final String PAYMENTMONEY = "paymentMoney";
    private BigDecimal paymentMoney;
    /**
     * Back-reference with no property-name constant. It stays null until setParent is called.
     */
    private SalePlanVO parent;
    public StaffVO getStaff() {
        return staff;
    }
    public void setStaff(StaffVO staff) {
        this.staff = staff;
    }
    public int getSaleCount() {
        return saleCount;
    }
    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }
    public BigDecimal getSaleMoney() {
        return saleMoney;
    }
    public void setSaleMoney(BigDecimal saleMoney) {
        this.saleMoney = saleMoney;
    }
    public BigDecimal getSaleArea() {
        return saleArea;
    }
    public void setSaleArea(BigDecimal saleArea) {
        this.saleArea = saleArea;
    }
    public BigDecimal getPaymentMoney() {
        return paymentMoney;
    }
    public void setPaymentMoney(BigDecimal paymentMoney) {
        this.paymentMoney = paymentMoney;
    }
    public SalePlanVO getParent() {
        return parent;
    }
    public void setParent(SalePlanVO parent) {
        this.parent = parent;
    }
}
