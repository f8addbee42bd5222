/*
 * Holds one question within a questionnaire edit, with its title, content and answer mode. The
 * base class keeps its answer-option lines under the key questionnaireAnswerLine, and the question
 * links back to the owning editor header.
 */
package org.evlaren.membermanager.surveyactivitymanager.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * <p>Description: 问卷填空编辑VO(QuestionnaireEditorLineVO）。</p>
 */
public class QuestionnaireEditorLineVO extends HdVoucherDetailVO {
    public QuestionnaireEditorLineVO() {
    }

    /**
     * The getter and setter must use the same key, or lines written by one are not read by the
     * other.
     */
    public Collection getQuestionnaireAnswerLine() {
        return super.getLine("questionnaireAnswerLine");
    }

    public void setQuestionnaireAnswerLine(Collection questionnaireAnswerLine) {
        super.setLine("questionnaireAnswerLine", questionnaireAnswerLine);
    }

    /**问卷问题详细内容*/
    public final static String QUESTIONCONTENT = "questionContent";
    private String questionContent;

    /**问卷问题标题*/
    public final static String QUESTIONTITLE = "questionTitle";
    private String questionTitle;

    /**问题填写方式*/
    public final static String SELECTTYPE = "selectType";
    /**
     * Starts at -1 rather than 0, so an unset answer mode can be told apart from mode 0.
     */
    private short selectType = -1;

    /**
     * Back-reference to the header. It has no name constant.
     */
    private QuestionnaireEditorVO parent;

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public short getSelectType() { return selectType; }

    public void setSelectType(short selectType) { this.selectType = selectType; }

    public QuestionnaireEditorVO getParent() {
        return parent;
    }

    public void setParent(QuestionnaireEditorVO parent) {
        this.parent = parent;
    }
}
