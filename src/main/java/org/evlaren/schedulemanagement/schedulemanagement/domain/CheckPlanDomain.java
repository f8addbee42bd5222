/*
 * Manages evaluation vouchers (CheckPlanVO) that score the task lines of an annual plan (source
 * "ComPlanOutline") or of a monthly plan adjustment (source "MonthPlanAdjust"). There are three
 * kinds of evaluation: self-evaluation (check type 1), check evaluation (2) and leader evaluation
 * (3). generateCheckPlan, called directly or from the scheduled autoStartCheckPlan, creates
 * vouchers per evaluator through createCheckPlanVO, stores them with tempSave and may send a
 * reminder. beforeSave blocks submission while earlier kinds on the same plan are unfinished, and
 * validates each line's score and progress. writeValidate averages submitted line scores back onto
 * the plan's review lines, recomputes weighted totals on the plan and notifies the next
 * evaluators, while unWriteValidate zeroes that kind's scores and recomputes; company settings
 * come from ScheduleManagerSettingsUtil and all persistence goes through getBfpDao().
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.schedulemanagement.constant.CheckPeriodCon;
import org.evlaren.schedulemanagement.constant.CheckTypeCon;
import org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil;
import org.evlaren.schedulemanagement.schedulemanagement.vo.CheckPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.CheckPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.CheckPlanWeightSettingVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComPlanOutlineDetailVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComPlanOutlineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.IBaseReviewLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.IBaseReviewVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanExecuteFeedBackVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.domain.UserDomain;
import org.evlaren.system.user.vo.UserVO;

/**
 * Each voucher's planOid and srcVoucherID point back to the plan it scores. checkType selects the
 * evaluation kind and checkPeriod the period: 2 midterm and 1 final for annual plans, 4 for
 * monthly plans, as autoStartCheckPlan assigns them. The scoring methods below rely on these
 * fields to find sibling vouchers and the plan itself.
 */
public class CheckPlanDomain extends HdVoucherDomain implements
    ICheckPlanDomain {

  /**
   * Each of these four constants holds the exact name of a public method of this class.
   */
  public static final String AUTOSTARTCHECKPLAN = "autoStartCheckPlan";
  public static final String ISVALIDECHECKPLAN = "isValideCheckPlan";
  public static final String QUERYCHECKPLANLINEBYPERSON = "queryCheckPlanLineByPerson";
  public static final String GENERATECHECKPLAN = "generateCheckPlan";

  /**
   * Runs before the voucher is stored. First comes the ordering rule: a check evaluation needs
   * every self-evaluation of the plan finished, and a leader evaluation needs every self and check
   * evaluation finished. Then come the per-line checks, and only after both does the base class
   * preparation run. On a monthly plan the ordering rule applies only when checkByOrder is enabled
   * in the company settings; annual plans always apply it.
   */
  @Override
  protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
    CheckPlanVO vo = (CheckPlanVO) voucherVO;
    List<CheckPlanVO> unFinishList = null;
    String key = null;
    // Only read for its checkByOrder flag; a null settings object turns ordering off for monthly
    // plans.
    PlanManageSystemSetVO planManageSystemSet = ScheduleManagerSettingsUtil
        .getInstance().getSettings(vo.getCompany(), null);
    // key names the setting that decides whether a line scored below 100 needs a remark; each
    // branch picks the monthly variant of that key when the source is MonthPlanAdjust.
    if (vo.getCheckType() == 2) {//检查评价
      key = "MonthPlanAdjust".equals(vo.getSrcVoucherID()) ? "monthPlanCheckEvaluationRemark"
          : "checkEvaluationRemark";
      if (!"MonthPlanAdjust".equals(vo.getSrcVoucherID())
          || (planManageSystemSet != null && planManageSystemSet.isCheckByOrder())) {
        // This method treats status 1 or 2 as unfinished; the query returns the plan's
        // self-evaluations still in those states.
        unFinishList = getBfpDao().findByHQL(
            new StringBuilder(
                " from CheckPlanVO where status in(1,2) and planOid='")
                .append(vo.getPlanOid()).append("' and checkType=")
                .append(1).toString());
      }
    } else if (vo.getCheckType() == 3) {//领导评价
      key = "MonthPlanAdjust".equals(vo.getSrcVoucherID()) ? "monthPlanManagerEvaluationRemark"
          : "managerEvaluationRemark";
      if (!"MonthPlanAdjust".equals(vo.getSrcVoucherID())
          || (planManageSystemSet != null && planManageSystemSet.isCheckByOrder())) {
        // Same lookup widened to self and check evaluations, so a leader evaluation waits for both
        // earlier kinds.
        unFinishList = getBfpDao().findByHQL(
            new StringBuilder(
                " from CheckPlanVO where status in (1,2) and planOid='")
                .append(vo.getPlanOid()).append("' and checkType in (1,2) ")
                .toString());
      }
    } else if (vo.getCheckType() == 1) {//自评
      // Self-evaluation comes first in the order, so it only sets the remark key; any other check
      // type leaves key and unFinishList null and skips the ordering check.
      key = "MonthPlanAdjust".equals(vo.getSrcVoucherID()) ? "monthPlanSelfEvaluationRemark"
          : "selfEvaluationRemark";
    }

    // Each unfinished voucher's person goes into the error text. Each one that is not the very
    // object being saved also gets a reminder message linking to it, and these messages are sent
    // before the exception aborts the save.
    if (unFinishList != null && !unFinishList.isEmpty()) {
      String content = "你存在未完成的考评，请你尽快完成考评!";
      StringBuilder sb = new StringBuilder();
      for (CheckPlanVO cp : unFinishList) {
        // Names are joined with a trailing comma, which the substring below drops, so "A,B,"
        // becomes "A,B".
        sb.append(cp.getCheckPerson().getName()).append(",");
        if(cp != vo && cp.getStatus() != 3){
	        String url = new StringBuilder()
	            .append(
	                "mainFrame.action?url=CheckPlan.action?operation=modify%26activitycode=CheckPlan%26oid=")
	            .append(cp.getOid()).toString();
	        List<UserVO> receiverList = (List<UserVO>) ((UserDomain) getDomain("User"))
	            .findUserByStaff(cp.getCheckPerson().getOid());
	        MessageCenter.sendBiz(getUser(), receiverList, content, url,
	            PushRange.CheckPlan);
        }
      }
      // The wording names the annual business plan only for source ComPlanOutline; every other
      // source gets the departmental monthly plan wording.
      throw new BfpException(new StringBuilder("该")
          .append("ComPlanOutline".equals(vo.getSrcVoucherID()) ? "年度经营计划" : "部门月度计划").append("(")
          .append(sb.substring(0, sb.length() - 1))
          .append(")尚未做完自评或评价，不能提交，建议暂存，等待自评和评价完成！").toString());
    }
    Collection<CheckPlanLineVO> lines = vo.getCheckPlanLine();

    Boolean checkRemark = (Boolean) ScheduleManagerSettingsUtil.getInstance()
        .getSettingValue(key, vo.getCompany(), null);
    // When this setting is on, a check evaluation is judged by its overall summary remark instead
    // of by per-line scores: the remark becomes mandatory and the line loop below skips every
    // line.
    Boolean monthPlanCheckEvaluationType = (Boolean) ScheduleManagerSettingsUtil
        .getInstance().getSettingValue("MonthPlanCheckEvaluationType",
            vo.getCompany(), null);
    if (monthPlanCheckEvaluationType && vo.getCheckType() == 2) {
      if (StringUtils.isEmpty(vo.getRemark())) {
        throw new BfpException("请填写评价总结！");
      }
    }
    // A missing remark setting counts as off.
    checkRemark = checkRemark == null ? false : checkRemark;
    if (lines != null) {
      for (CheckPlanLineVO cpl : lines) {
        if (monthPlanCheckEvaluationType && vo.getCheckType() == 2) {
          continue;
        }
        // Monthly lines marked "否" in assessName, or with no name, are left out of scoring: their
        // oprStatus is set to 3 and none of the later checks run for them.
        if ("MonthPlanAdjust".equals(vo.getSrcVoucherID())
            && ("否".equals(cpl.getAssessName()) || StringUtils.isEmpty(cpl
                .getName()))) {
          cpl.setOprStatus((short) 3);
          continue;
        }

        // The score must be present and its integer part not negative. intValue truncates, so -0.5
        // becomes 0 and passes, while -1 is rejected.
        if (cpl.getCheckScore() == null || cpl.getCheckScore().intValue() < 0) {
          throw new BfpException(new StringBuilder("明细行任务名称为【")
              .append(cpl.getName()).append("】的的得分不能小于0,请核实!").toString());
        }
        // With the remark setting on for a monthly plan, any score below 100 needs a remark: 95
        // with an empty remark throws, while 100 does not.
        if (checkRemark
            && "MonthPlanAdjust".equals(vo.getSrcVoucherID())
            && cpl.getCheckScore() != null
            && cpl.getCheckScore().compareTo(new BigDecimal("100")) < 0
            && (cpl.getRemark() == null || StringUtils.isEmpty(cpl.getRemark()))) {
          throw new BfpException(new StringBuilder("明细行任务名称为【")
              .append(cpl.getName()).append("】的得分不等于100时，请填写说明！")
              .toString());
        }
        // These progress rules apply only to self-evaluations of assessed monthly lines.
        if ("MonthPlanAdjust".equals(vo.getSrcVoucherID())
            && "是".equals(cpl.getAssessName())
            && vo.getCheckType() == 1) {

          // Schedule statuses 1, 5 and 7 are the three states the messages call completed (early,
          // on time, delayed). A progress of 100 with any other status is rejected.
          if (cpl.getPlanSchedule() == 100 && cpl.getScheduleStatus() != 1
              && cpl.getScheduleStatus() != 5 && cpl.getScheduleStatus() != 7) {
            throw new BfpException(new StringBuilder("明细行中任务名称为【")
                .append(cpl.getName())
                .append("】的进度等于100,状态应该为提前完成、按时完成或延期完成,请核实!")
                .toString());
          }
          // A status below 1 counts as not chosen.
          if (cpl.getScheduleStatus() < 1) {
            throw new BfpException("明细行的进度状态不能为空,请核实!");
          }
          // A completed status forces progress to 100 even if the user entered less, and then
          // requires an actual finish date.
          if (cpl.getScheduleStatus() == 1
              || cpl.getScheduleStatus() == 5 || cpl.getScheduleStatus() == 7) {
            cpl.setPlanSchedule(100);
            if (cpl.getRealFinishDate() == null) {
              throw new BfpException(new StringBuilder("明细行中任务名称为[")
                  .append(cpl.getName())
                  .append("]的进度状态等于提前完成,按时完成或延期完成 的实际完成日期不能为空,请核实!")
                  .toString());
            }
          } else if (cpl.getPlanSchedule() > 100 || cpl.getPlanSchedule() < 0) {
            throw new BfpException(new StringBuilder("明细行中任务名称为[")
                .append(cpl.getName()).append("]的完成进度必须大于0且小于等于100,请核实!")
                .toString());
          }

        }

      }
    }
    // Base preparation runs only after every check above has passed.
    super.beforeSave(voucherVO);
  }

  @Override
  public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {

    return super.save(valueObject);
  }

  /**
   * After the base validation, refreshes the plan's scores from the submitted voucher. For monthly
   * self-evaluations it also writes progress feedback records. Once every voucher of the same kind
   * on the plan is done, it averages line scores, notifies the next evaluators and stores weighted
   * totals on the plan.
   */
  @Override
  public void writeValidate(IBfpValueObject valueObject) throws BfpException {
    super.writeValidate(valueObject);
    CheckPlanVO vo = (CheckPlanVO) valueObject;
    short checkType = vo.getCheckType();

    // Fetches all vouchers of the same kind on the plan in status 1, 2 or 3, lowest status first;
    // used to decide whether this submission completes the kind.
    List<CheckPlanVO> list = getBfpDao().findByHQL(
        new StringBuilder(" from CheckPlanVO where status in (1,2,3) and planOid='").append(vo.getPlanOid())
        .append("' and checkType=").append(vo.getCheckType()).append(" order by status asc,lastUpdTime asc ").toString());

    boolean checkByOrder = (Boolean) ScheduleManagerSettingsUtil.getInstance()
        .getSettingValue("checkByOrder", vo.getCompany(), null);
    // With ordered checking enabled, aggregation waits until every other voucher of this kind
    // reaches status 3, and each one still behind gets a reminder. With it disabled,
    // checkAllFinish stays true and every submission re-aggregates.
    boolean checkAllFinish = true;
    if (list != null && checkByOrder) {//允许顺序评
      for (CheckPlanVO cp : list) {
    	String content = "你存在未完成的考评，请你尽快完成考评!";
        if(cp != vo && cp.getStatus() != 3){
        	checkAllFinish = false;
	        String url = new StringBuilder()
	            .append("mainFrame.action?url=CheckPlan.action?operation=modify%26activitycode=CheckPlan%26oid=")
	            .append(cp.getOid()).toString();
	
	        List<UserVO> receiverList = (List<UserVO>) ((UserDomain) getDomain("User"))
	            .findUserByStaff(cp.getCheckPerson().getOid());
	        MessageCenter.sendBiz(getUser(), receiverList, content, url,
	            PushRange.CheckPlan);
        }
      }

    }

    // When this setting forbids editing progress status, a self-evaluation writes no feedback
    // records.
    Boolean checkPlanNotAllowModifyProgressStatus = (Boolean) ScheduleManagerSettingsUtil
        .getInstance().getSettingValue(
            "checkPlanNotAllowModifyProgressStatus", vo.getCompany(), null);
    Boolean monthPlanCheckEvaluationType = (Boolean) ScheduleManagerSettingsUtil
        .getInstance().getSettingValue("MonthPlanCheckEvaluationType",
            vo.getCompany(), null);
    if (monthPlanCheckEvaluationType && vo.getCheckType() == 2) {
      checkPlanNotAllowModifyProgressStatus = false;
    }
    // Feedback sync: each submitted line of a monthly self-evaluation is mirrored into a
    // ProjectPlanExecuteFeedBackVO for its leaf task.
    if (checkType == 1
        && "MonthPlanAdjust".equals(vo.getSrcVoucherID())
        && !checkPlanNotAllowModifyProgressStatus) {

      // Existing feedback records are keyed by the check plan line oid they came from, so
      // resubmitting updates them instead of inserting duplicates.
      List<ProjectPlanExecuteFeedBackVO> feedbacks = getBfpDao()
          .findByHQL(
              new StringBuilder(
                  " from ProjectPlanExecuteFeedBackVO where srcVoucherOid in (select oid from CheckPlanLineVO where parent.oid='")
                  .append(vo.getOid()).append("')").toString());
      Map<String, ProjectPlanExecuteFeedBackVO> feedbackMaps = new HashMap<String, ProjectPlanExecuteFeedBackVO>();
      if (feedbacks != null && !feedbacks.isEmpty()) {
        for (ProjectPlanExecuteFeedBackVO pf : feedbacks) {
          feedbackMaps.put(pf.getSrcVoucherOid(), pf);
        }
      }
      Collection<CheckPlanLineVO> cpls = vo.getCheckPlanLine();
      if (cpls != null) {
        ProjectPlanExecuteFeedBackDomain feedbackDomain = (ProjectPlanExecuteFeedBackDomain) getDomain("ProjectPlanExecuteFeedBack");
        for (CheckPlanLineVO cpl : cpls) {
          // The check line's planLineOid identifies the monthly plan line; category (non-leaf)
          // lines and lines that cannot be found get no feedback.
          MonthPlanAdjustLineVO mpal = (MonthPlanAdjustLineVO) findByPrimaryKey(
              "MonthPlanAdjustLineVO", cpl.getPlanLineOid());
          if (mpal != null && mpal.isLeaf()) {//非分类任务执行反馈
            ProjectPlanExecuteFeedBackVO feedback = feedbackMaps.get(cpl
                .getOid());
            // A new record gets a generated code and oprStatus 1, which routes it to insert below;
            // a record that already exists gets oprStatus 2 and is updated.
            if (feedback == null) {
              feedback = new ProjectPlanExecuteFeedBackVO();
              feedback.setOid(StringUtils.gennerateCode());
              feedback.setOprStatus((short) 1);
              feedback.setGestor(vo.getCheckPerson());
              feedback.setHandler(feedback.getGestor() != null ? feedback
                  .getGestor().getName() : "");
              setSystemProperty(feedback);
              feedback.setMClass(getMClass(new ProjectPlanExecuteFeedBackVO()
                  .getMClassCode()));
              feedback.setMClassCode(feedback.getMClass().getCode());
              setVoucherProperty(feedback);
              setHdProperty(feedback);
              // The feedback date is the evaluation voucher's date.
              feedback.setFeedBackDate(new Timestamp(vo.getVoucherDate()
                  .getTime()));
            } else {
              feedback.setOprStatus((short) 2);
            }
            // Task data comes from the monthly plan line, while progress, status, dates and
            // reasons come from the evaluator's line, so the feedback reflects what the
            // self-evaluation reported.
            feedback.setTaskSingleOid(mpal.getTaskSingleOid());
            feedback.setClassCode("MonthPlanAdjustLine");
            feedback.setClassOid(mpal.getOid());
            feedback.setSchedule(cpl.getPlanSchedule());
            feedback.setScheduleStatus(cpl.getScheduleStatus());
            feedback.setRealEndDate(cpl.getRealFinishDate());
            feedback.setExpecteEndDate(mpal.getExpecteEndDate());
            // An empty schedule explanation is replaced with a fixed note saying the record was
            // generated by the plan evaluation.
            feedback
                .setRemark(StringUtils.isEmpty(cpl.getScheduleExplain()) ? "计划考评自动生成反馈单记录！"
                    : cpl.getScheduleExplain());
            feedback.setRealStartDate(mpal.getRealBeginDate());
            feedback.setDelayReason(cpl.getDelayReason());
            feedback.setRemedialMeasure(cpl.getRemedialMeasure());
            feedback.setSrcVoucherID("CheckPlanLine");
            feedback.setSrcVoucherOid(cpl.getOid());
            feedback.setControlLevel(mpal.getControlLevel());
            feedback.setResponseDepartment(mpal.getResponseDepart());
            feedback.setPlanType((short) 6);
            feedback.setTaskName(mpal.getName());
            if (feedback.getOprStatus() == 1) {
              getBfpDao().insert(feedback);
            } else {
              getBfpDao().update(feedback);
            }
            // The feedback domain's own validation runs only when the line has no feedback
            // deadline or that deadline is not after the voucher date; a deadline equal to the
            // voucher date still validates.
            if (mpal.getEndFeedbackDate() == null
                || (mpal.getEndFeedbackDate().getTime() <= vo.getVoucherDate()
                    .getTime())) {
              feedbackDomain.writeValidate(feedback);
            }
            feedback.setStatus((short) 3);
            feedback.setProject(cpl.getProject());
          }

        }
      }
    }

    // Aggregation step. It first reads the evaluation switches and weights for the plan's company
    // and responsible department.
    if (checkAllFinish) {
      Boolean check = false;
      Boolean manager = false;
      Boolean self = false;
      BigDecimal selfWeight = BigDecimal.ZERO;
      BigDecimal checkWeight = BigDecimal.ZERO;
      BigDecimal manageWeight = BigDecimal.ZERO;
      // Annual and monthly plans use separate switches and weights. If no weight setting exists
      // for the department, all switches stay false and every weight stays zero, so the total
      // score computed below is 0.
      if ("ComPlanOutline".equals(vo.getSrcVoucherID())) {
        ComPlanOutlineDomain comPlanOutlineDomain = (ComPlanOutlineDomain) getDomain(new ComPlanOutlineVO()
            .getMClassCode());
        ComPlanOutlineVO comPlanOutlineVO = comPlanOutlineDomain
            .findComPlanOutlineVO(vo.getPlanOid());
        PlanManageSystemSetVO planSetting = ScheduleManagerSettingsUtil
            .getInstance().getSettings(comPlanOutlineVO.getCompany(), null);
        CheckPlanWeightSettingVO weightSettingVO = ScheduleManagerSettingsUtil
            .getInstance().getEvaluationWeight(comPlanOutlineVO.getCompany(),
                comPlanOutlineVO.getResponseDepart());
        if(weightSettingVO != null){
        self = planSetting.isSelfEvaluation();
        selfWeight = weightSettingVO.getAnnualSelfEvaluationWeight();
        check = planSetting.isCheckEvaluation();
        checkWeight = weightSettingVO.getAnnualCheckEvaluationWeight();
        manager = planSetting.isManagerEvaluation();
        manageWeight = weightSettingVO.getAnnualManageEvaluationWeight();
        }
      } else {
        MonthPlanAdjustDomain monthPlanAdjustDomain = (MonthPlanAdjustDomain) getDomain(new MonthPlanAdjustVO()
            .getMClassCode());
        MonthPlanAdjustVO monthPlanAdjustVO = monthPlanAdjustDomain
            .findMonthPlanAdjustVO(vo.getPlanOid());
        PlanManageSystemSetVO planSetting = ScheduleManagerSettingsUtil
            .getInstance().getSettings(monthPlanAdjustVO.getCompany(), null);
        
        CheckPlanWeightSettingVO weightSettingVO = ScheduleManagerSettingsUtil
            .getInstance().getEvaluationWeight(monthPlanAdjustVO.getCompany(),
                monthPlanAdjustVO.getResponseDepart());
        if(weightSettingVO != null){
        self = planSetting.isMonthPlanSelfEvaluation();
        selfWeight = weightSettingVO.getMonthSelfEvaluationWeight();
        check = planSetting.isMonthPlanCheckEvaluation();
        checkWeight = weightSettingVO.getMonthCheckEvaluationWeight();
        manager = planSetting.isMonthPlanManagerEvaluation();
        manageWeight = weightSettingVO.getMonthManageEvaluationWeight();
        }
      }
      // The plan's entity name is the source ID plus "VO"; for example, MonthPlanAdjust resolves
      // to MonthPlanAdjustVO.
      IBaseReviewVO plan = (IBaseReviewVO) findByPrimaryKey(
          new StringBuilder(String.valueOf(vo.getSrcVoucherID())).append("VO").toString(),
          vo.getPlanOid());

      if (plan != null) {
        Collection<IBaseReviewLineVO> planLines = plan.getReviewList();
        if (planLines != null) {
          plan.setOprStatus((short) 2);
          List<IBaseReviewLineVO> parents = new ArrayList<IBaseReviewLineVO>();
          for (IBaseReviewLineVO pl : planLines) {
            // Category lines of a monthly plan get no average; they are gathered separately and
            // left out of scoring.
            if (pl instanceof MonthPlanAdjustLineVO
                && !((MonthPlanAdjustLineVO) pl).isLeaf()) {
              parents.add(pl);
              continue;
            }
            // Averages the line scores of every check plan line of this kind that points at the
            // plan line, across all evaluators and all statuses: scores 80 and 90 give 85. Null
            // scores are skipped by the SQL aggregates, and a null result becomes zero below.
            List cpls = getBfpDao()
                .findBySQL(
                    new StringBuilder(
                        "select (sum(cpl.fcheckScore)/count(cpl.fcheckScore)) score from TCheckPlanLine cpl left join TCheckPlan cp on cpl.fparent=cp.foid where cpl.fplanLineOid='")
                        .append(pl.getOid()).append("' and cp.FCHECKTYPE=")
                        .append(checkType).toString(), true);

            if (cpls != null && !cpls.isEmpty()) {
              Map m = (Map) cpls.get(0);
              BigDecimal score = (BigDecimal) (m.get("score") == null ? BigDecimal.ZERO
                  : m.get("score"));
              // The average is stored on the plan line under the evaluation kind and period of the
              // submitted voucher.
              if (checkType == 1) {
                pl.setSelfScore(score, vo.getCheckPeriod());
              } else if (checkType == 2) {
                pl.setCheckScore(score, vo.getCheckPeriod());
              } else if (checkType == 3) {
                pl.setManagerScore(score, vo.getCheckPeriod());
              }
            }

          }
        }
        // With ordered checking, finishing one kind alerts the evaluators of the next. After
        // self-evaluation that means the check evaluators if check evaluation is enabled,
        // otherwise the leader evaluators.
        if (checkByOrder) {//如果开启顺序评分 消息要顺序提示
          if (checkType == 1 && (check || manager)) {//自评完成需要提示考评
            List<CheckPlanVO> checkCheckPlanVOS = null;
            Short nextCheckType = (short) -1;
            // This default text is overwritten in both branches below; period 2 and period 1
            // select midterm and final annual wording, and anything else selects monthly wording.
            String content = new StringBuilder().append(plan.getPlanYear())
                .append("年").append(plan.getUnitName())
                .append(" 的计划的评价已全部完成，请你尽快完成考评!").toString();
            if (check) {
              nextCheckType = (short) 2;
              content = new StringBuilder().append(plan.getPlanYear())
                  .append("年").append(plan.getPlanMonth()).append("月 ")
                  .append(plan.getUnitName())
                  .append(" 月度计划的检查评价已全部完成，请你尽快完成考评!").toString();
              if (vo.getCheckPeriod() == 2) {
                content = new StringBuilder().append(plan.getPlanYear())
                    .append("年").append(plan.getUnitName())
                    .append(" 的年度经营计划的期中自评已全部完成，请你尽快完成考评!")
                    .toString();
              } else if (vo.getCheckPeriod() == 1) {
                content = new StringBuilder().append(plan.getPlanYear())
                    .append("年").append(plan.getUnitName())
                    .append(" 的年度经营计划的期末自评已全部完成，请你尽快完成考评!")
                    .toString();
              } else {
                content = new StringBuilder().append(plan.getPlanYear())
                    .append("年").append(plan.getPlanMonth()).append("月 ")
                    .append(plan.getUnitName())
                    .append(" 月度计划的自评已全部完成，请你尽快完成考评!").toString();
              }
            } else if (manager) {
              nextCheckType = (short) 3;

              if (vo.getCheckPeriod() == 2) {
                content = new StringBuilder().append(plan.getPlanYear())
                    .append("年").append(plan.getUnitName())
                    .append(" 的年度经营计划的期中检查评价已全部完成，请你尽快完成考评!")
                    .toString();
              } else if (vo.getCheckPeriod() == 1) {
                content = new StringBuilder().append(plan.getPlanYear())
                    .append("年").append(plan.getUnitName())
                    .append(" 的年度经营计划的期末检查评价已全部完成，请你尽快完成考评!")
                    .toString();
              } else {
                content = new StringBuilder().append(plan.getPlanYear())
                    .append("年").append(plan.getPlanMonth()).append("月 ")
                    .append(plan.getUnitName())
                    .append(" 月度计划的检查评价已全部完成，请你尽快完成考评!").toString();
              }
            }
            // Every voucher of the next kind on the plan is notified, whatever its status.
            checkCheckPlanVOS = getBfpDao().findByHQL(
                new StringBuilder(" from CheckPlanVO where planOid='")
                    .append(plan.getOid()).append("' and checkType=")
                    .append(nextCheckType).toString());
            if (checkCheckPlanVOS != null) {
              for (CheckPlanVO cp : checkCheckPlanVOS) {
                String url = new StringBuilder()
                    .append(
                        "mainFrame.action?url=CheckPlan.action?operation=modify%26activitycode=CheckPlan%26oid=")
                    .append(cp.getOid()).toString();
                List<UserVO> receiverList = (List<UserVO>) ((UserDomain) getDomain("User"))
                    .findUserByStaff(cp.getCheckPerson().getOid());
                MessageCenter.sendBiz(getUser(), receiverList, content, url,
                    PushRange.CheckPlan);
              }
            }
          } else if (checkType == 2) {//检查评价完成判断

            List<CheckPlanVO> checkCheckPlanVOS = null;
            Short nextCheckType = (short) 3;
            checkCheckPlanVOS = getBfpDao().findByHQL(
                new StringBuilder(" from CheckPlanVO where planOid='")
                    .append(plan.getOid()).append("' and checkType=")
                    .append(nextCheckType).toString());
            if (checkCheckPlanVOS != null) {
              for (CheckPlanVO cp : checkCheckPlanVOS) {
                String url = new StringBuilder()
                    .append(
                        "mainFrame.action?url=CheckPlan.action?operation=modify%26activitycode=CheckPlan%26oid=")
                    .append(cp.getOid()).toString();
                String content = new StringBuilder().append(plan.getPlanYear())
                    .append("年").append(plan.getPlanMonth()).append("月 ")
                    .append(plan.getUnitName())
                    .append(" 月度计划的检查评价已全部完成，请你尽快完成考评!").toString();
                if (vo.getCheckPeriod() == 2) {
                  content = new StringBuilder().append(plan.getPlanYear())
                      .append("年").append(plan.getUnitName())
                      .append(" 的年度经营计划的期中检查评价已全部完成，请你尽快完成考评!")
                      .toString();
                } else if (vo.getCheckPeriod() == 1) {
                  content = new StringBuilder().append(plan.getPlanYear())
                      .append("年").append(plan.getUnitName())
                      .append(" 的年度经营计划的期末检查评价已全部完成，请你尽快完成考评!")
                      .toString();
                } else {
                  content = new StringBuilder().append(plan.getPlanYear())
                      .append("年").append(plan.getPlanMonth()).append("月 ")
                      .append(plan.getUnitName())
                      .append(" 月度计划的检查评价已全部完成，请你尽快完成考评!").toString();
                }
                List<UserVO> receiverList = (List<UserVO>) ((UserDomain) getDomain("User"))
                    .findUserByStaff(cp.getCheckPerson().getOid());
                MessageCenter.sendBiz(getUser(), receiverList, content, url,
                    PushRange.CheckPlan);
              }
            }
          }
        }

        // Recomputes the plan totals from all leaf lines, not just the lines this voucher touched.
        if (checkType == 1 || checkType == 2
            || checkType == 3) {
          plan.setOprStatus((short) 2);
          BigDecimal selfScore = BigDecimal.ZERO;
          BigDecimal checkScore = BigDecimal.ZERO;
          BigDecimal manageScore = BigDecimal.ZERO;
          BigDecimal oneHundred = new BigDecimal(100);

          for (IBaseReviewLineVO pl : planLines) {
            if (pl instanceof MonthPlanAdjustLineVO
                && !((MonthPlanAdjustLineVO) pl).isLeaf()) {
              continue;
            }
            // Each kind's total is the sum of line score times weight percentage, at scale 4, half
            // up. Lines weighted 40 and 60 with self scores 90 and 80 give 36 + 48 = 84.
            BigDecimal weight = new BigDecimal(pl.getWeight());
            selfScore = selfScore
                .add(pl.getSelfScore(vo.getCheckPeriod()).multiply(weight).divide(oneHundred, 4,
                    BigDecimal.ROUND_HALF_UP));
            checkScore = checkScore
                .add(pl.getCheckScore(vo.getCheckPeriod()).multiply(weight).divide(oneHundred, 4,
                    BigDecimal.ROUND_HALF_UP));
            manageScore = manageScore
                .add(pl.getManagerScore(vo.getCheckPeriod()).multiply(weight).divide(oneHundred, 4,
                    BigDecimal.ROUND_HALF_UP));

          }
          plan.setSelfScore(selfScore, vo.getCheckPeriod());
          // With the monthly summary-evaluation setting, the check score is replaced by the mean
          // voucher-level score over check-evaluation vouchers that are in status 3 or are this
          // voucher; scores 80 and 90 give 85. A count of zero keeps the line-weighted value.
          if (monthPlanCheckEvaluationType
              && !"ComPlanOutline".equals(vo.getSrcVoucherID())) {
            List lstE = getBfpDao()
                .findBySQL(
                    new StringBuilder(
                        "select sum(vo.fscore) as score,count(vo.foid) as cnt from TCheckPlan vo where vo.fplanOid='")
                        .append(vo.getPlanOid()).append("' and vo.fcheckType=")
                        .append(2)
                        .append(" and (vo.fstatus =3 or vo.foid='")
                        .append(vo.getOid()).append("') ").toString());
            if (lstE != null && !lstE.isEmpty()) {
              // This query's rows are read as lists, holding the sum at index 0 and the count at
              // index 1.
              List l = (List) lstE.get(0);

              BigDecimal sumScore = (BigDecimal) l.get(0);
              int cnt = (Integer) l.get(1);
              if (cnt > 0) {
                checkScore = NumberUtils.div(sumScore, new BigDecimal(cnt), 2);
              }
            }

          }
          plan.setCheckScore(checkScore, vo.getCheckPeriod());
          plan.setManagerScore(manageScore, vo.getCheckPeriod());
          // The overall score adds each enabled kind times its weight percentage. Self 84 at 30,
          // check 85 at 30 and leader 90 at 40 give 25.2 + 25.5 + 36 = 86.7; disabled kinds add
          // nothing.
          BigDecimal score = BigDecimal.ZERO;
          if (self) {
            score = score.add(selfScore.multiply(selfWeight).divide(oneHundred, 4,
                BigDecimal.ROUND_HALF_UP));
          }
          if (check) {
            score = score.add(checkScore.multiply(checkWeight).divide(
                oneHundred, 4, BigDecimal.ROUND_HALF_UP));
          }
          if (manager) {
            score = score.add(manageScore.multiply(manageWeight).divide(
                oneHundred, 4, BigDecimal.ROUND_HALF_UP));
          }
          plan.setSumScore(score, vo.getCheckPeriod());
          getBfpDao().update(plan);
        }
      }

    }

  }

  /**
   * Undoes a submission's effect on the plan. It sets this kind's score to zero on every review
   * line for the voucher's period, category lines included, then recomputes the plan totals with
   * the same formulas as writeValidate.
   */
  @Override
  public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
    super.unWriteValidate(valueObject);
    CheckPlanVO vo = (CheckPlanVO) valueObject;
    short checkType = vo.getCheckType();
    IBaseReviewVO plan = (IBaseReviewVO) findByPrimaryKey(
        new StringBuilder(String.valueOf(vo.getSrcVoucherID())).append("VO").toString(),
        vo.getPlanOid());
    if (plan != null) {
      Collection<IBaseReviewLineVO> planLines = plan.getReviewList();
      // An empty or missing line collection leaves the plan untouched and unsaved.
      if (planLines != null && !planLines.isEmpty()) {
        plan.setOprStatus((short) 2);
        for (IBaseReviewLineVO pl : planLines) {
          BigDecimal score = BigDecimal.ZERO;
          if (checkType == 1) {
            pl.setSelfScore(score, vo.getCheckPeriod());
          } else if (checkType == 2) {
            pl.setCheckScore(score, vo.getCheckPeriod());
          } else if (checkType == 3) {
            pl.setManagerScore(score, vo.getCheckPeriod());
          }
        }
        if (checkType == 1 || checkType == 2
            || checkType == 3) {
          plan.setOprStatus((short) 2);
          BigDecimal selfScore = BigDecimal.ZERO;
          BigDecimal checkScore = BigDecimal.ZERO;
          BigDecimal manageScore = BigDecimal.ZERO;
          BigDecimal oneHundred = new BigDecimal(100);
          for (IBaseReviewLineVO pl : planLines) {
            if (pl instanceof MonthPlanAdjustLineVO
                && !((MonthPlanAdjustLineVO) pl).isLeaf()) {
              continue;
            }
            BigDecimal weight = new BigDecimal(pl.getWeight());
            selfScore = selfScore
                .add(pl.getSelfScore(vo.getCheckPeriod()).multiply(weight).divide(oneHundred, 4,
                    BigDecimal.ROUND_HALF_UP));
            checkScore = checkScore
                .add(pl.getCheckScore(vo.getCheckPeriod()).multiply(weight).divide(oneHundred, 4,
                    BigDecimal.ROUND_HALF_UP));
            manageScore = manageScore
                .add(pl.getManagerScore(vo.getCheckPeriod()).multiply(weight).divide(oneHundred, 4,
                    BigDecimal.ROUND_HALF_UP));

          }
          plan.setSelfScore(selfScore, vo.getCheckPeriod());

          Boolean monthPlanCheckEvaluationType = (Boolean) ScheduleManagerSettingsUtil
              .getInstance().getSettingValue("MonthPlanCheckEvaluationType",
                  vo.getCompany(), null);
          if (monthPlanCheckEvaluationType
              && !"ComPlanOutline".equals(vo.getSrcVoucherID())) {
            // Because the current voucher's oid is matched regardless of its status, its own
            // fscore stays in this mean.
            List lstE = getBfpDao()
                .findBySQL(
                    new StringBuilder(
                        "select sum(vo.fscore) as score,count(vo.foid) as cnt from TCheckPlan vo where vo.fplanOid='")
                        .append(vo.getPlanOid()).append("' and vo.fcheckType=")
                        .append(2)
                        .append(" and (vo.fstatus =3 or vo.foid='")
                        .append(vo.getOid()).append("') ").toString());
            if (lstE != null && !lstE.isEmpty()) {
              List l = (List) lstE.get(0);
              BigDecimal sumScore = (BigDecimal) l.get(0);
              int cnt = (Integer) l.get(1);
              if (cnt > 0) {
                checkScore = NumberUtils.div(sumScore, new BigDecimal(cnt), 2);
              }
            }
          }

          plan.setCheckScore(checkScore, vo.getCheckPeriod());
          plan.setManagerScore(manageScore, vo.getCheckPeriod());
          // Switches and weights are resolved the same way as in writeValidate; without a
          // department weight setting, the total becomes 0.
          Boolean check = false;
          Boolean manager = false;
          Boolean self = false;
          BigDecimal selfWeight = BigDecimal.ZERO;
          BigDecimal checkWeight = BigDecimal.ZERO;
          BigDecimal manageWeight = BigDecimal.ZERO;

          if ("ComPlanOutline".equals(vo.getSrcVoucherID())) {
            ComPlanOutlineDomain comPlanOutlineDomain = (ComPlanOutlineDomain) getDomain(new ComPlanOutlineVO()
                .getMClassCode());
            ComPlanOutlineVO comPlanOutlineVO = comPlanOutlineDomain
                .findComPlanOutlineVO(vo.getPlanOid());
            PlanManageSystemSetVO planSetting = ScheduleManagerSettingsUtil
                .getInstance().getSettings(comPlanOutlineVO.getCompany(), null);
            CheckPlanWeightSettingVO weightSettingVO = ScheduleManagerSettingsUtil
                .getInstance().getEvaluationWeight(
                    comPlanOutlineVO.getCompany(),
                    comPlanOutlineVO.getResponseDepart());
            if(weightSettingVO != null){
            self = planSetting.isSelfEvaluation();
            selfWeight = weightSettingVO.getAnnualSelfEvaluationWeight();
            check = planSetting.isCheckEvaluation();
            checkWeight = weightSettingVO.getAnnualCheckEvaluationWeight();
            manager = planSetting.isManagerEvaluation();
            manageWeight = weightSettingVO.getAnnualManageEvaluationWeight();
            }
          } else {
            MonthPlanAdjustDomain monthPlanAdjustDomain = (MonthPlanAdjustDomain) getDomain(new MonthPlanAdjustVO()
                .getMClassCode());
            MonthPlanAdjustVO monthPlanAdjustVO = monthPlanAdjustDomain
                .findMonthPlanAdjustVO(vo.getPlanOid());
            PlanManageSystemSetVO planSetting = ScheduleManagerSettingsUtil
                .getInstance()
                .getSettings(monthPlanAdjustVO.getCompany(), null);
                CheckPlanWeightSettingVO weightSettingVO = ScheduleManagerSettingsUtil
                .getInstance().getEvaluationWeight(monthPlanAdjustVO.getCompany(),
                    monthPlanAdjustVO.getResponseDepart());
                if(weightSettingVO != null){
            self = planSetting.isMonthPlanSelfEvaluation();
            selfWeight = weightSettingVO.getMonthSelfEvaluationWeight();
            check = planSetting.isMonthPlanCheckEvaluation();
            checkWeight = weightSettingVO.getMonthCheckEvaluationWeight();
            manager = planSetting.isMonthPlanManagerEvaluation();
            manageWeight =weightSettingVO.getMonthManageEvaluationWeight();
                }
          }
          BigDecimal score = BigDecimal.ZERO;
          if (self) {
            score = score.add(selfScore.multiply(selfWeight).divide(oneHundred, 4,
                BigDecimal.ROUND_HALF_UP));
          }
          if (check) {
            score = score.add(checkScore.multiply(checkWeight).divide(
                oneHundred, 4, BigDecimal.ROUND_HALF_UP));
          }
          if (manager) {
            score = score.add(manageScore.multiply(manageWeight).divide(
                oneHundred, 4, BigDecimal.ROUND_HALF_UP));
          }

          plan.setSumScore(score, vo.getCheckPeriod());

        }

        // The plan is saved whenever it has lines, even for a check type outside 1 to 3.
        getBfpDao().update(plan);
      }
    }

  }

  /**
   * Scheduled entry point. For each settings row it starts the annual midterm, annual final and
   * monthly evaluations whose date windows contain today. It calls generateCheckPlan for every
   * plan in status 3 that has no voucher of that period in status 1, 2 or 3 yet.
   */
  public void autoStartCheckPlan() throws BfpException {
    List<PlanManageSystemSetVO> settings = getBfpDao().findByHQL(
        "from PlanManageSystemSetVO ");
    if (settings != null) {
      for (Iterator<PlanManageSystemSetVO> sIt = settings.iterator(); sIt
          .hasNext();) {
        PlanManageSystemSetVO setting = sIt.next();
        Boolean autoStart = setting.isAutoStartEvaluation();
        Boolean MonthPlanAutoStartEvaluation = setting
            .isMonthPlanAutoStartEvaluation();
        // When either auto-start switch is on and the domain has a current company and user, a
        // notice goes to that company's system user saying the scheduled job ran; this happens
        // before any date check.
        if ((autoStart || MonthPlanAutoStartEvaluation)
            && getCompany() != null && getUser() != null) {
          List<UserVO> receiverList = new ArrayList<UserVO>();
          UserVO receiver = (UserVO) ((UserDomain) getDomain("User"))
              .findSystemUser(getCompany().getOid());
          receiverList.add(receiver);

          MessageCenter.sendBiz(getUser(), receiverList, "调用定时任务自动发起考评",
              PushRange.CheckPlan);
        }
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        if (autoStart) {
          Integer startMonth = setting.getMidtermEvaluationStartMonth();
          Integer startDay = setting.getMidtermEvaluationStartDay();
          Integer endMonth = setting.getMidtermEvaluationEndMonth();
          Integer endDay = setting.getMidtermEvaluationEndDay();
          // Month and day are each compared on their own against the configured window. With a
          // window from month 7 day 1 to month 7 day 15, day 10 of month 7 matches and day 10 of
          // month 8 does not.
          if (startMonth <= month && month <= endMonth && startDay <= day
              && day <= endDay) {
            // Midterm evaluation covers this year's annual plans in status 3 with no period 2
            // voucher yet. The count subquery is what stops reruns on later days of the window
            // from generating a second set.
            String hql = new StringBuilder(
                " from ComPlanOutlineVO lineVO where lineVO.planYear=")
                .append(year)
                .append(" and lineVO.status=3 ")
                .append(
                    "and (select count(*) from CheckPlanVO planVO where planVO.planOid = lineVO.oid and planVO.checkPeriod = ")
                .append(2)
                .append(" and planVO.status in (1,2,3)) = 0")
                .toString();
            List list = getBfpDao().findByHQL(hql);
            if (list != null) {
              Iterator listIt = list.iterator();
              while (listIt.hasNext()) {
                IBaseReviewVO baseReviewVO = (IBaseReviewVO) listIt.next();
                generateCheckPlan(baseReviewVO, (short) 2, setting);
              }
            }
          }
          startMonth = setting.getFinalEvaluationStartMonth();
          startDay = setting.getFinalEvaluationStartDay();
          endMonth = setting.getFinalEvaluationEndMonth();
          endDay = setting.getFinalEvaluationEndDay();
          if (startMonth <= month && month <= endMonth && startDay <= day
              && day <= endDay) {
            // Final evaluation targets the previous year's plans and uses period 1.
            String hql = new StringBuilder(
                " from ComPlanOutlineVO lineVO where lineVO.planYear=")
                .append(year - 1)
                .append(" and lineVO.status=3 ")
                .append(
                    "and (select count(*) from CheckPlanVO planVO where planVO.planOid = lineVO.oid and planVO.checkPeriod = ")
                .append(1)
                .append(" and planVO.status in (1,2,3)) = 0")
                .toString();
            List list = getBfpDao().findByHQL(hql);
            if (list != null) {
              Iterator listIt = list.iterator();
              while (listIt.hasNext()) {
                IBaseReviewVO baseReviewVO = (IBaseReviewVO) listIt.next();
                generateCheckPlan(baseReviewVO, (short) 1, setting);
              }
            }
          }
        }
        if (MonthPlanAutoStartEvaluation) {
          Integer startDay = setting.getMonthPlanEvaluationStartDay();
          Boolean checkLastMonthPlan = setting.isCheckLastMonthPlan();
          // When enabled, the monthly evaluation targets the previous month, wrapping month 1 to
          // month 12 of the previous year. Changing year and month here is harmless because the
          // annual checks have already used them.
          if (checkLastMonthPlan) {
            if (month == 1) {
              year--;
              month = 12;
            } else {
              month--;
            }
          }
          // Monthly evaluation starts only on the exact configured start day, with period 4.
          if (startDay == day) {
            String hql = new StringBuilder(
                " from MonthPlanAdjustVO lineVO where lineVO.planYear=")
                .append(year)
                .append(" and lineVO.planMonth=")
                .append(month)
                .append(" and lineVO.status=3 ")
                .append(
                    "and (select count(*) from CheckPlanVO planVO where planVO.planOid = lineVO.oid and planVO.checkPeriod = ")
                .append(4)
                .append(" and planVO.status in (1,2,3)) = 0")
                .toString();
            List list = getBfpDao().findByHQL(hql);
            if (list != null) {
              Iterator listIt = list.iterator();
              while (listIt.hasNext()) {
                IBaseReviewVO baseReviewVO = (IBaseReviewVO) listIt.next();
                generateCheckPlan(baseReviewVO, (short) 4, setting);
              }
            }
          }
        }
      }
    }
  }

  /**
   * Tells whether the plan already has evaluation vouchers of a given kind. "middle" counts period
   * 2; "year" counts period 1; "radio" counts period 1 vouchers in status 2 or 3; any other flag
   * counts vouchers of every period in status 1, 2 or 3. Returns true when the count is above
   * zero.
   */
  public boolean isValideCheckPlan(String flag, String comPlanOutlineOid)
      throws BfpException {
    // Single quotes in the oid are doubled so the value stays inside its SQL literal.
    String sql = new StringBuilder(
        "select COUNT(foid) from TCheckPlan where FplanOid = '").append(
        String.valueOf(comPlanOutlineOid).replace("'", "''")).append("'").toString();
    if (flag.equals("middle")) {
      sql += " and FcheckPeriod = 2";
    } else if (flag.equals("year")) {
      sql += " and FcheckPeriod = 1";
    }
    if (flag.equals("radio")) {
      sql += " and fStatus in (2,3) and FcheckPeriod = 1";
    } else {
      sql += " and fStatus in (1,2,3) ";
    }
    List list = getBfpDao().findBySQL(sql);
    if (list != null && list.size() > 0) {
      List list1 = (List) list.get(0);
      if (list1 != null && list1.size() > 0) {
        // The count comes back as the first column of the first row and is read as an Integer.
        int count = (Integer) list1.get(0);
        if (count > 0) {
          return true;
        } else {
          return false;
        }
      }
    }
    return false;
  }

  /**
   * Lists, for one annual plan detail line, the score and schedule explanation each given person
   * recorded. personOids is a comma-separated oid list; checkType "check" selects check
   * evaluations, and any other value selects leader evaluations. Missing scores read as 0 and
   * missing explanations as empty text.
   */
  public List queryCheckPlanLineByPerson(ComPlanOutlineDetailVO detailVO,
      String personOids, String checkType) throws BfpException {
    String sql = new StringBuilder(
        "select line.foid oid, line.fId indexNo, staff.TNAME personName, ISNULL(line.FcheckScore, 0) score, ISNULL(line.FscheduleExplain, '') explain from TCheckPlanLine line left join TCheckPlan plan1 on plan1.fOid = line.fParent left join TSYSCORESTAFF staff on staff.TOID = plan1.fcheckPerson where FplanLineOid = '")
        .append(String.valueOf(detailVO.getOid()).replace("'", "''"))
        .append("' and plan1.fcheckPerson in (")
        .append(quoteOidList(personOids))
        .append(")")
        .toString();

    String checkTypeWhere = checkType.equals("check") ? " and fcheckType = 2"
        : " and fcheckType = 3";
    sql += checkTypeWhere;
    List list = getBfpDao().findBySQLPage(sql, "score", Integer.MAX_VALUE, 1);
    return list;
  }

  /**
   * Turns a comma-separated oid list into quoted SQL literals, stripping one pair of surrounding
   * quotes and doubling the inner ones: "a, 'b',c'd" becomes 'a','b','c''d'. A null list yields
   * 'null', and an empty string yields ''.
   */
  private static String quoteOidList(String oids) {
    StringBuilder sb = new StringBuilder();
    for (String part : String.valueOf(oids).split(",")) {
      String item = part.trim();
      if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
        item = item.substring(1, item.length() - 1);
      }
      if (sb.length() > 0) {
        sb.append(",");
      }
      sb.append("'").append(item.replace("'", "''")).append("'");
    }
    return sb.toString();
  }

  /**
   * createCheckPlanVO stores each new voucher through this method.
   */
  @Override
  public IBfpValueObject tempSave(IBfpValueObject valueObject)
      throws BfpException {
    return super.tempSave(valueObject);
  }

  /**
   * Convenience form that loads the company settings itself and drops the trailing comma from the
   * returned labels, so "自评,评价," becomes "自评,评价".
   */
  public String generateCheckPlan(IBaseReviewVO comPlanOutlineVO,
      short checkPeriod) throws BfpException {
    PlanManageSystemSetVO setting = ScheduleManagerSettingsUtil.getInstance()
        .getSettings(comPlanOutlineVO.getCompany(), null);
    String result = generateCheckPlan(comPlanOutlineVO, checkPeriod, setting);
    return StringUtils.isNotEmpty(result) ? result.substring(0, result.length() - 1)
        : result;
  }

  /**
   * Creates the missing evaluation vouchers for one plan and returns the labels of the kinds it
   * handled, each followed by a comma. It throws when the plan has no lines, the department has no
   * weight setting, or no kind is enabled. It returns null when the department's status is 7.
   */
  public String generateCheckPlan(IBaseReviewVO comPlanOutlineVO,
      short checkPeriod, PlanManageSystemSetVO setting) throws BfpException {

    if (comPlanOutlineVO.getReviewList() == null
        || comPlanOutlineVO.getReviewList().isEmpty()) {
      throw new BfpException("考评计划的任务数不能为空!");
    }
    if (comPlanOutlineVO.getDepartment().getStatus() == 7) {
      return null;
    }
    CheckPlanWeightSettingVO weightSettingVO = ScheduleManagerSettingsUtil
        .getInstance().getEvaluationWeight(setting,
            comPlanOutlineVO.getDepartment());
    if (weightSettingVO == null) {
      throw new BfpException(new StringBuilder(
          "请在系统参数->【计划】下设置").append(
          comPlanOutlineVO.getDepartment().getName()).append("的考评权重!")
          .toString());
    }
    boolean selfEvaluation = false;
    if (comPlanOutlineVO instanceof MonthPlanAdjustVO) {
      selfEvaluation = setting.isMonthPlanSelfEvaluation();
    } else {
      selfEvaluation = setting.isSelfEvaluation();
    }
    Boolean checkEvaluation = false;
    if (comPlanOutlineVO instanceof MonthPlanAdjustVO) {
      checkEvaluation = setting.isMonthPlanCheckEvaluation();
    } else {
      checkEvaluation = setting.isCheckEvaluation();
    }
    Boolean manageEvaluation = false;
    if (comPlanOutlineVO instanceof MonthPlanAdjustVO) {
      manageEvaluation = setting.isMonthPlanManagerEvaluation();
    } else {
      manageEvaluation = setting.isManagerEvaluation();
    }

    if (!selfEvaluation && !checkEvaluation && !manageEvaluation) {
      throw new BfpException(new StringBuilder(
          "请在系统参数->【计划】下设置").append(
          comPlanOutlineVO.getDepartment().getName()).append("的考评权重!")
          .toString());
    }

    // Counts the plan's existing vouchers of each type, ignoring status 7. A kind is generated
    // only when its count is zero, so calling again does not duplicate a kind that already exists.
    Map<Short, Integer> checkPlanCountMap = new HashMap<Short, Integer>();
    for (short checkType : CheckTypeCon.cases) {
      List result = getBfpDao().findBySQLMap(
          new StringBuilder("select COUNT(fOid) count from TCheckPlan  where FplanOid = '")
              .append(comPlanOutlineVO.getOid())
              .append("' and FcheckType = ").append(checkType)
              .append(" and fStatus <> ").append(7).toString()
              , null);
      if (result != null && !result.isEmpty()) {
        Map item = (Map) result.get(0);
        checkPlanCountMap.put(checkType, (Integer) item.get("count"));
      }
    }

    String result = "";
    // Self-evaluators are chosen in this order: a person fixed in the weight setting gets one
    // voucher; otherwise each distinct response person across the lines gets one; if the plan has
    // a single response person, only that person gets one.
    if (selfEvaluation
        && checkPlanCountMap.get((short) 1).intValue() == 0) {
      StaffVO selfEvaluationPerson = weightSettingVO.getDepartmonthSelfEvaluationPerson(); 
      if(selfEvaluationPerson != null){
    	  createCheckPlanVO(comPlanOutlineVO,selfEvaluationPerson, (short) 1, checkPeriod, true, setting.isCheckByOrder());
      }else if (!comPlanOutlineVO.isSingleResponsePeople()) {
        List<StaffVO> responsePeoples = new ArrayList<StaffVO>();
        Collection lines = comPlanOutlineVO.getReviewList();
        for (Iterator it = lines.iterator(); it.hasNext();) {
          IBaseReviewLineVO line = (IBaseReviewLineVO) it.next();
          Collection<StaffVO> peoples = line.getResponsePeople();
          if (peoples != null && !peoples.isEmpty()) {
            for (StaffVO stf : peoples) {
              if (!responsePeoples.contains(stf)) {
                responsePeoples.add(stf);
              }
            }
          }
        }
        for (StaffVO stf : responsePeoples) {
          createCheckPlanVO(comPlanOutlineVO, stf, (short) 1,
              checkPeriod, true, setting.isCheckByOrder());
        }
      } else {
        createCheckPlanVO(comPlanOutlineVO,
            comPlanOutlineVO.getResponsePeople(), (short) 1, checkPeriod,
            true, setting.isCheckByOrder());
      }

      // The label is added even if no person was found or no voucher got any lines.
      result += "自评,";
    }

    if (checkEvaluation
        && checkPlanCountMap.get((short) 2).intValue() == 0) {
      List<StaffVO> responsePeoples = new ArrayList<StaffVO>();
      // Check evaluators are normally the distinct loop people of all lines, and each voucher
      // holds only lines where that person is listed. Under the monthly summary-evaluation
      // setting, the department's configured evaluators are used instead, and each receives every
      // assessed line (filterLine false).
      if (!setting.isMonthPlanCheckEvaluationType()
          || !(comPlanOutlineVO instanceof MonthPlanAdjustVO)) {
        Collection lines = comPlanOutlineVO.getReviewList();
        for (Iterator it = lines.iterator(); it.hasNext();) {
          IBaseReviewLineVO line = (IBaseReviewLineVO) it.next();
          Collection<StaffVO> peoples = line.getLoopPeople();
          if (peoples != null && !peoples.isEmpty()) {
            for (StaffVO stf : peoples) {
              if (!responsePeoples.contains(stf)) {
                responsePeoples.add(stf);
              }
            }
          }
        }
        for (StaffVO stf : responsePeoples) {
          createCheckPlanVO(comPlanOutlineVO, stf, (short) 2,
              checkPeriod, true, setting.isCheckByOrder());
        }
      } else if (setting.isMonthPlanCheckEvaluationType()
          && comPlanOutlineVO instanceof MonthPlanAdjustVO) {
        Collection<StaffVO> peoples = weightSettingVO
            .getDepartmonthCheckEvaluationPerson();
        if (peoples != null && !peoples.isEmpty()) {
          for (StaffVO stf : peoples) {
            if (!responsePeoples.contains(stf)) {
              responsePeoples.add(stf);
            }
          }
        }
        for (StaffVO stf : responsePeoples) {
          createCheckPlanVO(comPlanOutlineVO, stf, (short) 2,
              checkPeriod, false, setting.isCheckByOrder());
        }
      }
      result += "评价,";
    }

    // Leader evaluators are the distinct evaluate persons of all lines.
    if (manageEvaluation
        && checkPlanCountMap.get((short) 3).intValue() == 0) {
      List<StaffVO> responsePeoples = new ArrayList<StaffVO>();

      Collection lines = comPlanOutlineVO.getReviewList();
      for (Iterator it = lines.iterator(); it.hasNext();) {
        IBaseReviewLineVO line = (IBaseReviewLineVO) it.next();
        Collection<StaffVO> peoples = line.getEvaluatePerson();
        if (peoples != null && !peoples.isEmpty()) {
          for (StaffVO stf : peoples) {
            if (!responsePeoples.contains(stf)) {
              responsePeoples.add(stf);
            }
          }
        }
      }
      for (StaffVO stf : responsePeoples) {
        createCheckPlanVO(comPlanOutlineVO, stf, (short) 3,
            checkPeriod, true, setting.isCheckByOrder());
      }
      result += "考评,";
    }
    return result;
  }

  /**
   * Builds one unsaved voucher for a staff member and adds a line for each plan line that person
   * must score. It saves the voucher with tempSave only when at least one line was added, so a
   * person with no matching lines gets no voucher.
   */
  private void createCheckPlanVO(IBaseReviewVO comPlanOutlineVO, StaffVO staff,
      short checkType, short checkPeriod, boolean filterLine,
      boolean checkByOrder) throws BfpException {

    CheckPlanVO checkPlanVO = new CheckPlanVO();
    checkPlanVO.setOid(ObjectIdGenerator.generateId(getConnection()));
    checkPlanVO.setOprStatus((short) 1);
    checkPlanVO.setCompany(comPlanOutlineVO.getCompany());
    // srcVoucherID receives the plan's class code, which writeValidate and unWriteValidate later
    // turn back into the plan's entity name.
    checkPlanVO.setPlanType(comPlanOutlineVO.getReviewPlanType());
    checkPlanVO.setCheckType(checkType);
    checkPlanVO.setCheckPeriod(checkPeriod);
    checkPlanVO.setPlanOid(comPlanOutlineVO.getOid());
    checkPlanVO.setSrcVoucherID(comPlanOutlineVO.getMClassCode());
    // The name is the plan year followed by 年, then the month followed by 月- for a positive plan
    // month or just - otherwise, then the unit, -, the staff name and the period's display name.
    checkPlanVO.setCheckName(new StringBuilder().append(
        comPlanOutlineVO.getPlanYear()).append("年").append(
        comPlanOutlineVO.getPlanMonth() > 0 ? new StringBuilder().append(
            comPlanOutlineVO.getPlanMonth()).append("月-").toString() : "-")
        .append(comPlanOutlineVO.getUnitName()).append("-").append(
            staff.getName()).append(CheckPeriodCon.getRealName(checkPeriod)).toString());
    checkPlanVO.setCheckPerson(staff);
    checkPlanVO.setGestor(staff);
    checkPlanVO.setCheckDate(new Date(System.currentTimeMillis()));
    Collection<IBaseReviewLineVO> detailVOs = comPlanOutlineVO.getReviewList();
    List<IBaseReviewLineVO> detailVOList = new ArrayList<IBaseReviewLineVO>(
        detailVOs);
    // Lines are sorted by their struId property, so line indexes follow struId order.
    CollectionUtils.sort(detailVOList, "struId");

    int index = 1;
    for (IBaseReviewLineVO detailVO : detailVOList) {
      if (detailVO instanceof MonthPlanAdjustLineVO) {
        MonthPlanAdjustLineVO mpal = (MonthPlanAdjustLineVO) detailVO;
        // Monthly category lines and lines not flagged for assessment never get evaluation lines.
        if (!mpal.isLeaf() || !mpal.isAssess()) {
          continue;
        }
      }
      // A self-evaluation line is added when the plan has a single response person or this staff
      // member is among the line's response people.
      if (checkType == 1
          && (comPlanOutlineVO.isSingleResponsePeople() || (detailVO
              .getResponsePeople() != null && detailVO.getResponsePeople()
              .contains(staff)))) {
        CheckPlanLineVO lineVO = new CheckPlanLineVO();
        lineVO.setOprStatus((short) 1);
        lineVO.setCompany(comPlanOutlineVO.getCompany());
        lineVO.setSrcVoucherLineOid(detailVO.getMClassCode());
        lineVO.setOid(ObjectIdGenerator.generateId(getConnection()));
        lineVO.setPlanLineOid(detailVO.getOid());
        // index counts only the lines actually added, so they are numbered 1, 2, 3 without gaps.
        lineVO.setIndex(index);
        index++;
        checkPlanVO.addLine("checkPlanLine", lineVO);
      } else if (checkType == 2) {
        // With filterLine off, every remaining line goes onto the voucher; this is how configured
        // monthly check evaluators receive the whole plan.
        if (filterLine) {
          if (detailVO.getLoopPeople() != null
              && detailVO.getLoopPeople().contains(staff)) {
            CheckPlanLineVO lineVO = new CheckPlanLineVO();
            lineVO.setOprStatus((short) 1);
            lineVO.setCompany(comPlanOutlineVO.getCompany());
            lineVO.setSrcVoucherLineOid(detailVO.getMClassCode());
            lineVO.setOid(ObjectIdGenerator.generateId(getConnection()));
            lineVO.setPlanLineOid(detailVO.getOid());
            lineVO.setIndex(index);
            index++;
            checkPlanVO.addLine("checkPlanLine", lineVO);
          }
        } else {
          CheckPlanLineVO lineVO = new CheckPlanLineVO();
          lineVO.setOprStatus((short) 1);
          lineVO.setCompany(comPlanOutlineVO.getCompany());
          lineVO.setSrcVoucherLineOid(detailVO.getMClassCode());
          lineVO.setOid(ObjectIdGenerator.generateId(getConnection()));
          lineVO.setPlanLineOid(detailVO.getOid());
          lineVO.setIndex(index);
          index++;
          checkPlanVO.addLine("checkPlanLine", lineVO);
        }
      } else if (checkType == 3
          && detailVO.getEvaluatePerson() != null
          && detailVO.getEvaluatePerson().contains(staff)) {
        CheckPlanLineVO lineVO = new CheckPlanLineVO();
        lineVO.setOprStatus((short) 1);
        lineVO.setCompany(comPlanOutlineVO.getCompany());
        lineVO.setOid(ObjectIdGenerator.generateId(getConnection()));
        lineVO.setSrcVoucherLineOid(detailVO.getMClassCode());
        lineVO.setPlanLineOid(detailVO.getOid());
        lineVO.setIndex(index);
        index++;
        checkPlanVO.addLine("checkPlanLine", lineVO);

      }
    }

    if (checkPlanVO.getCheckPlanLine() != null
        && !checkPlanVO.getCheckPlanLine().isEmpty()) {
      tempSave(checkPlanVO);
      // Self-evaluations always alert their evaluator at creation. Other kinds do so only for
      // monthly vouchers (period 4) when ordered checking is off; with ordered checking,
      // writeValidate alerts them once the earlier kind completes.
      if (checkPlanVO.getCheckType() == 1
           || (!checkByOrder && checkPeriod == 4)) { // 如果是自评的时候进行消息提醒，如果是检查与考评的时候同评分方式来决定是否消息提醒。
        String url = new StringBuilder()
            .append(
                "mainFrame.action?url=CheckPlan.action?operation=modify%26activitycode=CheckPlan%26oid=")
            .append(checkPlanVO.getOid()).toString();
        String content = getMessageContent(comPlanOutlineVO, checkType, checkPeriod);

        List<UserVO> receiverList = (List<UserVO>) ((UserDomain) getDomain("User"))
            .findUserByStaff(staff.getOid());
        MessageCenter.sendBiz(getUser(), receiverList, content, url,
            PushRange.CheckPlan);
      }
    }
  }

  // 获取消息提示
  private String getMessageContent(IBaseReviewVO vo, short checkType,
      short checkPeriod) throws BfpException {
    // Builds the reminder text for a new voucher from the plan year, month and unit and the
    // period's display name. A deadline appears in self-evaluation texts only when both of the
    // configured values it depends on are positive. The result stays empty for periods other than
    // 1, 2 and 4.
    PlanManageSystemSetVO pssv = ScheduleManagerSettingsUtil.getInstance()
        .getSettings(vo.getCompany(), null);
    int midtermEvaluationEndMonth = 0;
    int midtermEvaluationEndDay = 0;
    int finalEvaluationEndMonth = 0;
    int finalEvaluationEndDay = 0;
    if (pssv != null) {
      // 期中自评截至日期
      midtermEvaluationEndMonth = pssv.getMidtermEvaluationEndMonth();
      midtermEvaluationEndDay = pssv.getMidtermEvaluationEndDay();
      // 期末自评截至日期
      finalEvaluationEndMonth = pssv.getFinalEvaluationEndMonth();
      finalEvaluationEndDay = pssv.getFinalEvaluationEndDay();
    }
    String type = CheckPeriodCon.getRealName(checkPeriod);
    String content = "";
    if (checkPeriod == 1) {
      if (checkType == 1
          && (midtermEvaluationEndDay > 0 && midtermEvaluationEndMonth > 0)) {
        content = new StringBuilder().append("请在")
            .append(vo.getPlanYear()).append("年").append(
                midtermEvaluationEndMonth).append("月").append(
                midtermEvaluationEndDay).append("日之前完成").append(
                vo.getPlanYear()).append("年度经营计划期末自评！").toString();
      } else if (checkType == 1) {
        content = new StringBuilder().append("请尽快完成").append(
            vo.getPlanYear()).append("年度经营计划期末自评！").toString();
      }
      if (checkType == 2
          || checkType == 3) {
        // Check and leader evaluations get a plain reminder naming the period, with no deadline.
        content = new StringBuilder().append("请尽快完成").append(
            vo.getPlanYear()).append("年度经营计划").append(type).append("！")
            .toString();
      }
    } else if (checkPeriod == 2) {
      if (checkType == 1
          && (finalEvaluationEndDay > 0 && finalEvaluationEndMonth > 0)) {
        content = new StringBuilder().append("请在")
            .append(vo.getPlanYear()).append("年").append(
                finalEvaluationEndMonth).append("月").append(
                finalEvaluationEndDay).append("日之前完成").append(
                vo.getPlanYear()).append("年度经营计划 期中自评！").toString();
      } else if (checkType == 1) {
        content = new StringBuilder().append("请尽快完成").append(
            vo.getPlanYear()).append("年度 经营计划 期中自评！").toString();
      }
      if (checkType == 2
          || checkType == 3) {
        content = new StringBuilder().append("请尽快完成").append(
            vo.getPlanYear()).append("年度经营计划").append(type).append("！")
            .toString();
      }
    } else if (checkPeriod == 4) {
      int startDay = 0;
      int endDay = 0;
      if (pssv != null) {
        startDay = pssv.getMonthPlanEvaluationStartDay();
        endDay = pssv.getMonthPlanEvaluationEndDay();
      }
      // The monthly self-evaluation text names only the end day, though both the start day and the
      // end day must be set for it to appear.
      if (checkType == 1 && (startDay > 0 && endDay > 0)) {
        content = new StringBuilder().append("请在")
            .append(endDay).append("日之前完成")
            .append(" ").append(vo.getPlanYear()).append("年")
            .append(vo.getPlanMonth()).append("月").append(vo.getUnitName())
            .append(type).append("！").toString();
      } else if (checkType == 1) {
        content = new StringBuilder().append("请尽快完成").append(
            vo.getPlanYear()).append("年").append(vo.getPlanMonth()).append(
            "月").append(vo.getUnitName()).append(type).append("!").toString();
      }
      if (checkType == 2
          || checkType == 3) {
        content = new StringBuilder().append("请尽快完成").append(
            vo.getPlanYear()).append("年").append(vo.getPlanMonth()).append(
            "月").append(vo.getUnitName()).append(type).append("！").toString();
      }
    }
    return content;
  }

  /**
   * Reminder sweep over vouchers in status 1 created within the last month. Self-evaluations are
   * always included. Check evaluations are included only when the plan has no self-evaluation in
   * status 1 or 2, and leader evaluations only when it has no self or check evaluation in those
   * states. Each evaluator gets the voucher's check name plus a request to handle it, with a link
   * to the voucher.
   */
  public void checkPlanMessageRemind() throws BfpException {
    Calendar c = Calendar.getInstance();
    // The cutoff is one calendar month before now; Calendar.add clamps the day when the earlier
    // month is shorter.
    c.add(Calendar.MONTH, -1);
    String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c
        .getTime());
    String sql = new StringBuilder(
        "select foid oid,fcheckName checkName,FplanOid planOid,fcheckPerson staff from TCheckPlan where fStatus=1")
        .append(" and fCreateTime>'").append(time).append(
            "' and FcheckType =1;")
        .toString();
    // Rows here are read as maps keyed by the column aliases oid, checkName and staff.
    List list = getBfpDao().findBySQL(sql, true);
    String url = "mainFrame.action?url=CheckPlan.action?operation=modify%26activitycode=CheckPlan%26oid=";
    String oid = null;
    String staff = null;
    String checkName = null;
    if (list != null && !list.isEmpty()) {
      for (Iterator it = list.iterator(); it.hasNext();) {
        Map item = (Map) it.next();
        oid = (String) item.get("oid");
        staff = (String) item.get("staff");
        checkName = (String) item.get("checkName");

        List<UserVO> receiverList = (List<UserVO>) ((UserDomain) getDomain("User"))
            .findUserByStaff(staff);
        MessageCenter.sendBiz(getUser(), receiverList, new StringBuilder().append(checkName).append(
            "需要你尽快处理!").toString(), new StringBuilder(url).append(oid).toString(),
            PushRange.CheckPlan);
      }
    }
    // A subquery count of zero means every self-evaluation on the same plan has left status 1 and
    // 2.
    sql = new StringBuilder(
        "select cp.foid oid,cp.fcheckName checkName,cp.FplanOid planOid,cp.fcheckPerson staff from TCheckPlan cp where cp.fStatus=1")
        .append(" and cp.fCreateTime>'").append(time).append("' and cp.FcheckType =2 ") //检查评价生成后
        .append("and (select count(cp1.foid) from TCheckPlan cp1 where cp1.fStatus in (1,2) and cp1.FcheckType=1")
        .append(" and cp1.FplanOid=cp.fplanOid)<=0 ")
        .toString();
    list = getBfpDao().findBySQL(sql, true);
    if (list != null && !list.isEmpty()) {
      for (Iterator it = list.iterator(); it.hasNext();) {
        Map item = (Map) it.next();
        oid = (String) item.get("oid");
        staff = (String) item.get("staff");
        checkName = (String) item.get("checkName");

        List<UserVO> receiverList = (List<UserVO>) ((UserDomain) getDomain("User"))
            .findUserByStaff(staff);
        MessageCenter.sendBiz(getUser(), receiverList, new StringBuilder().append(checkName).append(
            "需要你尽快处理!").toString(), new StringBuilder(url).append(oid).toString(),
            PushRange.CheckPlan);    

      }
    }
    // Leader evaluations wait for both earlier kinds in the same way.
    sql = new StringBuilder(
        "select cp.foid oid,cp.fcheckName checkName,cp.FplanOid planOid,cp.fcheckPerson staff from TCheckPlan cp where cp.fStatus=1")
        .append(" and cp.fCreateTime>'").append(time).append("' and cp.FcheckType =3 ")//领导考评生成后
        .append("and (select count(cp1.foid) from TCheckPlan cp1 where cp1.fStatus in (1,2) and cp1.FcheckType in (1,2")
        .append(") and cp1.FplanOid=cp.fplanOid)<=0 ").toString();
    list = getBfpDao().findBySQL(sql, true);
    if (list != null && !list.isEmpty()) {
      for (Iterator it = list.iterator(); it.hasNext();) {
        Map item = (Map) it.next();
        oid = (String) item.get("oid");
        staff = (String) item.get("staff");
        checkName = (String) item.get("checkName");

        List<UserVO> receiverList = (List<UserVO>) ((UserDomain) getDomain("User"))
            .findUserByStaff(staff);
        MessageCenter.sendBiz(getUser(), receiverList, new StringBuilder().append(checkName).append(
            "需要你尽快处理!").toString(), new StringBuilder(url).append(oid).toString(),
            PushRange.CheckPlan);

      }
    }
  }

}
