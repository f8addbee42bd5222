package org.evlaren.membermanager.surveyactivitymanager.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 类说明：问题答案明细行 <br>
 */
public abstract interface IQuestionnaireAnswerLineDomain extends IBfpDomain
{
  
}
