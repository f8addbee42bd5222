/*
 * Records one bidding supplier entry: the supplier, whether and when tender documents were
 * obtained, contacts, classification, download details and a state code. It also holds a
 * back-reference to its OutMarkedContorlVO parent. Every accessor reads or writes its own field
 * with no checks. Primitive fields start at Java defaults, so achieveBook is false and tenderState
 * is 0 until they are set. Only four fields have public constants holding their exact names.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import java.sql.Date;
import java.sql.Timestamp;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.purchasemanagement.basismaterial.vo.SuppliersLevelVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderClassVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Description:  采购人员维护投标单位VO对象类
 */
public class InMarkedListVO extends HdBasicDataDetailVO {

    /**
     * 投标供应商
     */
    public static final String OUTMARKEDPROVIDER = "outMarkedProvider";
    private ProviderDirectoryVO outMarkedProvider;

    /**
     * 是否领到标书
     */
    public static final String ACHIEVEBOOK = "achieveBook";
    /**
     * Defaults to false. achieveDate is a separate field that is neither cleared nor checked when
     * this flag changes.
     */
    private boolean achieveBook;

    /**
     * 领用日期
     */
    public static final String ACHIEVEDATE = "achieveDate";
    private Date achieveDate;

    /**
     * 备注
     */
    public static final String REMARK = "remark";
    private String remark;

    /**
     * Back-reference to the owning OutMarkedContorlVO. It stays null until setParent is called,
     * because nothing here fills it in.
     */
    private OutMarkedContorlVO parent;

    /**
     * 录表人
     */
    private StaffVO mapper;

    /**
     * 内部数据来源的ID
     */
    private String srcOid;

    /**
     * 内部数据来源的分类代码
     */
    private String srcMClassCode;

    /**
     * 协商
     */
    private String negotiation;

    /**
     * 供应商分类
     */
    private ProviderClassVO providerClass;

    /**
     * 供应商级别
     */
    private SuppliersLevelVO suppliersLevel;

    /**
     * 联系人
     */
    private String linkMan;

    /**
     * 联系电话
     */
    private String phone;

    /**
     * 下载时间
     */
    private Timestamp downloadTime;

    /**
     * 下载IP
     */
    private String downloadIP;

    /**
     * 标单状态
     */
    private short tenderState;

    public ProviderDirectoryVO getOutMarkedProvider() {
        return outMarkedProvider;
    }

    public void setOutMarkedProvider(ProviderDirectoryVO outMarkedProvider) {
        this.outMarkedProvider = outMarkedProvider;
    }


    public boolean isAchieveBook() {
        return achieveBook;
    }

    public void setAchieveBook(boolean achieveBook) {
        this.achieveBook = achieveBook;
    }

    public Date getAchieveDate() {
        return achieveDate;
    }

    public void setAchieveDate(Date achieveDate) {
        this.achieveDate = achieveDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public OutMarkedContorlVO getParent() {
        return parent;
    }

    public void setParent(OutMarkedContorlVO parent) {
        this.parent = parent;
    }

    /**
     * Here mapper is a StaffVO object, while ExegeticMarkedVO keeps its mapper as a String.
     */
    public StaffVO getMapper() {
        return mapper;
    }

    public void setMapper(StaffVO mapper) {
        this.mapper = mapper;
    }

    /**
     * srcOid and srcMClassCode are separate strings; this class keeps no link between them.
     */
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

    public String getNegotiation() {
        return negotiation;
    }

    public void setNegotiation(String negotiation) {
        this.negotiation = negotiation;
    }

    /**
     * providerClass and suppliersLevel are set independently. This class does not derive either
     * one from outMarkedProvider.
     */
    public ProviderClassVO getProviderClass() {
        return providerClass;
    }

    public void setProviderClass(ProviderClassVO providerClass) {
        this.providerClass = providerClass;
    }

    public SuppliersLevelVO getSuppliersLevel() {
        return suppliersLevel;
    }

    public void setSuppliersLevel(SuppliersLevelVO suppliersLevel) {
        this.suppliersLevel = suppliersLevel;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * downloadTime is a Timestamp and keeps the time of day, whereas achieveDate is a
     * java.sql.Date.
     */
    public Timestamp getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(Timestamp downloadTime) {
        this.downloadTime = downloadTime;
    }

    /**
     * Stored as a plain String with no format check.
     */
    public String getDownloadIP() {
        return downloadIP;
    }

    public void setDownloadIP(String downloadIP) {
        this.downloadIP = downloadIP;
    }

    /**
     * Returns 0 until setTenderState is called, unlike the -1 start values in ExegeticMarkedVO. A
     * stored 0 and a state never set therefore look the same.
     */
    public short getTenderState() {
        return tenderState;
    }

    public void setTenderState(short tenderState) {
        this.tenderState = tenderState;
    }
}
