/*
 * Holds one supplier row under a SendMarkedVO parent: the supplier, whether it entered the bid, a
 * deposit flag with its payment way, a remark, the entry and bid deadline dates, a fee and a
 * source reference pair. Each public constant holds the exact name of the field after it. No field
 * has an initialiser, so the fee and dates read null and both flags read false until set.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

public class OutMarkedProviderVO extends HdBasicDataDetailVO {
    // 供應商
    public static final String OUTMARKEDPROVIDER = "outMarkedProvider";
    private ProviderDirectoryVO outMarkedProvider;
    // 是否进标
    public static final String IFMARKED = "ifMarked";
    private boolean ifMarked;
    // 投标保证金要求
    public static final String INMARKEDASSURE = "inMarkedAssure";
    /**
     * This is a boolean, while OutMarkedContorlVO keeps a short under the same constant value, so
     * the two are not interchangeable when copied by property name.
     */
    private boolean inMarkedAssure;
    // 备注
    public static final String REMARK = "remark";
    private String remark;
    // 实际进标时间
    public static final String REALINMARKEDDATE = "realInMarkedDate";
    /**
     * Uses java.sql.Date, the SQL DATE type, as do both deadline fields, rather than the Timestamp
     * used for times on OutMarkedContorlVO.
     */
    private java.sql.Date realInMarkedDate;
    // 技术标标书截止日
    public static final String TECHNOLOGYTENDERDATE = "technologyTenderDate";
    private java.sql.Date technologyTenderDate;
    // 商务标书截止日
    public static final String BUSINESSTENDERDATE = "businessTenderDate";
    private java.sql.Date businessTenderDate;
    // 理标费用
    public static final String TENDERMONEY = "tenderMoney";
    /**
     * Has no default, so it reads null, unlike the zero-initialised amounts on OutMarkedContorlVO.
     */
    private BigDecimal tenderMoney;

    /**
     * A back reference to the owning SendMarkedVO, with no name constant. The setter only stores
     * the reference and does not add this row to the parent, so any link from the parent back to
     * this row is made elsewhere.
     */
    private SendMarkedVO parent;

    /**
     * 保证金缴纳方式
     */
    private String inMarkedAssureWays;

    /**
     * srcOid and srcMClassCode are plain strings with no constants, and nothing checks that they
     * are set together.
     */
    private String srcOid;

    private String srcMClassCode;

    /**
     * The object is filled through setters after this no-argument constructor runs.
     */
    public OutMarkedProviderVO() {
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

    public boolean isInMarkedAssure() {
        return inMarkedAssure;
    }

    public void setInMarkedAssure(boolean inMarkedAssure) {
        this.inMarkedAssure = inMarkedAssure;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public java.sql.Date getRealInMarkedDate() {
        return realInMarkedDate;
    }

    public void setRealInMarkedDate(java.sql.Date realInMarkedDate) {
        this.realInMarkedDate = realInMarkedDate;
    }

    public SendMarkedVO getParent() {
        return parent;
    }

    public void setParent(SendMarkedVO parent) {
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

    public BigDecimal getTenderMoney() {
        return tenderMoney;
    }

    public void setTenderMoney(BigDecimal tenderMoney) {
        this.tenderMoney = tenderMoney;
    }

    public String getInMarkedAssureWays() {
        return inMarkedAssureWays;
    }

    public void setInMarkedAssureWays(String inMarkedAssureWays) {
        this.inMarkedAssureWays = inMarkedAssureWays;
    }

    public String getSrcOid() {
        return srcOid;
    }

    public void setSrcOid(String srcOid) {
        this.srcOid = srcOid;
    }

    public String getSrcMClassCode() {
        return srcMClassCode;
    }

    public void setSrcMClassCode(String srcMClassCode) {
        this.srcMClassCode = srcMClassCode;
    }

}
