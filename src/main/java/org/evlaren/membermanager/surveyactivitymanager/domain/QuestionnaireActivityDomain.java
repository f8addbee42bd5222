/*
 * Records that a survey activity was closed: the stored record is loaded by the given object's
 * oid, only its close person and close date are copied onto it, and it is then updated.
 */
package org.evlaren.membermanager.surveyactivitymanager.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireActivityVO;

/**
 * 类说明：问卷调查活动 <br>
 * 功能说明：F_SALE_ASK_SURVEY 问卷调查活动 <br>
 *        OPR_QUESTIONNAIREACTIVITYEDIT 问卷调查活动编辑 <br>
 */
public class QuestionnaireActivityDomain extends PVoucherWithAttachmentDomain implements IQuestionnaireActivityDomain
{
  /**
   * 功能说明：更新问卷调查活动的关闭人和关闭日期
   */
  public void questionnaireActivity_update(QuestionnaireActivityVO valueObject) throws BfpException {
    // Working on the reloaded record means any other fields sent by the caller are not written.
    QuestionnaireActivityVO VO=(QuestionnaireActivityVO)this.getBfpDao().findByPrimaryKey("QuestionnaireActivityVO",valueObject.getOid());
    VO.setClosePeople(valueObject.getClosePeople());
    VO.setCloseDate(valueObject.getCloseDate());
    this.getBfpDao().update(VO);

  }
  
}
