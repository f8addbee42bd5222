/*
 * Holds one line of a monthly plan adjustment as a mutable bean: task identity, responsible and
 * related people, planned and actual dates, progress and feedback state, and several scores. Most
 * fields have a public String constant whose value is that field's bean property name, so callers
 * can name a property without a literal. No method validates ranges or checks relations between
 * fields. Short status codes mostly start at -1, BigDecimal amounts start at zero, and a group of
 * period-taking score methods near the end routes to the single stored scores.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Set;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * The methods from getEvaluatePerson onward that take a checkPeriod, together with
 * getFinishProgress, expose existing fields under other names. When a field is renamed or changes
 * meaning, check those adapter methods as well as its own getter and setter.
 */
public class MonthPlanAdjustLineVO extends HdVoucherDetailVO
	implements ISimpleTreeVO,IBasePlanVO,IBaseReviewLineVO {
	/**
	 * Each constant of this kind holds the bean property name of the field declared just after it.
	 * Because boolean getters use the is-prefix, the property isHost is read through isIsHost().
	 */
	public final static String ISHOST="isHost";
	private boolean isHost;//主体列
	/**
	 * The constant's name reverses the word order, but its value planType is the one that matches
	 * the field and its accessors.
	 */
	public final static String TYPEPLAN="planType";
	/**
	 * Starts at -1 rather than Java's default 0, so a line never given a plan type does not read
	 * as 0. controlLevel, operationStatus, progressStatus, feedbackStatus and oldprogressStatus
	 * follow the same -1 pattern.
	 */
	private short planType = -1;
	public final static String ASSESS="assess";
	private boolean assess;//是否考核
	public final static String PROJECT = "project";
	private ProjectVO project;//关联项目
	public final static String CODE="code";
	private String code;//关键任务编号
	public final static String STANDARD="standard";
	private String standard;//完成标准
	public final static String RESPONSEPEOPLE="responsePeople";
	/**
	 * Raw Set, so the element type is not declared and callers must cast each member; coorDepart,
	 * examiner, checkPerson and loopPeople are the same. The setter stores the caller's set
	 * reference itself, so later changes made through that reference show up here.
	 */
	private Set responsePeople;//责任人
	public final static String WEIGHT="weight";
	/**
	 * Plain int starting at 0; no bound is enforced, so any int, including a negative one, is
	 * stored as given.
	 */
	private int weight=0;//权重
	public final static String PLANBEGINDATE="planBeginDate";
	/**
	 * Uses java.sql.Date, which carries no time of day in normal use, unlike the Timestamp used
	 * for endFeedbackDate.
	 */
	private Date planBeginDate;//本月计划开始时间
	public final static String PLANENDDATE="planEndDate";
	private Date planEndDate;//计划结束
	public final static String REALBEGINDATE="realBeginDate";
	private Date realBeginDate;//实际开始时间
	public final static String REALENDDATE="realEndDate";
	private Date realEndDate;//实际结束时间
	public final static String TASKCLASS="taskClass";
	private TaskClassVO taskClass;//任务类型
	public final static String PROCESS="process";
	private String process;//过程资料
	/**
	 * Reference to the owning adjustment. Unlike most fields it has no name constant, so it cannot
	 * be addressed through one.
	 */
	private MonthPlanAdjustVO parent;
	/**
	 * Has no name constant and starts at 0, not -1 like the other short codes.
	 */
	private short type;//任务级别
	public short getType() {
		return type;
	}
	public void setType(short type) {
		this.type = type;
	}
	public final static String COORDEPART="coorDepart";
	private Set coorDepart;//协办单位
	public final static String CONTROLLEVEL="controlLevel";
	private short controlLevel=-1;//管控级别
	public final static String NAME="name";
	private String name;//任务内容
	public final static String TASKTYPE="taskType";
	private SpecializedPlanTypeVO taskType;//任务类别
	public final static String CLASSCODE="classCode";
	private String classCode;//分学科编码码
	public final static String TASKSINGLEOID="taskSingleOid";
	private String taskSingleOid;//任务串OID
	public final static String FOLLOW="follow";
	private boolean follow;//是否继续跟进
	public final static String DELAYREASON="delayReason";
	private String delayReason;//拖延原因
	public final static String REMEDIALMEASURE="remedialMeasure";
	private String remedialMeasure;//补救措施
	public final static String OPERATIONSTATUS="operationStatus";
	private short operationStatus=-1;//是否开展
	public final static String TASKSCORE="taskScore";
	/**
	 * Boxed Integer starting at 0. The setter accepts null, and the getter then returns null
	 * instead of 0.
	 */
	private Integer taskScore=0;
	public Integer getTaskScore() {
		return taskScore;
	}
	public void setTaskScore(Integer taskScore) {
		this.taskScore = taskScore;
	}
	/**
	 * Plain String link with no name constant; nothing here checks that it refers to an existing
	 * line.
	 */
	private String monthPlanEditLineOid;//对应月度计划录入明细oid
	public String getMonthPlanEditLineOid() {
		return monthPlanEditLineOid;
	}
	public void setMonthPlanEditLineOid(String monthPlanEditLineOid) {
		this.monthPlanEditLineOid = monthPlanEditLineOid;
	}
	public final static String GROUPIMPORT="groupImport";
	private boolean groupImport;//公司重点
	public final static String DEPARTIMPORT="departImport";
	private boolean departImport;//部门重点
	public final static String TASKCONTENT="taskContent";
	private String taskContent;//任务描述
	public final static String PUTFORWARD="putForward";
	private boolean putForward;//是否续报
	public final static String LASTMONTH="lastMonth";
	private boolean lastMonth;//上月故有任务
	public final static String SUBTASK="subtask";
	private boolean subtask;//是否按子任务显示
	public final static String EXAMINER="examiner";
	private Set examiner;//考核人
	public final static String SELFSCORE="selfScore";
	/**
	 * The self, check and manager scores start at zero. Their getters also turn a stored null back
	 * into zero, so readers of those three values never receive null.
	 */
	private BigDecimal selfScore=BigDecimal.ZERO;
	public final static String CHECKSCORE="checkScore";
	private BigDecimal checkScore=BigDecimal.ZERO;
	public final static String MANAGERSCORE="managerScore";
	private BigDecimal managerScore=BigDecimal.ZERO;
	public final static String SCHEDULE="schedule";
	private int schedule=0;//跟进进度
	public final static String PROGRESSSTATUS="progressStatus";
	private short progressStatus=-1;//进度状态
	public final static String TIMELIMIT="timelimit";
	/**
	 * timelimit and delay start at zero, but their getters return the field as stored. After
	 * setTimelimit(null), getTimelimit() returns null.
	 */
	private BigDecimal timelimit=BigDecimal.ZERO;//时限系数
	public final static String DELAY="delay";
	private BigDecimal delay=BigDecimal.ZERO;//延迟扣分
	public final static String FEEDBACKSTATUS="feedbackStatus";
	private short feedbackStatus=-1;//反馈状态
	public final static String PROGRESSREMARK="progressRemark";
	private String progressRemark;//进度备注
	public final static String ENDFEEDBACKDATE="endFeedbackDate";
	/**
	 * Timestamp keeps the time of day, unlike the Date fields above.
	 */
	private Timestamp endFeedbackDate; //最后反馈时间
	
	public final static String STRUID="struId";
	private String struId;
	public final static String LEAF="leaf";
	/**
	 * A line counts as a leaf until setLeaf(false) is called; struId is stored as given and never
	 * derived here.
	 */
	private boolean leaf=true;
	public String getStruId() {
		return struId;
	}
	public void setStruId(String struId) {
		this.struId = struId;
	}
	public boolean isLeaf() {
		return leaf;
	}
	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}
	public final static String SUPERIORTASK="superiorTask";
	private String superiorTask;//上级重点子项
	/**
	 * superiorTask and superiorTaskName are separate strings. Setting one never updates the other,
	 * so callers must keep them consistent.
	 */
	private String superiorTaskName;//上级重点子项名称
	public final static String RESPONSEPEOPLENAME="responsePeopleName";
	private String responsePeopleName;//责任人名称
	public String getSuperiorTaskName() {
		return superiorTaskName;
	}
	public void setSuperiorTaskName(String superiorTaskName) {
		this.superiorTaskName = superiorTaskName;
	}
	public String getSuperiorTask() {
		return superiorTask;
	}
	public void setSuperiorTask(String superiorTask) {
		this.superiorTask = superiorTask;
	}
	public short getPlanType() {
		return planType;
	}
	public void setPlanType(short planType) {
		this.planType = planType;
	}
	/**
	 * Named isIsHost so that, under JavaBean rules, the property name is isHost, which matches
	 * ISHOST.
	 */
	public boolean isIsHost() {
		return isHost;
	}
	public void setIsHost(boolean isHost) {
		this.isHost = isHost;
	}
	public boolean isGroupImport() {
		return groupImport;
	}
	public void setGroupImport(boolean groupImport) {
		this.groupImport = groupImport;
	}
	public boolean isAssess() {
		return assess;
	}
	public void setAssess(boolean assess) {
		this.assess = assess;
	}
	public ProjectVO getProject() {
		return project;
	}
	public void setProject(ProjectVO project) {
		this.project = project;
	}
	public boolean isDepartImport() {
		return departImport;
	}
	public void setDepartImport(boolean departImport) {
		this.departImport = departImport;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getTaskContent() {
		return taskContent;
	}
	public void setTaskContent(String taskContent) {
		this.taskContent = taskContent;
	}
	public String getStandard() {
		return standard;
	}
	public void setStandard(String standard) {
		this.standard = standard;
	}
	public Set getResponsePeople() {
		return responsePeople;
	}
	public void setResponsePeople(Set responsePeople) {
		this.responsePeople = responsePeople;
	}
	public int getWeight() {
		return weight;
	}
	public void setWeight(int weight) {
		this.weight = weight;
	}
	public Date getPlanBeginDate() {
		return planBeginDate;
	}
	public void setPlanBeginDate(Date planBeginDate) {
		this.planBeginDate = planBeginDate;
	}
	public Date getPlanEndDate() {
		return planEndDate;
	}
	public void setPlanEndDate(Date planEndDate) {
		this.planEndDate = planEndDate;
	}
	public Date getRealBeginDate() {
		return realBeginDate;
	}
	public void setRealBeginDate(Date realBeginDate) {
		this.realBeginDate = realBeginDate;
	}
	public Date getRealEndDate() {
		return realEndDate;
	}
	public void setRealEndDate(Date realEndDate) {
		this.realEndDate = realEndDate;
	}
	public String getProcess() {
		return process;
	}
	public void setProcess(String process) {
		this.process = process;
	}
	public MonthPlanAdjustVO getParent() {
		return parent;
	}
	public void setParent(MonthPlanAdjustVO parent) {
		this.parent = parent;
	}
	public String getResponsePeopleName() {
		return responsePeopleName;
	}
	public void setResponsePeopleName(String responsePeopleName) {
		this.responsePeopleName = responsePeopleName;
	}
	public boolean isPutForward() {
		return putForward;
	}
	public void setPutForward(boolean putForward) {
		this.putForward = putForward;
	}
	public Set getCoorDepart() {
		return coorDepart;
	}
	public void setCoorDepart(Set coorDepart) {
		this.coorDepart = coorDepart;
	}
	public short getControlLevel() {
		return controlLevel;
	}
	public void setControlLevel(short controlLevel) {
		this.controlLevel = controlLevel;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public SpecializedPlanTypeVO getTaskType() {
		return taskType;
	}
	public void setTaskType(SpecializedPlanTypeVO taskType) {
		this.taskType = taskType;
	}
	public String getClassCode() {
		return classCode;
	}
	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}
	public String getTaskSingleOid() {
		return taskSingleOid;
	}
	public void setTaskSingleOid(String taskSingleOid) {
		this.taskSingleOid = taskSingleOid;
	}
	public short getOperationStatus() {
		return operationStatus;
	}
	public void setOperationStatus(short operationStatus) {
		this.operationStatus = operationStatus;
	}
	/**
	 * The remark, attentionType, expecteEndDate, checkPerson, assignedPerson and responseDepart
	 * fields used here are declared further down. Java resolves them regardless of declaration
	 * order.
	 */
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public Set getCheckPerson() {
		return checkPerson;
	}
	public void setCheckPerson(Set checkPerson) {
		this.checkPerson = checkPerson;
	}
	public AttentionTypeVO getAttentionType() {
		return attentionType;
	}
	public void setAttentionType(AttentionTypeVO attentionType) {
		this.attentionType = attentionType;
	}
	public boolean isLastMonth() {
		return lastMonth;
	}
	public void setLastMonth(boolean lastMonth) {
		this.lastMonth = lastMonth;
	}
	public Date getExpecteEndDate() {
		return expecteEndDate;
	}
	public void setExpecteEndDate(Date expecteEndDate) {
		this.expecteEndDate = expecteEndDate;
	}
	public StaffVO getAssignedPerson() {
		return assignedPerson;
	}
	public void setAssignedPerson(StaffVO assignedPerson) {
		this.assignedPerson = assignedPerson;
	}
	public DepartmentVO getResponseDepart() {
		return responseDepart;
	}
	public void setResponseDepart(DepartmentVO responseDepart) {
		this.responseDepart = responseDepart;
	}
	public TaskClassVO getTaskClass() {
		return taskClass;
	}
	public void setTaskClass(TaskClassVO taskClass) {
		this.taskClass = taskClass;
	}
	public boolean isSubtask() {
		return subtask;
	}
	public void setSubtask(boolean subtask) {
		this.subtask = subtask;
	}
	public Set getExaminer() {
		return examiner;
	}
	public void setExaminer(Set examiner) {
		this.examiner = examiner;
	}
	public BigDecimal getSelfScore() {
		// Example: after setSelfScore(null) the field stays null, but this returns
		// BigDecimal.ZERO.
		return selfScore==null?BigDecimal.ZERO:selfScore;
	}
	public void setSelfScore(BigDecimal selfScore) {
		this.selfScore = selfScore;
	}
	public BigDecimal getCheckScore() {
		return checkScore==null?BigDecimal.ZERO:checkScore;
	}
	public void setCheckScore(BigDecimal checkScore) {
		this.checkScore = checkScore;
	}
	public BigDecimal getManagerScore() {
		return managerScore==null?BigDecimal.ZERO:managerScore;
	}
	public void setManagerScore(BigDecimal managerScore) {
		this.managerScore = managerScore;
	}
	public int getSchedule() {
		return schedule;
	}
	public void setSchedule(int schedule) {
		this.schedule = schedule;
	}
	public short getProgressStatus() {
		return progressStatus;
	}
	public void setProgressStatus(short progressStatus) {
		this.progressStatus = progressStatus;
	}
	public BigDecimal getTimelimit() {
		return timelimit;
	}
	public void setTimelimit(BigDecimal timelimit) {
		this.timelimit = timelimit;
	}
	public BigDecimal getDelay() {
		return delay;
	}
	public void setDelay(BigDecimal delay) {
		this.delay = delay;
	}
	public short getFeedbackStatus() {
		return feedbackStatus;
	}
	public void setFeedbackStatus(short feedbackStatus) {
		this.feedbackStatus = feedbackStatus;
	}
	public String getProgressRemark() {
		return progressRemark;
	}
	public void setProgressRemark(String progressRemark) {
		this.progressRemark = progressRemark;
	}
	public Timestamp getEndFeedbackDate() {
		return endFeedbackDate;
	}
	public void setEndFeedbackDate(Timestamp endFeedbackDate) {
		this.endFeedbackDate = endFeedbackDate;
	}
	/**
	 * Returns the same examiner set held by this line, typed only as a Collection. It is null if
	 * no examiner set was assigned.
	 */
	public Collection getEvaluatePerson() {
		return getExaminer();
	}
	/**
	 * checkPeriod is ignored, so every period reads and writes one stored score. For example,
	 * getSelfScore((short)1) and getSelfScore((short)2) return the same value. The call goes
	 * through the plain getter, so the null-to-zero rule still holds.
	 */
	public BigDecimal getSelfScore(short checkPeriod) {
		return getSelfScore();
	}
	/**
	 * Writes the single stored self score whatever the period. A later call for another period
	 * overwrites this one.
	 */
	public void setSelfScore(BigDecimal score, short checkPeriod) {
		setSelfScore(score);
	}
	public BigDecimal getCheckScore(short checkPeriod) {
		return getCheckScore();
	}
	public void setCheckScore(BigDecimal score, short checkPeriod) {
		setCheckScore(score);
	}
	/**
	 * Same pattern as the self and check scores: the period is dropped and the plain manager-score
	 * accessor is used.
	 */
	public BigDecimal getManagerScore(short checkPeriod) {
		return getManagerScore();
	}
	public void setManagerScore(BigDecimal score, short checkPeriod) {
		setManagerScore(score);
	}
	/**
	 * Always returns zero and does not add up the self, check or manager scores. The matching
	 * setter below discards both of its arguments.
	 */
	public BigDecimal getSumScore(short checkPeriod) {
		return BigDecimal.ZERO;
	}
	public void setSumScore(BigDecimal score, short checkPeriod) {
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public final static String REMARK="remark";
	private String remark;//备注
	public final static String ATTENTIONTYPE="attentionType";
	private AttentionTypeVO attentionType;//关注类型
	public final static String EXPECTEENDDATA="expecteEndDate";
	private Date expecteEndDate;//预计结束时间
	
	public final static String CHECKPERSON="checkPerson";
	private Set checkPerson;//检查人
	public final static String ASSIGNEDPERSON="assignedPerson";
	private StaffVO assignedPerson;//任务下达人
	public final static String RESPONSEDEPART="responseDepart";
	private DepartmentVO responseDepart;//责任部门
	
	/**
	 * No name constant exists for this field; it is reached only through getSource and setSource.
	 */
	private String source;
	public boolean isFollow() {
		return follow;
	}
	public void setFollow(boolean follow) {
		this.follow = follow;
	}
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
	 * Reports the schedule field as finish progress, so setSchedule changes what this method
	 * returns.
	 */
	public int getFinishProgress() {
		return getSchedule();
	}
	/**
	 * Takes no argument and changes no state. Only the one-argument setTaskContent stores a
	 * description.
	 */
	public void setTaskContent() {
	}
	public Date getTargetFinishDate() {
		return targetFinishDate;
	}
	public void setTargetFinishDate(Date targetFinishDate) {
		this.targetFinishDate = targetFinishDate;
	}
	/**
	 * Plain int starting at 0; it is not computed from any parent line here, and callers must set
	 * it.
	 */
	public int getParentSchedule() {
		return parentSchedule;
	}
	public void setParentSchedule(int parentSchedule) {
		this.parentSchedule = parentSchedule;
	}
	public final static String TARGETFINISHDATE="targetFinishDate";
	private Date targetFinishDate;//目标完成时间
	public final static String PARENTSCHEDULE="parentSchedule";
	private int parentSchedule;//上级任务进度
	public final static String PLANCLASSIFY="planClassify";
	/**
	 * Starts at 6 instead of the -1 used by the other short codes, so a new line already carries
	 * that classification.
	 */
	private short planClassify = 6;
	public short getPlanClassify() {
		return planClassify;
	}
	public void setPlanClassify(short planClassify) {
		this.planClassify = planClassify;
	}
	public final static String LOOPPEOPLE="loopPeople";
	private Set loopPeople;//传阅人
	
	public Set getLoopPeople() {
		return loopPeople;
	}
	public void setLoopPeople(Set loopPeople) {
		this.loopPeople = loopPeople;
	}
	
	public final static String DELAYREASONCLASSFIY="delayReasonClassfiy";
	private DelayReasonVO delayReasonClassfiy;  //拖延原因分类
	public DelayReasonVO getDelayReasonClassfiy() {
		return delayReasonClassfiy;
	}
	public void setDelayReasonClassfiy(DelayReasonVO delayReasonClassfiy) {
		this.delayReasonClassfiy = delayReasonClassfiy;
	}
	/**
	 * Display value with no name constant; nothing here ties it to the project field.
	 */
	private String nameColor;  //项目名称对应颜色
	public String getNameColor() {
		return nameColor;
	}
	public void setNameColor(String nameColor) {
		this.nameColor = nameColor;
	}
	
	public final static String TASKGERSCORE="taskGerScore";
	/**
	 * Starts at zero, but like timelimit its getter returns a stored null unchanged.
	 */
	private BigDecimal taskGerScore=BigDecimal.ZERO;
	public BigDecimal getTaskGerScore() {
		return taskGerScore;
	}
	public void setTaskGerScore(BigDecimal taskGerScore) {
		this.taskGerScore = taskGerScore;
	}
	
	public final static String KEY="key";
	/**
	 * The getter is isKey, so the bean property is key, matching the constant.
	 */
	private boolean key;//是否绩效指标考核
	public boolean isKey() {
		return key;
	}
	public void setKey(boolean key) {
		this.key = key;
	}
	private boolean milestone;//是否里程碑任务
	public boolean isMilestone() {
		return milestone;
	}
	public void setMilestone(boolean milestone) {
		this.milestone = milestone;
	}
	/**
	 * The constant is declared after the field and its accessors, which has no effect on its value
	 * or use.
	 */
	public final static String MILESTONE="milestone";
	public final static String GROUPMANAGEMENTNODE="groupManagementNode";
	private GroupManagementNodeVO groupManagementNode;//上级管理节点
	public GroupManagementNodeVO getGroupManagementNode() {
		return groupManagementNode;
	}
	public void setGroupManagementNode(GroupManagementNodeVO groupManagementNode) {
		this.groupManagementNode = groupManagementNode;
	}
	public short getOldprogressStatus() {
		return oldprogressStatus;
	}
	public void setOldprogressStatus(short oldprogressStatus) {
		this.oldprogressStatus = oldprogressStatus;
	}
	public final static String OLDPROGRESSSTATUS="oldprogressStatus";
	/**
	 * Kept apart from progressStatus: setting progressStatus never copies the earlier value here,
	 * so callers must set this field themselves.
	 */
	private short oldprogressStatus=-1;//原进度状态
	
	public BigDecimal getCheckPersonScore() {
		return checkPersonScore;
	}
	public void setCheckPersonScore(BigDecimal checkPersonScore) {
		this.checkPersonScore = checkPersonScore;
	}
	public String getCheckEvaluationExplain() {
		return checkEvaluationExplain;
	}
	public void setCheckEvaluationExplain(String checkEvaluationExplain) {
		this.checkEvaluationExplain = checkEvaluationExplain;
	}
	public final static String CHECKPERSONSCORE="checkPersonScore";
	/**
	 * Starts at zero, but its getter has no null guard, unlike getCheckScore.
	 */
	private BigDecimal checkPersonScore=BigDecimal.ZERO;//检查人评分
	public final static String CHECKEVALUATIONEXPLAIN="checkEvaluationExplain";
	private String checkEvaluationExplain;//检查人评分说明
	
}
