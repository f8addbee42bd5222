package org.evlaren.membermanager.surveyactivitymanager.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 问卷调查结果 <br>
 * 功能说明：F_CRM_CUSTOMERSERVICE 客服管理<br>
 *        OPR_QUESTIONNAIRERESULT 问卷调查结果<br>
 */
public abstract interface IQuestionnaireResultDomain extends IPHdVoucherDomain
{
  
}
