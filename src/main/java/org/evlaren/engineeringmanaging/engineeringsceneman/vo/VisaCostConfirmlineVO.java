package org.evlaren.engineeringmanaging.engineeringsceneman.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * <p><b>title</b>:签证确认单明细费用划分信息</p>
 * <p><b>description</b>:签证确认单明细费用划分信息</p>
 *  <p>className：VisaCostConfirmlineVO</p>
 */
public class VisaCostConfirmlineVO extends HdVoucherDetailVO implements
ICostSubject {



    /**Metadata-PropertyName：costSubject 费用科目* */
    public static final String SUBJECT = "subject";
    private ProjectAccountLineVO subject;

    /**Metadata-PropertyName：predictMoney 预估费用* */
    public static final String PREDICTMONEY = "predictMoney";
    private BigDecimal predictMoney;

    /**Metadata-PropertyName：confirmMoney 核定费用* */
    public static final String CONFIRMMONEY = "confirmMoney";
    private BigDecimal confirmMoney;

    /**Metadata-PropertyName：remark 说明* */
    public static final String REMARK = "remark";
    private String remark;

    /**Metadata-PropertyName：parent « 父节点» * */
    private SiteVisaConfirmVO parent;

    /**Metadata-PropertyName：SUBJECTName 费用科目名称* */
    private String subjectName;

    /**Metadata-PropertyName：SUBJECTCode 费用科目编码* */
    private String subjectCode;






    /**Metadata-PropertyName：costSubject 费用科目* */
    public ProjectAccountLineVO getSubject() {
        return subject;
    }

    /**
     * 费用科目
     * @param subject
     */
    public void setSubject(ProjectAccountLineVO subject) {
        this.subject = subject;
    }

    /**Metadata-PropertyName：predictMoney 预估费用* */
    public BigDecimal getPredictMoney() {
        return predictMoney;
    }

    /**
     * 预估费用
     * @param predictMoney
     */
    public void setPredictMoney(BigDecimal predictMoney) {
        this.predictMoney = predictMoney;
    }

    /**Metadata-PropertyName：confirmMoney 核定费用* */
    public BigDecimal getConfirmMoney() {
        return confirmMoney;
    }

    /**
     * 核定费用
     * @param confirmMoney
     */
    public void setConfirmMoney(BigDecimal confirmMoney) {
        this.confirmMoney = confirmMoney;
    }

    /**Metadata-PropertyName：remark 说明* */
    public String getRemark() {
        return remark;
    }

    /**
     * 说明
     * @param remark
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**Metadata-PropertyName：parent « 父节点» * */
    public SiteVisaConfirmVO getParent() {
        return parent;
    }

    /**
     * « 父节点»
     * @param parent
     */
    public void setParent(SiteVisaConfirmVO parent) {
        this.parent = parent;
    }

    /**Metadata-PropertyName：SUBJECTName 费用科目名称* */
    public String getSubjectName() {
        // Reads through subject when one is set; otherwise the subjectName field is returned.
        return subject != null ? subject.getName() : subjectName;
    }

    /**
     * 费用科目名称
     * @param subjectName
     */
    public void setSubjectName(String subjectName) {
        // Stores the name that getSubjectName returns when no subject is set.
        this.subjectName = subjectName;
    }


    /**Metadata-PropertyName：SUBJECTCode 费用科目编码* */
    public String getSubjectCode() {
        // Reads through subject like getSubjectName; otherwise the subjectCode field is returned.
        return subject != null ? subject.getCode() : subjectCode;
    }

    /**
     * 费用科目编码
     * @param subjectCode
     */
    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }


    /**
     * As an ICostSubject the confirmed amount (confirmMoney) is the cost amount; predictMoney
     * plays no part.
     */
    @Override
    public BigDecimal getAmount() {
        return confirmMoney;
    }

    @Override
    public ProjectAccountLineVO getCostSubject() {
        return getSubject();
    }

    @Override
    public ProjectVO getCostproject() {
        // Returns null: this line has no cost project of its own, so callers must handle null.
        return null;
    }

    @Override
    public Collection<IProductSubject> getProductSubjectLines() {
        // Returns null, not an empty collection; callers iterating the product lines must check
        // for null first.
        return null;
    }

    /**
     * Amount and no-tax amount share confirmMoney, so setting either overwrites the other.
     */
    @Override
    public void setAmount(BigDecimal amount) {
        this.setConfirmMoney(amount);
    }

    @Override
    public BigDecimal getNoTaxAmount() {
        // Same value as getAmount; no tax is split out on this line.
        return confirmMoney;
    }

    @Override
    public void setNoTaxAmount(BigDecimal noTaxAmount) {
        this.setConfirmMoney(noTaxAmount);
    }
}
