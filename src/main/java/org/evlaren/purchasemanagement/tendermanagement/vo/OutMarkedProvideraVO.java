/*
 * Holds one supplier's evaluation row under an ExegeticMarkedVO parent. It records the supplier
 * and entry flag, the final bid price, technical, business and combined scores, a candidate flag,
 * a reason remark, the bid deadline dates, an import flag with its table index, a unified
 * quotation, a fail flag, a rate and a linked result object. The class only stores values and
 * computes nothing. OUTMARKEDPROVIDER and IFMARKED carry the same values as in
 * OutMarkedProviderVO, so the same property names reach the supplier and the entry flag on both
 * row types.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.purchasemanagement.basismaterial.vo.ExegeticMarkedResultVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

public class OutMarkedProvideraVO extends HdBasicDataDetailVO {

    private ProviderDirectoryVO outMarkedProvider; // 供應商
    public static final String OUTMARKEDPROVIDER = "outMarkedProvider";

    private boolean ifMarked; // 是否进标
    public static final String IFMARKED = "ifMarked";

    /**
     * Every BigDecimal field in this class starts null, so code that reads prices, scores or rates
     * must handle a value that has not been set.
     */
    private BigDecimal outMarkedPrice; // 过程结束后最终投标价格
    public static final String OUTMARKEDPRICE = "outMarkedPrice";

    private BigDecimal artExegetic; // 技術面之標準分數
    public static final String ARTEXEGETIC = "artExegetic";

    private BigDecimal businessExegetic; // 商務面之標準分數
    public static final String BUSINESSEXEGETIC = "businessExegetic";

    /**
     * Stored on its own; setting artExegetic or businessExegetic does not change this value, so
     * whoever sets the part scores also has to set the combined score.
     */
    private BigDecimal colligateExegetic; // 過程結束後最終投標分數(加權意見平均後)
    public static final String COLLIGATEEXEGETIC = "colligateExegetic";

    /**
     * Starts false and changes only through setCandidate; nothing here derives it from the scores.
     */
    private boolean candidate; // 進入詢底價名單//是否為主要供應商清單
    public static final String CANDIDATE = "candidate";

    private String remark; // 決標原因
    public static final String REMARK = "remark";

    private java.sql.Date technologyTenderDate; // 技术标标书截止日
    public static final String TECHNOLOGYTENDERDATE = "technologyTenderDate";

    private java.sql.Date businessTenderDate; // 商务标书截止日
    public static final String BUSINESSTENDERDATE = "businessTenderDate";

    /**
     * The same parent type as ProductaListVO, so both row kinds can sit under one
     * ExegeticMarkedVO; the setter only stores the reference and adds nothing to the parent.
     */
    private ExegeticMarkedVO parent; // 绩效明细主表

    private boolean whetherImp; // 是否為非參議資料
    public static final String WHETHERIMP = "whetherImp";

    /**
     * Defaults to 0, which under the zero-based count means the first table, so an unset row
     * cannot be told apart from a row imported from the first table.
     */
    private int indexForm; // 匯入的表格順序(由0起算)
    public static final String INDEXFORM = "indexForm";

    private BigDecimal finalQuotation;// 厂商報價均一
    public static final String FINALQUOTATION = "finalQuotation"; // 廠商報價均一

    /**
     * failMarked, bizRate and exegeticMarkedResult have no name constants; failMarked starts
     * false, and the other two start null.
     */
    private boolean failMarked;

    private BigDecimal bizRate;

    private ExegeticMarkedResultVO exegeticMarkedResult;

    public OutMarkedProvideraVO() {
    }

    public ProviderDirectoryVO getOutMarkedProvider() {
        return outMarkedProvider;
    }

    public void setOutMarkedProvider(ProviderDirectoryVO outMarkedProvider) {
        this.outMarkedProvider = outMarkedProvider;
    }

    public boolean isIfMarked() {
        return ifMarked;
    }

    public void setIfMarked(boolean ifMarked) {
        this.ifMarked = ifMarked;
    }

    public BigDecimal getOutMarkedPrice() {
        return outMarkedPrice;
    }

    public void setOutMarkedPrice(BigDecimal outMarkedPrice) {
        this.outMarkedPrice = outMarkedPrice;
    }

    public BigDecimal getArtExegetic() {
        return artExegetic;
    }

    public void setArtExegetic(BigDecimal artExegetic) {
        this.artExegetic = artExegetic;
    }

    public BigDecimal getBusinessExegetic() {
        return businessExegetic;
    }

    public void setBusinessExegetic(BigDecimal businessExegetic) {
        this.businessExegetic = businessExegetic;
    }

    public BigDecimal getColligateExegetic() {
        return colligateExegetic;
    }

    public void setColligateExegetic(BigDecimal colligateExegetic) {
        this.colligateExegetic = colligateExegetic;
    }

    public boolean isCandidate() {
        return candidate;
    }

    public void setCandidate(boolean candidate) {
        this.candidate = candidate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ExegeticMarkedVO getParent() {
        return parent;
    }

    public void setParent(ExegeticMarkedVO parent) {
        this.parent = parent;
    }

    public java.sql.Date getBusinessTenderDate() {
        return businessTenderDate;
    }

    public void setBusinessTenderDate(java.sql.Date businessTenderDate) {
        this.businessTenderDate = businessTenderDate;
    }

    public java.sql.Date getTechnologyTenderDate() {
        return technologyTenderDate;
    }

    public void setTechnologyTenderDate(java.sql.Date technologyTenderDate) {
        this.technologyTenderDate = technologyTenderDate;
    }

    public boolean isWhetherImp() {
        return whetherImp;
    }

    public void setWhetherImp(boolean whetherImp) {
        this.whetherImp = whetherImp;
    }

    public int getIndexForm() {
        return indexForm;
    }

    /**
     * No range check is made, so a negative index is stored as given.
     */
    public void setIndexForm(int indexForm) {
        this.indexForm = indexForm;
    }

    public BigDecimal getFinalQuotation() {
        return finalQuotation;
    }

    public void setFinalQuotation(BigDecimal finalQuotation) {
        this.finalQuotation = finalQuotation;
    }

    public boolean isFailMarked() {
        return failMarked;
    }

    public void setFailMarked(boolean failMarked) {
        this.failMarked = failMarked;
    }

    public BigDecimal getBizRate() {
        return bizRate;
    }

    public void setBizRate(BigDecimal bizRate) {
        this.bizRate = bizRate;
    }

    public ExegeticMarkedResultVO getExegeticMarkedResult() {
        return exegeticMarkedResult;
    }

    public void setExegeticMarkedResult(ExegeticMarkedResultVO exegeticMarkedResult) {
        this.exegeticMarkedResult = exegeticMarkedResult;
    }

}
