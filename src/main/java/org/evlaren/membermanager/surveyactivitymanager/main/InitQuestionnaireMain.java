/*
 * Loads questionnaires and their saved answers onto the voucher's value object, and turns
 * submitted answers back into result lines when the voucher is saved. initialQuestionList, reached
 * through the action code of the same name, sorts each questionnaire's questions and answers by
 * index and stores them under the addInfo key "questions". It stores one result per questionnaire
 * under "results" and the previously chosen answers as the "answerMap" init data. setQuestionValue
 * can store a JSON map of answers under "questionModelValue". On save, parseQuestionResults reads
 * request parameters, or that map, into lines on the stored results before the parent save runs;
 * if no "results" set was stored, it changes nothing.
 */
package org.evlaren.membermanager.surveyactivitymanager.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireAnswerVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireLineVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireResultLineVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireResultVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.HdVoucherMain;

public class InitQuestionnaireMain extends HdVoucherMain
{
  /**
   * Returns the action code itself as the result name for initialQuestionList; every other action
   * gets the parent's result.
   */
  public String getExecActionResult(MAction action)
  {
    if ("initialQuestionList".equals(action.getCode())) {
      return "initialQuestionList";
    }
    return super.getExecActionResult(action);
  }

  /**
   * Answers are folded into the results first; a BfpException from validation there stops the
   * method before super.save is reached.
   */
  public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException
  {
    parseQuestionResults();
    return super.save(bfpValueObject);
  }

  public void setQuestionValue()
  {
    setUiEvent(true);
    IBfpValueObject vo = getValueObject();
    String data = getParameter("data");
    // parseQuestionResults reads this map with answer oids as keys for the chosen value and an
    // answer oid plus "_text" for free text. If parsing yields null, any map stored earlier stays
    // in place.
    Map map = Jacksons.toMap(data);
    if (map != null) {
      vo.setAddInfo("questionModelValue", map);
    }
  }

  /**
   * Concatenated unquoted into both questionnaire queries, so only questionnaires whose
   * questionnairType.quesType equals 3 are loaded.
   */
  public String getQuestionnaireType() {
    return "3";
  }

  /**
   * Builds the questionnaire list for the current record and one result object per questionnaire,
   * and publishes them through addInfo and init data for the page.
   */
  public void initialQuestionList() throws BfpException {
    IBfpValueObject vo = getValueObject();

    List nairLists = findByHQL(" from QuestionnaireVO QuestionnaireVO where QuestionnaireVO.questionnairType.quesType=" + getQuestionnaireType());

    // The same oid fills all four placeholders, so a result matches whether this record is the
    // answering staff, sale opportunity, member or provider.
    String hql = "from QuestionnaireResultVO vo where vo.answerStaff.oid=? or vo.answerSaleOpporunity.oid=? " + "or vo.answerMember.oid=? or vo.answerProvider.oid=? ";

    List paramList = new ArrayList();
    paramList.add(new ServiceParam(hql, String.class));
    paramList.add(new ServiceParam(new Object[] { vo.getOid(), vo.getOid(), vo.getOid(), vo.getOid() }, Object[].class));
    List rs = (List)InvokeCtrlService("findByHQL", paramList);
    QuestionnaireVO que;
    Iterator it;
    // Results already saved for this record can point to questionnaires that the type query did
    // not return; those questionnaires are appended, compared by oid, so each appears in nairLists
    // once.
    if (vo != null) {
      if ((rs != null) && (rs.size() > 0)) {
        Iterator it1 = rs.iterator();
        while (it1.hasNext()) {
          boolean bHave = false;
          QuestionnaireResultVO result = (QuestionnaireResultVO)it1.next();
          it = nairLists.iterator();
          while (it.hasNext()) {
            que = (QuestionnaireVO)it.next();
            if (result.getQuestionnaire().getOid().equals(que.getOid())) {
              bHave = true;
            }
          }
          if (!bHave) {
            nairLists.add(result.getQuestionnaire());
          }
        }
      }
      String questionTitle = "";
      Set results = new LinkedHashSet();
      for (int i = 0; i < nairLists.size(); i++) {
        QuestionnaireVO questioinnaire = (QuestionnaireVO)nairLists.get(i);
        // Names are joined with a trailing comma that is cut off at the end, e.g. "A" and "B" give
        // "A,B," and then "A,B".
        questionTitle = questionTitle + questioinnaire.getName() + ",";
        List ql;
        Iterator it2;
        // Lines are copied into a new list, sorted by their index property and set back on the
        // questionnaire. Questions with status 7 are then removed from that copy, and each
        // remaining question's answers are sorted the same way.
        if (questioinnaire.getQuestionnaireLine() != null) {
          ql = new ArrayList(questioinnaire.getQuestionnaireLine());
          CollectionUtils.sort(ql, "index");
          questioinnaire.setQuestionnaireLine(ql);
          Iterator it1 = ql.iterator();
          while (it1.hasNext()) {
            QuestionnaireLineVO qline = (QuestionnaireLineVO)it1.next();
            if (qline.getStatus() != 7)
            {
              if (qline.getQuestionnaireAnswer() != null) {
                List qal = new ArrayList(qline.getQuestionnaireAnswer());
                CollectionUtils.sort(qal, "index");
                qline.setQuestionnaireAnswer(qal);
              }
            }
            else {
              it1.remove();
            }
          }
        }
        // For any status other than 1, saved results are merged. This block runs once per
        // questionnaire in the outer loop and walks all of nairLists each time, so the oid checks
        // before adding to results keep the set from gaining duplicates.
        if (vo.getOprStatus() != 1) {
          Map contains = new HashMap();
          if ((rs != null) && (rs.size() > 0)) {
            it2 = rs.iterator();
            while (it2.hasNext()) {
              QuestionnaireResultVO result = (QuestionnaireResultVO)it2.next();
              // Status 2 makes parseQuestionResults keep and update this result's lines instead of
              // discarding them as it does for status 1.
              result.setOprStatus((short) 2);
              if (CollectionUtils.fetchFirst(results, "'" + result.getOid() + "'.equals(oid)") == null)
              {
                results.add(result);
              }
              // Keyed by questionnaire oid; if two results share a questionnaire, the later one
              // replaces the earlier one here.
              contains.put(result.getQuestionnaire().getOid(), result);
            }
          }
          Map answerMap = new HashMap();
          Iterator it1 = nairLists.iterator();
          while (it1.hasNext()) {
            QuestionnaireVO qa = (QuestionnaireVO)it1.next();
            if (contains.containsKey(qa.getOid()))
            {
              Object objResult = (QuestionnaireResultVO)contains.get(qa.getOid());
              Collection details = ((QuestionnaireResultVO)objResult).getQuestionnaireResultLine();
              if ((details != null) && (details.size() > 0) && (qa.getQuestionnaireLine() != null) && (qa.getQuestionnaireLine().size() > 0))
              {
                it2 = details.iterator();
                while (it2.hasNext()) {
                  QuestionnaireResultLineVO line = (QuestionnaireResultLineVO)it2.next();
                  // Result lines whose question is not among the filtered lines, whose question
                  // has no answers, or which hold no answer are skipped.
                  QuestionnaireLineVO qline = (QuestionnaireLineVO)CollectionUtils.fetchFirst(qa.getQuestionnaireLine(), "'" + line.getQuestion().getOid() + "'.equals(oid)");
                  if ((qline == null) || (qline.getQuestionnaireAnswer() == null) || (line.getAnswer() == null))
                    continue;
                  QuestionnaireAnswerVO answer = (QuestionnaireAnswerVO)CollectionUtils.fetchFirst(qline.getQuestionnaireAnswer(), "'" + line.getAnswer().getOid() + "'.equals(oid)");
                  if (answer != null)
                  {
                    // Each chosen answer maps to its result line oid and to its text, e.g. answer
                    // "a1" saved on line "r9" with text "hi" gives {"a1":"r9","a1_text":"hi"}.
                    answerMap.put(answer.getOid(), line.getOid());
                    answerMap.put(answer.getOid() + "_text", line.getAnswerText());
                  }
                }
              }
            } else {
              // A questionnaire without a saved result gets a new empty one, but only if results
              // holds none for that questionnaire oid yet.
              Object obj = (QuestionnaireResultVO)CollectionUtils.fetchFirst(results, "'" + qa.getOid() + "'.equals(questionnaire.oid)");
              if (obj == null) {
                QuestionnaireResultVO result = (QuestionnaireResultVO)createNewValueObject("QuestionnaireResult");
                result.setQuestionnaire(qa);
                results.add(result);
              }
            }
          }
          if (answerMap.size() > 0)
            addInitData("answerMap", answerMap);
        }
        else
        {
          // Status 1 creates a fresh result for every questionnaire without looking at saved
          // results.
          QuestionnaireResultVO result = (QuestionnaireResultVO)createNewValueObject("QuestionnaireResult");
          result.setQuestionnaire(questioinnaire);
          results.add(result);
        }
      }
      // The title is non-empty exactly when nairLists has at least one entry, since each name adds
      // a comma.
      if (!"".equals(questionTitle)) {
        vo.setAddInfo("questions", nairLists);
        addInitData("questionTitle", questionTitle.substring(0, questionTitle.length() - 1));
      }
      // results whose questionnaire is no longer listed are marked as deleted
      if ((vo.getOprStatus() == 2) && (results != null) && (!results.isEmpty())) {
        // A result keeps flag true only when its questionnaire is null or matches no listed
        // questionnaire oid. Only such results that still have status 2 are switched to 3, so new
        // results are never affected.
        Iterator it1 = results.iterator();
        while (it1.hasNext()) {
          QuestionnaireResultVO res = (QuestionnaireResultVO)it1.next();
          boolean flag = true;
          for (int i = 0; i < nairLists.size(); i++) {
            QuestionnaireVO qa = (QuestionnaireVO)nairLists.get(i);
            if ((res.getQuestionnaire() != null) && (res.getQuestionnaire().getOid().equals(qa.getOid())))
            {
              flag = false;
            }
          }
          if ((flag) && (res.getOprStatus() == 2)) {
            res.setOprStatus((short) 3);
          }
        }
      }
      // Nothing is stored when no results exist, so parseQuestionResults then finds no "results"
      // entry.
      if (results.size() > 0)
        vo.setAddInfo("results", results);
    }
    return;
  }

  /**
   * Alternative loader that reloads incomplete questionnaires and matches saved results only by
   * sale opportunity oid.
   */
  private void initQuestionnaire()
    throws BfpException
  {
    IBfpValueObject vo = getValueObject();

    List questions = new ArrayList();
    Set results = new LinkedHashSet();

    List nairLists = findByHQL(" from QuestionnaireVO QuestionnaireVO where QuestionnaireVO.questionnairType.quesType=" + getQuestionnaireType());

    if ((nairLists != null) && (nairLists.size() > 0)) {
      List list = new ArrayList();

      Iterator it = nairLists.iterator();
      while (it.hasNext()) {
        Object object = (QuestionnaireVO)it.next();
        // A questionnaire is replaced by a fresh primary-key load unless its addInfo "allInfo" is
        // Boolean true.
        if ((((QuestionnaireVO)object).getAddInfo("allInfo") == null) || (!((Boolean)((QuestionnaireVO)object).getAddInfo("allInfo")).booleanValue()))
        {
          object = (QuestionnaireVO)findByPrimaryKey("QuestionnaireVO", ((QuestionnaireVO)object).getOid());
        }

        list.add(object);
        // Each questionnaire is moved from nairLists into list, and the rest of its processing
        // works on the moved object.
        it.remove();

        if (((QuestionnaireVO)object).getQuestionnaireLine() != null) {
          List ql = new ArrayList(((QuestionnaireVO)object).getQuestionnaireLine());
          CollectionUtils.sort(ql, "index");
          ((QuestionnaireVO)object).setQuestionnaireLine(ql);
          Iterator it1 = ql.iterator();
          while (it1.hasNext()) {
            Object qline = (QuestionnaireLineVO)it1.next();
            if (((QuestionnaireLineVO)qline).getStatus() != 7)
            {
              if (((QuestionnaireLineVO)qline).getQuestionnaireAnswer() != null) {
                List qal = new ArrayList(((QuestionnaireLineVO)qline).getQuestionnaireAnswer());
                CollectionUtils.sort(qal, "index");
                ((QuestionnaireLineVO)qline).setQuestionnaireAnswer(qal);
              }
            }
            else
              it1.remove();
          }
        }
      }
      List rs;
      // Status 1 creates one new result per entry in nairLists; any other status merges saved
      // results.
      if (vo.getOprStatus() == 1) {
        Iterator it1 = nairLists.iterator();
        while (it1.hasNext()) {
          QuestionnaireVO qa = (QuestionnaireVO)it1.next();
          QuestionnaireResultVO result = (QuestionnaireResultVO)createNewValueObject("QuestionnaireResult");
          result.setQuestionnaire(qa);
          results.add(result);
        }
      } else {
        String hql = "from QuestionnaireResultVO vo where vo.answerSaleOpporunity.oid=?";

        List paramList = new ArrayList();
        paramList.add(new ServiceParam(hql, String.class));
        paramList.add(new ServiceParam(new Object[] { vo.getOid() }, Object[].class));
        rs = (List)InvokeCtrlService("findByHQL", paramList);
        Map contains = new HashMap();

        if ((rs != null) && (rs.size() > 0)) {
          Iterator it1 = rs.iterator();
          while (it1.hasNext()) {
            QuestionnaireResultVO result = (QuestionnaireResultVO)it1.next();
            // Loaded results are marked 2 and indexed by questionnaire oid so that their answers
            // can be collected below.
            result.setOprStatus((short) 2);
            results.add(result);
            contains.put(result.getQuestionnaire().getOid(), result);
          }
        }

        Map answerMap = new HashMap();
        Iterator it1 = nairLists.iterator();
        while (it1.hasNext()) {
          QuestionnaireVO qa = (QuestionnaireVO)it1.next();
          if (contains.containsKey(qa.getOid()))
          {
            QuestionnaireResultVO result = (QuestionnaireResultVO)contains.get(qa.getOid());
            Collection details = result.getQuestionnaireResultLine();
            if ((details != null) && (details.size() > 0) && (qa.getQuestionnaireLine() != null) && (qa.getQuestionnaireLine().size() > 0))
            {
              Iterator iter = details.iterator();
              while (iter.hasNext()) {
                QuestionnaireResultLineVO line = (QuestionnaireResultLineVO)iter.next();
                QuestionnaireLineVO qline = (QuestionnaireLineVO)CollectionUtils.fetchFirst(qa.getQuestionnaireLine(), "'" + line.getQuestion().getOid() + "'.equals(oid)");
                if ((qline != null) && (qline.getQuestionnaireAnswer() != null))
                {
                  // Same answerMap layout as in initialQuestionList: answer oid to result line
                  // oid, and answer oid plus "_text" to the saved text.
                  QuestionnaireAnswerVO answer = (QuestionnaireAnswerVO)CollectionUtils.fetchFirst(qline.getQuestionnaireAnswer(), "'" + line.getAnswer().getOid() + "'.equals(oid)");
                  if (answer != null)
                  {
                    answerMap.put(answer.getOid(), line.getOid());
                    answerMap.put(answer.getOid() + "_text", line.getAnswerText());
                  }
                }
              }
            }
          } else {
            // Questionnaires without a saved result get a new empty result here.
            QuestionnaireResultVO result = (QuestionnaireResultVO)createNewValueObject("QuestionnaireResult");
            result.setQuestionnaire(qa);
            results.add(result);
          }
        }
        if (answerMap.size() > 0) {
          addInitData("answerMap", answerMap);
        }
      }
    }
    // The title comes from the questions list and is published even when empty, as an empty
    // string.
    String questionTitle = "";
    if (questions.size() > 0) {
      vo.setAddInfo("questions", questions);
      Iterator it = questions.iterator();
      while (it.hasNext()) {
        QuestionnaireVO qs = (QuestionnaireVO)it.next();
        questionTitle = questionTitle + qs.getName() + ",";
      }

      if (!StringUtils.isEmpty(questionTitle)) {
        questionTitle = questionTitle.substring(0, questionTitle.length() - 1);
      }
    }
    addInitData("questionTitle", questionTitle);

    if (results.size() > 0)
      vo.setAddInfo("results", results);
  }

  /**
   * Runs during save. It rebuilds each result's lines from the submitted answers and validates
   * text and mandatory questions, throwing BfpException on the first failure.
   */
  private void parseQuestionResults() throws BfpException
  {
    IBfpValueObject vo = getValueObject();
    Set results = (Set)vo.getAddInfo("results");
    Map map = (Map)vo.getAddInfo("questionModelValue");
    if (results != null) {
      Iterator it = results.iterator();
      while (it.hasNext()) {
        QuestionnaireResultVO result = (QuestionnaireResultVO)it.next();
        Collection lines;
        // For a result with status 3, lines with status 1 are dropped and all other lines are
        // marked 3, so the whole result's lines go with it.
        if (result.getOprStatus() == 3) {
          if (result.getQuestionnaireResultLine() != null) {
            Iterator it2 = result.getQuestionnaireResultLine().iterator();
            while (it2.hasNext()) {
              QuestionnaireResultLineVO rl = (QuestionnaireResultLineVO)it2.next();
              if (rl.getOprStatus() == 1)
              {
                it2.remove();
              }
              else
              {
                rl.setOprStatus((short) 3);
              }
            }
          }
        } else {
          lines = result.getQuestionnaire().getQuestionnaireLine();
          // A result with status 1 starts with no lines; all of its lines are created from the
          // input below.
          if (result.getOprStatus() == 1) {
            result.setQuestionnaireResultLine(null);
          }
          else if (result.getQuestionnaireResultLine() != null) {
            Iterator it2 = result.getQuestionnaireResultLine().iterator();
            while (it2.hasNext()) {
              QuestionnaireResultLineVO rl = (QuestionnaireResultLineVO)it2.next();
              if (rl.getOprStatus() == 1)
              {
                it2.remove();
              }
              else
              {
                rl.setOprStatus((short) 3);
              }
            }
          }
          if (lines != null) {
            Iterator it1 = lines.iterator();
            while (it1.hasNext()) {
              QuestionnaireLineVO line = (QuestionnaireLineVO)it1.next();
              // Questions with status 7, or with no answers, are skipped entirely and also escape
              // the mandatory check.
              if ((line.getStatus() != 7) && (line.getQuestionnaireAnswer() != null))
              {
                boolean flag = true;
                Iterator it2 = line.getQuestionnaireAnswer().iterator();
                while (it2.hasNext()) {
                  QuestionnaireAnswerVO answer = (QuestionnaireAnswerVO)it2.next();
                  String answerOid = "";
                  // A request parameter named by the answer oid takes precedence over the JSON map
                  // from setQuestionValue.
                  if (!StringUtils.isEmpty(getParameter(answer.getOid())))
                  {
                    answerOid = getParameter(answer.getOid());
                  } else if (map != null) {
                    answerOid = (String)map.get(answer.getOid());
                  }
                  // An empty value means the answer was not chosen; flag is cleared only by a
                  // chosen answer.
                  if (StringUtils.isEmpty(answerOid))
                    continue;
                  flag = false;
                  if (result.getOprStatus() == 1) {
                    QuestionnaireResultLineVO rl = (QuestionnaireResultLineVO)createNewDetailValueObject(getMClass("QuestionnaireResultLine"));

                    rl.setQuestion(line);
                    rl.setAnswer(answer);
                    // The text comes only from the map, never from request parameters. It falls
                    // back to the answer name, e.g. no "a1_text" key gives the name of answer a1.
                    String text = map != null ? (String)map.get(answer.getOid() + "_text") : null;

                    text = StringUtils.isEmpty(text) ? answer.getName() : text;
                    // A text answer fails when the text is empty or equals the answer name, which
                    // covers the fallback case. The message names the questionnaire tab and the
                    // question number and content.
                    if ((answer.isTextAnswer()) && ((StringUtils.isEmpty(text)) || (text.equals(answer.getName())))) {
                      throw new BfpException("页签【" + result.getQuestionnaire().getName() + "】调查问卷：" + line.getIndex() + "." + line.getQuestionContent() + ", 文本答案不能为空，请核实！");
                    }

                    // Text is stored only for text answers; a choice answer gets null.
                    rl.setAnswerText(answer.isTextAnswer() ? text : null);
                    rl.setParent(result);
                    result.addLine("questionnaireResultLine", rl);
                  } else {
                    // An existing line matches when both its question oid and its answer oid equal
                    // the current ones.
                    Object rl = (QuestionnaireResultLineVO)CollectionUtils.fetchFirst(result.getQuestionnaireResultLine(), "'" + line.getOid() + "'.equals(question.oid)&&'" + answer.getOid() + "'.equals(answer.oid)");

                    if (rl == null) {
                      rl = (QuestionnaireResultLineVO)createNewDetailValueObject(getMClass("QuestionnaireResultLine"));

                      ((QuestionnaireResultLineVO)rl).setQuestion(line);
                      ((QuestionnaireResultLineVO)rl).setAnswer(answer);
                      String text = map != null ? (String)map.get(answer.getOid() + "_text") : null;

                      text = StringUtils.isEmpty(text) ? answer.getName() : text;
                      if ((answer.isTextAnswer()) && ((StringUtils.isEmpty(text)) || (text.equals(answer.getName())))) {
                        throw new BfpException("页签【" + result.getQuestionnaire().getName() + "】调查问卷：" + line.getIndex() + "." + line.getQuestionContent() + ", 文本答案不能为空，请核实！");
                      }

                      ((QuestionnaireResultLineVO)rl).setAnswerText(answer.isTextAnswer() ? text : null);
                      ((QuestionnaireResultLineVO)rl).setParent(result);
                      result.addLine("questionnaireResultLine", (QuestionnaireResultLineVO)rl);
                    } else {
                      // An existing line gets its text refreshed and status 2, which undoes the
                      // status 3 set above so it is kept.
                      String text = map != null ? (String)map.get(answer.getOid() + "_text") : null;
                      text = StringUtils.isEmpty(text) ? answer.getName() : text;
                      if ((answer.isTextAnswer()) && ((StringUtils.isEmpty(text)) || (text.equals(answer.getName())))) {
                        throw new BfpException("页签【" + result.getQuestionnaire().getName() + "】调查问卷：" + line.getIndex() + "." + line.getQuestionContent() + ", 文本答案不能为空，请核实！");
                      }

                      ((QuestionnaireResultLineVO)rl).setAnswerText(answer.isTextAnswer() ? text : null);
                      ((QuestionnaireResultLineVO)rl).setOprStatus((short) 2);
                    }
                  }
                }
                // Thrown when none of a mandatory question's answers had a value; the message says
                // the required item is empty.
                if ((flag) && (line.isMandatory()))
                  throw new BfpException("页签【" + result.getQuestionnaire().getName() + "】调查问卷：" + line.getIndex() + "." + line.getQuestionContent() + ", 必填项不能为空，请核实！");
              }
            }
          }
        }
      }
    }
  }
}
