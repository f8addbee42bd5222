/*
 * Holds a seal-use application on top of the shared voucher base. It records the applicant and
 * department, the seal wanted, the reason, a seal type and a use type, planned borrow and return
 * dates, and an amount. Apply lines and attachments are read and written through the inherited
 * getLine and setLine under string keys, and getAttachmentProperty names the attachment key.
 * getDepartment falls back to the applicant's department and stores it in applyDept, the same
 * field that setApplyDept and setDepartment write.
 */
package org.evlaren.officesystem.sealmanagement.vo;

import com.fennorex.ris.core.vo.IPDataVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.officesystem.utils.OAVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 印章申请单据
 * 
 * 
 */
public class SealApplyVO extends OAVoucherVO implements IPDataVO {
    /**
     * 申请部门属性名
     */
    public static final String APPLYDEPT = "applyDept";
    private DepartmentVO applyDept;

    /**
     * 申请人属性名
     */
    public static final String APPLYMAN = "applyMan";
    private StaffVO applyMan;

    /**
     * Property-name constant for the seal field; like the other constants here, its value equals
     * the field's name.
     */
    public static final String SEAL = "seal";
    /**
     * The seal applied for. getIsCompanySeal and getIsTechnologySeal read its type, so it must be
     * set before either is called.
     */
    private SealVO seal;

    /**
     * 申请原因
     */
    public static final String REASON = "reason";
    private String reason;

    /**
     * 印章类型
     */
    public static final String SEALTYPE = "sealType";
    /**
     * Type chosen on the application itself; the two type checks below read the seal's own type,
     * not this field.
     */
    private SealTypeVO sealType;

    /**
     * 印章用途类型
     */
    public static final String SEALUSETYPE = "sealUseType";
    private SealUseTypeVO sealUseType;

    /**
     * 计划借出时间
     */
    public static final String PLANBORROWDATE = "planBorrowDate";
    private Date planBorrowDate;

    /**
     * 计划归还时间
     */
    public static final String PLANRETURNDATE = "planReturnDate";
    private Date planReturnDate;

    /**
     * Amount with no Javadoc; it reads back as zero while unset.
     */
    private BigDecimal amount;

    /**
     * 构造方法
     */
    public SealApplyVO() {
        super();
    }

    /**
     * 获取申请部门
     * 
     * @return 申请部门
     */
    public DepartmentVO getApplyDept() {
        return this.applyDept;
    }

    /**
     * 设置申请部门
     * 
     * @param applyDept
     *            申请部门
     */
    public void setApplyDept(DepartmentVO applyDept) {
        this.applyDept = applyDept;
    }

    /**
     * 获取申请人
     * 
     * @return 申请人
     */
    @Override
    public StaffVO getApplyMan() {
        return this.applyMan;
    }

    /**
     * 设置申请人
     * 
     * @param applyMan
     *            申请人
     */
    @Override
    public void setApplyMan(StaffVO applyMan) {
        this.applyMan = applyMan;
    }

    /**
     * 获取申请印章对象
     * 
     * @return 申请印章对象
     */
    public SealVO getSeal() {
        return this.seal;
    }

    /**
     * 设置申请印章
     * 
     * @param seal
     *            印章
     */
    public void setSeal(SealVO seal) {
        this.seal = seal;
    }

    /**
     * 获取申请原因
     * 
     * @return 申请原因
     */
    public String getReason() {
        return this.reason;
    }

    /**
     * 设置申请原因
     * 
     * @param reason
     *            申请原因
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getAmount() {
        // A null amount reads as BigDecimal.ZERO, so callers can add it without a null check; the
        // field itself stays null.
        return (this.amount == null) ? BigDecimal.ZERO : this.amount;
    }

    /**
     * 判断是否公章类型
     * 
     * @return
     */
    public boolean getIsCompanySeal() {
        // Compares the code of the seal's type with "01"; a seal with no type gives false.
        if (this.seal.getSealType() != null
                && "01".equals(this.seal.getSealType().getCode())) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否技术章类型
     * 
     * @return
     */
    public boolean getIsTechnologySeal() {
        // Same test as getIsCompanySeal, but against code "03".
        if (this.seal.getSealType() != null
                && "03".equals(this.seal.getSealType().getCode())) {
            return true;
        }
        return false;
    }

    /**
     * Apply lines are read through the inherited getLine under the key "sealApplyLine", matching
     * setSealApplyLine.
     */
    public Collection getSealApplyLine() {
        return super.getLine("sealApplyLine");
    }

    public void setSealApplyLine(Collection sealApplyLine) {
        setLine("sealApplyLine", sealApplyLine);
    }

    /**
     * Writes the same field as setApplyDept, so the two setters are interchangeable.
     */
    @Override
    public void setDepartment(DepartmentVO department) {
        this.applyDept = department;

    }

    /**
     * 获取申请部门，未设置时取申请人所在部门
     * 
     * @return 申请部门
     */
    @Override
    public DepartmentVO getDepartment() {
        // Only when no department is set and an applicant exists is the applicant's department
        // copied into applyDept. The copy is kept, so a later setApplyMan does not change the
        // department until it is set again.
        if (this.applyDept == null && this.getApplyMan() != null) {
            this.applyDept = this.getApplyMan().getDepartment();
        }
        return this.applyDept;
    }

    /**
     * 获取印章类型
     * 
     * @return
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
     * 计划借出时间
     * 
     * @return
     */
    public Date getPlanBorrowDate() {
        return planBorrowDate;
    }

    /**
     * 设置计划借出时间
     * 
     * @param planBorrowDate
     */
    public void setPlanBorrowDate(Date planBorrowDate) {
        this.planBorrowDate = planBorrowDate;
    }

    /**
     * 获取计划归还时间
     * 
     * @return
     */
    public Date getPlanReturnDate() {
        return planReturnDate;
    }

    /**
     * 设置计划归还时间
     * 
     * @param planReturnDate
     */
    public void setPlanReturnDate(Date planReturnDate) {
        this.planReturnDate = planReturnDate;
    }

    /**
     * 获取印章用途类型
     * 
     * @return
     */
    public SealUseTypeVO getSealUseType() {
        return sealUseType;
    }

    /**
     * 设置印章用途类型
     * 
     * @param sealUseType
     */
    public void setSealUseType(SealUseTypeVO sealUseType) {
        this.sealUseType = sealUseType;
    }

    /**
     * Uses the key "sealApplyAttachment", the same key getAttachmentProperty returns, so the key
     * strings must change together.
     */
    public Collection getSealApplyAttachment() {
        return super.getLine("sealApplyAttachment");
    }

    public void setSealApplyAttachment(Collection sealApplyAttachment) {
        setLine("sealApplyAttachment", sealApplyAttachment);
    }

    /**
     * Names the line key that holds attachments; it must equal the key used by
     * getSealApplyAttachment and setSealApplyAttachment.
     */
    @Override
    public String getAttachmentProperty() {
        return "sealApplyAttachment";
    }

}
