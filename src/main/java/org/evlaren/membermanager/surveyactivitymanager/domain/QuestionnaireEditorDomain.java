/*
 * Checks that a questionnaire editor's name is unique before saving. On a save with status 2, and
 * on every temporary save, it clears the stored question lines and their answer lines before
 * handing over to the base save.
 */
package org.evlaren.membermanager.surveyactivitymanager.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireEditorVO;

/**
 * 类说明：问卷编辑 <br>
 * 功能说明：F_SALE_ASK_SURVEYLIB 问卷调查编辑 <br>
 *        OPR_QUESTIONNAIREEDITOR 问卷编辑 <br>
 */
public class QuestionnaireEditorDomain extends PHdVoucherDomain implements IQuestionnaireEditorDomain
{
  /**
   * 功能说明：转义SQL字符串常量中的单引号
   */
  private static String escapeSql(String value)
  {
    return value == null ? null : value.replace("'", "''");
  }
  
  @SuppressWarnings("rawtypes")
  protected void beforeSave(IVoucherVO voucherVO) throws BfpException
  {
    QuestionnaireEditorVO vo = (QuestionnaireEditorVO)voucherVO;
    // Only a row with the same name and a different oid is a duplicate. The result is read as a
    // list of rows, each itself a list, so a non-empty first row means a clash.
    String sql = "select fname from tQuestionnaireEditor where fname='" + escapeSql(vo.getName())+"'"+
        " and foid != '" + escapeSql(vo.getOid())+"'";
    List list=this.getBfpDao().findBySQL(sql);
    if(list != null && !list.isEmpty()){
        List lis=(List)list.get(0);
        if(lis!=null && !lis.isEmpty()){
              throw new BfpException("名称重复,请核实!");
        }
    }
    if (vo.getOprStatus() == 2)
    {
      // 删除问卷提问项目下原有的答案
      sql = "delete from tquestionnaireAnswerLine where fOid in ( select ans.foid from tquestionnaireAnswerLine ans left join  tQuestionnaireEditorLine line on line.fOid=ans.fparent   "
          +
          " where line.fparent='"
          + escapeSql(vo.getOid())
          + "')";
      // Answers are removed first because the subquery finds them by joining through the question
      // lines; deleting the lines first would leave it nothing to match.
      getBfpDao().executeBySQL(sql, null);
      // 删除问卷的所有提问项目
      sql = "delete from tQuestionnaireEditorLine where fparent='" + escapeSql(vo.getOid()) + "'";
      getBfpDao().executeBySQL(sql, null);
    }
    super.beforeSave(voucherVO);
  }
  
  @Override
  public IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException
  {
    QuestionnaireEditorVO vo = (QuestionnaireEditorVO)valueObject;
    
    String sql = "";
    // 删除问卷提问项目下原有的答案
    sql = "delete from tquestionnaireAnswerLine where fOid in ( select ans.foid from tquestionnaireAnswerLine ans left join  tQuestionnaireEditorLine line on line.fOid=ans.fparent   "
        + " where line.fparent='" + escapeSql(vo.getOid()) + "')";
    // Runs the same two deletes as a status-2 save, in the same order, without checking the
    // status.
    getBfpDao().executeBySQL(sql, null);
    // 删除问卷的所有提问项目
    sql = "delete from tQuestionnaireEditorLine where fparent='" + escapeSql(vo.getOid()) + "'";
    getBfpDao().executeBySQL(sql, null);
    return super.tempSave(valueObject);
  }
}
