/*
 * Holds one other-adjustment detail row under a cost prediction row: the voucher date, an
 * adjustment remark, the adjustment amount with and without tax, the responsible staff member and
 * an adjustment type. It extends HdVoucherDetailVO, and each property is a plain field behind an
 * unchecked getter and setter, with a name constant for every property except parent.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 其它调整
 */
public class ForecastAdjustLineVO extends HdVoucherDetailVO{

    //单据日期
    public static final String VOUCHERDATE = "voucherDate";
    private Timestamp voucherDate;

    //调整说明
    public static final String FORECASTADJUSTREMARK = "forecastAdjustRemark";
    private String forecastAdjustRemark;

    //预测调整
    public static final String FORECASTADJUSTBALANCE = "forecastAdjustBalance";
    private BigDecimal forecastAdjustBalance;

    // 预测调整(不含税)
    public static final String FORECASTADJUSTBALANCE_NOTAX = "forecastAdjustBalance_noTax";
    private BigDecimal forecastAdjustBalance_noTax;

    //责任人
    public static final String GESTOR = "gestor";
    private StaffVO gestor;

    //调整类型，-1 表示未设置
    public static final String FORECASTADJUSTTYPE = "forecastAdjustType";
    /**
     * Starting at -1 rather than the short default of 0 keeps an unset type distinct from an
     * explicit 0; setForecastAdjustType accepts any short, including -1.
     */
    private short forecastAdjustType = -1;

    //成本预测分录
    private CostPredictionLineVO parent;

    public Timestamp getVoucherDate() {
        return voucherDate;
    }

    public void setVoucherDate(Timestamp voucherDate) {
        this.voucherDate = voucherDate;
    }

    public String getForecastAdjustRemark() {
        return forecastAdjustRemark;
    }

    public void setForecastAdjustRemark(String forecastAdjustRemark) {
        this.forecastAdjustRemark = forecastAdjustRemark;
    }

    public BigDecimal getForecastAdjustBalance() {
        return forecastAdjustBalance;
    }

    public void setForecastAdjustBalance(BigDecimal forecastAdjustBalance) {
        this.forecastAdjustBalance = forecastAdjustBalance;
    }

    public StaffVO getGestor() {
        return gestor;
    }

    public void setGestor(StaffVO gestor) {
        this.gestor = gestor;
    }

    public short getForecastAdjustType() {
        return forecastAdjustType;
    }

    public void setForecastAdjustType(short forecastAdjustType) {
        this.forecastAdjustType = forecastAdjustType;
    }

    public CostPredictionLineVO getParent() {
        return parent;
    }

    /**
     * Stores the back reference only; the owning row's collections are not updated here.
     */
    public void setParent(CostPredictionLineVO parent) {
        this.parent = parent;
    }


    /**
     * 预测调整(不含税)
     * @return
     */
    public BigDecimal getForecastAdjustBalance_noTax() {
        return forecastAdjustBalance_noTax;
    }
    /**
     * Independent of forecastAdjustBalance; this class never computes the no-tax figure from the
     * with-tax one.
     */
    public void setForecastAdjustBalance_noTax(BigDecimal forecastAdjustBalance_noTax) {
        this.forecastAdjustBalance_noTax = forecastAdjustBalance_noTax;
    }
}
