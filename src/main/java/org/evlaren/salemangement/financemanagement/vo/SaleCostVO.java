/*
 * Holds one sales or after-sales cost entry: a cost category and sub-category, the contract it
 * pays against (code, party, name, dates, amounts, payment progress), its project and a
 * cost-allocation meeting note. Each field has a public name constant with the same spelling, so
 * code that addresses properties by string can use the constants instead of literals. The getters
 * and setters store and return values as given, and no field is computed from another here.
 */
package org.evlaren.salemangement.financemanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 【销售/售后-成本录入】实体类
 */
public class SaleCostVO extends PHDVoucherVO
{
    public static final String COSTTYPE = "costType";//费用类别
    private SaleCostTypeVO costType;
    /**
     * costTypeLine is a SaleCostTypeLineVO, the row type of a cost category; nothing in this class
     * checks that it belongs to the category held in costType.
     */
    public static final String COSTTYPELINE = "costTypeLine";	//费用细类
    private SaleCostTypeLineVO costTypeLine;

    public static final String CONTRACTCODE = "contractCode";//合同编码
    private String contractCode;
    public static final String CONTRACTYFNAME = "contractYFName";//乙方名称
    private String contractYFName;
    public static final String CONTRACTNAME = "contractName";//合同名称
    private String contractName;
    public static final String SIGNDATE = "signDate";//签约日期
    private java.sql.Date signDate;
    /**
     * beginDate and endDate use java.sql.Date, which carries only a day, and no ordering between
     * the two is enforced.
     */
    public static final String BEGINDATE = "beginDate";//合同开始日期
    private java.sql.Date beginDate;
    public static final String ENDDATE = "endDate";//合同结束日期
    private java.sql.Date endDate;
    /**
     * contractAmount, payedAmount and surAmount are set independently; this class does not keep
     * surAmount equal to contractAmount minus payedAmount, so a caller changing one must update
     * the others itself.
     */
    public static final String CONTRACTAMOUNT = "contractAmount";//签约金额
    private java.math.BigDecimal contractAmount;
    /**
     * payProgress is free text, not a number, so it cannot be compared or summed with the amounts.
     */
    public static final String PAYPROGRESS = "payProgress";//付款进度
    private String payProgress;
    public static final String PAYEDAMOUNT = "payedAmount";//已付金额
    private java.math.BigDecimal payedAmount;
    public static final String SURAMOUNT = "surAmount";//尚欠金额
    private java.math.BigDecimal surAmount;
    public static final String PROJECT = "project";//项目
    private ProjectVO project;
    public static final String MEETINGCONTENT = "meetingContent";//成本目标分摊会议说明
    private String meetingContent;

    public SaleCostTypeVO getCostType() {
        return costType;
    }

    public void setCostType(SaleCostTypeVO costType) {
        this.costType = costType;
    }

    public SaleCostTypeLineVO getCostTypeLine() {
        return costTypeLine;
    }

    public void setCostTypeLine(SaleCostTypeLineVO costTypeLine) {
        this.costTypeLine = costTypeLine;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getContractYFName() {
        return contractYFName;
    }

    public void setContractYFName(String contractYFName) {
        this.contractYFName = contractYFName;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public java.sql.Date getSignDate() {
        return signDate;
    }

    public void setSignDate(java.sql.Date signDate) {
        this.signDate = signDate;
    }

    public java.sql.Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(java.sql.Date beginDate) {
        this.beginDate = beginDate;
    }

    public java.sql.Date getEndDate() {
        return endDate;
    }

    public void setEndDate(java.sql.Date endDate) {
        this.endDate = endDate;
    }

    public java.math.BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(java.math.BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    public String getPayProgress() {
        return payProgress;
    }

    public void setPayProgress(String payProgress) {
        this.payProgress = payProgress;
    }

    public java.math.BigDecimal getPayedAmount() {
        return payedAmount;
    }

    public void setPayedAmount(java.math.BigDecimal payedAmount) {
        this.payedAmount = payedAmount;
    }

    public java.math.BigDecimal getSurAmount() {
        return surAmount;
    }

    public void setSurAmount(java.math.BigDecimal surAmount) {
        this.surAmount = surAmount;
    }

    /**
     * Overrides the base voucher's project accessor and returns the concrete ProjectVO held here;
     * it is null until setProject is called.
     */
    @Override
    public ProjectVO getProject() {
        return project;
    }

    public void setProject(ProjectVO project) {
        this.project = project;
    }

    public String getMeetingContent() {
        return meetingContent;
    }

    public void setMeetingContent(String meetingContent) {
        this.meetingContent = meetingContent;
    }
}
