/*
 * Holds one answer option as a detail record under HdVoucherDetailVO: code, name, remark,
 * text-answer flag, weight, satisfaction score and source OID, each paired with a public string
 * constant spelled exactly like the field, plus a back-reference to the owning
 * QuestionnaireLineVO. There is no logic beyond plain getters and setters.
 */
package org.evlaren.membermanager.surveyactivitymanager.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * <p>Description: 问卷问题答案选项VO(QuestionnaireAnswerVO), kept under the question line's line
 * key "questionnaireAnswer" (table TQuestionnaireAnswer).</p>
 */
public class QuestionnaireAnswerVO extends HdVoucherDetailVO {

    /**答案编码*/
    public final static String CODE = "code";
    private String code;

    /**答案名称*/
    public final static String NAME = "name";
    private String name;

    /**备注*/
    public final static String REMARK = "remark";
    private String remark;

    /**是否文字回答*/
    public final static String TEXTANSWER = "textAnswer";
    /**
     * Primitive, so a flag that was never set reads as false, never null.
     */
    private boolean textAnswer;

    /**权重*/
    public final static String WEIGHT = "weight";
    /**
     * Defaults to 0 when never set, and the setter accepts any int, negative values included.
     */
    private int weight;

    /**满意度分值*/
    public final static String SATISFACTIONMARK = "satisfactionMark";
    /**
     * Like weight, an unset score reads as 0 and no range is checked here.
     */
    private int satisfactionMark;

    /**来源对象OID*/
    public final static String SRCOID = "srcOid";
    private String srcOid;

    /**父VO*/
    private QuestionnaireLineVO parent;

    public QuestionnaireAnswerVO() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isTextAnswer() {
        return textAnswer;
    }

    public void setTextAnswer(boolean textAnswer) {
        this.textAnswer = textAnswer;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getSatisfactionMark() {
        return satisfactionMark;
    }

    public void setSatisfactionMark(int satisfactionMark) {
        this.satisfactionMark = satisfactionMark;
    }

    public String getSrcOid() {
        return srcOid;
    }

    public void setSrcOid(String srcOid) {
        this.srcOid = srcOid;
    }

    public QuestionnaireLineVO getParent() {
        return parent;
    }

    /**
     * Only stores the reference; the given line object itself is not changed.
     */
    public void setParent(QuestionnaireLineVO parent) {
        this.parent = parent;
    }
}
