/*
 * Holds one answer option of an edited question together with its tally: how many times it was
 * checked and its selection rate. It points back to the editor line that owns it.
 */
package org.evlaren.membermanager.surveyactivitymanager.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * <p>Description: 问卷调查结果明细行VO(QuestionnaireAnswerLineVO）。</p>
 */
public class QuestionnaireAnswerLineVO extends HdVoucherDetailVO {

    public final static String CHECKNAME = "checkName";
    private String checkName;
    public final static String CODE = "code";
    private String code;

    /**回答OID*/
    public final static String QUESANSOID="quesAnsOid";
    private String quesAnsOid;

    /**选中数量*/
    public final static String CHECKNUM="checkNum";
    /**
     * The count defaults to 0 and the rate below defaults to null. Neither is computed in this
     * class, so whoever fills in the count must also set the rate.
     */
    private int checkNum;

    /**被选比率*/
    public final static String CHECKRATE="checkRate";
    private BigDecimal checkRate;

    public QuestionnaireAnswerLineVO(){
    }

    /** 父VO*/
    private QuestionnaireEditorLineVO parent;

    public String getQuesAnsOid() { return quesAnsOid; }

    public void setQuesAnsOid(String quesAnsOid) { this.quesAnsOid = quesAnsOid; }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCheckName() {
        return checkName;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public int getCheckNum() { return checkNum;}

    public void setCheckNum(int checkNum) { this.checkNum = checkNum; }

    public BigDecimal getCheckRate() { return checkRate; }

    public void setCheckRate(BigDecimal checkRate) { this.checkRate = checkRate; }

    /**
     * Back-reference to the owning editor line. Unlike the other fields, it has no name constant.
     */
    public QuestionnaireEditorLineVO getParent() {
        return parent;
    }

    public void setParent(QuestionnaireEditorLineVO parent) {
        this.parent = parent;
    }
}
