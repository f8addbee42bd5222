/*
 * Holds the data of one tender notice as a voucher with attachments. It has plain header fields,
 * each paired with a public constant, plus two line collections kept in the inherited line store
 * under string keys. Each constant holds the exact name of its field, so code that works with
 * properties by name can use the constant instead of a literal. The notice lines are read and
 * written under "tenderNoticeLine", and getAttachmentProperty reports that same key. No accessor
 * validates, converts or copies a value: setters store what they are given, null included.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Besides the voucher base, the class implements IRelatedProcessVO; the only process state kept
 * here is developProcess, read and written through get/setDevelopProcess.
 */
@SuppressWarnings({"serial"})
public class TenderNoticeVO extends PVoucherWithAttachmentVO implements IRelatedProcessVO {
    /**
     * 项目名称
     */
    public static final String TENDERNAME = "tenderName";
    private String tenderName;

    /**
     * 公告主题
     */
    public static final String NOTICETITLE = "noticeTitle";
    private String noticeTitle;

    /**
     * 计划单
     */
    public static final String PURCHASEPLAN = "purchasePlan";
    private PurchasePlanVO purchasePlan;

    /**
     * 计划来源
     */
    public static final String PURCHASEFROM="purchasefrom";
    // A short with no initializer, so it starts at 0. Its constant holds the all-lower-case
    // "purchasefrom", matching this field's spelling and the accessor names
    // getPurchasefrom/setPurchasefrom.
    private short purchasefrom;

    /**
     * 采购分类
     */
    public static final String PURCHASETYPE="purchaseType";
    private String purchaseType;

    /**
     * 合同类型
     */
    public static final String CONTRACTTYPE="contractType";
    private String contractType;

    /**
     * 采购人
     */
    public static final String PURCHASEMAN="purchaseMan";
    // A plain String, separate from tenderCharger, which holds a StaffVO; nothing in this class
    // keeps the two in step.
    private String purchaseMan;

    /**
     * 归口部门
     */
    public static final String PURCHASEDEPT="purchaseDept";
    // A plain String, separate from tenderDepartment, which holds a DepartmentVO; setting one
    // leaves the other unchanged.
    private String purchaseDept;

    /**
     * 项目摘要
     */
    public static final String SUMMARY = "summary";
    private String summary;

    /**
     * 采购负责人
     */
    public static final String TENDERCHARGER = "tenderCharger";
    private StaffVO tenderCharger;

    /**
     * 电话
     */
    public static final String TEL = "tel";
    private String tel;

    /**
     * 联系电话
     */
    public static final String CONTACTPHONE = "contactPhone";
    private String contactPhone;

    /**
     * EMAIL
     */
    public static final String EMAIL = "email";
    private String email;

    /**
     * 招标状态
     */
    public static final String TENDERSTATUS = "tenderStatus";
    // Starts at 0. setTenderStatus accepts any short, so no range of status codes is enforced
    // here.
    private short tenderStatus = 0;

    /**
     * 是否终止
     */
    public static final String STOP = "stop";
    // Starts false and is read through isStop; nothing in this class sets it or checks it against
    // tenderStatus.
    private boolean stop;

    /**
     * 公告发布时间
     */
    public static final String BULLETINTIME="bulletinTime";
    // This and the other schedule fields are java.sql.Date, which models an SQL DATE. No order
    // between them is enforced, so a qualification time earlier than the bulletin time is stored
    // as given.
    private Date bulletinTime;

    /**
     * 资格预审时间
     */
    public static final String QUALIFICATIONTIME="qualificationTime";
    private Date qualificationTime;

    /**
     * 发放标准文件的时间
     */
    public static final String GIVESTANDARDTIME="giveStandardTime";
    private Date giveStandardTime;

    /**
     * 标准文件编制完成的时间
     */
    public static final String OVERSTANDARDTIME="overStandardTime";
    private Date overStandardTime;

    /**
     * 退还投标文件的时间
     */
    public static final String RETURNSTANDARDTIME="returnStandardTime";
    private Date returnStandardTime;

    /**
     * 评标结果公告时间
     */
    public static final String RATINGSTANDARDTIME="ratingStandardTime";
    private Date ratingStandardTime;

    /**
     * 设置网址时间
     */
    public static final String SETSTANDARDTIME="setStandardTime";
    private Date setStandardTime;

    /**
     * 是否需要供应商资格预审
     */
    public static final String SUPPLIERQUALIFICATION = "supplierQualification";
    // Starts false. It is independent of qualificationTime: turning it off does not clear that
    // date.
    private boolean supplierQualification;

    /**
     * 招标部门
     */
    public static final String TENDERDEPARTMENT="tenderDepartment";
    private DepartmentVO tenderDepartment;

    /**
     * 开始投标时间
     */
    public static final String STARTSTANDARTIME="startStandardTime";
    // The constant is spelled STARTSTANDARTIME, while its value "startStandardTime" matches this
    // field's name.
    private Date startStandardTime;

    /**
     * 项目进程
     */
    public static final String DEVELOPPROCESS="developProcess";
    // Starts null until setDevelopProcess is called.
    private ProjectDevelopProcessVO developProcess;

    public Date getStartStandardTime()
    {
        return startStandardTime;
    }

    // Stores the caller's reference. java.sql.Date is mutable, so later changes the caller makes
    // to that object show through getStartStandardTime.
    public void setStartStandardTime(Date startStandardTime)
    {
        this.startStandardTime = startStandardTime;
    }

    public boolean isSupplierQualification()
    {
        return supplierQualification;
    }

    public void setSupplierQualification(boolean supplierQualification)
    {
        this.supplierQualification = supplierQualification;
    }

    public ProjectDevelopProcessVO getDevelopProcess()
    {
        return developProcess;
    }

    public void setDevelopProcess(ProjectDevelopProcessVO developProcess)
    {
        this.developProcess = developProcess;
    }

    public DepartmentVO getTenderDepartment()
    {
        return tenderDepartment;
    }

    public void setTenderDepartment(DepartmentVO tenderDepartment)
    {
        this.tenderDepartment = tenderDepartment;
    }

    public Date getBulletinTime()
    {
        return bulletinTime;
    }

    public void setBulletinTime(Date bulletinTime)
    {
        this.bulletinTime = bulletinTime;
    }

    public Date getQualificationTime()
    {
        return qualificationTime;
    }

    public void setQualificationTime(Date qualificationTime)
    {
        this.qualificationTime = qualificationTime;
    }

    public Date getGiveStandardTime()
    {
        return giveStandardTime;
    }

    public void setGiveStandardTime(Date giveStandardTime)
    {
        this.giveStandardTime = giveStandardTime;
    }

    public Date getOverStandardTime()
    {
        return overStandardTime;
    }

    public void setOverStandardTime(Date overStandardTime)
    {
        this.overStandardTime = overStandardTime;
    }

    public Date getReturnStandardTime()
    {
        return returnStandardTime;
    }

    public void setReturnStandardTime(Date returnStandardTime)
    {
        this.returnStandardTime = returnStandardTime;
    }

    public Date getRatingStandardTime()
    {
        return ratingStandardTime;
    }

    public void setRatingStandardTime(Date ratingStandardTime)
    {
        this.ratingStandardTime = ratingStandardTime;
    }

    public Date getSetStandardTime()
    {
        return setStandardTime;
    }

    public void setSetStandardTime(Date setStandardTime)
    {
        this.setStandardTime = setStandardTime;
    }

    // Reads whatever the inherited store holds under "tenderNoticeLine". The Collection is raw, so
    // element types are not checked here.
    public Collection getTenderNoticeLine() {
        return super.getLine("tenderNoticeLine");
    }

    // Writes under the same key that getTenderNoticeLine reads and that getAttachmentProperty
    // reports, so replacing this collection changes what both of them refer to.
    public void setTenderNoticeLine(Collection tenderNoticeLine) {
        setLine("tenderNoticeLine", tenderNoticeLine);
    }

    // Uses its own key, "tenderNoticeSupplierLine", so supplier lines stay apart from the notice
    // lines under "tenderNoticeLine".
    public Collection getTenderNoticeSupplierLine() {
        return super.getLine("tenderNoticeSupplierLine");
    }

    public void setTenderNoticeSupplierLine(Collection tenderNoticeSupplierLine) {
        setLine("tenderNoticeSupplierLine", tenderNoticeSupplierLine);
    }

    public String getTenderName() {
        return tenderName;
    }

    public void setTenderName(String tenderName) {
        this.tenderName = tenderName;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public PurchasePlanVO getPurchasePlan() {
        return purchasePlan;
    }

    public void setPurchasePlan(PurchasePlanVO purchasePlan) {
        this.purchasePlan = purchasePlan;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public short getTenderStatus() {
        return tenderStatus;
    }

    // Stores any short unchecked; for example, setTenderStatus((short) -5) is kept and returned as
    // -5.
    public void setTenderStatus(short tenderStatus) {
        this.tenderStatus = tenderStatus;
    }

    public boolean isStop() {
        return stop;
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }

    @Override
    public String getAttachmentProperty() {
        // Returns the literal "tenderNoticeLine", the same key the notice-line accessors use. If
        // only this literal or only the accessor keys changed, the attachment property would name
        // a different collection from getTenderNoticeLine.
        return "tenderNoticeLine";
    }

    public StaffVO getTenderCharger() {
        return tenderCharger;
    }

    public void setTenderCharger(StaffVO tenderCharger) {
        this.tenderCharger = tenderCharger;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getPurchaseDept() {
        return purchaseDept;
    }

    public void setPurchaseDept(String purchaseDept) {
        this.purchaseDept = purchaseDept;
    }

    public short getPurchasefrom() {
        return purchasefrom;
    }

    public void setPurchasefrom(short purchasefrom) {
        // The accessor name follows the field's lower-case spelling, purchasefrom, so any
        // bean-style lookup uses "purchasefrom" and not "purchaseFrom".
        this.purchasefrom = purchasefrom;
    }

    public String getPurchaseMan() {
        return purchaseMan;
    }

    public void setPurchaseMan(String purchaseMan) {
        this.purchaseMan = purchaseMan;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }
}
