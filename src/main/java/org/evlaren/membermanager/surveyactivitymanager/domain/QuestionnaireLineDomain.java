package org.evlaren.membermanager.surveyactivitymanager.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 类说明：调查问卷问题 <br>
 */
public class QuestionnaireLineDomain extends BfpDomain implements IQuestionnaireLineDomain
{
  
}
