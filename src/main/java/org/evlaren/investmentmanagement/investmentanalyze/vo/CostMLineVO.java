/*
 * Holds one cost measurement line under a CostMVO header: a measure subject, a product scheme, a
 * ratio, a stage, and a set of measured amounts, prices, tax deductions and interest figures, each
 * a BigDecimal paired with a constant naming its property. No method derives one value from
 * another; every accessor stores or returns its field as given, and the link to the header exists
 * only once setParent is called.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class CostMLineVO extends HdVoucherDetailVO {
    // subject
    public final static String SUBJECT = "subject";
    /**
     * Typed PMeasureSubjectVO, unlike the PCashflowSubjectVO used by the cash-flow and financing
     * lines.
     */
    private PMeasureSubjectVO subject;

    // product
    public final static String PRODUCT = "product";
    private ProductSchemeVO product;

    // ratio
    public final static String RATIO = "ratio";
    /**
     * May be null and no range is enforced, so the same share could be stored as 0.3 or as 30 and
     * this class would not tell them apart.
     */
    private BigDecimal ratio;

    // stage:阶段(1、第一阶段 2、第二阶段)
    public final static String STAGE = "stage";
    /**
     * A primitive int, so an unset stage reads 0, which is neither of the 1 and 2 named in the
     * comment above.
     */
    private int stage;

    // amount1:(测算)科目发生总额
    public final static String AMOUNT1 = "amount1";
    private BigDecimal amount1;

    // number1:(测算)建安单价
    public final static String NUMBER1 = "number1";
    private BigDecimal number1;

    // number2:(测算)建安总价
    public final static String NUMBER2 = "number2";
    private BigDecimal number2;

    // inputTax1:(测算)土增税扣除额
    public final static String INPUTTAX1 = "inputTax1";
    private BigDecimal inputTax1;

    // inputTax2:(测算)其它扣除项
    public final static String INPUTTAX2 = "inputTax2";
    private BigDecimal inputTax2;

    // amount2:(测算)土增税
    public final static String AMOUNT2 = "amount2";
    private BigDecimal amount2;

    // number:(测算)预计月份
    public final static String NUMBER = "number";
    /**
     * Holds a count as a BigDecimal, so a value such as 18 or 18.5 is stored as given, with no
     * rounding to whole months.
     */
    private BigDecimal number;

    // inputTax:(测算)资本化利息
    public final static String INPUTTAX = "inputTax";
    private BigDecimal inputTax;

    // amount:(测算)折现金额
    public final static String AMOUNT = "amount";
    private BigDecimal amount;

    // 土地费用测算额
    public final static String AMOUNT11 = "amount11";// 计容部分发生总额
    /**
     * amount11, amount21 and amountNo are three separate land-cost totals, each with its own
     * setter; nothing here checks that they add up to amount1 or to any other field.
     */
    private BigDecimal amount11;

    public final static String AMOUNT21 = "amount21";// 不计容部分发生总额
    private BigDecimal amount21;

    public final static String AMOUNTNO = "amountNo";// 原办公关系（自）发生总额
    private BigDecimal amountNo;

    public BigDecimal getAmount11() {
        return amount11;
    }

    public void setAmount11(BigDecimal amount11) {
        this.amount11 = amount11;
    }

    public BigDecimal getAmount21() {
        return amount21;
    }

    public void setAmount21(BigDecimal amount21) {
        this.amount21 = amount21;
    }

    public BigDecimal getAmountNo() {
        return amountNo;
    }

    public void setAmountNo(BigDecimal amountNo) {
        this.amountNo = amountNo;
    }

    // remark:备注
    public final static String REMARK = "remark";
    /**
     * Free text; both empty and null are accepted.
     */
    private String remark;

    public PMeasureSubjectVO getSubject() {
        return this.subject;
    }

    public void setSubject(PMeasureSubjectVO subject) {
        this.subject = subject;
    }

    public ProductSchemeVO getProduct() {
        return this.product;
    }

    public void setProduct(ProductSchemeVO product) {
        this.product = product;
    }

    public BigDecimal getRatio() {
        return this.ratio;
    }

    public void setRatio(BigDecimal ratio) {
        this.ratio = ratio;
    }

    public int getStage() {
        return this.stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public BigDecimal getAmount1() {
        return this.amount1;
    }

    public void setAmount1(BigDecimal amount1) {
        this.amount1 = amount1;
    }

    public BigDecimal getNumber1() {
        return this.number1;
    }

    public void setNumber1(BigDecimal number1) {
        this.number1 = number1;
    }

    public BigDecimal getNumber2() {
        return this.number2;
    }

    public void setNumber2(BigDecimal number2) {
        this.number2 = number2;
    }

    public BigDecimal getInputTax1() {
        return this.inputTax1;
    }

    public void setInputTax1(BigDecimal inputTax1) {
        this.inputTax1 = inputTax1;
    }

    public BigDecimal getInputTax2() {
        return this.inputTax2;
    }

    public void setInputTax2(BigDecimal inputTax2) {
        this.inputTax2 = inputTax2;
    }

    public BigDecimal getAmount2() {
        return this.amount2;
    }

    public void setAmount2(BigDecimal amount2) {
        this.amount2 = amount2;
    }

    public BigDecimal getNumber() {
        return this.number;
    }

    public void setNumber(BigDecimal number) {
        this.number = number;
    }

    public BigDecimal getInputTax() {
        return this.inputTax;
    }

    public void setInputTax(BigDecimal inputTax) {
        this.inputTax = inputTax;
    }

    public BigDecimal getAmount() {
        return this.amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    // parent
    private CostMVO parent;

    /**
     * Nothing in this class fills parent; it stays null until a caller sets it, so code that
     * reaches the header from a line must handle null.
     */
    public CostMVO getParent() {
        return this.parent;
    }

    public void setParent(CostMVO parent) {
        this.parent = parent;
    }

}
