/*
 * Holds the data of one tender record as a voucher with attachments. Its scalar header fields each
 * have a name constant. It also references a tender notice, a staff member, a develop process and
 * a purchase programme, and it has two child collections that the superclass keeps under string
 * keys. Each public constant holds the exact name of the field declared after it, so code can
 * refer to a property by name; renaming a field without its constant would leave the two apart.
 * The amount fields and the short codes start at non-null values, while text and object references
 * start null until a setter fills them.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;

/**
 * The child rows are not fields of this class but entries that the inherited getLine and setLine
 * keep under string keys; the rest of the state is held in the fields below.
 */
public class OutMarkedContorlVO extends PVoucherWithAttachmentVO implements IRelatedProcessVO {
    // 招标公告
    public static final String SIGNBOARD = "signboard";
    /**
     * The tender notice is held as a whole TenderNoticeVO object, so the getter returns that
     * object rather than a key or a name.
     */
    private TenderNoticeVO signboard;
    // 委託書名稱
    public static final String SIGNNAME = "signName";
    private String signName;
    // 合同事項
    public static final String CONTRACTCATALOG = "contractCatalog";
    private String contractCatalog;
    // 註冊資金
    public static final String GETAMOUNT = "getAmount";
    /**
     * Starts at BigDecimal.ZERO, so a new object reads zero rather than null; the setter stores
     * whatever it is given, including null, so arithmetic on the getter is null-free only while no
     * caller has set null.
     */
    private BigDecimal getAmount = BigDecimal.ZERO;
    // 出標類型
    public static final String OUTMARKEDTPYE = "outMarkedTpye";
    /**
     * Starts at -1 instead of the short default 0, so an untouched object can be told apart from
     * one whose type a caller set to 0.
     */
    private short outMarkedTpye = -1;
    // 標書價格
    public static final String MARKBOOKPRICE = "markBookPrice";
    /**
     * Has the same zero start and the same unchecked setter as getAmount.
     */
    private BigDecimal markBookPrice = BigDecimal.ZERO;
    // 投標保證金要求
    public static final String INMARKEDASSURE = "inMarkedAssure";
    /**
     * Also starts at -1. OutMarkedProviderVO declares a boolean under the same constant name and
     * value "inMarkedAssure", so code that copies this property by name between the two classes
     * has to convert short to boolean.
     */
    private short inMarkedAssure = -1;
    // 出標內容概述
    public static final String OUTMARKEDEXPLAIN = "outMarkedexplain";
    private String outMarkedexplain;
    // 保證金/保險單金額
    public static final String INMARKEDAEGISBOOK = "inMarkedaegisBook";
    /**
     * Has the same zero start and the same unchecked setter as getAmount.
     */
    private BigDecimal inMarkedaegisBook = BigDecimal.ZERO;
    // 押金
    public static final String BAIL = "bail";
    /**
     * Has the same zero start and the same unchecked setter as getAmount.
     */
    private BigDecimal bail = BigDecimal.ZERO;
    // 實際分標時間
    public static final String REALOUTMARKEDTIME = "realOutMarkedTime";
    /**
     * A Timestamp keeps both date and time of day; it stays null until set, like every other
     * Timestamp in this class.
     */
    private java.sql.Timestamp realOutMarkedTime;
    // 投标联系人
    public static final String MAPPER = "mapper";
    /**
     * The contact is held as a StaffVO object rather than a name string, so the getter returns
     * that object.
     */
    private org.evlaren.system.organization.vo.StaffVO mapper;
    // 采购计划
    public static final String PURCHASEPLAN = "purchasePlan";
    private String purchasePlan;
    // 開發流程維護
    public static final String DEVELOPPROCESS = "developProcess";
    /**
     * A ProjectDevelopProcessVO reference that starts null; nothing in this class fills it, so it
     * holds a value only once the setter has been called.
     */
    private ProjectDevelopProcessVO developProcess;
    // 采购形式
    public static final String PURCHASEFORM = "purchaseform";
    private String purchaseform;
    // 是否需要再次出标
    public static final String AGAINOUTMARKED = "againOutMarked";
    private boolean againOutMarked = false;
    // 采购类型
    public static final String PURCHASETYPE = "purchaseType";
    private String purchaseType;
    // 供應商資質審核
    public static final String SUPPLIERQUALIFICATION = "supplierQualification";
    private boolean supplierQualification = false;

    // 采购计划OID
    private String purchaseplanoid;

    // 采购方案
    private PurchaseProgrammeVO purchaseProgramme;

    public boolean isSupplierQualification() {
        return supplierQualification;
    }

    public void setSupplierQualification(boolean supplierQualification) {
        this.supplierQualification = supplierQualification;
    }

    // 出標單明細信息
    public Collection getOutMarkedContorlLine() {
        // Calling super.getLine bypasses any getLine override in a subclass, while the unqualified
        // setLine calls in the setters would still reach such an override.
        return super.getLine("outMarkedContorlLine");
    }

    public void setOutMarkedContorlLine(Collection outMarkedContorlLine) {
        setLine("outMarkedContorlLine", outMarkedContorlLine);
    }

    // 進標商清單
    public Collection getInMarkedList() {
        return super.getLine("inMarkedList");
    }

    public void setInMarkedList(Collection inMarkedList) {
        setLine("inMarkedList", inMarkedList);
    }

    public TenderNoticeVO getSignboard() {
        return signboard;
    }

    public void setSignboard(TenderNoticeVO signboard) {
        this.signboard = signboard;
    }

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public String getContractCatalog() {
        return contractCatalog;
    }

    public void setContractCatalog(String contractCatalog) {
        this.contractCatalog = contractCatalog;
    }

    public BigDecimal getGetAmount() {
        return getAmount;
    }

    public void setGetAmount(BigDecimal getAmount) {
        this.getAmount = getAmount;
    }

    public short getOutMarkedTpye() {
        return outMarkedTpye;
    }

    public void setOutMarkedTpye(short outMarkedTpye) {
        this.outMarkedTpye = outMarkedTpye;
    }

    public BigDecimal getMarkBookPrice() {
        return markBookPrice;
    }

    public void setMarkBookPrice(BigDecimal markBookPrice) {
        this.markBookPrice = markBookPrice;
    }

    public short getInMarkedAssure() {
        return inMarkedAssure;
    }

    public void setInMarkedAssure(short inMarkedAssure) {
        this.inMarkedAssure = inMarkedAssure;
    }

    public String getOutMarkedexplain() {
        return outMarkedexplain;
    }

    public void setOutMarkedexplain(String outMarkedexplain) {
        this.outMarkedexplain = outMarkedexplain;
    }

    public BigDecimal getBail() {
        return bail;
    }

    public void setBail(BigDecimal bail) {
        this.bail = bail;
    }

    public java.sql.Timestamp getRealOutMarkedTime() {
        return realOutMarkedTime;
    }

    public void setRealOutMarkedTime(java.sql.Timestamp realOutMarkedTime) {
        this.realOutMarkedTime = realOutMarkedTime;
    }

    // 是否需要再次出标
    public boolean isAgainOutMarked() {
        return againOutMarked;
    }

    public void setAgainOutMarked(boolean againOutMarked) {
        this.againOutMarked = againOutMarked;
    }

    public String getPurchasePlan() {
        return purchasePlan;
    }

    public void setPurchasePlan(String purchasePlan) {
        this.purchasePlan = purchasePlan;
    }

    public ProjectDevelopProcessVO getDevelopProcess() {
        return developProcess;
    }

    public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
        this.developProcess = developProcess;
    }

    public String getPurchaseform() {
        return purchaseform;
    }

    public void setPurchaseform(String purchaseform) {
        this.purchaseform = purchaseform;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public org.evlaren.system.organization.vo.StaffVO getMapper() {
        return mapper;
    }

    public void setMapper(org.evlaren.system.organization.vo.StaffVO mapper) {
        this.mapper = mapper;
    }

    public BigDecimal getInMarkedaegisBook() {
        return inMarkedaegisBook;
    }

    public void setInMarkedaegisBook(BigDecimal inMarkedaegisBook) {
        this.inMarkedaegisBook = inMarkedaegisBook;
    }

    /**
     * Neither purchaseplanoid nor purchaseProgramme has a name constant, so no constant of this
     * class refers to them by name.
     */
    public String getPurchaseplanoid() {
        return purchaseplanoid;
    }

    public void setPurchaseplanoid(String purchaseplanoid) {
        this.purchaseplanoid = purchaseplanoid;
    }

    public PurchaseProgrammeVO getPurchaseProgramme() {
        return purchaseProgramme;
    }

    public void setPurchaseProgramme(PurchaseProgrammeVO purchaseProgramme) {
        this.purchaseProgramme = purchaseProgramme;
    }

    /**
     * Unlike the fields above, the fields from here on have no name constants. version starts at
     * 1, whereas the version in ProviderTenderQuestionVO starts at the int default 0.
     */
    private int version = 1;
    private java.sql.Timestamp answerTime;
    private java.sql.Timestamp sendMarkedTime;
    private boolean failMarked = false;
    /**
     * Starts at -1, like the other short codes in this class, rather than at the default 0.
     */
    private short sendMarkedFile = -1;
    /**
     * No initialiser is given, so it starts at false, just as failMarked does through its explicit
     * initialiser.
     */
    private boolean providerChange;
    private java.sql.Timestamp validTime;

    public int getVersion() {
        return version;
    }

    /**
     * Accepts any int without a check, including values below the starting 1.
     */
    public void setVersion(int version) {
        this.version = version;
    }

    public java.sql.Timestamp getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(java.sql.Timestamp answerTime) {
        this.answerTime = answerTime;
    }

    public java.sql.Timestamp getSendMarkedTime() {
        return sendMarkedTime;
    }

    public void setSendMarkedTime(java.sql.Timestamp sendMarkedTime) {
        this.sendMarkedTime = sendMarkedTime;
    }

    public boolean isFailMarked() {
        return failMarked;
    }

    public void setFailMarked(boolean failMarked) {
        this.failMarked = failMarked;
    }

    public short getSendMarkedFile() {
        return sendMarkedFile;
    }

    public void setSendMarkedFile(short sendMarkedFile) {
        this.sendMarkedFile = sendMarkedFile;
    }

    public java.sql.Timestamp getValidTime() {
        return validTime;
    }

    public void setValidTime(java.sql.Timestamp validTime) {
        this.validTime = validTime;
    }

    public boolean isProviderChange() {
        return providerChange;
    }

    public void setProviderChange(boolean providerChange) {
        this.providerChange = providerChange;
    }
}
