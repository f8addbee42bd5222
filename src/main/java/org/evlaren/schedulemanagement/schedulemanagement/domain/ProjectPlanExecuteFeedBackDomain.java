/*
 * Validates task progress feedback vouchers and applies them to the project plan lines and monthly
 * plan lines they target. It keeps those lines' progress status, dates, delay, scores and feedback
 * flags in step. beforeSave checks and fills in a feedback; writeSubmit and unWriteSubmit move the
 * line's feedback flag; writeValidate, unWriteValidate and afterRemove replay a feedback through
 * writePlanStatusInfoByFeedback, which cascades to superior, master and ancestor lines. Project
 * plan lines are assembled from direct SQL by findBasePlanByPrimaryKey, and most writes are SQL
 * updates built as strings. autoUpdatePlanProgressStatus recomputes statuses, delays and flags
 * from dates alone, and statuses 1, 5 and 7 count as finished throughout.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;
import com.fennorex.ris.util.HDateTime;
import com.opensymphony.util.BeanUtils;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateTime;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.hrsystem.timemanage.main.DateUtil;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;
import org.evlaren.officesystem.personaloffice.domain.ContactLetterDomain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil;
import org.evlaren.schedulemanagement.schedulemanagement.vo.GroupManagementNodeVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.IBasePlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanExecuteFeedBackVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ReviewVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.TaskClassVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * A voucher domain with attachments whose base class owns the save, remove, submit and validate
 * lifecycle. This class overrides those hooks, and each override calls the base implementation.
 * beforeSave, writeSubmit, unWriteSubmit and unWriteValidate do their own work before the base
 * call. afterRemove and writeValidate do it after, so their plan updates run only once the base
 * step has returned without throwing.
 */
public class ProjectPlanExecuteFeedBackDomain
extends PVoucherWithAttachmentDomain
implements IProjectPlanExecuteFeedBackDomain {
    /**
     * Each of these nine constants holds the exact name of a public method declared in this class,
     * so renaming one of those methods means changing its constant as well.
     */
    public static final String SAVEREVIEWDO = "saveReviewDo";
    public static final String GETBFPVALUEOBJECTBYTASKOIDANDCLASSCODE = "getBfpValueObjectByTaskOidAndClassCode";
    public static final String FINDPROJECTPLANEXECUTEFEEDBACKS = "findProjectPlanExecuteFeedBacks";
    public static final String FINDRESPONSEDEPARTMENT = "findResponseDepartment";
    public static final String FINDPLANRESPONSEDEPARTMENT = "findPlanResponseDepartment";
    public static final String FINDPROJECTPLANEXECUTEFEEDCOMMENTPEOPLES = "findProjectPlanExecuteFeedBackCommentPeoples";
    public static final String FINDMANAGERBYDEPT = "findManagerByDept";
    public static final String FINDBASEPLANBYPRIMARYKEY = "findBasePlanByPrimaryKey";
    public static final String AUTOUPDATEPLANNPROGRESSSTATUS = "autoUpdatePlanProgressStatus";

    /**
     * Checks a feedback voucher before the base save and fills in values taken from its plan line;
     * any broken rule throws BfpException and nothing is saved. The order matters: the remark and
     * child checks use the status the user chose, then a real end date may replace that status,
     * then the finished and delayed branches check the resulting status, and delay days are
     * computed and super.beforeSave called only after the delay-reason rule passes.
     */
    @Override
    protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
        ProjectPlanExecuteFeedBackVO vo = (ProjectPlanExecuteFeedBackVO)voucherVO;
        // Refuses feedback for a plan line that appears on a check plan in status 2 or 3. The
        // count comes back as a map row keyed by the alias c and is read as text before parsing,
        // so any numeric column type the driver returns works.
        String sql = new StringBuilder("select count(*) c from TcheckPlanLine cpl left join TcheckPlan cp on cp.foid=cpl.fparent where fplanLineOid='").append(sqlLiteral(vo.getClassOid())).append("' and cp.fstatus in (2,3)").toString();
        List counts = this.getBfpDao().findBySQL(sql, true);
        Map m = (Map)counts.get(0);
        if (Integer.valueOf(new StringBuilder().append(m.get("c")).toString()) > 0) {
            throw new BfpException("\u8be5\u8ba1\u5212\u5b58\u5728\u63d0\u4ea4\u6216\u8005\u6709\u6548\u7684\u8003\u8bc4\u5355\u5219\u4e0d\u5141\u8bb8\u8fdb\u884c\u53cd\u9988,\u8bf7\u6838\u5b9e!");
        }
        // Status 3 needs a remark; the finished statuses 1, 5 and 7 also need one and are handled
        // in the next block.
        if (vo.getScheduleStatus() == 3 && StringUtils.isEmpty(vo.getRemark())) {
            throw new BfpException("\u5b8c\u6210\u60c5\u51b5\u8bf4\u660e\u4e0d\u80fd\u4e3a\u7a7a,\u8bf7\u6838\u5b9e!");
        }
        // These are the finished codes: the date rule further down assigns 5 when the real end day
        // is after the planned end day, 7 when it is before and 1 when they are equal.
        if (vo.getScheduleStatus() == 1 || vo.getScheduleStatus() == 5 || vo.getScheduleStatus() == 7) {
            if (StringUtils.isEmpty(vo.getRemark())) {
                throw new BfpException("\u5b8c\u6210\u72b6\u6001\u5b8c\u6210\u60c5\u51b5\u8bf4\u660e\u4e0d\u80fd\u4e3a\u7a7a,\u8bf7\u6838\u5b9e!");
            }
            // a finished parent task requires all of its child tasks to be finished as well
            if ("MonthPlanAdjustLine".equals(vo.getClassCode())) {
                // The struId prefix selects this line and all its descendants in the same monthly
                // plan and task. The loop skips the line itself and throws on the first descendant
                // whose progress status is not 1, 5 or 7.
                MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO)this.findByPrimaryKey("MonthPlanAdjustLineVO", vo.getClassOid());
                if (!line.isLeaf()) {
                    List childs = this.getBfpDao().findByHQL(new StringBuilder(" from MonthPlanAdjustLineVO where struId like '").append(line.getStruId()).append("%' ").append("and taskSingleOid='").append(line.getTaskSingleOid()).append("' and parent.oid='").append(line.getParent().getOid()).append("'").toString());
                    if (childs != null) {
                        for (Object child : childs) {
                            MonthPlanAdjustLineVO ml = (MonthPlanAdjustLineVO)child;
                            if (ml.getOid().equals(line.getOid()) || ml.getProgressStatus() == 1 || ml.getProgressStatus() == 5 || ml.getProgressStatus() == 7) continue;
                            throw new BfpException(new StringBuilder(String.valueOf(line.getName())).append("\u4efb\u52a1\u5b58\u5728\u672a\u5b8c\u6210\u7684\u4e0b\u7ea7\u8282\u70b9\uff0c\u5176\u5b8c\u6210\u72b6\u6001\u4e0d\u53ef\u4ee5\u8bbe\u7f6e\u4e3a\u63d0\u524d\u5b8c\u6210,\u6309\u65f6\u5b8c\u6210\u6216\u5ef6\u671f\u5b8c\u6210\uff0c\u8bf7\u6838\u5b9e\uff01").toString());
                        }
                    }
                }
            } else if ("ProjectPlanLine".equals(vo.getClassCode())) {
                // Same descendant check for project plan lines, run through findBasePlansByHQL so
                // each descendant is loaded by the SQL-based assembly; here the filter is the
                // struid prefix plus the same plan, without the task oid.
                ProjectPlanLineVO line = (ProjectPlanLineVO)this.findBasePlanByPrimaryKey("ProjectPlanLine", vo.getClassOid());
                if (!line.isLeaf()) {
                    List childs = this.findBasePlansByHQL("ProjectPlanLine", new StringBuilder("where struid like '").append(line.getStruid()).append("%' and  parent.oid ='").append(line.getParent().getOid()).append("'").toString());
                    if (childs != null) {
                        for (Object child : childs) {
                            ProjectPlanLineVO ml = (ProjectPlanLineVO)child;
                            if (ml.getOid().equals(line.getOid()) || ml.getProgressStatus() == 1 || ml.getProgressStatus() == 5 || ml.getProgressStatus() == 7) continue;
                            throw new BfpException(new StringBuilder(String.valueOf(line.getName())).append("\u4efb\u52a1\u5b58\u5728\u672a\u5b8c\u6210\u7684\u4e0b\u7ea7\u8282\u70b9\uff0c\u5176\u5b8c\u6210\u72b6\u6001\u4e0d\u53ef\u4ee5\u8bbe\u7f6e\u4e3a\u63d0\u524d\u5b8c\u6210,\u6309\u65f6\u5b8c\u6210\u6216\u5ef6\u671f\u5b8c\u6210\uff0c\u8bf7\u6838\u5b9e\uff01").toString());
                        }
                    }
                }
            }
        }
        // Delay reason and remedial measure are kept only for statuses 2, 6 and 5, the ones the
        // delay-reason rule below can demand; any other status clears both, so old text is not
        // saved with a new status.
        if (vo.getScheduleStatus() != 2 && vo.getScheduleStatus() != 6 && vo.getScheduleStatus() != 5) {
            vo.setRemedialMeasure(null);
            vo.setDelayReason(null);
        }
        // The loaded plan is stored on the voucher, and writeSubmit and the findResponseDepartment
        // methods use a voucher's stored plan instead of loading it again.
        IBasePlanVO plan = vo.getPlan();
        if (plan == null) {
            plan = (IBasePlanVO)this.findBasePlanByPrimaryKey(vo.getClassCode(), vo.getClassOid());
            vo.setPlan(plan);
        }
        Date realEndDate = vo.getRealEndDate();
        // The planned end may be null for a plan without one; in that case the date-based status
        // rule below is skipped.
        Date planEndDate = plan.getPlanEndDate() == null ? null : (Date)plan.getPlanEndDate();
        // Company settings supply the un-feedback mode (values 2 and 3 are tested here and in
        // writePlanStatusInfoByFeedback), the date-check switch, the upload requirement and the
        // delay-reason switch.
        PlanManageSystemSetVO planManageSystemSet = ScheduleManagerSettingsUtil.getInstance().getSettings(vo.getCompany(), null);
        short unFeedBackType = planManageSystemSet.getUnFeedBackType();
        // Without a real end date, status 3 is refused once today, cut to midnight, is past the
        // planned end. Because of the cut, a plan ending at 00:00 today still passes: today at
        // 00:00 is not after it.
        if (realEndDate == null && planManageSystemSet.isFeedBackStatusDateCheck()) {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            Date today = c.getTime();
            if (today.after(planEndDate) && vo.getScheduleStatus() == 3) {
                throw new BfpException("\u5f53\u524d\u7cfb\u7edf\u65f6\u95f4\u8d85\u51fa\u8ba1\u5212\u7684\u8ba1\u5212\u7ed3\u675f\u65f6\u95f4,\u8be5\u4efb\u52a1\u72b6\u6001\u5df2\u5ef6\u671f,\u8bf7\u9009\u62e9\u6b63\u786e\u7684\u8fdb\u5ea6\u72b6\u6001!");
            }
        }
        // derive the completion status from the real end day compared with the planned end day
        if (planEndDate != null && realEndDate != null) {
            // Both dates are cut to midnight so only calendar days count. For example, with a
            // planned end on the 10th, a real end at 17:00 on the 10th compares equal and gives 1,
            // the 11th gives 5 and the 9th gives 7. Whenever a real end date is present, this
            // replaces whatever status the user picked, including an unfinished one.
            Calendar rc = Calendar.getInstance();
            rc.setTime(realEndDate);
            rc.set(Calendar.HOUR_OF_DAY, 0);
            rc.set(Calendar.MINUTE, 0);
            rc.set(Calendar.SECOND, 0);
            rc.set(Calendar.MILLISECOND, 0);
            Calendar pc = Calendar.getInstance();
            pc.setTime(planEndDate);
            pc.set(Calendar.HOUR_OF_DAY, 0);
            pc.set(Calendar.MINUTE, 0);
            pc.set(Calendar.SECOND, 0);
            pc.set(Calendar.MILLISECOND, 0);
            if (rc.getTime().getTime() > pc.getTime().getTime()) {
                vo.setScheduleStatus((short)5);
            } else if (rc.getTime().getTime() < pc.getTime().getTime()) {
                vo.setScheduleStatus((short)7);
            } else {
                vo.setScheduleStatus((short)1);
            }
        }
        // The responsible department, and the standard further down, always come from the plan and
        // overwrite anything set on the voucher.
        vo.setResponseDepartment(plan.getResponseDepart());
        if (plan instanceof ProjectPlanLineVO) {
            ProjectPlanLineVO mpal = (ProjectPlanLineVO)plan;
            // A negative plan type counts as unset and is filled from the project line's own type.
            if (vo.getPlanType() < 0) {
                vo.setPlanType(mpal.getPlanType());
            }
            String company = (String)BeanUtils.getValue(plan, "parent.company.oid");
            // In un-feedback mode 2, a project plan line with child lines cannot take feedback
            // directly; writeParentNodeStatusInfo updates such lines from their children instead.
            if (!plan.isLeaf() && unFeedBackType == 2) {
                throw new BfpException("\u8be5\u516c\u53f8\u8ba1\u5212\u53c2\u6570 '\u4e0a\u7ea7\u8282\u70b9\u4e0d\u53ef\u53cd\u9988\uff0c\u4e0b\u7ea7\u8282\u70b9\u81ea\u52a8\u66f4\u65b0\u4e0a\u7ea7\u8282\u70b9\u8fdb\u5ea6',\u8be5\u4efb\u52a1\u5b58\u5728\u4e0b\u7ea7\u8282\u70b9\uff0c\u4e0d\u53ef\u4ee5\u76f4\u63a5\u53cd\u9988\uff01");
            }
            // The project is copied from the plan only when the voucher has none.
            if (vo.getProject() == null) {
                vo.setProject(mpal.getProject());
            }
        } else if (plan instanceof MonthPlanAdjustLineVO) {
            // Monthly plan lines default to plan type 6 when none is set.
            if (vo.getPlanType() < 0) {
                vo.setPlanType((short)6);
            }
            MonthPlanAdjustLineVO mpal = (MonthPlanAdjustLineVO)plan;
            // A monthly line with child lines is refused whatever the un-feedback mode is, but
            // only when the line's own class code is MonthPlanAdjustLine.
            if (!mpal.isLeaf() && "MonthPlanAdjustLine".equals(mpal.getClassCode())) {
                throw new BfpException("\u8be5\u6708\u5ea6\u8ba1\u5212\u4efb\u52a1\u5b58\u5728\u5206\u89e3\u7684\u4e0b\u7ea7\u8282\u70b9\u4efb\u52a1\uff0c\u4e0d\u53ef\u4ee5\u76f4\u63a5\u53cd\u9988\uff01");
            }
            if (vo.getProject() == null) {
                vo.setProject(mpal.getProject());
            }
        }
        vo.setStandard(plan.getStandard());
        // A finished status sets schedule to 100 and needs a real end date. The date rule above
        // has already run, so reaching this point with 1, 5 or 7 and no real end date means the
        // user chose a finished status without giving the date.
        if (vo.getScheduleStatus() == 1 || vo.getScheduleStatus() == 5 || vo.getScheduleStatus() == 7) {
            vo.setSchedule(100);
            if (vo.getRealEndDate() == null) {
                throw new BfpException("\u5b9e\u9645\u5b8c\u6210\u65e5\u671f\u4e0d\u80fd\u4e3a\u7a7a,\u8bf7\u6838\u5b9e!");
            }
            if (vo.getRealStartDate() == null) {
                // default start date: real end date minus the planned duration
                Calendar c = Calendar.getInstance();
                c.setTime(vo.getRealEndDate());
                // Subtracting timelimit from zero gives a negative day count, and intValue
                // truncates it. With a real end on the 20th, a timelimit of 5 gives a start on the
                // 15th, and 2.5 gives the 18th.
                c.add(Calendar.DATE, BigDecimal.ZERO.subtract(plan.getTimelimit()).intValue());
                vo.setRealStartDate(new java.sql.Date(c.getTime().getTime()));
            }
            // When the company requires work results, the newest project plan line for the task
            // (by create time) decides: a workResults value of 1 makes at least one attachment
            // necessary. The row is read by position and cast to Integer, so the driver must
            // return that type for the column.
            Boolean projectPlanFeedbackUploadFiles = planManageSystemSet.isProjectPlanFeedbackUploadFiles();
            if (projectPlanFeedbackUploadFiles.booleanValue()) {
                int workResults = 0;
                sql = new StringBuilder("select top 1 FworkResults from tprojectPlanLine where  ftasksingleoid = '").append(sqlLiteral(vo.getTaskSingleOid())).append("'  order by fcreatetime desc").toString();
                List res = this.getBfpDao().findBySQL(sql);
                if (res != null && !res.isEmpty()) {
                    workResults = (Integer)((List)res.get(0)).get(0);
                    if (workResults == 1 && (vo.getAttachments() == null || vo.getAttachments().isEmpty())) {
                        throw new BfpException("\u5f53\u524d\u8282\u70b9\u9700\u8981\u4e0a\u4f20\u5de5\u4f5c\u6210\u679c\uff0c\u8bf7\u5148\u5728\u9644\u4ef6\u4e2d\u4e0a\u4f20\u540e\u518d\u6b21\u63d0\u4ea4\uff01");
                    }
                }
            }
        } else if (vo.getScheduleStatus() == 2 || vo.getScheduleStatus() == 6) {
            // Statuses 2 and 6 need an expected end date no earlier than the planned end. With a
            // planned end on the 10th, an expected end on the 9th is refused and one on the 10th
            // is accepted.
            if (vo.getExpecteEndDate() == null) {
                throw new BfpException("\u9884\u8ba1\u5b8c\u6210\u65e5\u671f\u4e0d\u80fd\u4e3a\u7a7a,\u8bf7\u6838\u5b9e\uff01");
            }
            if (planEndDate.getTime() > vo.getExpecteEndDate().getTime()) {
                throw new BfpException(new StringBuilder("\u9884\u8ba1\u5ef6\u671f\u65e5\u671f\u4e0d\u80fd\u5c0f\u4e8e\u8ba1\u5212\u7ed3\u675f\u65e5\u671f(").append(planEndDate).append("),\u8bf7\u6838\u5b9e\uff01").toString());
            }
        }
        // A negative schedule status means none was chosen. This check comes after the branches
        // above because they only compare against specific codes and let a negative value pass
        // through untouched.
        if (vo.getScheduleStatus() < 0) {
            throw new BfpException("\u5b8c\u6210\u8fdb\u5ea6\u4e0d\u80fd\u4e3a\u7a7a,\u8bf7\u6838\u5b9e\uff01");
        }
        // Date order is checked only when a real start exists; equal dates pass both checks.
        if (vo.getRealStartDate() != null) {
            if (vo.getRealEndDate() != null && vo.getRealStartDate().getTime() > vo.getRealEndDate().getTime()) {
                throw new BfpException("\u5b9e\u9645\u7ed3\u675f\u65e5\u671f\u5fc5\u987b\u2265\u5b9e\u9645\u5f00\u59cb\u65e5\u671f,\u8bf7\u6838\u5b9e\uff01");
            }
            if (vo.getExpecteEndDate() != null && vo.getRealStartDate().getTime() > vo.getExpecteEndDate().getTime()) {
                throw new BfpException("\u9884\u8ba1\u7ed3\u675f\u65e5\u671f\u5fc5\u987b\u2265\u5b9e\u9645\u5f00\u59cb\u65e5\u671f,\u8bf7\u6838\u5b9e\uff01");
            }
        }
        // A delay reason is required for statuses 6, 5 and 2 only while the company's
        // isWriteDelayReason switch is on. The negated condition sends that one case to the else
        // branch and every other case on to the delay calculation and the base save.
        if (!((vo.getScheduleStatus() == 6 || vo.getScheduleStatus() == 5 || vo.getScheduleStatus() == 2) && StringUtils.isEmpty(vo.getDelayReason()) && planManageSystemSet.isWriteDelayReason())) {
            Timestamp sd;
            // Delay is measured up to the real end date when there is one, otherwise up to the
            // expected end date; with neither, the voucher's delay days are left unchanged.
            java.sql.Date finishDate = vo.getRealEndDate() != null ? vo.getRealEndDate() : vo.getExpecteEndDate();
            if (finishDate != null) {
                // delay days are counted from the last valid expected end date, or from the planned end date
                List lists = this.getBfpDao().findBySQL(new StringBuilder("select top 1 FExpecteEndDate from TProjectPlanExecuteFeedBack where fstatus=3 and fsrcVoucherID is null and ftaskSingleOid='").append(sqlLiteral(vo.getTaskSingleOid())).append("' order by fcreateTime desc").toString());
                java.sql.Date dueDate = vo.getPlan().getPlanEndDate();
                // The first row is a one-column list (the variable lists is reused to hold it),
                // and a null expected end on that row leaves the planned end as the due date.
                if (lists != null && !lists.isEmpty() && (sd = (Timestamp)(lists = (List)lists.get(0)).get(0)) != null) {
                    dueDate = new java.sql.Date(sd.getTime());
                }
                if (dueDate != null) {
                    vo.setDelayDays(DateUtil.daysRealBetween(dueDate, finishDate));
                }
            }
            super.beforeSave(voucherVO);
        } else {
            throw new BfpException("\u5ef6\u671f\u8bf4\u660e\u4e0d\u80fd\u4e3a\u7a7a,\u8bf7\u6838\u5b9e\uff01");
        }
    }

    /**
     * Saves a review through the domain registered as Review, so the review goes through that
     * domain's save rules rather than this voucher's.
     */
    public void saveReviewDo(ReviewVO reviewVO) throws BfpException {
        ReviewDomain reviewDomain = (ReviewDomain)this.getDomain("Review");
        reviewDomain.save(reviewVO);
    }

    @Override
    public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
        return super.save(valueObject);
    }

    @Override
    public void remove(IBfpValueObject valueObject) throws BfpException {
        super.remove(valueObject);
    }

    /**
     * After a feedback is removed, a status 3 voucher's values must leave the plan line. The
     * newest remaining status 3 feedback for the same task, class code and class oid is replayed
     * onto the plan. With none left, a new feedback object carrying only those three keys is
     * replayed, so the line takes whatever values a fresh ProjectPlanExecuteFeedBackVO holds.
     * Removing a voucher in any other status leaves the plan untouched.
     */
    @Override
    protected void afterRemove(IVoucherVO tVoucher) throws BfpException {
        super.afterRemove(tVoucher);
        ProjectPlanExecuteFeedBackVO vo = (ProjectPlanExecuteFeedBackVO)tVoucher;
        ProjectPlanExecuteFeedBackVO previous = null;
        if (vo.getStatus() == 3) {
            // This query orders by createTime, while unWriteValidate orders by feedBackDate, so
            // the two can choose different predecessors when the two orders disagree.
            List ls = this.getBfpDao().findByHQL(new StringBuilder(" from ProjectPlanExecuteFeedBackVO where taskSingleOid='").append(sqlLiteral(vo.getTaskSingleOid())).append("' and classCode='").append(sqlLiteral(vo.getClassCode())).append("' and classOid='").append(sqlLiteral(vo.getClassOid())).append("' ").append("and oid <> '").append(sqlLiteral(vo.getOid())).append("' and status=3 order by createTime desc ").toString());
            if (CollectionUtils.isNotEmpty(ls)) {
                previous = (ProjectPlanExecuteFeedBackVO)ls.get(0);
            } else {
                previous = new ProjectPlanExecuteFeedBackVO();
                previous.setClassCode(vo.getClassCode());
                previous.setClassOid(vo.getClassOid());
                previous.setTaskSingleOid(vo.getTaskSingleOid());
            }
            this.writePlanStatusInfoByFeedback(previous);
        }
    }

    @Override
    public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
        return super.cancel(voucherVO);
    }

    /**
     * On submit, the target line's feedback flag is set to 2 before the base submit:
     * FbackFeedStatus for project plan lines and ffeedbackStatus for monthly plan lines. The flag
     * passes in autoUpdatePlanProgressStatus skip lines at 2, so a submitted line is not set back
     * to flag 1 by them. Other class codes only run the base submit.
     */
    @Override
    public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
        ProjectPlanExecuteFeedBackVO vo = (ProjectPlanExecuteFeedBackVO)valueObject;
        IBasePlanVO plan = (IBasePlanVO)(vo.getPlan() == null ? this.findBasePlanByPrimaryKey(vo.getClassCode(), vo.getClassOid()) : vo.getPlan());
        if (plan != null) {
            if ("ProjectPlanLine".equals(vo.getClassCode())) {
                this.getBfpDao().executeBySQL(new StringBuilder("update TProjectPlanLine set FbackFeedStatus=2 where foid='").append(sqlLiteral(plan.getOid())).append("'").toString(), new Object[0]);
            } else if ("MonthPlanAdjustLine".equals(vo.getClassCode())) {
                this.getBfpDao().executeBySQL(new StringBuilder("update TMonthPlanAdjustLine set ffeedbackStatus=2 where foid='").append(sqlLiteral(plan.getOid())).append("'").toString(), new Object[0]);
            }
        }
        super.writeSubmit(valueObject);
    }

    /**
     * Resets the feedback flag that writeSubmit set, but only for a target line that is a leaf in
     * a plan of status 3; any other line keeps its flag. The new value is the newest other
     * voucher's status for the same task and line (by feedBackDate), or 1 under the feedback cycle
     * rule.
     */
    @Override
    public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
        ProjectPlanExecuteFeedBackVO vo = (ProjectPlanExecuteFeedBackVO)valueObject;
        List lines = null;
        // feedBackCycleNumber is read for the current company; a value of 0 or less turns the
        // cycle rule off.
        int feedbackCycle = (Integer)ScheduleManagerSettingsUtil.getInstance().getSettingValue("feedBackCycleNumber", this.getCompany(), null);
        if ("ProjectPlanLine".equals(vo.getClassCode())) {
            // At most one row comes back, because the query filters on the line's own oid; the
            // loop form is the same as in the monthly branch below.
            lines = this.getBfpDao().findBySQL(new StringBuilder("select mpal.foid oid,mpal.fname name,mpal.FbackFeedStatus backFeedStatus,mpal.FlastbackFeedDate lastBackFeedDate from TProjectPlanLine mpal LEFT JOIN TProjectPlan mpa on mpa.foid=mpal.fParent where mpal.foid ='").append(sqlLiteral(vo.getClassOid())).append("' and mpal.FISLEAF=1 and mpa.fStatus=3 ").toString(), true);
            if (lines != null) {
                for (Object line1 : lines) {
                    Map line = (Map)line1;
                    // The other vouchers of the same task and line, newest first, come back as
                    // [oid, status] arrays; element [1], the voucher status, is what gets written
                    // as the flag.
                    List ls = this.getBfpDao().findByHQL(new StringBuilder("select oid,status  from ProjectPlanExecuteFeedBackVO  where taskSingleOid='").append(sqlLiteral(vo.getTaskSingleOid())).append("' and classCode='").append(sqlLiteral(vo.getClassCode())).append("' and classOid='").append(sqlLiteral(vo.getClassOid())).append("' and oid <>'").append(sqlLiteral(vo.getOid())).append("' order by feedBackDate desc ").toString());
                    // The cycle rule applies only when the flag is not 2. If the last feedback is
                    // no more than cycle + 1 days old by DateUtil.daysBetween, the newest other
                    // voucher's status is copied; otherwise the flag becomes 1. With cycle 7, a
                    // day count of 8 copies the status (8 <= 8) and 9 sets flag 1.
                    if (feedbackCycle > 0 && !"2".equals(new StringBuilder().append(line.get("backFeedStatus")).toString())) {
                        Timestamp lastBackFeedDate = (Timestamp)line.get("lastBackFeedDate");
                        if (lastBackFeedDate != null && DateUtil.daysBetween(new java.sql.Date(lastBackFeedDate.getTime()), new java.sql.Date(System.currentTimeMillis())) <= feedbackCycle + 1) {
                            if (ls != null && !ls.isEmpty()) {
                                this.getBfpDao().executeBySQL(new StringBuilder("update TProjectPlanLine set FbackFeedStatus=").append(((Object[])ls.get(0))[1]).append(" where foid='").append(line.get("oid")).append("'").toString(), new Object[0]);
                            }
                            continue;
                        }
                        this.getBfpDao().executeBySQL(new StringBuilder("update TProjectPlanLine set FbackFeedStatus=1 where foid='").append(line.get("oid")).append("'").toString(), new Object[0]);
                        continue;
                    }
                    // When the flag is 2, the usual state after writeSubmit, or when the cycle
                    // rule is off, the newest other voucher's status is written; with no other
                    // voucher the flag stays as it is.
                    if (ls == null || ls.isEmpty()) continue;
                    this.getBfpDao().executeBySQL(new StringBuilder("update TProjectPlanLine set FbackFeedStatus=").append(((Object[])ls.get(0))[1]).append(" where foid='").append(line.get("oid")).append("'").toString(), new Object[0]);
                }
            }
        } else if ("MonthPlanAdjustLine".equals(vo.getClassCode())) {
            // Monthly plan lines follow the same rules with their own columns: ffeedbackStatus,
            // fendFeedbackDate, the leaf column fLeaf and the plan table TMONTHPLANADJUST.
            lines = this.getBfpDao().findBySQL(new StringBuilder("select mpal.foid oid,mpal.fname name,mpal.ffeedbackStatus backFeedStatus,mpal.fendFeedbackDate lastBackFeedDate from TMonthPlanAdjustLine mpal LEFT JOIN TMONTHPLANADJUST mpa on mpa.foid=mpal.fParent where mpal.foid='").append(sqlLiteral(vo.getClassOid())).append("' and mpal.fLeaf=1 and mpa.fStatus=3").toString(), true);
            if (lines != null) {
                for (Object line1 : lines) {
                    Map line = (Map)line1;
                    List ls = this.getBfpDao().findByHQL(new StringBuilder("select oid,status  from ProjectPlanExecuteFeedBackVO  where taskSingleOid='").append(sqlLiteral(vo.getTaskSingleOid())).append("' and classCode='").append(sqlLiteral(vo.getClassCode())).append("' and classOid='").append(sqlLiteral(vo.getClassOid())).append("' and oid <>'").append(sqlLiteral(vo.getOid())).append("' order by feedBackDate desc ").toString());
                    if (feedbackCycle > 0 && !"2".equals(new StringBuilder().append(line.get("backFeedStatus")).toString())) {
                        Timestamp lastBackFeedDate = (Timestamp)line.get("lastBackFeedDate");
                        if (lastBackFeedDate != null && DateUtil.daysBetween(new java.sql.Date(lastBackFeedDate.getTime()), new java.sql.Date(System.currentTimeMillis())) <= feedbackCycle + 1) {
                            if (ls != null && !ls.isEmpty()) {
                                this.getBfpDao().executeBySQL(new StringBuilder("update TMonthPlanAdjustLine set ffeedbackStatus=").append(((Object[])ls.get(0))[1]).append(" where foid='").append(line.get("oid")).append("'").toString(), new Object[0]);
                            }
                            continue;
                        }
                        this.getBfpDao().executeBySQL(new StringBuilder("update TMonthPlanAdjustLine set ffeedbackStatus=1 where foid='").append(line.get("oid")).append("'").toString(), new Object[0]);
                        continue;
                    }
                    if (ls == null || ls.isEmpty()) continue;
                    this.getBfpDao().executeBySQL(new StringBuilder("update TMonthPlanAdjustLine set ffeedbackStatus=").append(((Object[])ls.get(0))[1]).append(" where foid='").append(line.get("oid")).append("'").toString(), new Object[0]);
                }
            }
        }
        super.unWriteSubmit(valueObject);
    }

    /**
     * When validation is undone, the plan is rebuilt from the newest other status 3 feedback of
     * the same task, class code and class oid, ordered by feedBackDate. With none left, a new
     * feedback object with schedule status 3 is replayed, so the line goes back to status 3 with
     * that object's empty dates and progress. The plan is rewritten before the base
     * unWriteValidate runs.
     */
    @Override
    public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
        ProjectPlanExecuteFeedBackVO vo = (ProjectPlanExecuteFeedBackVO)valueObject;
        ProjectPlanExecuteFeedBackVO previous = null;
        List ls = this.getBfpDao().findByHQL(new StringBuilder(" from ProjectPlanExecuteFeedBackVO where taskSingleOid='").append(sqlLiteral(vo.getTaskSingleOid())).append("' and classCode='").append(sqlLiteral(vo.getClassCode())).append("' and classOid='").append(sqlLiteral(vo.getClassOid())).append("' ").append("and oid <> '").append(sqlLiteral(valueObject.getOid())).append("' and status=3 order by feedBackDate desc ").toString());
        if (CollectionUtils.isNotEmpty(ls)) {
            previous = (ProjectPlanExecuteFeedBackVO)ls.get(0);
        } else {
            previous = new ProjectPlanExecuteFeedBackVO();
            previous.setClassCode(vo.getClassCode());
            previous.setClassOid(vo.getClassOid());
            previous.setTaskSingleOid(vo.getTaskSingleOid());
            previous.setScheduleStatus((short)3);
        }
        this.writePlanStatusInfoByFeedback(previous);
        super.unWriteValidate(valueObject);
    }

    /**
     * Adds the ancestor lines of the node with the given struId to parents, nearest first. It cuts
     * off the last segment and looks up non-leaf lines with exactly that struId in plans of status
     * 3, plus the extra HQL in where. For example, 000100020003 adds lines with 00010002, recurses
     * and adds 0001, then stops because 0001 is only 4 long. Each match starts its own recursion,
     * so if several lines share a prefix, the higher ancestors are added once per match.
     */
    public void getAllParentNode(String classCode, List parents, String struId, String where) throws BfpException {
        // struid encodes the tree path in segments of 4 characters
        if (struId.length() <= 4) {
            return;
        }
        String ss = struId.substring(0, struId.length() - 4);
        struId.substring(0, 4);
        List ls = this.findBasePlansByHQL(classCode, new StringBuilder("where struid = '").append(ss).append("' and isLeaf=0 and parent.status=3 ").append(where).toString());
        if (ls != null) {
            for (Object b : ls) {
                parents.add(b);
                this.getAllParentNode(classCode, parents, ss, where);
            }
        }
    }

    /**
     * Writes one feedback onto its target plan and onto everything that depends on it, and does
     * nothing if no entity row matches the class code and oid. A monthly line feedback updates
     * that line, its score, its plan's completion and possibly a superior line, then finds the
     * matching project plan line by task oid; a project line feedback loads that line directly.
     * The project line is then updated by SQL, generated feedback may be inserted for linked
     * lines, a special plan master may be updated, and ancestors are recalculated.
     */
    public void writePlanStatusInfoByFeedback(ProjectPlanExecuteFeedBackVO feedBackVO) throws BfpException {
        // entityName accepts only identifier characters before the class code is joined into the
        // HQL entity name; the selected planEndDate is cast to java.sql.Date.
        List lists = this.getBfpDao().findByHQL(new StringBuilder("select planEndDate from ").append(entityName(feedBackVO.getClassCode())).append("VO where oid='").append(sqlLiteral(feedBackVO.getClassOid())).append("'").toString());
        java.sql.Date planEndDate = null;
        if (lists != null && !lists.isEmpty()) {
            planEndDate = (java.sql.Date)lists.get(0);
            java.sql.Date expecteEndDate = feedBackVO.getExpecteEndDate();
            if (expecteEndDate == null) {
                expecteEndDate = feedBackVO.getRealEndDate();
            }
            // The delay runs from the planned end to the expected end, or to the real end when no
            // expected end is given; the same value goes to the monthly line, the superior line
            // and the project line.
            int delay = DateUtil.daysBetween(planEndDate, expecteEndDate);
            // taskPlanVO becomes the project plan line to update and schedule the progress to
            // apply to it. monthPlanFeedback limits that update to raising progress,
            // monthPlanHaveProjectPlanFeedbak triggers a generated feedback, and taskgetscore
            // carries the monthly line's score over to the project line.
            ProjectPlanLineVO taskPlanVO = null;
            int schedule = feedBackVO.getSchedule();
            boolean monthPlanFeedback = false;
            boolean monthPlanHaveProjectPlanFeedbak = false;
            BigDecimal taskgetscore = BigDecimal.ZERO;
            PlanManageSystemSetVO setting = ScheduleManagerSettingsUtil.getInstance().getSettings(feedBackVO.getCompany(), null);
            short unFeedBackType = setting.getUnFeedBackType();
            if ("MonthPlanAdjustLine".equals(feedBackVO.getClassCode())) {
                // The monthly line takes every feedback field plus feedback flag 3 and oprStatus
                // 2. gettaskscore runs before the update, so the score it computes is saved with
                // the line.
                MonthPlanAdjustLineVO mpal = (MonthPlanAdjustLineVO)this.findByPrimaryKey("MonthPlanAdjustLineVO", feedBackVO.getClassOid());
                if (mpal != null) {
                    mpal.setProgressStatus(feedBackVO.getScheduleStatus());
                    mpal.setEndFeedbackDate(feedBackVO.getFeedBackDate());
                    mpal.setRealEndDate(feedBackVO.getRealEndDate());
                    mpal.setRealBeginDate(feedBackVO.getRealStartDate());
                    mpal.setExpecteEndDate(feedBackVO.getExpecteEndDate());
                    mpal.setProgressRemark(feedBackVO.getRemark());
                    mpal.setSchedule(feedBackVO.getSchedule());
                    mpal.setDelay(new BigDecimal(delay));
                    mpal.setDelayReasonClassfiy(feedBackVO.getDelayReasonClassfiy());
                    mpal.setDelayReason(feedBackVO.getDelayReason());
                    mpal.setRemedialMeasure(feedBackVO.getRemedialMeasure());
                    mpal.setFeedbackStatus((short)3);
                    mpal.setCheckPersonScore(feedBackVO.getCheckPersonScore());
                    mpal.setCheckEvaluationExplain(feedBackVO.getCheckEvaluationExplain());
                    mpal.setOprStatus((short)2);
                    this.gettaskscore(mpal, feedBackVO.getCreateTime(), mpal.getRealEndDate());
                    this.getBfpDao().update(mpal);
                    taskgetscore = mpal.getTaskGerScore();
                    // Completion of the whole monthly plan is recalculated from all its lines
                    // after this line is saved, and the plan's lastUpdTime is set to now.
                    MonthPlanAdjustVO mpa = (MonthPlanAdjustVO)this.findByPrimaryKey("MonthPlanAdjustVO", mpal.getParent().getOid());
                    this.getmonthlyCompletion(mpa);
                    mpa.setLastUpdTime(new Timestamp(new Date().getTime()));
                    this.getBfpDao().update(mpa);
                    // By default the project line is found through this monthly line's own task
                    // oid; a superior task below can replace it.
                    String taskSingleOid = mpal.getTaskSingleOid();
                    // For a finished feedback on a line whose planClassify is not 6, the project
                    // line receives the monthly line's parentSchedule instead of the feedback's
                    // schedule. A top-level line (struId of one 4-character segment) whose
                    // parentSchedule is not positive counts as 100.
                    if (mpal.getPlanClassify() != 6 && (feedBackVO.getScheduleStatus() == 7 || feedBackVO.getScheduleStatus() == 5 || feedBackVO.getScheduleStatus() == 1)) {
                        schedule = mpal.getParentSchedule();
                        if (!(mpal.getStruId() == null || mpal.getStruId().length() != 4 || schedule > 0)) {
                            schedule = 100;
                        }
                        monthPlanFeedback = true;
                    }
                    // Unless the un-feedback mode is 3, a superior task links this monthly line to
                    // another monthly line. That line's task oid then picks the project line, and
                    // a generated feedback is inserted for it.
                    if (!(StringUtils.isEmpty(mpal.getSuperiorTask()) || unFeedBackType == 3)) {
                        MonthPlanAdjustLineVO superiorTask = (MonthPlanAdjustLineVO)this.findByPrimaryKey("MonthPlanAdjustLineVO", mpal.getSuperiorTask());
                        if (superiorTask != null) {
                            taskSingleOid = superiorTask.getTaskSingleOid();
                            monthPlanHaveProjectPlanFeedbak = true;
                        }
                        // A finished feedback raises the superior line only when its schedule is
                        // below this line's parentSchedule. Below 100, only the schedule is
                        // copied; at 100, the superior also takes the feedback's status, dates,
                        // remark and delay details. For example, a superior at 40 with
                        // parentSchedule 60 moves to 60.
                        if ((feedBackVO.getScheduleStatus() == 7 || feedBackVO.getScheduleStatus() == 5 || feedBackVO.getScheduleStatus() == 1) && superiorTask != null && superiorTask.getSchedule() < mpal.getParentSchedule()) {
                            if (mpal.getParentSchedule() < 100) {
                                superiorTask.setSchedule(mpal.getParentSchedule());
                            } else {
                                superiorTask.setProgressStatus(feedBackVO.getScheduleStatus());
                                superiorTask.setEndFeedbackDate(feedBackVO.getFeedBackDate());
                                superiorTask.setRealEndDate(feedBackVO.getRealEndDate());
                                superiorTask.setRealBeginDate(feedBackVO.getRealStartDate());
                                superiorTask.setExpecteEndDate(feedBackVO.getExpecteEndDate());
                                superiorTask.setProgressRemark(feedBackVO.getRemark());
                                superiorTask.setSchedule(mpal.getParentSchedule());
                                superiorTask.setDelay(new BigDecimal(delay));
                                superiorTask.setDelayReasonClassfiy(feedBackVO.getDelayReasonClassfiy());
                                superiorTask.setDelayReason(feedBackVO.getDelayReason());
                                superiorTask.setRemedialMeasure(feedBackVO.getRemedialMeasure());
                            }
                            superiorTask.setFeedbackStatus((short)3);
                            superiorTask.setOprStatus((short)2);
                            this.getBfpDao().update(superiorTask);
                        }
                    }
                    // The newest line by lastUpdTime among project plan lines with that task oid
                    // in plans of status 3 is chosen.
                    List list = this.findBasePlansByHQL("ProjectPlanLine", new StringBuilder("where taskSingleOid='").append(taskSingleOid).append("' and parent.status=3 order by lastUpdTime desc ").toString());
                    if (list != null && !list.isEmpty()) {
                        taskPlanVO = (ProjectPlanLineVO)list.get(0);
                    }
                    // A feedback produced from a check plan line (srcVoucherID CheckPlanLine) must
                    // not overwrite a project line whose last feedback date is later than this
                    // feedback's date. Dropping taskPlanVO skips the whole project line update.
                    if ("CheckPlanLine".equals(feedBackVO.getSrcVoucherID()) && taskPlanVO != null && taskPlanVO.getLastbackFeedDate() != null && taskPlanVO.getLastbackFeedDate().getTime() > feedBackVO.getFeedBackDate().getTime()) {
                        taskPlanVO = null;
                    }
                }
            }
            // For a project plan line feedback, monthPlanFeedback stays false, so the full update
            // below always runs.
            if ("ProjectPlanLine".equals(feedBackVO.getClassCode())) {
                taskPlanVO = (ProjectPlanLineVO)this.findBasePlanByPrimaryKey("ProjectPlanLine", feedBackVO.getClassOid());
            }
            // Lines in status 10 are not written here, matching the status 10 exclusion in every
            // query of autoUpdatePlanProgressStatus.
            if (taskPlanVO != null && taskPlanVO.getProgressStatus() != 10) {
                taskPlanVO.setDelayReasonClassfiy(feedBackVO.getDelayReasonClassfiy());
                taskPlanVO.setDelayReason(feedBackVO.getDelayReason());
                taskPlanVO.setRemedialMeasure(feedBackVO.getRemedialMeasure());
                taskPlanVO.setFinallyRemark(feedBackVO.getRemark());
                taskPlanVO.setCheckPersonScore(feedBackVO.getCheckPersonScore());
                taskPlanVO.setCheckEvaluationExplain(feedBackVO.getCheckEvaluationExplain());
                // A finished monthly feedback with schedule below 100 only raises the project
                // line's progress and never lowers it: progress 40 with schedule 60 becomes 60,
                // and with schedule 30 it stays 40. Status and dates are not touched in this case.
                if (monthPlanFeedback && schedule < 100) {
                    if (schedule > taskPlanVO.getProgress().intValue()) {
                        taskPlanVO.setProgress(new BigDecimal(schedule));
                    }
                } else {
                    // Otherwise the previous status is kept in oldprogressStatus, and status,
                    // dates, progress and delay are taken from the feedback.
                    taskPlanVO.setOldprogressStatus(taskPlanVO.getProgressStatus());
                    taskPlanVO.setProgressStatus(feedBackVO.getScheduleStatus());
                    taskPlanVO.setLastbackFeedDate(feedBackVO.getFeedBackDate() == null ? null : new java.sql.Date(feedBackVO.getFeedBackDate().getTime()));
                    taskPlanVO.setRealBeginDate(feedBackVO.getRealStartDate() == null ? null : feedBackVO.getRealStartDate());
                    // For plan types 1 and 8, end dates are copied only for status 3 or when the
                    // feedback's writeDate flag is set; other plan types always copy them, nulls
                    // included.
                    if (feedBackVO.getPlanType() == 1 || feedBackVO.getPlanType() == 8) {
                        if (feedBackVO.getScheduleStatus() == 3 || feedBackVO.isWriteDate()) {
                            taskPlanVO.setRealEndDate(feedBackVO.getRealEndDate() == null ? null : feedBackVO.getRealEndDate());
                            taskPlanVO.setExpecteEndDate(feedBackVO.getExpecteEndDate() == null ? null : feedBackVO.getExpecteEndDate());
                        }
                    } else {
                        taskPlanVO.setRealEndDate(feedBackVO.getRealEndDate() == null ? null : feedBackVO.getRealEndDate());
                        taskPlanVO.setExpecteEndDate(feedBackVO.getExpecteEndDate() == null ? null : feedBackVO.getExpecteEndDate());
                    }
                    taskPlanVO.setProgress(new BigDecimal(feedBackVO.getSchedule()));
                    taskPlanVO.setDelay(delay);
                }
                // Flag 3 is set for every outcome of this block.
                taskPlanVO.setBackFeedStatus((short)3);
                // SQL literals for the update statements below; text values have their quotes doubled
                String realEndDateStr = taskPlanVO.getRealEndDate() == null ? "null" : new StringBuilder("'").append(taskPlanVO.getRealEndDate()).append("'").toString();
                String realStartDateStr = taskPlanVO.getRealBeginDate() == null ? "null" : new StringBuilder("'").append(taskPlanVO.getRealBeginDate()).append("'").toString();
                String expecteEndDateStr = taskPlanVO.getExpecteEndDate() == null ? "null" : new StringBuilder("'").append(taskPlanVO.getExpecteEndDate()).append("'").toString();
                String lastBackFeedDateStr = taskPlanVO.getLastbackFeedDate() == null ? "null" : new StringBuilder("'").append(taskPlanVO.getLastbackFeedDate()).append("'").toString();
                String finallyRemark = taskPlanVO.getFinallyRemark() == null ? "null" : new StringBuilder("'").append(taskPlanVO.getFinallyRemark().replace("'", "''")).append("'").toString();
                String delayReasonClassfiy = taskPlanVO.getDelayReasonClassfiy() == null ? "null" : new StringBuilder("'").append(taskPlanVO.getDelayReasonClassfiy().getOid()).append("'").toString();
                String delayReason = taskPlanVO.getDelayReason() == null ? "null" : new StringBuilder("'").append(taskPlanVO.getDelayReason().replace("'", "''")).append("'").toString();
                String remedialMeasure = taskPlanVO.getRemedialMeasure() == null ? "null" : new StringBuilder("'").append(taskPlanVO.getRemedialMeasure().replace("'", "''")).append("'").toString();
                String CheckEvaluationExplain = taskPlanVO.getCheckEvaluationExplain() == null ? "null" : new StringBuilder("'").append(taskPlanVO.getCheckEvaluationExplain().replace("'", "''")).append("'").toString();
                // Milestones always use control level 0 when the ruleKPI value is looked up. That
                // value and the line's kpiScoreValue go into ScheduleManagerHelper.calkpiGetScore
                // together with the planned and real end dates.
                short controlLevel = taskPlanVO.getControlLevel();
                if (taskPlanVO.isIsMilestone()) {
                    controlLevel = 0;
                }
                int kpiScoreValue = taskPlanVO.getKpiScoreValue();
                int ruleKpi = ScheduleManagerSettingsUtil.getInstance().getKpiassessmentFractionKPIvalue(taskPlanVO.getCompany(), null, "ruleKPI", controlLevel);
                int kpiGetScore = ScheduleManagerHelper.calkpiGetScore(taskPlanVO.getPlanEndDate(), taskPlanVO.getRealEndDate(), kpiScoreValue, ruleKpi);
                taskPlanVO.setKpiGetScore(kpiGetScore);
                int taskScoreValue = taskPlanVO.getTaskScoreValue();
                // Only statuses 7 and 1 give the line's full taskScoreValue. Any other status
                // keeps the monthly line's computed score, or zero for a project plan feedback.
                if (feedBackVO.getScheduleStatus() == 7 || feedBackVO.getScheduleStatus() == 1) {
                    taskgetscore = NumberUtils.getBD(taskScoreValue);
                }
                // The update matches fTaskSingleOid, not the line's oid, so every project plan
                // line sharing the task oid receives the same values. For a line with class code
                // MonthPlanAdjustLine in status 10, FPROGRESSSTATUS is left out and the stored
                // status remains.
                if (taskPlanVO.getClassCode().equals("MonthPlanAdjustLine")) {
                    if (taskPlanVO.getProgressStatus() == 10) {
                        this.getBfpDao().executeBySQL(new StringBuilder("update TProjectPlanLine set FOldPROGRESSSTATUS=").append(taskPlanVO.getOldprogressStatus()).append(",FREALENDDATE=").append(realEndDateStr).append(",FREALSTARTDATE=").append(realStartDateStr).append(",ftaskGetScore=").append(taskgetscore).append(",fkpiGetScore=").append(kpiGetScore).append(",FexpecteEndDate=").append(expecteEndDateStr).append(",FlastbackFeedDate=").append(lastBackFeedDateStr).append(",ffinallyRemark=").append(finallyRemark).append(",FDELAYREASONCLASSFIY=").append(delayReasonClassfiy).append(",fdelayReason=").append(delayReason).append(",fremedialMeasure=").append(remedialMeasure).append(",fdelay=").append(delay).append(",fcheckPersonScore=").append(feedBackVO.getCheckPersonScore()).append(",fcheckEvaluationExplain=").append(CheckEvaluationExplain).append(",FCURRENTPROGRESS=").append(taskPlanVO.getProgress()).append(",FbackFeedStatus=").append(3).append(" where fTaskSingleOid='").append(taskPlanVO.getTaskSingleOid()).append("'").toString(), new Object[0]);
                    } else {
                        this.getBfpDao().executeBySQL(new StringBuilder("update TProjectPlanLine set FPROGRESSSTATUS=").append(taskPlanVO.getProgressStatus()).append(",FOldPROGRESSSTATUS=").append(taskPlanVO.getOldprogressStatus()).append(",FREALENDDATE=").append(realEndDateStr).append(",ftaskGetScore=").append(taskgetscore).append(",fkpiGetScore=").append(kpiGetScore).append(",FREALSTARTDATE=").append(realStartDateStr).append(",FexpecteEndDate=").append(expecteEndDateStr).append(",FlastbackFeedDate=").append(lastBackFeedDateStr).append(",ffinallyRemark=").append(finallyRemark).append(",FDELAYREASONCLASSFIY=").append(delayReasonClassfiy).append(",fdelayReason=").append(delayReason).append(",fremedialMeasure=").append(remedialMeasure).append(",fdelay=").append(delay).append(",fcheckPersonScore=").append(feedBackVO.getCheckPersonScore()).append(",fcheckEvaluationExplain=").append(CheckEvaluationExplain).append(",FCURRENTPROGRESS=").append(taskPlanVO.getProgress()).append(",FbackFeedStatus=").append(3).append(" where fTaskSingleOid='").append(taskPlanVO.getTaskSingleOid()).append("'").toString(), new Object[0]);
                    }
                } else {
                    // Project lines with any other class code always get the full update, progress
                    // status included.
                    this.getBfpDao().executeBySQL(new StringBuilder("update TProjectPlanLine set FPROGRESSSTATUS=").append(taskPlanVO.getProgressStatus()).append(",FOldPROGRESSSTATUS=").append(taskPlanVO.getOldprogressStatus()).append(",FREALENDDATE=").append(realEndDateStr).append(",ftaskGetScore=").append(taskgetscore).append(",fkpiGetScore=").append(kpiGetScore).append(",FREALSTARTDATE=").append(realStartDateStr).append(",FexpecteEndDate=").append(expecteEndDateStr).append(",FlastbackFeedDate=").append(lastBackFeedDateStr).append(",ffinallyRemark=").append(finallyRemark).append(",FDELAYREASONCLASSFIY=").append(delayReasonClassfiy).append(",fdelayReason=").append(delayReason).append(",fremedialMeasure=").append(remedialMeasure).append(",fdelay=").append(delay).append(",fcheckPersonScore=").append(feedBackVO.getCheckPersonScore()).append(",fcheckEvaluationExplain=").append(CheckEvaluationExplain).append(",FCURRENTPROGRESS=").append(taskPlanVO.getProgress()).append(",FbackFeedStatus=").append(3).append(" where fTaskSingleOid='").append(taskPlanVO.getTaskSingleOid()).append("'").toString(), new Object[0]);
                }
                // record a generated feedback on the project plan line fed from the monthly plan
                if (monthPlanHaveProjectPlanFeedbak) {
                    // The line is reloaded so the generated feedback shows the values just written
                    // by SQL. Nothing is inserted for a line in status 10 or when the source
                    // feedback has no voucher ID.
                    taskPlanVO = (ProjectPlanLineVO)this.findBasePlanByPrimaryKey("ProjectPlanLine", taskPlanVO.getOid());
                    if (taskPlanVO != null && taskPlanVO.getProgressStatus() != 10 && feedBackVO.getVoucherID() != null) {
                        try {
                            // The clone gets a fresh oid and oprStatus 1 so insert treats it as a
                            // new row. Each attachment is cloned and given a fresh oid and
                            // oprStatus 1 in the same way, and the copies replace the clone's
                            // attachment set.
                            ProjectPlanExecuteFeedBackVO copy = (ProjectPlanExecuteFeedBackVO)feedBackVO.clone();
                            if (copy.getAttachments() != null && !copy.getAttachments().isEmpty()) {
                                Collection attas = copy.getAttachments();
                                HashSet<AttachmentVO> attachments = new HashSet<AttachmentVO>();
                                Iterator it = attas.iterator();
                                while (it.hasNext()) {
                                    AttachmentVO at = (AttachmentVO)it.next();
                                    at = (AttachmentVO)at.clone();
                                    at.setOprStatus((short)1);
                                    at.setOid(StringUtils.gennerateCode());
                                    attachments.add(at);
                                }
                                copy.setAttachments(attachments);
                            }
                            copy.setOprStatus((short)1);
                            copy.setOid(StringUtils.gennerateCode());
                            copy.setTaskSingleOid(taskPlanVO.getTaskSingleOid());
                            // The srcVoucherID is set to a fixed marker text. Because it is not
                            // null, this generated voucher is ignored by beforeSave's due-date
                            // lookup and by the latest-feedback columns in
                            // autoUpdatePlanProgressStatus.
                            copy.setSrcVoucherID("\u6708\u5ea6\u8ba1\u5212\u53cd\u9988\u751f\u6210");
                            copy.setClassCode("ProjectPlanLine");
                            copy.setClassOid(taskPlanVO.getOid());
                            // Schedule, status, start and remark come from the reloaded project
                            // line, so the generated voucher records that line's state. Its status
                            // is 3, so it appears among status 3 feedback in later lookups.
                            copy.setSchedule(taskPlanVO.getProgress() == null ? 0 : taskPlanVO.getProgress().intValue());
                            copy.setRealStartDate(taskPlanVO.getRealBeginDate() == null ? feedBackVO.getRealStartDate() : taskPlanVO.getRealBeginDate());
                            copy.setScheduleStatus(taskPlanVO.getProgressStatus());
                            copy.setRemark(taskPlanVO.getFinallyRemark());
                            copy.setStatus((short)3);
                            this.getBfpDao().insert(copy);
                        }
                        catch (CloneNotSupportedException e) {
                            // A clone failure is only printed; the project line update above has
                            // already run.
                            e.printStackTrace();
                        }
                    }
                }
                // While the company setting isSpecialPlanValidmasterPlan is on, a line of plan
                // type 8 or 2 that is linked to a master line also updates that master. The number
                // of the master's leaf lines without a real end date decides whether the master is
                // closed or only annotated.
                if (setting.isSpecialPlanValidmasterPlan() && (taskPlanVO.getPlanType() == 8 || taskPlanVO.getPlanType() == 2) && taskPlanVO.getProjectPlanMasterOid() != null && !StringUtils.isEmpty(taskPlanVO.getProjectPlanMasterOid())) {
                    // The count row is read by position and cast to Integer.
                    List list = this.getBfpDao().findBySQL(new StringBuilder("select count(*) from TProjectPlanLine where fprojectplanMasteroid='").append(taskPlanVO.getProjectPlanMasterOid()).append("' and FISLEAF=1 and frealEndDate is null ").toString());
                    list = (List)list.get(0);
                    int c = (Integer)list.get(0);
                    // The master's remark is the line's name and final remark joined by a dash,
                    // for example Foundation-done, with quotes doubled like the other text
                    // literals.
                    String remark = new StringBuilder(String.valueOf(taskPlanVO.getName())).append("-").append(taskPlanVO.getFinallyRemark()).toString();
                    finallyRemark = new StringBuilder("'").append(remark.replace("'", "''")).append("'").toString();
                    // With no open leaf left, the master and the non-leaf lines under the same
                    // master take this line's dates, remark, delay details, progress and flag 3,
                    // but only when the line's class code is MonthPlanAdjustLine. The status
                    // column is written only in the status 10 branch.
                    if (c == 0) {
                        if (taskPlanVO.getClassCode().equals("MonthPlanAdjustLine")) {
                            if (taskPlanVO.getProgressStatus() == 10) {
                                this.getBfpDao().executeBySQL(new StringBuilder("update TProjectPlanLine set FPROGRESSSTATUS=").append(taskPlanVO.getProgressStatus()).append(",FREALENDDATE=").append(realEndDateStr).append(",FexpecteEndDate=").append(expecteEndDateStr).append(",FlastbackFeedDate=").append(lastBackFeedDateStr).append(",ffinallyRemark=").append(finallyRemark).append(",FDELAYREASONCLASSFIY=").append(delayReasonClassfiy).append(",fdelayReason=").append(delayReason).append(",fremedialMeasure=").append(remedialMeasure).append(",fdelay=").append(delay).append(",FCURRENTPROGRESS=").append(taskPlanVO.getProgress()).append(",FbackFeedStatus=").append(3).append(" where foid='").append(taskPlanVO.getProjectPlanMasterOid()).append("' or (fprojectplanMasteroid='").append(taskPlanVO.getProjectPlanMasterOid()).append("' and FISLEAF=0)").toString(), new Object[0]);
                            } else {
                                this.getBfpDao().executeBySQL(new StringBuilder("update TProjectPlanLine set FREALENDDATE=").append(realEndDateStr).append(",FexpecteEndDate=").append(expecteEndDateStr).append(",FlastbackFeedDate=").append(lastBackFeedDateStr).append(",ffinallyRemark=").append(finallyRemark).append(",FDELAYREASONCLASSFIY=").append(delayReasonClassfiy).append(",fdelayReason=").append(delayReason).append(",fremedialMeasure=").append(remedialMeasure).append(",fdelay=").append(delay).append(",FCURRENTPROGRESS=").append(taskPlanVO.getProgress()).append(",FbackFeedStatus=").append(3).append(" where foid='").append(taskPlanVO.getProjectPlanMasterOid()).append("' or (fprojectplanMasteroid='").append(taskPlanVO.getProjectPlanMasterOid()).append("' and FISLEAF=0)").toString(), new Object[0]);
                            }
                        }
                    } else {
                        // With open leaves remaining, the master and its non-leaf lines get only
                        // the remark, last feedback date, delay details and flag 3. The real start
                        // is then written only where none is recorded, so the first start written
                        // is kept.
                        this.getBfpDao().executeBySQL(new StringBuilder("update TProjectPlanLine set ffinallyRemark=").append(finallyRemark).append(",FlastbackFeedDate=").append(lastBackFeedDateStr).append(",FDELAYREASONCLASSFIY=").append(delayReasonClassfiy).append(",fdelayReason=").append(delayReason).append(",fremedialMeasure=").append(remedialMeasure).append(",FbackFeedStatus=").append(3).append(" where foid='").append(taskPlanVO.getProjectPlanMasterOid()).append("' or (fprojectplanMasteroid='").append(taskPlanVO.getProjectPlanMasterOid()).append("' and FISLEAF=0)").toString(), new Object[0]);
                        this.getBfpDao().executeBySQL(new StringBuilder("update TProjectPlanLine set FREALSTARTDATE=").append(realStartDateStr).append(" where (foid='").append(taskPlanVO.getProjectPlanMasterOid()).append("' or (fprojectplanMasteroid='").append(taskPlanVO.getProjectPlanMasterOid()).append("' and FISLEAF=0)) ").append("and FREALSTARTDATE is null").toString(), new Object[0]);
                    }
                    // taskPlanVO now points at the master line, so the generated feedback and the
                    // ancestor walk below work on the master rather than on the line that received
                    // the feedback.
                    taskPlanVO = (ProjectPlanLineVO)this.findBasePlanByPrimaryKey("ProjectPlanLine", taskPlanVO.getProjectPlanMasterOid());
                    if (taskPlanVO != null && taskPlanVO.getProgressStatus() != 10 && feedBackVO.getVoucherID() != null) {
                        try {
                            ProjectPlanExecuteFeedBackVO copy = (ProjectPlanExecuteFeedBackVO)feedBackVO.clone();
                            if (copy.getAttachments() != null && !copy.getAttachments().isEmpty()) {
                                Collection attas = copy.getAttachments();
                                HashSet<AttachmentVO> attachments = new HashSet<AttachmentVO>();
                                Iterator it = attas.iterator();
                                while (it.hasNext()) {
                                    AttachmentVO at = (AttachmentVO)it.next();
                                    at = (AttachmentVO)at.clone();
                                    at.setOprStatus((short)1);
                                    at.setOid(StringUtils.gennerateCode());
                                    attachments.add(at);
                                }
                                copy.setAttachments(attachments);
                            }
                            copy.setOprStatus((short)1);
                            copy.setOid(StringUtils.gennerateCode());
                            copy.setTaskSingleOid(taskPlanVO.getTaskSingleOid());
                            // Same copy as above, with its own fixed marker text and the master
                            // line as the target.
                            copy.setSrcVoucherID("\u6708\u5ea6\u4e13\u9879\u8ba1\u5212\u53cd\u9988\u751f\u6210");
                            copy.setClassOid(taskPlanVO.getOid());
                            copy.setClassCode("ProjectPlanLine");
                            copy.setSchedule(taskPlanVO.getProgress() == null ? 0 : taskPlanVO.getProgress().intValue());
                            copy.setRealStartDate(taskPlanVO.getRealBeginDate() == null ? feedBackVO.getRealStartDate() : taskPlanVO.getRealBeginDate());
                            copy.setScheduleStatus(taskPlanVO.getProgressStatus());
                            copy.setRemark(taskPlanVO.getFinallyRemark());
                            copy.setStatus((short)3);
                            this.getBfpDao().insert(copy);
                        }
                        catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Ancestors are recalculated only for nested lines (struId longer than one
                // segment) and not in un-feedback mode 3. The project and company filters keep the
                // search inside the line's project and company, and use is null when the line has
                // none.
                String struId = taskPlanVO.getStruid();
                if (struId.length() > 4 && unFeedBackType != 3) {
                    String projectWhere = " and project is null ";
                    String companyWhere = " and company is null ";
                    if (taskPlanVO.getProject() != null) {
                        projectWhere = new StringBuilder(" and project ='").append(taskPlanVO.getProject().getOid()).append("' ").toString();
                    }
                    if (taskPlanVO.getCompany() != null) {
                        companyWhere = new StringBuilder(" and company ='").append(taskPlanVO.getCompany().getOid()).append("'").toString();
                    }
                    List parents = new ArrayList();
                    // getAllParentNode fills parents nearest first, so writeParentNodeStatusInfo
                    // handles the direct parent before the higher ancestors.
                    this.getAllParentNode("ProjectPlanLine", parents, struId, new StringBuilder(String.valueOf(companyWhere)).append(projectWhere).toString());
                    this.writeParentNodeStatusInfo(parents, taskPlanVO, "ProjectPlanLine", new StringBuilder(String.valueOf(projectWhere)).append(companyWhere).toString());
                }
            }
        }
    }

    /**
     * Updates each ancestor in parents from the changed line taskPlanVO using SQL on the
     * ancestor's oid. The line's status selects one of three rules: finished (1, 5, 7), status 6
     * or 2, or any other status. The ancestor objects are changed in memory too, but only the
     * columns in each update are written.
     */
    public void writeParentNodeStatusInfo(List parents, ProjectPlanLineVO taskPlanVO, String classCode, String where) throws BfpException {
        if (parents != null) {
            for (Object b : parents) {
                ProjectPlanLineVO pptb = (ProjectPlanLineVO)b;
                if (pptb == null) continue;
                // For a finished line, only ancestors in the same plan are handled, and the
                // ancestor's leaf descendants of the same plan type decide whether the ancestor is
                // finished.
                if (taskPlanVO.getProgressStatus() == 1 || taskPlanVO.getProgressStatus() == 5 || taskPlanVO.getProgressStatus() == 7) {
                    if (taskPlanVO == null || !taskPlanVO.getParent().getOid().equals(pptb.getParent().getOid())) continue;
                    // Descendants are matched by struid prefix, the same plan type, the same plan,
                    // leaf only and plan status 3, plus the project and company filter.
                    List childs = this.findBasePlansByHQL(classCode, new StringBuilder("where struid like '").append(pptb.getStruid()).append("%' ").append(" and planType =").append(taskPlanVO.getPlanType()).append(" and parent.oid ='").append(taskPlanVO.getParent().getOid()).append("'").append(" and isLeaf=1 and parent.status=3 ").append(where).toString());
                    boolean childAllFinish = true;
                    java.sql.Date minRealBeginDate = null;
                    java.sql.Date maxRealEndDate = null;
                    if (childs != null) {
                        // stops at the first unfinished child
                        for (Object child : childs) {
                            ProjectPlanLineVO cpptb = (ProjectPlanLineVO)child;
                            // Running minimum of real start and maximum of real end over the
                            // children, skipping null dates. For example, children starting on the
                            // 3rd and 5th and ending on the 8th and 12th give the 3rd and the
                            // 12th.
                            minRealBeginDate = minRealBeginDate == null ? cpptb.getRealBeginDate() : (cpptb.getRealBeginDate() == null ? minRealBeginDate : (cpptb.getRealBeginDate().getTime() < minRealBeginDate.getTime() ? cpptb.getRealBeginDate() : minRealBeginDate));
                            maxRealEndDate = maxRealEndDate == null ? cpptb.getRealEndDate() : (cpptb.getRealEndDate() == null ? maxRealEndDate : (cpptb.getRealEndDate().getTime() > maxRealEndDate.getTime() ? cpptb.getRealEndDate() : maxRealEndDate));
                            if (cpptb.getProgressStatus() == 1 || cpptb.getProgressStatus() == 5 || cpptb.getProgressStatus() == 7) continue;
                            childAllFinish = false;
                            break;
                        }
                    }
                    // When all children are finished, the ancestor is set to 100 with the
                    // children's date span and no expected end. Its status is 1 if the latest
                    // child end is on or before its planned end, otherwise 5, which also applies
                    // when it has no planned end. For example, with a planned end on the 12th,
                    // children ending by the 12th give 1 and by the 13th give 5.
                    if (childAllFinish) {
                        pptb.setProgress(new BigDecimal(100));
                        pptb.setRealBeginDate(minRealBeginDate);
                        pptb.setRealEndDate(maxRealEndDate);
                        pptb.setExpecteEndDate(null);
                        if (pptb.getPlanEndDate() != null && maxRealEndDate.getTime() <= pptb.getPlanEndDate().getTime()) {
                            pptb.setProgressStatus((short)1);
                        } else {
                            pptb.setProgressStatus((short)5);
                        }
                        String realEndDateStr = pptb.getRealEndDate() == null ? "null" : new StringBuilder("'").append(pptb.getRealEndDate()).append("'").toString();
                        String realStartDateStr = pptb.getRealBeginDate() == null ? "null" : new StringBuilder("'").append(pptb.getRealBeginDate()).append("'").toString();
                        String expecteEndDateStr = pptb.getExpecteEndDate() == null ? "null" : new StringBuilder("'").append(pptb.getExpecteEndDate()).append("'").toString();
                        this.getBfpDao().executeBySQL(new StringBuilder("update TProjectPlanLine set FPROGRESSSTATUS=").append(pptb.getProgressStatus()).append(",FREALENDDATE=").append(realEndDateStr).append(",FREALSTARTDATE=").append(realStartDateStr).append(",FexpecteEndDate=").append(expecteEndDateStr).append(",FCURRENTPROGRESS=").append(pptb.getProgress()).append(" where foid='").append(pptb.getOid()).append("'").toString(), new Object[0]);
                        continue;
                    }
                    // When not all children are finished, an ancestor in status 4 moves to 3.
                    // Otherwise the ancestor's real start moves earlier if this line started
                    // earlier or the ancestor has no start.
                    if (pptb.getProgressStatus() == 4) {
                        pptb.setProgressStatus((short)3);
                        this.getBfpDao().executeBySQL(new StringBuilder("update TProjectPlanLine set FPROGRESSSTATUS=3 where foid='").append(pptb.getOid()).append("'").toString(), new Object[0]);
                        continue;
                    }
                    if (pptb.getRealBeginDate() == null || pptb.getRealBeginDate().getTime() > taskPlanVO.getRealBeginDate().getTime()) {
                        pptb.setRealBeginDate(taskPlanVO.getRealBeginDate());
                        String realStartDateStr = pptb.getRealBeginDate() == null ? "null" : new StringBuilder("'").append(pptb.getRealBeginDate()).append("'").toString();
                        this.getBfpDao().executeBySQL(new StringBuilder("update TProjectPlanLine set FREALSTARTDATE=").append(realStartDateStr).append(" where foid='").append(pptb.getOid()).append("'").toString(), new Object[0]);
                    }
                    continue;
                }
                // A line in status 6 or 2 passes its status, real start and expected end to every
                // ancestor and clears the ancestor's real end, even for an ancestor that was
                // finished.
                if (taskPlanVO.getProgressStatus() == 6 || taskPlanVO.getProgressStatus() == 2) {
                    pptb.setRealBeginDate(taskPlanVO.getRealBeginDate());
                    pptb.setExpecteEndDate(taskPlanVO.getExpecteEndDate());
                    pptb.setProgressStatus(taskPlanVO.getProgressStatus());
                    pptb.setRealEndDate(null);
                    String realEndDateStr = pptb.getRealEndDate() == null ? "null" : new StringBuilder("'").append(pptb.getRealEndDate()).append("'").toString();
                    String realStartDateStr = pptb.getRealBeginDate() == null ? "null" : new StringBuilder("'").append(pptb.getRealBeginDate()).append("'").toString();
                    String expecteEndDateStr = pptb.getExpecteEndDate() == null ? "null" : new StringBuilder("'").append(pptb.getExpecteEndDate()).append("'").toString();
                    this.getBfpDao().executeBySQL(new StringBuilder("update TProjectPlanLine set FPROGRESSSTATUS=").append(pptb.getProgressStatus()).append(",FREALENDDATE=").append(realEndDateStr).append(",FREALSTARTDATE=").append(realStartDateStr).append(",FexpecteEndDate=").append(expecteEndDateStr).append(" where foid='").append(pptb.getOid()).append("'").toString(), new Object[0]);
                    continue;
                }
                // For any other status, an ancestor that started no later than this line takes the
                // line's status unless it is 4 or finished. An ancestor with no start, or a later
                // one, takes this line's start and keeps its own status.
                if (pptb.getRealBeginDate() != null && (taskPlanVO.getRealBeginDate() == null || pptb.getRealBeginDate().getTime() <= taskPlanVO.getRealBeginDate().getTime())) {
                    if (pptb.getProgressStatus() != 4 && pptb.getProgressStatus() != 1 && pptb.getProgressStatus() != 5 && pptb.getProgressStatus() != 7) {
                        pptb.setProgressStatus(taskPlanVO.getProgressStatus());
                        this.getBfpDao().executeBySQL(new StringBuilder("update TProjectPlanLine set FPROGRESSSTATUS=").append(pptb.getProgressStatus()).append(" where foid='").append(pptb.getOid()).append("'").toString(), new Object[0]);
                    }
                    continue;
                }
                pptb.setRealBeginDate(taskPlanVO.getRealBeginDate());
                String realStartDateStr = pptb.getRealBeginDate() == null ? "null" : new StringBuilder("'").append(pptb.getRealBeginDate()).append("'").toString();
                this.getBfpDao().executeBySQL(new StringBuilder("update TProjectPlanLine set FPROGRESSSTATUS=").append(pptb.getProgressStatus()).append(",FREALSTARTDATE=").append(realStartDateStr).append(" where foid='").append(pptb.getOid()).append("'").toString(), new Object[0]);
            }
        }
    }

    /**
     * Computes the score a monthly plan line earned from its feedback and stores it with
     * setTaskGerScore on the given line, which is also returned; nothing is saved here. The result
     * depends on a deadline built from the KPI settings, on the calculation rule, on the line's
     * status and on how soon the feedback followed the real end.
     */
    public MonthPlanAdjustLineVO gettaskscore(MonthPlanAdjustLineVO vo, Timestamp feedBackTime, java.sql.Date realEndDate) throws BfpException {
        // KPI settings come from the TPlanManageSystemSet row of the fixed company oid
        // _DefaultCompanyOId with no project, not from the line's own company. If several rows
        // match, the last one read wins; with no row, the values stay 0, 0, 0, 0 and rule 1.
        String sql = "SELECT fdepartmentMonthKPI,fdepartmentDayKPI,fdepartmentTimeKPI,fdepartmentBranchKPI,fcalcRule from TPlanManageSystemSet WHERE fcompanyoid='_DefaultCompanyOId' AND fproject IS null";
        List rs = this.getBfpDao().findBySQL(sql, true);
        int departmentMonthKPI = 0;
        int departmentDayKPI = 0;
        int departmentTimeKPI = 0;
        int departmentBranchKPI = 0;
        int calcRule = 1;
        Iterator it = rs.iterator();
        while (it.hasNext()) {
            Map row = (Map)it.next();
            departmentMonthKPI = Integer.valueOf(row.get("fdepartmentMonthKPI").toString());
            departmentDayKPI = Integer.valueOf(row.get("fdepartmentDayKPI").toString());
            departmentTimeKPI = Integer.valueOf(row.get("fdepartmentTimeKPI").toString());
            departmentBranchKPI = Integer.valueOf(row.get("fdepartmentBranchKPI").toString());
            calcRule = NumberUtils.getInt(row.get("fcalcRule"));
        }
        int planYear = vo.getParent().getPlanYear();
        int planMonth = vo.getParent().getPlanMonth();
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // feedback deadline: configured day, hour and minute in the plan month or in the following month
        Calendar end = Calendar.getInstance();
        // Only year, month, day, hour and minute are set, so seconds and milliseconds keep the
        // current time's values. A month KPI other than 1 moves the deadline into the following
        // month.
        end.set(Calendar.YEAR, planYear);
        end.set(Calendar.MONTH, planMonth - 1);
        if (departmentMonthKPI != 1) {
            end.add(Calendar.MONTH, 1);
        }
        end.set(Calendar.DAY_OF_MONTH, departmentDayKPI);
        end.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
        end.set(Calendar.MINUTE, departmentBranchKPI);
        // A missing feedback time, or one at or after the deadline, scores zero before any rule is
        // applied.
        if (!(feedBackTime != null && feedBackTime.getTime() < end.getTime().getTime())) {
            vo.setTaskGerScore(BigDecimal.ZERO);
            return vo;
        }
        // A null taskScore leaves the line's earned score unchanged.
        if (vo.getTaskScore() != null) {
            // Rule 1 gives the full taskScore for status 1 or 7 and zero for any other status, 5
            // included.
            if (calcRule == 1) {
                if (vo.getProgressStatus() == 1 || vo.getProgressStatus() == 7) {
                    vo.setTaskGerScore(NumberUtils.getBD(vo.getTaskScore()));
                } else {
                    vo.setTaskGerScore(BigDecimal.ZERO);
                }
            } else if (calcRule == 2) {
                // Under rule 2, status 1 earns the full score only when DateUtil.daysRealBetween
                // from the real end to the feedback date is 3 or less; ratio is used only by the
                // status 7 branch.
                BigDecimal ratio = new BigDecimal(1);
                if (vo.getProgressStatus() == 1) {
                    java.sql.Date realFeedDate = new java.sql.Date(feedBackTime.getTime());
                    int difDate = DateUtil.daysRealBetween(realEndDate, realFeedDate);
                    if (difDate <= 3) {
                        vo.setTaskGerScore(NumberUtils.getBD(vo.getTaskScore()));
                    } else {
                        vo.setTaskGerScore(BigDecimal.ZERO);
                    }
                } else if (vo.getProgressStatus() == 7) {
                    // For status 7, the feedback time is first cut to midnight, and the same 3-day
                    // window applies. When DateUtil.daysRealBetween from the real end to the
                    // planned end is 3 or more, a bonus ratio applies: 1.2 for milestones of plan
                    // type 9, and for plan type 13, 1.5 at control level 1 and 1.2 at level 2. For
                    // example, taskScore 10 with ratio 1.5 gives 15.00. new BigDecimal(1.2) holds
                    // the binary approximation, and rounding to 2 places brings 10 times it back
                    // to 12.00.
                    String tm = HDateTime.parseDateToString(feedBackTime, "yyyy-MM-dd");
                    feedBackTime = Timestamp.valueOf(new StringBuilder(String.valueOf(tm)).append(" 00:00:00.000").toString());
                    java.sql.Date realFeedDate = new java.sql.Date(feedBackTime.getTime());
                    BigDecimal taskGerScore = BigDecimal.ZERO;
                    int difDate = DateUtil.daysRealBetween(realEndDate, realFeedDate);
                    if (difDate <= 3) {
                        int difDate2 = DateUtil.daysRealBetween(realEndDate, vo.getPlanEndDate());
                        if (difDate2 >= 3) {
                            taskGerScore = NumberUtils.getBD(vo.getTaskScore());
                            if (vo.getPlanType() == 9) {
                                if (vo.isMilestone()) {
                                    ratio = new BigDecimal(1.2);
                                }
                            } else if (vo.getPlanType() == 13) {
                                if (vo.getControlLevel() == 1) {
                                    ratio = new BigDecimal(1.5);
                                } else if (vo.getControlLevel() == 2) {
                                    ratio = new BigDecimal(1.2);
                                }
                            }
                            taskGerScore = NumberUtils.round(NumberUtils.mul(new BigDecimal[]{taskGerScore, ratio}), 2);
                        } else {
                            taskGerScore = NumberUtils.getBD(vo.getTaskScore());
                        }
                    } else {
                        vo.setTaskGerScore(BigDecimal.ZERO);
                    }
                    vo.setTaskGerScore(taskGerScore);
                } else {
                    vo.setTaskGerScore(BigDecimal.ZERO);
                }
            }
        }
        return vo;
    }

    /**
     * After the base validation, the feedback is written onto its plan. A monthly line feedback
     * entered directly (srcVoucherID null) is then copied onto the same task's line in the nearest
     * later monthly plan whose status is not 7, unless that line is already finished.
     */
    @Override
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        super.writeValidate(valueObject);
        ProjectPlanExecuteFeedBackVO feedBackVO = (ProjectPlanExecuteFeedBackVO)valueObject;
        this.writePlanStatusInfoByFeedback(feedBackVO);
        if ("MonthPlanAdjustLine".equals(feedBackVO.getClassCode()) && feedBackVO.getSrcVoucherID() == null) {
            String classOid = feedBackVO.getClassOid();
            MonthPlanAdjustLineVO curLine = (MonthPlanAdjustLineVO)this.findByPrimaryKey("MonthPlanAdjustLineVO", classOid);
            // carry the feedback over to the same task in the next later monthly plan
            List list = this.getBfpDao().findBySQL(new StringBuilder("select top 1 line.foid,line.fendFeedbackDate,line.fprogressStatus from TMonthPlanAdjustLine line,TMonthPlanAdjust jh where jh.foid=line.fparent and jh.fstatus <>7 and line.ftaskSingleOid='").append(sqlLiteral(feedBackVO.getTaskSingleOid())).append("'").append(" and (jh.fplanyear>").append(curLine.getParent().getPlanYear()).append(" or (jh.fplanyear=").append(curLine.getParent().getPlanYear()).append(" and jh.fplanmonth>").append(curLine.getParent().getPlanMonth()).append(")) ").append(" order by jh.fplanyear,jh.fplanMonth ").toString());
            if (CollectionUtils.isNotEmpty(list)) {
                list = (List)list.get(0);
                String oid = (String)list.get(0);
                short progressStatus = NumberUtils.getShort(list.get(2));
                // Nothing is copied when the found line is this same line or is already finished
                // (1, 5 or 7).
                if (!(classOid.equals(oid) || progressStatus == 1 || progressStatus == 5 || progressStatus == 7)) {
                    MonthPlanAdjustLineVO mpal = (MonthPlanAdjustLineVO)this.findByPrimaryKey("MonthPlanAdjustLineVO", oid);
                    Boolean monthPlanEditUpdateProgressStatus = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthPlanEditUpdateProgressStatus", feedBackVO.getCompany(), feedBackVO.getProject());
                    // The copy goes ahead when the later line's plan exists and is not in status
                    // 7, or when monthPlanEditUpdateProgressStatus is on for the feedback's
                    // company and project; otherwise the method returns.
                    if (!(mpal.getParent() != null && mpal.getParent().getStatus() != 7 || monthPlanEditUpdateProgressStatus.booleanValue())) {
                        return;
                    }
                    mpal.setProgressStatus(feedBackVO.getScheduleStatus());
                    mpal.setEndFeedbackDate(feedBackVO.getFeedBackDate());
                    mpal.setRealEndDate(feedBackVO.getRealEndDate());
                    mpal.setRealBeginDate(feedBackVO.getRealStartDate());
                    mpal.setExpecteEndDate(feedBackVO.getExpecteEndDate());
                    // Unlike writePlanStatusInfoByFeedback, the later line also receives the
                    // expected end as its target finish date. Its delay is taken from the
                    // feedback's own delay instead of being recomputed from the planned end.
                    mpal.setTargetFinishDate(feedBackVO.getExpecteEndDate());
                    mpal.setProgressRemark(feedBackVO.getRemark());
                    mpal.setSchedule(feedBackVO.getSchedule());
                    mpal.setDelay(new BigDecimal(feedBackVO.getDelay()));
                    mpal.setDelayReasonClassfiy(feedBackVO.getDelayReasonClassfiy());
                    mpal.setDelayReason(feedBackVO.getDelayReason());
                    mpal.setRemedialMeasure(feedBackVO.getRemedialMeasure());
                    mpal.setFeedbackStatus((short)3);
                    mpal.setCheckPersonScore(feedBackVO.getCheckPersonScore());
                    mpal.setCheckEvaluationExplain(feedBackVO.getCheckEvaluationExplain());
                    mpal.setOprStatus((short)2);
                    this.gettaskscore(mpal, feedBackVO.getCreateTime(), mpal.getRealEndDate());
                    this.getBfpDao().update(mpal);
                    MonthPlanAdjustVO mpa = (MonthPlanAdjustVO)this.findByPrimaryKey("MonthPlanAdjustVO", mpal.getParent().getOid());
                    this.getmonthlyCompletion(mpa);
                    this.getBfpDao().update(mpa);
                }
            }
        }
    }

    /**
     * Computes a monthly plan's total task score and completion percent from its lines and sets
     * them on the plan, which is returned unsaved; a plan without a line collection is returned
     * unchanged. Completion is earned score times 100 divided by total task score, rounded half up
     * to a whole number: 30 earned out of 40 gives 75, and a total of 0 gives 0.
     */
    public MonthPlanAdjustVO getmonthlyCompletion(MonthPlanAdjustVO vo) throws BfpException {
        Collection coll = vo.getMonthPlanAdjustLine();
        if (coll != null) {
            // The cutoff for earned scores is day departmentDayKPI of the plan month, or of the
            // next month when that day is below 10, with December rolling into January of the next
            // year. For plan month 12 of year Y, day 5 gives Y+1-1-5 and day 20 gives Y-12-20.
            int departmentDayKPI = (Integer)ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentDayKPI", vo.getCompany(), null);
            String dayStr = new StringBuilder(String.valueOf(departmentDayKPI)).toString();
            if (departmentDayKPI < 10) {
                dayStr = new StringBuilder("0").append(departmentDayKPI).toString();
            }
            int planYear = vo.getPlanYear();
            int planMonth = vo.getPlanMonth();
            String dateCond = new StringBuilder(String.valueOf(planYear)).append("-").append(planMonth).append("-").append(departmentDayKPI).toString();
            if (departmentDayKPI < 10) {
                int ayear = NumberUtils.getInt(planYear);
                int amonth = NumberUtils.getInt(planMonth);
                if (amonth == 12) {
                    dateCond = new StringBuilder(String.valueOf(ayear + 1)).append("-1-").append(departmentDayKPI).toString();
                } else {
                    dateCond = new StringBuilder(String.valueOf(ayear)).append("-").append(amonth + 1).append("-").append(departmentDayKPI).toString();
                }
            }
            Timestamp tsDate = DateTime.parseTimestampFromString(dateCond);
            List<MonthPlanAdjustLineVO> mpals = new ArrayList<MonthPlanAdjustLineVO>(coll);
            BigDecimal taskgetScore = BigDecimal.ZERO;
            int taskScore = 0;
            for (MonthPlanAdjustLineVO mpal : mpals) {
                // Only leaf lines count, and only those not in operation status 3 or oprStatus 3,
                // not in status 10, and belonging to the plan's own responsible department; a line
                // of any other department is left out of both totals.
                if (mpal == null || !mpal.isLeaf() || mpal.getOperationStatus() == 3 || !mpal.getResponseDepart().getOid().equals(mpal.getParent().getResponseDepart().getOid()) || mpal.getOprStatus() == 3 || mpal.getProgressStatus() == 10) continue;
                boolean flag = false;
                // A line without a planned end date is judged by the current date.
                Calendar now = Calendar.getInstance();
                if (mpal.getPlanEndDate() != null) {
                    now.setTime(mpal.getPlanEndDate());
                }
                int year = now.get(Calendar.YEAR);
                int month = now.get(Calendar.MONTH) + 1;
                // counts finished tasks and unfinished tasks due by the end of the plan month
                if ((mpal.getProgressStatus() != 1 && mpal.getProgressStatus() != 5 && mpal.getProgressStatus() != 7 && (year < vo.getPlanYear() || year == vo.getPlanYear() && month <= vo.getPlanMonth())) || mpal.getProgressStatus() == 1 || mpal.getProgressStatus() == 5 || mpal.getProgressStatus() == 7) {
                    flag = true;
                }
                if (flag) {
                    // Every counted line must have a taskScore, because intValue is called on it.
                    taskScore += mpal.getTaskScore().intValue();
                }
                // A finished line adds its earned score only if its end feedback date is on or
                // before the cutoff; a later feedback still counts toward the total but earns
                // nothing here.
                if (mpal.getProgressStatus() != 1 && mpal.getProgressStatus() != 5 && mpal.getProgressStatus() != 7 || mpal.getEndFeedbackDate() == null || mpal.getEndFeedbackDate().getTime() > tsDate.getTime()) continue;
                taskgetScore = NumberUtils.add(new BigDecimal[]{taskgetScore, mpal.getTaskGerScore()});
            }
            vo.setTaskScore(taskScore);
            if (vo.getTaskScore() > 0) {
                vo.setMonthlyCompletion(Integer.valueOf(taskgetScore.multiply(new BigDecimal(100)).divide(new BigDecimal(vo.getTaskScore()), 0, BigDecimal.ROUND_HALF_UP).toString()));
            } else {
                vo.setMonthlyCompletion(0);
            }
            return vo;
        }
        return vo;
    }

    /**
     * Finds project plan lines in plans of status 3 that match the given HQL conditions, then
     * looks up each match's ancestors and the match itself by struId prefix. For example,
     * 000100020003 leads to lookups for 0001, 00010002 and 000100020003. Only the prefix lookups
     * fill the result, and they filter on the line's own status 3 rather than the plan's, so the
     * first matches are not added directly.
     */
    public List findbySearchCondition(List conditionList) throws BfpException {
        String hql = "from ProjectPlanLineVO vo where vo.parent.status=3 ";
        String hqlI = "";
        // Conditions are raw HQL fragments joined with and, so each one must be a complete
        // predicate on the alias vo.
        if (conditionList != null && conditionList.size() > 0) {
            for (Object condition : conditionList) {
                hql = new StringBuilder(String.valueOf(hql)).append("  and ").append(condition.toString()).toString();
            }
        }
        List<ProjectPlanLineVO> list = this.getBfpDao().findByHQL(hql, null);
        List<ProjectPlanLineVO> newList = new ArrayList<ProjectPlanLineVO>();
        if (list == null || list.size() == 0) {
            return newList;
        }
        for (ProjectPlanLineVO pplv : list) {
            String struid = pplv.getStruid();
            int count = struid.length() / 4;
            for (int i = 1; i <= count; ++i) {
                String newStruid = struid.substring(0, i * 4);
                hqlI = new StringBuilder("from ProjectPlanLineVO vo where vo.status =3 and vo.struid= '").append(newStruid).append("' ").toString();
                if (conditionList != null && conditionList.size() > 0) {
                    for (Object condition2 : conditionList) {
                        // A plain substring test decides which conditions carry over, so any
                        // condition containing company or project anywhere in its text is reused.
                        if (condition2.toString().indexOf("company") == -1 && condition2.toString().indexOf("project") == -1) continue;
                        hqlI = new StringBuilder(String.valueOf(hqlI)).append("  and ").append(condition2.toString()).toString();
                    }
                }
                // Struids already collected are excluded, so each struid is fetched only once; the
                // not in list, and with it the query text, grows with the result.
                if (newList != null && newList.size() > 0) {
                    hqlI = new StringBuilder(String.valueOf(hqlI)).append(" and vo.struid not in (").toString();
                    for (int j = 0; j < newList.size(); ++j) {
                        ProjectPlanLineVO p = newList.get(j);
                        if (j == newList.size() - 1) {
                            hqlI = new StringBuilder(String.valueOf(hqlI)).append("'").append(p.getStruid()).append("'").toString();
                            continue;
                        }
                        hqlI = new StringBuilder(String.valueOf(hqlI)).append("'").append(p.getStruid()).append("',").toString();
                    }
                    hqlI = new StringBuilder(String.valueOf(hqlI)).append(")").toString();
                }
                newList.addAll(this.getBfpDao().findByHQL(hqlI, null));
            }
        }
        return newList;
    }

    /**
     * Returns the feedback vouchers whose planTask is the given line, matched on oid; the initial
     * empty list is replaced by the query result.
     */
    public List<ProjectPlanExecuteFeedBackVO> findFeedBackByProjectPlanLine(ProjectPlanLineVO projectPlanLine) throws SysException {
        List<ProjectPlanExecuteFeedBackVO> feedBackList = new ArrayList<ProjectPlanExecuteFeedBackVO>();
        String hql = new StringBuilder("from ProjectPlanExecuteFeedBackVO where planTask.oid = '").append(sqlLiteral(projectPlanLine.getOid())).append("'").toString();
        feedBackList = this.getBfpDao().findByHQL(hql, null);
        return feedBackList;
    }

    /**
     * For class code MonthPlanAdjustLine, returns the monthly plan line with that oid if one
     * exists. Otherwise, or when none is found, returns the project plan line with that oid, or
     * null if there is none.
     */
    public IBfpValueObject getBfpValueObjectByTaskOidAndClassCode(String oid, String classCode, int type) throws BfpException {
        IBfpValueObject bfpValueObject = null;
        String hql = "";
        List list = null;
        if ("MonthPlanAdjustLine".equals(classCode)) {
            hql = new StringBuilder(" from MonthPlanAdjustLineVO where oid='").append(sqlLiteral(oid)).append("' order by createTime desc").toString();
            list = this.getBfpDao().findByHQL(hql, null);
            if (list != null && !list.isEmpty() && list.size() > 0) {
                bfpValueObject = (IBfpValueObject)list.get(0);
                return bfpValueObject;
            }
        }
        hql = new StringBuilder(" from ProjectPlanLineVO where oid='").append(sqlLiteral(oid)).append("' order by createTime desc").toString();
        list = this.getBfpDao().findByHQL(hql, null);
        if (list != null && !list.isEmpty() && list.size() > 0) {
            bfpValueObject = (IBfpValueObject)list.get(0);
        }
        return bfpValueObject;
    }

    /**
     * Runs the query scheme ProjectPlanExecuteFeedBackQuery for the logged-in user through the
     * mQuerySchemeDomain bean, passing where_ through as the extra condition.
     */
    public List<ProjectPlanExecuteFeedBackVO> findProjectPlanExecuteFeedBacks(String where_) throws BfpException {
        MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain)BeanFactoryUtil._singleton().getBean("mQuerySchemeDomain");
        return mQuerySchemeDomain.findByQueryScheme(this.getLoginNo(), "ProjectPlanExecuteFeedBackQuery", "801303282146357901", where_);
    }

    /**
     * Returns the directors that ContactLetterDomain finds for the plan behind a feedback voucher,
     * loading the plan by class code and oid when the voucher does not carry one; any other
     * voucher type gives an empty list.
     */
    @SuppressWarnings(value={"unchecked"})
    public Collection findResponseDepartment(String loginNo, MActivity mActivity, IBfpValueObject feedbackVoucher) throws BfpException {
        ArrayList responseDepartment = new ArrayList();
        if (feedbackVoucher instanceof ProjectPlanExecuteFeedBackVO) {
            ProjectPlanExecuteFeedBackVO vo = (ProjectPlanExecuteFeedBackVO)feedbackVoucher;
            IBasePlanVO planVO = (IBasePlanVO)(vo.getPlan() == null ? this.findByPrimaryKey(new StringBuilder(String.valueOf(vo.getClassCode())).append("VO").toString(), vo.getClassOid()) : vo.getPlan());
            ContactLetterDomain domain = (ContactLetterDomain)this.getDomain("contactLetter");
            return domain.findDeptDirectorByDept(loginNo, mActivity, planVO);
        }
        return responseDepartment;
    }

    /**
     * Same lookup, with the workflow activity and voucher taken from the ServiceContext locals
     * wf_mactivity and wf_vo and the current login; when wf_vo holds no feedback voucher the
     * result is an empty list.
     */
    public Collection findResponseDepartment() throws BfpException {
        MActivity mActivity = (MActivity)ServiceContext.local("wf_mactivity");
        IBfpValueObject wfvo = (IBfpValueObject)ServiceContext.local("wf_vo");
        if (wfvo instanceof ProjectPlanExecuteFeedBackVO) {
            ProjectPlanExecuteFeedBackVO vo = (ProjectPlanExecuteFeedBackVO)wfvo;
            IBasePlanVO planVO = (IBasePlanVO)(vo.getPlan() == null ? this.findByPrimaryKey(new StringBuilder(String.valueOf(vo.getClassCode())).append("VO").toString(), vo.getClassOid()) : vo.getPlan());
            ContactLetterDomain domain = (ContactLetterDomain)this.getDomain("contactLetter");
            return domain.findDeptDirectorByDept(this.getLoginNo(), mActivity, planVO);
        }
        return new ArrayList();
    }

    /**
     * Workflow-context lookup filtered by user: the director collection is returned as it is
     * unless one of its users equals the given user under UserVO.equals.
     */
    public Collection findResponseDepartment(UserVO user) throws BfpException {
        MActivity mActivity = (MActivity)ServiceContext.local("wf_mactivity");
        IBfpValueObject wfvo = (IBfpValueObject)ServiceContext.local("wf_vo");
        if (wfvo instanceof ProjectPlanExecuteFeedBackVO) {
            ProjectPlanExecuteFeedBackVO vo = (ProjectPlanExecuteFeedBackVO)wfvo;
            IBasePlanVO planVO = (IBasePlanVO)(vo.getPlan() == null ? this.findByPrimaryKey(new StringBuilder(String.valueOf(vo.getClassCode())).append("VO").toString(), vo.getClassOid()) : vo.getPlan());
            ContactLetterDomain domain = (ContactLetterDomain)this.getDomain("contactLetter");
            Collection<UserVO> users = domain.findDeptDirectorByDept(this.getLoginNo(), mActivity, planVO);
            // an empty result when the given user is one of the directors
            if (users != null) {
                for (UserVO u : users) {
                    if (!u.equals(user)) continue;
                    return new ArrayList();
                }
            }
            return users;
        }
        return new ArrayList();
    }

    /**
     * Staff-based form: null staff gives an empty list, and a director whose staff equals the
     * given staff makes the result empty; otherwise the full director collection is returned.
     */
    public Collection findResponseDepartment(StaffVO staff) throws BfpException {
        if (staff == null) {
            return new ArrayList();
        }
        MActivity mActivity = (MActivity)ServiceContext.local("wf_mactivity");
        IBfpValueObject wfvo = (IBfpValueObject)ServiceContext.local("wf_vo");
        if (wfvo instanceof ProjectPlanExecuteFeedBackVO) {
            ProjectPlanExecuteFeedBackVO vo = (ProjectPlanExecuteFeedBackVO)wfvo;
            IBasePlanVO planVO = (IBasePlanVO)(vo.getPlan() == null ? this.findByPrimaryKey(new StringBuilder(String.valueOf(vo.getClassCode())).append("VO").toString(), vo.getClassOid()) : vo.getPlan());
            ContactLetterDomain domain = (ContactLetterDomain)this.getDomain("contactLetter");
            Collection<UserVO> users = domain.findDeptDirectorByDept(this.getLoginNo(), mActivity, planVO);
            if (users != null) {
                for (UserVO u : users) {
                    if (!staff.equals(u.getStaff())) continue;
                    return new ArrayList();
                }
            }
            return users;
        }
        return new ArrayList();
    }

    /**
     * Returns the responsible department of the voucher's plan, or null for any other voucher
     * type.
     */
    public DepartmentVO findPlanResponseDepartment(IBfpValueObject feedbackVoucher) throws BfpException {
        DepartmentVO depart = null;
        if (feedbackVoucher instanceof ProjectPlanExecuteFeedBackVO) {
            ProjectPlanExecuteFeedBackVO vo = (ProjectPlanExecuteFeedBackVO)feedbackVoucher;
            IBasePlanVO planVO = (IBasePlanVO)(vo.getPlan() == null ? this.findByPrimaryKey(new StringBuilder(String.valueOf(vo.getClassCode())).append("VO").toString(), vo.getClassOid()) : vo.getPlan());
            depart = planVO.getResponseDepart();
            return depart;
        }
        return depart;
    }

    /**
     * Builds the list of staff who may comment on a feedback: the manager of the plan's
     * responsible department, its check persons and the managers of its coorDepart departments,
     * all read through OGNL property paths. The division persons of TaskDivisionVO rows with the
     * same task oid are added after them. OGNL failures are printed and skipped, and a division
     * person already in the list under equals is not added again.
     */
    @SuppressWarnings(value={"unchecked"})
    public List findProjectPlanExecuteFeedBackCommentPeoples(String classCode, String oid) throws BfpException {
        // Loaded through findBasePlanByPrimaryKey, so a project plan line arrives with its check
        // persons and coorDepart set filled from the link tables.
        BfpValueObject valueObject = this.findBasePlanByPrimaryKey(classCode, oid);
        String taskSingleOid = "";
        List staffs = new ArrayList();
        if (valueObject != null) {
            try {
                taskSingleOid = (String)Ognl.getValue("taskSingleOid", valueObject);
                DepartmentVO depart = (DepartmentVO)Ognl.getValue("responseDepart", valueObject);
                Set coorDepart = (Set)Ognl.getValue("coorDepart", valueObject);
                Set checkStaff = (Set)Ognl.getValue("checkPerson", valueObject);
                List stf = this.findManagerByDept(depart, checkStaff, coorDepart);
                if (stf != null) {
                    staffs.addAll(stf);
                }
            }
            catch (OgnlException e) {
                e.printStackTrace();
            }
        }
        String hql = new StringBuilder("from TaskDivisionVO TaskDivisionVO where TaskDivisionVO.taskSingleOid='").append(sqlLiteral(taskSingleOid)).append("'").toString();
        List ls = this.getBfpDao().findByHQL(hql);
        if (ls != null) {
            Iterator it = ls.iterator();
            while (it.hasNext()) {
                BfpValueObject vo = (BfpValueObject)it.next();
                try {
                    StaffVO stf = (StaffVO)Ognl.getValue("divisionPerson", vo);
                    if (stf == null || staffs.contains(stf)) continue;
                    staffs.add(stf);
                }
                catch (OgnlException e) {
                    e.printStackTrace();
                }
            }
            return staffs;
        }
        return staffs;
    }

    /**
     * Collects the managers of the responsible department and its coorDepart departments plus the
     * check persons, keyed by staff oid so each staff member appears once; the order follows
     * HashMap iteration and is unspecified. Nothing is collected unless the responsible department
     * has a non-empty oid, and an empty result returns null.
     */
    public List findManagerByDept(DepartmentVO responseDepart, Set<StaffVO> checkstaffs, Set<DepartmentVO> coopDepts) throws SysException {
        HashMap<String, StaffVO> map = new HashMap<String, StaffVO>();
        if (responseDepart != null && !StringUtils.isEmpty(responseDepart.getOid())) {
            StaffVO staff = this.findManagerByDept(responseDepart.getOid());
            if (staff != null) {
                map.put(staff.getOid(), staff);
            }
            if (checkstaffs != null && !checkstaffs.isEmpty()) {
                for (StaffVO checkstaff : checkstaffs) {
                    if (checkstaff == null) continue;
                    map.put(checkstaff.getOid(), checkstaff);
                }
            }
            if (coopDepts != null && !coopDepts.isEmpty()) {
                for (DepartmentVO depart : coopDepts) {
                    if (depart == null || "".equals(depart.getOid())) continue;
                    StaffVO staff1 = this.findManagerByDept(depart.getOid());
                    if (staff1 == null) continue;
                    map.put(staff1.getOid(), staff1);
                }
            }
        }
        if (map != null && !map.isEmpty()) {
            ArrayList<StaffVO> list = new ArrayList<StaffVO>();
            Iterator it = map.keySet().iterator();
            while (it.hasNext()) {
                String key = (String)it.next();
                list.add(map.get(key));
            }
            return list;
        }
        return null;
    }

    /**
     * Returns a new StaffVO holding only the oid, code and name of a staff member in the
     * department whose firm position is marked as manager and whose quit field is 1. With several
     * matches, the first row returned wins because the query has no ordering; with none, the
     * result is null.
     */
    @SuppressWarnings(value={"unchecked"})
    public StaffVO findManagerByDept(String deptOid) throws SysException {
        String hql = new StringBuilder(" select StaffVO.oid,StaffVO.code,StaffVO.name from StaffVO StaffVO  where StaffVO.department.oid='").append(sqlLiteral(deptOid)).append("'").append(" and StaffVO.firmPosition.oid in (").append(" select FirmPositionVO.oid from FirmPositionVO FirmPositionVO where FirmPositionVO.manager=").append(true).append(")").append(" and StaffVO.quit=").append(1).append(" ").toString();
        List<Object[]> list = this.getBfpDao().findByHQL(hql, null);
        if (list != null && list.size() > 0) {
            StaffVO staffVo = new StaffVO();
            Object[] staff = list.get(0);
            staffVo.setOid(staff[0].toString());
            staffVo.setCode(staff[1].toString());
            staffVo.setName(staff[2].toString());
            return staffVo;
        }
        return null;
    }

    /**
     * For ProjectPlanLine, selects only oids using the given where text, which must begin with
     * where, and loads each through findBasePlanByPrimaryKey, so every row costs that method's
     * several queries. For any other class code it queries MonthPlanAdjustLineVO entities
     * directly.
     */
    @SuppressWarnings(value={"unchecked"})
    public List findBasePlansByHQL(String classCode, String where) throws BfpException {
        String hql = null;
        List results = new ArrayList();
        if ("ProjectPlanLine".equals(classCode)) {
            hql = new StringBuilder("select oid from ProjectPlanLineVO ").append(where).toString();
            List lists = this.getBfpDao().findByHQL(hql);
            if (lists != null) {
                Iterator it = lists.iterator();
                while (it.hasNext()) {
                    String oid = (String)it.next();
                    IBasePlanVO plan = (IBasePlanVO)this.findBasePlanByPrimaryKey(classCode, oid);
                    results.add(plan);
                }
                return results;
            }
        } else {
            hql = new StringBuilder(" from MonthPlanAdjustLineVO ").append(where).toString();
            results = this.getBfpDao().findByHQL(hql);
        }
        return results;
    }

    /**
     * Any class code other than ProjectPlanLine and ProjectPlanTaskBook is loaded as the entity
     * classCode + VO by primary key. For those two codes, both read from TProjectPlanLine, the
     * object is filled field by field from the row joined with its plan. Its parent is a new
     * ProjectPlanVO holding only year, month, name, oid, project, responsible department, company
     * and special plan type, not a loaded plan.
     */
    public BfpValueObject findBasePlanByPrimaryKey(String classCode, String oid) throws BfpException {
        if (!"ProjectPlanLine".equals(classCode) && !"ProjectPlanTaskBook".equals(classCode)) {
            return (BfpValueObject)this.findByPrimaryKey(new StringBuilder(String.valueOf(classCode)).append("VO").toString(), oid);
        }
        // project plan lines are assembled from a direct SQL query
        String sql = new StringBuilder("select pl.fcontrolLevel controlLevel,pl.FSTRUID struId,pl.FISLEAF leaf,pl.FNAME name,pl.FCODE code,pl.ffinallyRemark finallyRemark,pl.FISKEY isKey,pl.FISMILESTONE isMileStone,pl.fbackFeed backFeed,pl.fKeyPath keyPath,pl.fstandard standard,pl.fremark remark,pl.FplanBeginDate planBeginDate,pl.FPLANENDDATE planEndDate,pl.FREALENDDATE realEndDate,pl.FREALSTARTDATE realStartDate,pl.FExpecteEndDate expecteEndDate,pl.FcreateTime createTime,pl.fprojectPlanMasterOid projectPlanMasterOid,pl.flastbackFeedDate lastbackFeedDate,pl.FworkResults workResults,pl.fplanType planType, pl.foid oid,pl.ftaskSingleOid taskSingleOid,pl.FclassCode as classCode, FPROGRESSSTATUS progressStatus,FCURRENTPROGRESS progress,pl.fdelayReason delayReason,pl.fremedialMeasure remedialMeasure,pl.FDURATION duration,pl.fproject project,p.fcompanyOid company,pl.fresponseDepart responseDepart,p.foid parent,pl.fkpiScoreValue kpiScoreValue ,pl.fkpiGetScore kpiGetScore,pl.ftaskScoreValue taskScoreValue,pl.ftaskGetScore taskGetScore,p.fplanYear planYear,p.fplanMonth planMonth,p.fname parentName,p.FRESPONSEDEPART parentResponDepart,p.FSPECPLANTYPE specplanType,pl.FPROJECTPLANTYPE projectPlanType,pl.FGroupManagementNode groupManagementNode  from TProjectPlanLine pl LEFT JOIN TProjectPlan p on p.foid=pl.fParent  where pl.foid='").append(sqlLiteral(oid)).append("'").toString();
        List lists = this.getBfpDao().findBySQL(sql, true);
        if (lists != null && !lists.isEmpty()) {
            Map m = (Map)lists.get(0);
            ProjectPlanLineVO lineVO = new ProjectPlanLineVO();
            lineVO.setOid(new StringBuilder().append(m.get("oid")).toString());
            lineVO.setCode(new StringBuilder().append(m.get("code")).toString());
            // A flag column is true only when its text is exactly 1; any other value, null
            // included, gives false.
            lineVO.setIsLeaf("1".equals(new StringBuilder().append(m.get("leaf")).toString()));
            lineVO.setIsKey("1".equals(new StringBuilder().append(m.get("isKey")).toString()));
            lineVO.setKeyPath("1".equals(new StringBuilder().append(m.get("keyPath")).toString()));
            lineVO.setBackFeed("1".equals(new StringBuilder().append(m.get("backFeed")).toString()));
            lineVO.setIsMilestone("1".equals(new StringBuilder().append(m.get("isMileStone")).toString()));
            // The score, control level, plan type, status, duration, year and month columns are
            // parsed from their text, so they must not be null.
            lineVO.setKpiScoreValue(Integer.valueOf(new StringBuilder().append(m.get("kpiScoreValue")).toString()));
            lineVO.setKpiGetScore(Integer.valueOf(new StringBuilder().append(m.get("kpiGetScore")).toString()));
            lineVO.setTaskScoreValue(Integer.valueOf(new StringBuilder().append(m.get("taskScoreValue")).toString()));
            // A null taskGetScore becomes zero, and a null progress becomes 0.
            lineVO.setTaskGetScore(m.get("taskGetScore") == null ? BigDecimal.ZERO : new BigDecimal(new StringBuilder().append(m.get("taskGetScore")).toString()));
            String groupManagementNode = (String)m.get("groupManagementNode");
            if (!StringUtils.isEmpty(groupManagementNode)) {
                GroupManagementNodeVO gmvo = (GroupManagementNodeVO)this.findByPrimaryKey("GroupManagementNodeVO", groupManagementNode);
                lineVO.setGroupManagementNode(gmvo);
            }
            lineVO.setStruid(new StringBuilder().append(m.get("struId")).toString());
            lineVO.setControlLevel(Short.valueOf(new StringBuilder().append(m.get("controlLevel")).toString()));
            lineVO.setName(new StringBuilder().append(m.get("name")).toString());
            lineVO.setWorkResults("1".equals(new StringBuilder().append(m.get("workResults")).toString()));
            // Null standard, remark, delay reason, remedial measure and master oid become empty
            // strings, while a null final remark stays null and is later written as SQL null by
            // writePlanStatusInfoByFeedback.
            lineVO.setStandard(m.get("standard") == null ? "" : new StringBuilder().append(m.get("standard")).toString());
            lineVO.setRemark(m.get("remark") == null ? "" : new StringBuilder().append(m.get("remark")).toString());
            lineVO.setFinallyRemark(m.get("finallyRemark") == null ? null : new StringBuilder().append(m.get("finallyRemark")).toString());
            // Timestamps are wrapped as java.sql.Date, whose text form, used in the SQL date
            // literals of writePlanStatusInfoByFeedback, shows only the day.
            Timestamp lastbackFeedDate = (Timestamp)m.get("lastbackFeedDate");
            lineVO.setLastbackFeedDate(lastbackFeedDate == null ? null : new java.sql.Date(lastbackFeedDate.getTime()));
            Timestamp planBeginDate = (Timestamp)m.get("planBeginDate");
            lineVO.setPlanBeginDate(planBeginDate == null ? null : new java.sql.Date(planBeginDate.getTime()));
            Timestamp planEndDate = (Timestamp)m.get("planEndDate");
            lineVO.setPlanEndDate(planEndDate == null ? null : new java.sql.Date(planEndDate.getTime()));
            Timestamp realStartDate = (Timestamp)m.get("realStartDate");
            lineVO.setRealBeginDate(realStartDate == null ? null : new java.sql.Date(realStartDate.getTime()));
            Timestamp realEndDate = (Timestamp)m.get("realEndDate");
            lineVO.setRealEndDate(realEndDate == null ? null : new java.sql.Date(realEndDate.getTime()));
            Timestamp expecteEndDate = (Timestamp)m.get("expecteEndDate");
            lineVO.setExpecteEndDate(expecteEndDate == null ? null : new java.sql.Date(expecteEndDate.getTime()));
            Timestamp createTime = (Timestamp)m.get("createTime");
            lineVO.setCreateTime(createTime);
            lineVO.setProjectPlanMasterOid(m.get("projectPlanMasterOid") == null ? "" : new StringBuilder().append(m.get("projectPlanMasterOid")).toString());
            lineVO.setPlanType(Short.valueOf(new StringBuilder().append(m.get("planType")).toString()));
            lineVO.setTaskSingleOid(new StringBuilder().append(m.get("taskSingleOid")).toString());
            lineVO.setClassCode(new StringBuilder().append(m.get("classCode")).toString());
            lineVO.setProgressStatus(Short.valueOf(new StringBuilder().append(m.get("progressStatus")).toString()));
            lineVO.setProgress(new BigDecimal(m.get("progress") == null ? "0" : new StringBuilder().append(m.get("progress")).toString()));
            lineVO.setDelayReason(m.get("delayReason") == null ? "" : new StringBuilder().append(m.get("delayReason")).toString());
            lineVO.setRemedialMeasure(m.get("remedialMeasure") == null ? "" : new StringBuilder().append(m.get("remedialMeasure")).toString());
            lineVO.setDuration(Integer.valueOf(new StringBuilder().append(m.get("duration")).toString()));
            // Each related entity is loaded by primary key from its id column through a separate
            // findByPrimaryKey call.
            SpecializedPlanTypeVO projectPlanType = (SpecializedPlanTypeVO)this.findByPrimaryKey("SpecializedPlanTypeVO", new StringBuilder().append(m.get("projectPlanType")).toString());
            lineVO.setProjectPlanType(projectPlanType);
            ProjectVO project = (ProjectVO)this.findByPrimaryKey("ProjectVO", new StringBuilder().append(m.get("project")).toString());
            lineVO.setProject(project);
            DepartmentVO resDepart = (DepartmentVO)this.findByPrimaryKey("DepartmentVO", new StringBuilder().append(m.get("responseDepart")).toString());
            lineVO.setResponseDepart(resDepart);
            ProjectPlanVO parent = new ProjectPlanVO();
            parent.setPlanYear(Integer.valueOf(new StringBuilder().append(m.get("planYear")).toString()));
            parent.setPlanMonth(Short.valueOf(new StringBuilder().append(m.get("planMonth")).toString()));
            parent.setName(m.get("parentName") == null ? "" : new StringBuilder().append(m.get("parentName")).toString());
            parent.setOid(new StringBuilder().append(m.get("parent")).toString());
            parent.setProject(project);
            resDepart = (DepartmentVO)this.findByPrimaryKey("DepartmentVO", new StringBuilder().append(m.get("parentResponDepart")).toString());
            parent.setResponseDepart(resDepart);
            CompanyVO company = (CompanyVO)this.findByPrimaryKey("CompanyVO", new StringBuilder().append(m.get("company")).toString());
            parent.setCompany(company);
            lineVO.setCompany(company);
            TaskClassVO taskClass = (TaskClassVO)this.findByPrimaryKey("TaskClassVO", new StringBuilder().append(m.get("specplanType")).toString());
            parent.setSpecPlanType(taskClass);
            lineVO.setParent(parent);
            // related oids are concatenated into one comma separated string on the database side
            sql = new StringBuilder("DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+fstaffOid from TProjectPlanLinedutyPersonRel where FProjectPlanLineOID='").append(lineVO.getOid()).append("' SELECT @STR AS oids").toString();
            // The oid list is turned into a quoted in-list by replacing each comma with ',' so
            // that a,b becomes ('a','b').
            List rps = this.getBfpDao().findBySQL(sql, true);
            if (rps != null && !rps.isEmpty()) {
                Map mm = (Map)rps.get(0);
                if (!StringUtils.isEmpty(new StringBuilder().append(mm.get("oids")).toString())) {
                    String oids = new StringBuilder().append(mm.get("oids")).toString();
                    List peoples = this.getBfpDao().findByHQL(new StringBuilder(" from StaffVO where oid in ('").append(oids.replaceAll(",", "','")).append("')").toString());
                    if (peoples != null) {
                        lineVO.setResponsePeople(new HashSet<>(peoples));
                    }
                }
            }
            // Coordinating departments come one per row; rows with a blank id are skipped.
            sql = new StringBuilder("SELECT fdepart from tprojectplanline_depart WHERE fprojectplanline='").append(lineVO.getOid()).append("'").toString();
            List coor = this.getBfpDao().findBySQL(sql, true);
            if (coor != null && !coor.isEmpty()) {
                HashSet<DepartmentVO> coorDeparts = new HashSet<DepartmentVO>();
                for (int i = 0; i < coor.size(); ++i) {
                    Map mm = (Map)coor.get(i);
                    if (StringUtils.isEmpty(new StringBuilder().append(mm.get("fdepart")).toString())) continue;
                    DepartmentVO coorDepart = (DepartmentVO)this.findByPrimaryKey("DepartmentVO", new StringBuilder().append(mm.get("fdepart")).toString());
                    coorDeparts.add(coorDepart);
                }
                lineVO.setCoorDepart(coorDeparts);
            }
            // Check persons are gathered with the same concatenation over
            // TProjectPlanLineCheckPersonRel.
            sql = new StringBuilder("DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+fstaffOid from TProjectPlanLineCheckPersonRel where FProjectPlanLineOID='").append(lineVO.getOid()).append("' SELECT @STR AS oids").toString();
            rps = this.getBfpDao().findBySQL(sql, true);
            if (rps != null && !rps.isEmpty()) {
                Map mm = (Map)rps.get(0);
                if (!StringUtils.isEmpty(new StringBuilder().append(mm.get("oids")).toString())) {
                    String oids = new StringBuilder().append(mm.get("oids")).toString();
                    List peoples = this.getBfpDao().findByHQL(new StringBuilder(" from StaffVO where oid in ('").append(oids.replaceAll(",", "','")).append("')").toString());
                    if (peoples != null) {
                        lineVO.setCheckPerson(new HashSet<>(peoples));
                    }
                }
            }
            // Company plan outline details use the same concatenation over
            // TProjectPlanLineComPlanOutlineDetails.
            sql = new StringBuilder("DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+fComPlanOutlineDetailOid from TProjectPlanLineComPlanOutlineDetails where fProjectPlanLineOid='").append(lineVO.getOid()).append("' SELECT @STR AS oids").toString();
            rps = this.getBfpDao().findBySQL(sql, true);
            if (rps != null && !rps.isEmpty()) {
                Map mm = (Map)rps.get(0);
                if (!StringUtils.isEmpty(new StringBuilder().append(mm.get("oids")).toString())) {
                    String oids = new StringBuilder().append(mm.get("oids")).toString();
                    List peoples = this.getBfpDao().findByHQL(new StringBuilder(" from ComPlanOutlineDetailVO where oid in ('").append(oids.replaceAll(",", "','")).append("')").toString());
                    if (peoples != null) {
                        lineVO.setComPlanOutlineDetails(new HashSet<>(peoples));
                    }
                }
            }
            return lineVO;
        }
        return null;
    }

    /**
     * Runs the sweep for the current year and month.
     */
    public void autoUpdatePlanProgressStatus() throws BfpException {
        Calendar c = Calendar.getInstance();
        this.autoUpdatePlanProgressStatus(c);
    }

    /**
     * Recalculates progress status, delay and feedback flag of leaf lines from their dates and
     * status 3 feedback, in four passes: the monthly lines of the given year and month, their
     * flags, then all project plan lines whatever their month, and their flags. planCal only
     * selects the year and month, while today is always the real current date at midnight; a null
     * planCal means the current month.
     */
    public void autoUpdatePlanProgressStatus(Calendar planCal) throws BfpException {
        if (planCal == null) {
            planCal = Calendar.getInstance();
        }
        int year = planCal.get(Calendar.YEAR);
        int month = planCal.get(Calendar.MONTH) + 1;
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        int feedbackCycle = (Integer)ScheduleManagerSettingsUtil.getInstance().getSettingValue("feedBackCycleNumber", this.getCompany(), null);
        // progress status of the monthly plan lines
        List lines = this.getBfpDao().findBySQL(new StringBuilder("select mpal.fprogressStatus progressStatus,mpal.ffeedbackStatus backFeedStatus,(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus=3 and fb.ftasksingleoid=mpal.ftasksingleoid) feedbackRows,(select top 1 fb.fscheduleStatus from tProjectPlanExecuteFeedBack fb where fb.fstatus=3 and fb.ftasksingleoid=mpal.ftasksingleoid and fb.fsrcVoucherID is null order by fcreateTime desc) feedbackScheduleStatus,(select top 1 fb.frealEndDate from tProjectPlanExecuteFeedBack fb where fb.fstatus=3 and fb.ftasksingleoid=mpal.ftasksingleoid and fb.fsrcVoucherID is null order by fcreateTime desc) feedbackRealEndDate,(select top 1 fb.frealStartDate from tProjectPlanExecuteFeedBack fb where fb.fstatus=3 and fb.ftasksingleoid=mpal.ftasksingleoid and fb.fsrcVoucherID is null order by fcreateTime desc) feedbackRealStartDate,  mpal.foid oid,mpal.fplanBeginDate planBeginDate,mpal.fplanEndDate planEndDate,mpal.fendFeedbackDate lastBackFeedDate,mpal.frealBeginDate realBeginDate,mpal.frealEndDate realEndDate from TMonthPlanAdjustLine mpal LEFT JOIN TMONTHPLANADJUST mpa on mpa.foid=mpal.fParent  where mpa.FplanYear=").append(year).append(" and mpa.fplanMonth=").append(month).append(" and mpal.fLeaf=1 and mpa.fStatus=3 and frealEndDate is null and mpal.fplanBeginDate<='").append(date).append("' ").append(" and mpal.fprogressStatus !=10 and mpal.foperationStatus<>3").append(" and (mpal.fplanEndDate<'").append(date).append("' or (select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus=3 and fb.ftasksingleoid=mpal.ftasksingleoid)=0) ").toString(), true);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if (lines != null) {
            int delay;
            Iterator it = lines.iterator();
            while (it.hasNext()) {
                Map line = (Map)it.next();
                Timestamp realBeginDate = (Timestamp)line.get("realBeginDate");
                Timestamp planBeginDate = (Timestamp)line.get("planBeginDate");
                Timestamp realEndDate = (Timestamp)line.get("realEndDate");
                Timestamp planEndDate = (Timestamp)line.get("planEndDate");
                Timestamp feedbackRealEndDate = (Timestamp)line.get("feedbackRealEndDate");
                Timestamp feedbackStartEndDate = (Timestamp)line.get("feedbackRealStartDate");
                // A missing latest feedback status is read as -1, which matches none of the codes
                // tested below.
                Short feedbackScheduleStatus = line.get("feedbackScheduleStatus") == null ? (short)-1 : Short.valueOf(new StringBuilder().append(line.get("feedbackScheduleStatus")).toString());
                Short progressStatus = Short.valueOf(new StringBuilder().append(line.get("progressStatus")).toString());
                if (planBeginDate == null || planEndDate == null) continue;
                int feedbackRows = ((Number)line.get("feedbackRows")).intValue();
                // Past the planned end: if the newest feedback is finished (1, 5 or 7), its status
                // and real dates are written with schedule 100 and no expected end; otherwise the
                // line becomes 6.
                if (realEndDate == null && c.getTime().after(planEndDate)) {
                    if (feedbackScheduleStatus == 7 || feedbackScheduleStatus == 5 || feedbackScheduleStatus == 1) {
                        this.getBfpDao().executeBySQL(new StringBuilder("update TMonthPlanAdjustLine set fprogressStatus=").append(feedbackScheduleStatus).append(",frealEndDate='").append(sdf.format(feedbackRealEndDate)).append("',FREALBEGINDATE='").append(sdf.format(feedbackStartEndDate)).append("',FSCHEDULE=100,FEXPECTEENDDATE=null where foid='").append(line.get("oid")).append("'").toString(), new Object[0]);
                    } else {
                        this.getBfpDao().executeBySQL(new StringBuilder("update TMonthPlanAdjustLine set fprogressStatus=6 where foid='").append(line.get("oid")).append("'").toString(), new Object[0]);
                    }
                } else if (realEndDate == null && c.getTime().after(planBeginDate) && c.getTime().before(planEndDate) && progressStatus != 2 && progressStatus != 6) {
                    // Strictly between planned begin and end, and not already 2 or 6: a finished
                    // newest feedback is applied the same way, otherwise the line becomes 3.
                    if (feedbackScheduleStatus == 7 || feedbackScheduleStatus == 5 || feedbackScheduleStatus == 1) {
                        this.getBfpDao().executeBySQL(new StringBuilder("update TMonthPlanAdjustLine set fprogressStatus=").append(feedbackScheduleStatus).append(",frealEndDate='").append(sdf.format(feedbackRealEndDate)).append("',FREALBEGINDATE='").append(sdf.format(feedbackStartEndDate)).append("',FSCHEDULE=100,FEXPECTEENDDATE=null where foid='").append(line.get("oid")).append("'").toString(), new Object[0]);
                    } else {
                        this.getBfpDao().executeBySQL(new StringBuilder("update TMonthPlanAdjustLine set fprogressStatus=3 where foid='").append(line.get("oid")).append("'").toString(), new Object[0]);
                    }
                } else if (realEndDate == null && c.getTime().before(planBeginDate) && feedbackRows == 0) {
                    // Still before the planned begin with no feedback at all, the line becomes 4.
                    this.getBfpDao().executeBySQL(new StringBuilder("update TMonthPlanAdjustLine set fprogressStatus=4 where foid='").append(line.get("oid")).append("'").toString(), new Object[0]);
                }
                // delay in whole days
                delay = 0;
                // Integer division of milliseconds truncates, so a planned end 3 days and 5 hours
                // before today's midnight gives 3. A delay is written for every selected line, and
                // it is 0 when the line is not late.
                if (realEndDate != null && realEndDate.compareTo(planEndDate) > 0) {
                    delay = NumberUtils.getInt((realEndDate.getTime() - planEndDate.getTime()) / 86400000L);
                } else if (realEndDate == null && c.getTime().compareTo(planEndDate) > 0) {
                    delay = NumberUtils.getInt((c.getTimeInMillis() - planEndDate.getTime()) / 86400000L);
                }
                this.getBfpDao().executeBySQL(new StringBuilder("update TMonthPlanAdjustLine set fdelay=").append(delay).append(" where foid='").append(line.get("oid")).append("'").toString(), new Object[0]);
            }
        }
        // monthly plan lines whose feedback cycle has elapsed are marked as awaiting feedback
        lines = this.getBfpDao().findBySQL(new StringBuilder("select mpal.foid oid,mpal.fname name,mpal.ffeedbackStatus backFeedStatus,mpal.fendFeedbackDate lastBackFeedDate from TMonthPlanAdjustLine mpal LEFT JOIN TMONTHPLANADJUST mpa on mpa.foid=mpal.fParent where mpa.FplanYear=").append(year).append(" and mpa.fplanMonth=").append(month).append(" and mpal.fLeaf=1 and mpa.fStatus=3 and mpal.fprogressStatus !=10 and mpal.foperationStatus<>3").toString(), true);
        if (lines != null) {
            Iterator it = lines.iterator();
            while (it.hasNext()) {
                Map line = (Map)it.next();
                if (feedbackCycle <= 0 || "2".equals(new StringBuilder().append(line.get("backFeedStatus")).toString())) continue;
                Timestamp lastBackFeedDate = (Timestamp)line.get("lastBackFeedDate");
                if (lastBackFeedDate != null && DateUtil.daysBetween(new java.sql.Date(lastBackFeedDate.getTime()), new java.sql.Date(System.currentTimeMillis())) <= feedbackCycle + 1) continue;
                this.getBfpDao().executeBySQL(new StringBuilder("update TMonthPlanAdjustLine set ffeedbackStatus=1 where foid='").append(line.get("oid")).append("'").toString(), new Object[0]);
            }
        }
        // progress status of the project plan lines
        lines = this.getBfpDao().findBySQL(new StringBuilder("select mpal.fprogressStatus progressStatus,mpal.FbackFeedStatus backFeedStatus,(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus=3 and fb.ftasksingleoid=mpal.ftasksingleoid) feedbackRows,(select top 1 fb.fscheduleStatus from tProjectPlanExecuteFeedBack fb where fb.fstatus=3 and fb.ftasksingleoid=mpal.ftasksingleoid and fb.fsrcVoucherID is null order by fcreateTime desc) feedbackScheduleStatus,(select top 1 fb.frealEndDate from tProjectPlanExecuteFeedBack fb where fb.fstatus=3 and fb.ftasksingleoid=mpal.ftasksingleoid and fb.fsrcVoucherID is null order by fcreateTime desc) feedbackRealEndDate,  mpal.foid oid,mpal.fplanBeginDate planBeginDate,mpal.FlastbackFeedDate lastBackFeedDate,mpal.fplanEndDate planEndDate,mpal.FREALSTARTDATE realBeginDate,mpal.frealEndDate realEndDate from TProjectPlanLine mpal LEFT JOIN TProjectPlan mpa on mpa.foid=mpal.fParent where mpal.FISLEAF=1 and mpal.fprogressStatus !=10 and mpa.fStatus=3 and foperationStatus<>3  and frealEndDate is null and mpal.fplanBeginDate<='").append(date).append("'").append(" and (mpal.fplanEndDate<'").append(date).append("' or (select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus=3 and fb.ftasksingleoid=mpal.ftasksingleoid)=0) ").toString(), true);
        if (lines != null) {
            Iterator it = lines.iterator();
            while (it.hasNext()) {
                Map line = (Map)it.next();
                int delay;
                Timestamp realBeginDate = (Timestamp)line.get("realBeginDate");
                Timestamp planBeginDate = (Timestamp)line.get("planBeginDate");
                Timestamp realEndDate = (Timestamp)line.get("realEndDate");
                Timestamp planEndDate = (Timestamp)line.get("planEndDate");
                Timestamp feedbackRealEndDate = (Timestamp)line.get("feedbackRealEndDate");
                Short feedbackScheduleStatus = line.get("feedbackScheduleStatus") == null ? (short)-1 : Short.valueOf(new StringBuilder().append(line.get("feedbackScheduleStatus")).toString());
                Short progressStatus = Short.valueOf(new StringBuilder().append(line.get("progressStatus")).toString());
                if (planBeginDate == null || planEndDate == null) continue;
                int feedbackRows = ((Number)line.get("feedbackRows")).intValue();
                if (realEndDate == null && c.getTime().after(planEndDate)) {
                    if (feedbackScheduleStatus == 7 || feedbackScheduleStatus == 5 || feedbackScheduleStatus == 1) {
                        this.getBfpDao().executeBySQL(new StringBuilder("update TProjectPlanLine set fprogressStatus=").append(feedbackScheduleStatus).append(",frealEndDate='").append(sdf.format(feedbackRealEndDate)).append("',FSCHEDULE=100,FEXPECTEENDDATE=null where foid='").append(line.get("oid")).append("'").toString(), new Object[0]);
                    } else {
                        this.getBfpDao().executeBySQL(new StringBuilder("update TProjectPlanLine set fprogressStatus=6 where foid='").append(line.get("oid")).append("'").toString(), new Object[0]);
                    }
                } else if (realEndDate == null && c.getTime().after(planBeginDate) && c.getTime().before(planEndDate) && progressStatus != 2 && progressStatus != 6) {
                    if (feedbackScheduleStatus == 7 || feedbackScheduleStatus == 5 || feedbackScheduleStatus == 1) {
                        this.getBfpDao().executeBySQL(new StringBuilder("update TProjectPlanLine set fprogressStatus=").append(feedbackScheduleStatus).append(",frealEndDate='").append(sdf.format(feedbackRealEndDate)).append("',FSCHEDULE=100,FEXPECTEENDDATE=null where foid='").append(line.get("oid")).append("'").toString(), new Object[0]);
                    } else {
                        this.getBfpDao().executeBySQL(new StringBuilder("update TProjectPlanLine set fprogressStatus=3 where foid='").append(line.get("oid")).append("'").toString(), new Object[0]);
                    }
                } else if (realEndDate == null && c.getTime().before(planBeginDate) && feedbackRows == 0) {
                    this.getBfpDao().executeBySQL(new StringBuilder("update TProjectPlanLine set fprogressStatus=4 where foid='").append(line.get("oid")).append("'").toString(), new Object[0]);
                }
                delay = 0;
                if (realEndDate != null && realEndDate.compareTo(planEndDate) > 0) {
                    delay = NumberUtils.getInt((realEndDate.getTime() - planEndDate.getTime()) / 86400000L);
                } else if (realEndDate == null && c.getTime().compareTo(planEndDate) > 0) {
                    delay = NumberUtils.getInt((c.getTimeInMillis() - planEndDate.getTime()) / 86400000L);
                }
                this.getBfpDao().executeBySQL(new StringBuilder("update TProjectPlanLine set fdelay=").append(delay).append(" where foid='").append(line.get("oid")).append("'").toString(), new Object[0]);
            }
        }
        // Flag pass for all leaf project plan lines, using the same cycle rule as the monthly
        // pass.
        lines = this.getBfpDao().findBySQL("select mpal.foid oid,mpal.fname name,mpal.FbackFeedStatus backFeedStatus,mpal.FlastbackFeedDate lastBackFeedDate from TProjectPlanLine mpal LEFT JOIN TProjectPlan mpa on mpa.foid=mpal.fParent where mpal.FISLEAF=1 and mpal.fprogressStatus !=10 and mpa.fStatus=3 and mpal.foperationStatus<>3", true);
        if (lines != null) {
            Iterator it = lines.iterator();
            while (it.hasNext()) {
                Map line = (Map)it.next();
                if (feedbackCycle <= 0 || "2".equals(new StringBuilder().append(line.get("backFeedStatus")).toString())) continue;
                Timestamp lastBackFeedDate = (Timestamp)line.get("lastBackFeedDate");
                if (lastBackFeedDate != null && DateUtil.daysBetween(new java.sql.Date(lastBackFeedDate.getTime()), new java.sql.Date(System.currentTimeMillis())) <= feedbackCycle + 1) continue;
                this.getBfpDao().executeBySQL(new StringBuilder("update TProjectPlanLine set FbackFeedStatus=1 where foid='").append(line.get("oid")).append("'").toString(), new Object[0]);
            }
        }
    }

    /**
     * Finds the distinct vice presidents of the departments of the duty persons on project plan
     * lines with the given task oid, in plans of type 1 and status 3. The task oid is bound as a
     * parameter, and the result is null for an empty task oid or when no department is found.
     */
    @SuppressWarnings(value={"unchecked"})
    public Collection findDeptVicePresidentByTaskSingleOid(String taskSingleOid) throws BfpException {
        if (StringUtils.isEmpty(taskSingleOid)) return null;
        List l = null;
        String sql = "SELECT distinct d.TDEPARTMENTOID oid from tprojectplanline a  LEFT JOIN TPROJECTPLAN c on c.foid=a.fparent  LEFT JOIN TProjectPlanLinedutyPersonRel b on a.foid=b.fprojectplanlineoid LEFT JOIN TSYSCORESTAFF d on d.toid=b.fstaffoid where c.fplantype=1 and c.fstatus=3 and a.FtaskSingleOid=?";
        List list = this.getBfpDao().findBySQLMap(sql, new Object[]{taskSingleOid});
        if (!CollectionUtils.isNotEmpty(list)) return l;
        // The department oids are joined into a comma string, and StringUtils.commaStrToSqlInValue
        // turns that string into an SQL in-list.
        String departOids = CollectionUtils.toString(list, "oid");
        String hql = new StringBuilder("select distinct vo.vicePresident from DepartmentVO vo where vo.oid in").append(StringUtils.commaStrToSqlInValue(departOids)).toString();
        l = this.getBfpDao().findByHQL(hql);
        return l;
    }

    /**
     * Maps those vice presidents to user accounts by staff oid; the result is null for an empty
     * task oid or when no vice president is found.
     */
    @SuppressWarnings(value={"unchecked"})
    public Collection findDeptVicePresidentUserByTaskSingleOid(String taskSingleOid) throws BfpException {
        if (StringUtils.isEmpty(taskSingleOid)) return null;
        List l = null;
        Collection c = this.findDeptVicePresidentByTaskSingleOid(taskSingleOid);
        if (!CollectionUtils.isNotEmpty(c)) return l;
        String staffOids = CollectionUtils.toString(c, "oid");
        String hql = new StringBuilder("from UserVO where staff.oid in").append(StringUtils.commaStrToSqlInValue(staffOids)).toString();
        l = this.getBfpDao().findByHQL(hql);
        return l;
    }

    /**
     * 任务汇报统计 (U_taskReQueryMain): a company's task feedbacks of a year and month (by their feedback date) per
     * responsible department: finished approval (3), in approval (2), in editing (1), and reported on each weekday
     * (DATEPART(dw): 1 Sunday to 7 Saturday); the grid's own search values where given (the department's name
     * contained, a count equal). "totalNumber" and "rows" keyed by the grid's columns.
     */
    public Map findeU_taskReQuery(String company, String year, String month, String department, String finishAudit, String inAudit,
            String inEdit, String monRe, String tueRe, String wedRe, String thuRe, String firRe, String satRe, String sunRe, int pageSize,
            int currentPage) throws BfpException {
        // Each status column is a conditional sum, so one row per department holds all the counts
        // at once.
        StringBuilder sql = new StringBuilder("select d.FNAME department, sum(case when f.FSTATUS = 3 then 1 else 0 end) finishAudit,")
                .append(" sum(case when f.FSTATUS = 2 then 1 else 0 end) inAudit, sum(case when f.FSTATUS = 1 then 1 else 0 end) inEdit");
        // The array is in DATEPART(dw) order: position i holds the alias for weekday number i + 1,
        // so reordering it would put the wrong label on each column.
        String[] days = { "sunRe", "monRe", "tueRe", "wedRe", "thuRe", "firRe", "satRe" };
        for (int i = 0; i < days.length; i++) {
            sql.append(", sum(case when DATEPART(dw, f.FFEEDBACKDATE) = ").append(i + 1).append(" then 1 else 0 end) ").append(days[i]);
        }
        // Departments come from TORGUNIT through an inner join on the voucher's responsible
        // department, so a voucher without one is not counted; statuses other than 1, 2 and 3 are
        // left out.
        sql.append(" from TPROJECTPLANEXECUTEFEEDBACK f join TORGUNIT d on d.FOID = f.FRESPONSEDEPARTMENT where f.FSTATUS in (1,2,3)");
        List<Object> params = new ArrayList<Object>();
        // Company is bound as text, while year and month are trimmed and parsed, so a non-numeric
        // year or month throws NumberFormatException; an empty value drops its filter.
        String[][] equal = { { "f.FCOMPANYOID = ?", company }, { "YEAR(f.FFEEDBACKDATE) = ?", year }, { "MONTH(f.FFEEDBACKDATE) = ?", month } };
        for (int i = 0; i < equal.length; i++) {
            if (!StringUtils.isEmpty(equal[i][1])) {
                sql.append(" and ").append(equal[i][0]);
                params.add(i == 0 ? (Object) equal[i][1] : Integer.valueOf(equal[i][1].trim()));
            }
        }
        // Grouping happens inside the derived table t, so the department and count filters below
        // act on the aggregated values the way a HAVING clause would. params gets its values in
        // the same order as the ? marks appear: company, year, month, then department, then
        // counts.
        StringBuilder where = new StringBuilder(" from (").append(sql).append(" group by d.FOID, d.FNAME) t where 1 = 1");
        if (!StringUtils.isEmpty(department)) {
            where.append(" and t.department like ?");
            // The department text is wrapped in % for a contains match; a % or _ typed in the
            // search keeps its LIKE meaning.
            params.add("%" + department + "%");
        }
        String[][] counts = { { "finishAudit", finishAudit }, { "inAudit", inAudit }, { "inEdit", inEdit }, { "monRe", monRe }, { "tueRe", tueRe },
                { "wedRe", wedRe }, { "thuRe", thuRe }, { "firRe", firRe }, { "satRe", satRe }, { "sunRe", sunRe } };
        // Count filters test equality with the parsed number; for example, inEdit 0 lists only
        // departments with no voucher in editing.
        for (String[] c : counts) {
            if (!StringUtils.isEmpty(c[1])) {
                where.append(" and t.").append(c[0]).append(" = ?");
                params.add(Integer.valueOf(c[1].trim()));
            }
        }
        Map result = new HashMap();
        // The total is a count over the same derived table and parameters, read from the first
        // column of the first row. The page query sorts by department name and passes pageSize and
        // currentPage to findBySQLPage.
        result.put("totalNumber", ((Number) ((List) getBfpDao().findBySQL("select count(*)" + where, params.toArray()).get(0)).get(0)).intValue());
        result.put("rows", getBfpDao().findBySQLPage("select t.*" + where, params.toArray(), "department", pageSize, currentPage));
        return result;
    }

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL or HQL literal, for
     * example it's becomes it''s; null becomes the text null through String.valueOf.
     */
    private static String sqlLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Accepts a class code only if every character is a Java identifier part, so it can be joined
     * into an HQL entity name, and returns it unchanged; null becomes the text null.
     */
    private static String entityName(String classCode) throws BfpException {
        String name = String.valueOf(classCode);
        for (int i = 0; i < name.length(); ++i) {
            if (!Character.isJavaIdentifierPart(name.charAt(i))) {
                throw new BfpException(new StringBuilder("Unknown class code: ").append(name).toString());
            }
        }
        return name;
    }
}
