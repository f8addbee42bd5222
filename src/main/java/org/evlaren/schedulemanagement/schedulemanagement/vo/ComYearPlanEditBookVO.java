/*
 * Editable year plan entry storing a task's classification, its owning and responsible
 * departments, planned and actual dates, progress and several status codes. Every field has a
 * String constant with its name and a plain getter and setter. No method derives one field from
 * another, so callers must keep dates, progress and statuses consistent. The short status fields
 * and controlLevel start at -1, and progress starts at zero, instead of the Java defaults.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Set;

import org.evlaren.core.template.vo.GeneralDataVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.OrgUnitVO;

public class ComYearPlanEditBookVO extends GeneralDataVO
{

    /**
     * Each constant spells its field's name exactly, so property access by name depends on the two
     * staying identical.
     */
    public static final String PLANYEAR = "planYear";//计划年

    private int planYear;

    public static final String TASKTYPE = "taskType";//专业任务分类

    private SpecializedPlanTypeVO taskType;

    public static final String DEPARTMENT = "department";//所属部门

    /**
     * Declared as OrgUnitVO, whereas responseDepart is a DepartmentVO; the two fields are set
     * separately and can differ.
     */
    private OrgUnitVO department;

    public static final String CODE = "code";

    private String code;

    public static final String CONTROLLEVEL = "controlLevel";//重要等级

    /**
     * Starts at -1 rather than 0, so an entry whose level was never set can be told apart from one
     * explicitly set to 0.
     */
    private short controlLevel = -1;

    public static final String NAME = "name";

    private String name;//标题

    public static final String STANDARD = "standard";

    private String standard;//重要度说明

    public static final String PLANBEGINDATE = "planBeginDate";

    /**
     * No check ties planBeginDate to planEndDate, so an end before the start is stored unchanged.
     */
    private Date planBeginDate;//"计划开始日期"

    public static final String PLANENDDATE = "planEndDate";

    private Date planEndDate;//"计划完成日期"

    public static final String COORDEPART = "coorDepart";//协作部门

    /**
     * coorDepart, checkPerson and responsePeople are raw Sets held by reference: each setter
     * stores the caller's Set, not a copy, so later changes to that Set show through the getter.
     */
    private Set coorDepart;

    public static final String RESPONSEDEPART = "responseDepart";//责任部门

    private DepartmentVO responseDepart;

    public static final String REMARK = "remark";//计划说明

    private String remark;

    public static final String PROJECT = "project";//项目

    private ProjectVO project;

    public static final String PROPLAN = "proPlan";//计划来源 false：市局 true：自定义

    private boolean proPlan;

    public static final String CLASSCODE = "classCode";

    private String classCode;

    public static final String TASKSINGLEOID = "taskSingleOid";

    private String taskSingleOid;

    public static final String OPERATIONSTATUS = "operationStatus";

    /**
     * Same -1 starting value as controlLevel, keeping "never set" distinct from 0.
     */
    private short operationStatus = -1;

    public static final String REALBEGINDATE = "realBeginDate";

    /**
     * The actual dates are independent of the planned dates and of each other; nothing orders or
     * fills them.
     */
    private Date realBeginDate;//实际开始日期

    public static final String REALENDDATE = "realEndDate";

    private Date realEndDate;//实际结束日期

    public static final String PROGRESS = "progress";

    /**
     * Starts at BigDecimal.ZERO, so getProgress returns zero rather than null until a value is
     * set; setProgress accepts null and the getter then returns null.
     */
    private BigDecimal progress = BigDecimal.ZERO;//完成进度

    public static final String PROGRESSSTATUS = "progressStatus";

    /**
     * Starts at -1 like the other status codes, and it is not updated when progress changes.
     */
    private short progressStatus = -1;//进度状态

    public static final String FINALLYREMARK = "finallyRemark";

    private String finallyRemark;//完成具体情况

    public static final String ATTENTIONTYPE = "attentionType";//专业任务单关注指标

    private AttentionTypeVO attentionType;

    public static final String FEEDBACKSTATUS = "feedbackStatus";

    /**
     * Starts at -1, so an entry with no feedback recorded differs from one whose status was set to
     * 0.
     */
    private short feedbackStatus = -1;//反馈状态

    public static final String ISHOST = "isHost";

    /**
     * Defaults to false, and its accessors are named isIsHost and setIsHost after this field.
     */
    private boolean isHost;//是否科室内任务跟踪

    public static final String CHECKPERSON = "checkPerson";//下一级检查人员

    /**
     * Raw Set with no element type; it is null until setCheckPerson is called.
     */
    private Set checkPerson;

    public static final String RESPONSEPEOPLE = "responsePeople";//责任人员

    /**
     * Raw Set, null until set, and independent of responseDepart, so people and department are
     * never checked against each other here.
     */
    private Set responsePeople;


    public int getPlanYear()
    {
        return planYear;
    }

    public void setPlanYear(int planYear)
    {
        this.planYear = planYear;
    }

    public SpecializedPlanTypeVO getTaskType()
    {
        return taskType;
    }

    public void setTaskType(SpecializedPlanTypeVO taskType)
    {
        this.taskType = taskType;
    }

    public OrgUnitVO getDepartment()
    {
        return department;
    }

    public void setDepartment(OrgUnitVO department)
    {
        this.department = department;
    }

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public short getControlLevel()
    {
        return controlLevel;
    }

    public void setControlLevel(short controlLevel)
    {
        this.controlLevel = controlLevel;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getStandard()
    {
        return standard;
    }

    public void setStandard(String standard)
    {
        this.standard = standard;
    }

    public Date getPlanBeginDate()
    {
        return planBeginDate;
    }

    public void setPlanBeginDate(Date planBeginDate)
    {
        this.planBeginDate = planBeginDate;
    }

    public Date getPlanEndDate()
    {
        return planEndDate;
    }

    public void setPlanEndDate(Date planEndDate)
    {
        this.planEndDate = planEndDate;
    }

    public Set getCoorDepart()
    {
        return coorDepart;
    }

    public void setCoorDepart(Set coorDepart)
    {
        this.coorDepart = coorDepart;
    }

    public DepartmentVO getResponseDepart()
    {
        return responseDepart;
    }

    public void setResponseDepart(DepartmentVO responseDepart)
    {
        this.responseDepart = responseDepart;
    }

    public String getRemark()
    {
        return remark;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public ProjectVO getProject()
    {
        return project;
    }

    public void setProject(ProjectVO project)
    {
        this.project = project;
    }

    public boolean isProPlan()
    {
        return proPlan;
    }

    public void setProPlan(boolean proPlan)
    {
        this.proPlan = proPlan;
    }

    public String getClassCode()
    {
        return classCode;
    }

    public void setClassCode(String classCode)
    {
        this.classCode = classCode;
    }

    public String getTaskSingleOid()
    {
        return taskSingleOid;
    }

    public void setTaskSingleOid(String taskSingleOid)
    {
        this.taskSingleOid = taskSingleOid;
    }

    public short getOperationStatus()
    {
        return operationStatus;
    }

    public void setOperationStatus(short operationStatus)
    {
        this.operationStatus = operationStatus;
    }

    public Date getRealBeginDate()
    {
        return realBeginDate;
    }

    public void setRealBeginDate(Date realBeginDate)
    {
        this.realBeginDate = realBeginDate;
    }

    public Date getRealEndDate()
    {
        return realEndDate;
    }

    public void setRealEndDate(Date realEndDate)
    {
        this.realEndDate = realEndDate;
    }

    public java.math.BigDecimal getProgress()
    {
        return progress;
    }

    public void setProgress(java.math.BigDecimal progress)
    {
        this.progress = progress;
    }

    public short getProgressStatus()
    {
        return progressStatus;
    }

    public void setProgressStatus(short progressStatus)
    {
        this.progressStatus = progressStatus;
    }

    public String getFinallyRemark()
    {
        return finallyRemark;
    }

    public void setFinallyRemark(String finallyRemark)
    {
        this.finallyRemark = finallyRemark;
    }

    public AttentionTypeVO getAttentionType()
    {
        return attentionType;
    }

    public void setAttentionType(AttentionTypeVO attentionType)
    {
        this.attentionType = attentionType;
    }


    public short getFeedbackStatus()
    {
        return feedbackStatus;
    }

    public void setFeedbackStatus(short feedbackStatus)
    {
        this.feedbackStatus = feedbackStatus;
    }

    public boolean isIsHost()
    {
        return isHost;
    }

    public void setIsHost(boolean isHost)
    {
        this.isHost = isHost;
    }

    public Set getCheckPerson()
    {
        return checkPerson;
    }

    public void setCheckPerson(Set checkPerson)
    {
        this.checkPerson = checkPerson;
    }

    public Set getResponsePeople()
    {
        return responsePeople;
    }

    public void setResponsePeople(Set responsePeople)
    {
        this.responsePeople = responsePeople;
    }

}//end class ComYearPlanEditBookVO
