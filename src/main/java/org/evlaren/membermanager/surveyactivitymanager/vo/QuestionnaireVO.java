/*
 * Holds a questionnaire template: its name, its type and its question lines, which the base class
 * keeps under the key questionnaireLine.
 */
package org.evlaren.membermanager.surveyactivitymanager.vo;

import java.util.Collection;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.membermanager.memberdata.vo.QuestionnaireTypeVO;

/**
 * <p>Description: 问卷调查模板VO(QuestionnaireVO)。</p>
 */
public class QuestionnaireVO extends HdVoucherVO {
    public QuestionnaireVO() {
    }

    public Collection getQuestionnaireLine() {
        return super.getLine("questionnaireLine");
    }

    public void setQuestionnaireLine(Collection questionnaireLine) {
        super.setLine("questionnaireLine", questionnaireLine);
    }

    /**问卷名称*/
    public final static String NAME = "name";
    private String name;

    /**问卷类型*/
    public final static String QUESTIONNAIRTYPE = "questionnairType";
    private QuestionnaireTypeVO questionnairType;



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The field, getter and constant are all spelled questionnairType, so any lookup of this
     * property by name must use that spelling.
     */
    public QuestionnaireTypeVO getQuestionnairType() { return questionnairType; }

    public void setQuestionnairType(QuestionnaireTypeVO questionnairType) { this.questionnairType = questionnairType; }
    
    @Override
    public String toString() {
      // Returns just the name when the addInfo entry comBox is the string "true". Any other value,
      // or no entry at all, falls back to the base toString. A non-string value stored under
      // comBox makes the cast throw ClassCastException.
      String comBox = (String)getAddInfo("comBox");
      if(!StringUtils.isEmpty(comBox) && "true".equals(comBox)){
        return getName();
      }else{
      return super.toString();
      }
    }
}
