/*
 * Carries one detail line of a project-plan summary: planned, expected and actual dates,
 * durations, progress, scores, short status codes, sets of responsible people and departments, and
 * links to project, node, department and plan-type objects. It extends HdVoucherDetailVO and
 * refers back to its AuditProjectPlanSummaryVO header through parent. Each property is paired with
 * a public string constant holding its name, for callers that address properties by key. No method
 * checks or derives any field. Every short code field starts at -1; where the comments list codes,
 * they begin at 1, so -1 matches none of them.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Set;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 *  note：(项目计划汇总明细)
 */
public class AuditProjectPlanSummaryLineVO extends HdVoucherDetailVO {
    /**
     * Each public constant in this class holds its property's name verbatim, so renaming a field
     * means changing its constant too, or the two stop naming the same property.
     */
    public static final String PROJECT = "project";
    private ProjectVO project;
    public static final String PROJECTSPECIALPLANOID = "projectSpecialPlanOid";
    /**
     * Kept as a plain id string rather than an object reference, so nothing here checks that it
     * identifies an existing plan; the same is true of projectPlanMasterOid, planTypeOid and
     * taskSingleOid.
     */
    private String projectSpecialPlanOid;
    public static final String GROUPMANAGEMENTNODE = "groupManagementNode";
    private GroupManagementNodeVO groupManagementNode;
    public static final String CHECKPERSON = "checkPerson";
    /**
     * Raw Set, so the compiler enforces no element type and readers must cast each element
     * themselves.
     */
    private Set checkPerson;

    /**项目成员责任人信息:项目成员类型的人员*/
    public static final String RESPONSEPEOPLE = "responsePeople";
    /**
     * The existing note limits this set to people of project-member type, but setResponsePeople
     * accepts any set, including null, without looking at its contents.
     */
    private Set responsePeople;

    public static final String KEYPATH = "keyPath";
    private boolean keyPath;
    /** note：(projectPlanMasterOid)*/
    public static final String PROJECTPLANMASTEROID = "projectPlanMasterOid";
    private String projectPlanMasterOid;

    /**计划模板:*/
    public static final String PLANTYPEOID = "planTypeOid";
    private String planTypeOid;

    /**
     * 所属计划任务：本阶段各成员所属计划任务
     */
    public static final String COMPLANOUTLINEDETAILS = "comPlanOutlineDetails";
    /**
     * Another raw set whose element type is not declared; setComPlanOutlineDetails replaces the
     * whole reference rather than merging it with an earlier set.
     */
    private Set comPlanOutlineDetails;
    /** note：(自动计划) */
    public static final String AUTOPLAN = "autoPlan";
    private boolean autoPlan ;
    /** note：(默认任务周期单位)
     1.月；2.周；3.工作日；4.日历日；*/
    public static final String STANDARDPEROIDEMU = "standardPeroidEmu";
    /**
     * Starts at -1, outside the codes 1 to 4 listed in the getter note, so a line whose period
     * unit was never chosen matches none of month, week, working day or calendar day.
     */
    private short standardPeroidEmu = -1;
    public static final String WHETHERTEMPLATE = "whetherTemplate";
    private boolean whetherTemplate;
    public static final String DURATIONTEXT = "durationText";
    /**
     * Free text kept apart from durationValueStr and from the int duration; the getter note
     * describes it as a unit plus a length, but nothing here builds or parses it.
     */
    private String durationText;
    public static final String LAYERSUM = "layerSum";
    private int layerSum;
    public static final String DURATIONVALUESTR = "durationValueStr";
    private String durationValueStr;
    public static final String FORMATIONTYPE = "formationType";
    /**
     * Stays -1 until set; the setter note gives 1 for item children and 2 for activity children,
     * which only applies when this line acts as a parent node.
     */
    private short formationType = -1;
    public static final String WORKRESULTS = "workResults";
    private boolean workResults;
    public static final String CODE = "code";
    private String code;
    public static final String NAME = "name";
    private String name;
    public static final String ISKEY = "isKey";
    /**
     * The getter for this field is isIsKey, and JavaBeans introspection derives the property name
     * isKey from it, which is why ISKEY holds "isKey"; isMilestone and ISMILESTONE follow the same
     * pattern.
     */
    private boolean isKey;
    public static final String ISMILESTONE = "isMilestone";
    private boolean isMilestone;
    public static final String PLANENDDATE = "planEndDate";
    /**
     * java.sql.Date is mutable and getPlanEndDate returns the stored instance, so calling setTime
     * on the returned object also changes this line's end date; the other date fields behave the
     * same way.
     */
    private java.sql.Date planEndDate;
    public static final String DURATION = "duration";
    /**
     * A day count stored independently of planBeginDate and planEndDate, and no setter recomputes
     * it: a line whose begin and end are nine days apart can still hold a duration of 30 unless
     * callers keep the three aligned.
     */
    private int duration;
    public static final String PLANBEGINDATE = "planBeginDate";
    private java.sql.Date planBeginDate;
    public static final String REMARK = "remark";
    private String remark;
    public static final String LEAF = "leaf";
    /**
     * Changes only through setLeaf; no method derives it from formationType, layerSum or any other
     * field.
     */
    private boolean leaf;
    public static final String STRUID = "struId";
    private String struId;


    /**计划实际执行开始日期:*/
    public static final String REALBEGINDATE = "realBeginDate";
    /**
     * Null until set; together with realEndDate it records actual execution, separate from the
     * planned and expected dates, and nothing here checks that begin comes before end.
     */
    private java.sql.Date realBeginDate;
    /**计划实际执行结束日期:*/
    public static final String REALENDDATE = "realEndDate";
    private java.sql.Date realEndDate;
    public static final String PROGRESS = "progress";
    /**
     * Defaults to null, unlike taskGetScore, so code doing arithmetic on a new line's progress has
     * to handle null first.
     */
    private java.math.BigDecimal progress;
    public static final String PROGRESSSTATUS = "progressStatus";
    /**
     * Starts at -1 like the other short codes; this class lists no code values for progress
     * status.
     */
    private short progressStatus = -1;
    public static final String KPISCOREVALUE = "kpiScoreValue";
    /**
     * The explicit 0 equals the int default; kpiScoreValue and kpiGetScore hold whole numbers
     * only, so a score such as 7.5 cannot be stored in either.
     */
    private int kpiScoreValue = 0;
    public static final String KPIGETSCORE = "kpiGetScore";
    private int kpiGetScore = 0;
    public static final String TASKSCOREVALUE = "taskScoreValue";
    private int taskScoreValue = 0;
    public static final String TASKGETSCORE = "taskGetScore";
    /**
     * Starts at BigDecimal.ZERO instead of null, so adding to it works on a new line. Unlike the
     * int taskScoreValue it can hold fractions such as 7.5, and setTaskGetScore accepts null,
     * which replaces the zero.
     */
    private java.math.BigDecimal taskGetScore = BigDecimal.ZERO;
    public static final String TEMPLATEDURATION = "templateDuration";
    /**
     * Kept apart from duration; the getter note calls it the standard length, and neither field's
     * setter touches the other field.
     */
    private int templateDuration;

    /**计划预计结束日期:*/
    public static final String EXPECTEENDDATE = "expecteEndDate";
    /**
     * Null until set; it is a third end date alongside planEndDate and realEndDate, and nothing
     * here orders the three.
     */
    private java.sql.Date expecteEndDate;
    /**计划执行前置计划编号:*/
    public static final String BEFORETAXKCODE = "beforeTaxkCode";
    /**
     * Holds a predecessor's plan code as text rather than a reference, so nothing here resolves it
     * to another line or checks that it exists.
     */
    private String beforeTaxkCode;
    /**管控等级:*/
    public static final String CONTROLLEVEL = "controlLevel";
    /**
     * Stays -1 until set; the getter note lists 1 for key, 2 for main and 3 for regular plans, so
     * -1 matches no level.
     */
    private short controlLevel = -1;

    /**责任方:*/
    public static final String RESPONSEDEPART = "responseDepart";
    /**
     * A single responsible department, whereas coorDepart holds a set of cooperating departments;
     * nothing checks the two for overlap.
     */
    private DepartmentVO responseDepart;

    /**计划种类:*/
    public static final String CLASSCODE = "classCode";
    private String classCode;

    /**项目任务对应该计划明细任务档案id:*/
    public static final String TASKSINGLEOID = "taskSingleOid";
    private String taskSingleOid;

    /**计划说明:*/
    public static final String STANDARD = "standard";
    private String standard;

    /**计划类型:*/
    public static final String PLANTYPE = "planType";
    /**
     * Stays -1 until set; the getter note lists 1 for standard and 2 for temporary plans.
     */
    private short planType = -1;

    /**需反馈:*/
    public static final String BACKFEED = "backFeed";
    /**
     * Records only whether feedback is required; the feedback's status lives in backFeedStatus,
     * which this flag does not update.
     */
    private boolean backFeed;

    /**操作的状态:*/
    public static final String OPERATIONSTATUS = "operationStatus";
    /**
     * Stays -1 until set; the getter note lists 1 add, 2 modify and 3 delete, so -1 matches none
     * of the three.
     */
    private short operationStatus = -1;
    /** note：(专项计划类型档案) */
    public static final String PROJECTPLANTYPE = "projectPlanType";
    private SpecializedPlanTypeVO projectPlanType;

    /**协办部门:*/
    public static final String COORDEPART = "coorDepart";
    /**
     * Raw set like checkPerson; getCoorDepart returns the stored set itself, so edits made through
     * the returned set change this line.
     */
    private Set coorDepart;

    /**计划状态:所有的任务状态都是”已关闭“*/
    public static final String ALLTASKSTATUS = "allTaskStatus";
    /**
     * A stored flag, not a computed one: the note ties true to every task being closed, but
     * nothing here reads task states, so it changes only through setAllTaskStatus.
     */
    private boolean allTaskStatus;

    /**任务周期:*/
    public static final String TASKDURATION = "taskDuration";
    /**
     * Text form of the task period; in code it has no tie to the int fields duration or
     * templateDuration.
     */
    private String taskDuration;
    /**
     * Back-reference to the summary header. It has no name constant, and setParent only stores the
     * reference without adding this line to the header's line collection.
     */
    private AuditProjectPlanSummaryVO parent;

    /**反馈状态:*/
    public static final String BACKFEEDSTATUS = "backFeedStatus";

    public ProjectVO getProject() {
        return project;
    }

    public void setProject(ProjectVO project) {
        this.project = project;
    }

    /**
     * note：(projectSpecialPlanOid)
     * @return String
     */
    public String getProjectSpecialPlanOid() {
        return this.projectSpecialPlanOid;
    }

    /**
     * note：(projectSpecialPlanOid)
     * @param projectSpecialPlanOid String
     */
    public void setProjectSpecialPlanOid(String projectSpecialPlanOid) {
        this.projectSpecialPlanOid = projectSpecialPlanOid;
    }

    public GroupManagementNodeVO getGroupManagementNode() {
        return groupManagementNode;
    }

    public void setGroupManagementNode(GroupManagementNodeVO groupManagementNode) {
        this.groupManagementNode = groupManagementNode;
    }

    /**
     * Returns the stored set rather than a copy, and returns null until setCheckPerson is called,
     * since the field has no initializer.
     */
    public Set getCheckPerson() {
        return checkPerson;
    }

    public void setCheckPerson(Set checkPerson) {
        this.checkPerson = checkPerson;
    }


    public Set getResponsePeople() {
        return responsePeople;
    }

    public void setResponsePeople(Set responsePeople) {
        this.responsePeople = responsePeople;
    }

    public boolean isKeyPath() {
        return keyPath;
    }

    public void setKeyPath(boolean keyPath) {
        this.keyPath = keyPath;
    }

    /**
     * note：(projectPlanMasterOid)
     * @return String
     */
    public String getProjectPlanMasterOid() {
        return this.projectPlanMasterOid;
    }

    /**
     * note：(projectPlanMasterOid)
     * @param projectPlanMasterOid String
     */
    public void setProjectPlanMasterOid(String projectPlanMasterOid) {
        this.projectPlanMasterOid = projectPlanMasterOid;
    }

    /**
     * note：(planTypeOid)
     * @return String
     */
    public String getPlanTypeOid() {
        return this.planTypeOid;
    }

    /**
     * note：(planTypeOid)
     * @param planTypeOid String
     */
    public void setPlanTypeOid(String planTypeOid) {
        this.planTypeOid = planTypeOid;
    }

    public Set getComPlanOutlineDetails() {
        return comPlanOutlineDetails;
    }

    public void setComPlanOutlineDetails(Set comPlanOutlineDetails) {
        this.comPlanOutlineDetails = comPlanOutlineDetails;
    }
    /**
     * note：(自动计划)
     * @return boolean
     */
    public boolean isAutoPlan() {
        return this.autoPlan;
    }

    /**
     * note：(自动计划)
     * @param autoPlan boolean
     */
    public void setAutoPlan(boolean autoPlan) {
        this.autoPlan = autoPlan;
    }

    /**
     * note：(任务周期单位)
     1.月；2.周；3.工作日；4.日历日；
     * @return short
     */
    public short getStandardPeroidEmu() {
        return this.standardPeroidEmu;
    }

    /**
     * note：(任务周期单位)
     * 1.月；2.周；3.工作日；4.日历日；
     * @param standardPeroidEmu short
     */
    public void setStandardPeroidEmu(short standardPeroidEmu) {
        this.standardPeroidEmu = standardPeroidEmu;
    }

    public boolean isWhetherTemplate() {
        return this.whetherTemplate;
    }

    public void setWhetherTemplate(boolean whetherTemplate) {
        this.whetherTemplate = whetherTemplate;
    }

    /**
     *  note：(计划周期（单位+时长）：年/月/日/次+Number)
     * @return String
     */
    public String getDurationText() {
        return this.durationText;
    }

    /**
     * note：(计划周期（单位+时长）：年/月/日/次+Number)
     * @param durationText String
     */
    public void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    public int getLayerSum() {
        return this.layerSum;
    }

    public void setLayerSum(int layerSum) {
        this.layerSum = layerSum;
    }

    public String getDurationValueStr() {
        return this.durationValueStr;
    }

    public void setDurationValueStr(String durationValueStr) {
        this.durationValueStr = durationValueStr;
    }

    /**
     *  note：(子要素)
     1.item；2.activity；
     * @return short
     */
    public short getFormationType() {
        return this.formationType;
    }

    /**
     * note：(组成方式：即作为父级节点时，子要素组成(1.item；2.activity))
     * @param formationType short
     */
    public void setFormationType(short formationType) {
        this.formationType = formationType;
    }

    /**
     *  note：(是否重要成果)
     * @return boolean
     */
    public boolean isWorkResults() {
        return this.workResults;
    }

    /**
     * note：(是否重要成果)
     * @param workResults boolean
     */
    public void setWorkResults(boolean workResults) {
        this.workResults = workResults;
    }

    /**
     *  note：(计划项code)
     * @return String
     */
    public String getCode() {
        return this.code;
    }

    /**
     * note：(计划项code)
     * @param code String
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     *  note：(计划项名称)
     * @return String
     */
    public String getName() {
        return this.name;
    }

    /**
     * note：(计划项名称)
     * @param name String
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     *  note：(是否关键里程碑)
     * @return boolean
     */
    public boolean isIsKey() {
        return this.isKey;
    }

    /**
     * note：(是否关键里程碑)
     * @param isKey boolean
     */
    public void setIsKey(boolean isKey) {
        this.isKey = isKey;
    }

    /**
     *  note：(是否一般里程碑)
     * @return boolean
     */
    public boolean isIsMilestone() {
        return this.isMilestone;
    }

    /**
     * note：(是否一般里程碑)
     * @param isMilestone boolean
     */
    public void setIsMilestone(boolean isMilestone) {
        this.isMilestone = isMilestone;
    }

    /**
     *  note：(计划结束日期)
     * @return Date
     */
    public java.sql.Date getPlanEndDate() {
        return this.planEndDate;
    }

    /**
     * note：(计划结束日期)
     * @param planEndDate Date
     */
    public void setPlanEndDate(java.sql.Date planEndDate) {
        this.planEndDate = planEndDate;
    }

    /**
     *  note：(计划工期（天）)
     * @return int
     */
    public int getDuration() {
        return this.duration;
    }

    /**
     * note：(计划工期（天）)
     * @param duration int
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     *  note：(计划开始日期)
     * @return Date
     */
    public java.sql.Date getPlanBeginDate() {
        return this.planBeginDate;
    }

    /**
     * note：(计划开始日期)
     * @param planBeginDate Date
     */
    public void setPlanBeginDate(java.sql.Date planBeginDate) {
        this.planBeginDate = planBeginDate;
    }

    /**
     *  note：(备注)
     * @return String
     */
    public String getRemark() {
        return this.remark;
    }

    /**
     * note：(备注)
     * @param remark String
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isLeaf() {
        return this.leaf;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    /**
     *  note：(string结构id)
     * @return String
     */
    public String getStruId() {
        return this.struId;
    }

    /**
     * note：(string结构id)
     * @param struId String
     */
    public void setStruId(String struId) {
        this.struId = struId;
    }

    /**
     *  note：(计划实际执行开始日期)
     * @return Date
     */
    public java.sql.Date getRealBeginDate() {
        return this.realBeginDate;
    }

    /**
     * note：(计划实际执行开始日期)
     * @param realBeginDate Date
     */
    public void setRealBeginDate(java.sql.Date realBeginDate) {
        this.realBeginDate = realBeginDate;
    }

    /**
     *  note：(计划实际执行结束日期)
     * @return Date
     */
    public java.sql.Date getRealEndDate() {
        return this.realEndDate;
    }

    /**
     * note：(计划实际执行结束日期)
     * @param realEndDate Date
     */
    public void setRealEndDate(java.sql.Date realEndDate) {
        this.realEndDate = realEndDate;
    }

    /**
     *  note：(计划进度)
     * @return BigDecimal
     */
    public java.math.BigDecimal getProgress() {
        return this.progress;
    }

    /**
     * note：(计划进度)
     * @param progress BigDecimal
     */
    public void setProgress(java.math.BigDecimal progress) {
        this.progress = progress;
    }

    /**
     *  note：(明细行进度状态)
     * @return short
     */
    public short getProgressStatus() {
        return this.progressStatus;
    }

    /**
     * note：(明细行进度状态)
     * @param progressStatus short
     */
    public void setProgressStatus(short progressStatus) {
        this.progressStatus = progressStatus;
    }

    /**
     *  note：(taskScoreValue)
     * @return int
     */
    public int getTaskScoreValue() {
        return this.taskScoreValue;
    }

    /**
     * note：(taskScoreValue)
     * @param taskScoreValue int
     */
    public void setTaskScoreValue(int taskScoreValue) {
        this.taskScoreValue = taskScoreValue;
    }

    /**
     *  note：(kpiGetScore)
     * @return int
     */
    public int getKpiGetScore() {
        return this.kpiGetScore;
    }

    /**
     * note：(kpiGetScore)
     * @param kpiGetScore int
     */
    public void setKpiGetScore(int kpiGetScore) {
        this.kpiGetScore = kpiGetScore;
    }

    /**
     *  note：(kpiScoreValue)
     * @return int
     */
    public int getKpiScoreValue() {
        return this.kpiScoreValue;
    }

    /**
     * note：(kpiScoreValue)
     * @param kpiScoreValue int
     */
    public void setKpiScoreValue(int kpiScoreValue) {
        this.kpiScoreValue = kpiScoreValue;
    }

    /**
     *  note：(taskGetScore)
     * @return BigDecimal
     */
    public java.math.BigDecimal getTaskGetScore() {
        return this.taskGetScore;
    }

    /**
     * note：(taskGetScore)
     * @param taskGetScore BigDecimal
     */
    public void setTaskGetScore(java.math.BigDecimal taskGetScore) {
        this.taskGetScore = taskGetScore;
    }
    /**
     *  note：(标准时长)
     * @return int
     */
    public int getTemplateDuration() {
        return this.templateDuration;
    }

    /**
     * note：(templateDuration)
     * @param templateDuration int
     */
    public void setTemplateDuration(int templateDuration) {
        this.templateDuration = templateDuration;
    }

    /**
     *  note：(计划预计结束日期)
     * @return Date
     */
    public java.sql.Date getExpecteEndDate() {
        return this.expecteEndDate;
    }

    /**
     * note：(expecteEndDate)
     * @param expecteEndDate Date
     */
    public void setExpecteEndDate(java.sql.Date expecteEndDate) {
        this.expecteEndDate = expecteEndDate;
    }

    /**
     *  note：(计划执行前置计划编号)
     * @return String
     */
    public String getBeforeTaxkCode() {
        return this.beforeTaxkCode;
    }

    /**
     * note：(beforeTaxkCode)
     * @param beforeTaxkCode String
     */
    public void setBeforeTaxkCode(String beforeTaxkCode) {
        this.beforeTaxkCode = beforeTaxkCode;
    }

    /**
     *  note：(管控等级)
     1.重点计划；2：主要计划；3.常规计划；
     * @return short
     */
    public short getControlLevel() {
        return this.controlLevel;
    }

    /**
     * note：(管控等级)
     1.重点计划；2：主要计划；3.常规计划；
     * @param controlLevel short
     */
    public void setControlLevel(short controlLevel) {
        this.controlLevel = controlLevel;
    }

    /**
     * note：(责任方)
     * @return DepartmentVO
     */
    public DepartmentVO getResponseDepart() {
        return this.responseDepart;
    }

    /**
     * note：(responseDepart)
     * @param responseDepart DepartmentVO
     */
    public void setResponseDepart(DepartmentVO responseDepart) {
        this.responseDepart = responseDepart;
    }

    /**
     *  note：(classCode)
     * @return String
     */
    public String getClassCode() {
        return this.classCode;
    }

    /**
     * note：(classCode)
     * @param classCode String
     */
    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    /**
     *  note：(项目任务对应该计划明细任务档案id)
     * @return String
     */
    public String getTaskSingleOid() {
        return this.taskSingleOid;
    }

    /**
     * note：(项目任务对应该计划明细任务档案id)
     * @param  taskSingleOid String
     */
    public void setTaskSingleOid(String taskSingleOid) {
        this.taskSingleOid = taskSingleOid;
    }

    /**
     *  note：(計劃說明)
     * @return String
     */
    public String getStandard() {
        return this.standard;
    }

    /**
     * note：(standard)
     * @param  standard String
     */
    public void setStandard(String standard) {
        this.standard = standard;
    }

    /**
     *  note：(計劃類型:1.标准；2.临时；)
     * @return short
     */
    public short getPlanType() {
        return this.planType;
    }

    /**
     * note：(planType)
     * @param  planType short
     */
    public void setPlanType(short planType) {
        this.planType = planType;
    }

    /**
     *  note：(需反馈:是否)
     * @return boolean
     */
    public boolean isBackFeed() {
        return this.backFeed;
    }

    /**
     * note：(backFeed)
     * @param  backFeed boolean
     */
    public void setBackFeed(boolean backFeed) {
        this.backFeed = backFeed;
    }

    /**
     *  note：(操作的状态:1.新增；2.修改；3.删除；)
     * @return short
     */
    public short getOperationStatus() {
        return this.operationStatus;
    }

    /**
     * note：(operationStatus)
     * @param  operationStatus short
     */
    public void setOperationStatus(short operationStatus) {
        this.operationStatus = operationStatus;
    }

    public SpecializedPlanTypeVO getProjectPlanType() {
        return projectPlanType;
    }

    public void setProjectPlanType(SpecializedPlanTypeVO projectPlanType) {
        this.projectPlanType = projectPlanType;
    }

    /**
     *  note：(協辦部門)
     * @return Set
     */
    public Set getCoorDepart() {
        return this.coorDepart;
    }

    /**
     * note：(coorDepart)
     * @param  coorDepart Set
     */
    public void setCoorDepart(Set coorDepart) {
        this.coorDepart = coorDepart;
    }

    /**
     * note：(明細行任务状态)
     * @return boolean
     */
    public boolean isAllTaskStatus() {
        return this.allTaskStatus;
    }

    /**
     * note：(allTaskStatus)
     * @param  allTaskStatus boolean
     */
    public void setAllTaskStatus(boolean allTaskStatus) {
        this.allTaskStatus = allTaskStatus;
    }


    /**
     *  note：(任务周期)
     * @return String
     */
    public String getTaskDuration() {
        return this.taskDuration;
    }

    /**
     * note：(taskDuration)
     * @param  taskDuration String
     */
    public void setTaskDuration(String taskDuration) {
        this.taskDuration = taskDuration;
    }

    /**
     * Null until setParent is called; nothing in this class sets it at construction.
     */
    public AuditProjectPlanSummaryVO getParent() {
        return parent;
    }

    public void setParent(AuditProjectPlanSummaryVO parent) {
        this.parent = parent;
    }

    /**
     * Declared apart from its constant BACKFEEDSTATUS; no values for this status are documented in
     * the class, so -1 only marks that none has been set.
     */
    private short backFeedStatus = -1;
    /**
     *  note：(backFeedStatus)
     * @return short
     */
    public short getBackFeedStatus() {
        return this.backFeedStatus;
    }

    /**
     * note：(backFeedStatus)
     * @param   backFeedStatus short
     */
    public void setBackFeedStatus(short backFeedStatus) {
        this.backFeedStatus = backFeedStatus;
    }


}
