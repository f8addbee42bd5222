package org.evlaren.membermanager.surveyactivitymanager.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 类说明：问题答案 <br>
 */
public abstract interface IQuestionnaireAnswerDomain extends IBfpDomain
{
  
}
