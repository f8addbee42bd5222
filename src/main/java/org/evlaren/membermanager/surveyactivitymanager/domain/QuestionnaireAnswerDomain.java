package org.evlaren.membermanager.surveyactivitymanager.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 类说明：调查问卷答案 <br>
 */
public class QuestionnaireAnswerDomain extends BfpDomain implements IQuestionnaireAnswerDomain
{
  
}
