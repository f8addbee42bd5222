/*
 * Holds one answered question in a questionnaire result: the question asked, the chosen answer
 * option and any free-text reply. It holds a back-reference to the result header that owns it.
 */
package org.evlaren.membermanager.surveyactivitymanager.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * <p>Description: 问卷调查结果明细行VO(QuestionnaireResultLineVO）。</p>
 */
public class QuestionnaireResultLineVO extends HdVoucherDetailVO {

  /**问题*/
  public final static String QUESTION = "question";
  private QuestionnaireLineVO question;

  /**问题回答*/
  public final static String ANSWER = "answer";
  /**
   * The chosen option and the free-text reply are separate fields, so a line may carry either,
   * both or neither. Nothing here checks which one the question's answer mode expects.
   */
  private QuestionnaireAnswerVO answer;

  /**问题回答文字*/
  public final static String ANSWERTEXT = "answerText";
  private String answerText;

  public QuestionnaireResultLineVO(){
  }

  /** 父VO*/
  private QuestionnaireResultVO parent;

  public QuestionnaireLineVO getQuestion() {
    return question;
  }

  public void setQuestion(QuestionnaireLineVO question) {
    this.question = question;
  }

  public QuestionnaireAnswerVO getAnswer() {
    return answer;
  }

  public void setAnswer(QuestionnaireAnswerVO answer) {
    this.answer = answer;
  }

  public String getAnswerText() { return answerText; }

  public void setAnswerText(String answerText) { this.answerText = answerText; }

  public QuestionnaireResultVO getParent() {
    return parent;
  }

  public void setParent(QuestionnaireResultVO parent) {
    this.parent = parent;
  }
}
