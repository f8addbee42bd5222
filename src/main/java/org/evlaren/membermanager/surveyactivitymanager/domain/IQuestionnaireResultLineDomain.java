package org.evlaren.membermanager.surveyactivitymanager.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 类说明：问卷调查结果明细行 <br>
 * 功能说明：F_CRM_CUSTOMERSERVICE 客服管理 <br>
 *        OPR_QUESTIONNAIRERESULT 问卷调查结果 <br>
 */
public abstract interface IQuestionnaireResultLineDomain extends IBfpDomain
{
  
}
