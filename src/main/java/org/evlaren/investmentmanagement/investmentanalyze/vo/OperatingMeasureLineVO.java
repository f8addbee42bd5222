/*
 * Holds one detail line of an operating measure: a subject, a stage, a product, a cycle and the
 * quantity, ratio, price, amount and tax figures for that cycle. Lines hang under an
 * OperatingMeasureVO header through the parent field, and the header exposes them as its
 * operatingMeasureLine collection. No value is computed here; amounts and tax are stored as given
 * by whoever fills the line. Each public String constant repeats the name of its field for
 * name-based property access.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class OperatingMeasureLineVO extends HdVoucherDetailVO {
    // 经营性测算科目
    public static final String SUBJECT = "subject";
    private POpreationMeasureSubjectVO subject;

    // 阶段
    public static final String STAGE = "stage";
    /**
     * Stored as an int here, whereas MultifactorAnalysisLineVO keeps its stage as a String, so
     * comparing stages across the two needs a conversion.
     */
    private int stage;

    // 产品
    public static final String PRODUCT = "product";
    private ProductSchemeVO product;

    // 周期YYYYMM
    public static final String CYCLENO = "cycleNo";
    /**
     * Kept as six-character text in the YYYYMM form its comment gives; nothing here parses or
     * checks it.
     */
    private String cycleNo;

    // 周期列名
    public static final String CYCLECOLUMNNAME = "cycleColumnName";
    private String cycleColumnName;

    // 数量
    public static final String NUMBER = "number";
    /**
     * All BigDecimal figures here start null, so callers summing them must handle null rather than
     * expect zero.
     */
    private BigDecimal number;

    // 项目出租比例
    public static final String MEASURERATIO = "measureRatio";
    private BigDecimal measureRatio;

    // 价格
    public static final String PRICE = "price";
    private BigDecimal price;

    // 出租金额(运营出租收入）
    public static final String AMOUNT = "amount";
    /**
     * amount and amount1 are separate totals as their comments describe; nothing here derives
     * either from number, measureRatio or price.
     */
    private BigDecimal amount;

    // 其他金额(不包括物业销售)
    public static final String AMOUNT1 = "amount1";
    private BigDecimal amount1;

    // 备注
    public static final String REMARK = "remark";
    private String remark;

    // 销项税额
    public static final String OUTPUTTAX = "outputTax";
    private BigDecimal outputTax;

    // 父表VO
    private OperatingMeasureVO parent;

    // *setters getters

    public String getCycleColumnName() {
        return cycleColumnName;
    }

    public void setCycleColumnName(String cycleColumnName) {
        this.cycleColumnName = cycleColumnName;
    }

    public POpreationMeasureSubjectVO getSubject() {
        return subject;
    }

    public void setSubject(POpreationMeasureSubjectVO subject) {
        this.subject = subject;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public ProductSchemeVO getProduct() {
        return product;
    }

    public void setProduct(ProductSchemeVO product) {
        this.product = product;
    }

    public String getCycleNo() {
        return cycleNo;
    }

    public void setCycleNo(String cycleNo) {
        this.cycleNo = cycleNo;
    }

    public BigDecimal getNumber() {
        return number;
    }

    public void setNumber(BigDecimal number) {
        this.number = number;
    }

    public BigDecimal getMeasureRatio() {
        return measureRatio;
    }

    public void setMeasureRatio(BigDecimal measureRatio) {
        this.measureRatio = measureRatio;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getAmount1() {
        return amount1;
    }

    public void setAmount1(BigDecimal amount1) {
        this.amount1 = amount1;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getOutputTax() {
        return outputTax;
    }

    public void setOutputTax(BigDecimal outputTax) {
        this.outputTax = outputTax;
    }

    public OperatingMeasureVO getParent() {
        return parent;
    }

    public void setParent(OperatingMeasureVO parent) {
        this.parent = parent;
    }
}
