/*
 * One income measurement line under an IncomeMVO: stage, cycle code and column name, a floor-area
 * share, unit count and average price, and measured totals for sales, mortgage, down payment, bank
 * lending, receipts and output tax. Every accessor stores or returns its field unchanged. Nothing
 * here multiplies number by price or checks that firstPayment and bankLoans add up to salesAmount,
 * so keeping these values consistent is up to the caller.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class IncomeMLineVO extends HdVoucherDetailVO {
    // stage:阶段(1、第一阶段 2、第二阶段)
    public final static String STAGE = "stage";
    /**
     * A primitive int, so an unset stage reads 0, which is neither of the 1 and 2 listed above.
     */
    private int stage;

    // cycleNo:周期代码
    public static final String CYCLENO = "cycleNo";
    private String cycleNo;

    //(动态字段)周期代码
    public final static String CYCLECOLUMNNAME = "cycleColumnName";
    /**
     * Kept apart from cycleNo; changing one through its setter leaves the other as it was.
     */
    private String cycleColumnName;

    //measureRatio:建筑面积占比
    public final static String MEASURERATIO = "measureRatio";
    /**
     * A BigDecimal with no range check, so a share may be given as 0.25 or as 25 and is stored
     * either way.
     */
    private BigDecimal measureRatio;

    // number:销售数量(总套数)
    public final static String NUMBER = "number";
    /**
     * A BigDecimal rather than an int, so a count is not rounded when it is stored.
     */
    private BigDecimal number;

    // price:销售均价
    public final static String PRICE = "price";
    private BigDecimal price;

    // salesAmount:(测算)收入总额
    public final static String SALESAMOUNT = "salesAmount";
    private BigDecimal salesAmount;

    // bankLoans:(测算)按揭款
    public final static String BANKLOANS = "bankLoans";
    private BigDecimal bankLoans;

    // firstPayment:(测算)首付款
    public final static String FIRSTPAYMENT = "firstPayment";
    private BigDecimal firstPayment;

    // bankLoanLending:(测算)银行放款额
    public final static String BANKLOANLENDING = "bankLoanLending";
    private BigDecimal bankLoanLending;

    // receivables:(测算)收款款
    public final static String RECEIVABLES = "receivables";
    private BigDecimal receivables;

    // outputTax:(测算)销项税
    public final static String OUTPUTTAX = "outputTax";
    /**
     * No rate or base is kept on this line, so the tax amount cannot be checked from this line
     * alone.
     */
    private BigDecimal outputTax;

    // floorArea
    public final static String FLOORAREA = "floorArea";
    /**
     * Despite its name, this field holds a ProductSchemeVO reference, not a number; FLOORAREA
     * names the property.
     */
    private ProductSchemeVO floorArea;

    public int getStage() {
        return this.stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getCycleNo() {
        return this.cycleNo;
    }

    public void setCycleNo(String cycleNo) {
        this.cycleNo = cycleNo;
    }

    public BigDecimal getMeasureRatio() {
        return this.measureRatio;
    }

    public void setMeasureRatio(BigDecimal measureRatio) {
        this.measureRatio = measureRatio;
    }

    public BigDecimal getNumber() {
        return this.number;
    }

    public void setNumber(BigDecimal number) {
        this.number = number;
    }

    public BigDecimal getPrice() {
        return this.price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getSalesAmount() {
        return this.salesAmount;
    }

    public void setSalesAmount(BigDecimal salesAmount) {
        this.salesAmount = salesAmount;
    }

    public BigDecimal getBankLoans() {
        return this.bankLoans;
    }

    public void setBankLoans(BigDecimal bankLoans) {
        this.bankLoans = bankLoans;
    }

    public BigDecimal getFirstPayment() {
        return this.firstPayment;
    }

    public void setFirstPayment(BigDecimal firstPayment) {
        this.firstPayment = firstPayment;
    }

    public BigDecimal getBankLoanLending() {
        return this.bankLoanLending;
    }

    public void setBankLoanLending(BigDecimal bankLoanLending) {
        this.bankLoanLending = bankLoanLending;
    }

    public BigDecimal getReceivables() {
        return this.receivables;
    }

    public void setReceivables(BigDecimal receivables) {
        this.receivables = receivables;
    }

    public BigDecimal getOutputTax() {
        return this.outputTax;
    }

    public void setOutputTax(BigDecimal outputTax) {
        this.outputTax = outputTax;
    }

    public ProductSchemeVO getFloorArea() {
        return this.floorArea;
    }

    public void setFloorArea(ProductSchemeVO floorArea) {
        this.floorArea = floorArea;
    }

    // parent
    private IncomeMVO parent;

    /**
     * Null until setParent is called; nothing in this class fills it.
     */
    public IncomeMVO getParent() {
        return this.parent;
    }

    public void setParent(IncomeMVO parent) {
        this.parent = parent;
    }

    /**
     * These accessors sit after the parent ones but read and write the cycleColumnName field
     * declared near the top.
     */
    public String getCycleColumnName() {
        return cycleColumnName;
    }

    public void setCycleColumnName(String cycleColumnName) {
        this.cycleColumnName = cycleColumnName;
    }

    // remark:备注
    public final static String REMARK = "remark";
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
