/*
 * Holds one work item of a quarter plan being drafted and fed back on. It carries plan and actual
 * dates, responsible people and departments, importance and assessment flags, weight, reported
 * progress and verified percent, evaluation score and status codes, and the year, month and
 * quarter it belongs to, plus a back reference to its QuarterPlanEditVO header. Fields are plain,
 * with setters that store whatever they are given. Most have a public constant holding the
 * property name, but parent, projectImport and source have none. Several short codes start at -1
 * instead of 0, so a value that was never set reads -1.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Set;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class QuarterPlanEditLineVO extends HdVoucherDetailVO {
	
	/**
	 * Text form of the responsible people, stored apart from the responsePeople set; neither
	 * setter updates the other.
	 */
	public static final String RESPONSEPEOPLENAME = "responsePeopleName";

	private String responsePeopleName;

	public String getResponsePeopleName() {
		return responsePeopleName;
	}

	public void setResponsePeopleName(String responsePeopleName) {
		this.responsePeopleName = responsePeopleName;
	}

	/**
	 * Reported progress as an int that starts at 0; it is separate from finallyPercent, a
	 * BigDecimal that also starts at zero, and setting one does not change the other.
	 */
	public static final String PROGRESS = "progress";
	/**
	 * 进展
	 */
	private int progress;

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}
	
	/**
	 * Starts at -1 instead of short's 0 and is a field separate from operationStatus further down,
	 * though both carry the same comment.
	 */
	public static final String PROGRESSSTATUS = "progressStatus";
	// 运行状态
	private short progressStatus = -1;

	public short getProgressStatus() {
		return progressStatus;
	}

	public void setProgressStatus(short progressStatus) {
		this.progressStatus = progressStatus;
	}
	
	public static final String PLANTYPE = "planType";
	private short planType = -1;

	public short getPlanType() {
		return planType;
	}

	public void setPlanType(short planType) {
		this.planType = planType;
	}

	public static final String ISHOST = "isHost";
	// 是否主要计划
	private boolean isHost;

	/**
	 * isIsHost/setIsHost give the bean property name isHost, which matches ISHOST; a getter named
	 * isHost would give the property host instead.
	 */
	public boolean isIsHost() {
		return isHost;
	}

	public void setIsHost(boolean isHost) {
		this.isHost = isHost;
	}

	public static final String GROUPIMPORT = "groupImport";
	// 是否集团重大计划
	private boolean groupImport;

	public boolean isGroupImport() {
		return groupImport;
	}

	public void setGroupImport(boolean groupImport) {
		this.groupImport = groupImport;
	}

	public static final String DEPARTIMPORT = "departImport";
	// 是否部门重大计划
	private boolean departImport;

	public boolean isDepartImport() {
		return departImport;
	}

	public void setDepartImport(boolean departImport) {
		this.departImport = departImport;
	}

	public static final String ASSESS = "assess";
	// 是否考核
	private boolean assess;

	public boolean isAssess() {
		return assess;
	}

	public void setAssess(boolean assess) {
		this.assess = assess;
	}

	public static final String CODE = "code";
	// 计划编号
	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public static final String PROJECT = "project";
	// 项目
	private ProjectVO project;

	public ProjectVO getProject() {
		return project;
	}

	public void setProject(ProjectVO project) {
		this.project = project;
	}

	public static final String STANDARD = "standard";
	// 工作标准
	private String standard;

	public String getStandard() {
		return standard;
	}

	public void setStandard(String standard) {
		this.standard = standard;
	}

	/**
	 * Raw Set, so the element type is unchecked and callers cast on read; coorDepart below is the
	 * same.
	 */
	public static final String RESPONSEPEOPLE = "responsePeople";
	/**
	 * 责任人
	 */
	private Set responsePeople;

	public Set getResponsePeople() {
		return responsePeople;
	}

	public void setResponsePeople(Set responsePeople) {
		this.responsePeople = responsePeople;
	}

	public static final String TASKCONTENT = "taskContent";
	// 工作项
	private String taskContent;

	public String getTaskContent() {
		return taskContent;
	}

	public void setTaskContent(String taskContent) {
		this.taskContent = taskContent;
	}

	/**
	 * java.sql.Date, the JDBC type for SQL DATE; the other plan and actual dates use the same
	 * type.
	 */
	public static final String PLANBEGINDATE = "planBeginDate";
	// 计划开始时间
	private Date planBeginDate;

	public Date getPlanBeginDate() {
		return planBeginDate;
	}

	public void setPlanBeginDate(Date planBeginDate) {
		this.planBeginDate = planBeginDate;
	}

	public static final String PLANENDDATE = "planEndDate";
	// 计划结束时间
	private Date planEndDate;

	public Date getPlanEndDate() {
		return planEndDate;
	}

	public void setPlanEndDate(Date planEndDate) {
		this.planEndDate = planEndDate;
	}

	/**
	 * No initialiser, so the weight reads 0 until set.
	 */
	public static final String WEIGHT = "weight";
	/**
	 * 权重
	 */
	private int weight;

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public static final String REALBEGINDATE = "realBeginDate";
	// 实际开始时间
	private Date realBeginDate;

	public Date getRealBeginDate() {
		return realBeginDate;
	}

	public void setRealBeginDate(Date realBeginDate) {
		this.realBeginDate = realBeginDate;
	}

	public static final String REALENDDATE = "realEndDate";
	// 实际结束时间
	private Date realEndDate;

	public Date getRealEndDate() {
		return realEndDate;
	}

	public void setRealEndDate(Date realEndDate) {
		this.realEndDate = realEndDate;
	}

	public static final String PROCESS = "process";
	// 过程说明
	private String process;

	public String getProcess() {
		return process;
	}

	public void setProcess(String process) {
		this.process = process;
	}

	/**
	 * Starts as BigDecimal.ZERO, so the getter returns a non-null zero until setFinallyPercent
	 * replaces it, and the setter will store null if given null.
	 */
	public static final String FINALLYPERCENT = "finallyPercent";
	/**
	 * 核实进展
	 */
	private java.math.BigDecimal finallyPercent = BigDecimal.ZERO;

	public BigDecimal getFinallyPercent() {
		return finallyPercent;
	}

	public void setFinallyPercent(BigDecimal finallyPercent) {
		this.finallyPercent = finallyPercent;
	}

	public static final String FINALLYREMARK = "finallyRemark";
	/**
	 * 核实remark
	 */
	private String finallyRemark;

	public String getFinallyRemark() {
		return finallyRemark;
	}

	public void setFinallyRemark(String finallyRemark) {
		this.finallyRemark = finallyRemark;
	}

	public static final String TTYPE = "tType";
	// 计划类型
	private short type = -1;

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}
	/**
	 * Level as an int; it reads 0 until set.
	 */
	public static final String GRADE = "grade";
	/**
	 * 层级
	 */
	private int grade;

	public int getGrade() {
		return grade;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}
	
	public static final String TASKSINGLEOID = "taskSingleOid";
	// 周计划的oid
	private String taskSingleOid;

	public String getTaskSingleOid() {
		return taskSingleOid;
	}

	public void setTaskSingleOid(String taskSingleOid) {
		this.taskSingleOid = taskSingleOid;
	}
	
	/**
	 * Plain String id; nothing in this class resolves it or checks it against another line.
	 */
	public static final String SRCOID = "srcOid";
	// 月度编制保存的oid,用于界面反馈后合并所有行
	private String srcOid;

	public String getSrcOid() {
		return srcOid;
	}

	public void setSrcOid(String srcOid) {
		this.srcOid = srcOid;
	}

	/**
	 * Evaluation score as an int, separate from the verified percent, and 0 until set.
	 */
	public static final String EVALUATEGRADE = "evaluateGrade";
	/**
	 * 评价得分
	 */
	private int evaluateGrade;

	public int getEvaluateGrade() {
		return evaluateGrade;
	}

	public void setEvaluateGrade(int evaluateGrade) {
		this.evaluateGrade = evaluateGrade;
	}
	
	public static final String PUTFORWARD = "putForward";
	/**
	 * 是否提交到上级
	 */
	private boolean putForward;

	public boolean isPutForward() {
		return putForward;
	}

	public void setPutForward(boolean putForward) {
		this.putForward = putForward;
	}
	
	public static final String COORDEPART = "coorDepart";
	// 协同部门
	private Set coorDepart;

	public Set getCoorDepart() {
		return coorDepart;
	}

	public void setCoorDepart(Set coorDepart) {
		this.coorDepart = coorDepart;
	}

	public static final String NAME = "name";
	// 工作名称
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public static final String TASKTYPE = "taskType";
	// 任务类型
	private SpecializedPlanTypeVO taskType;

	public SpecializedPlanTypeVO getTaskType() {
		return taskType;
	}

	public void setTaskType(SpecializedPlanTypeVO taskType) {
		this.taskType = taskType;
	}

	public static final String CONTROLLEVEL = "controlLevel";
	// 是否关键控制点
	private short controlLevel = -1;

	public short getControlLevel() {
		return controlLevel;
	}

	public void setControlLevel(short controlLevel) {
		this.controlLevel = controlLevel;
	}

	public static final String CLASSCODE = "classCode";
	// 分类编码
	private String classCode;

	public String getClassCode() {
		return classCode;
	}

	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}

	public static final String OPERATIONSTATUS = "operationStatus";
	// 运行状态
	private short operationStatus = -1;

	public short getOperationStatus() {
		return operationStatus;
	}

	public void setOperationStatus(short operationStatus) {
		this.operationStatus = operationStatus;
	}
	
	/**
	 * Back reference to the header; it has no key constant and stays null until setParent is
	 * called.
	 */
	private QuarterPlanEditVO parent;
	
	public QuarterPlanEditVO getParent() {
		return parent;
	}

	public void setParent(QuarterPlanEditVO parent) {
		this.parent = parent;
	}
	
	/**
	 * The line carries its own year and month; nothing here copies them from the parent, so they
	 * hold only what callers set.
	 */
	public static final String PLANYEAR = "planYear";
	/**
	 * 计划年
	 */
	private int planYear;

	public int getPlanYear() {
		return planYear;
	}

	public void setPlanYear(int planYear) {
		this.planYear = planYear;
	}
	
	public static final String PLANMONTH = "planMonth";
	/**
	 * 计划月
	 */
	private int planMonth;

	public int getPlanMonth() {
		return planMonth;
	}

	public void setPlanMonth(int planMonth) {
		this.planMonth = planMonth;
	}
	/**
	 * Has no key constant and reads false until set.
	 */
	private boolean projectImport;

	public boolean isProjectImport() {
		return projectImport;
	}

	public void setProjectImport(boolean projectImport) {
		this.projectImport = projectImport;
	}
    public static final String RESPONSEDEPART = "responseDepart";
	/**
	 * 责任部门
	 */
	private DepartmentVO responseDepart;
	public DepartmentVO getResponseDepart() {
		return responseDepart;
	}

	public void setResponseDepart(DepartmentVO responseDepart) {
		this.responseDepart = responseDepart;
	}
	
	/**
	 * Starts at -1, outside the 1 to 4 range above, so an unset quarter is distinguishable from a
	 * real one.
	 */
	public static final String PLANQUARTER = "planQuarter";
	/**
	 * 计划季度，1表示第一季度，2表示第二季度，3表示第三季度，4表示第四季度
	 */
	private short planQuarter = -1;

	public short getPlanQuarter() {
		return planQuarter;
	}

	public void setPlanQuarter(short planQuarter) {
		this.planQuarter = planQuarter;
	}
	
	/**
	 * Has no key constant and stays null until set.
	 */
	private String source;

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}
	
	/**
	 * Starts at -1, which is neither of the two values listed above, so a line that was never
	 * given a feedback state reads -1.
	 */
	public static final String FEEDBACKSTATUS = "feedbackStatus";
	/**
	 * 反馈状态，1表示反馈中，2表示已反馈
	 */
	private short feedbackStatus = -1;

	public short getFeedbackStatus() {
		return feedbackStatus;
	}

	public void setFeedbackStatus(short feedbackStatus) {
		this.feedbackStatus = feedbackStatus;
	}
	
}
