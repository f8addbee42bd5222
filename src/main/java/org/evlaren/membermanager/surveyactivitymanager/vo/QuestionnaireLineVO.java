/*
 * Holds one question of a questionnaire template: its title, content, answer mode, whether an
 * answer is required, a weight, and the source record it came from. The base class keeps its
 * answer options under the key questionnaireAnswer, and the question points back to its owning
 * template.
 */
package org.evlaren.membermanager.surveyactivitymanager.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * <p>Description: 问卷问题VO(QuestionnaireLineVO)。</p>
 */
public class QuestionnaireLineVO extends HdVoucherDetailVO {
  public final static String QUESTIONTITLE = "questionTitle";
  public final static String QUESTIONCONTENT = "questionContent";
  private String questionTitle;
  private String questionContent;

  /**问题填写方式*/
  public final static String SELECTTYPE = "selectType";
  /**
   * Starts at -1 rather than 0, so an unset answer mode can be told apart from mode 0.
   */
  private short selectType=-1;

  /**是否强制填写*/
  public final static String MANDATORY = "mandatory";
  private boolean mandatory = false;

  /**
   * An integer weight that defaults to 0. Nothing in this class bounds its range.
   */
  public final static String WEIGHT= "weight";
  private int weight;

  public QuestionnaireLineVO(){}

  /**父VO*/
  private QuestionnaireVO parent;

  /**
   * 来源对象OID
   */
  private String srcOid;

  /**
   * 来源单据类型
   */
  private String srcType;

  public boolean isMandatory() {
	  
	return mandatory;
}

public void setMandatory(boolean mandatory) {
	this.mandatory = mandatory;
}



public int getWeight() {
	return weight;
}

public void setWeight(int weight) {
	this.weight = weight;
}

/**
 * The setter below uses the same key; both must change together.
 */
public Collection getQuestionnaireAnswer(){
    return super.getLine("questionnaireAnswer");
  }

  public void setQuestionnaireAnswer(Collection questionnaireAnswer){
    super.setLine("questionnaireAnswer",questionnaireAnswer);
  }

  public String getQuestionTitle() {
    return questionTitle;
  }

  public void setQuestionTitle(String questionTitle) {
    this.questionTitle = questionTitle;
  }

  public String getQuestionContent() {
    return questionContent;
  }

  public void setQuestionContent(String questionContent) {
    this.questionContent = questionContent;
  }

  public short getSelectType() {
    return selectType;
  }

  public void setSelectType(short selectType) {
    this.selectType = selectType;
  }

  public QuestionnaireVO getParent() {
    return parent;
  }

  public void setParent(QuestionnaireVO parent) {
    this.parent = parent;
  }

  /**
   * The source OID and source type have no name constants, unlike the question fields. Both are
   * plain strings that default to null.
   */
  public String getSrcOid() {
    return srcOid;
  }

  public void setSrcOid(String srcOid) {
    this.srcOid = srcOid;
  }

  public String getSrcType() {
    return srcType;
  }

  public void setSrcType(String srcType) {
    this.srcType = srcType;
  }
}
