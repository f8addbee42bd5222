/*
 * Records one seal's file: its code, name and type, the department it is granted to, where and by
 * whom it is kept, and who answers for its yearly review. It also holds effective, expiry and
 * handover dates, an inspection window given as begin and end months, and the last inspection
 * date. Each property has a public constant holding its field name. Lines go through the inherited
 * line store under "sealLine", and getAttachmentProperty returns that same key, so the seal's
 * lines and its attachments are one collection.
 */
package org.evlaren.officesystem.sealmanagement.vo;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.GeneralDataWithAttachmentVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 印章档案
 * 
 * 
 */
public class SealVO extends GeneralDataWithAttachmentVO {

    /**
     * 印章编号
     */
    public static final String SEALCODE = "sealCode";
    /**
     * Free-text code; this class applies no format or uniqueness rule to it.
     */
    private String sealCode;

    /**
     * 印章名称
     */
    public static final String SEALNAME = "sealName";
    private String sealName;

    /**
     * 印章类型
     */
    public static final String SEALTYPE = "sealType";
    /**
     * This is the type that SealApplyVO's company-seal and technology-seal checks read, through
     * getSealType.
     */
    private SealTypeVO sealType;

    /**
     * 发放部门
     */
    public static final String GRANTDEPT = "grantDept";
    /**
     * Department the seal is granted to, kept apart from yearResponsibleDepartment, which answers
     * for the yearly review.
     */
    private DepartmentVO grantDept;

    /**
     * 保管地点
     */
    public static final String KEEPPLACE = "keepPlace";
    private String keepPlace;

    /**
     * 保管人
     */
    public static final String KEEPER = "keeper";
    /**
     * Keeper as a staff record, while keepPlace above is plain text.
     */
    private StaffVO keeper;

    /**
     * 年审负责人
     */
    public static final String YEARRESPONSIBLE = "yearResponsible";
    /**
     * Staff member answering for the yearly review, paired with yearResponsibleDepartment.
     */
    private StaffVO yearResponsible;

    /**
     * 年审负责部门
     */
    public static final String YEARRESPONSIBLEDEPARTMENT = "yearResponsibleDepartment";
    private DepartmentVO yearResponsibleDepartment;

    /**
     * 生效日期（始用日期）
     */
    public static final String EFFECTIVEDATE = "effectiveDate";
    /**
     * Held as java.sql.Date, a calendar day. The class enforces no order between this date and
     * expirationDate.
     */
    private Date effectiveDate;

    /**
     * 失效日期
     */
    public static final String EXPIRATIONDATE = "expirationDate";
    private Date expirationDate;

    /**
     * 交接日期
     */
    public static final String HANDOVERDATE = "handoverDate";
    /**
     * Date of handover, kept separately from the effective date.
     */
    private Date handoverDate;

    /**
     * 备注
     */
    public static final String REMARK = "remark";
    private String remark;

    /**
     * 检测开始月份
     */
    public static final String INSPECTIONBEGINMONTH = "inspectionBeginMonth";
    /**
     * A primitive short, so it reads 0 when never set rather than null; the setter accepts any
     * short value.
     */
    private short inspectionBeginMonth;

    /**
     * 检测结束月份
     */
    public static final String INSPECTIONENDMONTH = "inspectionEndMonth";
    /**
     * Same rules as the begin month. Nothing here ties it to inspectionBeginMonth, so a window
     * such as 11 to 2 is stored as given.
     */
    private short inspectionEndMonth;

    /**
     * 上一次检测日期
     */
    public static final String RECENTINSPECTIONDATE = "recentInspectionDate";
    /**
     * Date of the last inspection; it is null until set.
     */
    private Date recentInspectionDate;

    public short getInspectionBeginMonth() {
        return this.inspectionBeginMonth;
    }

    public void setInspectionBeginMonth(short inspectionBeginMonth) {
        this.inspectionBeginMonth = inspectionBeginMonth;
    }

    public short getInspectionEndMonth() {
        return this.inspectionEndMonth;
    }

    public void setInspectionEndMonth(short inspectionEndMonth) {
        this.inspectionEndMonth = inspectionEndMonth;
    }

    public Date getRecentInspectionDate() {
        return this.recentInspectionDate;
    }

    public void setRecentInspectionDate(Date recentInspectionDate) {
        this.recentInspectionDate = recentInspectionDate;
    }

    /**
     * 获取印章行
     * 
     * @return
     */
    public Collection getSealLine() {
        // Read through the inherited getLine under "sealLine", the same key getAttachmentProperty
        // returns.
        return super.getLine("sealLine");
    }

    /**
     * 设置印章行
     * 
     * @param sealLine
     */
    public void setSealLine(Collection sealLine) {
        // Replaces the collection kept under "sealLine", which is also the attachment collection.
        setLine("sealLine", sealLine);
    }

    /**
     * 获取年审负责人
     * 
     * @return
     */
    public StaffVO getYearResponsible() {
        return yearResponsible;
    }

    /**
     * 设置年审负责人
     * 
     * @param yearResponsible
     */
    public void setYearResponsible(StaffVO yearResponsible) {
        this.yearResponsible = yearResponsible;
    }

    /**
     * 获取年审负责部门
     * 
     * @return
     */
    public DepartmentVO getYearResponsibleDepartment() {
        return yearResponsibleDepartment;
    }

    /**
     * 设置年审负责部门
     * 
     * @param yearResponsibleDepartment
     */
    public void setYearResponsibleDepartment(
            DepartmentVO yearResponsibleDepartment) {
        this.yearResponsibleDepartment = yearResponsibleDepartment;
    }

    /**
     * 获取印章编号
     * 
     * @return 印章编号
     */
    public String getSealCode() {
        return sealCode;
    }

    /**
     * 设置印章编号
     * 
     * @param sealCode
     */
    public void setSealCode(String sealCode) {
        this.sealCode = sealCode;
    }

    /**
     * 获取印章名称
     * 
     * @return 印章名称
     */
    public String getSealName() {
        return sealName;
    }

    /**
     * 设置印章名称
     * 
     * @param sealName
     */
    public void setSealName(String sealName) {
        this.sealName = sealName;
    }

    /**
     * 获取印章类型
     * 
     * @return 类型
     */
    public SealTypeVO getSealType() {
        return sealType;
    }

    /**
     * 设置印章类型
     * 
     * @param sealType
     */
    public void setSealType(SealTypeVO sealType) {
        this.sealType = sealType;
    }

    /**
     * 获取发放部门
     * 
     * @return 部门
     */
    public DepartmentVO getGrantDept() {
        return grantDept;
    }

    /**
     * 设置发放部门
     * 
     * @param grantDept
     */
    public void setGrantDept(DepartmentVO grantDept) {
        this.grantDept = grantDept;
    }

    /**
     * 获取保管地点
     * 
     * @return 地点
     */
    public String getKeepPlace() {
        return keepPlace;
    }

    /**
     * 设置保管地点
     * 
     * @param keepPlace
     */
    public void setKeepPlace(String keepPlace) {
        this.keepPlace = keepPlace;
    }

    /**
     * 获取保管人
     * 
     * @return 保管人
     */
    public StaffVO getKeeper() {
        return keeper;
    }

    /**
     * 设置保管人
     * 
     * @param keeper
     */
    public void setKeeper(StaffVO keeper) {
        this.keeper = keeper;
    }

    /**
     * 获取生效日期（始用日期）
     * 
     * @return
     */
    public Date getEffectiveDate() {
        return effectiveDate;
    }

    /**
     * 设置生效日期（始用日期）
     * 
     * @param effectiveDate
     */
    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    /**
     * 获取失效日期
     * 
     * @return
     */
    public Date getExpirationDate() {
        return expirationDate;
    }

    /**
     * 设置失效日期
     * 
     * @param expirationDate
     */
    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * 获取交接日期
     * 
     * @return
     */
    public Date getHandoverDate() {
        return handoverDate;
    }

    /**
     * 设置交接日期
     * 
     * @param handoverDate
     */
    public void setHandoverDate(Date handoverDate) {
        this.handoverDate = handoverDate;
    }

    /**
     * 获取备注
     * 
     * @return
     */
    public String getRemark() {
        return remark;
    }

    /**
     * 设置备注
     * 
     * @param remark
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 获取附件对应的属性名
     * 
     * @return 属性名
     */
    public String getAttachmentProperty() {
        // Returns the key of the line collection that holds attachments. It must stay equal to the
        // key used by getSealLine and setSealLine.
        return "sealLine";
    }
}
