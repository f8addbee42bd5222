package org.evlaren.membermanager.surveyactivitymanager.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 类说明：问卷调查活动明细行 <br>
 * 功能说明：F_SALE_ASK_SURVEY 问卷调查活动 <br>
 *        OPR_QUESTIONNAIREACTIVITYEDIT 问卷调查活动编辑 <br>
 */
public abstract interface IQuestionnaireActivityLineDomain extends IBfpDomain
{
  
}
