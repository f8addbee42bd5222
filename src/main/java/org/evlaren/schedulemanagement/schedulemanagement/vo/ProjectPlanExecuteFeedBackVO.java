/*
 * Carries one progress-feedback entry for a project plan task as a plain data holder on top of
 * PVoucherWithAttachmentVO, with a getter and setter per field and no logic of its own. Most
 * fields are paired with a public string constant whose text equals the field name, so other code
 * can name the property without a literal; plan and delay have no such constant. Several coded
 * short fields start at -1, the score starts at BigDecimal.ZERO and writeDate starts true, so a
 * freshly built instance already holds these values before any setter runs. Nothing here validates
 * ranges or keeps the date fields consistent with one another.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Set;

import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 项目计划执行进度反馈单 VO类
 */
public class ProjectPlanExecuteFeedBackVO extends PVoucherWithAttachmentVO {
    /**
     * 评论人
     */
    public final static String COMMENTPEOPLE = "commentPeople";
    /**
     * Raw Set with no element type; getCommentPeople hands back this same reference, so a caller
     * that adds to the returned set changes this object.
     */
    private Set commentPeople;

    /**
     * 已经认领的人
     */
    public final static String ALREADYPERSON = "alreadyPerson";
    private Set alreadyPerson;

    /**
     * 预计完成时间
     */
    public final static String EXPECTEENDDATE = "expecteEndDate";
    /**
     * Held as java.sql.Date, a day without time of day, unlike feedBackDate below, which is a
     * Timestamp.
     */
    private Date expecteEndDate;

    /**
     * 项目计划任务Oid
     */
    public final static String TASKSINGLEOID = "taskSingleOid";
    private String taskSingleOid;

    /**
     * 分类编号
     */
    public final static String CLASSCODE = "classCode";
    private String classCode;

    /**
     * 实际开始时间
     */
    public final static String REALSTARTDATE = "realStartDate";
    private Date realStartDate;

    /**
     * 填报日期
     */
    public final static String FEEDBACKDATE = "feedBackDate";
    private Timestamp feedBackDate;

    /**
     * 进度
     */
    public final static String SCHEDULE = "schedule";
    /**
     * Plain int that defaults to 0; the setter stores any value, so no range is enforced here.
     */
    private int schedule;

    /**
     * 进度反馈状态值列表
     * Key":-1"，Value":待提交"
     * Key":1"，Value":已提交"
     * Key":2"，Value":审批通过"
     */
    public final static String SCHEDULESTATUS = "scheduleStatus";
    /**
     * Starts at -1, the 待提交 key in the value list above, so a new instance reads as not yet
     * submitted until setScheduleStatus is called.
     */
    private short scheduleStatus = -1;

    /**
     * 实际结束时间
     */
    public final static String REALENDDATE = "realEndDate";
    private Date realEndDate;

    /**
     * 子表对应的任务
     */
    public final static String CLASSOID = "classOid";
    private String classOid;

    /**
     * 计划大类值列表
     */
    public final static String PLANTYPE = "planType";
    /**
     * Starts at -1 like the other coded shorts; the codes it may hold are not listed in this
     * class.
     */
    private short planType = -1;

    /**
     * 管控等级值列表
     * Key":-1"，Value":一般"
     * Key":1"，Value":重点一般"
     * Key":2"，Value":重点"
     * Key":3"，Value":核心"
     */
    public final static String CONTROLLEVEL = "controlLevel";
    /**
     * Starts at -1, which the list above maps to 一般, so a level that was never set reads as 一般
     * rather than as missing.
     */
    private short controlLevel = -1;

    /**
     * 计划书
     */
    private IBasePlanVO plan;
    public Set getCommentPeople() {
        return commentPeople;
    }
    public void setCommentPeople(Set commentPeople) {
        this.commentPeople = commentPeople;
    }

    public Date getExpecteEndDate() {
        return expecteEndDate;
    }

    public void setExpecteEndDate(Date expecteEndDate) {
        this.expecteEndDate = expecteEndDate;
    }

    public String getTaskSingleOid() {
        return taskSingleOid;
    }

    public void setTaskSingleOid(String taskSingleOid) {
        this.taskSingleOid = taskSingleOid;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public Date getRealStartDate() {
        return realStartDate;
    }

    public void setRealStartDate(Date realStartDate) {
        this.realStartDate = realStartDate;
    }

    public Timestamp getFeedBackDate() {
        return feedBackDate;
    }

    public void setFeedBackDate(Timestamp feedBackDate) {
        this.feedBackDate = feedBackDate;
    }

    public int getSchedule() {
        return schedule;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public short getScheduleStatus() {
        return scheduleStatus;
    }

    public void setScheduleStatus(short scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
    }

    public Date getRealEndDate() {
        return realEndDate;
    }

    public void setRealEndDate(Date realEndDate) {
        this.realEndDate = realEndDate;
    }

    public String getClassOid() {
        return classOid;
    }

    public void setClassOid(String classOid) {
        this.classOid = classOid;
    }

    public short getPlanType() {
        return planType;
    }

    public void setPlanType(short planType) {
        this.planType = planType;
    }

    public Set getAlreadyPerson() {
        return alreadyPerson;
    }

    public void setAlreadyPerson(Set alreadyPerson) {
        this.alreadyPerson = alreadyPerson;
    }

    public short getControlLevel() {
        return controlLevel;
    }

    public void setControlLevel(short controlLevel) {
        this.controlLevel = controlLevel;
    }

    /**
     * The delayReason and remedialMeasure fields used by these accessors are declared further
     * down; Java lets a method refer to a field declared later in the class.
     */
    public String getDelayReason() {
        return delayReason;
    }

    public void setDelayReason(String delayReason) {
        this.delayReason = delayReason;
    }

    public String getRemedialMeasure() {
        return remedialMeasure;
    }

    public void setRemedialMeasure(String remedialMeasure) {
        this.remedialMeasure = remedialMeasure;
    }

    /**
     * The plan field has no name constant, unlike most fields, so it is reached only through these
     * two accessors.
     */
    public IBasePlanVO getPlan() {
        return plan;
    }

    public void setPlan(IBasePlanVO plan) {
        this.plan = plan;
    }

    /**
     * 延期天数(非专有)
     */
     private int delay = 0;

    /**
     * The delay field is separate from delayDays below: setDelay and setDelayDays write different
     * fields, and neither updates the other.
     */
    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }


    /**
     * 任务名称
     */
    public final static String TASKNAME = "taskName";
    private String taskName;
    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * 责任部门
     */
    public final static String RESPONSEDEPARTMENT = "responseDepartment";
    private DepartmentVO responseDepartment;

    public DepartmentVO getResponseDepartment() {
        return responseDepartment;
    }

    public void setResponseDepartment(DepartmentVO responseDepartment) {
        this.responseDepartment = responseDepartment;
    }

    /**
     * 考核标准
     */
    public final static String STANDARD = "standard";
    private String standard;

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    /**
     * 填报日期为当日时可编辑实际结束时间，否则不可编辑
     */
    public final static String WRITEDATE = "writeDate";

    /**
     * Defaults to true, so a new instance allows editing of the real end date until a caller sets
     * it to false; the same-day rule in the comment above is not computed in this class.
     */
    private boolean writeDate = true;

    public boolean isWriteDate() {
        return writeDate;
    }

    public void setWriteDate(boolean writeDate) {
        this.writeDate = writeDate;
    }

    /**
     * 延期原因分类
     */
    public final static String DELAYREASONCLASSFIY = "delayReasonClassfiy";

    /**
     * Same property name and type as in ProjectPlanLineVO, so both classes expose the delay-reason
     * category under one key.
     */
    private DelayReasonVO delayReasonClassfiy;

    public DelayReasonVO getDelayReasonClassfiy() {
        return delayReasonClassfiy;
    }

    public void setDelayReasonClassfiy(DelayReasonVO delayReasonClassfiy) {
        this.delayReasonClassfiy = delayReasonClassfiy;
    }

    /**
     * 延期原因
     */
    public final static String DELAYREASON = "delayReason";
    private String delayReason;
    /**
     * 补救措施
     */
    public final static String REMEDIALMEASURE = "remedialMeasure";
    private String remedialMeasure;
    /**
     * 延期天数
     */
    public final  static String DELAYDAYS = "delayDays";
    private int delayDays;
    public int getDelayDays() {
        return delayDays;
    }
    public void setDelayDays(int delayDays) {
        this.delayDays = delayDays;
    }
    /**
     * 评价分数
     */
    public final static String CHECKPERSONSCORE = "checkPersonScore";
    /**
     * Initialised to BigDecimal.ZERO so the getter does not return null on a new instance;
     * setCheckPersonScore can still store null.
     */
    private BigDecimal checkPersonScore = BigDecimal.ZERO;

    public BigDecimal getCheckPersonScore() {
        return checkPersonScore;
    }

    public void setCheckPersonScore(BigDecimal checkPersonScore) {
        this.checkPersonScore = checkPersonScore;
    }

    /**
     * Same name constant and String field as in ProjectPlanLineVO, with the constant text matching
     * the field name.
     */
    public final static String CHECKEVALUATIONEXPLAIN = "checkEvaluationExplain";
    private String checkEvaluationExplain;

    public String getCheckEvaluationExplain() {
        return checkEvaluationExplain;
    }

    public void setCheckEvaluationExplain(String checkEvaluationExplain) {
        this.checkEvaluationExplain = checkEvaluationExplain;
    }
}
