package org.evlaren.membermanager.surveyactivitymanager.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 类说明：调查问卷编辑 <br>
 * 功能说明：F_SALE_ASK_SURVEYLIB 问卷调查编辑 <br>
 *        OPR_QUESTIONNAIREEDITOR 问卷编辑 <br>
 */
public abstract interface IQuestionnaireEditorDomain extends IPHdVoucherDomain
{
  
}
