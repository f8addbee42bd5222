package org.evlaren.membermanager.surveyactivitymanager.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 类说明：调查问卷明细行 <br>
 * 功能说明：F_SALE_ASK_SURVEYLIB 问卷调查编辑 <br>
 *        OPR_QUESTIONNAIREEDITOR 问卷编辑 <br>
 */
public class QuestionnaireAnswerLineDomain extends BfpDomain implements IQuestionnaireAnswerLineDomain
{

  
}
