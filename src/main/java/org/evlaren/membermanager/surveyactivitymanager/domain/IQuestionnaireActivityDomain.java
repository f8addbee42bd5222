package org.evlaren.membermanager.surveyactivitymanager.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 * 类说明：问卷调查活动 <br>
 * 功能说明：F_SALE_ASK_SURVEY 问卷调查活动 <br>
 *        OPR_QUESTIONNAIREACTIVITYEDIT 问卷调查活动编辑 <br>
 */
public abstract interface IQuestionnaireActivityDomain extends IPVoucherWithAttachmentDomain
{
  
}
