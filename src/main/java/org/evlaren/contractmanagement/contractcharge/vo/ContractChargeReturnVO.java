/*
 * Holds the header of a refund registration: who handled the refund, the refund date and amount,
 * an explanation, a change reason, a handling date, the charge voucher the refund relates to, a
 * refund balance, and the accounting subject at company or project level. Named fields come with
 * public string constants equal to the field names, and the two subject-entity strings have no
 * constant. All accessors store and return the fields as given, with no defaults, conversion or
 * cross-field checks, so the money fields and the subject references may be null.
 */
package org.evlaren.contractmanagement.contractcharge.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.system.organization.vo.StaffVO;

/** 退款登记单主VO */
public class ContractChargeReturnVO extends PVoucherWithAttachmentVO {
    /** 退款经办人 */
    public static final String RETURNMAN = "returnMan";
    private StaffVO returnMan;

    /** 退款日期 */
    public static final String RETURNDATE = "returnDate";
    private Date returnDate;

    /** 退款金额 */
    public static final String RETURNMONEY = "returnMoney";
    /**
     * Refund amount as a BigDecimal. Its getter returns null when unset, not zero.
     */
    private BigDecimal returnMoney;

    /** 退款说明 */
    public static final String RETURNEXPLAIN = "returnExplain";
    private String returnExplain;

    /** 变更原因*/
    public static final String CHANGEREASON = "changeReason";
    /**
     * Reason for a change to the registration, stored separately from the refund explanation
     * above.
     */
    private String changeReason;

    /** 处理日期 */
    public static final String HANDLDATE = "handlDate";
    private Date handlDate;


    /** 扣款 */
    public static final String CHARGE = "charge";
    /**
     * The ContractChargeVO this refund is registered against. Subject lines in
     * ContractChargeSubjectLineVO point to the same type as their parent.
     */
    private ContractChargeVO charge;

    /** 退款余额*/
    public static final String SHOULDPAYMENT = "shouldPayMent";
    /**
     * Refund balance, stored as given. Nothing in this class computes it from the charge or from
     * returnMoney.
     */
    private BigDecimal shouldPayMent;

    /** 公司级科目*/
    public static final String COMPANYSUBJECT = "companySubject";
    /**
     * The company-level and project-level subjects are independent fields. No code in this class
     * requires one or the other to be set.
     */
    private CmpAndProAccountLineVO companySubject;

    /** 项目级核算科目*/
    public static final String PROJECTSUBJECT = "projectSubject";
    private ProjectAccountLineVO projectSubject;

    /**
     * Two plain strings with no name constants and no typed reference, set and read only through
     * their own accessors. This class does not interpret their contents.
     */
    private String subjectEntityMetaValue;
    private String subjectEntityOId;


    /** <p>得到退款经办人 </p> */
    public StaffVO getReturnMan() {
        return this.returnMan;
    }

    /** <p>设置退款经办人 </p>
     *
     * @param returnMan */
    public void setReturnMan(StaffVO returnMan) {
        this.returnMan = returnMan;
    }

    /** <p>得到退款日期 </p> */
    public Date getReturnDate() {
        return this.returnDate;
    }

    /** <p>设置退款日期 </p>
     *
     * @param returnDate */
    public void setReturnDate(Date returnDate) {
        this.returnDate = returnDate;
    }

    /** <p>得到退款金额 </p> */
    public BigDecimal getReturnMoney() {
        return this.returnMoney;
    }

    /** <p>设置退款金额 </p>
     *
     * @param returnMoney */
    public void setReturnMoney(BigDecimal returnMoney) {
        this.returnMoney = returnMoney;
    }

    /** <p>得到退款说明 </p> */
    public String getReturnExplain() {
        return this.returnExplain;
    }

    /** <p>设置退款说明 </p>
     *
     * @param returnExplain */
    public void setReturnExplain(String returnExplain) {
        this.returnExplain = returnExplain;
    }

    /** <p>得到变更原因</p> */
    public String getChangeReason() {
        return this.changeReason;
    }

    /** <p>设置变更原因</p>
     *
     * @param changeReason */
    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    /** <p>得到处理日期</p> */
    public Date getHandlDate() {
        return this.handlDate;
    }

    /** <p>设置处理日期</p>
     * @param handlDate  */
    public void setHandlDate(Date handlDate) {
        this.handlDate = handlDate;
    }

    /** <p>得到扣款</p> */
    public ContractChargeVO getCharge() {
        return this.charge;
    }

    /** <p>设置扣款</p>
     *
     * @param charge  */
    public void setCharge(ContractChargeVO charge) {
        this.charge = charge;
    }

    /** <p>得到退款余额</p> */
    public BigDecimal getShouldPayMent() {
        return this.shouldPayMent;
    }

    /** <p>设置退款余额</p>
     *
     * @param shouldPayMent  */
    public void setShouldPayMent(BigDecimal shouldPayMent) {
        this.shouldPayMent = shouldPayMent;
    }

    /** <p>得到公司级科目</p> */
    public CmpAndProAccountLineVO getCompanySubject() {
        return this.companySubject;
    }

    /** <p>设置公司级科目</p>
     *
     * @param companySubject  */
    public void setCompanySubject(CmpAndProAccountLineVO companySubject) {
        this.companySubject = companySubject;
    }

    /** <p>得到项目级核算科目</p> */
    public ProjectAccountLineVO getProjectSubject() {
        return this.projectSubject;
    }

    /** <p>设置项目级核算科目</p>
     *
     * @param projectSubject  */
    public void setProjectSubject(ProjectAccountLineVO projectSubject) {
        this.projectSubject = projectSubject;
    }

    public String getSubjectEntityMetaValue() {
        return subjectEntityMetaValue;
    }

    public void setSubjectEntityMetaValue(String subjectEntityMetaValue) {
        this.subjectEntityMetaValue = subjectEntityMetaValue;
    }

    public String getSubjectEntityOId() {
        return subjectEntityOId;
    }

    public void setSubjectEntityOId(String subjectEntityOId) {
        this.subjectEntityOId = subjectEntityOId;
    }
}
