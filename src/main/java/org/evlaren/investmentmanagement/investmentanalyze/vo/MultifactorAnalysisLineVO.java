/*
 * Holds one detail line of a multifactor analysis: a product reference, a stage, a factor code and
 * five change rates, plus a back-reference to the MultifactorAnalysisVO header that owns it. It
 * adds no logic to its HdVoucherDetailVO base, and every accessor reads or writes its own field
 * directly. Each public String constant spells the name of the field declared under it, so callers
 * can name a property without typing a literal.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class MultifactorAnalysisLineVO extends HdVoucherDetailVO {

    // 产品名称
    public static final String PRODUCTOID = "productOid";
    /**
     * Held as a plain String identifier, not as a product object; nothing here checks that it
     * refers to an existing product.
     */
    private String productOid;

    // 阶段
    public static final String STAGE = "stage";
    private String stage;

    // 多因素指标
    public static final String FACTOR = "factor";
    /**
     * Starts at -1 instead of the primitive default 0, so a line whose factor was never set reads
     * -1.
     */
    private short factor = -1;

    // 变化率1
    public static final String CHANGEDRATE1 = "changedRate1";
    /**
     * The five rates are independent nullable BigDecimal fields with no default, so each getter
     * returns null until its setter runs.
     */
    private BigDecimal changedRate1;

    // 变化率2
    public static final String CHANGEDRATE2 = "changedRate2";
    private BigDecimal changedRate2;

    // 变化率3
    public static final String CHANGEDRATE3 = "changedRate3";
    private BigDecimal changedRate3;

    // 变化率4
    public static final String CHANGEDRATE4 = "changedRate4";
    private BigDecimal changedRate4;

    // 变化率5
    public static final String CHANGEDRATE5 = "changedRate5";
    private BigDecimal changedRate5;

    // 父表VO
    private MultifactorAnalysisVO parent;

    // *setter getter

    public String getProductOid() {
        return productOid;
    }

    public void setProductOid(String productOid) {
        this.productOid = productOid;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public short getFactor() {
        return factor;
    }

    public void setFactor(short factor) {
        this.factor = factor;
    }

    public BigDecimal getChangedRate1() {
        return changedRate1;
    }

    public void setChangedRate1(BigDecimal changedRate1) {
        this.changedRate1 = changedRate1;
    }

    public BigDecimal getChangedRate2() {
        return changedRate2;
    }

    public void setChangedRate2(BigDecimal changedRate2) {
        this.changedRate2 = changedRate2;
    }

    public BigDecimal getChangedRate3() {
        return changedRate3;
    }

    public void setChangedRate3(BigDecimal changedRate3) {
        this.changedRate3 = changedRate3;
    }

    public BigDecimal getChangedRate4() {
        return changedRate4;
    }

    public void setChangedRate4(BigDecimal changedRate4) {
        this.changedRate4 = changedRate4;
    }

    public BigDecimal getChangedRate5() {
        return changedRate5;
    }

    public void setChangedRate5(BigDecimal changedRate5) {
        this.changedRate5 = changedRate5;
    }

    public MultifactorAnalysisVO getParent() {
        return parent;
    }

    public void setParent(MultifactorAnalysisVO parent) {
        this.parent = parent;
    }
}
